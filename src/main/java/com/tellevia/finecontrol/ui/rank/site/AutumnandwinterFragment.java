/*
 * Fetches station ranking rows for a level, a type and a date window, and shows them as a table
 * whose header columns sort the rows and whose header and rows scroll sideways together.
 * onCreateView binds the views, may replace the type through setRadioState, derives the start and
 * end dates from the clock in getNowTime and loads the header columns from a local JSON file.
 * Requests come from onLazyLoadData, pull-to-refresh, a radio choice or a picked date, and each
 * goes through getData. A reply with rows is kept in rankBeanData and handed to one of four row
 * builders, chosen by the channel label shown on tvSwitch. Header clicks and channel switches
 * re-run a builder over the kept rows without a new request, and the builders share the isDown
 * direction and the endList rows, which every builder appends last.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.loper7.date_time_picker.dialog.CardDatePickerDialog;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 采暖季排名. Use the {@link AutumnandwinterFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AutumnandwinterFragment extends AbstractLazyLoadFragment implements RateListAdapter.OnTabListScrollViewListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Bundle keys for the two factory arguments; onCreate reads them back into mParam1 and
     * mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The four channel labels in the order the tv_switch button cycles through them. They are also
     * matched literally against tvSwitch's text and against header names, so changing one here
     * means changing every switch that compares against it. Their order matches the builders
     * initStockData, initYearOverYearData, initRingRatioRate and initRingRatio.
     */
    private static String[] CHANNELS = new String[]{"同比率", "同比值", "环比率", "环比值"};
    /**
     * mParam1 is sent as the level and mParam2 as the type of every getRankData request; mParam2
     * is rewritten by setRadioState for type 8 and by onCheckedChanged.
     */
    private String mParam1;
    private String mParam2;
    @BindView(R.id.layout_one)
    ConstraintLayout layoutOne;
    @BindView(R.id.headRecyclerView)
    RecyclerView headRecyclerView;
    @BindView(R.id.headScrollView)
    CustomizeScrollView headScrollView;
    @BindView(R.id.recycler_bottom)
    RecyclerView recyclerBottom;
    @BindView(R.id.layout_two)
    LinearLayout layoutTwo;
    private TabAdapter mTabAdapter;
    private RateListAdapter mStockAdapter;
    /**
     * Sort direction passed to every SortRankUtils call; a header click sets it, and a refresh
     * resets it to true, while a channel switch leaves it as it was.
     */
    private boolean isDown = true;
    /**
     * Header columns parsed from the current JSON file; builders are handed entry 0 after each
     * reply or channel switch, so every header file must hold at least one entry or get(0) throws.
     */
    private List<TopTitleBean> titleList;
    /**
     * Rows of the last reply, null until one arrives; a failed request leaves the previous rows in
     * place.
     */
    private List<RankBean.DataEntity> rankBeanData;
    @BindView(R.id.radio_group_site)
    RadioGroup radioGroupSite;

    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.radio_group_country)
    RadioGroup radioGroupCountry;
    @BindView(R.id.radio_group_city)
    RadioGroup radioGroupCity;
    /**
     * Rows that each builder takes out before sorting and appends after it, so they stay at the
     * bottom whatever the column and direction.
     */
    private List<RankBean.DataEntity> endList = new ArrayList<>();
    /**
     * Index into channelsList of the label last shown; after a click it lies between -1 and 2, so
     * the next increment always lands on a valid index.
     */
    private int position = 0;
    private List<String> channelsList;
    /**
     * Query window as yyyy-MM-dd strings, set by getNowTime or the date picker and reused by every
     * later request until one of them runs again.
     */
    private String startTime = "";
    private String endTime = "";
    private String cityCode = "";
    private String countyCode = "";
    /**
     * Handed to Transformer.switchSchedulers on each request; it is created in onCreateView before
     * any request can start.
     */
    private LoadingDialog dialog;
    @BindView(R.id.tv_minute_time)
    TextView tvMinuteTime;
    /**
     * currentYear holds the four-digit year text, deadLine is 03-31 23:59:59 of that year and
     * deadLine2 an early-October cut-off, both in epoch millis; getNowTime and the picker callback
     * each rewrite all of them.
     */
    private String currentYear;
    private long deadLine, deadLine2;
    private Date yesterday;
    @BindView(R.id.radio_fen_wei)
    RadioButton radioFenWei;
    @BindView(R.id.radio_company)
    RadioButton radioCompany;
    @BindView(R.id.radio_province)
    RadioButton radioProvince;
    @BindView(R.id.radio_all_province)
    RadioButton radioAllProvince;
    @BindView(R.id.radio_sx_province)
    RadioButton radioSxProvince;
    @BindView(R.id.radio_country)
    RadioButton radioCountry;
    @BindView(R.id.radio_state)
    RadioButton radioState;
    @BindView(R.id.radio_this_city)
    RadioButton radioThisCity;
    @BindView(R.id.radio_one_six_eight)
    RadioButton radioOneSixEight;
    @BindView(R.id.radio_two_six)
    RadioButton radioTwoSix;
    @BindView(R.id.radio_three_three_seven)
    RadioButton radioThreeThreeSeven;
    @BindView(R.id.radio_jjj)
    RadioButton radioJjj;
    @BindView(R.id.radio_one_thirty)
    RadioButton radioOneThirty;
    @BindView(R.id.frame_radio)
    FrameLayout frameRadio;

    public AutumnandwinterFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AutumnandwinterFragment.
     */
    public static AutumnandwinterFragment newInstance(String param1, String param2) {
        // The values travel in the arguments Bundle, which Android keeps when it recreates the
        // fragment, rather than in fields set directly.
        AutumnandwinterFragment fragment = new AutumnandwinterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and setRadioState then switches on a null
        // String in onCreateView, which throws NullPointerException.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_autumnandwinter, container, false);
        // Binding comes first because every later step touches a bound view. The order after it
        // matters too: setRadioState may replace mParam2, getNowTime fills the dates, and initTab
        // fills titleList, which a reply handler indexes. No request starts here; the first comes
        // from onLazyLoadData.
        ButterKnife.bind(this, view);
        dialog = new LoadingDialog(getContext());
        channelsList = Arrays.asList(CHANNELS);
        setRadioState(mParam2);
        getNowTime();
        // The first channel's header file is loaded to match the label tvSwitch starts with and
        // the default branch of the reply handler.
        initTab("top_title_with_contrast.json");
        initListener();
        refreshList();
        return view;
    }

    /**
     * Picks the heating-season window from the device clock. Before 03-31 23:59:59 of this year it
     * runs from last year's 10-01 to yesterday, until 10-02 23:59:59 it is the finished season
     * from last year's 10-01 to 03-31, and after that from this year's 10-01 to yesterday.
     * Example: on 2024-02-10 it yields 2023-10-01 to 2024-02-09; on 2024-06-15, 2023-10-01 to
     * 2024-03-31; on 2024-11-05, 2024-10-01 to 2024-11-04.
     */
    void getNowTime() {

        //获取当前时间
        currentYear = DateUtils.getYear();
        long l = TimeUtils.getNowMills();//系统当前毫秒值
        //截至时间,今年3.31 23:59:59
        String deadString = currentYear + "-" + "03-31 23:59:59";
        // Both cut-offs are built from currentYear, so both fall in the current calendar year and
        // are compared against the current millis.
        deadLine = TimeUtils.string2Millis(deadString);
        String deadString2 = currentYear + "-" + "10-02 23:59:59";
        deadLine2 = TimeUtils.string2Millis(deadString2);
        //昨天的日期
        yesterday = DateUtils.nextDay(-1);
        //开始时间、结束时间
        if (l < deadLine) {
            // Before the March cut-off the season that began on 10-01 of the previous year is
            // still running, so the window ends yesterday; on 01-01 yesterday is 12-31 of the
            // previous year.
            startTime = (Integer.parseInt(currentYear) - 1) + "-" + "10-01";
            endTime = TimeUtils.date2String(yesterday, "yyyy-MM-dd");
        } else if (l < deadLine2) {
            // Between the two cut-offs no season is running, so the window is the whole last
            // season, ending on the 03-31 held in deadLine; 10-01 and 10-02 still fall here.
            startTime = (Integer.parseInt(currentYear) - 1) + "-" + "10-01";
            endTime = TimeUtils.millis2String(deadLine, "yyyy-MM-dd");
        } else {
            // From 10-03 on, a new season has begun in this year, and the window runs from its
            // start to yesterday.
            startTime = (Integer.parseInt(currentYear)) + "-" + "10-01";
            endTime = TimeUtils.date2String(yesterday, "yyyy-MM-dd");
        }
        LogUtils.e("start:" + startTime);
        LogUtils.e("end:" + endTime);
        // The label shows only the end date; tapping it opens the date picker in onViewClicked.
        tvMinuteTime.setText(endTime);

    }

    /**
     * 刷新
     */
    void refreshList() {
        // Only pull-to-refresh is used; getRankData takes no page argument, so there is nothing
        // further to load.
        smart.setEnableLoadMore(false);
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh puts the table back to its first state: scrolled left, isDown true,
                // the first channel's header file and label, position 0, and a window recomputed
                // from the clock, which replaces any date picked earlier. Because tvSwitch is
                // reset before the request, the reply is built by initStockData.
                headScrollView.scrollTo(0, 0);
                isDown = true;
                initTab("top_title_with_contrast.json");
                position = 0;
                tvSwitch.setText("同比率");
                //重新计算时间
                getNowTime();
                getData(mParam1, mParam2, startTime, endTime);
            }
        });
    }

    /**
     * model 中用来存储 横向顶部 title 名字的数组
     */
    void initTab(String jsonFileName) {
        // Replaces titleList and builds a new TabAdapter on each call, so the selection and
        // direction marks of the previous header are dropped with it.
        titleList = GsonUtils.fromJson(LocalJsonResolutionUtils.getJson(getContext(), jsonFileName), new TypeToken<List<TopTitleBean>>() {
        }.getType());
        // The header is a horizontal list inside headScrollView; nested scrolling is off so the
        // surrounding scroll view moves it.
        headRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mTabAdapter = new TabAdapter(R.layout.item_tab, titleList);
        headRecyclerView.setNestedScrollingEnabled(false);
        headRecyclerView.setAdapter(mTabAdapter);
        // Inside this listener the position parameter is the clicked column index and hides the
        // fragment's position field.
        mTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Clicks before any rows arrive, or after a reply without rows, change nothing,
                // not even the header marks.
                if (rankBeanData == null || rankBeanData.isEmpty()) {
                    return;
                }

                final TopTitleBean bean = titleList.get(position);
                // Clicking the selected column flips its mark between 1 and 0, with isDown true
                // for 0; clicking another column selects it with mark 0 and isDown true. Example:
                // three clicks on one column give isDown true, then false, then true.
                if (bean.isSelected) {
                    if (bean.isDown == 1) {
                        bean.isDown = 0;
                        isDown = true;
                    } else {
                        bean.isDown = 1;
                        isDown = false;
                    }
                } else {
                    bean.isDown = 0;
                    bean.isSelected = !bean.isSelected;
                    isDown = true;
                }

                // Every other column is deselected and given mark 2, a value distinct from the 0
                // and 1 the toggle uses, so at most one column is selected after each click.
                for (int i = 0; i < titleList.size(); ++i) {
                    if (i != position) {
                        TopTitleBean bean1 = titleList.get(i);
                        bean1.isSelected = false;
                        bean1.isDown = 2;
                    }
                }

                // The rows are rebuilt for the comparison that tvSwitch shows.
                switch (tvSwitch.getText().toString()) {
                    case "同比率":
                        initStockData(rankBeanData, bean);
                        break;
                    case "同比值":
                        initYearOverYearData(rankBeanData, bean);
                        break;
                    case "环比率":
                        initRingRatioRate(rankBeanData, bean);
                        break;
                    case "环比值":
                        initRingRatio(rankBeanData, bean);
                        break;
                }

                // Redrawn after the builder has handed the rows to the adapter, so the header
                // marks match the order the rows were sorted in.
                mTabAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 实例化排名数据
     */
    void initStockData(List<RankBean.DataEntity> rankBeanData, TopTitleBean bean) {

        // Builds the rows for the first channel. The header bean is either the channel column
        // itself, whose name equals the channel label and whose type names the measure, or a plain
        // measure column named by bean.name; the two cases use different SortRankUtils methods and
        // different rank getters.
        List<ItemDetailBean> list = new ArrayList<>();
        // The endList rows are taken out first so sorting covers only the rest; they are appended
        // after the sort in both branches.
        List<RankBean.DataEntity> data = LocalUtils.remove(rankBeanData, endList);

        if (bean.name.equals("同比率")) {
            // bean.type keys both this sort and the rank getter below, so the displayed rank
            // always belongs to the column the rows are ordered by.
            SortRankUtils.sortDataInc(data, bean.type, isDown, false);
            data.addAll(endList);
            for (RankBean.DataEntity stationBean : data) {
                String name = stationBean.getStationName();

                int ranking = 0;//排名
                List<ItemBean> childList = new ArrayList<>();
                // AQI and the composite index share one rank getter; a type outside these cases
                // leaves ranking at 0, shown as "0".
                switch (bean.type) {
                    case "AQI":
                    case "综指":
                        ranking = stationBean.getIndexnumIncRank();
                        break;
                    case "PM2.5":
                        ranking = stationBean.getPm25IncRank();
                        break;
                    case "PM10":
                        ranking = stationBean.getPm10IncRank();
                        break;
                    case "SO2":
                        ranking = stationBean.getSo2IncRank();
                        break;
                    case "NO2":
                        ranking = stationBean.getNo2IncRank();
                        break;
                    case "O3":
                        ranking = stationBean.getO3IncRank();
                        break;
                    case "CO":
                        ranking = stationBean.getCoIncRank();
                        break;
                    case "优良天":
                        ranking = stationBean.getGoodDayIncRank();
                        break;
                    default:
                        break;
                }

                //添加各项数据
                getIncData(stationBean, childList);
                // rally is the station's own rank from the reply and goes into the row next to the
                // column-specific rank, which is passed as text.
                int rally = stationBean.getRank();

                ItemDetailBean bean1 = new ItemDetailBean(rally, name, ranking + "", childList);
                list.add(bean1);
            }
        } else {
            // Here the column is a plain value column, so bean.name rather than bean.type picks
            // both the sort key and the rank getter. This branch has no good-day case, so that
            // name would leave ranking at 0.
            SortRankUtils.sortDataT(data, bean.name, isDown, false);
            data.addAll(endList);
            for (RankBean.DataEntity stationBean : data) {

                String name = stationBean.getStationName();
                int ranking = 0;//排名

                List<ItemBean> childList = new ArrayList<>();
                switch (bean.name) {
                    case "综指":
                    case "AQI":
                        ranking = stationBean.getIndexnumRank();
                        break;
                    case "PM2.5":
                        ranking = stationBean.getPm25Rank();
                        break;
                    case "PM10":
                        ranking = stationBean.getPm10Rank();
                        break;
                    case "SO2":
                        ranking = stationBean.getSo2Rank();
                        break;
                    case "NO2":
                        ranking = stationBean.getNo2Rank();
                        break;
                    case "O3":
                        ranking = stationBean.getO3Rank();
                        break;
                    case "CO":
                        ranking = stationBean.getCoRank();
                        break;
                    default:
                        break;
                }

                //添加各项数据
                getIncData(stationBean, childList);
                int rally = stationBean.getRank();

                ItemDetailBean bean1 = new ItemDetailBean(rally, name, ranking + "", childList);
                list.add(bean1);
            }
        }
        // mStockAdapter exists here because every caller first checks that rankBeanData has rows,
        // and rows are only stored by the reply handler that creates the adapter.
        mStockAdapter.setStockBeans(list);
    }


    /**
     * Keeps the header and every row at the same horizontal offset, in both directions of the
     * link.
     */
    private void initListener() {
        headScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int l, int t, int oldL, int oldT) {

                // Header scrolls before the first reply have no rows to move.
                if (mStockAdapter == null) {
                    return;
                }

                // Dragging the header sets each row holder the adapter reports to the header's x,
                // with y kept at 0.
                List<RateListAdapter.ViewHolder> holderList = mStockAdapter.getRecyclerViewHolder();
                for (RateListAdapter.ViewHolder vh : holderList) {
                    vh.mStockScrollView.scrollTo(l, 0);
                }
            }
        });

        recyclerBottom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mStockAdapter == null) {
                    return;
                }

                // Vertical scrolling brings new row holders into view at their own offset, so
                // after each scroll all holders are set back to the offset the adapter reports
                // through getOffestX.
                List<RateListAdapter.ViewHolder> holderList = mStockAdapter.getRecyclerViewHolder();
                for (RateListAdapter.ViewHolder vh : holderList) {
                    vh.mStockScrollView.scrollTo(mStockAdapter.getOffestX(), 0);
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Maps the checked button to a type for mParam2, then requests again with the current
        // window. An id outside these cases keeps the previous type but still sends a request.
        switch (i) {
            case R.id.radio_sx_province:
                mParam2 = Constant.TYPE_SX_CITY;
                break;
            case R.id.radio_all_province:
                mParam2 = Constant.TYPE_SX_COUNTY;
                break;
            case R.id.radio_state:
                mParam2 = Constant.TYPE_SX_STATE_SITE;
                break;
            case R.id.radio_company:
                mParam2 = Constant.TYPE_SX_COMPANY_SITE;
                break;
            case R.id.radio_province:
                mParam2 = Constant.TYPE_SX_PROVINCE_SITE;
                break;
            case R.id.radio_country:
                mParam2 = Constant.TYPE_SX_TOWNSHIP_SITE;
                break;
            case R.id.radio_fen_wei:
                mParam2 = Constant.TYPE_FEN_WEI;
                break;
            case R.id.radio_this_city:
                mParam2 = Constant.TYPE_THIS_CITY_COUNTY;
                break;
            case R.id.radio_one_six_eight:
                mParam2 = Constant.TYPE_ONE_SIX_EIGHT;
                break;
            case R.id.radio_three_three_seven:
                mParam2 = Constant.TYPE_THREE_THREE_SEVEN;
                break;
            case R.id.radio_two_six:
                mParam2 = Constant.TYPE_TWO_TWO_SIX;
                break;
            case R.id.radio_jjj:
                mParam2 = Constant.TYPE_JING_JIN_JI;
                break;
            case R.id.radio_one_thirty:
                mParam2 = Constant.TYPE_ONE_THIRTY;
                break;
            default:
                break;
        }
        getData(mParam1, mParam2, startTime, endTime);
    }

    @Override
    protected void onLazyLoadData() {
        // The base class's lazy-load hook makes a request with whatever dates getNowTime or the
        // picker last set.
        getData(mParam1, mParam2, startTime, endTime);
    }

    /**
     * 拼接item的数据,排名资料
     */
    private void getIncData(RankBean.DataEntity stationBean, List<ItemBean> childList) {


        //AQI
        String value1 = stationBean.getIndexnum();
        // Appends sixteen cells: a value, then its change, for eight measures in the fixed order
        // index, PM2.5, PM10, SO2, NO2, CO, O3, good days. Each change cell carries the code
        // LocalUtils.getType returns for its text. The other three cell builders keep this order
        // and differ only in which change getter they read and what third argument they pass.
        ItemBean childBean = new ItemBean(value1, 0);
        childList.add(childBean);

        String value2 = stationBean.getIndexnumInc();
        int color1 = LocalUtils.getType(value2);
        childBean = new ItemBean(value2, 0, color1);
        childList.add(childBean);

        //pm25
        String value3 = stationBean.getPm25();
        childBean = new ItemBean(value3, 0);
        childList.add(childBean);

        String value4 = stationBean.getPm25Inc();
        int color2 = LocalUtils.getType(value4);
        childBean = new ItemBean(value4, 0, color2);
        childList.add(childBean);


        //pm10
        String value5 = stationBean.getPm10();
        childBean = new ItemBean(value5, 0);
        childList.add(childBean);

        String value6 = stationBean.getPm10Inc();
        int color3 = LocalUtils.getType(value6);
        childBean = new ItemBean(value6, 0, color3);
        childList.add(childBean);

        //SO2
        String value7 = stationBean.getSo2();
        childBean = new ItemBean(value7, 0);
        childList.add(childBean);

        String value8 = stationBean.getSo2Inc();
        int color4 = LocalUtils.getType(value8);
        childBean = new ItemBean(value8, 0, color4);
        childList.add(childBean);

        //NO2
        String value9 = stationBean.getNo2();
        childBean = new ItemBean(value9, 0);
        childList.add(childBean);

        String value10 = stationBean.getNo2Inc();
        int color5 = LocalUtils.getType(value10);
        childBean = new ItemBean(value10, 0, color5);
        childList.add(childBean);

        //CO
        String value11 = stationBean.getCo();
        childBean = new ItemBean(value11, 0);
        childList.add(childBean);

        String value12 = stationBean.getCoInc();
        int color6 = LocalUtils.getType(value12);
        childBean = new ItemBean(value12, 0, color6);
        childList.add(childBean);


        //O3
        String value13 = stationBean.getO3();
        childBean = new ItemBean(value13, 0);
        childList.add(childBean);

        String value14 = stationBean.getO3Inc();
        int color7 = LocalUtils.getType(value14);
        childBean = new ItemBean(value14, 0, color7);
        childList.add(childBean);

        //优良天
        String value15 = stationBean.getGoodDay();
        childBean = new ItemBean(value15, 0);
        childList.add(childBean);

        String value16 = stationBean.getGoodDayInc();
        int color8 = LocalUtils.getType(value16);
        childBean = new ItemBean(value16, 0, color8);
        childList.add(childBean);

    }

    @OnClick({R.id.tv_minute_time, R.id.tv_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_switch:
                // position moves 0, 1, 2, 3 and is set to -1 after showing index 3, so the next
                // click reads index 0 again. The labels thus cycle through the four channels in
                // CHANNELS order, and a refresh puts position back to 0 to match its reset label.
                position++;
                String title = channelsList.get(position);
                tvSwitch.setText(title);
                if (position == 3) {
                    position = -1;
                }
                // The label and position advance even before any data has loaded. The table is
                // rebuilt only once rankBeanData holds rows.
                if (rankBeanData == null || rankBeanData.isEmpty()) {
                    return;
                }
                // Each channel loads its own header file before building rows, so the new header
                // has no selected column; rows are built for its first column, with isDown as it
                // was.
                switch (title) {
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
            case R.id.tv_minute_time:
                //滚轮日期选择器
                List<Integer> list = new ArrayList<>();
                list.add(0);
                list.add(1);
                list.add(2);
                // The picker hands back the chosen moment in epoch millis; all window logic runs
                // inside the choose callback.
                CardDatePickerDialog builder = new CardDatePickerDialog.Builder(getContext())
                        .setTitle("请选择时间")
                        .setDisplayType(list)
                        .showBackNow(false)
                        .showDateLabel(false)
                        .setWrapSelectorWheel(true)
                        .showFocusDateInfo(false)
                        .setOnChoose("确定", milliseconds -> {
                            // currentYear, both cut-offs and yesterday are rewritten from the
                            // picked year before the future-date check below, so they change even
                            // when the pick is rejected.
                            long l = TimeUtils.getNowMills();
                            currentYear = TimeUtils.millis2String(milliseconds, "yyyy");
                            String deadString = currentYear + "-" + "03-31 23:59:59";
                            deadLine = TimeUtils.string2Millis(deadString);
                            // Unlike getNowTime's cut-off, this one is 10-02 00:00:00, so a pick
                            // on 10-02 falls into the new-season branch below.
                            String deadString2 = currentYear + "-" + "10-02 00:00:00";
                            deadLine2 = TimeUtils.string2Millis(deadString2);
                            //昨天的日期
                            yesterday = DateUtils.nextDay(-1);

                            // A pick later than now only shows a toast; startTime, endTime and the
                            // label keep their values and no request is made.
                            if (milliseconds > l) {
                                ToastUtils.showLong("选择日期不能大于今天");
                            } else {
                                Date date = TimeUtils.millis2Date(milliseconds);
                                //前一天
                                Date date2 = DateUtils.beforeDay(date);
                                Calendar calendar = DateUtils.getCalendar(date);
                                // currentSeason comes from DateUtils; only the value 1 is handled
                                // apart, and it keeps 10-01 of the previous year as the start.
                                Integer currentSeason = DateUtils.getCurrentSeason(calendar);

                                // A pick of today ends the window on date2 rather than on the pick
                                // itself, in line with getNowTime ending at yesterday.
                                boolean day = TimeUtils.isToday(milliseconds);

                                if (currentSeason == 1) {
                                    startTime = (Integer.parseInt(currentYear) - 1) + "-" + "10-01";
                                    if (day) {
                                        endTime = TimeUtils.date2String(date2, "yyyy-MM-dd");
                                    } else {
                                        endTime = TimeUtils.date2String(date, "yyyy-MM-dd");
                                    }
                                } else {
                                    // A date that is before the cut-off of its year shows the
                                    // whole finished season ending on 03-31 of that year.
                                    // Every other date starts the window on 10-01 of the picked
                                    // year.
                                    if (milliseconds < deadLine2) {
                                        // Example: a pick of 2023-07-20 outside season 1 gives
                                        // 2022-10-01 to 2023-03-31, whatever day in that span was
                                        // picked.
                                        startTime = (Integer.parseInt(currentYear) - 1) + "-" + "10-01";
                                        endTime = TimeUtils.millis2String(deadLine, "yyyy-MM-dd");
                                    } else {
                                        // Example: a pick of 2023-12-05 that is not today gives
                                        // 2023-10-01 to 2023-12-05.
                                        startTime = (Integer.parseInt(currentYear)) + "-" + "10-01";
                                        if (day) {
                                            endTime = TimeUtils.date2String(date2, "yyyy-MM-dd");
                                        } else {
                                            endTime = TimeUtils.date2String(date, "yyyy-MM-dd");
                                        }
                                    }
                                }


                                // The label shows the computed end, which can differ from the
                                // picked date, and the request then uses the new window with the
                                // current level and type.
                                tvMinuteTime.setText(endTime);
                                //网络请求
                                getData(mParam1, mParam2, startTime, endTime);

                            }
                            return null;
                        }).build();


                builder.show();
                break;
        }
    }


    void initYearOverYearData(List<RankBean.DataEntity> rankBeanData, TopTitleBean bean) {

        // Builder for the year-over-year value channel, shaped like initStockData: the channel
        // column sorts with sortDataCom by bean.type and reads the Com rank getters, while a plain
        // column sorts by bean.name with sortDataT and reads the plain rank getters.
        List<ItemDetailBean> list = new ArrayList<>();
        List<RankBean.DataEntity> data = LocalUtils.remove(rankBeanData, endList);
        if (bean.name.equals("同比值")) {
            SortRankUtils.sortDataCom(data, bean.type, isDown, false);
            data.addAll(endList);
            for (RankBean.DataEntity stationBean : data) {
                String name = stationBean.getStationName();

                int ranking = 0;//排名
                List<ItemBean> childList = new ArrayList<>();
                // A type outside these cases leaves ranking at 0, as in initStockData.
                switch (bean.type) {
                    case "AQI":
                    case "综指":
                        ranking = stationBean.getIndexnumComRank();
                        break;
                    case "PM2.5":
                        ranking = stationBean.getPm25ComRank();
                        break;
                    case "PM10":
                        ranking = stationBean.getPm10ComRank();
                        break;
                    case "SO2":
                        ranking = stationBean.getSo2ComRank();
                        break;
                    case "NO2":
                        ranking = stationBean.getNo2ComRank();
                        break;
                    case "O3":
                        ranking = stationBean.getO3ComRank();
                        break;
                    case "CO":
                        ranking = stationBean.getCoComRank();
                        break;
                    case "优良天":
                        ranking = stationBean.getGoodDayComRank();
                        break;
                    default:
                        break;

                }

                //添加各项数据
                getYearOverYearData(stationBean, childList);
                int rally = stationBean.getRank();
                ItemDetailBean bean1 = new ItemDetailBean(rally, name, ranking + "", childList);
                list.add(bean1);
            }
        } else {
            // The plain-column branch is the same in all four builders apart from the cell builder
            // it calls.
            SortRankUtils.sortDataT(data, bean.name, isDown, false);
            data.addAll(endList);
            for (RankBean.DataEntity stationBean : data) {

                String name = stationBean.getStationName();
                int ranking = 0;//排名

                List<ItemBean> childList = new ArrayList<>();
                switch (bean.name) {
                    case "综指":
                    case "AQI":
                        ranking = stationBean.getIndexnumRank();
                        break;
                    case "PM2.5":
                        ranking = stationBean.getPm25Rank();
                        break;
                    case "PM10":
                        ranking = stationBean.getPm10Rank();
                        break;
                    case "SO2":
                        ranking = stationBean.getSo2Rank();
                        break;
                    case "NO2":
                        ranking = stationBean.getNo2Rank();
                        break;
                    case "O3":
                        ranking = stationBean.getO3Rank();
                        break;
                    case "CO":
                        ranking = stationBean.getCoRank();
                        break;
                    default:
                        break;
                }

                //添加各项数据
                getYearOverYearData(stationBean, childList);
                int rally = stationBean.getRank();

                ItemDetailBean bean1 = new ItemDetailBean(rally, name, ranking + "", childList);
                list.add(bean1);
            }

        }
        mStockAdapter.setStockBeans(list);
    }

    private void getYearOverYearData(RankBean.DataEntity stationBean, List<ItemBean> childList) {

        //AQI
        String value1 = stationBean.getIndexnum();
        // Same sixteen cells in the same order as getIncData, but the change cells hold the Com
        // values and a fixed 0 where getIncData passes LocalUtils.getType of the text.
        ItemBean childBean = new ItemBean(value1, 0);
        childList.add(childBean);

        String value2 = stationBean.getIndexnumCom();
        childBean = new ItemBean(value2, 0, 0);
        childList.add(childBean);

        //pm25
        String value3 = stationBean.getPm25();
        childBean = new ItemBean(value3, 0);
        childList.add(childBean);

        String value4 = stationBean.getPm25Com();
        childBean = new ItemBean(value4, 0, 0);
        childList.add(childBean);

        //pm10
        String value5 = stationBean.getPm10();
        childBean = new ItemBean(value5, 0);
        childList.add(childBean);

        String value6 = stationBean.getPm10Com();
        childBean = new ItemBean(value6, 0, 0);
        childList.add(childBean);

        //SO2
        String value7 = stationBean.getSo2();
        childBean = new ItemBean(value7, 0);
        childList.add(childBean);

        String value8 = stationBean.getSo2Com();
        childBean = new ItemBean(value8, 0, 0);
        childList.add(childBean);

        //NO2
        String value9 = stationBean.getNo2();
        childBean = new ItemBean(value9, 0);
        childList.add(childBean);

        String value10 = stationBean.getNo2Com();
        childBean = new ItemBean(value10, 0, 0);
        childList.add(childBean);

        //CO
        String value11 = stationBean.getCo();
        childBean = new ItemBean(value11, 0);
        childList.add(childBean);

        String value12 = stationBean.getCoCom();
        childBean = new ItemBean(value12, 0, 0);
        childList.add(childBean);

        //O3
        String value13 = stationBean.getO3();
        childBean = new ItemBean(value13, 0);
        childList.add(childBean);

        String value14 = stationBean.getO3Com();
        childBean = new ItemBean(value14, 0, 0);
        childList.add(childBean);

        //优良天
        String value15 = stationBean.getGoodDay();
        childBean = new ItemBean(value15, 0);
        childList.add(childBean);

        String value16 = stationBean.getGoodDayCom();
        childBean = new ItemBean(value16, 0, 0);
        childList.add(childBean);
    }


    void initRingRatio(List<RankBean.DataEntity> rankBeanData, TopTitleBean bean) {

        // Builder for the chain value channel: the channel column sorts with sortRingValue by
        // bean.type and reads the ChainValue rank getters; a plain column sorts by bean.name with
        // sortDataT and reads the plain rank getters.
        List<ItemDetailBean> list = new ArrayList<>();

        // endList rows are removed before the sort and appended after it, as in the other
        // builders.
        List<RankBean.DataEntity> data = LocalUtils.remove(rankBeanData, endList);

        if (bean.name.equals("环比值")) {
            SortRankUtils.sortRingValue(data, bean.type, isDown, false);
            data.addAll(endList);
            for (RankBean.DataEntity stationBean : data) {
                String name = stationBean.getStationName();

                int ranking = 0;//排名
                List<ItemBean> childList = new ArrayList<>();
                switch (bean.type) {
                    case "AQI":
                    case "综指":
                        ranking = stationBean.getIndexnumChainValueRank();
                        break;
                    case "PM2.5":
                        ranking = stationBean.getPm25ChainValueRank();
                        break;
                    case "PM10":
                        ranking = stationBean.getPm10ChainValueRank();
                        break;
                    case "SO2":
                        ranking = stationBean.getSo2ChainValueRank();
                        break;
                    case "NO2":
                        ranking = stationBean.getNo2ChainValueRank();
                        break;
                    case "O3":
                        ranking = stationBean.getO3ChainValueRank();
                        break;
                    case "CO":
                        ranking = stationBean.getCoChainValueRank();
                        break;
                    case "优良天":
                        ranking = stationBean.getGoodDayChainValueRank();
                        break;
                    default:
                        break;

                }
                //添加各项数据
                getRingRatioData(stationBean, childList);
                int rally = stationBean.getRank();

                ItemDetailBean bean1 = new ItemDetailBean(rally, name, ranking + "", childList);
                list.add(bean1);
            }
        } else {
            SortRankUtils.sortDataT(data, bean.name, isDown, false);
            data.addAll(endList);
            for (RankBean.DataEntity stationBean : data) {

                String name = stationBean.getStationName();
                int ranking = 0;//排名

                List<ItemBean> childList = new ArrayList<>();
                switch (bean.name) {
                    case "综指":
                    case "AQI":
                        ranking = stationBean.getIndexnumRank();
                        break;
                    case "PM2.5":
                        ranking = stationBean.getPm25Rank();
                        break;
                    case "PM10":
                        ranking = stationBean.getPm10Rank();
                        break;
                    case "SO2":
                        ranking = stationBean.getSo2Rank();
                        break;
                    case "NO2":
                        ranking = stationBean.getNo2Rank();
                        break;
                    case "O3":
                        ranking = stationBean.getO3Rank();
                        break;
                    case "CO":
                        ranking = stationBean.getCoRank();
                        break;
                    default:
                        break;
                }

                //添加各项数据
                getRingRatioData(stationBean, childList);
                int rally = stationBean.getRank();

                ItemDetailBean bean1 = new ItemDetailBean(rally, name, ranking + "", childList);
                list.add(bean1);
            }
        }

        mStockAdapter.setStockBeans(list);

    }

    private void getRingRatioData(RankBean.DataEntity stationBean, List<ItemBean> childList) {

        //AQI
        String value1 = stationBean.getIndexnum();
        // Cells as in getIncData, with the ChainValue figures as the change cells and a fixed 0 as
        // their third argument.
        ItemBean childBean = new ItemBean(value1, 0);
        childList.add(childBean);

        String value2 = stationBean.getIndexnumChainValue();
        childBean = new ItemBean(value2, 0, 0);
        childList.add(childBean);

        //pm25
        String value3 = stationBean.getPm25();
        childBean = new ItemBean(value3, 0);
        childList.add(childBean);

        String value4 = stationBean.getPm25ChainValue();
        childBean = new ItemBean(value4, 0, 0);
        childList.add(childBean);

        //pm10
        String value5 = stationBean.getPm10();
        childBean = new ItemBean(value5, 0);
        childList.add(childBean);

        String value6 = stationBean.getPm10ChainValue();
        childBean = new ItemBean(value6, 0, 0);
        childList.add(childBean);

        //SO2
        String value7 = stationBean.getSo2();
        childBean = new ItemBean(value7, 0);
        childList.add(childBean);

        String value8 = stationBean.getSo2ChainValue();
        childBean = new ItemBean(value8, 0, 0);
        childList.add(childBean);

        //NO2
        String value9 = stationBean.getNo2();
        childBean = new ItemBean(value9, 0);
        childList.add(childBean);

        String value10 = stationBean.getNo2ChainValue();
        childBean = new ItemBean(value10, 0, 0);
        childList.add(childBean);

        //CO
        String value11 = stationBean.getCo();
        childBean = new ItemBean(value11, 0);
        childList.add(childBean);

        String value12 = stationBean.getCoChainValue();
        childBean = new ItemBean(value12, 0, 0);
        childList.add(childBean);

        //O3
        String value13 = stationBean.getO3();
        childBean = new ItemBean(value13, 0);
        childList.add(childBean);

        String value14 = stationBean.getO3ChainValue();
        childBean = new ItemBean(value14, 0, 0);
        childList.add(childBean);

        //优良天
        String value15 = stationBean.getGoodDay();
        childBean = new ItemBean(value15, 0);
        childList.add(childBean);

        String value16 = stationBean.getGoodDayChainValue();
        childBean = new ItemBean(value16, 0, 0);
        childList.add(childBean);

    }

    void initRingRatioRate(List<RankBean.DataEntity> rankBeanData, TopTitleBean bean) {

        // Builder for the chain rate channel: the channel column sorts with sortRingRate by
        // bean.type and reads the Chain rank getters; a plain column sorts by bean.name with
        // sortDataT and reads the plain rank getters.
        List<ItemDetailBean> list = new ArrayList<>();

        List<RankBean.DataEntity> data = LocalUtils.remove(rankBeanData, endList);

        if (bean.name.equals("环比率")) {
            SortRankUtils.sortRingRate(data, bean.type, isDown, false);
            data.addAll(endList);
            for (RankBean.DataEntity stationBean : data) {
                String name = stationBean.getStationName();

                int ranking = 0;//排名
                List<ItemBean> childList = new ArrayList<>();
                // AQI and the composite index share the index Chain rank; an unmatched type leaves
                // ranking at 0.
                switch (bean.type) {
                    case "AQI":
                    case "综指":
                        ranking = stationBean.getIndexnumChainRank();
                        break;
                    case "PM2.5":
                        ranking = stationBean.getPm25ChainRank();
                        break;
                    case "PM10":
                        ranking = stationBean.getPm10ChainRank();
                        break;
                    case "SO2":
                        ranking = stationBean.getSo2ChainRank();
                        break;
                    case "NO2":
                        ranking = stationBean.getNo2ChainRank();
                        break;
                    case "O3":
                        ranking = stationBean.getO3ChainRank();
                        break;
                    case "CO":
                        ranking = stationBean.getCoChainRank();
                        break;
                    case "优良天":
                        ranking = stationBean.getGoodDayChainRank();
                        break;
                    default:
                        break;

                }
                //添加各项数据
                getRingRatioRate(stationBean, childList);
                int rally = stationBean.getRank();
                ItemDetailBean bean1 = new ItemDetailBean(rally, name, ranking + "", childList);
                list.add(bean1);
            }
        } else {
            SortRankUtils.sortDataT(data, bean.name, isDown, false);
            data.addAll(endList);
            for (RankBean.DataEntity stationBean : data) {

                String name = stationBean.getStationName();
                int ranking = 0;//排名
                List<ItemBean> childList = new ArrayList<>();
                switch (bean.name) {
                    case "综指":
                    case "AQI":
                        ranking = stationBean.getIndexnumRank();
                        break;
                    case "PM2.5":
                        ranking = stationBean.getPm25Rank();
                        break;
                    case "PM10":
                        ranking = stationBean.getPm10Rank();
                        break;
                    case "SO2":
                        ranking = stationBean.getSo2Rank();
                        break;
                    case "NO2":
                        ranking = stationBean.getNo2Rank();
                        break;
                    case "O3":
                        ranking = stationBean.getO3Rank();
                        break;
                    case "CO":
                        ranking = stationBean.getCoRank();
                        break;
                    default:
                        break;
                }

                //添加各项数据
                getRingRatioRate(stationBean, childList);
                int rally = stationBean.getRank();

                ItemDetailBean bean1 = new ItemDetailBean(rally, name, ranking + "", childList);
                list.add(bean1);
            }

        }


        mStockAdapter.setStockBeans(list);

    }

    private void getRingRatioRate(RankBean.DataEntity stationBean, List<ItemBean> childList) {

        //AQI
        String value1 = stationBean.getIndexnum();
        // Cells as in getIncData, with the Chain rates as the change cells, each given the code
        // LocalUtils.getType returns for its text, like the year-over-year rates.
        ItemBean childBean = new ItemBean(value1, 0);
        childList.add(childBean);

        String value2 = stationBean.getIndexnumChain();
        int color1 = LocalUtils.getType(value2);
        childBean = new ItemBean(value2, 0, color1);
        childList.add(childBean);

        //pm25
        String value3 = stationBean.getPm25();
        childBean = new ItemBean(value3, 0);
        childList.add(childBean);

        String value4 = stationBean.getPm25Chain();
        int color2 = LocalUtils.getType(value4);
        childBean = new ItemBean(value4, 0, color2);
        childList.add(childBean);


        //pm10
        String value5 = stationBean.getPm10();
        childBean = new ItemBean(value5, 0);
        childList.add(childBean);

        String value6 = stationBean.getPm10Chain();
        int color3 = LocalUtils.getType(value6);
        childBean = new ItemBean(value6, 0, color3);
        childList.add(childBean);

        //SO2
        String value7 = stationBean.getSo2();
        childBean = new ItemBean(value7, 0);
        childList.add(childBean);

        String value8 = stationBean.getSo2Chain();
        int color4 = LocalUtils.getType(value8);
        childBean = new ItemBean(value8, 0, color4);
        childList.add(childBean);

        //NO2
        String value9 = stationBean.getNo2();
        childBean = new ItemBean(value9, 0);
        childList.add(childBean);

        String value10 = stationBean.getNo2Chain();
        int color5 = LocalUtils.getType(value10);
        childBean = new ItemBean(value10, 0, color5);
        childList.add(childBean);

        //CO
        String value11 = stationBean.getCo();
        childBean = new ItemBean(value11, 0);
        childList.add(childBean);

        String value12 = stationBean.getCoChain();
        int color6 = LocalUtils.getType(value12);
        childBean = new ItemBean(value12, 0, color6);
        childList.add(childBean);


        //O3
        String value13 = stationBean.getO3();
        childBean = new ItemBean(value13, 0);
        childList.add(childBean);

        String value14 = stationBean.getO3Chain();
        int color7 = LocalUtils.getType(value14);
        childBean = new ItemBean(value14, 0, color7);
        childList.add(childBean);

        //优良天
        String value15 = stationBean.getGoodDay();
        childBean = new ItemBean(value15, 0);
        childList.add(childBean);

        String value16 = stationBean.getGoodDayChain();
        int color8 = LocalUtils.getType(value16);
        childBean = new ItemBean(value16, 0, color8);
        childList.add(childBean);

    }


    //请求排名数据
    private void getData(String level, String type, String startTime, String endTime) {
        // The arguments are the values at call time, so changing the fields later does not alter a
        // request already sent. AutoDispose ties the subscription to this fragment's lifecycle, so
        // a reply that arrives after that scope has ended is not delivered to these handlers.
        RetrofitUtils.getInstance().getApiService().getRankData(level, type, startTime, endTime)
                .compose(Transformer.switchSchedulers(dialog))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<List<RankBean.DataEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // A failure stops the spinner and shows the empty view, but rankBeanData
                        // and mStockAdapter keep the previous reply, so header clicks still sort
                        // the old rows.
                        if (smart.isRefreshing()) {
                            smart.finishRefresh();
                        }
                        EmptyView.setNoData(getContext(), recyclerBottom, false);
                    }

                    @Override
                    protected void onSuccess(List<RankBean.DataEntity> data) {
                        // The reply is stored even when null or empty, which makes header clicks
                        // and channel switches return early until a later reply has rows.
                        rankBeanData = data;
                        if (rankBeanData != null && rankBeanData.size() > 0) {
                            recyclerBottom.setLayoutManager(new LinearLayoutManager(getContext()));
                            // Each non-empty reply builds a new adapter and renders it with the
                            // first column of the current header list, for the channel tvSwitch
                            // shows.
                            mStockAdapter = new RateListAdapter(getContext());
                            // The divider is added only when none exists, so repeated replies do
                            // not stack dividers on the reused RecyclerView.
                            if (recyclerBottom.getItemDecorationCount() == 0) recyclerBottom.addItemDecoration(new CustomDecoration(getContext(), LinearLayoutManager.VERTICAL, R.drawable.line_gray, 30));
                            recyclerBottom.setAdapter(mStockAdapter);
                            // Registering the fragment lets row scrolls reach scrollListTo, which
                            // moves the header to match.
                            mStockAdapter.setOnTabScrollViewListener(AutumnandwinterFragment.this);
                            // A label not listed here, including the first channel's, falls to
                            // initStockData.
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
                        } else {
                            //暂时没有资料
                            EmptyView.setNoData(getContext(), recyclerBottom, false);
                        }
                        // The spinner is stopped after the rows are built, both when the reply has
                        // rows and when it is empty.
                        if (smart.isRefreshing()) {
                            smart.finishRefresh();
                        }
                    }
                });
    }


    private void setRadioState(String type) {
        // Shows the radio group that fits the type and checks its default button; type must not be
        // null, since a switch on a null String throws NullPointerException.
        switch (type) {
            // Types 1 and 13 show no radio group, so the type sent with requests cannot change.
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
                // The button is checked before the listener is set, so this default choice neither
                // calls onCheckedChanged nor sends an extra request.
                radioGroupCity.check(R.id.radio_sx_province);
                radioGroupCity.setOnCheckedChangeListener(this);
                break;
            case "8":
                // Type 8 is replaced before the first request, so requests send
                // TYPE_THIS_CITY_COUNTY instead of "8".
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
            // Any other type leaves the groups as the layout declares them and registers no
            // listener.
            default:
                break;
        }
    }

    @Override
    public void scrollListTo(int scrollX, int scrollY) {
        // Row scrolls reported through RateListAdapter's listener move the header to the same x;
        // only x is copied, so the header stays at y 0.
        if (headScrollView != null) {
            headScrollView.scrollTo(scrollX, 0);
        }
    }

}
