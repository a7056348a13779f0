/*
 * Shows a ranking screen whose title and tabs depend on the "type" string from the launching
 * intent. onCreate reads that value, picks a title, then builds a list of period fragments and a
 * matching list of tab labels. Both lists go to one MainIndexAdapter behind the ViewPager, and the
 * TabLayout takes its tabs from that pager. Tab selection swaps in a bold white custom label and
 * deselection removes it. The header icon opens ContrastActivity with the same type.
 */
package com.tellevia.finecontrol.ui.rank;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.adapter.MainIndexAdapter;
import com.tellevia.finecontrol.base.BaseActivity;
import com.tellevia.finecontrol.ui.rank.contrast.ContrastActivity;
import com.tellevia.finecontrol.ui.rank.site.AutumnandwinterFragment;
import com.tellevia.finecontrol.ui.rank.site.DayFragment;
import com.tellevia.finecontrol.ui.rank.site.HourFragment;
import com.tellevia.finecontrol.ui.rank.site.MinuteFragment;
import com.tellevia.finecontrol.ui.rank.site.MonthFragment;
import com.tellevia.finecontrol.ui.rank.site.QuarterFragment;
import com.tellevia.finecontrol.ui.rank.site.YearFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RankDetailActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    private List<String > mDataList = new ArrayList<>();
    /**
     * Tab labels for every type except "10"; their order must match the six fragments added in
     * onCreate, because the adapter pairs fragments and labels by position.
     */
    private static String[] CHANNEL = {"小时", "日", "月", "季", "年", "秋冬防"};
    /**
     * Used only for type "10": CHANNEL with one extra leading label for the MinuteFragment, which
     * is added first for that type.
     */
    private static String[] CHANNELS = {"分钟","小时", "日", "月", "季", "年", "秋冬防"};
    @BindView(R.id.tab_top)
    TabLayout tabTop;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_second_title)
    ImageView tvSecondTitle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv)
    ImageView iv;
    /**
     * Created fresh in each onCreate and handed to the adapter; its order decides which page sits
     * under which tab.
     */
    private List<Fragment> mFragmentList;
    /**
     * Raw "type" extra; it picks the title, the tab set and the fragment arguments, and is passed
     * on to ContrastActivity.
     */
    private String type;

    @Override
    protected void setUpContentView() {

    }



    @Override
    protected void setUpData() {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_detail);
        ButterKnife.bind(this);
        tvSecondTitle.setImageResource(R.mipmap.rank_vs);
        ImmersionBar.setTitleBar(this, toolbar);

        // The launching intent must carry extras with a "type" string; if the value is null, the
        // switch below throws NullPointerException.
        type = getIntent().getExtras().getString("type");

        // A value not listed here leaves toolbarTitle as the layout sets it, while the tabs are
        // still built.
        switch (type){
            case "1":
                toolbarTitle.setText("全省排名");
                break;
            case "7":
                toolbarTitle.setText("城市排名");
                break;
            case "8":
                toolbarTitle.setText("区县排名");
                break;
            case "10":
                toolbarTitle.setText("站点排名");
                break;
            case "13":
                toolbarTitle.setText("乡镇排名");
                break;
        }

        mFragmentList = new ArrayList<>();
        // For "10" the minute page goes in before the shared pages, giving 7 fragments for 7
        // labels; any other type gives 6 and 6.
        if (type.equals("10")) {
            mDataList.addAll(Arrays.asList(CHANNELS));
            MinuteFragment minuteFragment = MinuteFragment.newInstance("minute", type);
            mFragmentList.add(minuteFragment);
        }else {
            mDataList.addAll(Arrays.asList(CHANNEL));
        }
        HourFragment hourFragment =HourFragment.newInstance("hour", type);
        DayFragment dayFragment = DayFragment.newInstance("day", type);
        MonthFragment monthFragment = MonthFragment.newInstance("month", type);
        QuarterFragment quarterFragment = QuarterFragment.newInstance("scope", type);
        YearFragment yearFragment = YearFragment.newInstance("year", type);
        AutumnandwinterFragment autumnandwinter = AutumnandwinterFragment.newInstance("scope",type);

        mFragmentList.add(hourFragment);
        mFragmentList.add(dayFragment);
        mFragmentList.add(monthFragment);
        mFragmentList.add(quarterFragment);
        mFragmentList.add(yearFragment);
        mFragmentList.add(autumnandwinter);
        // The adapter receives the fragment list and the label list together, so their sizes and
        // orders must stay in step.
        MainIndexAdapter fragmentAdapter = new MainIndexAdapter(getSupportFragmentManager(), mFragmentList, mDataList);
        viewPager.setAdapter(fragmentAdapter);
        // A limit of 7 is at least the page count minus one in both cases, so every page stays
        // alive once created and is not rebuilt when the user swipes.
        viewPager.setOffscreenPageLimit(7);
        // setupWithViewPager creates the tabs from the adapter, so the listener added next only
        // sees selections made afterwards.
        tabTop.setupWithViewPager(viewPager);
        tabTop.addOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TextView textView = new TextView(getActivity());
        // With COMPLEX_UNIT_PX, applyDimension returns its input unchanged, so 16 passes through
        // and setTextSize applies it as 16sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));
        textView.setGravity(Gravity.CENTER);
        TextPaint paint = textView.getPaint();
        paint.setFakeBoldText(true);
        textView.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
        textView.setText(tab.getText());
        // The custom view replaces the tab's default label view until onTabUnselected clears it.
        tab.setCustomView(textView);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Setting null brings back the tab's default label, so only the selected tab shows the
        // bold white text.
        tab.setCustomView(null);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @OnClick({R.id.iv_back, R.id.tv_second_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_second_title:
                // The comparison screen receives the same type this screen was opened with.
                Intent intent = new Intent(this, ContrastActivity.class);
                intent.putExtra("type",type);
                startActivity(intent);
                break;
        }
    }
}
