/*
 * Connects the views of a CalendarActivity to its fields and sends four header clicks to its
 * onViewClicked, following the ButterKnife Unbinder pattern. The constructor looks up every view
 * by id from a source view and writes each one into the activity's fields. The four clickable
 * views are also kept here so that unbind can remove their listeners. unbind then clears the
 * activity's fields and these references, and it may run only once per binding.
 */
package com.tellevia.finecontrol.ui.rank.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.tellevia.finecontrol.R;

public class CalendarActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null in unbind, and that null marks the binding as
   * already cleared.
   */
  private CalendarActivity target;

  /**
   * Kept only so unbind can detach the click listener set on this view; ivLeftView, ivRightView
   * and ivSwitchView serve the same purpose.
   */
  private View ivBackView;

  private View ivLeftView;

  private View ivRightView;

  private View ivSwitchView;

  /**
   * Searches the whole window through the decor view, so the activity's content view must already
   * be set before this runs.
   */
  public CalendarActivity_ViewBinding(CalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id and casts in one step, and it throws if the view is
    // missing or has another type.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    View view;
    // A view that needs both a field and a click handler is looked up once as a plain View, then
    // cast for the field, so the listener goes on the same instance.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops repeated clicks until it re-enables itself, so a quick double
    // tap calls onViewClicked once; it passes along the clicked view, so each of the four
    // listeners calls the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only fill a field get no listener and no saved reference here; unbind only sets
    // their fields to null.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onViewClicked'");
    target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    ivSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // These fields hold the calendar, the counts, the summary texts, two lists and the pollutant
    // radio buttons; all are required, so a layout without any of these ids fails while binding.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendar_layout, "field 'calendarLayout'", RelativeLayout.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvFineCount = Utils.findRequiredViewAsType(source, R.id.tv_fine_count, "field 'tvFineCount'", TextView.class);
    target.tvGoodCount = Utils.findRequiredViewAsType(source, R.id.tv_good_count, "field 'tvGoodCount'", TextView.class);
    target.tvMildCount = Utils.findRequiredViewAsType(source, R.id.tv_mild_count, "field 'tvMildCount'", TextView.class);
    target.tvModeCount = Utils.findRequiredViewAsType(source, R.id.tv_mode_count, "field 'tvModeCount'", TextView.class);
    target.tvSevereCount = Utils.findRequiredViewAsType(source, R.id.tv_severe_count, "field 'tvSevereCount'", TextView.class);
    target.tvSeriousCount = Utils.findRequiredViewAsType(source, R.id.tv_serious_count, "field 'tvSeriousCount'", TextView.class);
    target.layoutMid = Utils.findRequiredViewAsType(source, R.id.layout_mid, "field 'layoutMid'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.recyclerSix = Utils.findRequiredViewAsType(source, R.id.recycler_six, "field 'recyclerSix'", RecyclerView.class);
    target.tvPollutant = Utils.findRequiredViewAsType(source, R.id.tv_pollutant, "field 'tvPollutant'", TextView.class);
    target.tvAqiValue = Utils.findRequiredViewAsType(source, R.id.tv_aqi_value, "field 'tvAqiValue'", TextView.class);
    target.layoutThisMonth = Utils.findRequiredViewAsType(source, R.id.layout_this_month, "field 'layoutThisMonth'", LinearLayout.class);
    target.tvPreYear = Utils.findRequiredViewAsType(source, R.id.tv_pre_year, "field 'tvPreYear'", TextView.class);
    target.tvThisYear = Utils.findRequiredViewAsType(source, R.id.tv_this_year, "field 'tvThisYear'", TextView.class);
    target.layoutExample = Utils.findRequiredViewAsType(source, R.id.layout_example, "field 'layoutExample'", LinearLayout.class);
    target.tvYearTitle = Utils.findRequiredViewAsType(source, R.id.tv_year_title, "field 'tvYearTitle'", TextView.class);
    target.recyclerMonth = Utils.findRequiredViewAsType(source, R.id.recycler_month, "field 'recyclerMonth'", RecyclerView.class);
    target.layoutLast = Utils.findRequiredViewAsType(source, R.id.layout_last, "field 'layoutLast'", LinearLayout.class);
    target.layoutAqi = Utils.findRequiredViewAsType(source, R.id.layout_aqi, "field 'layoutAqi'", LinearLayout.class);
    target.radioAqi = Utils.findRequiredViewAsType(source, R.id.radio_aqi, "field 'radioAqi'", RadioButton.class);
    target.radioPm25 = Utils.findRequiredViewAsType(source, R.id.radio_pm25, "field 'radioPm25'", RadioButton.class);
    target.radioPm10 = Utils.findRequiredViewAsType(source, R.id.radio_pm10, "field 'radioPm10'", RadioButton.class);
    target.radioSo2 = Utils.findRequiredViewAsType(source, R.id.radio_so2, "field 'radioSo2'", RadioButton.class);
    target.radioNo2 = Utils.findRequiredViewAsType(source, R.id.radio_no2, "field 'radioNo2'", RadioButton.class);
    target.radioCo = Utils.findRequiredViewAsType(source, R.id.radio_co, "field 'radioCo'", RadioButton.class);
    target.radioO3 = Utils.findRequiredViewAsType(source, R.id.radio_o3, "field 'radioO3'", RadioButton.class);
    target.radioGroupSix = Utils.findRequiredViewAsType(source, R.id.radio_group_six, "field 'radioGroupSix'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    CalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every bound field to null so the activity holds no view references once unbound; each
    // field bound in the constructor appears here.
    target.iv = null;
    target.ivBack = null;
    target.ivLeft = null;
    target.toolbarTitle = null;
    target.ivRight = null;
    target.ivSwitch = null;
    target.toolbar = null;
    target.calendarView = null;
    target.calendarLayout = null;
    target.tvEndDate = null;
    target.tvFineCount = null;
    target.tvGoodCount = null;
    target.tvMildCount = null;
    target.tvModeCount = null;
    target.tvSevereCount = null;
    target.tvSeriousCount = null;
    target.layoutMid = null;
    target.tvLocation = null;
    target.tvTime = null;
    target.recyclerSix = null;
    target.tvPollutant = null;
    target.tvAqiValue = null;
    target.layoutThisMonth = null;
    target.tvPreYear = null;
    target.tvThisYear = null;
    target.layoutExample = null;
    target.tvYearTitle = null;
    target.recyclerMonth = null;
    target.layoutLast = null;
    target.layoutAqi = null;
    target.radioAqi = null;
    target.radioPm25 = null;
    target.radioPm10 = null;
    target.radioSo2 = null;
    target.radioNo2 = null;
    target.radioCo = null;
    target.radioO3 = null;
    target.radioGroupSix = null;

    // Removes each listener before dropping the view reference, so later clicks on those views no
    // longer reach the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
  }
}
