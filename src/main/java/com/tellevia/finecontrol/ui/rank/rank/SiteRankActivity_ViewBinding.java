/*
 * Binds SiteRankActivity's fields to views under a root view and routes clicks on the back icon,
 * second title, minute-time text and switch text to the activity's onClick. Besides the toolbar,
 * tab, search and list views, it binds three radio buttons, their group radioGroupSite and the
 * layoutBottom container. The constructor must complete before the activity reads any bound field.
 * After unbind, every one of those fields is null and the four clickable views have no listener. A
 * second unbind call throws.
 */
package com.tellevia.finecontrol.ui.rank.rank;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public class SiteRankActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. When it is null, the bindings count as already released.
     */
    private SiteRankActivity target;

    /**
     * These views get a listener in the constructor and are kept so unbind can set that listener
     * back to null, releasing the activity that each listener captures.
     */
    private View view7f090137;
    private View view7f090324;
    private View view7f09030e;
    private View view7f09032f;

    public SiteRankActivity_ViewBinding(SiteRankActivity target) {
        // Uses the decor view as the search root, which only contains the layout views once the
        // content view has been set. Calling this earlier makes the first required lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The listeners created below call onClick on target, so target is declared final for the
     * anonymous classes to capture it.
     */
    public SiteRankActivity_ViewBinding(final SiteRankActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the ID is missing under source or the found view isn't of
        // the named class. The quoted text is what appears in that error, so the failure points at
        // the field to check.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f090137 = view;
        // Clicks go through a debouncing listener, so a second tap before the first is handled is
        // dropped and onClick runs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_second_title, "field 'tvSecondTitle' and method 'onClick'");
        // The field gets an ImageView, so the layout's tv_second_title must be an image view even
        // though the field name starts with tv.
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
        // Only the buttons and their group are bound here, with no change listener attached.
        // Selection handling is left to the activity's own code.
        target.radioState = Utils.findRequiredViewAsType(source, R.id.radio_state, "field 'radioState'", RadioButton.class);
        target.radioCountry = Utils.findRequiredViewAsType(source, R.id.radio_country, "field 'radioCountry'", RadioButton.class);
        target.radioCompany = Utils.findRequiredViewAsType(source, R.id.radio_company, "field 'radioCompany'", RadioButton.class);
        target.radioGroupSite = Utils.findRequiredViewAsType(source, R.id.radio_group_site, "field 'radioGroupSite'", RadioGroup.class);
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
        // layoutBottom is looked up like the other containers. The later lookups still run in
        // order, so a missing layout_bottom stops binding of tvSwitch and recyclerResult too.
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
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
        // The target field is nulled before the view fields are, so if any later step throws, a
        // retry still reports the bindings as cleared.
        SiteRankActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field assigned in the constructor is reset, including the radio controls and
        // layoutBottom that only this activity has.
        target.iv = null;
        target.ivBack = null;
        target.toolbarTitle = null;
        target.tvSecondTitle = null;
        target.toolbar = null;
        target.tabTop = null;
        target.radioState = null;
        target.radioCountry = null;
        target.radioCompany = null;
        target.radioGroupSite = null;
        target.etSearch = null;
        target.frameRadio = null;
        target.tvMinuteTime = null;
        target.headRecyclerView = null;
        target.headScrollView = null;
        target.recyclerBottom = null;
        target.smart = null;
        target.layoutBottom = null;
        target.tvSwitch = null;
        target.recyclerResult = null;

        // Dropping the listeners matters because the views could otherwise keep the released
        // activity alive through the captured target.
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
