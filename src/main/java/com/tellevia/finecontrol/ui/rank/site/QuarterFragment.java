/*
 * Shows a quarterly ranking of monitoring stations as a table whose columns scroll sideways
 * together, fetching rows for one area type and one quarter date range from the rank API. A
 * successful response is turned into row beans by one of four builders, chosen by the comparison
 * text on tvSwitch; each builder sorts by the selected header tab and replaces the adapter's rows.
 * Header tabs come from a local JSON file per comparison mode, and sort state lives in the
 * titleList flags plus the isDown field. startTime and endTime are set by lazy load,
 * pull-to-refresh or the quarter dialog, and reused when a radio group changes the area type. The
 * header, the vertical list and each row's horizontal scroll view share one horizontal offset
 * through three listeners.
 */
package com.tellevia.finecontrol.ui.rank.site;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.adapter.RateListAdapter;
import com.tellevia.finecontrol.adapter.TabAdapter;
import com.tellevia.finecontrol.base.AbstractLazyLoadFragment;
import com.tellevia.finecontrol.bean.ItemBean;
import com.tellevia.finecontrol.bean.ItemDetailBean;
import com.tellevia.finecontrol.bean.RankBean;
import com.tellevia.finecontrol.bean.TopTitleBean;
import com.tellevia.finecontrol.constant.Constant;
import com.tellevia.finecontrol.network.config.Transformer;
import com.tellevia.finecontrol.network.http.RetrofitUtils;
import com.tellevia.finecontrol.network.observer.DataObserver;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Implements the adapter's row-scroll callback so that dragging a row sideways moves the header,
 * and the radio-group callback so that picking an area type refetches the current period. The
 * ButterKnife fields below are null until onCreateView calls ButterKnife.bind, so nothing may
 * touch them earlier.
 */
