/*
 * Loads no data; initView only attaches click listeners, each of which starts one activity with no
 * extras.
 */
package com.tellevia.finecontrol.ui.me;

import android.content.Intent;

import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.base.BaseFragment;
import com.tellevia.finecontrol.ui.me.activity.AqiInfoActivity;
import com.tellevia.finecontrol.ui.me.activity.ChangePwdActivity;
import com.tellevia.finecontrol.ui.me.activity.FeedbackActivity;

/**
 * The more tab: entries for changing the password, sending feedback and the AQI explanation.
 */
public class MeFragment extends BaseFragment {

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayoutRes() {
        // The layout in which initView looks up the three entries.
        return R.layout.fragment_me;
    }

    @Override
    protected void initView() {
        // These ids must exist in fragment_me; otherwise findViewById returns null and setting the
        // listener throws.
        mRootView.findViewById(R.id.tv_change_pwd).setOnClickListener(view ->
                startActivity(new Intent(getActivity(), ChangePwdActivity.class)));
        mRootView.findViewById(R.id.tv_feedback).setOnClickListener(view ->
                startActivity(new Intent(getActivity(), FeedbackActivity.class)));
        mRootView.findViewById(R.id.tv_aqi_info).setOnClickListener(view ->
                startActivity(new Intent(getActivity(), AqiInfoActivity.class)));
    }
}
