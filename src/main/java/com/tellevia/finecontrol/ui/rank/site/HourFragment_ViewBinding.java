/*
 * Connects HourFragment's annotated fields to views in its inflated layout and routes clicks on
 * the time label to onViewClicked. The constructor does the lookups, and unbind undoes them and
 * may run only once.
 */
package com.tellevia.finecontrol.ui.rank.site;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.widget.CustomizeScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HourFragment_ViewBinding implements Unbinder {
  private HourFragment target;

  /**
   * Kept separately so unbind can remove the click listener even though the fragment's own field
   * is nulled first.
   */
  private View tvMinuteTimeView;

  /**
   * Each Utils lookup throws if the id is missing or the view has the wrong type, naming the
   * quoted field in the message.
   */
  public HourFragment_ViewBinding(final HourFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_minute_time, "field 'tvMinuteTime' and method 'onViewClicked'");
    target.tvMinuteTime = Utils.castView(view, R.id.tv_minute_time, "field 'tvMinuteTime'", TextView.class);
    tvMinuteTimeView = view;
    // The debouncing listener ignores clicks that follow too soon after a handled one, so a fast
    // double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.headRecyclerView = Utils.findRequiredViewAsType(source, R.id.headRecyclerView, "field 'headRecyclerView'", RecyclerView.class);
    target.headScrollView = Utils.findRequiredViewAsType(source, R.id.headScrollView, "field 'headScrollView'", CustomizeScrollView.class);
    target.recyclerBottom = Utils.findRequiredViewAsType(source, R.id.recycler_bottom, "field 'recyclerBottom'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.radioGroupSite = Utils.findRequiredViewAsType(source, R.id.radio_group_site, "field 'radioGroupSite'", RadioGroup.class);
    target.radioGroupCity = Utils.findRequiredViewAsType(source, R.id.radio_group_city, "field 'radioGroupCity'", RadioGroup.class);
    target.radioGroupCountry = Utils.findRequiredViewAsType(source, R.id.radio_group_country, "field 'radioGroupCountry'", RadioGroup.class);
  }

  /**
   * Clearing target first makes a second call throw. Afterwards the fragment's view fields are
   * null, which is why HourFragment.scrollTo checks headScrollView.
   */
  @Override
  public void unbind() {
    HourFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMinuteTime = null;
    target.headRecyclerView = null;
    target.headScrollView = null;
    target.recyclerBottom = null;
    target.smart = null;
    target.radioGroupSite = null;
    target.radioGroupCity = null;
    target.radioGroupCountry = null;

    tvMinuteTimeView.setOnClickListener(null);
    tvMinuteTimeView = null;
  }
}
