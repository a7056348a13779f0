/*
 * Shows a static explanation of AQI levels: the JSON file aqi_info.json is read through
 * LocalJsonResolutionUtils, parsed with Gson into AqiInfoBean, and its data entries are shown as
 * rows in a vertical RecyclerView. No network request is made.
 */
package com.tellevia.finecontrol.ui.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.adapter.AqiInfoAdapter;
import com.tellevia.finecontrol.base.BaseActivity;
import com.tellevia.finecontrol.bean.AqiInfoBean;
import com.tellevia.finecontrol.utils.LocalJsonResolutionUtils;

import java.util.List;

public class AqiInfoActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_second_title)
    ImageView tvSecondTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqi_info);
        ButterKnife.bind(this);

        ImmersionBar.setTitleBar(this, toolbar);

        toolbarTitle.setText("AQI说明");

        // The text is loaded and parsed on the main thread during onCreate, so the list is filled
        // before the first frame.
        String json = LocalJsonResolutionUtils.getJson(getContext(), "aqi_info.json");
        AqiInfoBean aqiInfoBean = GsonUtils.fromJson(json, AqiInfoBean.class);
        // Each DataEntity becomes one row of item_aqi_info in the order of the JSON array.
        List<AqiInfoBean.DataEntity> data = aqiInfoBean.getData();
        AqiInfoAdapter adapter = new AqiInfoAdapter(R.layout.item_aqi_info, data);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
    }

    @Override
    protected void setUpContentView() {

    }

    @Override
    protected void setUpData() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
