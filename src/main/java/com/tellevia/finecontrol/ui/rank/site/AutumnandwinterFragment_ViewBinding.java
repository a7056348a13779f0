/*
 * Binds an AutumnandwinterFragment's fields to views under a root view it is given, and sends
 * clicks on the minute-time and switch texts to the fragment's onViewClicked. Most of the bound
 * views are radio buttons in three radio groups: radioGroupSite, radioGroupCity and
 * radioGroupCountry. The rest are the scroll and list views, two layouts, a frame and a refresh
 * layout. No listener is attached to any radio control. unbind nulls every field and removes both
 * click listeners, and it throws if the bindings were already cleared.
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

public class AutumnandwinterFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. unbind sets this to null so a repeated unbind is detected.
     */
    private AutumnandwinterFragment target;

    /**
     * Both views carry listeners that capture the fragment, so unbind keeps these references in
     * order to detach them.
     */
    private View view7f09030e;
    private View view7f09032f;

    /**
     * There is no constructor that finds a root on its own, so the caller must pass the fragment's
     * inflated layout root. Every lookup is required, so a root missing any listed ID makes this
     * constructor throw.
     */
    public AutumnandwinterFragment_ViewBinding(final AutumnandwinterFragment target, View source) {
        this.target = target;

        View view;
        // radioState, radioCountry and radioCompany are bound here as well as in the activity
        // bindings, but this lookup only searches the source view given to this fragment.
        target.radioState = Utils.findRequiredViewAsType(source, R.id.radio_state, "field 'radioState'", RadioButton.class);
        target.radioProvince = Utils.findRequiredViewAsType(source, R.id.radio_province, "field 'radioProvince'", RadioButton.class);
        target.radioCountry = Utils.findRequiredViewAsType(source, R.id.radio_country, "field 'radioCountry'", RadioButton.class);
        target.radioCompany = Utils.findRequiredViewAsType(source, R.id.radio_company, "field 'radioCompany'", RadioButton.class);
        // The description names onViewClicked, the one handler shared by both clickable texts. It
        // appears in the error if tv_minute_time can't be found.
        view = Utils.findRequiredView(source, R.id.tv_minute_time, "field 'tvMinuteTime' and method 'onViewClicked'");
        target.tvMinuteTime = Utils.castView(view, R.id.tv_minute_time, "field 'tvMinuteTime'", TextView.class);
        view7f09030e = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a double tap on the minute text calls onViewClicked once.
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
        view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onViewClicked'");
        target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
        view7f09032f = view;
        // Goes to the same onViewClicked as the minute text, so that method must tell the two
        // views apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Three radio groups are bound: site, city and country. Each holds some of the radio
        // buttons bound around it, and each group and button is its own required ID.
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
        // smart is looked up last, so it is assigned only if every earlier lookup succeeded.
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Clearing target first means a second call throws right away instead of reaching into a
        // fragment that was already released.
        AutumnandwinterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block every bound field of the fragment is null, so fragment code that runs
        // after unbind must not use them.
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

        // Only these two views had listeners set. Removing them drops the last references from the
        // views back to the fragment.
        view7f09030e.setOnClickListener(null);
        view7f09030e = null;
        view7f09032f.setOnClickListener(null);
        view7f09032f = null;
    }
}
