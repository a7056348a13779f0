/*
 * Slides a CoordinatorLayout child, a header, up out of view as a NestedScrollView moves its
 * content up, and back down as the content moves back. onStartNestedScroll accepts every nested
 * scroll so that onNestedPreScroll sees each step. There the header's translationY moves by dy and
 * is held between minus its height and 0. The threshold comes from the position of the
 * frame_station view inside the scroll view, cached after the first lookup that finds it. The
 * consumed array is left untouched, so the scroll view still scrolls by the full dy.
 */
package com.tellevia.finecontrol.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.tellevia.finecontrol.R;

/**
 * 首页头部自定义滑动效果
 */
public class CustomHomeBehavior extends CoordinatorLayout.Behavior<View> {
    private View viewT;
    private float measuredH;

    public CustomHomeBehavior() {
    }

    public CustomHomeBehavior(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        if (target instanceof NestedScrollView) {
            NestedScrollView childAt = (NestedScrollView) target;
            if (viewT== null){
                viewT=target.findViewById(R.id.frame_station);
            }
            if (viewT!=null){
                // Threshold: the station view's y, minus the header height, minus 150pt in pixels;
                // hiding starts once scrollY reaches half of it.
                measuredH =viewT.getY()- child.getHeight()- AdaptScreenUtils.pt2Px(150);
                if (childAt.getScrollY()>= measuredH /2&&dy>0){
                    // Example: header height 200, translation -50 and dy 30 give -80; dy 200 would
                    // give -250, which is clamped to -200, fully hidden.
                    float v = child.getTranslationY() - dy;
                    if (v<-child.getHeight()){
                        v=-child.getHeight();
                    }else if (v>0){
                        v=0;
                    }
                    child.setTranslationY(v);
                }else if (childAt.getScrollY()<= measuredH /2-child.getTranslationY() && child.getTranslationY()!=0&&dy<0){
                    float v = child.getTranslationY() - dy;
                    if (v<-child.getHeight()){
                        v=-child.getHeight();
                    }else if (v>0){
                        v=0;
                    }
                    child.setTranslationY(v);
                }

            }

        }

    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return true;
    }
}
