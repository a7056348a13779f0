/*
 * Finds every widget in the contrast screen's layout, assigns each to a field of the activity, and
 * sends clicks on the back icon and the three city labels to the activity's single onViewClicked
 * handler. The constructor runs once, when the activity is bound, and unbind undoes that work.
 * unbind sets every field to null and removes the four listeners. It may run only once, because a
 * second call finds target already null and throws. The four clickable views are also kept in
 * fields of this class, so unbind can still reach them after it has cleared the activity's fields.
 */
package com.tellevia.finecontrol.ui.rank.contrast;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tellevia.finecontrol.AAChartCoreLib.AAChartCreator.AAChartView;
import com.tellevia.finecontrol.R;

public class ContrastActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null marks the binding as cleared.
   */
  private ContrastActivity target;

  /**
   * The back icon, kept apart from target.ivBack so unbind can remove its listener after the
   * activity's field has been set to null.
   */
  private View ivBackClickView;

  /**
   * The first city label, kept for the same reason as ivBackClickView.
   */
  private View tvCityOneClickView;

  /**
   * The second city label, kept so unbind can remove its listener.
   */
  private View tvCityTwoClickView;

  /**
   * The third city label, kept so unbind can remove its listener.
   */
  private View tvCityThreeClickView;

  public ContrastActivity_ViewBinding(ContrastActivity target) {
    // Uses the window's decor view as the root, so every id is searched for in the whole window.
    // setContentView must already have run, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. If an id is missing, or a view has a different class,
   * ButterKnife throws, and the quoted description names the field in the error message.
   */
  public ContrastActivity_ViewBinding(final ContrastActivity target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    View view;
    // The same view serves both the field and the click listener. It is therefore fetched untyped
    // first, cast for the field, and then kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debounced listener passes on the clicked view, so onViewClicked can tell the four
    // clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The cast is to ImageView, so the layout's tv_second_title must be an ImageView or binding
    // throws.
    target.tvSecondTitle = Utils.findRequiredViewAsType(source, R.id.tv_second_title, "field 'tvSecondTitle'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabTop = Utils.findRequiredViewAsType(source, R.id.tab_top, "field 'tabTop'", TabLayout.class);
    // The three city labels follow the same pattern as the back icon and share the same handler.
    view = Utils.findRequiredView(source, R.id.tv_city_one, "field 'tvCityOne' and method 'onViewClicked'");
    target.tvCityOne = Utils.castView(view, R.id.tv_city_one, "field 'tvCityOne'", TextView.class);
    tvCityOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city_two, "field 'tvCityTwo' and method 'onViewClicked'");
    target.tvCityTwo = Utils.castView(view, R.id.tv_city_two, "field 'tvCityTwo'", TextView.class);
    tvCityTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city_three, "field 'tvCityThree' and method 'onViewClicked'");
    target.tvCityThree = Utils.castView(view, R.id.tv_city_three, "field 'tvCityThree'", TextView.class);
    tvCityThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'tvTipTitle'", TextView.class);
    target.AAChartView = Utils.findRequiredViewAsType(source, R.id.AAChartView, "field 'AAChartView'", AAChartView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.radioAqi = Utils.findRequiredViewAsType(source, R.id.radio_aqi, "field 'radioAqi'", RadioButton.class);
    target.radioPm25 = Utils.findRequiredViewAsType(source, R.id.radio_pm25, "field 'radioPm25'", RadioButton.class);
    target.radioPm10 = Utils.findRequiredViewAsType(source, R.id.radio_pm10, "field 'radioPm10'", RadioButton.class);
    target.radioSo2 = Utils.findRequiredViewAsType(source, R.id.radio_so2, "field 'radioSo2'", RadioButton.class);
    target.radioNo2 = Utils.findRequiredViewAsType(source, R.id.radio_no2, "field 'radioNo2'", RadioButton.class);
    target.radioCo = Utils.findRequiredViewAsType(source, R.id.radio_co, "field 'radioCo'", RadioButton.class);
    target.radioO3 = Utils.findRequiredViewAsType(source, R.id.radio_o3, "field 'radioO3'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvThird = Utils.findRequiredViewAsType(source, R.id.tv_third, "field 'tvThird'", TextView.class);
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.recyclerBottom = Utils.findRequiredViewAsType(source, R.id.recycler_bottom, "field 'recyclerBottom'", RecyclerView.class);
    // A second set of radio buttons and day and rank labels, whose fields end in Hide, matches the
    // set above one for one. Each needs its own id in the layout.
    target.radioAqiHide = Utils.findRequiredViewAsType(source, R.id.radio_aqi_hide, "field 'radioAqiHide'", RadioButton.class);
    target.radioPm25Hide = Utils.findRequiredViewAsType(source, R.id.radio_pm25_hide, "field 'radioPm25Hide'", RadioButton.class);
    target.radioPm10Hide = Utils.findRequiredViewAsType(source, R.id.radio_pm10_hide, "field 'radioPm10Hide'", RadioButton.class);
    target.radioSo2Hide = Utils.findRequiredViewAsType(source, R.id.radio_so2_hide, "field 'radioSo2Hide'", RadioButton.class);
    target.radioNo2Hide = Utils.findRequiredViewAsType(source, R.id.radio_no2_hide, "field 'radioNo2Hide'", RadioButton.class);
    target.radioCoHide = Utils.findRequiredViewAsType(source, R.id.radio_co_hide, "field 'radioCoHide'", RadioButton.class);
    target.radioO3Hide = Utils.findRequiredViewAsType(source, R.id.radio_o3_hide, "field 'radioO3Hide'", RadioButton.class);
    target.radioGroupHide = Utils.findRequiredViewAsType(source, R.id.radio_group_hide, "field 'radioGroupHide'", RadioGroup.class);
    target.tvDayHide = Utils.findRequiredViewAsType(source, R.id.tv_day_hide, "field 'tvDayHide'", TextView.class);
    target.tvFirstHide = Utils.findRequiredViewAsType(source, R.id.tv_first_hide, "field 'tvFirstHide'", TextView.class);
    target.tvSecondHide = Utils.findRequiredViewAsType(source, R.id.tv_second_hide, "field 'tvSecondHide'", TextView.class);
    target.tvThirdHide = Utils.findRequiredViewAsType(source, R.id.tv_third_hide, "field 'tvThirdHide'", TextView.class);
    target.layoutHide = Utils.findRequiredViewAsType(source, R.id.layout_hide, "field 'layoutHide'", ConstraintLayout.class);
    target.nestScroll = Utils.findRequiredViewAsType(source, R.id.nest_scroll, "field 'nestScroll'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local first, so the check and the clearing below act on the same
    // reference.
    ContrastActivity target = this.target;
    // A second call to unbind fails here instead of trying to null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    target.iv = null;
    target.ivBack = null;
    target.toolbarTitle = null;
    target.tvSecondTitle = null;
    target.toolbar = null;
    target.tabTop = null;
    target.tvCityOne = null;
    target.tvCityTwo = null;
    target.tvCityThree = null;
    target.tvTipTitle = null;
    target.AAChartView = null;
    target.frame = null;
    target.radioAqi = null;
    target.radioPm25 = null;
    target.radioPm10 = null;
    target.radioSo2 = null;
    target.radioNo2 = null;
    target.radioCo = null;
    target.radioO3 = null;
    target.radioGroup = null;
    target.tvDay = null;
    target.tvFirst = null;
    target.tvSecond = null;
    target.tvThird = null;
    target.line = null;
    target.recyclerBottom = null;
    target.radioAqiHide = null;
    target.radioPm25Hide = null;
    target.radioPm10Hide = null;
    target.radioSo2Hide = null;
    target.radioNo2Hide = null;
    target.radioCoHide = null;
    target.radioO3Hide = null;
    target.radioGroupHide = null;
    target.tvDayHide = null;
    target.tvFirstHide = null;
    target.tvSecondHide = null;
    target.tvThirdHide = null;
    target.layoutHide = null;
    target.nestScroll = null;

    // Each anonymous listener holds the activity, so removing the listeners stops the views from
    // keeping the activity reachable.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvCityOneClickView.setOnClickListener(null);
    tvCityOneClickView = null;
    tvCityTwoClickView.setOnClickListener(null);
    tvCityTwoClickView = null;
    tvCityThreeClickView.setOnClickListener(null);
    tvCityThreeClickView = null;
  }
}
