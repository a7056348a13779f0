/*
 * Binds the views of a home-screen layout to fields of a HomeModifyFragment and later releases
 * them. The constructor looks up each required view under the given root by resource id, checks
 * its type and stores it in the matching fragment field. It also attaches one click listener, on
 * the location text view, that forwards to the fragment's onClick. unbind reverses all of this: it
 * nulls every field, detaches that listener and marks the binding as spent, so it must be called
 * once, after the constructor.
 */
package com.tellevia.finecontrol.ui.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellevia.finecontrol.AAChartCoreLib.AAChartCreator.AAChartView;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.widget.LunarTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeModifyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; set by the constructor and cleared by unbind, where null
   * means the bindings are already gone.
   */
  private HomeModifyFragment target;

  /**
   * Keeps the location view after binding, since it is the only view given a listener here and
   * unbind needs it to remove that listener.
   */
  private View view7f090309;

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws
   * IllegalStateException, and the quoted text names the field in that message. Binding stops at
   * the first failure, so fields assigned on earlier lines keep their views while later ones stay
   * unset.
   */
  public HomeModifyFragment_ViewBinding(final HomeModifyFragment target, View source) {
    this.target = target;

    target.layoutOne = Utils.findRequiredViewAsType(source, R.id.layout_one, "field 'layoutOne'", RelativeLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvAqi = Utils.findRequiredViewAsType(source, R.id.tv_aqi, "field 'tvAqi'", LunarTextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", LunarTextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvWind = Utils.findRequiredViewAsType(source, R.id.tv_wind, "field 'tvWind'", TextView.class);
    target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.tv_humidity, "field 'tvHumidity'", TextView.class);
    target.tvAqiLevel = Utils.findRequiredViewAsType(source, R.id.tv_aqi_level, "field 'tvAqiLevel'", TextView.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", ConstraintLayout.class);
    // Fetched as a plain View first because the same view serves both a field and the click
    // handler; the description names both so a lookup failure points at each use.
    View view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    // The class check is done here, separately from the lookup, so a type mismatch is reported
    // against the field alone.
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view7f090309 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so rapid taps reach onClick once rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter, not this.target, so this call is not affected when
        // unbind later nulls this.target; removing the listener in unbind is what stops it.
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layoutFather = Utils.findRequiredViewAsType(source, R.id.layout_father, "field 'layoutFather'", LinearLayout.class);
    target.radioOne = Utils.findRequiredViewAsType(source, R.id.radio_one, "field 'radioOne'", RadioButton.class);
    target.radioTwo = Utils.findRequiredViewAsType(source, R.id.radio_two, "field 'radioTwo'", RadioButton.class);
    target.radioRank = Utils.findRequiredViewAsType(source, R.id.radio_rank, "field 'radioRank'", RadioGroup.class);
    // Bound with findRequiredView and no cast, so the view under this id may be of any View
    // subclass.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvHourRank = Utils.findRequiredViewAsType(source, R.id.tv_hour_rank, "field 'tvHourRank'", TextView.class);
    target.layoutHour = Utils.findRequiredViewAsType(source, R.id.layout_hour, "field 'layoutHour'", LinearLayout.class);
    target.tvDayRank = Utils.findRequiredViewAsType(source, R.id.tv_day_rank, "field 'tvDayRank'", TextView.class);
    target.layoutDay = Utils.findRequiredViewAsType(source, R.id.layout_day, "field 'layoutDay'", LinearLayout.class);
    target.tvMonthRank = Utils.findRequiredViewAsType(source, R.id.tv_month_rank, "field 'tvMonthRank'", TextView.class);
    target.layoutMonth = Utils.findRequiredViewAsType(source, R.id.layout_month, "field 'layoutMonth'", LinearLayout.class);
    target.tvYearRank = Utils.findRequiredViewAsType(source, R.id.tv_year_rank, "field 'tvYearRank'", TextView.class);
    target.layoutYear = Utils.findRequiredViewAsType(source, R.id.layout_year, "field 'layoutYear'", LinearLayout.class);
    target.frameCounty = Utils.findRequiredViewAsType(source, R.id.frame_county, "field 'frameCounty'", FrameLayout.class);
    target.recyclerHome = Utils.findRequiredViewAsType(source, R.id.recycler_home, "field 'recyclerHome'", RecyclerView.class);
    target.frameRank = Utils.findRequiredViewAsType(source, R.id.frame_rank, "field 'frameRank'", FrameLayout.class);
    target.tvStationTime = Utils.findRequiredViewAsType(source, R.id.tv_station_time, "field 'tvStationTime'", TextView.class);
    target.recyclerStation = Utils.findRequiredViewAsType(source, R.id.recycler_station, "field 'recyclerStation'", RecyclerView.class);
    target.frameStation = Utils.findRequiredViewAsType(source, R.id.frame_station, "field 'frameStation'", FrameLayout.class);
    target.llFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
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
    target.frameLine = Utils.findRequiredViewAsType(source, R.id.frame_line, "field 'frameLine'", FrameLayout.class);
    target.smartHome = Utils.findRequiredViewAsType(source, R.id.smart_home, "field 'smartHome'", SmartRefreshLayout.class);
    target.recyclerWeather = Utils.findRequiredViewAsType(source, R.id.recycler_weather, "field 'recyclerWeather'", RecyclerView.class);
  }

  /**
   * Calling unbind a second time throws, because the first call left this.target null.
   */
  @Override
  public void unbind() {
    HomeModifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the fragment's fields are, so the binding no longer refers to
    // the fragment once unbind returns.
    this.target = null;

    // Dropping each view reference lets the fragment outlive its views; any code that reads these
    // fields after this point sees null.
    target.layoutOne = null;
    target.scrollview = null;
    target.tvTime = null;
    target.tvTips = null;
    target.tvAqi = null;
    target.tvLevel = null;
    target.tvTemperature = null;
    target.tvWind = null;
    target.tvHumidity = null;
    target.tvAqiLevel = null;
    target.rel = null;
    target.tvLocation = null;
    target.toolbar = null;
    target.layoutFather = null;
    target.radioOne = null;
    target.radioTwo = null;
    target.radioRank = null;
    target.line = null;
    target.tvHourRank = null;
    target.layoutHour = null;
    target.tvDayRank = null;
    target.layoutDay = null;
    target.tvMonthRank = null;
    target.layoutMonth = null;
    target.tvYearRank = null;
    target.layoutYear = null;
    target.frameCounty = null;
    target.recyclerHome = null;
    target.frameRank = null;
    target.tvStationTime = null;
    target.recyclerStation = null;
    target.frameStation = null;
    target.llFirst = null;
    target.tvTip = null;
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
    target.frameLine = null;
    target.smartHome = null;
    target.recyclerWeather = null;

    // The anonymous listener holds the fragment, so it is detached from the view before the view
    // reference is dropped.
    view7f090309.setOnClickListener(null);
    view7f090309 = null;
  }
}