@SuppressWarnings("all")
public class QuarterFragment extends AbstractLazyLoadFragment implements RateListAdapter.OnTabListScrollViewListener,
        RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.layout_one)
    ConstraintLayout layoutOne;
    @BindView(R.id.headScrollView)
    CustomizeScrollView headScrollView;
    @BindView(R.id.headRecyclerView)
    RecyclerView headRecyclerView;
    @BindView(R.id.layout_two)
    LinearLayout layoutTwo;
    @BindView(R.id.recycler_bottom)
    RecyclerView recyclerBottom;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.radio_group_country)
    RadioGroup radioGroupCountry;
    @BindView(R.id.radio_this_city)
    RadioButton radioThisCity;
    @BindView(R.id.radio_one_six_eight)
    RadioButton radioOneSixEight;
    @BindView(R.id.radio_one_thirty)
    RadioButton radioOneThirty;
    @BindView(R.id.radio_two_six)
    RadioButton radioTwoSix;
    @BindView(R.id.radio_three_three_seven)
    RadioButton radioThreeThreeSeven;
    @BindView(R.id.radio_fen_wei)
    RadioButton radioFenWei;
    @BindView(R.id.radio_jjj)
    RadioButton radioJjj;
    @BindView(R.id.radio_group_site)
    RadioGroup radioGroupSite;
    @BindView(R.id.radio_state)
    RadioButton radioState;
    @BindView(R.id.radio_province)
    RadioButton radioProvince;
    @BindView(R.id.radio_country)
    RadioButton radioCountry;
    @BindView(R.id.radio_company)
    RadioButton radioCompany;
    @BindView(R.id.radio_group_city)
    RadioGroup radioGroupCity;
    @BindView(R.id.radio_sx_province)
    RadioButton radioSxProvince;
    @BindView(R.id.radio_all_province)
    RadioButton radioAllProvince;
    /**
     * Bundle keys for the two factory arguments; onCreate reads them back with the same keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.tv_minute_time)
    TextView tvMinuteTime;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.frame_radio)
    FrameLayout frameRadio;
    /**
     * The four comparison modes, in the order the tv_switch tap cycles through them. The same
     * literal strings are matched by every switch on tvSwitch's text, so renaming one here means
     * renaming it in those switches too.
     */
    private static String[] CHANNELS = new String[]{"同比率", "同比值", "环比率", "环比值"};
    /**
     * Sent as the rank argument of getRankData; nothing assigns it after onCreate.
     */
    private String mParam1;
    /**
     * Sent as the areas argument of getRankData. onCheckedChanged and the "8" case of
     * setRadioState overwrite it, so it holds the area type of the latest radio choice.
     */
    private String mParam2;
    /**
     * Recreated on every non-empty response and null until the first one. This is why the tab
     * handler, the switch handler and both scroll listeners check it before use.
     */
    private RateListAdapter mStockAdapter;
    private TabAdapter mTabAdapter;
    /**
     * Header tabs parsed from the current JSON file. Index 0 is the default sort tab whenever a
     * mode is built from scratch.
     */
    private List<TopTitleBean> titleList;
    /**
     * Sort direction passed to every SortRankUtils call. It is reset to true when a tab is newly
     * selected, when the mode is switched and when the list is refreshed.
     */
    private boolean isDown = true;
    /**
     * Rows from the last successful response. Tab taps and mode switches resort these rows without
     * a new request. An empty or null response is stored here as well.
     */
    private List<RankBean.DataEntity> rankBeanData;
    private List<String> channelsList;
    /**
     * Every builder appends these rows after the sorted rows, so they stay at the end whatever the
     * sort order.
     */
    private List<RankBean.DataEntity> endList = new ArrayList<>();
    /**
     * Index into channelsList of the mode tvSwitch shows. The value -1 means the next tap lands on
     * index 0.
     */
    private int position = 0;
    /**
     * Handed to the request's scheduler transformer in getData, so it must exist before the first
     * request.
     */
    private LoadingDialog dialog;
    /**
     * Quarter bounds sent with every request. They stay empty strings until lazy load, a refresh
     * or the quarter dialog sets them.
     */
    private String startTime = "";
    private String endTime = "";

    public QuarterFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment QuarterFragment.
     */
    public static QuarterFragment newInstance(String param1, String param2) {
        // Arguments go in a Bundle rather than constructor parameters, so they are still available
        // when the system recreates the fragment with the empty constructor.
        QuarterFragment fragment = new QuarterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both parameters stay null. onCreateView would then pass a null mParam2
        // to setRadioState, whose String switch throws NullPointerException on null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_quarter, container, false);
        // Binding has to come before any use of the annotated views below.
        ButterKnife.bind(this, view);
        // Created before any request can start, because getData passes this field to
        // Transformer.switchSchedulers.
        dialog = new LoadingDialog(getContext());
        // Arrays.asList returns a fixed-size list backed by CHANNELS; the tv_switch handler
        // indexes it with position.
        channelsList = Arrays.asList(CHANNELS);
        // Chooses the visible radio group and its listener before any fetch, and may replace
        // mParam2 for the first request.
        setRadioState(mParam2);
        // The first mode's tabs are loaded up front. This keeps titleList non-null when the first
        // response arrives and onSuccess calls titleList.get(0).
        initTab("top_title_with_contrast.json");

        initListener();

        // Only installs the pull-to-refresh listener; no request is made here. Requests come later
        // from onLazyLoadData, a refresh, a radio change or the quarter dialog.
        refreshList();

        return view;
    }

    /**
     * On pull-to-refresh the default view is restored: header scrolled to the start, the first
     * mode's tabs, label and sort flag reset, and the period set to the current quarter. Any
     * quarter picked in the dialog is discarded, and the list is then refetched with the current
     * area type.
     */
    void refreshList() {
        // Pulling up to load more is turned off; only pull-to-refresh is handled.
        smart.setEnableLoadMore(false);
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                headScrollView.scrollTo(0, 0);

                initTab("top_title_with_contrast.json");
                // With -1, the next tv_switch tap increments position to 0 and shows
                // channelsList's first entry.
                position = -1;
                tvSwitch.setText("同比率");
                isDown = true;
                Integer season = DateUtils.getCurrentSeason(DateUtils.getCalendar(new Date()));
                String year = DateUtils.getYear();
                tvMinuteTime.setText(year + "  " + season + "季度");

                // Maps the quarter to the range sent to the API. Example: season 3 gives July 1
                // through September 30 of the year from DateUtils.getYear. A season outside 1 to 4
                // falls into the empty default and keeps the previous range.
                switch (season) {
                    case 4:
                        // 第四季度
                        startTime = year + "-10-01";
                        endTime = year + "-12-31";
                        break;
                    case 1:
                        // 第一季度
                        startTime = year + "-01-01";
                        endTime = year + "-03-31";
                        break;
                    case 2:
                        // 第二季度
                        startTime = year + "-04-01";
                        endTime = year + "-06-30";
                        break;
                    case 3:
                        // 第三季度
                        startTime = year + "-07-01";
                        endTime = year + "-09-30";
                        break;
                    default:
                }

                // onSuccess and onError both call finishRefresh, so the spinner stops whichever
                // way the request ends.
                getData(mParam1, mParam2, startTime, endTime);

            }
        });
    }


    /**
     * @param fileName 头部TAB的 json文件名
     */
    void initTab(String fileName) {
        // Each call parses a fresh list, so every isSelected and isDown flag starts as the JSON
        // file defines it and earlier tab selections are lost.
        titleList = GsonUtils.fromJson(LocalJsonResolutionUtils.getJson(getContext(), fileName),
                new TypeToken<List<TopTitleBean>>() {
                }.getType());

        // Every call installs a new layout manager and a new TabAdapter in place of the old ones,
        // and registers a new click listener on the new adapter.
        headRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,
                false));
        mTabAdapter = new TabAdapter(R.layout.item_tab, titleList);
        headRecyclerView.setNestedScrollingEnabled(false);
        headRecyclerView.setAdapter(mTabAdapter);
        mTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tab clicks do nothing until a response has set rankBeanData and the adapter exists.
                if (rankBeanData == null || mStockAdapter == null) return;
                // Here position is the tapped tab index from the adapter callback. It shadows the
                // field that tracks the tvSwitch mode.
                TopTitleBean topTitleBean = titleList.get(position);
                // Tapping the tab that is already selected flips its direction: isDown 1 becomes 0
                // with the sort flag true, and any other value becomes 1 with the flag false.
                // Example: the first tap selects with 0/true, the second gives 1/false, the third
                // gives 0/true again.
                if (topTitleBean.isSelected) {
                    if (topTitleBean.isDown == 1) {
                        topTitleBean.isDown = 0;
                        isDown = true;
                    } else {
                        topTitleBean.isDown = 1;
                        isDown = false;
                    }
                } else {
                    // A newly selected tab starts at isDown 0 with the sort flag true. Since
                    // isSelected was false here, the negation makes it true.
                    topTitleBean.isDown = 0;
                    topTitleBean.isSelected = !topTitleBean.isSelected;
                    isDown = true;
                }

                // Every other tab is deselected and given isDown 2. After any tap exactly one tab
                // is selected, and the builders below receive that tab.
                for (int i = 0; i < titleList.size(); i++) {
                    if (i != position) {
                        TopTitleBean beanN = titleList.get(i);
                        beanN.isSelected = false;
                        beanN.isDown = 2;
                    }
                }

                // The rows are rebuilt for the comparison that tvSwitch shows.
                switch (tvSwitch.getText().toString()) {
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
                // The header is redrawn only after its flags change; the builder above has already
                // replaced the rows.
                mTabAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 初始化同比率数据
     */
    void initStockData(List<RankBean.DataEntity> list, TopTitleBean topTitleBean) {
        // Builds the rows for the year-over-year rate mode. It sorts the stored response, turns
        // each entry into an ItemDetailBean holding rank, station name, label and cell list, and
        // then replaces the adapter's rows.
        List<ItemDetailBean> detailBeanList = new ArrayList<>();
        // The list returned here is sorted, and endList is appended to it afterwards, so those
        // rows follow the sorted ones.
        List<RankBean.DataEntity> remove = LocalUtils.remove(list, endList);
        // The tab named after the mode itself sorts on the mode's rate column chosen by its type
        // field. Every other tab sorts by its own name through sortDataT and takes its label from
        // the plain rank getters.
        if (topTitleBean.name.equals("同比率")) {
            SortRankUtils.sortDataInc(remove, topTitleBean.type, isDown, false);
            remove.addAll(endList);
            for (RankBean.DataEntity dataEntity : remove) {
                String stationName = dataEntity.getStationName();
                List<ItemBean> list1 = new ArrayList<>();
                int lableType = 0;
                // The label is the entry's rank for the sorted column, turned into text. A type
                // that matches no case leaves 0, so the label reads "0". 综指 and AQI share the
                // index-number rank.
                switch (topTitleBean.type) {
                    case "综指":
                    case "AQI":
                        lableType = dataEntity.getIndexnumIncRank();
                        break;

                    case "PM2.5":
                        lableType = dataEntity.getPm25IncRank();
                        break;

                    case "PM10":
                        lableType = dataEntity.getPm10IncRank();
                        break;

                    case "SO2":
                        lableType = dataEntity.getSo2IncRank();
                        break;

                    case "NO2":
                        lableType = dataEntity.getNo2IncRank();
                        break;

                    case "CO":
                        lableType = dataEntity.getCoIncRank();
                        break;

                    case "O3":
                        lableType = dataEntity.getO3IncRank();
                        break;

                    case "优良天":
                        lableType = dataEntity.getGoodDayIncRank();
                        break;
                    default:
                }
                // Both branches fill cells the same way; only the sort and the label differ.
                getIncData(dataEntity, list1);
                int rank = dataEntity.getRank();
                detailBeanList.add(new ItemDetailBean(rank, stationName, lableType + "",
                        list1));
            }
        } else {
            // This branch has no 优良天 case, so a tab with that name gets the label 0 here.
            SortRankUtils.sortDataT(remove, topTitleBean.name, isDown, false);
            remove.addAll(endList);
            for (RankBean.DataEntity dataEntity : remove) {
                String stationName = dataEntity.getStationName();
                List<ItemBean> list1 = new ArrayList<>();
                int lableType = 0;
                switch (topTitleBean.name) {
                    case "综指":
                    case "AQI":
                        lableType = dataEntity.getIndexnumRank();
                        break;

                    case "PM2.5":
                        lableType = dataEntity.getPm25Rank();
                        break;

                    case "PM10":
                        lableType = dataEntity.getPm10Rank();
                        break;

                    case "SO2":
                        lableType = dataEntity.getSo2Rank();
                        break;

                    case "NO2":
                        lableType = dataEntity.getNo2Rank();
                        break;

                    case "CO":
                        lableType = dataEntity.getCoRank();
                        break;

                    case "O3":
                        lableType = dataEntity.getO3Rank();
                        break;
                }
                getIncData(dataEntity, list1);

                int rank = dataEntity.getRank();
                detailBeanList.add(new ItemDetailBean(rank, stationName, lableType + "",
                        list1));
            }
        }


        // Requires a non-null mStockAdapter. The tab and switch handlers check for it first, and
        // onSuccess creates it before calling any builder.
        mStockAdapter.setStockBeans(detailBeanList);
    }

    private void initListener() {
        // Dragging the header moves the horizontal scroll view of every holder the adapter reports
        // to the same X offset.
        headScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int offestX, int lastX, int offesetY, int lastY) {
                // Scroll events can arrive before the first non-empty response creates the
                // adapter.
                if (mStockAdapter == null) return;
                for (RateListAdapter.ViewHolder viewHolder : mStockAdapter.getRecyclerViewHolder()) {
                    viewHolder.mStockScrollView.scrollTo(offestX, 0);
                }
            }
        });
        // Rows bound during a vertical scroll may not match the header, so each scroll step
        // realigns every holder to the X offset the adapter reports.
        recyclerBottom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mStockAdapter == null) return;
                for (RateListAdapter.ViewHolder viewHolder : mStockAdapter.getRecyclerViewHolder()) {
                    viewHolder.mStockScrollView.scrollTo(mStockAdapter.getOffestX(), 0);
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The three radio groups share this callback. Each button id maps to one area type
        // constant stored in mParam2.
        switch (checkedId) {
            case R.id.radio_this_city:
                //本市辖县
                mParam2 = Constant.TYPE_THIS_CITY_COUNTY;
                break;
            case R.id.radio_one_six_eight:
                //"1+6+8"
                mParam2 = Constant.TYPE_ONE_SIX_EIGHT;
                break;
            case R.id.radio_one_thirty:
                mParam2 = Constant.TYPE_ONE_THIRTY;
                break;
            case R.id.radio_two_six:
                //"2+26"
                mParam2 = Constant.TYPE_TWO_TWO_SIX;
                break;
            case R.id.radio_three_three_seven:
                //"3+3+7"
                mParam2 = Constant.TYPE_THREE_THREE_SEVEN;
                break;
            case R.id.radio_fen_wei:
                //"汾渭"
                mParam2 = Constant.TYPE_FEN_WEI;
                break;
            case R.id.radio_jjj:
                //"京津冀"
                mParam2 = Constant.TYPE_JING_JIN_JI;
                break;
            case R.id.radio_state:
                //国控
                mParam2 = Constant.TYPE_SX_STATE_SITE;
                break;
            case R.id.radio_province:
                //省控
                mParam2 = Constant.TYPE_SX_PROVINCE_SITE;
                break;
            case R.id.radio_country:
                //县控
                mParam2 = Constant.TYPE_SX_TOWNSHIP_SITE;
                break;
            case R.id.radio_company:
                //企控
                mParam2 = Constant.TYPE_SX_COMPANY_SITE;
                break;
            case R.id.radio_sx_province:
                //省市
                mParam2 = Constant.TYPE_SX_CITY;
                break;
            case R.id.radio_all_province:
                //省控空气质量县级评价
                mParam2 = Constant.TYPE_SX_COUNTY;
                break;
            // An unmatched id leaves mParam2 as it was, but the request below still runs.
            default:
                break;
        }
        // Refetches with the range already in startTime and endTime, so changing the area type
        // keeps the chosen period.
        getData(mParam1, mParam2, startTime, endTime);
    }

    /**
     * 懒加载，由ViewPager Fragment可见而初始化的方法
     */
    @Override
    protected void onLazyLoadData() {
        // Sets the period to the current quarter and makes the first request. tvSwitch's text
        // decides which builder onSuccess uses.
        Integer season = DateUtils.getCurrentSeason(DateUtils.getCalendar(new Date()));
        String year = DateUtils.getYear();
        tvMinuteTime.setText(year + "  " + season + "季度");

        // Same quarter-to-range mapping as the refresh listener and the quarter dialog; the three
        // copies have to change together.
        switch (season) {
            case 4:
                // 第四季度
                startTime = year + "-10-01";
                endTime = year + "-12-31";
                break;
            case 1:
                // 第一季度
                startTime = year + "-01-01";
                endTime = year + "-03-31";
                break;
            case 2:
                // 第二季度
                startTime = year + "-04-01";
                endTime = year + "-06-30";
                break;
            case 3:
                // 第三季度
                startTime = year + "-07-01";
                endTime = year + "-09-30";
                break;
            default:
        }

        getData(mParam1, mParam2, startTime, endTime);
    }

    // 同比率
    private void getIncData(RankBean.DataEntity dataEntity, List<ItemBean> list1) {
        // Fills list1 with eight pairs in a fixed order: index number, PM2.5, PM10, SO2, NO2, CO,
        // O3 and good days. Each pair is the period value followed by its year-over-year rate, 16
        // cells in all, and this order is the column order the adapter receives.
        String indexnum = dataEntity.getIndexnum();
        list1.add(new ItemBean(indexnum, 0));

        String indexnumInc = dataEntity.getIndexnumInc();
        // Only the rate cells carry a type, which LocalUtils.getType derives from the rate string;
        // value cells use the two-argument constructor.
        int type = LocalUtils.getType(indexnumInc);
        list1.add(new ItemBean(indexnumInc, 0, type));

        String pm25 = dataEntity.getPm25();
        list1.add(new ItemBean(pm25, 0));

        String pm25Inc = dataEntity.getPm25Inc();
        int type2 = LocalUtils.getType(pm25Inc);
        list1.add(new ItemBean(pm25Inc, 0, type2));

        String pm10 = dataEntity.getPm10();
        list1.add(new ItemBean(pm10, 0));

        String pm10Inc = dataEntity.getPm10Inc();
        int type3 = LocalUtils.getType(pm10Inc);
        list1.add(new ItemBean(pm10Inc, 0, type3));

        String so2 = dataEntity.getSo2();
        list1.add(new ItemBean(so2, 0));

        String so2Inc = dataEntity.getSo2Inc();
        int type4 = LocalUtils.getType(so2Inc);
        list1.add(new ItemBean(so2Inc, 0, type4));

        String no2 = dataEntity.getNo2();
        list1.add(new ItemBean(no2, 0));

        String no2Inc = dataEntity.getNo2Inc();
        int type5 = LocalUtils.getType(no2Inc);
        list1.add(new ItemBean(no2Inc, 0, type5));

        String co = dataEntity.getCo();
        list1.add(new ItemBean(co, 0));

        String coInc = dataEntity.getCoInc();
        int type6 = LocalUtils.getType(coInc);
        list1.add(new ItemBean(coInc, 0, type6));

        String o3 = dataEntity.getO3();
        list1.add(new ItemBean(o3, 0));

        String o3Inc = dataEntity.getO3Inc();
        int type7 = LocalUtils.getType(o3Inc);
        list1.add(new ItemBean(o3Inc, 0, type7));

        String goodDay = dataEntity.getGoodDay();
        list1.add(new ItemBean(goodDay, 0));

        String goodDayInc = dataEntity.getGoodDayInc();
        int type8 = LocalUtils.getType(goodDayInc);
        list1.add(new ItemBean(goodDayInc, 0, type8));
    }

    @OnClick({R.id.tv_minute_time, R.id.tv_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_minute_time:
                // This local QuarterDialog shadows the loading dialog field; that field is not
                // touched in this handler.
                QuarterDialog dialog = QuarterDialog.newInstance();
                dialog.show(getChildFragmentManager());

                dialog.setOnItemSelectListener(new QuarterDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelectListener(String year, String month, int quarter) {
                        Integer season = DateUtils.getCurrentSeason(DateUtils.getCalendar(new Date()));
                        String currentYear = DateUtils.getYear();

                        // Integer.parseInt throws NumberFormatException if the dialog passes a
                        // non-numeric year.
                        if (Integer.parseInt(year) > Integer.parseInt(currentYear)) {
                            ToastUtils.showShort("年份不能大于今年");
                            return;
                        }

                        if (year.equals(currentYear) && quarter > season) {
                            ToastUtils.showShort("年份不能大于当季");
                            return;
                        }

                        // A quarter outside 1 to 4 keeps the previous range, yet the request below
                        // still runs.
                        switch (quarter) {
                            case 4:
                                // 第四季度
                                startTime = year + "-10-01";
                                endTime = year + "-12-31";
                                break;
                            case 1:
                                // 第一季度
                                startTime = year + "-01-01";
                                endTime = year + "-03-31";
                                break;
                            case 2:
                                // 第二季度
                                startTime = year + "-04-01";
                                endTime = year + "-06-30";
                                break;
                            case 3:
                                // 第三季度
                                startTime = year + "-07-01";
                                endTime = year + "-09-30";
                                break;
                            default:
                        }

                        getData(mParam1, mParam2, startTime, endTime);
                        // The label shows the dialog's month text, not the quarter number used to
                        // build the range.
                        tvMinuteTime.setText(year + "  " + month);

                        LogUtils.e(year + month);

                    }
                });

                break;
            case R.id.tv_switch:
                // Every mode change resets the sort flag and scrolls the header back to the start.
                isDown = true;
                headScrollView.scrollTo(0, 0);
                // The mode shown is the entry after the old position, and position wraps after the
                // last one. Example: from 2 it moves to 3 and shows 环比值, is then set to -1, and
                // the next tap shows 同比率 at index 0.
                position++;
                String s = channelsList.get(position);
                tvSwitch.setText(s);
                if (position == 3) {
                    position = -1;
                }
                // Without data or an adapter the label still advances, but the tabs are not
                // reloaded. A later onSuccess picks the builder from the label and uses whatever
                // titleList is loaded at that time.
                if (rankBeanData == null || mStockAdapter == null) return;

                // Each mode loads its own header JSON before building, so titleList.get(0) is that
                // mode's default tab.
                switch (s) {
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
                    default:
                        break;
                }

                break;
            default:
                break;
        }
    }

    private void getData(String rank, String areas, String startTime, String endTime) {
        // Requests the rank list for the given rank, areas and date range. AutoDispose ties the
        // subscription to the fragment's lifecycle, so callbacks stop once the fragment reaches
        // the matching end event.
        RetrofitUtils.getInstance()
                .getApiService().getRankData(rank, areas, startTime, endTime)
                .compose(Transformer.switchSchedulers(dialog))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<List<RankBean.DataEntity>>() {
                    @Override
                    protected void onError(String msg) {
                        // On failure the list shows the empty view and the spinner stops;
                        // rankBeanData keeps the previous response.
                        EmptyView.setNoData(getContext(), recyclerBottom, false);
                        if (smart.isRefreshing()) {
                            smart.finishRefresh();
                        }
                    }

                    @Override
                    protected void onSuccess(List<RankBean.DataEntity> data) {
                        // Stored before the emptiness check, so an empty or null response still
                        // replaces the rows the handlers would resort. The old adapter stays in
                        // place in that case.
                        rankBeanData = data;
                        if (rankBeanData == null || rankBeanData.size() <= 0) {
                            EmptyView.setNoData(getContext(), recyclerBottom, false);
                        } else {
                            // Each non-empty response installs a new layout manager and a new
                            // adapter in place of the old ones.
                            recyclerBottom.setLayoutManager(new LinearLayoutManager(getContext()));
                            mStockAdapter = new RateListAdapter(getContext());
                            // The count check keeps a single divider decoration; adding one per
                            // response would stack dividers.
                            if (recyclerBottom.getItemDecorationCount() == 0) recyclerBottom.addItemDecoration(new CustomDecoration(getContext(), OrientationHelper.VERTICAL, R.drawable.line_gray, 30));
                            recyclerBottom.setAdapter(mStockAdapter);
                            // Row scroll callbacks go to scrollListTo, so dragging a row moves the
                            // header.
                            mStockAdapter.setOnTabScrollViewListener(QuarterFragment.this);
                            // Rows are rebuilt for the mode that tvSwitch shows, with the first
                            // tab of the current titleList.
                            switch (tvSwitch.getText().toString()) {
                                case "同比值":
                                    initYearOverYearData(rankBeanData, titleList.get(0));
                                    break;
                                case "环比率":
                                    initRingRatioRate(rankBeanData, titleList.get(0));
                                    break;
                                case "环比值":
                                    initRingRatio(rankBeanData, titleList.get(0));
                                    break;
                                default:
                                    initStockData(rankBeanData, titleList.get(0));
                                    break;
                            }
                        }
                        // Stops the pull-to-refresh spinner for empty and non-empty responses
                        // alike.
                        if (smart.isRefreshing()) {
                            smart.finishRefresh();
                        }
                    }
                });
    }


    /**
     * 初始化同比值数据
     */
    void initYearOverYearData(List<RankBean.DataEntity> list, TopTitleBean topTitleBean) {
        // Builds rows for the year-over-year value mode, in the same structure as initStockData.
        // The self-named tab sorts with sortDataCom on its type, and its labels come from the Com
        // rank getters.
        List<ItemDetailBean> detailBeanList = new ArrayList<>();
        List<RankBean.DataEntity> remove = LocalUtils.remove(list, endList);
        if (topTitleBean.name.equals("同比值")) {
            SortRankUtils.sortDataCom(remove, topTitleBean.type, isDown, false);
            remove.addAll(endList);
            for (RankBean.DataEntity dataEntity : remove) {
                String stationName = dataEntity.getStationName();
                List<ItemBean> list1 = new ArrayList<>();
                int lableType = 0;
                switch (topTitleBean.type) {
                    case "综指":
                    case "AQI":
                        lableType = dataEntity.getIndexnumComRank();
                        break;

                    case "PM2.5":
                        lableType = dataEntity.getPm25ComRank();
                        break;

                    case "PM10":
                        lableType = dataEntity.getPm10ComRank();
                        break;

                    case "SO2":
                        lableType = dataEntity.getSo2ComRank();
                        break;

                    case "NO2":
                        lableType = dataEntity.getNo2ComRank();
                        break;

                    case "CO":
                        lableType = dataEntity.getCoComRank();
                        break;

                    case "O3":
                        lableType = dataEntity.getO3ComRank();
                        break;

                    case "优良天":
                        lableType = dataEntity.getGoodDayComRank();
                        break;
                    default:
                }
                getYearOverYearData(dataEntity, list1);
                int rank = dataEntity.getRank();
                detailBeanList.add(new ItemDetailBean(rank, stationName, lableType + "",
                        list1));
            }
        } else {
            // Tabs named after a pollutant sort and label the same way in all four builders; only
            // the cell builder differs.
            SortRankUtils.sortDataT(remove, topTitleBean.name, isDown, false);
            remove.addAll(endList);
            for (RankBean.DataEntity dataEntity : remove) {
                String stationName = dataEntity.getStationName();
                List<ItemBean> list1 = new ArrayList<>();
                int lableType = 0;
                switch (topTitleBean.name) {
                    case "综指":
                    case "AQI":
                        lableType = dataEntity.getIndexnumRank();
                        break;

                    case "PM2.5":
                        lableType = dataEntity.getPm25Rank();
                        break;

                    case "PM10":
                        lableType = dataEntity.getPm10Rank();
                        break;

                    case "SO2":
                        lableType = dataEntity.getSo2Rank();
                        break;

                    case "NO2":
                        lableType = dataEntity.getNo2Rank();
                        break;

                    case "CO":
                        lableType = dataEntity.getCoRank();
                        break;

                    case "O3":
                        lableType = dataEntity.getO3Rank();
                        break;
                }
                getYearOverYearData(dataEntity, list1);

                int rank = dataEntity.getRank();
                detailBeanList.add(new ItemDetailBean(rank, stationName, lableType + "",
                        list1));
            }
        }


        mStockAdapter.setStockBeans(detailBeanList);
    }

    /**
     * 同比值
     */
    private void getYearOverYearData(RankBean.DataEntity dataEntity, List<ItemBean> list1) {
        // Uses the same eight-pair layout as getIncData, but each value is followed by its
        // year-over-year difference. The difference cells get the fixed type 0 instead of a type
        // derived from the string.
        String indexnum = dataEntity.getIndexnum();
        list1.add(new ItemBean(indexnum, 0));

        String indexnumCom = dataEntity.getIndexnumCom();
        list1.add(new ItemBean(indexnumCom, 0, 0));

        String pm25 = dataEntity.getPm25();
        list1.add(new ItemBean(pm25, 0));

        String pm25Com = dataEntity.getPm25Com();
        list1.add(new ItemBean(pm25Com, 0, 0));

        String pm10 = dataEntity.getPm10();
        list1.add(new ItemBean(pm10, 0));

        String pm10Com = dataEntity.getPm10Com();
        list1.add(new ItemBean(pm10Com, 0, 0));

        String so2 = dataEntity.getSo2();
        list1.add(new ItemBean(so2, 0));

        String so2Com = dataEntity.getSo2Com();
        list1.add(new ItemBean(so2Com, 0, 0));

        String no2 = dataEntity.getNo2();
        list1.add(new ItemBean(no2, 0));

        String no2Com = dataEntity.getNo2Com();
        list1.add(new ItemBean(no2Com, 0, 0));

        String co = dataEntity.getCo();
        list1.add(new ItemBean(co, 0));

        String coCom = dataEntity.getCoCom();
        list1.add(new ItemBean(coCom, 0, 0));

        String o3 = dataEntity.getO3();
        list1.add(new ItemBean(o3, 0));

        String o3Com = dataEntity.getO3Com();
        list1.add(new ItemBean(o3Com, 0, 0));

        String goodDay = dataEntity.getGoodDay();
        list1.add(new ItemBean(goodDay, 0));

        String goodDayCom = dataEntity.getGoodDayCom();
        list1.add(new ItemBean(goodDayCom, 0, 0));
    }

    /**
     * 初始化环比值 数据
     */
    void initRingRatio(List<RankBean.DataEntity> list, TopTitleBean topTitleBean) {
        // Builds rows for the period-over-period value mode. The self-named tab sorts with
        // sortRingValue on its type and takes its labels from the ChainValue rank getters;
        // otherwise it works like the other builders.
        List<ItemDetailBean> detailBeanList = new ArrayList<>();
        List<RankBean.DataEntity> remove = LocalUtils.remove(list, endList);
        if (topTitleBean.name.equals("环比值")) {
            SortRankUtils.sortRingValue(remove, topTitleBean.type, isDown, false);
            remove.addAll(endList);
            for (RankBean.DataEntity dataEntity : remove) {
                String stationName = dataEntity.getStationName();
                List<ItemBean> list1 = new ArrayList<>();
                int lableType = 0;
                switch (topTitleBean.type) {
                    case "综指":
                    case "AQI":
                        lableType = dataEntity.getIndexnumChainValueRank();
                        break;

                    case "PM2.5":
                        lableType = dataEntity.getPm25ChainValueRank();
                        break;

                    case "PM10":
                        lableType = dataEntity.getPm10ChainValueRank();
                        break;

                    case "SO2":
                        lableType = dataEntity.getSo2ChainValueRank();
                        break;

                    case "NO2":
                        lableType = dataEntity.getNo2ChainValueRank();
                        break;

                    case "CO":
                        lableType = dataEntity.getCoChainValueRank();
                        break;

                    case "O3":
                        lableType = dataEntity.getO3ChainValueRank();
                        break;

                    case "优良天":
                        lableType = dataEntity.getGoodDayChainValueRank();
                        break;
                    default:
                }
                getRingRatioData(dataEntity, list1);
                int rank = dataEntity.getRank();
                detailBeanList.add(new ItemDetailBean(rank, stationName, lableType + "",
                        list1));
            }
        } else {
            SortRankUtils.sortDataT(remove, topTitleBean.name, isDown, false);
            remove.addAll(endList);
            for (RankBean.DataEntity dataEntity : remove) {
                String stationName = dataEntity.getStationName();
                List<ItemBean> list1 = new ArrayList<>();
                int lableType = 0;
                // As in the other builders, this name-based switch has no 优良天 case, so that tab's
                // label stays 0.
                switch (topTitleBean.name) {
                    case "综指":
                    case "AQI":
                        lableType = dataEntity.getIndexnumRank();
                        break;

                    case "PM2.5":
                        lableType = dataEntity.getPm25Rank();
                        break;

                    case "PM10":
                        lableType = dataEntity.getPm10Rank();
                        break;

                    case "SO2":
                        lableType = dataEntity.getSo2Rank();
                        break;

                    case "NO2":
                        lableType = dataEntity.getNo2Rank();
                        break;

                    case "CO":
                        lableType = dataEntity.getCoRank();
                        break;

                    case "O3":
                        lableType = dataEntity.getO3Rank();
                        break;
                }
                getRingRatioData(dataEntity, list1);
                int rank = dataEntity.getRank();
                detailBeanList.add(new ItemDetailBean(rank, stationName, lableType + "",
                        list1));
            }
        }


        // Needs a non-null mStockAdapter, like the other builders.
        mStockAdapter.setStockBeans(detailBeanList);
    }

    /**
     * 环比值
     */
    private void getRingRatioData(RankBean.DataEntity dataEntity, List<ItemBean> list1) {
        // Each value is followed by its period-over-period difference with the fixed type 0, in
        // the same pair order as the other cell builders.
        String indexnum = dataEntity.getIndexnum();
        list1.add(new ItemBean(indexnum, 0));

        String indexnumChainValue = dataEntity.getIndexnumChainValue();
        list1.add(new ItemBean(indexnumChainValue, 0, 0));

        String pm25 = dataEntity.getPm25();
        list1.add(new ItemBean(pm25, 0));

        String pm25ChainValue = dataEntity.getPm25ChainValue();
        list1.add(new ItemBean(pm25ChainValue, 0, 0));

        String pm10 = dataEntity.getPm10();
        list1.add(new ItemBean(pm10, 0));

        String pm10ChainValue = dataEntity.getPm10ChainValue();
        list1.add(new ItemBean(pm10ChainValue, 0, 0));

        String so2 = dataEntity.getSo2();
        list1.add(new ItemBean(so2, 0));

        String so2ChainValue = dataEntity.getSo2ChainValue();
        list1.add(new ItemBean(so2ChainValue, 0, 0));

        String no2 = dataEntity.getNo2();
        list1.add(new ItemBean(no2, 0));

        String no2ChainValue = dataEntity.getNo2ChainValue();
        list1.add(new ItemBean(no2ChainValue, 0, 0));

        String co = dataEntity.getCo();
        list1.add(new ItemBean(co, 0));

        String coChainValue = dataEntity.getCoChainValue();
        list1.add(new ItemBean(coChainValue, 0, 0));

        String o3 = dataEntity.getO3();
        list1.add(new ItemBean(o3, 0));

        String o3ChainValue = dataEntity.getO3ChainValue();
        list1.add(new ItemBean(o3ChainValue, 0, 0));

        String goodDay = dataEntity.getGoodDay();
        list1.add(new ItemBean(goodDay, 0));

        String goodDayChainValue = dataEntity.getGoodDayChainValue();
        list1.add(new ItemBean(goodDayChainValue, 0, 0));
    }

    /**
     * 初始化环比率数据
     */
    void initRingRatioRate(List<RankBean.DataEntity> list, TopTitleBean topTitleBean) {
        // Builds rows for the period-over-period rate mode. The self-named tab sorts with
        // sortRingRate on its type and takes its labels from the Chain rank getters.
        List<ItemDetailBean> detailBeanList = new ArrayList<>();
        List<RankBean.DataEntity> remove = LocalUtils.remove(list, endList);
        if (topTitleBean.name.equals("环比率")) {
            SortRankUtils.sortRingRate(remove, topTitleBean.type, isDown, false);
            remove.addAll(endList);
            for (RankBean.DataEntity dataEntity : remove) {
                String stationName = dataEntity.getStationName();
                List<ItemBean> list1 = new ArrayList<>();
                int lableType = 0;
                switch (topTitleBean.type) {
                    case "综指":
                    case "AQI":
                        lableType = dataEntity.getIndexnumChainRank();
                        break;

                    case "PM2.5":
                        lableType = dataEntity.getPm25ChainRank();
                        break;

                    case "PM10":
                        lableType = dataEntity.getPm10ChainRank();
                        break;

                    case "SO2":
                        lableType = dataEntity.getSo2ChainRank();
                        break;

                    case "NO2":
                        lableType = dataEntity.getNo2ChainRank();
                        break;

                    case "CO":
                        lableType = dataEntity.getCoChainRank();
                        break;

                    case "O3":
                        lableType = dataEntity.getO3ChainRank();
                        break;

                    case "优良天":
                        lableType = dataEntity.getGoodDayChainRank();
                        break;
                    default:
                }
                getRingRatioRate(dataEntity, list1);
                int rank = dataEntity.getRank();
                detailBeanList.add(new ItemDetailBean(rank, stationName, lableType + "",
                        list1));
            }
        } else {
            SortRankUtils.sortDataT(remove, topTitleBean.name, isDown, false);
            remove.addAll(endList);
            for (RankBean.DataEntity dataEntity : remove) {
                String stationName = dataEntity.getStationName();
                List<ItemBean> list1 = new ArrayList<>();
                int lableType = 0;
                switch (topTitleBean.name) {
                    case "综指":
                    case "AQI":
                        lableType = dataEntity.getIndexnumRank();
                        break;

                    case "PM2.5":
                        lableType = dataEntity.getPm25Rank();
                        break;

                    case "PM10":
                        lableType = dataEntity.getPm10Rank();
                        break;

                    case "SO2":
                        lableType = dataEntity.getSo2Rank();
                        break;

                    case "NO2":
                        lableType = dataEntity.getNo2Rank();
                        break;

                    case "CO":
                        lableType = dataEntity.getCoRank();
                        break;

                    case "O3":
                        lableType = dataEntity.getO3Rank();
                        break;
                }
                getRingRatioRate(dataEntity, list1);
                int rank = dataEntity.getRank();
                detailBeanList.add(new ItemDetailBean(rank, stationName, lableType + "",
                        list1));
            }
        }


        // Needs a non-null mStockAdapter, which the callers guarantee before calling.
        mStockAdapter.setStockBeans(detailBeanList);
    }

    /**
     * 环比率
     */
    private void getRingRatioRate(RankBean.DataEntity dataEntity, List<ItemBean> list1) {
        // Rate cells carry a type from LocalUtils.getType, as in getIncData; value cells do not.
        String indexnum = dataEntity.getIndexnum();
        list1.add(new ItemBean(indexnum, 0));

        String indexnumChain = dataEntity.getIndexnumChain();
        int type1 = LocalUtils.getType(indexnumChain);
        list1.add(new ItemBean(indexnumChain, 0, type1));

        String pm25 = dataEntity.getPm25();
        list1.add(new ItemBean(pm25, 0));

        String pm25Chain = dataEntity.getPm25Chain();
        int type2 = LocalUtils.getType(pm25Chain);
        list1.add(new ItemBean(pm25Chain, 0, type2));

        String pm10 = dataEntity.getPm10();
        list1.add(new ItemBean(pm10, 0));

        String pm10Chain = dataEntity.getPm10Chain();
        int type3 = LocalUtils.getType(pm10Chain);
        list1.add(new ItemBean(pm10Chain, 0, type3));

        String so2 = dataEntity.getSo2();
        list1.add(new ItemBean(so2, 0));

        String so2Chain = dataEntity.getSo2Chain();
        int type4 = LocalUtils.getType(so2Chain);
        list1.add(new ItemBean(so2Chain, 0, type4));

        String no2 = dataEntity.getNo2();
        list1.add(new ItemBean(no2, 0));

        String no2Chain = dataEntity.getNo2Chain();
        int type5 = LocalUtils.getType(no2Chain);
        list1.add(new ItemBean(no2Chain, 0, type5));

        String co = dataEntity.getCo();
        list1.add(new ItemBean(co, 0));

        String coChain = dataEntity.getCoChain();
        int type6 = LocalUtils.getType(coChain);
        list1.add(new ItemBean(coChain, 0, type6));

        String o3 = dataEntity.getO3();
        list1.add(new ItemBean(o3, 0));

        String o3Chain = dataEntity.getO3Chain();
        int type7 = LocalUtils.getType(o3Chain);
        list1.add(new ItemBean(o3Chain, 0, type7));

        String goodDay = dataEntity.getGoodDay();
        list1.add(new ItemBean(goodDay, 0));

        String goodDayChain = dataEntity.getGoodDayChain();
        int type8 = LocalUtils.getType(goodDayChain);
        list1.add(new ItemBean(goodDayChain, 0, type8));
    }


    private void setRadioState(String type) {
        // Chooses which radio group, if any, is shown for the given area type. Because a switch on
        // a String dereferences it, a null type throws NullPointerException. Types not listed
        // leave all three groups as the layout defines them.
        switch (type) {
            // These two types hide every group, so the area type cannot be changed in this
            // fragment.
            case "1":
            case "13":
                radioGroupSite.setVisibility(View.GONE);
                radioGroupCountry.setVisibility(View.GONE);
                radioGroupCity.setVisibility(View.GONE);

                break;
            case "7":
                radioGroupSite.setVisibility(View.GONE);
                radioGroupCountry.setVisibility(View.GONE);
                radioGroupCity.setVisibility(View.VISIBLE);
                // check runs before the listener is attached. The initial selection therefore does
                // not reach onCheckedChanged and does not trigger an extra request.
                radioGroupCity.check(R.id.radio_sx_province);
                radioGroupCity.setOnCheckedChangeListener(this);
                break;

            case "8":
                // This case also sets mParam2 to match the button it checks, so the first request
                // uses the this-city-county type rather than the type passed in.
                mParam2 = Constant.TYPE_THIS_CITY_COUNTY;
                radioGroupSite.setVisibility(View.GONE);
                radioGroupCountry.setVisibility(View.VISIBLE);
                radioGroupCountry.check(R.id.radio_this_city);
                radioGroupCountry.setOnCheckedChangeListener(this);

                radioGroupCity.setVisibility(View.GONE);
                break;
            case "10":
                radioGroupSite.setVisibility(View.VISIBLE);
                radioGroupSite.check(R.id.radio_state);
                radioGroupSite.setOnCheckedChangeListener(this);
                radioGroupCountry.setVisibility(View.GONE);
                radioGroupCity.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    @Override
    public void scrollListTo(int offestX, int lastY) {

        // The null check drops a row callback that arrives while headScrollView is not bound.
        if (headScrollView != null) {
            headScrollView.scrollTo(offestX, 0);
        }
    }
}
