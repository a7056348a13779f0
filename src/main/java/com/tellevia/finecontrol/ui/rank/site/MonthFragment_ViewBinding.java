/*
 * Connects MonthFragment's annotated fields to views found by id in the given layout, and sends
 * clicks on two text views to the fragment's onViewClicked. It binds radio buttons, three radio
 * groups, two layout containers, a frame, the header and list views and the refresh layout. unbind
 * clears every bound field and both click listeners, and throws if it is called again. Each lookup
 * here is required, so the layout must contain every id listed.
 */
package com.tellevia.finecontrol.ui.rank.site;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.widget.CustomizeScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MonthFragment_ViewBinding implements Unbinder {
  private MonthFragment target;

  /**
   * Kept so unbind can remove the time view's click listener after the fragment's own field has
   * been cleared.
   */
  private View tvMinuteTimeView;

  /**
   * Kept so unbind can remove the switch view's click listener after the fragment's own field has
   * been cleared.
   */
  private View tvSwitchView;

  public MonthFragment_ViewBinding(final MonthFragment target, View source) {
    this.target = target;

    // The four site radio buttons are bound one by one to typed fields.
    target.radioState = Utils.findRequiredViewAsType(source, R.id.radio_state, "field 'radioState'", RadioButton.class);
    target.radioProvince = Utils.findRequiredViewAsType(source, R.id.radio_province, "field 'radioProvince'", RadioButton.class);
    target.radioCountry = Utils.findRequiredViewAsType(source, R.id.radio_country, "field 'radioCountry'", RadioButton.class);
    target.radioCompany = Utils.findRequiredViewAsType(source, R.id.radio_company, "field 'radioCompany'", RadioButton.class);
    // Both clickable views call the same onViewClicked and pass the clicked view, so that method
    // must tell them apart by the view it is given.
    View view = Utils.findRequiredView(source, R.id.tv_minute_time, "field 'tvMinuteTime' and method 'onViewClicked'");
    target.tvMinuteTime = Utils.castView(view, R.id.tv_minute_time, "field 'tvMinuteTime'", TextView.class);
    tvMinuteTimeView = view;
    // Debouncing drops rapid repeat clicks, so one tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headRecyclerView = Utils.findRequiredViewAsType(source, R.id.headRecyclerView, "field 'headRecyclerView'", RecyclerView.class);
    target.headScrollView = Utils.findRequiredViewAsType(source, R.id.headScrollView, "field 'headScrollView'", CustomizeScrollView.class);
    target.recyclerBottom = Utils.findRequiredViewAsType(source, R.id.recycler_bottom, "field 'recyclerBottom'", RecyclerView.class);
    // The local view variable is reused for the second clickable view; tvSwitchView keeps its own
    // reference for unbind.
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onViewClicked'");
    target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    tvSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Three radio groups are bound here, each followed by its own radio buttons, along with the
    // frame and the two layout containers.
    target.radioGroupSite = Utils.findRequiredViewAsType(source, R.id.radio_group_site, "field 'radioGroupSite'", RadioGroup.class);
    target.radioSxProvince = Utils.findRequiredViewAsType(source, R.id.radio_sx_province, "field 'radioSxProvince'", RadioButton.class);
    target.radioOneSixEight = Utils.findRequiredViewAsType(source, R.id.radio_one_six_eight, "field 'radioOneSixEight'", RadioButton.class);
    target.radioFenWei = Utils.findRequiredViewAsType(source, R.id.radio_fen_wei, "field 'radioFenWei'", RadioButton.class);
    target.radioThreeThreeSeven = Utils.findRequiredViewAsType(source, R.id.radio_three_three_seven, "field 'radioThreeThreeSeven'", RadioButton.class);
    target.radioJjj = Utils.findRequiredViewAsType(source, R.id.radio_jjj, "field 'radioJjj'", RadioButton.class);
    target.radioTwoSix = Utils.findRequiredViewAsType(source, R.id.radio_two_six, "field 'radioTwoSix'", RadioButton.class);
    target.radioGroupCity = Utils.findRequiredViewAsType(source, R.id.radio_group_city, "field 'radioGroupCity'", RadioGroup.class);
    target.radioThisCity = Utils.findRequiredViewAsType(source, R.id.radio_this_city, "field 'radioThisCity'", RadioButton.class);
    target.radioAllProvince = Utils.findRequiredViewAsType(source, R.id.radio_all_province, "field 'radioAllProvince'", RadioButton.class);
    target.radioOneThirty = Utils.findRequiredViewAsType(source, R.id.radio_one_thirty, "field 'radioOneThirty'", RadioButton.class);
    target.radioGroupCountry = Utils.findRequiredViewAsType(source, R.id.radio_group_country, "field 'radioGroupCountry'", RadioGroup.class);
    target.frameRadio = Utils.findRequiredViewAsType(source, R.id.frame_radio, "field 'frameRadio'", FrameLayout.class);
    target.layoutOne = Utils.findRequiredViewAsType(source, R.id.layout_one, "field 'layoutOne'", ConstraintLayout.class);
    target.layoutTwo = Utils.findRequiredViewAsType(source, R.id.layout_two, "field 'layoutTwo'", LinearLayout.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MonthFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set back to null here, in the same order, so the
    // fragment holds no views after unbind.
    target.radioState = null;
    target.radioProvince = null;
    target.radioCountry = null;
    target.radioCompany = null;
    target.tvMinuteTime = null;
    target.headRecyclerView = null;
    target.headScrollView = null;
    target.recyclerBottom = null;
    target.tvSwitch = null;
    target.radioGroupSite = null;
    target.radioSxProvince = null;
    target.radioOneSixEight = null;
    target.radioFenWei = null;
    target.radioThreeThreeSeven = null;
    target.radioJjj = null;
    target.radioTwoSix = null;
    target.radioGroupCity = null;
    target.radioThisCity = null;
    target.radioAllProvince = null;
    target.radioOneThirty = null;
    target.radioGroupCountry = null;
    target.frameRadio = null;
    target.layoutOne = null;
    target.layoutTwo = null;
    target.smart = null;

    // Both listeners hold a reference to the fragment, so they are removed before the stored views
    // are dropped.
    tvMinuteTimeView.setOnClickListener(null);
    tvMinuteTimeView = null;
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
  }
}
