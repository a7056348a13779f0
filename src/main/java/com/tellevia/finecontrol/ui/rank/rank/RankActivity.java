/*
 * Shows a ranking table of monitoring stations for one region type, loads it from the ranking
 * service, and redraws it whenever the time scale, date, sort column or comparison mode changes.
 * Each tab sets flag (minute, hour, day, month, year, or scope for quarter and autumn-winter
 * season) and calls one of three loaders. The single-time loader fills a seven-column StockAdapter
 * list. The month/year loader and the date-range loader fill a sixteen-column RateListAdapter
 * list. Every loader stores its response in rankBeanData, and the init* builders sort that list,
 * pin the current district first and pass ItemDetailBean rows to the active adapter. Header
 * clicks, the comparison switch and the search box all reuse rankBeanData without fetching again,
 * while scroll listeners keep the header and every row at the same horizontal offset.
 */
package com.tellevia.finecontrol.ui.rank.rank;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.loper7.date_time_picker.dialog.CardDatePickerDialog;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.adapter.RateListAdapter;
import com.tellevia.finecontrol.adapter.SearchAdapter;
import com.tellevia.finecontrol.adapter.StockAdapter;
import com.tellevia.finecontrol.adapter.TabAdapter;
import com.tellevia.finecontrol.base.BaseActivity;
import com.tellevia.finecontrol.bean.ItemBean;
import com.tellevia.finecontrol.bean.ItemDetailBean;
import com.tellevia.finecontrol.bean.RankBean;
import com.tellevia.finecontrol.bean.SearchBean;
import com.tellevia.finecontrol.bean.TopTitleBean;
import com.tellevia.finecontrol.constant.Constant;
import com.tellevia.finecontrol.network.config.Transformer;
import com.tellevia.finecontrol.network.http.RetrofitUtils;
import com.tellevia.finecontrol.network.observer.DataObserver;
import com.tellevia.finecontrol.ui.rank.contrast.ContrastActivity;
import com.tellevia.finecontrol.utils.AqiHourLevelUtils;
import com.tellevia.finecontrol.utils.DateUtils;
import com.tellevia.finecontrol.utils.LocalJsonResolutionUtils;
import com.tellevia.finecontrol.utils.LocalUtils;
import com.tellevia.finecontrol.utils.SortRankUtils;
import com.tellevia.finecontrol.widget.CustomDecoration;
import com.tellevia.finecontrol.widget.CustomizeScrollView;
import com.tellevia.finecontrol.widget.EmptyView;
import com.tellevia.finecontrol.widget.LoadingDialog;
import com.tellevia.finecontrol.widget.QuarterDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @Description 综合排名
 */
