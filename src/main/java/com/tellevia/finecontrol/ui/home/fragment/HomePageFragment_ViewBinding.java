/*
 * Ties a HomePageFragment to the views of its layout and undoes that tie on request. The
 * constructor finds each required view under the root by id, checks its class and assigns it to
 * the fragment field, and hooks a debounced click on the location text view to the fragment's
 * onViewClicked. unbind clears those fields, removes the click listener and leaves the binding
 * unusable, so it belongs after the constructor and may run only once.
 */
package com.tellevia.finecontrol.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellevia.finecontrol.AAChartCoreLib.AAChartCreator.AAChartView;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.widget.ArcView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null is the marker unbind checks to reject a
   * repeat call.
   */
  private HomePageFragment target;

  /**
   * Stored so unbind can reach the location view again and remove its click listener.
   */
  private View view7f090309;

  /**
   * Each view is mandatory: a lookup that finds nothing or a view of another class throws
   * IllegalStateException quoting the field, and assignment halts there with earlier fields
   * already filled.
   */
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // The field circle is filled from the arv_view id, so field and id names differ here.
    target.circle = Utils.findRequiredViewAsType(source, R.id.arv_view, "field 'circle'", ArcView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // Looked up once as a View and then cast, so the same object can be both stored in the field
    // and given the listener.
    View view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view7f090309 = view;
    // Repeated taps arriving before the first is handled are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is not passed on; the handler is
        // wired only to this one view.
        target.onViewClicked();
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAqiLevel = Utils.findRequiredViewAsType(source, R.id.tv_aqi_level, "field 'tvAqiLevel'", TextView.class);
    target.recyclerTitle = Utils.findRequiredViewAsType(source, R.id.recycler_title, "field 'recyclerTitle'", RecyclerView.class);
    target.tvHourTip = Utils.findRequiredViewAsType(source, R.id.tv_hour_tip, "field 'tvHourTip'", TextView.class);
    target.recyclerHour = Utils.findRequiredViewAsType(source, R.id.recycler_hour, "field 'recyclerHour'", RecyclerView.class);
    target.tvDayTip = Utils.findRequiredViewAsType(source, R.id.tv_day_tip, "field 'tvDayTip'", TextView.class);
    target.recyclerDay = Utils.findRequiredViewAsType(source, R.id.recycler_day, "field 'recyclerDay'", RecyclerView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", ConstraintLayout.class);
    target.radioHour = Utils.findRequiredViewAsType(source, R.id.radio_hour, "field 'radioHour'", RadioButton.class);
    target.radioDay = Utils.findRequiredViewAsType(source, R.id.radio_day, "field 'radioDay'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.radioAqi = Utils.findRequiredViewAsType(source, R.id.radio_aqi, "field 'radioAqi'", RadioButton.class);
    target.radioPm25 = Utils.findRequiredViewAsType(source, R.id.radio_pm25, "field 'radioPm25'", RadioButton.class);
    target.radioPm10 = Utils.findRequiredViewAsType(source, R.id.radio_pm10, "field 'radioPm10'", RadioButton.class);
    target.radioSo2 = Utils.findRequiredViewAsType(source, R.id.radio_so2, "field 'radioSo2'", RadioButton.class);
    target.radioNo2 = Utils.findRequiredViewAsType(source, R.id.radio_no2, "field 'radioNo2'", RadioButton.class);
    target.radioCo = Utils.findRequiredViewAsType(source, R.id.radio_co, "field 'radioCo'", RadioButton.class);
    target.radioO3 = Utils.findRequiredViewAsType(source, R.id.radio_o3, "field 'radioO3'", RadioButton.class);
    target.radioGroupSix = Utils.findRequiredViewAsType(source, R.id.radio_group_six, "field 'radioGroupSix'", RadioGroup.class);
    target.aaChart = Utils.findRequiredViewAsType(source, R.id.aa_chart, "field 'aaChart'", AAChartView.class);
    target.radioOne = Utils.findRequiredViewAsType(source, R.id.radio_one, "field 'radioOne'", RadioButton.class);
    target.radioTwo = Utils.findRequiredViewAsType(source, R.id.radio_two, "field 'radioTwo'", RadioButton.class);
    target.radioRank = Utils.findRequiredViewAsType(source, R.id.radio_rank, "field 'radioRank'", RadioGroup.class);
    target.tvHourRank = Utils.findRequiredViewAsType(source, R.id.tv_hour_rank, "field 'tvHourRank'", TextView.class);
    target.tvDayRank = Utils.findRequiredViewAsType(source, R.id.tv_day_rank, "field 'tvDayRank'", TextView.class);
    target.tvMonthRank = Utils.findRequiredViewAsType(source, R.id.tv_month_rank, "field 'tvMonthRank'", TextView.class);
    target.tvYearRank = Utils.findRequiredViewAsType(source, R.id.tv_year_rank, "field 'tvYearRank'", TextView.class);
    // No class is checked for this id; any View subclass is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.smartHome = Utils.findRequiredViewAsType(source, R.id.smart_home, "field 'smartHome'", SmartRefreshLayout.class);
    target.recyclerStation = Utils.findRequiredViewAsType(source, R.id.recycler_station, "field 'recyclerStation'", RecyclerView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvWind = Utils.findRequiredViewAsType(source, R.id.tv_wind, "field 'tvWind'", TextView.class);
    target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.tv_humidity, "field 'tvHumidity'", TextView.class);
    target.layoutHour = Utils.findRequiredViewAsType(source, R.id.layout_hour, "field 'layoutHour'", LinearLayout.class);
    target.layoutDay = Utils.findRequiredViewAsType(source, R.id.layout_day, "field 'layoutDay'", LinearLayout.class);
    target.layoutMonth = Utils.findRequiredViewAsType(source, R.id.layout_month, "field 'layoutMonth'", LinearLayout.class);
    target.layoutYear = Utils.findRequiredViewAsType(source, R.id.layout_year, "field 'layoutYear'", LinearLayout.class);
    target.recyclerWeather = Utils.findRequiredViewAsType(source, R.id.recycler_weather, "field 'recyclerWeather'", RecyclerView.class);
  }

  /**
   * A second call finds this.target null and throws instead of clearing fields twice.
   */
  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so code reading them after unbind must
    // expect that.
    target.circle = null;
    target.ivBg = null;
    target.tvLocation = null;
    target.tvTime = null;
    target.tvAqiLevel = null;
    target.recyclerTitle = null;
    target.tvHourTip = null;
    target.recyclerHour = null;
    target.tvDayTip = null;
    target.recyclerDay = null;
    target.layoutTop = null;
    target.radioHour = null;
    target.radioDay = null;
    target.radioGroup = null;
    target.radioAqi = null;
    target.radioPm25 = null;
    target.radioPm10 = null;
    target.radioSo2 = null;
    target.radioNo2 = null;
    target.radioCo = null;
    target.radioO3 = null;
    target.radioGroupSix = null;
    target.aaChart = null;
    target.radioOne = null;
    target.radioTwo = null;
    target.radioRank = null;
    target.tvHourRank = null;
    target.tvDayRank = null;
    target.tvMonthRank = null;
    target.tvYearRank = null;
    target.line = null;
    target.smartHome = null;
    target.recyclerStation = null;
    target.tvTemperature = null;
    target.tvWind = null;
    target.tvHumidity = null;
    target.layoutHour = null;
    target.layoutDay = null;
    target.layoutMonth = null;
    target.layoutYear = null;
    target.recyclerWeather = null;

    // The listener keeps the fragment reachable, so it is removed from the view first; then the
    // stored view is released too.
    view7f090309.setOnClickListener(null);
    view7f090309 = null;
  }
}
