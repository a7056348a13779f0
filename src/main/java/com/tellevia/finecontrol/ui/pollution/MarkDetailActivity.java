/*
 * Shows one pollution source's details, loaded by the id passed in the intent. onCreate binds the
 * views and shows a stored distance, then starts the detail request. The success callback stores
 * the record in dataBean and fills the text fields. It also joins the cycle entries into a summary
 * and loads up to four image URLs into a four-column grid. The edit icon starts hidden and becomes
 * visible only when the record's creator id matches the user id saved in preferences. Tapping the
 * icon passes dataBean to EditPollutionActivity.
 */
package com.tellevia.finecontrol.ui.pollution;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.adapter.PicAdapter;
import com.tellevia.finecontrol.base.BaseActivity;
import com.tellevia.finecontrol.bean.PollutionSourceBean;
import com.tellevia.finecontrol.constant.Constant;
import com.tellevia.finecontrol.network.config.Transformer;
import com.tellevia.finecontrol.network.http.RetrofitUtils;
import com.tellevia.finecontrol.network.observer.DataObserver;
import com.tellevia.finecontrol.widget.LoadingDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class MarkDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Bound as an ImageView despite its id; it serves as the edit button, is hidden in onCreate
     * and is made visible only in onSuccess.
     */
    @BindView(R.id.tv_second_title)
    ImageView tvSecondTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_pollutant_name)
    TextView tvPollutantName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Made visible and filled only when the loaded record contains a cycle entry of type "5";
     * otherwise it keeps its layout visibility.
     */
    @BindView(R.id.tv_custom_time)
    TextView tvCustomTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_pollution_type)
    TextView tvPollutionType;
    @BindView(R.id.tv_cycle_type)
    TextView tvCycleType;
    @BindView(R.id.tv_season)
    TextView tvSeason;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.recycler_pic)
    RecyclerView recyclerPic;

    private Dialog dialog;
    /**
     * Null until the detail request succeeds; the edit click returns early while it is null, so
     * the editor never opens without a loaded record.
     */
    private PollutionSourceBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mark_detail);
        ButterKnife.bind(this);
        // 设置 titleBar
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("污染源");
        tvSecondTitle.setVisibility(View.GONE);
        // The edit icon is assigned while still hidden so it is ready when onSuccess reveals it
        // for the record's creator.
        tvSecondTitle.setImageResource(R.mipmap.pollution_icon_edit);
        dialog = new LoadingDialog(this);

        // 获取保存的距离
        SPUtils distance = SPUtils.getInstance("distance");
        // Treated as metres: above 1000 it is divided by 1000 and labelled km, so 1500 shows
        // "相距1.5km" while 800 shows "相距800.0m", because float concatenation keeps the decimal
        // part.
        float res = distance.getFloat("dis");
        String resultStr;
        if (res > 1000) {
            resultStr = (res / 1000) + "km";
            tvDistance.setText("相距" + resultStr);
        } else {
            resultStr = res + "m";
            tvDistance.setText("相距" + resultStr);
        }

        // This id extra selects which record getData requests.
        String id = getIntent().getStringExtra("id");

        getData(id);
    }

    @Override
    protected void setUpContentView() {

    }

    @Override
    protected void setUpData() {

    }

    /**
     * The back icon goes back; the edit icon opens EditPollutionActivity with the loaded record as
     * the "data" extra, which requires PollutionSourceBean to be Serializable or Parcelable for
     * putExtra to accept it.
     */
    @OnClick({R.id.iv_back, R.id.tv_second_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_second_title:
                if (dataBean == null) return;
                Intent intent = new Intent(this, EditPollutionActivity.class);
                intent.putExtra("data", dataBean);
                startActivity(intent);
                break;
        }
    }

    /**
     * The request runs through Transformer.switchSchedulers with the loading dialog, and
     * AutoDispose ties the subscription to this activity's lifecycle so the callbacks stop once it
     * is destroyed.
     */
    private void getData(String id) {
        RetrofitUtils.getInstance().getApiService()
                .getPollutionDetail(id)
                .compose(Transformer.switchSchedulers(dialog))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<PollutionSourceBean>() {
                    // On failure nothing is rendered, dataBean stays null and the edit icon stays
                    // hidden.
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(PollutionSourceBean result) {
                        dataBean = result;
                        String createUserId = result.getCreateUserId();
                        // Compares against the logged-in user id kept under Constant.USER_ID in
                        // the default preferences; a null createUserId leaves the icon hidden.
                        String userId = SPUtils.getInstance().getString(Constant.USER_ID);
                        if (createUserId != null && createUserId.equals(userId)) {
                            // 只有自己提交的数据才显示编辑按钮
                            tvSecondTitle.setVisibility(View.VISIBLE);
                        }
                        String name = result.getName();
                        tvPollutantName.setText(name);
                        String address = result.getAddress();
                        tvAddress.setText(address);
                        String createDate = result.getCreateDate();
                        tvTime.setText(createDate);
                        String createUserName = result.getCreateUserName();
                        tvName.setText(createUserName);
                        String polluteSourceTypeDicName = result.getPolluteSourceTypeDicName();
                        tvPollutionType.setText(polluteSourceTypeDicName);
                        String isCycle = result.getIsCycle();
                        // Any isCycle value ending in "1" shows 是, every other value shows 否.
                        tvCycleType.setText(isCycle.endsWith("1") ? "是" : "否");
                        List<String> selectCycle = new ArrayList<>();
                        StringBuilder selectedCycleDic = new StringBuilder();
                        List<PollutionSourceBean.CycleEntityListEntity> cycleList = result.getCycleEntityList();
                        for (PollutionSourceBean.CycleEntityListEntity itemCycle : cycleList) {
                            String cycleTypeName = itemCycle.getCycleTypeName();
                            String cycleType = itemCycle.getCycleType();
                            // Type "5" is the custom period: its start and end strings are parsed
                            // with TimeUtils' default pattern and reformatted to yyyy-MM-dd, shown
                            // as "name  |  start - end"; if several such entries exist, the last
                            // one is shown.
                            if (cycleType.equals("5")) {
                                // 当是自定义时间时
                                String cycleStartTime = itemCycle.getCycleStartTime();
                                String cycleEndTime = itemCycle.getCycleEndTime();
                                String showTxt = cycleTypeName + "  |  " + TimeUtils.date2String(TimeUtils.string2Date(cycleStartTime), "yyyy-MM-dd")
                                        + " - " + TimeUtils.date2String(TimeUtils.string2Date(cycleEndTime), "yyyy-MM-dd");
                                tvCustomTime.setVisibility(View.VISIBLE);
                                tvCustomTime.setText(showTxt);
                            } else {
                                selectCycle.add(cycleTypeName);
                                // Other cycle names are joined with a trailing "、" after each,
                                // e.g. two entries A and B give "A、B、".
                                selectedCycleDic.append(cycleTypeName);
                                selectedCycleDic.append("、");
                            }
                        }
                        String str = selectedCycleDic.toString();
                        // Drops the final separator, turning "A、B、" into "A、B"; when every entry
                        // was custom, str is empty and tvSeason keeps its layout text.
                        if (str.endsWith("、")) {
                            str = (String) str.subSequence(0, str.length() - 1);
                            tvSeason.setText(str);
                        }
                        String remarks = result.getRemarks();
                        tvDesc.setText(remarks);
                        // 图片
                        List<PollutionSourceBean.FileEntityListEntity> fileEntityList = result.getFileEntityList();
                        List<String> picList = new ArrayList<>();
                        // Only indices 0 to 3 are kept, so a record with six files yields four
                        // URLs, each taken from the long URL field.
                        for (int i = 0; i < fileEntityList.size(); i++) {
                            // 最多四张图
                            if (i < 4) {
                                String fileUrlShort = fileEntityList.get(i).getFileUrlLong();
                                picList.add(fileUrlShort);
                            }
                        }
                        // Four columns match the four-image cap, so the pictures fit on a single
                        // row.
                        recyclerPic.setLayoutManager(new GridLayoutManager(getContext(), 4));
                        PicAdapter picAdapter = new PicAdapter(R.layout.item_pic, picList);
                        recyclerPic.setAdapter(picAdapter);

                    }
                });
    }

}