public class RankActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, StockAdapter.OnTabScrollViewListener, RateListAdapter.OnTabListScrollViewListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.headRecyclerView)
    RecyclerView headRecyclerView;
    @BindView(R.id.headScrollView)
    CustomizeScrollView headScrollView;
    @BindView(R.id.recycler_bottom)
    RecyclerView recyclerBottom;
    @BindView(R.id.tab_top)
    TabLayout tabTop;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.tv_minute_time)
    TextView tvMinuteTime;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.frame_radio)
    FrameLayout frameRadio;
    @BindView(R.id.tv_second_title)
    ImageView tvSecondTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_result)
    RecyclerView recyclerResult;
    @BindView(R.id.iv)
    ImageView iv;
    /**
     * Tab labels in display order. onTabSelected switches on these exact strings, so a label
     * changed here must also change in its case labels.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Full tab set including the minute scale, used only when type is "9".
     */
    private static String[] CHANNELS = new String[]{"分钟", "小时", "日", "月", "季", "年", "秋冬防"};
    /**
     * Tab set without the minute scale, used for every type other than "9".
     */
    private static String[] CHANNEL = new String[]{"小时", "日", "月", "季", "年", "秋冬防"};
    /**
     * Type codes for which the row named currentCity is pinned to the top of every list. The
     * builders check them through cityCodeList.
     */
    private static String[] CITYS = new String[]{"7", "16", "8"};
    /**
     * Comparison modes that tv_switch cycles through, in this order. onClick indexes it with
     * position, and the reset at index 3 depends on it holding exactly four entries.
     */
    private static String[] SWITCHS = new String[]{"同比率", "同比值", "环比率", "环比值"};
    /**
     * Fixed-size view of SWITCHS built in onCreate, so the comparison cycle can use List.get.
     */
    private List<String> channelsList;
    /**
     * Region type read from the launching Intent. It is sent with every request and compared as a
     * string against "7", "8", "9" and "16".
     */
    private String type;
    /**
     * Adapter for the seven-column single-time rows. A new one is made on each successful minute,
     * hour or day load, and the seven-column builder writes into it.
     */
    private StockAdapter mStockAdapter;
    /**
     * Adapter for the sixteen-column comparison rows. A new one is made on each month, year or
     * range load, and all four comparison builders write into it.
     */
    private RateListAdapter mStockListAdapter;
    private TabAdapter mTabAdapter;
    /**
     * The value is also the request's time-scale argument and the key that picks the refresh path,
     * the date picker and the header-click builder.
     */
    private String flag = "hour";//minute/hour/day/month/year，季度和秋冬防为scope
    /**
     * Time chosen in a picker, in the format of the current scale: "yyyy-MM-dd HH" for hour,
     * "yyyy-MM-dd" for day, "yyyy-MM-01" for month and "yyyy-01-01" for year. It is empty when
     * nothing is chosen, and every tab change clears it.
     */
    private String nowDay = "";
    /**
     * Header entries parsed from the JSON file that initTab last loaded. Loaders and the
     * comparison switch use entry 0 as the initial sort column.
     */
    private List<TopTitleBean> titleList;
    /**
     * Latest response list. onTabSelected sets it to null so header clicks are ignored until the
     * new load arrives. The switch button also ignores it when it is empty.
     */
    private List<RankBean.DataEntity> rankBeanData;
    /**
     * The header-click handler sets this and the builders read it. Tab changes, refresh, the
     * comparison switch and each single-time load reset it to descending.
     */
    private boolean isDown = true;//是否降序
    /**
     * Rows currently on screen, replaced by every builder. The search box matches names against it
     * and uses its indexes as scroll positions in recyclerBottom.
     */
    private List<ItemDetailBean> recyclerItemList = new ArrayList<>();
    /**
     * Rows kept out of sorting and appended after the sorted rows by every builder.
     */
    private List<RankBean.DataEntity> endList = new ArrayList<>();//不参与排序的列表
    private List<String> cityCodeList = Arrays.asList(CITYS);//地市code
    /**
     * Start of the date range for the scope requests. Quarter and autumn-winter modes share it,
     * and refresh reuses it, so a pull-to-refresh reloads the last chosen range.
     */
    private String startTime = "";
    /**
     * End of the scope range, in yyyy-MM-dd. The autumn-winter picker also opens on it.
     */
    private String endTime = "";
    /**
     * Station name to highlight and pin. It is set only for types "7", "8" and "16" and otherwise
     * stays empty.
     */
    private String currentCity = "";//当前区县
    /**
     * Year, as a string, that the autumn-winter range is computed from: the current year in
     * getNowTime, or the picked date's year in the season picker.
     */
    private String currentYear;//当前年份
    private long deadLine;//3-31日截止值
    private long deadLine2;//10-2日截止值
    /**
     * Index of the shown comparison mode in channelsList. It becomes -1 after the fourth mode so
     * the next increment wraps to 0.
     */
    private int position = 0;
    private Date yesterday;//昨天
    /**
     * Separates the two scope tabs: true for the autumn-winter season, false for quarter. It
     * decides which picker the time label opens.
     */
    private boolean isWinter = false;//是否为秋冬防
    /**
     * Current comparison mode label. Header clicks in month, year and scope modes use it to pick
     * the matching builder.
     */
    private String selectTab = "同比率";//选择的tab
    /**
     * Text last typed in the search box or picked from its results. Every builder also highlights
     * the row whose name equals it, so the highlight survives resorting.
     */
    private String enterValue = "";//输入的值
    /**
     * Loading dialog passed to each request's scheduler transform.
     */
    private LoadingDialog dialog;
    private String quarterYear = "";
    private int quarterPositon = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, toolbar);
        tvSecondTitle.setImageResource(R.mipmap.rank_vs);
        dialog = new LoadingDialog(getActivity());
        channelsList = Arrays.asList(SWITCHS);
        // The launching Intent must carry the "type" and "title" extras. type is dereferenced with
        // equals just below, so it cannot be null.
        type = getIntent().getExtras().getString("type");
        String titleStr = getIntent().getExtras().getString("title");
        toolbarTitle.setText(titleStr);
        // Only type "9" gets the minute tab, and it then starts on minute data. Every other type
        // starts on hour data, the default value of flag.
        if (type.equals("9")) {
            mDataList.addAll(Arrays.asList(CHANNELS));
            flag = "minute";
        } else {
            mDataList.addAll(Arrays.asList(CHANNEL));
        }
        //添加tab
        for (String str : mDataList) {
            tabTop.addTab(tabTop.newTab().setText(str));
        }
        // The listener is registered after the tabs are added, so selecting the first tab while
        // the tabs are being added does not trigger a load. The first request is made directly
        // below instead.
        tabTop.addOnTabSelectedListener(this);
        recyclerBottom.setNestedScrollingEnabled(false);
        // The starting header uses the AQI columns, which match the single-time scales that both
        // tab sets start on.
        initTab("top_title_with_aqi.json");
        initListener();
        // nowDay is still empty here, so the first request carries no chosen time.
        getData(flag, type, nowDay);
        // Types "7", "8" and "16" are exactly the codes in CITYS, so the row to pin is set only
        // for types where the builders look for it.
        if (type.equals("7"))
            currentCity = SPUtils.getInstance().getString(Constant.CITY);
        else if (type.equals("8") || type.equals("16"))
            currentCity = SPUtils.getInstance().getString(Constant.COUNTY);
        // Installs the pull-to-refresh handler. Load-more is disabled inside it.
        refreshList();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // enterValue is updated on every edit, including clearing, so the builders stop
                // highlighting an old match once the text changes.
                enterValue = s.toString();
                // An empty box hides the results list and skips matching.
                if (enterValue.isEmpty()) {
                    recyclerResult.setVisibility(View.GONE);
                    return;
                }
                // Each match records its index in recyclerItemList. That index is also the adapter
                // position, because the builders pass that same list to the adapter in order.
                List<SearchBean> mResult = new ArrayList<>();
                for (int i = 0; i < recyclerItemList.size(); i++) {
                    String nameStr = recyclerItemList.get(i).getName();
                    // The match is a plain substring test on the station name. Typing "A" would
                    // list every name containing "A".
                    if (nameStr.contains(enterValue)) {
                        ToastUtils.showLong(nameStr);
                        mResult.add(new SearchBean(nameStr, i));
                    }
                }
                // When nothing matches, the results list keeps its previous content and
                // visibility.
                if (!mResult.isEmpty()) {
                    SearchAdapter searchAdapter = new SearchAdapter(R.layout.item_search_result, mResult);
                    recyclerResult.setVisibility(View.VISIBLE);
                    recyclerResult.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerResult.setAdapter(searchAdapter);
                    searchAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            SearchBean item = mResult.get(position);
                            // The row index saved when the result was built. It stays valid only
                            // while recyclerItemList has not been rebuilt since.
                            int index = item.getPosition();
                            // Clears earlier search highlights. The current district keeps its
                            // highlight.
                            for (ItemDetailBean bean : recyclerItemList) {
                                String textName = bean.getName();
                                if (!currentCity.equals(textName))
                                    bean.setSelect(false);
                            }
                            enterValue = item.getText();
                            // setText runs afterTextChanged again, which rebuilds and shows the
                            // results list. The hide call further down must therefore come after
                            // this call.
                            etSearch.setText(enterValue);
                            recyclerItemList.get(index).setSelect(true);
                            LinearLayoutManager manager = (LinearLayoutManager) recyclerBottom.getLayoutManager();
                            // Scrolls the matched row into view, placed 600 px below the top of
                            // the list.
                            manager.scrollToPositionWithOffset(index, 600);
                            recyclerResult.setVisibility(View.GONE);
                            // Month, year and scope rows live in the rate adapter, and minute,
                            // hour and day rows live in the stock adapter. Only the adapter in use
                            // is redrawn.
                            if (flag.equals("year") || flag.equals("month") || flag.equals("scope")) {
                                if (mStockListAdapter != null) {
                                    mStockListAdapter.notifyDataSetChanged();
                                }
                            } else {
                                //时分天
                                if (mStockAdapter != null) {
                                    mStockAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Sets up pull-to-refresh, which reloads the current scale with the time already chosen and
     * resets sorting and the comparison mode.
     */
    void refreshList() {
        smart.setEnableLoadMore(false);
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // These resets match the ones done on a tab change: header scrolled home, the
                // comparison cycle back to the first mode, descending order.
                headScrollView.scrollTo(0, 0);
                position = 0;
                tvSwitch.setText("同比率");
                selectTab = "同比率";
                isDown = true;
                // Minute, hour and day reload with nowDay. Month and year reload through the month
                // loader. Scope reuses the saved startTime and endTime, so a chosen quarter or
                // season range is kept.
                switch (flag) {
                    case "minute":
                    case "day":
                    case "hour":
                        //时分天
                        getData(flag, type, nowDay);
                        break;
                    case "month":
                    case "year":
                        // The header is reset to the contrast file before reloading, because the
                        // comparison switch may have replaced it with another mode's header.
                        initTab("top_title_with_contrast.json");
                        getMonthData(flag, type, nowDay);
                        break;
                    case "scope":
                        //秋冬防和季度
                        initTab("top_title_with_contrast.json");
                        getData(flag, type, startTime, endTime);
                        break;
                }
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Builds a bold white centred label and sets it as the selected tab's custom view.
        // onTabUnselected removes it again.
        TextView textView = new TextView(getActivity());
        // applyDimension with COMPLEX_UNIT_PX returns its input unchanged, so the label size is 16
        // sp.
        float textsize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
        textView.setGravity(Gravity.CENTER);
        textView.getPaint().setFakeBoldText(true);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
//加载自定义的TabItem布局展示
        String tabText = tab.getText().toString();
        textView.setText(tabText);
        tab.setCustomView(textView);
        // A new scale always starts with the header scrolled home, the first comparison mode and
        // descending order.
        headScrollView.scrollTo(0, 0);
        position = 0;
        tvSwitch.setText("同比率");
        selectTab = "同比率";
        isDown = true;
        // Clearing the previous response makes header clicks and the switch button do nothing
        // until the new scale's data arrives.
        rankBeanData = null;
        LogUtils.e("position", tab.getPosition());
        switch (tabText) {
            // The two scope tabs share flag "scope" and differ only in how they compute startTime
            // and endTime.
            case "秋冬防":
                flag = "scope";
                getNowTime();
                break;
            case "季":
                flag = "scope";
                getSeasonData();
                break;
            // Selecting the minute tab loads minute data for the latest time.
            case "分钟":
                flag = "minute";
                nowDay = "";
                getData(flag, type, nowDay);
                break;
            case "小时":
                flag = "hour";
                nowDay = "";
                getData(flag, type, nowDay);
                break;
            case "日":
                flag = "day";
                nowDay = "";
                getData(flag, type, nowDay);
                break;
            case "月":
                flag = "month";
                nowDay = "";
                getMonthData(flag, type, nowDay);
                break;
            case "年":
                flag = "year";
                nowDay = "";
                getMonthData(flag, type, nowDay);
                break;
        }
        // Set after the switch. The loaders started above do not read it, and onClick uses it to
        // choose the season picker or the quarter picker.
        isWinter = tabText.equals("秋冬防");
        // The header is chosen after the loader call. The month, year and scope response handlers
        // sort by titleList.get(0), so the contrast file chosen here sets their initial sort
        // column.
        if (flag.equals("year") || flag.equals("month") || flag.equals("scope")) {
            tvSwitch.setVisibility(View.VISIBLE);
            initTab("top_title_with_contrast.json");
        } else {
            tvSwitch.setVisibility(View.GONE);
            initTab("top_title_with_aqi.json");
        }
    }

    /**
     * Computes the autumn-winter range for today, shows its end date and loads it. It runs when
     * the season tab is selected.
     */
    void getNowTime() {
        //获取当前时间
        currentYear = DateUtils.getYear();
        long now = TimeUtils.getNowMills();
        // The single-argument string2Millis uses the library's default "yyyy-MM-dd HH:mm:ss"
        // pattern, so both deadlines fall at the last second of their day.
        deadLine = TimeUtils.string2Millis(currentYear + "-03-31 23:59:59");
        deadLine2 = TimeUtils.string2Millis(currentYear + "-10-02 23:59:59");
        yesterday = DateUtils.nextDay(-1);
        // Three windows in year Y. Before Y-03-31 ends, the running season (Y-1)-10-01 to
        // yesterday is shown. From then until Y-10-02 ends, the finished season (Y-1)-10-01 to
        // Y-03-31 is shown. After that, the new season Y-10-01 to yesterday is shown.
        if (now < deadLine) {
            //秋冬防是10.1-3.31 starttime取上一年的10月1日 now-1
            startTime = Integer.parseInt(currentYear) - 1 + "-10-01";
            endTime = TimeUtils.date2String(yesterday, "yyyy-MM-dd");
        } else if (now < deadLine2) {
            //当前时间3.31-10.02
            startTime = Integer.parseInt(currentYear) - 1 + "-10-01";
            // The end date is the deadLine instant formatted as a day, which is Y-03-31.
            endTime = TimeUtils.millis2String(deadLine, "yyyy-MM-dd");
        } else {
            startTime = Integer.parseInt(currentYear) + "-10-01";
            endTime = TimeUtils.date2String(yesterday, "yyyy-MM-dd");
        }
        LogUtils.e("start:" + startTime);
        LogUtils.e("end:" + endTime);
        // The time label shows only the end of the range.
        tvMinuteTime.setText(endTime);
        getData(flag, type, startTime, endTime);
    }

    /**
     * Shows and loads the current calendar quarter of this year, from its first day to its last. A
     * season value outside 1 to 4 matches no case and leaves startTime and endTime unchanged.
     */
    private void getSeasonData() {
        //季度方法
        Calendar calendar = DateUtils.getCalendar(new Date());//获取日期
        Integer currentSeason = DateUtils.getCurrentSeason(calendar);//获取时间所在季度
        String year = DateUtils.getYear();
        // The label is the year, two spaces, then the quarter number followed by the quarter word.
        tvMinuteTime.setText(year + "  " + currentSeason + "季度");
        switch (currentSeason) {
            case 1:
                startTime = year + "-01-01";
                endTime = year + "-03-31";
                break;
            case 2:
                startTime = year + "-04-01";
                endTime = year + "-06-30";
                break;
            case 3:
                startTime = year + "-07-01";
                endTime = year + "-09-30";
                break;
            case 4:
                startTime = year + "-10-01";
                endTime = year + "-12-31";
                break;
        }
        //季、秋冬防
        getData(flag, type, startTime, endTime);
    }

    /**
     * Handles the back arrow, the time label (opens the date picker for the current scale), the
     * comparison switch and the contrast-page button.
     */
    @OnClick({R.id.iv_back, R.id.tv_minute_time, R.id.tv_switch, R.id.tv_second_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_minute_time:
                // Minute mode has no case here, so tapping the time label on the minute scale does
                // nothing.
                switch (flag) {
                    case "hour":
                        //小时、天、月、年、季(秋冬防) 根据当前时间限制选择范围，起始为2018.1.1
                        getHourTime();
                        break;
                    case "day":
                        getDayTime();
                        break;
                    case "month":
                        getMonthTime();
                        break;
                    case "year":
                        getYearTime();
                        break;
                    case "scope":
                        // The two scope tabs open different pickers: a full-date picker for the
                        // season and a year-plus-quarter dialog for quarters.
                        if (isWinter) {
                            getWinterTime();
                        } else {
                            getQuarterTime();
                        }
                        break;
                }
                break;
            case R.id.tv_second_title:
                //跳转对比页面
                Intent intent = new Intent(RankActivity.this, ContrastActivity.class);
                // The contrast page receives only the region type.
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.tv_switch:
                // With no data loaded, the switch does nothing and keeps its current mode.
                if (rankBeanData == null || rankBeanData.isEmpty()) {
                    break;
                }
                isDown = true;
                headScrollView.scrollTo(0, 0);
                // The cycle starts at 0 (first mode). Clicks move to 1, 2, then 3, where position
                // becomes -1, so the fourth click shows mode 0 again. selectTab and the label are
                // set before the reset, so they always name a valid entry.
                position++;

                selectTab = channelsList.get(position);
                tvSwitch.setText(channelsList.get(position));
                if (position == 3) {
                    position = -1;
                }
                // Each mode loads its own header file and rebuilds the rows with that file's first
                // column as the sort key. The rows are written into mStockListAdapter, because the
                // switch is visible only in month, year and scope modes.
                switch (selectTab) {
                    case "同比率":
                        initTab("top_title_with_contrast.json");
                        initStockData(rankBeanData, titleList.get(0));
                        break;
                    case "同比值":
                        initTab("top_year_over_year.json");
                        initYearOverYearData(rankBeanData, titleList.get(0));
                        break;
                    case "环比率":
                        initTab("top_ring_ratio_rate.json");
                        initRingRatioRate(rankBeanData, titleList.get(0));
                        break;
                    case "环比值":
                        initTab("top_ring_ratio.json");
                        initRingRatio(rankBeanData, titleList.get(0));
                        break;
                }
                break;
        }

    }

    /**
     * Drops the custom bold label so the tab falls back to its normal text. onTabSelected sets a
     * new one on the next selection.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tab.setCustomView(null);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Loads month or year rankings for the day string: empty, or "yyyy-MM-01" or "yyyy-01-01" from
     * the pickers. The result goes into a sixteen-column rate list sorted by the current header's
     * first column. Success and error both end a running pull-to-refresh.
     */
    private void getMonthData(String flag, String type, String day) {
        RetrofitUtils.getInstance().getApiService().getRankList(flag, type, day)
                .compose(Transformer.switchSchedulers(dialog))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<List<RankBean.DataEntity>>() {
                    @Override
                    protected void onSuccess(List<RankBean.DataEntity> t) {
                        rankBeanData = t;
                        // A null or empty response shows the empty view, and the previous
                        // adapter's rows are not rebuilt.
                        if (rankBeanData != null && rankBeanData.size() > 0) {
                            RankBean.DataEntity item = rankBeanData.get(0);
                            if (item != null) {
                                String timePoint = item.getTimePoint();
                                //月显示为  2018-08   年显示为 2018
                                if ("year".equals(flag)) {
                                    String years = TimeUtils.date2String(TimeUtils.string2Date(timePoint, "yyyy"), "yyyy");
                                    tvMinuteTime.setText(years);
                                } else {
                                    String month = TimeUtils.date2String(TimeUtils.string2Date(timePoint, "yyyy-MM"), "yyyy-MM");
                                    tvMinuteTime.setText(month);
                                }
                            }
                            // A new layout manager and a new adapter are made on every successful
                            // load, replacing those of any earlier scale.
                            recyclerBottom.setLayoutManager(new LinearLayoutManager(getContext()));
                            mStockListAdapter = new RateListAdapter(getContext());
                            // recyclerBottom is reused across loads, so the divider is added only
                            // once. Adding it on every load would stack several separators under
                            // each row.
                            if (recyclerBottom.getItemDecorationCount() == 0) recyclerBottom.addItemDecoration(new CustomDecoration(getContext(), LinearLayoutManager.VERTICAL, R.drawable.line_gray, 30));
                            recyclerBottom.setAdapter(mStockListAdapter);
                            // Row scrolling in the new adapter is reported back to this activity,
                            // which moves the header to match.
                            mStockListAdapter.setOnTabScrollViewListener(RankActivity.this);
                            // Sorts by the header's first column. The header file loaded last
                            // therefore decides the starting order.
                            initStockData(rankBeanData, titleList.get(0));
                        } else {
                            EmptyView.setNoData(getContext(), recyclerBottom, false);
                        }
                        if (smart.isRefreshing()) {
                            smart.finishRefresh();
                        }
                    }

                    @Override
                    protected void onError(String message) {
                        if (smart.isRefreshing()) {
                            smart.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Loads minute, hour or day rankings for one time point: an empty day, or a picker value in
     * "yyyy-MM-dd HH" or "yyyy-MM-dd". The rows go into a new seven-column stock adapter sorted by
     * AQI.
     */
    private void getData(String flag, String type, String day) {
        RetrofitUtils.getInstance().getApiService().getRankList(flag, type, day)
                .compose(Transformer.switchSchedulers(dialog))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<List<RankBean.DataEntity>>() {
                    @Override
                    protected void onSuccess(List<RankBean.DataEntity> t) {
                        rankBeanData = t;
                        if (rankBeanData != null && rankBeanData.size() > 0) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH");
                            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                            RankBean.DataEntity item = rankBeanData.get(0);
                            if (item != null) {
                                String timePoint = item.getTimePoint();
                                //分、时为yyyy-MM-dd HH，日为yyyy-MM-dd
                                String middleStr;
                                if ("day".equals(flag)) {//日
                                    // With a span of 0, the one-day unit (TimeConstants.DAY) adds
                                    // nothing. The call only parses timePoint with the
                                    // pattern and formats it back, so day mode shows yyyy-MM-dd
                                    // and other modes show yyyy-MM-dd HH.
                                    middleStr = TimeUtils.getString(timePoint, sdf2, 0, TimeConstants.DAY);
                                } else {//分、时
                                    middleStr = TimeUtils.getString(timePoint, sdf, 0, TimeConstants.DAY);
                                }
                                tvMinuteTime.setText(middleStr);
                            }
                            // As in the month loader, a new layout manager and adapter replace the
                            // previous ones on each success.
                            recyclerBottom.setLayoutManager(new LinearLayoutManager(getContext()));
                            mStockAdapter = new StockAdapter(getContext());
                            if (recyclerBottom.getItemDecorationCount() == 0) recyclerBottom.addItemDecoration(new CustomDecoration(getContext(), LinearLayoutManager.VERTICAL, R.drawable.line_gray, 30));
                            recyclerBottom.setAdapter(mStockAdapter);
                            mStockAdapter.setOnTabScrollViewListener(RankActivity.this);
                            // The rows start sorted by AQI, so the header starts over with it.
                            isDown = true;
                            initTab("top_title_with_aqi.json");
                            initStockData(rankBeanData, Constant.AQI);
                        } else {
                            EmptyView.setNoData(getContext(), recyclerBottom, false);
                        }
                        if (smart.isRefreshing()) {
                            smart.finishRefresh();
                        }
                    }

                    // On failure the empty view replaces the list. Any running refresh ends first.
                    @Override
                    protected void onError(String message) {
                        if (smart.isRefreshing()) {
                            smart.finishRefresh();
                        }
                        EmptyView.setNoData(getContext(), recyclerBottom, false);
                    }
                });
    }

    //读取本地表头配置
    void initTab(String titleroot) {
        // Reads the named header file from local storage and parses it into titleList. A new
        // TabAdapter is made on every call, so column selection and arrow state go back to the
        // file's defaults.
        String json = LocalJsonResolutionUtils.getJson(getContext(), titleroot);//传入json文件名
        //将json数据变成实体类对象
        Type type = new TypeToken<List<TopTitleBean>>() {
        }.getType();
        titleList = GsonUtils.fromJson(json, type);
        headRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The click handler below reads titleList, so later initTab calls change which entries it
        // sees.
        mTabAdapter = new TabAdapter(R.layout.item_tab, titleList);
        headRecyclerView.setNestedScrollingEnabled(false);
        headRecyclerView.setAdapter(mTabAdapter);
        mTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Taps before the first response, or right after a tab change, are ignored.
                if (rankBeanData == null) {
                    return;
                }
                TopTitleBean topTitleBean = titleList.get(position);
                // isDown on an entry is 0 for descending, 1 for ascending and 2 for an unsorted
                // column. The first tap on a column sorts it descending. Tapping it again gives
                // ascending, and a third tap gives descending again.
                if (topTitleBean.isSelected) {
                    if (topTitleBean.isDown == 1) {
                        topTitleBean.isDown = 0;
                        isDown = true;
                    } else {
                        topTitleBean.isDown = 1;
                        isDown = false;
                    }
                } else {
                    topTitleBean.isDown = 0;
                    topTitleBean.isSelected = !topTitleBean.isSelected;
                    isDown = true;
                }
                // Every other column is cleared, so only one column shows a sort arrow at a time.
                for (int i = 0; i < titleList.size(); i++) {
                    if (i != position) {
                        TopTitleBean item = titleList.get(i);
                        item.isSelected = false;
                        item.isDown = 2;
                    }
                }
                // Minute, hour and day sort by the column name through the seven-column builder.
                // Other modes go through the builder for the chosen comparison.
                if (flag.equals("minute") || flag.equals("hour") || flag.equals("day")) {
                    initStockData(rankBeanData, topTitleBean.name);
                } else {
                    switch (selectTab) {
                        case "同比率":
                            initStockData(rankBeanData, topTitleBean);
                            break;
                        case "同比值":
                            initYearOverYearData(rankBeanData, topTitleBean);
                            break;
                        case "环比率":
                            initRingRatioRate(rankBeanData, topTitleBean);
                            break;
                        case "环比值":
                            initRingRatio(rankBeanData, topTitleBean);
                            break;
                    }
                }
                // Redraws the header so the changed arrows and selection show.
                mTabAdapter.notifyDataSetChanged();
            }
        });
    }

    //时分天对应的标题点击
    void initStockData(List<RankBean.DataEntity> list, String type) {
        // Builds the seven-column rows for the minute, hour and day scales. It sorts by the given
        // column name and shows the rank for that column. The type parameter hides the field type,
        // so the region check below uses this.type.
        List<ItemBean> childList;
        RankBean.DataEntity currentBean = null;
        for (RankBean.DataEntity bean : list) {
            // The district row is looked up only for the types in CITYS. For other types
            // currentBean stays null and nothing is pinned.
            if (cityCodeList.contains(this.type) && bean.getStationName().equals(currentCity)) {
                //当前区县
                currentBean = bean;
                break;
            }
        }
        // A new list is assigned rather than cleared, so search results built from the old list
        // keep pointing at old rows.
        recyclerItemList = new ArrayList<>();
        //去除不参与排序的数据，然后拼接bean
        //并且将排在最后的添加进来
        List<RankBean.DataEntity> dataEntities = LocalUtils.remove(list, endList);
        // The sort's return value is not used, so the sort must reorder dataEntities in place for
        // the new order to show.
        SortRankUtils.sortDataT(dataEntities, type, isDown, false);
        // Rows held in endList go after the sorted rows, whatever the sort direction.
        dataEntities.addAll(endList);
        if (currentBean != null) {
            // The district's entry is also placed at index 0, so it shows first whatever column is
            // sorted.
            dataEntities.add(0, currentBean);
        }
        for (RankBean.DataEntity swap : dataEntities) {
            String name = swap.getStationName();
            childList = new ArrayList<>();
            int put = 0;
            // put is the row's rank for the sorted column, from the matching server rank field. A
            // column name matching none of these cases leaves put at 0, shown as "0".
            switch (type) {
                case "AQI":
                    put = swap.getIndexnumRank();
                    break;
                case "PM2.5":
                    put = swap.getPm25Rank();
                    break;
                case "PM10":
                    put = swap.getPm10Rank();
                    break;
                case "SO2":
                    put = swap.getSo2Rank();
                    break;
                case "NO2":
                    put = swap.getNo2Rank();
                    break;
                case "CO":
                    put = swap.getCoRank();
                    break;
                case "O3":
                    put = swap.getO3Rank();
                    break;
            }
            //7个值  综指 pm2.5 pm10 so2 no2 co o3 put是显示的排序
            String i1 = swap.getIndexnum();
            int drawable = AqiHourLevelUtils.getIndexDrawable(i1, Constant.AQI);
            ItemBean itemBean = new ItemBean(i1, drawable);
            childList.add(itemBean);

            String i2 = swap.getPm25();
            int drawable2 = AqiHourLevelUtils.getIndexDrawable(i2, Constant.PM2P5);
            ItemBean itemBean2 = new ItemBean(i2, drawable2);
            childList.add(itemBean2);

            String i3 = swap.getPm10();
            int drawable3 = AqiHourLevelUtils.getIndexDrawable(i3, Constant.PM10);
            ItemBean itemBean3 = new ItemBean(i3, drawable3);
            childList.add(itemBean3);

            String i4 = swap.getSo2();
            int drawable4 = AqiHourLevelUtils.getIndexDrawable(i4, Constant.SO2);
            ItemBean itemBean4 = new ItemBean(i4, drawable4);
            childList.add(itemBean4);

            String i5 = swap.getNo2();
            int drawable5 = AqiHourLevelUtils.getIndexDrawable(i5, Constant.NO2);
            ItemBean itemBean5 = new ItemBean(i5, drawable5);
            childList.add(itemBean5);

            String i6 = swap.getCo();
            int drawable6 = AqiHourLevelUtils.getIndexDrawable(i6, Constant.CO);
            ItemBean itemBean6 = new ItemBean(i6, drawable6);
            childList.add(itemBean6);

            String i7 = swap.getO3();
            int drawable7 = AqiHourLevelUtils.getIndexDrawable(i7, Constant.O3);
            ItemBean itemBean7 = new ItemBean(i7, drawable7);
            childList.add(itemBean7);

            int rank = swap.getRank();
            // Each row gets its overall rank, its name, the column rank as text and its cells.
            ItemDetailBean itemDetailBean = new ItemDetailBean(rank, name, put + "", childList);
            // The current district and an exact search match are both highlighted. A name can only
            // gain the flag here, never lose it.
            if (name.equals(currentCity))
                itemDetailBean.setSelect(true);
            if (enterValue.equals(name))
                itemDetailBean.setSelect(true);
            recyclerItemList.add(itemDetailBean);
        }
        // mStockAdapter must already exist. Only getData's success handler creates it, before it
        // calls this method.
        mStockAdapter.setStockBeans(recyclerItemList);
    }

    /**
     * Keeps horizontal offsets in step. Scrolling the header moves every bound row, and scrolling
     * the list vertically moves newly bound rows to the adapter's stored offset.
     */
    private void initListener() {
        // Only the view holders the adapters currently hold are moved. Rows bound later get their
        // offset from the vertical-scroll listener below.
        headScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                if (mStockAdapter != null) {
                    List<StockAdapter.ViewHolder> mHolderList = mStockAdapter.getRecyclerViewHolder();
                    for (StockAdapter.ViewHolder holder : mHolderList) {
                        holder.mStockScrollView.scrollTo(l, 0);
                    }
                }
                if (mStockListAdapter != null) {
                    List<RateListAdapter.ViewHolder> mHolderList = mStockListAdapter.getRecyclerViewHolder();
                    for (RateListAdapter.ViewHolder holder : mHolderList) {
                        holder.mStockScrollView.scrollTo(l, 0);
                    }
                }
            }
        });

        //让所有行的横向滑动距离都一样
        recyclerBottom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Both adapters are checked, because either may exist, or both may, after
                // switching between scales.
                super.onScrolled(recyclerView, dx, dy);
                if (mStockAdapter != null) {
                    List<StockAdapter.ViewHolder> mHolderList = mStockAdapter.getRecyclerViewHolder();
                    for (StockAdapter.ViewHolder holder : mHolderList) {
                        // The stored offset is reapplied on every vertical scroll, so recycled
                        // rows that come into view line up with rows already on screen.
                        holder.mStockScrollView.scrollTo(mStockAdapter.getOffestX(), 0);
                    }
                }
                if (mStockListAdapter != null) {
                    List<RateListAdapter.ViewHolder> mHolderList = mStockListAdapter.getRecyclerViewHolder();
                    for (RateListAdapter.ViewHolder holder : mHolderList) {
                        holder.mStockScrollView.scrollTo(mStockListAdapter.getOffestX(), 0);
                    }
                }
            }
        });
    }

    /**
     * Called back by the stock adapter when a row is scrolled sideways, so the header follows the
     * row. The null check covers calls before view binding.
     */
    @Override
    public void scrollTo(int l, int t) {
        if (headScrollView != null) {
            headScrollView.scrollTo(l, 0);
        }
    }

    /**
     * Loads rankings between two dates for the quarter and autumn-winter scales. The result goes
     * into a new sixteen-column rate list sorted by the header's first column. Both scope tabs use
     * flag "scope", and only the dates differ.
     */
    private void getData(String flag, String type, String startTime, String endTime) {
        RetrofitUtils.getInstance().getApiService().getRankData(flag, type, startTime, endTime)
                .compose(Transformer.switchSchedulers(dialog))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<List<RankBean.DataEntity>>() {
                    @Override
                    protected void onSuccess(List<RankBean.DataEntity> t) {
                        rankBeanData = t;
                        if (rankBeanData != null && rankBeanData.size() > 0) {
                            recyclerBottom.setLayoutManager(new LinearLayoutManager(getContext()));
                            // Like the month loader, this replaces the rate adapter on every
                            // success, so the comparison builders always write into the newest
                            // one.
                            mStockListAdapter = new RateListAdapter(getContext());
                            if (recyclerBottom.getItemDecorationCount() == 0) recyclerBottom.addItemDecoration(new CustomDecoration(getContext(), LinearLayoutManager.VERTICAL, R.drawable.line_gray, 30));
                            recyclerBottom.setAdapter(mStockListAdapter);
                            mStockListAdapter.setOnTabScrollViewListener(RankActivity.this);
                            initStockData(rankBeanData, titleList.get(0));
                        } else {
                            EmptyView.setNoData(getContext(), recyclerBottom, false);
                        }
                        if (smart.isRefreshing()) {
                            smart.finishRefresh();
                        }
                    }

                    @Override
                    protected void onError(String message) {
                        // Unlike the single-time loader, this one shows the empty view before
                        // ending the refresh. The visible result is the same.
                        EmptyView.setNoData(getContext(), recyclerBottom, false);
                        if (smart.isRefreshing()) {
                            smart.finishRefresh();
                        }
                    }
                });
    }


    //同比率
    void initStockData(List<RankBean.DataEntity> list, TopTitleBean topTitleBean) {
        // Builds year-over-year rate rows. If the header entry's name is the mode label, it is a
        // comparison column: its type names the pollutant, and rows are sorted and ranked by that
        // pollutant's rate. Any other entry is a plain pollutant column, sorted by name with
        // absolute ranks.
        List<ItemBean> childList;
        RankBean.DataEntity currentBean = null;
        for (RankBean.DataEntity bean : list) {
            if (cityCodeList.contains(type) && bean.getStationName().equals(currentCity)) {
                //当前区县
                currentBean = bean;
                break;
            }
        }
        recyclerItemList = new ArrayList<>();
        //去除不参与排序的数据，然后拼接bean
        //并且将排在最后的添加进来
        List<RankBean.DataEntity> dataEntities = LocalUtils.remove(list, endList);
        // The name check selects which sorter and which group of rank fields apply. Header files
        // must use the mode label as the name for comparison columns.
        if (topTitleBean.name.equals("同比率")) {
            // Sorts by the rate field for topTitleBean.type in the current direction. The rank
            // shown comes from the matching IncRank field below.
            SortRankUtils.sortDataInc(dataEntities, topTitleBean.type, isDown, false);
            dataEntities.addAll(endList);
            if (currentBean != null) {
                dataEntities.add(0, currentBean);
            }
            for (RankBean.DataEntity swap : dataEntities) {
                String name = swap.getStationName();
                childList = new ArrayList<>();
                int put = 0;
                // "综指" and "AQI" both map to the composite-index rank. "优良天" has a rank only in
                // comparison columns, so in the plain branch it leaves put at 0.
                switch (topTitleBean.type) {
                    case "综指":
                    case "AQI":
                        put = swap.getIndexnumIncRank();
                        break;
                    case "PM2.5":
                        put = swap.getPm25IncRank();
                        break;
                    case "PM10":
                        put = swap.getPm10IncRank();
                        break;
                    case "SO2":
                        put = swap.getSo2IncRank();
                        break;
                    case "NO2":
                        put = swap.getNo2IncRank();
                        break;
                    case "CO":
                        put = swap.getCoIncRank();
                        break;
                    case "O3":
                        put = swap.getO3IncRank();
                        break;
                    case "优良天":
                        put = swap.getGoodDayIncRank();
                        break;
                }
                // Cells are the same sixteen values in both branches, so sorting changes only the
                // row order and the rank column.
                getIncData(swap, childList);
                int rank = swap.getRank();
                ItemDetailBean itemDetailBean = new ItemDetailBean(rank, name, put + "", childList);
                if (name.equals(currentCity))
                    itemDetailBean.setSelect(true);
                if (enterValue.equals(name))
                    itemDetailBean.setSelect(true);
                recyclerItemList.add(itemDetailBean);
            }
        } else {
            // A plain pollutant column uses the same sorter as the single-time list, with the
            // absolute rank fields.
            SortRankUtils.sortDataT(dataEntities, topTitleBean.name, isDown, false);
            dataEntities.addAll(endList);
            if (currentBean != null) {
                dataEntities.add(0, currentBean);
            }
            for (RankBean.DataEntity swap : dataEntities) {
                String name = swap.getStationName();
                childList = new ArrayList<>();
                int put = 0;
                switch (topTitleBean.name) {
                    case "综指":
                    case "AQI":
                        put = swap.getIndexnumRank();
                        break;
                    case "PM2.5":
                        put = swap.getPm25Rank();
                        break;
                    case "PM10":
                        put = swap.getPm10Rank();
                        break;
                    case "SO2":
                        put = swap.getSo2Rank();
                        break;
                    case "NO2":
                        put = swap.getNo2Rank();
                        break;
                    case "CO":
                        put = swap.getCoRank();
                        break;
                    case "O3":
                        put = swap.getO3Rank();
                        break;
                }
                //16个值
                getIncData(swap, childList);
                int rank = swap.getRank();
                ItemDetailBean itemDetailBean = new ItemDetailBean(rank, name, put + "", childList);
                if (name.equals(currentCity))
                    itemDetailBean.setSelect(true);
                if (enterValue.equals(name))
                    itemDetailBean.setSelect(true);
                recyclerItemList.add(itemDetailBean);
            }
        }
        // mStockListAdapter must exist. The month, year and range loaders create it before the
        // first call.
        mStockListAdapter.setStockBeans(recyclerItemList);
    }

    /**
     * Appends sixteen cells to childList: for each of composite index, PM2.5, PM10, SO2, NO2, CO,
     * O3 and good days, the raw value followed by its year-over-year rate. Changing the order
     * changes which column each value appears in.
     */
    private void getIncData(RankBean.DataEntity swap, List<ItemBean> childList) {
        //16个值
        String i1 = swap.getIndexnum();
        ItemBean itemBean = new ItemBean(i1, 0);
        childList.add(itemBean);

        String i2 = swap.getIndexnumInc();
        // Rate cells carry a third value from LocalUtils.getType, computed from the rate string
        // itself.
        int type = LocalUtils.getType(i2);
        ItemBean itemBean2 = new ItemBean(i2, 0, type);
        childList.add(itemBean2);

        String i3 = swap.getPm25();
        ItemBean itemBean3 = new ItemBean(i3, 0);
        childList.add(itemBean3);

        String i4 = swap.getPm25Inc();
        int type4 = LocalUtils.getType(i4);
        ItemBean itemBean4 = new ItemBean(i4, 0, type4);
        childList.add(itemBean4);

        String i5 = swap.getPm10();
        ItemBean itemBean5 = new ItemBean(i5, 0);
        childList.add(itemBean5);

        String i6 = swap.getPm10Inc();
        int type6 = LocalUtils.getType(i6);
        ItemBean itemBean6 = new ItemBean(i6, 0, type6);
        childList.add(itemBean6);

        String i7 = swap.getSo2();
        ItemBean itemBean7 = new ItemBean(i7, 0);
        childList.add(itemBean7);

        String i8 = swap.getSo2Inc();
        int type8 = LocalUtils.getType(i8);
        ItemBean itemBean8 = new ItemBean(i8, 0, type8);
        childList.add(itemBean8);

        String i9 = swap.getNo2();
        ItemBean itemBean9 = new ItemBean(i9, 0);
        childList.add(itemBean9);

        String i10 = swap.getNo2Inc();
        int type10 = LocalUtils.getType(i10);
        ItemBean itemBean10 = new ItemBean(i10, 0, type10);
        childList.add(itemBean10);

        String i11 = swap.getCo();
        ItemBean itemBean11 = new ItemBean(i11, 0);
        childList.add(itemBean11);

        String i12 = swap.getCoInc();
        int type12 = LocalUtils.getType(i12);
        ItemBean itemBean12 = new ItemBean(i12, 0, type12);
        childList.add(itemBean12);

        String i13 = swap.getO3();
        ItemBean itemBean13 = new ItemBean(i13, 0);
        childList.add(itemBean13);

        String i14 = swap.getO3Inc();
        int type14 = LocalUtils.getType(i14);
        ItemBean itemBean14 = new ItemBean(i14, 0, type14);
        childList.add(itemBean14);

        String i15 = swap.getGoodDay();
        ItemBean itemBean15 = new ItemBean(i15, 0);
        childList.add(itemBean15);

        String i16 = swap.getGoodDayInc();
        int type16 = LocalUtils.getType(i16);
        ItemBean itemBean16 = new ItemBean(i16, 0, type16);
        childList.add(itemBean16);
    }

    /**
     * Called back by the rate adapter when a row is scrolled sideways. The header follows, just as
     * in scrollTo for the stock adapter.
     */
    @Override
    public void scrollListTo(int l, int t) {
        if (headScrollView != null) {
            headScrollView.scrollTo(l, 0);
        }
    }

    //同比值
    void initYearOverYearData(List<RankBean.DataEntity> list, TopTitleBean topTitleBean) {
        // Builds year-over-year difference rows with the same two-branch scheme as the rate
        // builder. A header named after the mode sorts by its type's difference field and shows
        // the Com ranks, and any other header sorts by pollutant with absolute ranks.
        List<ItemBean> childList;
        RankBean.DataEntity currentBean = null;
        for (RankBean.DataEntity bean : list) {
            if (cityCodeList.contains(type) && bean.getStationName().equals(currentCity)) {
                //当前区县
                currentBean = bean;
                break;
            }
        }
        recyclerItemList = new ArrayList<>();
        List<RankBean.DataEntity> dataEntities = LocalUtils.remove(list, endList);
        if (topTitleBean.name.equals("同比值")) {
            // Sorts by the Com difference field for topTitleBean.type, using isDown from the last
            // header click or reset.
            SortRankUtils.sortDataCom(dataEntities, topTitleBean.type, isDown, false);
            dataEntities.addAll(endList);
            if (currentBean != null) {
                dataEntities.add(0, currentBean);
            }
            for (RankBean.DataEntity swap : dataEntities) {
                String name = swap.getStationName();
                childList = new ArrayList<>();
                int put = 0;
                switch (topTitleBean.type) {
                    case "综指":
                    case "AQI":
                        put = swap.getIndexnumComRank();
                        break;
                    case "PM2.5":
                        put = swap.getPm25ComRank();
                        break;
                    case "PM10":
                        put = swap.getPm10ComRank();
                        break;
                    case "SO2":
                        put = swap.getSo2ComRank();
                        break;
                    case "NO2":
                        put = swap.getNo2ComRank();
                        break;
                    case "CO":
                        put = swap.getCoComRank();
                        break;
                    case "O3":
                        put = swap.getO3ComRank();
                        break;
                    case "优良天":
                        put = swap.getGoodDayComRank();
                        break;
                }
                // Both branches build the same raw-plus-difference cells.
                getYearOverYearData(swap, childList);
                int rank = swap.getRank();
                ItemDetailBean itemDetailBean = new ItemDetailBean(rank, name, put + "", childList);
                if (name.equals(currentCity))
                    itemDetailBean.setSelect(true);
                if (enterValue.equals(name))
                    itemDetailBean.setSelect(true);
                recyclerItemList.add(itemDetailBean);
            }
        } else {
            SortRankUtils.sortDataT(dataEntities, topTitleBean.name, isDown, false);
            dataEntities.addAll(endList);
            if (currentBean != null) {
                dataEntities.add(0, currentBean);
            }
            for (RankBean.DataEntity swap : dataEntities) {
                String name = swap.getStationName();
                childList = new ArrayList<>();
                int put = 0;
                switch (topTitleBean.name) {
                    case "综指":
                    case "AQI":
                        put = swap.getIndexnumRank();
                        break;
                    case "PM2.5":
                        put = swap.getPm25Rank();
                        break;
                    case "PM10":
                        put = swap.getPm10Rank();
                        break;
                    case "SO2":
                        put = swap.getSo2Rank();
                        break;
                    case "NO2":
                        put = swap.getNo2Rank();
                        break;
                    case "CO":
                        put = swap.getCoRank();
                        break;
                    case "O3":
                        put = swap.getO3Rank();
                        break;
                }
                //16个值
                getYearOverYearData(swap, childList);
                int rank = swap.getRank();
                ItemDetailBean itemDetailBean = new ItemDetailBean(rank, name, put + "", childList);
                if (name.equals(currentCity))
                    itemDetailBean.setSelect(true);
                if (enterValue.equals(name))
                    itemDetailBean.setSelect(true);
                recyclerItemList.add(itemDetailBean);
            }
        }
        // Shows the rebuilt rows in the rate adapter. The seven-column adapter is not used in this
        // mode.
        mStockListAdapter.setStockBeans(recyclerItemList);
    }

    /**
     * Appends the sixteen cells for year-over-year differences, raw value then difference, in the
     * same pollutant order as getIncData.
     */
    private void getYearOverYearData(RankBean.DataEntity swap, List<ItemBean> childList) {
        //16个值
        String i1 = swap.getIndexnum();
        ItemBean itemBean = new ItemBean(i1, 0);
        childList.add(itemBean);

        String i2 = swap.getIndexnumCom();
        // Difference cells always get 0 as their third value, while the rate builders compute it
        // from the value.
        ItemBean itemBean2 = new ItemBean(i2, 0, 0);
        childList.add(itemBean2);

        String i3 = swap.getPm25();
        ItemBean itemBean3 = new ItemBean(i3, 0);
        childList.add(itemBean3);

        String i4 = swap.getPm25Com();
        ItemBean itemBean4 = new ItemBean(i4, 0, 0);
        childList.add(itemBean4);

        String i5 = swap.getPm10();
        ItemBean itemBean5 = new ItemBean(i5, 0);
        childList.add(itemBean5);

        String i6 = swap.getPm10Com();
        ItemBean itemBean6 = new ItemBean(i6, 0, 0);
        childList.add(itemBean6);

        String i7 = swap.getSo2();
        ItemBean itemBean7 = new ItemBean(i7, 0);
        childList.add(itemBean7);

        String i8 = swap.getSo2Com();
        ItemBean itemBean8 = new ItemBean(i8, 0, 0);
        childList.add(itemBean8);

        String i9 = swap.getNo2();
        ItemBean itemBean9 = new ItemBean(i9, 0);
        childList.add(itemBean9);

        String i10 = swap.getNo2Com();
        ItemBean itemBean10 = new ItemBean(i10, 0, 0);
        childList.add(itemBean10);

        String i11 = swap.getCo();
        ItemBean itemBean11 = new ItemBean(i11, 0);
        childList.add(itemBean11);

        String i12 = swap.getCoCom();
        ItemBean itemBean12 = new ItemBean(i12, 0, 0);
        childList.add(itemBean12);

        String i13 = swap.getO3();
        ItemBean itemBean13 = new ItemBean(i13, 0);
        childList.add(itemBean13);

        String i14 = swap.getO3Com();
        ItemBean itemBean14 = new ItemBean(i14, 0, 0);
        childList.add(itemBean14);

        String i15 = swap.getGoodDay();
        ItemBean itemBean15 = new ItemBean(i15, 0);
        childList.add(itemBean15);

        String i16 = swap.getGoodDayCom();
        ItemBean itemBean16 = new ItemBean(i16, 0, 0);
        childList.add(itemBean16);
    }

    //环比值
    void initRingRatio(List<RankBean.DataEntity> list, TopTitleBean topTitleBean) {
        // Builds period-over-period difference rows. A header named after the mode sorts by its
        // type's ChainValue field and shows the ChainValueRank, and any other header sorts by
        // pollutant with absolute ranks.
        List<ItemBean> childList;
        RankBean.DataEntity currentBean = null;
        for (RankBean.DataEntity bean : list) {
            if (cityCodeList.contains(type) && bean.getStationName().equals(currentCity)) {
                //当前区县
                currentBean = bean;
                break;
            }
        }
        recyclerItemList = new ArrayList<>();
        //去除不参与排序的数据，然后拼接bean
        //并且将排在最后的添加进来
        List<RankBean.DataEntity> dataEntities = LocalUtils.remove(list, endList);
        if (topTitleBean.name.equals("环比值")) {
            // Sorts by the ChainValue field for topTitleBean.type.
            SortRankUtils.sortRingValue(dataEntities, topTitleBean.type, isDown, false);
            dataEntities.addAll(endList);
            if (currentBean != null) {
                dataEntities.add(0, currentBean);
            }
            for (RankBean.DataEntity swap : dataEntities) {
                String name = swap.getStationName();
                childList = new ArrayList<>();
                int put = 0;
                switch (topTitleBean.type) {
                    case "综指":
                    case "AQI":
                        put = swap.getIndexnumChainValueRank();
                        break;
                    case "PM2.5":
                        put = swap.getPm25ChainValueRank();
                        break;
                    case "PM10":
                        put = swap.getPm10ChainValueRank();
                        break;
                    case "SO2":
                        put = swap.getSo2ChainValueRank();
                        break;
                    case "NO2":
                        put = swap.getNo2ChainValueRank();
                        break;
                    case "CO":
                        put = swap.getCoChainValueRank();
                        break;
                    case "O3":
                        put = swap.getO3ChainValueRank();
                        break;
                    case "优良天":
                        put = swap.getGoodDayChainValueRank();
                        break;
                }
                // The cells show raw values paired with period-over-period differences.
                getRingRatioData(swap, childList);
                int rank = swap.getRank();
                ItemDetailBean itemDetailBean = new ItemDetailBean(rank, name, put + "", childList);
                if (name.equals(currentCity))
                    itemDetailBean.setSelect(true);
                if (enterValue.equals(name))
                    itemDetailBean.setSelect(true);
                recyclerItemList.add(itemDetailBean);
            }
        } else {
            SortRankUtils.sortDataT(dataEntities, topTitleBean.name, isDown, false);
            dataEntities.addAll(endList);
            if (currentBean != null) {
                dataEntities.add(0, currentBean);
            }
            for (RankBean.DataEntity swap : dataEntities) {
                String name = swap.getStationName();
                childList = new ArrayList<>();
                int put = 0;
                switch (topTitleBean.name) {
                    case "综指":
                    case "AQI":
                        put = swap.getIndexnumRank();
                        break;
                    case "PM2.5":
                        put = swap.getPm25Rank();
                        break;
                    case "PM10":
                        put = swap.getPm10Rank();
                        break;
                    case "SO2":
                        put = swap.getSo2Rank();
                        break;
                    case "NO2":
                        put = swap.getNo2Rank();
                        break;
                    case "CO":
                        put = swap.getCoRank();
                        break;
                    case "O3":
                        put = swap.getO3Rank();
                        break;
                }
                //16个值
                getRingRatioData(swap, childList);
                int rank = swap.getRank();
                ItemDetailBean itemDetailBean = new ItemDetailBean(rank, name, put + "", childList);
                if (name.equals(currentCity))
                    itemDetailBean.setSelect(true);
                if (enterValue.equals(name))
                    itemDetailBean.setSelect(true);
                recyclerItemList.add(itemDetailBean);
            }
        }

        // The rows replace the rate adapter's content.
        mStockListAdapter.setStockBeans(recyclerItemList);
    }

    /**
     * Appends the sixteen cells for period-over-period differences: each pollutant's raw value
     * followed by its ChainValue, with the third value fixed at 0.
     */
    private void getRingRatioData(RankBean.DataEntity swap, List<ItemBean> childList) {
        //16个值
        String i1 = swap.getIndexnum();
        ItemBean itemBean = new ItemBean(i1, 0);
        childList.add(itemBean);

        String i2 = swap.getIndexnumChainValue();
        ItemBean itemBean2 = new ItemBean(i2, 0, 0);
        childList.add(itemBean2);

        String i3 = swap.getPm25();
        ItemBean itemBean3 = new ItemBean(i3, 0);
        childList.add(itemBean3);

        String i4 = swap.getPm25ChainValue();
        ItemBean itemBean4 = new ItemBean(i4, 0, 0);
        childList.add(itemBean4);

        String i5 = swap.getPm10();
        ItemBean itemBean5 = new ItemBean(i5, 0);
        childList.add(itemBean5);

        String i6 = swap.getPm10ChainValue();
        ItemBean itemBean6 = new ItemBean(i6, 0, 0);
        childList.add(itemBean6);

        String i7 = swap.getSo2();
        ItemBean itemBean7 = new ItemBean(i7, 0);
        childList.add(itemBean7);

        String i8 = swap.getSo2ChainValue();
        ItemBean itemBean8 = new ItemBean(i8, 0, 0);
        childList.add(itemBean8);

        String i9 = swap.getNo2();
        ItemBean itemBean9 = new ItemBean(i9, 0);
        childList.add(itemBean9);

        String i10 = swap.getNo2ChainValue();
        ItemBean itemBean10 = new ItemBean(i10, 0, 0);
        childList.add(itemBean10);

        String i11 = swap.getCo();
        ItemBean itemBean11 = new ItemBean(i11, 0);
        childList.add(itemBean11);

        String i12 = swap.getCoChainValue();
        ItemBean itemBean12 = new ItemBean(i12, 0, 0);
        childList.add(itemBean12);

        String i13 = swap.getO3();
        ItemBean itemBean13 = new ItemBean(i13, 0);
        childList.add(itemBean13);

        String i14 = swap.getO3ChainValue();
        ItemBean itemBean14 = new ItemBean(i14, 0, 0);
        childList.add(itemBean14);

        String i15 = swap.getGoodDay();
        ItemBean itemBean15 = new ItemBean(i15, 0);
        childList.add(itemBean15);

        String i16 = swap.getGoodDayChainValue();
        ItemBean itemBean16 = new ItemBean(i16, 0, 0);
        childList.add(itemBean16);
    }

    //环比率
    void initRingRatioRate(List<RankBean.DataEntity> list, TopTitleBean topTitleBean) {
        // Builds period-over-period rate rows. A header named after the mode sorts by its type's
        // Chain field and shows ChainRank, and any other header sorts by pollutant with absolute
        // ranks.
        List<ItemBean> childList;
        RankBean.DataEntity currentBean = null;
        for (RankBean.DataEntity bean : list) {
            if (cityCodeList.contains(type) && bean.getStationName().equals(currentCity)) {
                //当前区县
                currentBean = bean;
                break;
            }
        }
        recyclerItemList = new ArrayList<>();
        List<RankBean.DataEntity> dataEntities = LocalUtils.remove(list, endList);
        if (topTitleBean.name.equals("环比率")) {
            // Sorts by the Chain rate field for topTitleBean.type.
            SortRankUtils.sortRingRate(dataEntities, topTitleBean.type, isDown, false);
            dataEntities.addAll(endList);
            if (currentBean != null) {
                dataEntities.add(0, currentBean);
            }
            for (RankBean.DataEntity swap : dataEntities) {
                String name = swap.getStationName();
                childList = new ArrayList<>();
                int put = 0;
                switch (topTitleBean.type) {
                    case "综指":
                    case "AQI":
                        put = swap.getIndexnumChainRank();
                        break;
                    case "PM2.5":
                        put = swap.getPm25ChainRank();
                        break;
                    case "PM10":
                        put = swap.getPm10ChainRank();
                        break;
                    case "SO2":
                        put = swap.getSo2ChainRank();
                        break;
                    case "NO2":
                        put = swap.getNo2ChainRank();
                        break;
                    case "CO":
                        put = swap.getCoChainRank();
                        break;
                    case "O3":
                        put = swap.getO3ChainRank();
                        break;
                    case "优良天":
                        put = swap.getGoodDayChainRank();
                        break;
                }
                // The cells show raw values paired with period-over-period rates.
                getRingRatioRate(swap, childList);
                int rank = swap.getRank();
                ItemDetailBean itemDetailBean = new ItemDetailBean(rank, name, put + "", childList);
                if (name.equals(currentCity))
                    itemDetailBean.setSelect(true);
                if (enterValue.equals(name))
                    itemDetailBean.setSelect(true);
                recyclerItemList.add(itemDetailBean);
            }
        } else {
            SortRankUtils.sortDataT(dataEntities, topTitleBean.name, isDown, false);
            dataEntities.addAll(endList);
            if (currentBean != null) {
                dataEntities.add(0, currentBean);
            }
            for (RankBean.DataEntity swap : dataEntities) {
                String name = swap.getStationName();
                childList = new ArrayList<>();
                int put = 0;
                switch (topTitleBean.name) {
                    case "综指":
                    case "AQI":
                        put = swap.getIndexnumRank();
                        break;
                    case "PM2.5":
                        put = swap.getPm25Rank();
                        break;
                    case "PM10":
                        put = swap.getPm10Rank();
                        break;
                    case "SO2":
                        put = swap.getSo2Rank();
                        break;
                    case "NO2":
                        put = swap.getNo2Rank();
                        break;
                    case "CO":
                        put = swap.getCoRank();
                        break;
                    case "O3":
                        put = swap.getO3Rank();
                        break;
                }
                getRingRatioRate(swap, childList);
                int rank = swap.getRank();
                ItemDetailBean itemDetailBean = new ItemDetailBean(rank, name, put + "", childList);
                if (name.equals(currentCity))
                    itemDetailBean.setSelect(true);
                if (enterValue.equals(name))
                    itemDetailBean.setSelect(true);
                recyclerItemList.add(itemDetailBean);
            }
        }

        // The rows replace the rate adapter's content.
        mStockListAdapter.setStockBeans(recyclerItemList);
    }

    /**
     * Appends the sixteen cells for period-over-period rates. As in getIncData, each rate cell's
     * third value comes from LocalUtils.getType.
     */
    private void getRingRatioRate(RankBean.DataEntity swap, List<ItemBean> childList) {
        //16个值
        String i1 = swap.getIndexnum();
        ItemBean itemBean = new ItemBean(i1, 0);
        childList.add(itemBean);

        String i2 = swap.getIndexnumChain();
        int type = LocalUtils.getType(i2);
        ItemBean itemBean2 = new ItemBean(i2, 0, type);
        childList.add(itemBean2);

        String i3 = swap.getPm25();
        ItemBean itemBean3 = new ItemBean(i3, 0);
        childList.add(itemBean3);

        String i4 = swap.getPm25Chain();
        int type4 = LocalUtils.getType(i4);
        ItemBean itemBean4 = new ItemBean(i4, 0, type4);
        childList.add(itemBean4);

        String i5 = swap.getPm10();
        ItemBean itemBean5 = new ItemBean(i5, 0);
        childList.add(itemBean5);

        String i6 = swap.getPm10Chain();
        int type6 = LocalUtils.getType(i6);
        ItemBean itemBean6 = new ItemBean(i6, 0, type6);
        childList.add(itemBean6);

        String i7 = swap.getSo2();
        ItemBean itemBean7 = new ItemBean(i7, 0);
        childList.add(itemBean7);

        String i8 = swap.getSo2Chain();
        int type8 = LocalUtils.getType(i8);
        ItemBean itemBean8 = new ItemBean(i8, 0, type8);
        childList.add(itemBean8);

        String i9 = swap.getNo2();
        ItemBean itemBean9 = new ItemBean(i9, 0);
        childList.add(itemBean9);

        String i10 = swap.getNo2Chain();
        int type10 = LocalUtils.getType(i10);
        ItemBean itemBean10 = new ItemBean(i10, 0, type10);
        childList.add(itemBean10);

        String i11 = swap.getCo();
        ItemBean itemBean11 = new ItemBean(i11, 0);
        childList.add(itemBean11);

        String i12 = swap.getCoChain();
        int type12 = LocalUtils.getType(i12);
        ItemBean itemBean12 = new ItemBean(i12, 0, type12);
        childList.add(itemBean12);

        String i13 = swap.getO3();
        ItemBean itemBean13 = new ItemBean(i13, 0);
        childList.add(itemBean13);

        String i14 = swap.getO3Chain();
        int type14 = LocalUtils.getType(i14);
        ItemBean itemBean14 = new ItemBean(i14, 0, type14);
        childList.add(itemBean14);

        String i15 = swap.getGoodDay();
        ItemBean itemBean15 = new ItemBean(i15, 0);
        childList.add(itemBean15);

        String i16 = swap.getGoodDayChain();
        int type16 = LocalUtils.getType(i16);
        ItemBean itemBean16 = new ItemBean(i16, 0, type16);
        childList.add(itemBean16);
    }

    //日历选择时间
    private void getHourTime() {
        // Opens a year-month-day-hour picker limited to the range from the fixed start set below
        // up to the current hour, and loads that hour when a time is picked.
        String[] startTimes = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd-HH")).split("-");
        Calendar selectedDate3 = Calendar.getInstance();
        // Lower bound of every picker's range. Calendar months start at 0, so month 0 is January.
        selectedDate3.set(2018, 0, 1);
        Calendar selectedDate = Calendar.getInstance();
        // The current time split on "-" gives four parts: year, month, day, hour. The month is
        // reduced by one because Calendar months start at 0.
        selectedDate.set(Integer.parseInt(startTimes[0]), Integer.parseInt(startTimes[1]) - 1, Integer.parseInt(startTimes[2]), Integer.parseInt(startTimes[3]), 0);
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Saved in the hour format so that reopening the picker and refreshing both use
                // the picked hour.
                nowDay = TimeUtils.date2String(date, "yyyy-MM-dd HH");
                tvMinuteTime.setText(nowDay);
                getData(flag, type, nowDay);
            }
        })
                .setDate(selectedDate)
                .setTitleText("请选择时间")
                .setRangDate(selectedDate3, selectedDate)
                .setType(new boolean[]{true, true, true, true, false, false})
                .build();
        // When a time was picked before, the picker reopens on it instead of on the current hour.
        if (!StringUtils.isEmpty(nowDay)) {
            selectedDate.setTime(TimeUtils.string2Date(nowDay, "yyyy-MM-dd HH"));
            pvTime.setDate(selectedDate);
        }
        pvTime.show();
    }

    private void getYearTime() {
        // Opens a year-only picker limited to years up to now. It loads the picked year's
        // rankings.
        String[] nowDays = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")).split("-");
        //yyyy
        Calendar selectedDate3 = Calendar.getInstance();
        selectedDate3.set(2018, 0, 1);
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(Integer.parseInt(nowDays[0]), Integer.parseInt(nowDays[1]) - 1, Integer.parseInt(nowDays[2]));
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The label shows only the year, while the request gets "-01-01" appended so it
                // sends a full date.
                nowDay = TimeUtils.date2String(date, "yyyy");
                tvMinuteTime.setText(nowDay);
                nowDay += "-01-01";
                getMonthData(flag, type, nowDay);
            }
        })
                .setDate(selectedDate)
                .setTitleText("请选择时间")
                .setRangDate(selectedDate3, selectedDate)
                .setType(new boolean[]{true, false, false, false, false, false})
                .build();
        // Parsing "yyyy-01-01" with the "yyyy" pattern reads just the leading year, so the picker
        // reopens on the picked year.
        if (!StringUtils.isEmpty(nowDay)) {
            selectedDate.setTime(TimeUtils.string2Date(nowDay, "yyyy"));
            pvTime.setDate(selectedDate);
        }
        pvTime.show();
    }

    private void getMonthTime() {
        // Opens a year-month picker limited to months up to now. It loads the picked month.
        String[] nowDays = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")).split("-");
        //yyyy-MM
        Calendar selectedDate3 = Calendar.getInstance();
        selectedDate3.set(2018, 0, 1);
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(Integer.parseInt(nowDays[0]), Integer.parseInt(nowDays[1]) - 1, Integer.parseInt(nowDays[2]));
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The label shows "yyyy-MM", while the request gets "-01" appended for the first
                // of the month.
                nowDay = TimeUtils.date2String(date, "yyyy-MM");
                tvMinuteTime.setText(nowDay);
                nowDay += "-01";
                getMonthData(flag, type, nowDay);
            }
        })
                .setDate(selectedDate)
                .setTitleText("请选择时间")
                .setRangDate(selectedDate3, selectedDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .build();
        if (!StringUtils.isEmpty(nowDay)) {
            // The "yyyy-MM" pattern reads the leading year and month of the saved "yyyy-MM-01"
            // string.
            selectedDate.setTime(TimeUtils.string2Date(nowDay, "yyyy-MM"));
            pvTime.setDate(selectedDate);
        }
        pvTime.show();
    }

    private void getDayTime() {
        // Opens a year-month-day picker limited to days up to today and loads the picked day
        // through the single-time loader.
        String[] nowDays = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")).split("-");
        //yyyy-MM-dd
        Calendar selectedDate3 = Calendar.getInstance();
        selectedDate3.set(2018, 0, 1);
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(Integer.parseInt(nowDays[0]), Integer.parseInt(nowDays[1]) - 1, Integer.parseInt(nowDays[2]));
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Saved in yyyy-MM-dd, the same format the day scale's label shows.
                nowDay = TimeUtils.date2String(date, "yyyy-MM-dd");
                tvMinuteTime.setText(nowDay);
                getData(flag, type, nowDay);
            }
        })
                .setDate(selectedDate)
                .setTitleText("请选择时间")
                .setRangDate(selectedDate3, selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        if (!StringUtils.isEmpty(nowDay)) {
            selectedDate.setTime(TimeUtils.string2Date(nowDay, "yyyy-MM-dd"));
            pvTime.setDate(selectedDate);
        }
        pvTime.show();
    }

    private void getQuarterTime() {
        // This local QuarterDialog hides the field named dialog, the loading dialog, inside this
        // method.
        QuarterDialog dialog = QuarterDialog.newInstance();
        dialog.show(getSupportFragmentManager());
        //处理回调事件
        dialog.setOnItemSelectListener(new QuarterDialog.OnItemSelectListener() {
            @Override
            public void onItemSelectListener(String year, String time, int quarter) {
                // Each pick is checked against the current year and quarter. A later year, or a
                // later quarter of this year, shows a toast, and startTime and endTime keep their
                // old values.
                Calendar calendar = DateUtils.getCalendar(new Date());//获取日期
                Integer currentSeason = DateUtils.getCurrentSeason(calendar);//获取时间所在季度
                String thisYear = DateUtils.getYear();
                if (Integer.parseInt(year) > Integer.parseInt(thisYear)) {
                    ToastUtils.showShort("年份不能大于今年");
                    return;
                }
                //如果是今年，需要对季度判断
                if (year.equals(thisYear)) {
                    // For this year, the current quarter itself is allowed. Only later quarters
                    // are rejected.
                    if (quarter > currentSeason) {
                        ToastUtils.showShort("年份不能大于当季");
                        return;
                    }
                }
                // Maps quarter 1 to 4 to its first and last day in the picked year. Any other
                // value leaves the previous range in place but still triggers a load.
                switch (quarter) {
                    case 1:
                        startTime = year + "-01-01";
                        endTime = year + "-03-31";
                        break;
                    case 2:
                        startTime = year + "-04-01";
                        endTime = year + "-06-30";
                        break;
                    case 3:
                        startTime = year + "-07-01";
                        endTime = year + "-09-30";
                        break;
                    case 4:
                        startTime = year + "-10-01";
                        endTime = year + "-12-31";
                        break;
                }
                //季、秋冬防
                getData(flag, type, startTime, endTime);
                // The label joins the year and the dialog's quarter text with two spaces.
                tvMinuteTime.setText(year + "  " + time);
                LogUtils.e(year + time);
            }
        });
    }

    //秋冬防日历选择
    private void getWinterTime() {
        //显示年、月、日
        List<Integer> types = new ArrayList<>();
        // Display-type codes 0, 1 and 2 are passed to the picker library's setDisplayType.
        types.add(0);
        types.add(1);
        types.add(2);
        // Opens a date picker for the autumn-winter scale and loads the season that contains the
        // picked day. Picking a day after today is refused.
        CardDatePickerDialog.Builder builder = new CardDatePickerDialog.Builder(getActivity())
                .setTitle("请选择时间")
                .setDisplayType(types)
                .showBackNow(false)
                .showDateLabel(false)
                .setWrapSelectorWheel(true)
                .showFocusDateInfo(false)
                .setOnChoose("确定", (aLong) -> {
                    // currentYear and both deadlines are computed from the picked day's year, not
                    // from the current year as in getNowTime.
                    long now = TimeUtils.getNowMills();
                    currentYear = TimeUtils.millis2String(aLong, "yyyy");
                    deadLine = TimeUtils.string2Millis(currentYear + "-03-31 23:59:59");
                    // Unlike getNowTime, this deadline is the start of Y-10-02, so any time on
                    // Y-10-02 already counts as the new season.
                    deadLine2 = TimeUtils.string2Millis(currentYear + "-10-02 00:00:00");
                    yesterday = DateUtils.nextDay(-1);
                    // A future day shows a toast and keeps the previous range. The callback
                    // returns null in both exits because the library expects a value from it.
                    if (aLong > now) {
                        ToastUtils.showLong("选择日期不能大于今天");
                        return null;
                    }
                    Date date = TimeUtils.millis2Date(aLong);
                    // The day before the picked day. It is used when the picked day is today,
                    // whose data is not complete yet.
                    Date beforeDay = DateUtils.beforeDay(date);
                    Calendar calendar = DateUtils.getCalendar(date);//获取日期
                    Integer currentSeason = DateUtils.getCurrentSeason(calendar);//获取时间所在季度
                    // isToday compares against the current date, so picking today shortens the
                    // range to end yesterday.
                    boolean today = TimeUtils.isToday(aLong);
                    // Quarter 1 lies inside the running season. The range runs from October 1 of
                    // the previous year to the picked day, or to yesterday if the pick is today.
                    if (currentSeason == 1) {
                        //秋冬防是10.1——3.31 starttime取上一年的10月1日
                        startTime = Integer.parseInt(currentYear) - 1 + "-10-01";
                        if (today) {
                            endTime = TimeUtils.date2String(beforeDay, "yyyy-MM-dd");
                        } else {
                            endTime = TimeUtils.date2String(date, "yyyy-MM-dd");
                        }
                    } else {
                        //判断是否在今年10.02之前
                        // A day of year Y before 10-02 shows the last season whole, (Y-1)-10-01
                        // to Y-03-31. So 10-01 still falls here and 10-02 starts the new season.
                        if (aLong < deadLine2) {
                            //取去年10.01至今年3.31
                            startTime = Integer.parseInt(currentYear) - 1 + "-10-01";
                            // Before Y-10-02 the finished season is shown whole, so the end date
                            // is fixed at Y-03-31 whatever day was picked.
                            endTime = TimeUtils.millis2String(deadLine, "yyyy-MM-dd");
                        } else {
                            //取所选年份的10.01至所选日期
                            startTime = Integer.parseInt(currentYear) + "-10-01";
                            // From Y-10-02 on, the new season runs from Y-10-01 to the picked day,
                            // or to yesterday if the pick is today.
                            if (today) {
                                endTime = TimeUtils.date2String(beforeDay, "yyyy-MM-dd");
                            } else {
                                endTime = TimeUtils.date2String(date, "yyyy-MM-dd");
                            }
                        }
                    }
                    // The label shows only the range end, the same as getNowTime.
                    tvMinuteTime.setText(endTime);
                    getData(flag, type, startTime, endTime);
                    return null;
                });
        // The picker opens on the last range end. endTime is shared with the quarter picker, so
        // after a quarter pick it opens on that quarter's last day.
        if (!StringUtils.isEmpty(endTime)) {
            builder.setDefaultTime(TimeUtils.string2Millis(endTime, "yyyy-MM-dd"));
        }
        CardDatePickerDialog builder1 = builder.build();
        builder1.show();
    }

    /**
     * Left empty: the layout is set and views are bound directly in onCreate.
     */
    @Override
    protected void setUpContentView() {
    }

    /**
     * Left empty: the first load is started from onCreate.
     */
    @Override
    protected void setUpData() {
    }

}
