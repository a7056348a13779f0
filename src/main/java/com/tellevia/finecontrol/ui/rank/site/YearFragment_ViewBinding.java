/*
 * Does the same binding work for a YearFragment, against the same set of layout ids. The
 * constructor resolves each id in source, checks its class and writes the view into a fragment
 * field, and it routes clicks on two text views to onViewClicked. unbind clears every field the
 * constructor set, then removes the two listeners, and it throws if it is called a second time.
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

public class YearFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets this to null, and a null value here marks the binding as
   * already released.
   */
  private YearFragment target;

  /**
   * Separate reference to the clickable view, held so its listener can be cleared in unbind.
   */
  private View tvMinuteTimeView;

  private View tvSwitchView;

  /**
   * Every id used below must exist in source with a matching view class. Otherwise the lookup
   * throws with the quoted field text, and the fields assigned before the failure remain set.
   */
  public YearFragment_ViewBinding(final YearFragment target, View source) {
    this.target = target;

    target.radioState = Utils.findRequiredViewAsType(source, R.id.radio_state, "field 'radioState'", RadioButton.class);
    target.radioProvince = Utils.findRequiredViewAsType(source, R.id.radio_province, "field 'radioProvince'", RadioButton.class);
    target.radioCountry = Utils.findRequiredViewAsType(source, R.id.radio_country, "field 'radioCountry'", RadioButton.class);
    target.radioCompany = Utils.findRequiredViewAsType(source, R.id.radio_company, "field 'radioCompany'", RadioButton.class);
    // An untyped lookup comes first because this view is needed both as a TextView field and as a
    // click target.
    View view = Utils.findRequiredView(source, R.id.tv_minute_time, "field 'tvMinuteTime' and method 'onViewClicked'");
    target.tvMinuteTime = Utils.castView(view, R.id.tv_minute_time, "field 'tvMinuteTime'", TextView.class);
    tvMinuteTimeView = view;
    // Clicks are debounced: after one click reaches onViewClicked, later clicks on any debounced
    // view are ignored until a posted re-enable step runs on the main thread.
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
    // Reuses the local view variable for the second clickable view; tvSwitchView holds its own
    // copy for unbind.
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onViewClicked'");
    target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    tvSwitchView = view;
    // This shares onViewClicked with the other clickable view, so the handler depends on the View
    // argument to tell which one was clicked.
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
    // The local copy keeps the fragment available for the nulling below after the field is
    // cleared.
    YearFragment target = this.target;
    // Guards against a double unbind by throwing IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment holds no views from this layout, and any use of these
    // fields afterwards sees null.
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

    // Removing the listeners matters because each one captures the fragment, and the views would
    // otherwise keep it reachable.
    tvMinuteTimeView.setOnClickListener(null);
    tvMinuteTimeView = null;
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
  }
}
