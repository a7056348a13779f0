/*
 * Shows a ranking table of monitoring stations, with a header row of columns above a list whose
 * rows scroll sideways in step with that header. The top tabs pick a time span: 分钟, 小时 and 日 load
 * single values with level icons into a StockSiteAdapter, while 月, 年, 季 and 秋冬防 load
 * value-and-change pairs into a RateSiteListAdapter, where tvSwitch cycles four comparison modes
 * that swap the header file and the sort. Each successful load stores its rows in rankBeanData,
 * and the init methods turn them into recyclerItemList in the order set by the clicked header and
 * isDown; search and row selection then work on that list. The fields flag, type, nowDay,
 * startTime and endTime hold the current query, so pull-to-refresh, the radio group and the time
 * pickers can send it again.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.tellevia.finecontrol.adapter.RateSiteListAdapter;
import com.tellevia.finecontrol.adapter.SearchAdapter;
import com.tellevia.finecontrol.adapter.StockSiteAdapter;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Besides the tab listener, the class takes horizontal-scroll callbacks from both list adapters
 * and check changes from the station-kind radio group, so every listener here reads and writes the
 * same activity fields.
 */
public class SiteRankActivity extends BaseActivity implements TabLayout.OnTabSelectedListener,
        StockSiteAdapter.OnTabScrollViewListener, RateSiteListAdapter.OnTabListScrollViewListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_second_title)
    ImageView tvSecondTitle;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.frame_radio)
    FrameLayout frameRadio;
    @BindView(R.id.tv_minute_time)
    TextView tvMinuteTime;
    /**
     * Shows the column headers built by initTab; clicking a header re-sorts the list below it.
     */
    @BindView(R.id.headRecyclerView)
    RecyclerView headRecyclerView;
    @BindView(R.id.tab_top)
    TabLayout tabTop;
    @BindView(R.id.recycler_bottom)
    RecyclerView recyclerBottom;
    /**
     * Horizontal scroller over the header; its x offset is copied to the inner scroll view of
     * every bound row so columns stay aligned.
     */
    @BindView(R.id.headScrollView)
    CustomizeScrollView headScrollView;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Search suggestions for the text in etSearch; it is hidden whenever the query is empty or
     * nothing matches.
     */
    @BindView(R.id.recycler_result)
    RecyclerView recyclerResult;
    @BindView(R.id.radio_group_site)
    RadioGroup radioGroupSite;
    @BindView(R.id.radio_state)
    RadioButton radioState;
    @BindView(R.id.radio_country)
    RadioButton radioCountry;
    @BindView(R.id.radio_company)
    RadioButton radioCompany;

    /**
     * Replaced on every initTab call, so header selection and arrow state start over each time a
     * header file is loaded.
     */
    private TabAdapter mTabAdapter;
    /**
     * Rows of the last successful load. onTabSelected sets it to null, so header clicks and
     * tvSwitch do nothing until the new span's data arrives.
     */
    private List<RankBean.DataEntity> rankBeanData;
    /**
     * Adapter for the minute, hour and day spans; a fresh one is made on every successful load
     * through the three-argument getData.
     */
    private StockSiteAdapter mStockAdapter;
    /**
     * Adapter for the month, year and scope spans; made fresh by getMonthData and the
     * four-argument getData, and checked by tvSwitch before switching modes.
     */
    private RateSiteListAdapter mStockListAdapter;
    /**
     * Headers parsed from the json file last passed to initTab. After a list load, and after each
     * tvSwitch step, the rows are first sorted by element 0.
     */
    private List<TopTitleBean> titleList;
    private LoadingDialog dialog;
    /**
     * Tab labels, added to tabTop in this order in onCreate.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Order in which tvSwitch steps through the comparison modes; position indexes into it.
     */
    private List<String> channelsList;
    /**
     * Current time span: one of minute, hour, day, month, year or scope. Both the 季 and 秋冬防 tabs
     * use scope, and isWinter tells them apart.
     */
    private String flag = "minute";
    /**
     * Time chosen in the picker for the current span, formatted per flag (yyyy-MM-dd HH:mm for
     * minute down to yyyy for year); empty asks the server for its default time.
     */
    private String nowDay = "";
    /**
     * Sort direction handed to SortRankUtils. Refresh, tab changes, new loads and mode switches
     * set it back to true; header clicks flip it.
     */
    private boolean isDown = true;
    /**
     * Sent as the type parameter of every rank request and to ContrastActivity; first read from
     * the intent, then overwritten by onCheckedChanged.
     */
    private String type;
    /**
     * Rows held out of the sort: every init method removes them from the list before sorting and
     * appends them after, so they stay at the bottom in any order.
     */
    private List<RankBean.DataEntity> endList = new ArrayList<>();
    /**
     * Rows currently handed to the active adapter. A search result stores its index in this list,
     * which is also the row position used for scrolling.
     */
    private List<ItemDetailBean> recyclerItemList;
    /**
     * When type is one of these codes, the init methods look for the row named currentCity and put
     * it at the top of the list.
     */
    private List<String> cityCodeList = Arrays.asList(CITYS);
    /**
     * Date range of the last scope request, yyyy-MM-dd; pull-to-refresh on a scope tab sends this
     * same range again, and getWinterTime opens at endTime.
     */
    private String startTime = "";
    private String endTime = "";
    private String currentYear;
    /**
     * Station name that the init methods mark selected and, for the codes in cityCodeList, pin at
     * the top.
     */
    private String currentCity = "";
    /**
     * Index of selectTab in channelsList. It is set to -1 after the last mode so that the next
     * pre-increment lands on 0.
     */
    private int position = 0;
    /**
     * End of the Y-03-31 day in the chosen or current year; a 秋冬防 range that is over ends on this
     * day.
     */
    private long deadLine;
    /**
     * October cutoff that decides whether a 秋冬防 range starts in the previous year or the current
     * one; it is set to the end of Y-10-02 in getNowTime and to its start in getWinterTime.
     */
    private long deadLine2;
    private Date yesterday;
    // 判断是否为秋冬防
    private boolean isWinter = false;
    /**
     * Comparison mode in use on the list-style spans; decides which init method a header click
     * calls.
     */
    private String selectTab = "同比率";
    /**
     * Current search text. The init methods also mark the row with exactly this name as selected,
     * so a picked result stays highlighted after a re-sort.
     */
    private String enterValue = "";
    private String quarterYear = "";
    private int quarterPositon = 0;
    /**
     * Tab labels; onTabSelected switches on this exact text to pick flag and loader.
     */
    private static String[] CHANNELS = new String[]{"分钟", "小时", "日", "月", "季", "年", "秋冬防"};
    private static String[] CHANNEL = new String[]{"小时", "日", "月", "季", "年", "秋冬防"};
    private static String[] CITYS = new String[]{"7", "16", "8"};
    /**
     * Comparison modes; tvSwitch shows them in this order and the header click switch matches the
     * same strings.
     */
    private static String[] SWITCHS = new String[]{"同比率", "同比值", "环比率", "环比值"};


    /**
     * Left empty: onCreate sets and binds the layout itself.
     */
    @Override
    protected void setUpContentView() {

    }

    /**
     * The launching intent must carry extras with type and title; a null bundle makes the
     * getString call below throw.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound views are not found.
        setContentView(R.layout.activity_site_rank);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, toolbar);
        tvSecondTitle.setImageResource(R.mipmap.rank_vs);
        dialog = new LoadingDialog(getActivity());
        channelsList = Arrays.asList(SWITCHS);
        Bundle bundle = getIntent().getExtras();
        type = bundle.getString("type");
        String title = bundle.getString("title");
        toolbarTitle.setText(title);
        mDataList.addAll(Arrays.asList(CHANNELS));
        // The listener is set before check, so check runs onCheckedChanged whenever it changes the
        // checked button, which overwrites the type read from the intent.
        radioGroupSite.setOnCheckedChangeListener(this);
        radioGroupSite.check(R.id.radio_state);
        // TabLayout selects the first tab added on its own, and no tab listener is registered yet,
        // so onTabSelected does not fire for 分钟; the calls below load the header and the minute
        // data directly.
        for (String channel : mDataList) {
            tabTop.addTab(tabTop.newTab().setText(channel));
        }
        tabTop.addOnTabSelectedListener(this);
        recyclerBottom.setNestedScrollingEnabled(false);
        initTab("top_title.json");
        initListener();
        // First load uses flag minute and an empty nowDay, that is the server's default time.
        getData(flag, type, nowDay);
        refreshList();
        getSearch();

    }

    /**
     * Installs the search box watcher; matching and picking only work on recyclerItemList as it
     * was built by the last init method.
     */
    private void getSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                enterValue = s.toString();

                // Empty text, or no rows built yet, just hides the suggestions.
                if (enterValue.isEmpty() || recyclerItemList == null) {
                    recyclerResult.setVisibility(View.GONE);
                } else {
                    List<SearchBean> valueList = new ArrayList<>();
                    for (int j = 0; j < recyclerItemList.size(); j++) {
                        String itemName = recyclerItemList.get(j).getName();
                        // Plain case-sensitive substring match on the station name; j is kept so a
                        // pick can find and scroll to the same row.
                        if (itemName.contains(enterValue)) {
                            // A long toast is shown for every matching name, one per match.
                            ToastUtils.showLong(itemName);
                            valueList.add(new SearchBean(itemName, j));
                        }
                    }
                    if (!valueList.isEmpty()) {
                        // A new adapter and layout manager are built on every keystroke that has
                        // matches.
                        SearchAdapter searchAdapter = new SearchAdapter(R.layout.item_search_result, valueList);
                        recyclerResult.setVisibility(View.VISIBLE);
                        recyclerResult.setLayoutManager(new LinearLayoutManager(getContext()));
                        recyclerResult.setAdapter(searchAdapter);
                        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                // position here is the index in valueList, not in the station
                                // list; getPosition gives the station row.
                                SearchBean searchBean = valueList.get(position);
                                int miniPosition = searchBean.getPosition();
                                // Clears the highlight from every row except the one named
                                // currentCity, so the picked row ends up the only other
                                // highlighted one.
                                for (ItemDetailBean well : recyclerItemList) {
                                    String name = well.getName();
                                    if (!currentCity.equals(name)) {
                                        well.setSelect(false);
                                    }
                                }
                                enterValue = searchBean.getText();
                                // setText runs afterTextChanged again, which refills and shows
                                // recyclerResult with the exact name; the setVisibility call below
                                // then hides it again.
                                etSearch.setText(enterValue);
                                recyclerItemList.get(miniPosition).setSelect(true);
                                ((LinearLayoutManager) recyclerBottom.getLayoutManager()).scrollToPositionWithOffset(miniPosition, 600);
                                recyclerResult.setVisibility(View.GONE);
                                // year, month and scope rows live in mStockListAdapter, the rest
                                // in mStockAdapter, so only the adapter that shows
                                // recyclerItemList is told to redraw.
                                if (flag.equals("year") || flag.equals("month") || flag.equals("scope")) {
                                    if (mStockListAdapter != null) {
                                        mStockListAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    if (mStockAdapter != null) {
                                        mStockAdapter.notifyDataSetChanged();
                                    }
                                }

                            }
                        });
                    }
                }

            }
        });
    }

    /**
     * 刷新
     */
    void refreshList() {
        // Only pull-to-refresh is used; the ranking is one page, so load more stays off.
        smart.setEnableLoadMore(false);
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh goes back to the first comparison mode with the header scrolled left
                // and sorting reset, matching what a fresh tab selection does.
                headScrollView.scrollTo(0, 0);
                position = 0;
                selectTab = "同比率";
                tvSwitch.setText("同比率");
                isDown = true;
                switch (flag) {
                    case "minute":
                    case "day":
                    case "hour":
                        // Sends the same nowDay again, so a picked time is kept across refresh.
                        getData(flag, type, nowDay);
                        break;
                    case "year":
                    case "month":
                        initTab("top_title_with_contrast.json");
                        // Month and year keep the picked time: an empty nowDay is sent as is, a
                        // year YYYY becomes YYYY-01-01 and a month YYYY-MM becomes YYYY-MM-01, the
                        // same forms the pickers send.
                        getMonthData(flag, type, StringUtils.isEmpty(nowDay) ? nowDay : nowDay + ("year".equals(flag) ? "-01-01" : "-01"));
                        break;
                    case "scope":
                        initTab("top_title_with_contrast.json");
                        // Both 季 and 秋冬防 resend the stored startTime and endTime.
                        getData(flag, type, startTime, endTime);
                        break;
                }
            }
        });
    }

    /**
     * Loads one point in time for the minute, hour or day span and rebuilds the StockSiteAdapter
     * list from it; the loading dialog is passed to the scheduler transformer, and AutoDispose
     * ties the request to this activity's lifecycle.
     */
    private void getData(String flag, String type, String time) {
        RetrofitUtils.getInstance()
                .getApiService()
                .getRankList(flag, type, time)
                .compose(Transformer.switchSchedulers(dialog))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<List<RankBean.DataEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (smart.isRefreshing()) {
                            smart.finishRefresh();
                        }
                        EmptyView.setNoData(getContext(), recyclerBottom, false);
                    }

                    @Override
                    protected void onSuccess(List<RankBean.DataEntity> rankBean) {
                        rankBeanData = rankBean;
                        if (rankBeanData != null && rankBeanData.size() > 0) {
                            // The label is formatted per flag: day to the day, minute to the
                            // minute, hour (and any other flag) to the hour.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH");
                            SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                            SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            // The first row's timePoint stands for the whole response;
                            // TimeUtils.getString with a span of 0 parses it with the chosen
                            // pattern and formats it back with that pattern, so it must fit the
                            // pattern.
                            RankBean.DataEntity dataEntity = rankBeanData.get(0);
                            if (dataEntity != null) {
                                String timePoint = dataEntity.getTimePoint();
                                String time;
                                if ("day".equals(flag)) {
                                    time = TimeUtils.getString(timePoint, dayFormat, 0, TimeConstants.DAY);
                                } else if ("minute".equals(flag)) {
                                    time = TimeUtils.getString(timePoint, minuteFormat, 0, TimeConstants.DAY);
                                } else {
                                    time = TimeUtils.getString(timePoint, simpleDateFormat, 0, TimeConstants.DAY);
                                }
                                tvMinuteTime.setText(time);
                            }
                            // Each load gets a new layout manager and adapter, so no rows or
                            // scroll state carry over from the last span.
                            recyclerBottom.setLayoutManager(new LinearLayoutManager(getContext()));
                            mStockAdapter = new StockSiteAdapter(getContext());
                            // The divider is added only when none exists; without the count check
                            // every reload would stack one more divider.
                            if (recyclerBottom.getItemDecorationCount() == 0) recyclerBottom.addItemDecoration(new CustomDecoration(getContext(), LinearLayoutManager.VERTICAL, R.drawable.line_gray, 30));
                            recyclerBottom.setAdapter(mStockAdapter);
                            // Lets the rows report their horizontal scroll back through scrollTo.
                            mStockAdapter.setOnTabScrollViewListener(SiteRankActivity.this);
                            // Each ranking starts sorted by PM2.5, with the header of the tab
                            // started over.
                            isDown = true;
                            // Minute headers have no AQI column and the other spans have one; this
                            // matches the extra AQI cell that initStockData adds for every flag
                            // except minute.
                            initTab("minute".equals(flag) ? "top_title.json" : "top_title_with_aqi.json");
                            initStockData(rankBeanData, Constant.PM2P5);
                        } else {
                            // Empty or null data shows the empty view; rankBeanData then holds
                            // that value, so header clicks go on to sort it.
                            EmptyView.setNoData(getContext(), recyclerBottom, false);
                        }
                        // The refresh spinner is stopped on both branches so a pull never stays
                        // open.
                        if (smart.isRefreshing()) {
                            smart.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Builds the minute, hour and day rows sorted by the header named title and hands them to
     * mStockAdapter; the rank shown per row is the server's rank for that same pollutant.
     */
    void initStockData(List<RankBean.DataEntity> rankBeanData, String title) {
        RankBean.DataEntity cityEntity = null;
        for (RankBean.DataEntity well : rankBeanData) {
            // The pinned row is only looked up when type is one of the codes in cityCodeList;
            // otherwise cityEntity stays null and nothing is pinned.
            if (cityCodeList.contains(type)) {
                String stationName = well.getStationName();
                if (stationName.equals(currentCity)) {
                    cityEntity = well;
                    break;
                }
            }
        }
        // endList rows are removed before sorting and appended after it, so the sort cannot move
        // them.
        List<RankBean.DataEntity> beanList = LocalUtils.remove(rankBeanData, endList);
        SortRankUtils.sortDataT(beanList, title, isDown, false);
        beanList.addAll(endList);
        if (cityEntity != null) {
            // The pinned row goes to index 0 after sorting, so it stays first whatever column or
            // direction is chosen.
            beanList.add(0, cityEntity);
        }
        recyclerItemList = new ArrayList<>();
        for (RankBean.DataEntity dataEntity : beanList) {
            String stationName = dataEntity.getStationName();
            List<ItemBean> childList = new ArrayList<>();
            int rank = 0;
            // rank stays 0 for a title with no case here; for AQI it also stays 0 on the minute
            // span, which has no AQI rank.
            switch (title) {
                case "AQI":
                    if (!flag.equals("minute")) {
                        rank = dataEntity.getIndexnumRank();
                        break;
                    }
                    break;
                case "PM2.5":
                    rank = dataEntity.getPm25Rank();
                    break;
                case "PM10":
                    rank = dataEntity.getPm10Rank();
                    break;
                case "SO2":
                    rank = dataEntity.getSo2Rank();
                    break;
                case "NO2":
                    rank = dataEntity.getNo2Rank();
                    break;
                case "CO":
                    rank = dataEntity.getCoRank();
                    break;
                case "O3":
                    rank = dataEntity.getO3Rank();
                    break;
            }
            // Every flag except minute gets an AQI cell first, so minute rows have six cells and
            // the others seven, in the order PM2.5, PM10, SO2, NO2, CO, O3 after AQI.
            if (!flag.equals("minute")) {
                String indexOfNum = dataEntity.getIndexnum();
                // Each cell's icon comes from AqiHourLevelUtils for that value and pollutant.
                int drawable = AqiHourLevelUtils.getIndexDrawable(indexOfNum, Constant.AQI);
                childList.add(new ItemBean(indexOfNum, drawable));
            }
            String Pm2p5 = dataEntity.getPm25();
            int pm2p5Drawable = AqiHourLevelUtils.getIndexDrawable(Pm2p5, Constant.PM2P5);
            childList.add(new ItemBean(Pm2p5, pm2p5Drawable));
            String pm10 = dataEntity.getPm10();
            int pm10Drawable = AqiHourLevelUtils.getIndexDrawable(pm10, Constant.PM10);
            childList.add(new ItemBean(pm10, pm10Drawable));
            String so2 = dataEntity.getSo2();
            int so2Drawable = AqiHourLevelUtils.getIndexDrawable(so2, Constant.SO2);
            childList.add(new ItemBean(so2, so2Drawable));
            String no2 = dataEntity.getNo2();
            int no2Drawable = AqiHourLevelUtils.getIndexDrawable(no2, Constant.NO2);
            childList.add(new ItemBean(no2, no2Drawable));
            String co = dataEntity.getCo();
            int coDrawable = AqiHourLevelUtils.getIndexDrawable(co, Constant.CO);
            childList.add(new ItemBean(co, coDrawable));
            String o3 = dataEntity.getO3();
            int o3Drawable = AqiHourLevelUtils.getIndexDrawable(o3, Constant.O3);
            childList.add(new ItemBean(o3, o3Drawable));
            int stationType = dataEntity.getStationType();
            int orderNum = dataEntity.getRank();
            // orderNum is the row's general rank and the third argument is the rank for the sorted
            // column as text, so 0 shows when no rank matched.
            ItemDetailBean itemDetailBean = new ItemDetailBean(orderNum, stationName, rank + "", stationType, childList);
            // Either a match with currentCity or an exact match with the search text marks the row
            // selected, so both survive a re-sort.
            if (stationName.equals(currentCity)) {
                itemDetailBean.setSelect(true);
            }
            if (enterValue.equals(stationName)) {
                itemDetailBean.setSelect(true);
            }
            recyclerItemList.add(itemDetailBean);
        }
        mStockAdapter.setStockBeans(recyclerItemList);
    }

    /**
     * Keeps the rows lined up with the header: header scrolls push their x to every bound row, and
     * list scrolls push the adapter's stored offset to rows as they are bound.
     */
    private void initListener() {
        headScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int imaginaryScrollx, int imaginaryScrolly, int weatherScrollx, int weatherScrolly) {
                // Both adapters are checked, since either or both may exist after switching
                // between span kinds.
                if (mStockAdapter != null) {
                    List<StockSiteAdapter.ViewHolder> holderList = mStockAdapter.getRecyclerViewHolder();
                    for (StockSiteAdapter.ViewHolder wellHolder : holderList) {
                        // Only x is copied; the inner row views scroll sideways only.
                        wellHolder.mStockScrollView.scrollTo(imaginaryScrollx, 0);
                    }
                }
                if (mStockListAdapter != null) {
                    List<RateSiteListAdapter.ViewHolder> holderList = mStockListAdapter.getRecyclerViewHolder();
                    for (RateSiteListAdapter.ViewHolder wellHolder : holderList) {
                        wellHolder.mStockScrollView.scrollTo(imaginaryScrollx, 0);
                    }
                }
            }
        });
        recyclerBottom.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Rows that come into view while the list scrolls may show an older offset;
                // getOffestX brings them back to the adapter's current one.
                if (mStockAdapter != null) {
                    List<StockSiteAdapter.ViewHolder> holderList = mStockAdapter.getRecyclerViewHolder();
                    for (StockSiteAdapter.ViewHolder wellHolder : holderList) {
                        wellHolder.mStockScrollView.scrollTo(mStockAdapter.getOffestX(), 0);
                    }
                }
                if (mStockListAdapter != null) {
                    List<RateSiteListAdapter.ViewHolder> holderList = mStockListAdapter.getRecyclerViewHolder();
                    for (RateSiteListAdapter.ViewHolder wellHolder : holderList) {
                        wellHolder.mStockScrollView.scrollTo(mStockListAdapter.getOffestX(), 0);
                    }
                }
            }


        });

    }

    /**
     * Loads a header file, makes a new TabAdapter for it and wires header clicks to re-sort
     * rankBeanData; the file picks both the columns shown and the first sort column.
     */
    void initTab(String path) {
        String json = LocalJsonResolutionUtils.getJson(getContext(), path);
        titleList = GsonUtils.fromJson(json, new TypeToken<List<TopTitleBean>>() {
        }.getType());
        headRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mTabAdapter = new TabAdapter(R.layout.item_tab, titleList);
        headRecyclerView.setNestedScrollingEnabled(false);
        headRecyclerView.setAdapter(mTabAdapter);
        mTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Until a load for the current tab succeeds there are no rows to sort.
                if (rankBeanData == null) {
                    return;
                }
                // Clicking the selected header flips its direction: isDown 1 becomes 0 with
                // sorting true, 0 becomes 1 with false. A header that was not selected becomes
                // selected with 0 and true, so three clicks on one header go true, false, true.
                TopTitleBean topTitleBean = titleList.get(position);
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
                // Every other header is unselected and set to 2, so only the clicked header shows
                // a direction.
                for (int i = 0; i < titleList.size(); i++) {
                    if (i != position) {
                        TopTitleBean wellBean = titleList.get(i);
                        wellBean.isSelected = false;
                        wellBean.isDown = 2;
                    }
                }

                // Minute, hour and day rank by the header name through the single-value path. Other
                // flags go through the comparison builder chosen by selectTab.
                if (flag.equals("minute") || flag.equals("hour") || flag.equals("day")) {
                    initStockData(rankBeanData, topTitleBean.name);
                } else {
                    // A header file from another mode than selectTab would send its names into the
                    // wrong builder; tvSwitch therefore loads the header file of the mode it
                    // switches to.
                    switch (selectTab) {
                        case "同比率":
                            initStockData(rankBeanData, topTitleBean);
                            break;
                        case "同比值":
                            initYearOverYearData(rankBeanData, topTitleBean);
                            break;
                        case "环比值":
                            initRingRatio(rankBeanData, topTitleBean);
                            break;
                        case "环比率":
                            initRingRatioRate(rankBeanData, topTitleBean);
                            break;
                    }
                }

                // Redraws the header so the selection and direction changes show.
                mTabAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Styles the chosen tab, resets the comparison mode, sorting and header scroll, then sets flag
     * and starts the load for the new span before loading the span's header file.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TextView textView = new TextView(getActivity());
        float size = 16;
        // Converting from COMPLEX_UNIT_PX returns the value unchanged, so size stays 16 and the
        // text is set to 16 sp.
        size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, size, getResources().getDisplayMetrics());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        textView.setGravity(Gravity.CENTER);
        textView.getPaint().setFakeBoldText(true);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        String text = tab.getText().toString();
        textView.setText(text);
        // The custom view shows the chosen tab in bold white; onTabUnselected removes it again.
        tab.setCustomView(textView);
        headScrollView.scrollTo(0, 0);
        position = 0;
        selectTab = "同比率";
        tvSwitch.setText("同比率");
        isDown = true;
        // Clearing rankBeanData blocks header clicks and tvSwitch until the new span loads, so
        // they cannot sort the old span's rows.
        rankBeanData = null;
        LogUtils.e("position", tab.getPosition());
        switch (text) {
            case "分钟":
                this.flag = "minute";
                nowDay = "";
                getData(flag, type, nowDay);
                break;
            case "小时":
                this.flag = "hour";
                nowDay = "";
                getData(flag, type, nowDay);
                break;
            case "日":
                this.flag = "day";
                nowDay = "";
                getData(flag, type, nowDay);
                break;
            case "月":
                this.flag = "month";
                nowDay = "";
                getMonthData(flag, type, nowDay);
                break;
            // 季 does not clear nowDay; getSeasonData loads the current quarter by date range and
            // sets the label itself.
            case "季":
                this.flag = "scope";
                getSeasonData();
                break;
            case "年":
                this.flag = "year";
                nowDay = "";
                getMonthData(flag, type, nowDay);
                break;
            case "秋冬防":
                this.flag = "scope";
                // 秋冬防 shares flag scope with 季 and loads its default range through getNowTime.
                getNowTime();
                break;
        }
        // Set after the switch so that later clicks on tvMinuteTime under flag scope open the
        // right picker.
        isWinter = "秋冬防".equals(text);
        // tvSwitch is only offered on the list-style spans, which carry the change figures it
        // switches between.
        if (flag.equals("year") || flag.equals("month") || flag.equals("scope")) {
            tvSwitch.setVisibility(View.VISIBLE);
            initTab("top_title_with_contrast.json");
        } else if (flag.equals("minute")) {
            tvSwitch.setVisibility(View.GONE);
            initTab("top_title.json");
        } else {
            tvSwitch.setVisibility(View.GONE);
            initTab("top_title_with_aqi.json");
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Dropping the custom view lets the tab go back to the default tab text style.
        tab.setCustomView(null);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Handles the back arrow, the compare icon, the time label and the mode switch.
     */
    @OnClick({R.id.iv_back, R.id.tv_second_title, R.id.tv_minute_time, R.id.tv_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_second_title:
                // Only type is passed to the comparison screen.
                Intent intent = new Intent(this, ContrastActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.tv_minute_time:
                // The time label opens the picker for the current span; each picker sends a new
                // load when a time is chosen.
                switch (flag) {
                    case "minute":
                        getMuTime();
                        break;
                    case "hour":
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
                        // Both scope tabs share this flag, so isWinter picks the 秋冬防 date picker
                        // or the quarter dialog.
                        if (isWinter) {
                            getWinterTime();
                        } else {
                            getQuarterTime();
                        }
                        break;
                }
                break;
            case R.id.tv_switch:
                // Without loaded rows or a list adapter there is nothing to re-sort; on minute,
                // hour and day tvSwitch is hidden anyway.
                if (rankBeanData == null || mStockListAdapter == null) {
                    break;
                }
                isDown = true;
                headScrollView.scrollTo(0, 0);
                // Pre-increment steps through channelsList: from 0 it goes to 1 同比值, 2 环比率, 3 环比值,
                // then position is set to -1 so the next click gives 0 同比率.
                selectTab = channelsList.get(++position);
                tvSwitch.setText(selectTab);
                if (position == 3) {
                    position = -1;
                }
                // Each mode loads its own header file and sorts on that file's first header, with
                // isDown already set back to true.
                switch (selectTab) {
                    case "同比率":
                        initTab("top_title_with_contrast.json");
                        initStockData(rankBeanData, titleList.get(0));
                        break;
                    case "环比值":
                        initTab("top_ring_ratio.json");
                        initRingRatio(rankBeanData, titleList.get(0));
                        break;
                    case "环比率":
                        initTab("top_ring_ratio_rate.json");
                        initRingRatioRate(rankBeanData, titleList.get(0));
                        break;
                    case "同比值":
                        initTab("top_year_over_year.json");
                        initYearOverYearData(rankBeanData, titleList.get(0));
                        break;
                }
                break;
        }
    }

    @Override
    protected void setUpData() {

    }

    /**
     * Called by StockSiteAdapter when a row's scroll view moves; the header follows in x only.
     */
    @Override
    public void scrollTo(int x, int y) {
        if (headScrollView != null) {
            headScrollView.scrollTo(x, 0);
        }

    }

    /**
     * Same as scrollTo for rows of RateSiteListAdapter.
     */
    @Override
    public void scrollListTo(int x, int y) {
        if (headScrollView != null) {
            headScrollView.scrollTo(x, 0);
        }
    }

    /**
     * Loads one month or year for the list-style table; the time is empty or a full date such as
     * YYYY-MM-01 or YYYY-01-01.
     */
    private void getMonthData(String flag, String type, String time) {
        RetrofitUtils.getInstance()
                .getApiService()
                .getRankList(flag, type, time)
                .compose(Transformer.switchSchedulers(dialog))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<List<RankBean.DataEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (smart.isRefreshing()) {
                            smart.finishRefresh();
                        }
                    }

                    @Override
                    protected void onSuccess(List<RankBean.DataEntity> rankBean) {
                        rankBeanData = rankBean;
                        if (rankBeanData != null && rankBeanData.size() > 0) {
                            RankBean.DataEntity dataEntity = rankBeanData.get(0);
                            if (dataEntity != null) {
                                String timePoint = dataEntity.getTimePoint();
                                String str;
                                // The label shows just the year for flag year and year-month for
                                // anything else, parsed from the first row's timePoint.
                                if ("year".equals(flag)) {
                                    Date date = TimeUtils.string2Date(timePoint, "yyyy");
                                    str = TimeUtils.date2String(date, "yyyy");
                                    tvMinuteTime.setText(str);
                                } else {
                                    Date date = TimeUtils.string2Date(timePoint, "yyyy-MM");
                                    str = TimeUtils.date2String(date, "yyyy-MM");
                                    tvMinuteTime.setText(str);
                                }
                            }
                            recyclerBottom.setLayoutManager(new LinearLayoutManager(getContext()));
                            // A new RateSiteListAdapter replaces any earlier one, and rows report
                            // their scroll through scrollListTo.
                            mStockListAdapter = new RateSiteListAdapter(getContext());
                            if (recyclerBottom.getItemDecorationCount() == 0) recyclerBottom.addItemDecoration(new CustomDecoration(getContext(), LinearLayoutManager.VERTICAL, R.drawable.line_gray, 30));
                            recyclerBottom.setAdapter(mStockListAdapter);
                            mStockListAdapter.setOnTabScrollViewListener(SiteRankActivity.this);
                            // Sorts by the first header of titleList, which onTabSelected or the
                            // refresh handler has set to top_title_with_contrast.json.
                            initStockData(rankBeanData, titleList.get(0));
                        } else {
                            EmptyView.setNoData(getContext(), recyclerBottom, false);
                        }
                        if (smart.isRefreshing()) {
                            smart.finishRefresh();
                        }
                    }
                });

    }

    /**
     * Builds rows for the 同比率 mode: the 同比率 header sorts by that change for the pollutant in
     * top.type, and any other header sorts by the raw value named in top.name. Both branches give
     * 16 cells per row through getIncData.
     */
    void initStockData(List<RankBean.DataEntity> rankBeanData, TopTitleBean top) {
        RankBean.DataEntity cityEntity = null;
        for (RankBean.DataEntity well : rankBeanData) {
            if (cityCodeList.contains(type)) {
                String stationName = well.getStationName();
                if (stationName.equals(currentCity)) {
                    cityEntity = well;
                    break;
                }
            }
        }
        recyclerItemList = new ArrayList<>();
        List<RankBean.DataEntity> beanList = LocalUtils.remove(rankBeanData, endList);
        // The header's name decides the sort field: 同比率 means the change column for the pollutant
        // in top.type, anything else the plain value column named by top.name.
        if (top.name.equals("同比率")) {
            SortRankUtils.sortDataInc(beanList, top.type, isDown, false);
            beanList.addAll(endList);
            if (cityEntity != null) {
                beanList.add(0, cityEntity);
            }
            for (RankBean.DataEntity dataEntity : beanList) {
                String stationName = dataEntity.getStationName();
                List<ItemBean> childList = new ArrayList<>();
                int rank = 0;
                // 综指 and AQI both read the index change rank; a type with no case leaves rank 0.
                switch (top.type) {
                    case "综指":
                    case "AQI":
                        rank = dataEntity.getIndexnumIncRank();
                        break;
                    case "PM2.5":
                        rank = dataEntity.getPm25IncRank();
                        break;
                    case "PM10":
                        rank = dataEntity.getPm10IncRank();
                        break;
                    case "SO2":
                        rank = dataEntity.getSo2IncRank();
                        break;
                    case "NO2":
                        rank = dataEntity.getNo2IncRank();
                        break;
                    case "CO":
                        rank = dataEntity.getCoIncRank();
                        break;
                    // 优良天 has a change rank here but no plain rank in the other branch, where it
                    // stays 0.
                    case "优良天":
                        rank = dataEntity.getGoodDayIncRank();
                        break;
                    case "O3":
                        rank = dataEntity.getO3IncRank();
                        break;
                }
                getIncData(dataEntity, childList);
                int stationType = dataEntity.getStationType();
                int orderNum = dataEntity.getRank();
                ItemDetailBean itemDetailBean = new ItemDetailBean(orderNum, stationName, rank + "", stationType, childList);
                if (stationName.equals(currentCity)) {
                    itemDetailBean.setSelect(true);
                }
                if (enterValue.equals(stationName)) {
                    itemDetailBean.setSelect(true);
                }
                recyclerItemList.add(itemDetailBean);
            }
        } else {
            // Raw-value headers use the same sortDataT as the minute-to-day table.
            SortRankUtils.sortDataT(beanList, top.name, isDown, false);
            beanList.addAll(endList);
            if (cityEntity != null) {
                beanList.add(0, cityEntity);
            }
            for (RankBean.DataEntity dataEntity : beanList) {
                String stationName = dataEntity.getStationName();
                List<ItemBean> childList = new ArrayList<>();
                int rank = 0;
                switch (top.name) {
                    case "综指":
                    case "AQI":
                        rank = dataEntity.getIndexnumRank();
                        break;
                    case "PM2.5":
                        rank = dataEntity.getPm25Rank();
                        break;
                    case "PM10":
                        rank = dataEntity.getPm10Rank();
                        break;
                    case "SO2":
                        rank = dataEntity.getSo2Rank();
                        break;
                    case "NO2":
                        rank = dataEntity.getNo2Rank();
                        break;
                    case "CO":
                        rank = dataEntity.getCoRank();
                        break;
                    case "O3":
                        rank = dataEntity.getO3Rank();
                        break;
                }
                getIncData(dataEntity, childList);
                int orderNum = dataEntity.getRank();
                int stationType = dataEntity.getStationType();
                ItemDetailBean itemDetailBean = new ItemDetailBean(orderNum, stationName, rank + "", stationType, childList);
                if (stationName.equals(currentCity)) {
                    itemDetailBean.setSelect(true);
                }
                if (enterValue.equals(stationName)) {
                    itemDetailBean.setSelect(true);
                }
                recyclerItemList.add(itemDetailBean);
            }
        }
        // Both branches fill recyclerItemList and hand it to the list adapter at the end.
        mStockListAdapter.setStockBeans(recyclerItemList);
    }

    /**
     * Adds eight pairs of cells, in the order index, PM2.5, PM10, SO2, NO2, CO, O3 and 优良天: the
     * value with icon 0, then its 同比率 change with a third argument that LocalUtils.getType derives
     * from the change text.
     */
    private void getIncData(RankBean.DataEntity dataEntity, List<ItemBean> childList) {
        String indexnum = dataEntity.getIndexnum();
        childList.add(new ItemBean(indexnum, 0));
        String incNum = dataEntity.getIndexnumInc();
        // The same variable is reused for each change cell; every pair gets its own getType
        // result.
        int indexnumType = LocalUtils.getType(incNum);
        childList.add(new ItemBean(incNum, 0, indexnumType));
        String pm25 = dataEntity.getPm25();
        childList.add(new ItemBean(pm25, 0));
        String sPm25 = dataEntity.getPm25Inc();
        indexnumType = LocalUtils.getType(sPm25);
        childList.add(new ItemBean(sPm25, 0, indexnumType));
        String pm10 = dataEntity.getPm10();
        childList.add(new ItemBean(pm10, 0));
        String sPm10 = dataEntity.getPm10Inc();
        indexnumType = LocalUtils.getType(sPm10);
        childList.add(new ItemBean(sPm10, 0, indexnumType));
        String so2 = dataEntity.getSo2();
        childList.add(new ItemBean(so2, 0));
        String sSo2 = dataEntity.getSo2Inc();
        indexnumType = LocalUtils.getType(sSo2);
        childList.add(new ItemBean(sSo2, 0, indexnumType));
        String no2 = dataEntity.getNo2();
        childList.add(new ItemBean(no2, 0));
        String sNo2 = dataEntity.getNo2Inc();
        indexnumType = LocalUtils.getType(sNo2);
        childList.add(new ItemBean(sNo2, 0, indexnumType));
        String co = dataEntity.getCo();
        childList.add(new ItemBean(co, 0));
        String sCo = dataEntity.getCoInc();
        indexnumType = LocalUtils.getType(sCo);
        childList.add(new ItemBean(sCo, 0, indexnumType));
        String o3 = dataEntity.getO3();
        childList.add(new ItemBean(o3, 0));
        String sO3 = dataEntity.getO3Inc();
        indexnumType = LocalUtils.getType(sO3);
        childList.add(new ItemBean(sO3, 0, indexnumType));
        String goodDay = dataEntity.getGoodDay();
        childList.add(new ItemBean(goodDay, 0));
        String sGoodDay = dataEntity.getGoodDayInc();
        indexnumType = LocalUtils.getType(sGoodDay);
        childList.add(new ItemBean(sGoodDay, 0, indexnumType));
    }

    /**
     * 获取季度数据
     */
    private void getSeasonData() {
        // Sets the range and label to the quarter of today and loads it. Example: quarter 2 of
        // year Y gives Y-04-01 to Y-06-30 and the label Y  2季度.
        Calendar calendar = DateUtils.getCalendar(new Date());
        Integer integer = DateUtils.getCurrentSeason(calendar);
        String year = DateUtils.getYear();
        tvMinuteTime.setText(year + "  " + integer + "季度");
        // A season number outside 1 to 4 leaves startTime and endTime as they were before.
        switch (integer) {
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
        getData(flag, type, startTime, endTime);

    }

    /**
     * Loads a date range for flag scope through getRankData and rebuilds the RateSiteListAdapter
     * list; unlike the one-time getData it does not touch tvMinuteTime, which the callers set.
     */
    private void getData(String flag, String type, String startTime, String endTime) {
        RetrofitUtils.getInstance()
                .getApiService()
                .getRankData(flag, type, startTime, endTime)
                .compose(Transformer.switchSchedulers(dialog))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<List<RankBean.DataEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // On failure the empty view is shown and the spinner stopped.
                        EmptyView.setNoData(getContext(), recyclerBottom, false);
                        if (smart.isRefreshing()) {
                            smart.finishRefresh();
                        }
                    }

                    @Override
                    protected void onSuccess(List<RankBean.DataEntity> rankBean) {
                        rankBeanData = rankBean;
                        if (rankBeanData != null && rankBeanData.size() > 0) {
                            recyclerBottom.setLayoutManager(new LinearLayoutManager(getContext()));
                            mStockListAdapter = new RateSiteListAdapter(getContext());
                            if (recyclerBottom.getItemDecorationCount() == 0) recyclerBottom.addItemDecoration(new CustomDecoration(getContext(), LinearLayoutManager.VERTICAL, R.drawable.line_gray, 30));
                            recyclerBottom.setAdapter(mStockListAdapter);
                            mStockListAdapter.setOnTabScrollViewListener(SiteRankActivity.this);
                            // Sorts on the first header of the header file loaded for scope.
                            initStockData(rankBeanData, titleList.get(0));
                        } else {
                            EmptyView.setNoData(getContext(), recyclerBottom, false);
                        }
                        if (smart.isRefreshing()) {
                            smart.finishRefresh();
                        }
                    }
                });
    }

    /**
     * 获取当前时间
     */
    void getNowTime() {
        // Picks the default 秋冬防 range for today in year Y, in three cases: before the end of
        // Y-03-31 the range is (Y-1)-10-01 to yesterday; before the end of Y-10-02 it is
        // (Y-1)-10-01 to Y-03-31; later it is Y-10-01 to yesterday.
        currentYear = DateUtils.getYear();
        long nowMills = TimeUtils.getNowMills();
        deadLine = TimeUtils.string2Millis(currentYear + "-03-31 23:59:59");
        deadLine2 = TimeUtils.string2Millis(currentYear + "-10-02 23:59:59");
        // The range ends yesterday rather than today in the two open cases.
        yesterday = DateUtils.nextDay(-1);
        if (nowMills < deadLine) {
            startTime = Integer.parseInt(currentYear) - 1 + "-10-01";
            endTime = TimeUtils.date2String(yesterday, "yyyy-MM-dd");
        } else if (nowMills < deadLine2) {
            startTime = Integer.parseInt(currentYear) - 1 + "-10-01";
            endTime = TimeUtils.millis2String(deadLine, "yyyy-MM-dd");
        } else {
            startTime = Integer.parseInt(currentYear) + "-10-01";
            endTime = TimeUtils.date2String(yesterday, "yyyy-MM-dd");
        }
        LogUtils.e("start:" + startTime);
        LogUtils.e("end:" + endTime);
        // The label shows only the end day of the range.
        tvMinuteTime.setText(endTime);
        getData(flag, type, startTime, endTime);
    }

    /**
     * Builds rows for the 同比值 mode: the 同比值 header sorts with sortDataCom on the pollutant in
     * top.type and reads the Com ranks; other headers sort by the raw value in top.name. Cells
     * come from getYearOverYearData.
     */
    void initYearOverYearData(List<RankBean.DataEntity> rankBeanData, TopTitleBean top) {
        RankBean.DataEntity cityEntity = null;
        for (RankBean.DataEntity well : rankBeanData) {
            if (cityCodeList.contains(type)) {
                String stationName = well.getStationName();
                if (stationName.equals(currentCity)) {
                    cityEntity = well;
                    break;
                }
            }
        }
        recyclerItemList = new ArrayList<>();
        List<RankBean.DataEntity> beanList = LocalUtils.remove(rankBeanData, endList);
        // Same split as the 同比率 builder, but on the header name 同比值 and with the Com fields.
        if (top.name.equals("同比值")) {
            SortRankUtils.sortDataCom(beanList, top.type, isDown, false);
            beanList.addAll(endList);
            if (cityEntity != null) {
                beanList.add(0, cityEntity);
            }
            for (RankBean.DataEntity dataEntity : beanList) {
                String stationName = dataEntity.getStationName();
                List<ItemBean> childList = new ArrayList<>();
                int rank = 0;
                switch (top.type) {
                    case "综指":
                    case "AQI":
                        rank = dataEntity.getIndexnumComRank();
                        break;
                    case "PM2.5":
                        rank = dataEntity.getPm25ComRank();
                        break;
                    case "PM10":
                        rank = dataEntity.getPm10ComRank();
                        break;
                    case "SO2":
                        rank = dataEntity.getSo2ComRank();
                        break;
                    case "NO2":
                        rank = dataEntity.getNo2ComRank();
                        break;
                    case "CO":
                        rank = dataEntity.getCoComRank();
                        break;
                    case "优良天":
                        rank = dataEntity.getGoodDayComRank();
                        break;
                    case "O3":
                        rank = dataEntity.getO3ComRank();
                        break;
                }
                getYearOverYearData(dataEntity, childList);
                int stationType = dataEntity.getStationType();
                int orderNum = dataEntity.getRank();
                ItemDetailBean itemDetailBean = new ItemDetailBean(orderNum, stationName, rank + "", stationType, childList);
                if (stationName.equals(currentCity)) {
                    itemDetailBean.setSelect(true);
                }
                if (enterValue.equals(stationName)) {
                    itemDetailBean.setSelect(true);
                }
                recyclerItemList.add(itemDetailBean);
            }
        } else {
            // Raw-value headers share sortDataT and the plain ranks with every other mode.
            SortRankUtils.sortDataT(beanList, top.name, isDown, false);
            beanList.addAll(endList);
            if (cityEntity != null) {
                beanList.add(0, cityEntity);
            }
            for (RankBean.DataEntity dataEntity : beanList) {
                String stationName = dataEntity.getStationName();
                List<ItemBean> childList = new ArrayList<>();
                int rank = 0;
                switch (top.name) {
                    case "综指":
                    case "AQI":
                        rank = dataEntity.getIndexnumRank();
                        break;
                    case "PM2.5":
                        rank = dataEntity.getPm25Rank();
                        break;
                    case "PM10":
                        rank = dataEntity.getPm10Rank();
                        break;
                    case "SO2":
                        rank = dataEntity.getSo2Rank();
                        break;
                    case "NO2":
                        rank = dataEntity.getNo2Rank();
                        break;
                    case "CO":
                        rank = dataEntity.getCoRank();
                        break;
                    case "O3":
                        rank = dataEntity.getO3Rank();
                        break;
                }
                getYearOverYearData(dataEntity, childList);
                int orderNum = dataEntity.getRank();
                int stationType = dataEntity.getStationType();
                ItemDetailBean itemDetailBean = new ItemDetailBean(orderNum, stationName, rank + "", stationType, childList);
                if (stationName.equals(currentCity)) {
                    itemDetailBean.setSelect(true);
                }
                if (enterValue.equals(stationName)) {
                    itemDetailBean.setSelect(true);
                }
                recyclerItemList.add(itemDetailBean);
            }
        }
        mStockListAdapter.setStockBeans(recyclerItemList);
    }

    /**
     * Same eight value pairs as getIncData but with the Com change figures, and every change cell
     * gets 0 as its third argument instead of a LocalUtils.getType result.
     */
    private void getYearOverYearData(RankBean.DataEntity dataEntity, List<ItemBean> childList) {
        String indexnum = dataEntity.getIndexnum();
        int indexnumType = 0;
        childList.add(new ItemBean(indexnum, 0));
        String incNum = dataEntity.getIndexnumCom();
        childList.add(new ItemBean(incNum, 0, indexnumType));
        String pm25 = dataEntity.getPm25();
        childList.add(new ItemBean(pm25, 0));
        String sPm25 = dataEntity.getPm25Com();
        childList.add(new ItemBean(sPm25, 0, indexnumType));
        String pm10 = dataEntity.getPm10();
        childList.add(new ItemBean(pm10, 0));
        String sPm10 = dataEntity.getPm10Com();
        childList.add(new ItemBean(sPm10, 0, indexnumType));
        String so2 = dataEntity.getSo2();
        childList.add(new ItemBean(so2, 0));
        String sSo2 = dataEntity.getSo2Com();
        childList.add(new ItemBean(sSo2, 0, indexnumType));
        String no2 = dataEntity.getNo2();
        childList.add(new ItemBean(no2, 0));
        String sNo2 = dataEntity.getNo2Com();
        childList.add(new ItemBean(sNo2, 0, indexnumType));
        String co = dataEntity.getCo();
        childList.add(new ItemBean(co, 0));
        String sCo = dataEntity.getCoCom();
        childList.add(new ItemBean(sCo, 0, indexnumType));
        String o3 = dataEntity.getO3();
        childList.add(new ItemBean(o3, 0));
        String sO3 = dataEntity.getO3Com();
        childList.add(new ItemBean(sO3, 0, indexnumType));
        String goodDay = dataEntity.getGoodDay();
        childList.add(new ItemBean(goodDay, 0));
        String sGoodDay = dataEntity.getGoodDayCom();
        childList.add(new ItemBean(sGoodDay, 0, indexnumType));
    }

    /**
     * Builds rows for the 环比值 mode: the 环比值 header sorts with sortRingValue on the pollutant in
     * top.type and reads the ChainValue ranks; other headers sort by raw value. Cells come from
     * getRingRatioData.
     */
    void initRingRatio(List<RankBean.DataEntity> rankBeanData, TopTitleBean top) {
        RankBean.DataEntity cityEntity = null;
        for (RankBean.DataEntity well : rankBeanData) {
            if (cityCodeList.contains(type)) {
                String stationName = well.getStationName();
                if (stationName.equals(currentCity)) {
                    cityEntity = well;
                    break;
                }
            }
        }
        recyclerItemList = new ArrayList<>();
        List<RankBean.DataEntity> beanList = LocalUtils.remove(rankBeanData, endList);
        // Only the header named 环比值 sorts on the change figure; 优良天 has a rank only in this
        // branch.
        if (top.name.equals("环比值")) {
            SortRankUtils.sortRingValue(beanList, top.type, isDown, false);
            beanList.addAll(endList);
            if (cityEntity != null) {
                beanList.add(0, cityEntity);
            }
            for (RankBean.DataEntity dataEntity : beanList) {
                String stationName = dataEntity.getStationName();
                List<ItemBean> childList = new ArrayList<>();
                int rank = 0;
                switch (top.type) {
                    case "综指":
                    case "AQI":
                        rank = dataEntity.getIndexnumChainValueRank();
                        break;
                    case "PM2.5":
                        rank = dataEntity.getPm25ChainValueRank();
                        break;
                    case "PM10":
                        rank = dataEntity.getPm10ChainValueRank();
                        break;
                    case "SO2":
                        rank = dataEntity.getSo2ChainValueRank();
                        break;
                    case "NO2":
                        rank = dataEntity.getNo2ChainValueRank();
                        break;
                    case "CO":
                        rank = dataEntity.getCoChainValueRank();
                        break;
                    case "优良天":
                        rank = dataEntity.getGoodDayChainValueRank();
                        break;
                    case "O3":
                        rank = dataEntity.getO3ChainValueRank();
                        break;
                }
                getRingRatioData(dataEntity, childList);
                int orderNum = dataEntity.getRank();
                int stationType = dataEntity.getStationType();
                ItemDetailBean itemDetailBean = new ItemDetailBean(orderNum, stationName, rank + "", stationType, childList);
                if (stationName.equals(currentCity)) {
                    itemDetailBean.setSelect(true);
                }
                if (enterValue.equals(stationName)) {
                    itemDetailBean.setSelect(true);
                }
                recyclerItemList.add(itemDetailBean);
            }
        } else {
            // Raw-value headers reuse sortDataT and the plain ranks, as in every mode.
            SortRankUtils.sortDataT(beanList, top.name, isDown, false);
            beanList.addAll(endList);
            if (cityEntity != null) {
                beanList.add(0, cityEntity);
            }
            for (RankBean.DataEntity dataEntity : beanList) {
                String stationName = dataEntity.getStationName();
                List<ItemBean> childList = new ArrayList<>();
                int rank = 0;
                switch (top.name) {
                    case "综指":
                    case "AQI":
                        rank = dataEntity.getIndexnumRank();
                        break;
                    case "PM2.5":
                        rank = dataEntity.getPm25Rank();
                        break;
                    case "PM10":
                        rank = dataEntity.getPm10Rank();
                        break;
                    case "SO2":
                        rank = dataEntity.getSo2Rank();
                        break;
                    case "NO2":
                        rank = dataEntity.getNo2Rank();
                        break;
                    case "CO":
                        rank = dataEntity.getCoRank();
                        break;
                    case "O3":
                        rank = dataEntity.getO3Rank();
                        break;
                }
                getRingRatioData(dataEntity, childList);
                int stationType = dataEntity.getStationType();
                int orderNum = dataEntity.getRank();
                ItemDetailBean itemDetailBean = new ItemDetailBean(orderNum, stationName, rank + "", stationType, childList);
                if (stationName.equals(currentCity)) {
                    itemDetailBean.setSelect(true);
                }
                if (enterValue.equals(stationName)) {
                    itemDetailBean.setSelect(true);
                }
                recyclerItemList.add(itemDetailBean);
            }
        }
        mStockListAdapter.setStockBeans(recyclerItemList);
    }

    /**
     * Eight value pairs with the ChainValue change figures; as in getYearOverYearData each change
     * cell gets 0 as its third argument.
     */
    private void getRingRatioData(RankBean.DataEntity dataEntity, List<ItemBean> childList) {
        String indexnum = dataEntity.getIndexnum();
        int indexnumType = 0;
        childList.add(new ItemBean(indexnum, 0));
        String incNum = dataEntity.getIndexnumChainValue();
        childList.add(new ItemBean(incNum, 0, indexnumType));
        String pm25 = dataEntity.getPm25();
        childList.add(new ItemBean(pm25, 0));
        String sPm25 = dataEntity.getPm25ChainValue();
        childList.add(new ItemBean(sPm25, 0, indexnumType));
        String pm10 = dataEntity.getPm10();
        childList.add(new ItemBean(pm10, 0));
        String sPm10 = dataEntity.getPm10ChainValue();
        childList.add(new ItemBean(sPm10, 0, indexnumType));
        String so2 = dataEntity.getSo2();
        childList.add(new ItemBean(so2, 0));
        String sSo2 = dataEntity.getSo2ChainValue();
        childList.add(new ItemBean(sSo2, 0, indexnumType));
        String no2 = dataEntity.getNo2();
        childList.add(new ItemBean(no2, 0));
        String sNo2 = dataEntity.getNo2ChainValue();
        childList.add(new ItemBean(sNo2, 0, indexnumType));
        String co = dataEntity.getCo();
        childList.add(new ItemBean(co, 0));
        String sCo = dataEntity.getCoChainValue();
        childList.add(new ItemBean(sCo, 0, indexnumType));
        String o3 = dataEntity.getO3();
        childList.add(new ItemBean(o3, 0));
        String sO3 = dataEntity.getO3ChainValue();
        childList.add(new ItemBean(sO3, 0, indexnumType));
        String goodDay = dataEntity.getGoodDay();
        childList.add(new ItemBean(goodDay, 0));
        String sGoodDay = dataEntity.getGoodDayChainValue();
        childList.add(new ItemBean(sGoodDay, 0, indexnumType));
    }

    /**
     * Builds rows for the 环比率 mode: the 环比率 header sorts with sortRingRate on the pollutant in
     * top.type and reads the Chain ranks; other headers sort by raw value. Cells come from
     * getRingRatioRate.
     */
    void initRingRatioRate(List<RankBean.DataEntity> rankBeanData, TopTitleBean top) {
        RankBean.DataEntity cityEntity = null;
        for (RankBean.DataEntity well : rankBeanData) {
            if (cityCodeList.contains(type)) {
                String stationName = well.getStationName();
                if (stationName.equals(currentCity)) {
                    cityEntity = well;
                    break;
                }
            }
        }
        recyclerItemList = new ArrayList<>();
        List<RankBean.DataEntity> beanList = LocalUtils.remove(rankBeanData, endList);
        // Only the header named 环比率 sorts on the change rate; any other name falls to the
        // raw-value branch.
        if (top.name.equals("环比率")) {
            SortRankUtils.sortRingRate(beanList, top.type, isDown, false);
            beanList.addAll(endList);
            if (cityEntity != null) {
                beanList.add(0, cityEntity);
            }
            for (RankBean.DataEntity dataEntity : beanList) {
                String stationName = dataEntity.getStationName();
                List<ItemBean> childList = new ArrayList<>();
                int rank = 0;
                switch (top.type) {
                    case "综指":
                    case "AQI":
                        rank = dataEntity.getIndexnumChainRank();
                        break;
                    case "PM2.5":
                        rank = dataEntity.getPm25ChainRank();
                        break;
                    case "PM10":
                        rank = dataEntity.getPm10ChainRank();
                        break;
                    case "SO2":
                        rank = dataEntity.getSo2ChainRank();
                        break;
                    case "NO2":
                        rank = dataEntity.getNo2ChainRank();
                        break;
                    case "CO":
                        rank = dataEntity.getCoChainRank();
                        break;
                    case "优良天":
                        rank = dataEntity.getGoodDayChainRank();
                        break;
                    case "O3":
                        rank = dataEntity.getO3ChainRank();
                        break;
                }
                getRingRatioRate(dataEntity, childList);
                int orderNum = dataEntity.getRank();
                int stationType = dataEntity.getStationType();
                ItemDetailBean itemDetailBean = new ItemDetailBean(orderNum, stationName, rank + "", stationType, childList);
                if (stationName.equals(currentCity)) {
                    itemDetailBean.setSelect(true);
                }
                if (enterValue.equals(stationName)) {
                    itemDetailBean.setSelect(true);
                }

                recyclerItemList.add(itemDetailBean);
            }
        } else {
            // Raw-value headers behave as in the other modes.
            SortRankUtils.sortDataT(beanList, top.name, isDown, false);
            beanList.addAll(endList);
            if (cityEntity != null) {
                beanList.add(0, cityEntity);
            }
            for (RankBean.DataEntity dataEntity : beanList) {
                String stationName = dataEntity.getStationName();
                List<ItemBean> childList = new ArrayList<>();
                int rank = 0;
                switch (top.name) {
                    case "综指":
                    case "AQI":
                        rank = dataEntity.getIndexnumRank();
                        break;
                    case "PM2.5":
                        rank = dataEntity.getPm25Rank();
                        break;
                    case "PM10":
                        rank = dataEntity.getPm10Rank();
                        break;
                    case "SO2":
                        rank = dataEntity.getSo2Rank();
                        break;
                    case "NO2":
                        rank = dataEntity.getNo2Rank();
                        break;
                    case "CO":
                        rank = dataEntity.getCoRank();
                        break;
                    case "O3":
                        rank = dataEntity.getO3Rank();
                        break;
                }
                getRingRatioRate(dataEntity, childList);
                int stationType = dataEntity.getStationType();
                int orderNum = dataEntity.getRank();

                ItemDetailBean itemDetailBean = new ItemDetailBean(orderNum, stationName, rank + "", stationType, childList);
                if (stationName.equals(currentCity)) {
                    itemDetailBean.setSelect(true);
                }
                if (enterValue.equals(stationName)) {
                    itemDetailBean.setSelect(true);
                }
                recyclerItemList.add(itemDetailBean);
            }
        }
        mStockListAdapter.setStockBeans(recyclerItemList);
    }

    /**
     * Eight value pairs with the Chain change rates; like getIncData, each change cell's third
     * argument comes from LocalUtils.getType.
     */
    private void getRingRatioRate(RankBean.DataEntity dataEntity, List<ItemBean> childList) {
        String indexnum = dataEntity.getIndexnum();
        childList.add(new ItemBean(indexnum, 0));
        String incNum = dataEntity.getIndexnumChain();
        int indexnumType = LocalUtils.getType(incNum);
        childList.add(new ItemBean(incNum, 0, indexnumType));
        String pm25 = dataEntity.getPm25();
        childList.add(new ItemBean(pm25, 0));
        String sPm25 = dataEntity.getPm25Chain();
        indexnumType = LocalUtils.getType(sPm25);
        childList.add(new ItemBean(sPm25, 0, indexnumType));
        String pm10 = dataEntity.getPm10();
        childList.add(new ItemBean(pm10, 0));
        String sPm10 = dataEntity.getPm10Chain();
        indexnumType = LocalUtils.getType(sPm10);
        childList.add(new ItemBean(sPm10, 0, indexnumType));
        String so2 = dataEntity.getSo2();
        childList.add(new ItemBean(so2, 0));
        String sSo2 = dataEntity.getSo2Chain();
        indexnumType = LocalUtils.getType(sSo2);
        childList.add(new ItemBean(sSo2, 0, indexnumType));
        String no2 = dataEntity.getNo2();
        childList.add(new ItemBean(no2, 0));
        String sNo2 = dataEntity.getNo2Chain();
        indexnumType = LocalUtils.getType(sNo2);
        childList.add(new ItemBean(sNo2, 0, indexnumType));
        String co = dataEntity.getCo();
        childList.add(new ItemBean(co, 0));
        String sCo = dataEntity.getCoChain();
        indexnumType = LocalUtils.getType(sCo);
        childList.add(new ItemBean(sCo, 0, indexnumType));
        String o3 = dataEntity.getO3();
        childList.add(new ItemBean(o3, 0));
        String sO3 = dataEntity.getO3Chain();
        indexnumType = LocalUtils.getType(sO3);
        childList.add(new ItemBean(sO3, 0, indexnumType));
        String goodDay = dataEntity.getGoodDay();
        childList.add(new ItemBean(goodDay, 0));
        String sGoodDay = dataEntity.getGoodDayChain();
        indexnumType = LocalUtils.getType(sGoodDay);
        childList.add(new ItemBean(sGoodDay, 0, indexnumType));
    }

    /**
     * 获取分钟时间
     */
    private void getMuTime() {
        // Opens a picker for a day, hour and minute up to now and loads that minute on confirm; it
        // reopens at the last pick when nowDay is set.
        Calendar selectCalendar = Calendar.getInstance();
        int minute = selectCalendar.get(Calendar.MINUTE);
        List<Integer> minuteList = new ArrayList<>();
        // Minute choices run from 0 in steps of 5 and stop below the current minute: at minute 23
        // they are 0, 5, 10, 15 and 20, at minute 20 only up to 15, and at minute 0 the list is
        // empty.
        for (int i = 0; i < minute; i += 5) {
            minuteList.add(i);
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
        // The current time is formatted with dashes only, so split gives year, month, day, hour
        // and minute as five parts.
        String[] dateStr = TimeUtils.getNowString(format).split("-");
        Calendar startDate = Calendar.getInstance();
        startDate.set(2018, 0, 1);

        Calendar endDate = Calendar.getInstance();
        // Calendar months start at 0, so the month part is lowered by one.
        endDate.set(Integer.parseInt(dateStr[0])
                , Integer.parseInt(dateStr[1]) - 1
                , Integer.parseInt(dateStr[2])
                , Integer.parseInt(dateStr[3])
                , Integer.parseInt(dateStr[4]));
        TimePickerView build = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // nowDay takes the minute format, the same one used to restore the picker below.
                nowDay = TimeUtils.date2String(date, "yyyy-MM-dd HH:mm");
                tvMinuteTime.setText(nowDay);
                getData(flag, type, nowDay);
            }

        })
                .setInterval(true)
                .setMinuteList(minuteList)
                .setDate(endDate)
                .setTitleText("请选择时间")
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();
        // When a time was picked before, the picker opens on it instead of now; an empty nowDay
        // keeps now.
        if (!StringUtils.isEmpty(nowDay)) {
            Date date2 = TimeUtils.string2Date(nowDay, "yyyy-MM-dd HH:mm");
            endDate.setTime(date2);
            build.setDate(endDate);
        }
        build.show();
    }

    /**
     * 获取小时时间
     */
    private void getHourTime() {
        // Opens a picker down to the hour, up to the current hour, and loads that hour on confirm.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH");
        String[] dateStr = TimeUtils.getNowString(format).split("-");
        Calendar startDate = Calendar.getInstance();
        startDate.set(2018, 0, 1);

        Calendar endDate = Calendar.getInstance();
        endDate.set(Integer.parseInt(dateStr[0])
                , Integer.parseInt(dateStr[1]) - 1
                , Integer.parseInt(dateStr[2])
                , Integer.parseInt(dateStr[3])
                , 0);
        TimePickerView build = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // Stored in the hour format that the restore below parses.
                nowDay = TimeUtils.date2String(date, "yyyy-MM-dd HH");
                tvMinuteTime.setText(nowDay);
                getData(flag, type, nowDay);
            }

        }).setDate(endDate)
                .setTitleText("请选择时间")
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, true, false, false})
                .build();
        if (!StringUtils.isEmpty(nowDay)) {
            Date date2 = TimeUtils.string2Date(nowDay, "yyyy-MM-dd HH");
            endDate.setTime(date2);
            build.setDate(endDate);
        }
        build.show();
    }

    /**
     * 获取日时间
     */
    private void getDayTime() {
        // Opens a day picker up to today and loads that day on confirm.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String[] dateStr = TimeUtils.getNowString(format).split("-");
        Calendar startDate = Calendar.getInstance();
        startDate.set(2018, 0, 1);

        Calendar endDate = Calendar.getInstance();
        endDate.set(Integer.parseInt(dateStr[0])
                , Integer.parseInt(dateStr[1]) - 1
                , Integer.parseInt(dateStr[2]));
        TimePickerView build = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // Stored as yyyy-MM-dd, matching the parse used to restore the picker.
                nowDay = TimeUtils.date2String(date, "yyyy-MM-dd");
                tvMinuteTime.setText(nowDay);
                getData(flag, type, nowDay);
            }

        }).setDate(endDate)
                .setTitleText("请选择时间")
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        if (!StringUtils.isEmpty(nowDay)) {
            Date date2 = TimeUtils.string2Date(nowDay, "yyyy-MM-dd");
            endDate.setTime(date2);
            build.setDate(endDate);
        }
        build.show();

    }

    /**
     * 获取月时间
     */
    private void getMonthTime() {
        // Opens a month picker up to the current month; the chosen month is sent as its first day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String[] dateStr = TimeUtils.getNowString(format).split("-");
        Calendar startDate = Calendar.getInstance();
        startDate.set(2018, 0, 1);

        Calendar endDate = Calendar.getInstance();
        endDate.set(Integer.parseInt(dateStr[0])
                , Integer.parseInt(dateStr[1]) - 1
                , Integer.parseInt(dateStr[2]));
        TimePickerView build = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                nowDay = TimeUtils.date2String(date, "yyyy-MM");
                tvMinuteTime.setText(nowDay);
                // nowDay keeps yyyy-MM for the label and refresh; the request gets the full date
                // YYYY-MM-01.
                getMonthData(flag, type, nowDay + "-01");
            }
        }).setDate(endDate)
                .setTitleText("请选择时间")
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .build();
        if (!StringUtils.isEmpty(nowDay)) {
            Date date2 = TimeUtils.string2Date(nowDay, "yyyy-MM");
            endDate.setTime(date2);
            build.setDate(endDate);
        }
        build.show();
    }

    /**
     * 获取年时间
     */
    private void getYearTime() {
        // Opens a year picker up to this year; the chosen year is sent as its first day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String[] dateStr = TimeUtils.getNowString(format).split("-");
        Calendar startDate = Calendar.getInstance();
        startDate.set(2018, 0, 1);

        Calendar endDate = Calendar.getInstance();
        endDate.set(Integer.parseInt(dateStr[0])
                , Integer.parseInt(dateStr[1]) - 1
                , Integer.parseInt(dateStr[2]));

        TimePickerView build = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                nowDay = TimeUtils.date2String(date, "yyyy");
                tvMinuteTime.setText(nowDay);
                // nowDay keeps yyyy; the request gets YYYY-01-01, the same form the refresh
                // handler builds.
                getMonthData(flag, type, nowDay + "-01-01");
            }
        }).setDate(endDate)
                .setTitleText("请选择时间")
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, false, false, false, false, false})
                .build();

        if (!StringUtils.isEmpty(nowDay)) {
            Date date2 = TimeUtils.string2Date(nowDay, "yyyy");
            endDate.setTime(date2);
            build.setDate(endDate);
        }
        build.show();
    }

    /**
     * 获取季度时间
     */
    private void getQuarterTime() {
        // Shows the quarter dialog and, on a valid pick, loads that quarter's date range and
        // labels it with the year and quarter text.
        QuarterDialog quarterDialog = QuarterDialog.newInstance();
        quarterDialog.show(getSupportFragmentManager());
        quarterDialog.setOnItemSelectListener(new QuarterDialog.OnItemSelectListener() {
            @Override
            public void onItemSelectListener(String selectYear, String selectText, int positon) {
                Calendar calendar = DateUtils.getCalendar(new Date());
                Integer integer = DateUtils.getCurrentSeason(calendar);
                String year = DateUtils.getYear();
                // A year after the current one is refused with a toast and nothing is loaded.
                if (Integer.parseInt(selectYear) > Integer.parseInt(year)) {
                    ToastUtils.showShort("年份不能大于今年");
                    return;
                }
                // In the current year a quarter after the current season is refused; for example
                // in quarter 2, picking 3 or 4 shows the toast.
                if (selectYear.equals(year)) {
                    if (positon > integer) {
                        ToastUtils.showShort("年份不能大于当季");
                        return;
                    }
                }

                // Maps the quarter to its first and last day; a position outside 1 to 4 keeps the
                // previous range.
                switch (positon) {
                    case 1:
                        startTime = selectYear + "-01-01";
                        endTime = selectYear + "-03-31";
                        break;
                    case 2:
                        startTime = selectYear + "-04-01";
                        endTime = selectYear + "-06-30";
                        break;
                    case 3:
                        startTime = selectYear + "-07-01";
                        endTime = selectYear + "-09-30";
                        break;
                    case 4:
                        startTime = selectYear + "-10-01";
                        endTime = selectYear + "-12-31";
                        break;
                }

                getData(flag, type, startTime, endTime);
                tvMinuteTime.setText(selectYear + "  " + selectText);
                LogUtils.e(selectYear + selectText);
            }
        });
    }

    /**
     * Opens a day picker for 秋冬防 and turns the chosen day into a range from the October that
     * begins the season up to that day.
     */
    private void getWinterTime() {
        // 显示年、月、日三列
        List<Integer> displayType = new ArrayList<>();
        displayType.add(0);
        displayType.add(1);
        displayType.add(2);
        CardDatePickerDialog.Builder builder = new CardDatePickerDialog.Builder(getActivity())
                .setTitle("请选择时间")
                .setDisplayType(displayType)
                .showBackNow(false)
                .showDateLabel(false)
                .setWrapSelectorWheel(true)
                .showFocusDateInfo(false)
                .setOnChoose("确定", l -> {
                    // currentYear, deadLine and deadLine2 are worked out from the year of the
                    // chosen day, not the current year.
                    long nowMills = TimeUtils.getNowMills();
                    currentYear = TimeUtils.millis2String(l, "yyyy");
                    deadLine = TimeUtils.string2Millis(currentYear + "-03-31 23:59:59");
                    deadLine2 = TimeUtils.string2Millis(currentYear + "-10-02 00:00:00");
                    yesterday = DateUtils.nextDay(-1);
                    // A day after now is refused with a toast and nothing is loaded.
                    if (l > nowMills) {
                        ToastUtils.showLong("选择日期不能大于今天");
                    } else {
                        Date date = TimeUtils.millis2Date(l);
                        Date beforeDate = DateUtils.beforeDay(date);
                        Calendar calendar = DateUtils.getCalendar(date);
                        Integer integer = DateUtils.getCurrentSeason(calendar);
                        // When the chosen day is today, the range ends on beforeDate, the day
                        // before it, like the default range in getNowTime that ends yesterday.
                        boolean today = TimeUtils.isToday(l);
                        // In season 1 the range starts on October 1 of the year before the chosen
                        // day, since that season began then.
                        if (integer == 1) {
                            startTime = Integer.parseInt(currentYear) - 1 + "-10-01";
                            if (today) {
                                endTime = TimeUtils.date2String(beforeDate, "yyyy-MM-dd");
                            } else {
                                endTime = TimeUtils.date2String(date, "yyyy-MM-dd");
                            }
                        } else {
                            // In any year, a day before deadLine2 falls between seasons, so the
                            // finished season ending March 31 is shown.
                            // Any other day outside the first quarter starts a season on October 1
                            // of the chosen year.
                            if (l < deadLine2) {
                                startTime = Integer.parseInt(currentYear) - 1 + "-10-01";
                                endTime = TimeUtils.millis2String(deadLine, "yyyy-MM-dd");
                            } else {
                                startTime = Integer.parseInt(currentYear) + "-10-01";
                                // A chosen day of today is moved back a day, as in the season 1
                                // case.
                                if (today) {
                                    endTime = TimeUtils.date2String(beforeDate, "yyyy-MM-dd");
                                } else {
                                    endTime = TimeUtils.date2String(date, "yyyy-MM-dd");
                                }

                            }
                        }

                        // The label shows only the end day of the range, as in getNowTime.
                        tvMinuteTime.setText(endTime);
                        getData(flag, type, startTime, endTime);
                    }
                    // The choose callback's function type has a return value, so null is returned
                    // after the work is done.
                    return null;
                });
        // When a range was loaded before, the picker opens on its end day.
        if (!StringUtils.isEmpty(endTime)) {
            builder.setDefaultTime(TimeUtils.string2Millis(endTime, "yyyy-MM-dd"));
        }

        builder.build().show();
    }

    /**
     * Each radio button sets its own type code; autoRefresh then runs the pull-to-refresh handler,
     * which reloads the current span with that type and resets the comparison mode.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_state) {
            type = "9";
        } else if (checkedId == R.id.radio_country) {
            type = "14";
        } else if (checkedId == R.id.radio_company) {
            type = "15";
        }
        smart.autoRefresh();
    }
}
