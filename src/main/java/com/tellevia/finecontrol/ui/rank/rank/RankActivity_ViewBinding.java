/*
 * Looks up RankActivity's view fields by resource ID under a root view, and sends clicks on four
 * of them to the activity's single onClick. unbind later nulls every field and detaches those four
 * listeners. Every lookup is required, so the constructor only works once the activity's layout is
 * in place. unbind may run only once, because it throws if the bindings were already cleared. The
 * view7f fields keep the four clickable views only so that unbind can reach them again.
 */
package com.tellevia.finecontrol.ui.rank.rank;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.widget.CustomizeScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RankActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets this to null, and that null is how a second unbind call is
     * detected.
     */
    private RankActivity target;

    /**
     * Clickable views, stored only so unbind can remove their listeners. Each listener captures
     * target, so a listener left attached would keep the activity reachable from its view.
     */
    private View view7f090137;
    private View view7f090324;
    private View view7f09030e;
    private View view7f09032f;

    /**
     * Searches from the window's decor view, so this must run after setContentView. Before that,
     * the required lookups fail and the constructor throws.
     */
    public RankActivity_ViewBinding(RankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RankActivity_ViewBinding(final RankActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws IllegalStateException, quoting the field description, if the ID
        // is absent under source or the view has the wrong class. A layout that drops or retypes
        // one of these views therefore fails at bind time rather than leaving a null field.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f090137 = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still
        // pending, so a quick double tap reaches onClick once. All four views share that one
        // onClick, which has to tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_second_title, "field 'tvSecondTitle' and method 'onClick'");
        // The view is cast to ImageView, so the tv_second_title view in the layout must be an
        // ImageView or a subclass of it.
        target.tvSecondTitle = Utils.castView(view, R.id.tv_second_title, "field 'tvSecondTitle'", ImageView.class);
        view7f090324 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabTop = Utils.findRequiredViewAsType(source, R.id.tab_top, "field 'tabTop'", TabLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.frameRadio = Utils.findRequiredViewAsType(source, R.id.frame_radio, "field 'frameRadio'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_minute_time, "field 'tvMinuteTime' and method 'onClick'");
        target.tvMinuteTime = Utils.castView(view, R.id.tv_minute_time, "field 'tvMinuteTime'", TextView.class);
        view7f09030e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.headRecyclerView = Utils.findRequiredViewAsType(source, R.id.headRecyclerView, "field 'headRecyclerView'", RecyclerView.class);
        target.headScrollView = Utils.findRequiredViewAsType(source, R.id.headScrollView, "field 'headScrollView'", CustomizeScrollView.class);
        target.recyclerBottom = Utils.findRequiredViewAsType(source, R.id.recycler_bottom, "field 'recyclerBottom'", RecyclerView.class);
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onClick'");
        target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
        view7f09032f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerResult = Utils.findRequiredViewAsType(source, R.id.recycler_result, "field 'recyclerResult'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Takes target into a local and clears the field first, so a repeated call throws instead
        // of touching an activity that was already released.
        RankActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field the constructor set, so the activity keeps no references to views that
        // belong to a destroyed window.
        target.iv = null;
        target.ivBack = null;
        target.toolbarTitle = null;
        target.tvSecondTitle = null;
        target.toolbar = null;
        target.tabTop = null;
        target.etSearch = null;
        target.frameRadio = null;
        target.tvMinuteTime = null;
        target.headRecyclerView = null;
        target.headScrollView = null;
        target.recyclerBottom = null;
        target.smart = null;
        target.tvSwitch = null;
        target.recyclerResult = null;

        // Each listener is removed before the stored view is dropped, which cuts the path from the
        // view back to the activity through the listener.
        view7f090137.setOnClickListener(null);
        view7f090137 = null;
        view7f090324.setOnClickListener(null);
        view7f090324 = null;
        view7f09030e.setOnClickListener(null);
        view7f09030e = null;
        view7f09032f.setOnClickListener(null);
        view7f09032f = null;
    }
}
