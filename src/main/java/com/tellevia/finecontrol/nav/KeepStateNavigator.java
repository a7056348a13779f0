/*
 * The fragment manager's primary navigation fragment marks the visible tab, and the destination
 * id, used as a string tag, finds an earlier instance; both must stay in step so the next switch
 * hides the right fragment.
 */
package com.tellevia.finecontrol.nav;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

/**
 * Switches tabs by hiding the current fragment and showing (or first adding) the target, so each
 * tab keeps its state instead of being made again.
 */
@Navigator.Name("keep_state_fragment")
public class KeepStateNavigator extends FragmentNavigator {
    /**
     * Kept here because navigate needs the context, manager and container id itself.
     */
    private final Context context;
    private final FragmentManager manager;
    private final int containerId;

    public KeepStateNavigator(@NonNull Context context, @NonNull FragmentManager manager, int containerId) {
        super(context, manager, containerId);
        this.context = context;
        this.manager = manager;
        this.containerId = containerId;
    }

    @Nullable
    @Override
    public NavDestination navigate(@NonNull Destination destination, @Nullable Bundle args,
                                   @Nullable NavOptions navOptions, @Nullable Navigator.Extras navigatorExtras) {
        // A destination id of 42 gives the tag "42", so each destination has at most one fragment
        // in the manager.
        String tag = String.valueOf(destination.getId());
        FragmentTransaction transaction = manager.beginTransaction();
        // Null on the first switch, when nothing has been made primary yet.
        Fragment current = manager.getPrimaryNavigationFragment();
        if (current != null) {
            transaction.hide(current);
        }
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = manager.getFragmentFactory().instantiate(context.getClassLoader(), destination.getClassName());
            // Arguments are applied only when the fragment is first created; a later switch to the
            // same tab ignores args.
            fragment.setArguments(args);
            transaction.add(containerId, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        // Marking the target primary is what lets the next call find it and hide it.
        transaction.setPrimaryNavigationFragment(fragment);
        transaction.setReorderingAllowed(true);
        // commitNow applies the change before returning, so the primary fragment is already
        // updated if navigate is called again right away.
        transaction.commitNow();
        // Returning the destination tells NavController the navigation happened; navOptions and
        // navigatorExtras are never read.
        return destination;
    }
}
