/*
 * Connects a QuarterFragment to the views of its inflated layout and later disconnects it. The
 * constructor looks up each view by resource id inside source, checks its class and stores it in a
 * field of the fragment. Two text views also get click listeners that forward to the fragment's
 * onViewClicked. unbind reverses all of this by clearing the fields and detaching those listeners;
 * it must come after the constructor and may run only once per binding.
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

public class QuarterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * call is detected.
   */
  private QuarterFragment target;

  /**
   * Kept only so unbind can still reach this view and remove its click listener after the
   * fragment's own field has been cleared.
   */
  private View tvMinuteTimeView;

  private View tvSwitchView;

  /**
   * source must contain every id looked up here with the expected view class. If an id is missing
   * or a view has another class, the lookup throws, using the quoted field text in its message,
   * and the fields assigned before that point stay set.
   */
  public QuarterFragment_ViewBinding(final QuarterFragment target, View source) {
    this.target = target;

    target.radioState = Utils.findRequiredViewAsType(source, R.id.radio_state, "field 'radioState'", RadioButton.class);
    target.radioProvince = Utils.findRequiredViewAsType(source, R.id.radio_province, "field 'radioProvince'", RadioButton.class);
    target.radioCountry = Utils.findRequiredViewAsType(source, R.id.radio_country, "field 'radioCountry'", RadioButton.class);
    target.radioCompany = Utils.findRequiredViewAsType(source, R.id.radio_company, "field 'radioCompany'", RadioButton.class);
    // Looked up without a type check first because the same view feeds both the field and the
    // click handler; castView then checks that it is a TextView.
    View view = Utils.findRequiredView(source, R.id.tv_minute_time, "field 'tvMinuteTime' and method 'onViewClicked'");
    target.tvMinuteTime = Utils.castView(view, R.id.tv_minute_time, "field 'tvMinuteTime'", TextView.class);
    tvMinuteTimeView = view;
    // The debouncing listener ignores further clicks on any debounced view until a re-enable step
    // posted to the main thread has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutOne = Utils.findRequiredViewAsType(source, R.id.layout_one, "field 'layoutOne'", ConstraintLayout.class);
    target.headRecyclerView = Utils.findRequiredViewAsType(source, R.id.headRecyclerView, "field 'headRecyclerView'", RecyclerView.class);
    target.headScrollView = Utils.findRequiredViewAsType(source, R.id.headScrollView, "field 'headScrollView'", CustomizeScrollView.class);
    target.layoutTwo = Utils.findRequiredViewAsType(source, R.id.layout_two, "field 'layoutTwo'", LinearLayout.class);
    target.recyclerBottom = Utils.findRequiredViewAsType(source, R.id.recycler_bottom, "field 'recyclerBottom'", RecyclerView.class);
    // The local view variable is reused for the second clickable view, while tvSwitchView keeps a
    // separate reference for unbind.
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onViewClicked'");
    target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    tvSwitchView = view;
    // Both clickable views call the same onViewClicked, so the fragment has to tell them apart by
    // the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below still has the
    // fragment to work on.
    QuarterFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's references into the view tree, so any fragment code
    // that uses these fields after unbind gets null.
    target.radioState = null;
    target.radioProvince = null;
    target.radioCountry = null;
    target.radioCompany = null;
    target.tvMinuteTime = null;
    target.layoutOne = null;
    target.headRecyclerView = null;
    target.headScrollView = null;
    target.layoutTwo = null;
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
    target.smart = null;

    // The anonymous listeners capture the fragment, so removing them stops these two views from
    // keeping it reachable.
    tvMinuteTimeView.setOnClickListener(null);
    tvMinuteTimeView = null;
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
  }
}
