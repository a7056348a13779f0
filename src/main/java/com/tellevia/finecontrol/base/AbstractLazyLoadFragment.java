/*
 * Routes three visibility signals (resume, hidden change and the ViewPager hint) into tryLoad,
 * guarded by a one-shot loaded flag. The flag resets when the view is destroyed, so a recreated
 * view loads again.
 */
package com.tellevia.finecontrol.base;

import androidx.fragment.app.Fragment;

/**
 * Calls onLazyLoadData once, the first time the fragment is shown with its view made: under a
 * navigator that hides and shows fragments, and inside a ViewPager.
 */
public abstract class AbstractLazyLoadFragment extends Fragment {
    private boolean loaded;

    protected abstract void onLazyLoadData();

    @Override
    public void onResume() {
        super.onResume();
        tryLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            tryLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            tryLoad();
        }
    }

    private void tryLoad() {
        // All four conditions must hold at once. For example, a ViewPager neighbour resumed
        // off-screen has the hint false and waits until it is shown.
        if (!loaded && getView() != null && !isHidden() && getUserVisibleHint()) {
            loaded = true;
            onLazyLoadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loaded = false;
    }
}
