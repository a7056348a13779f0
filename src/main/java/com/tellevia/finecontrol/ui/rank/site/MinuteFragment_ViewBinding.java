/*
 * Connects MinuteFragment's annotated fields to views found by id in the inflated layout, and
 * sends clicks on the time text to onViewClicked. unbind reverses this and may be called only
 * once.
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

public class MinuteFragment_ViewBinding implements Unbinder {
  private MinuteFragment target;

  private View tvMinuteTimeView;

  public MinuteFragment_ViewBinding(final MinuteFragment target, View source) {
    this.target = target;

    target.radioMinute = Utils.findRequiredViewAsType(source, R.id.radio_minute, "field 'radioMinute'", RadioGroup.class);
    // The time view is looked up once, stored in the field, and kept in tvMinuteTimeView so unbind
    // can remove its click listener after the fragment's field is cleared.
    View view = Utils.findRequiredView(source, R.id.tv_minute_time, "field 'tvMinuteTime' and method 'onViewClicked'");
    target.tvMinuteTime = Utils.castView(view, R.id.tv_minute_time, "field 'tvMinuteTime'", TextView.class);
    tvMinuteTimeView = view;
    // Debouncing drops rapid repeat clicks, so one tap opens only one time picker.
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
  }

  @Override
  public void unbind() {
    MinuteFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioMinute = null;
    target.tvMinuteTime = null;
    target.headRecyclerView = null;
    target.headScrollView = null;
    target.recyclerBottom = null;
    target.smart = null;

    // The click listener holds a reference to the fragment, so it is removed along with the
    // fields.
    tvMinuteTimeView.setOnClickListener(null);
    tvMinuteTimeView = null;
  }
}
