/*
 * Connects MapStationDetailActivity's bound fields to views found by ID, and its back arrow to
 * onViewClicked. The constructor looks each ID up in a source view, which defaults to the window's
 * decor view, casts the view to the field's type and stores it. unbind then nulls every field and
 * removes the click listener. Construction must happen after the layout is set, and unbind can run
 * only once.
 */
package com.tellevia.finecontrol.ui.map.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellevia.finecontrol.AAChartCoreLib.AAChartCreator.AAChartView;
import com.tellevia.finecontrol.R;

public class MapStationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  private MapStationDetailActivity target;

  /**
   * Kept so unbind can detach the click listener after ivBack itself has been nulled.
   */
  private View ivBackView;

  /**
   * Searches the decor view, so any ID in the activity's content view is found; the activity
   * reaches this through ButterKnife.bind after setContentView.
   */
  public MapStationDetailActivity_ViewBinding(MapStationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapStationDetailActivity_ViewBinding(final MapStationDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredView throws when the ID is absent, using the given description to name the field
    // and method in the message.
    View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // After a click, the debouncing listener ignores further clicks until a re-enable step it
    // posts to the main thread has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each remaining lookup both requires the ID and checks its type; tvSecondTitle is bound as an
    // ImageView to match its declared field type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvSecondTitle = Utils.findRequiredViewAsType(source, R.id.tv_second_title, "field 'tvSecondTitle'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAqiValue = Utils.findRequiredViewAsType(source, R.id.tv_aqi_value, "field 'tvAqiValue'", TextView.class);
    target.tvDayAqi = Utils.findRequiredViewAsType(source, R.id.tv_day_aqi, "field 'tvDayAqi'", TextView.class);
    target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips_2, "field 'tvTips2'", TextView.class);
    target.tvWind = Utils.findRequiredViewAsType(source, R.id.tv_wind, "field 'tvWind'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ConstraintLayout.class);
    target.recyclerTitle = Utils.findRequiredViewAsType(source, R.id.recycler_title, "field 'recyclerTitle'", RecyclerView.class);
    target.tvHourTip = Utils.findRequiredViewAsType(source, R.id.tv_hour_tip, "field 'tvHourTip'", TextView.class);
    target.recyclerHour = Utils.findRequiredViewAsType(source, R.id.recycler_hour, "field 'recyclerHour'", RecyclerView.class);
    target.tvDayTip = Utils.findRequiredViewAsType(source, R.id.tv_day_tip, "field 'tvDayTip'", TextView.class);
    target.recyclerDay = Utils.findRequiredViewAsType(source, R.id.recycler_day, "field 'recyclerDay'", RecyclerView.class);
    target.ivAqi = Utils.findRequiredViewAsType(source, R.id.iv_aqi, "field 'ivAqi'", ImageView.class);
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
    target.radioMinute = Utils.findRequiredViewAsType(source, R.id.radio_minute, "field 'radioMinute'", RadioButton.class);
    target.radioHour = Utils.findRequiredViewAsType(source, R.id.radio_hour, "field 'radioHour'", RadioButton.class);
    target.radioDay = Utils.findRequiredViewAsType(source, R.id.radio_day, "field 'radioDay'", RadioButton.class);
  }

  /**
   * A second call throws, because target is already null.
   */
  @Override
  public void unbind() {
    MapStationDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Releases the views from the activity; after this, activity code that reads these fields sees
    // null.
    target.ivBack = null;
    target.toolbarTitle = null;
    target.tvSecondTitle = null;
    target.toolbar = null;
    target.tvAqiValue = null;
    target.tvDayAqi = null;
    target.tvTips2 = null;
    target.tvWind = null;
    target.tvTime = null;
    target.layout = null;
    target.recyclerTitle = null;
    target.tvHourTip = null;
    target.recyclerHour = null;
    target.tvDayTip = null;
    target.recyclerDay = null;
    target.ivAqi = null;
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
    target.radioMinute = null;
    target.radioHour = null;
    target.radioDay = null;

    // The anonymous listener holds a reference to target, so removing it stops the back-arrow view
    // from keeping the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
