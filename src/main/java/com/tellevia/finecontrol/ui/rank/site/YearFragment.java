/*
 * Shows a yearly ranking table of stations in four comparison modes, which tvSwitch cycles
 * through: year-over-year rate, year-over-year value, chain rate and chain value. A getRankList
 * request fills rankBeanData. One of four init methods then sorts that list by the chosen header
 * title and turns each row into an ItemDetailBean for RateListAdapter. initTab loads each mode's
 * header titles from a bundled JSON file, and header clicks re-sort the data already held without
 * a new request. mParam1, mParam2 and nowDay hold the shared request state, changed by the radio
 * groups, the year picker and pull-to-refresh, while three scroll listeners keep the header and
 * every row aligned horizontally.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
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
import com.tellevia.finecontrol.network.observer.BaseObserver;
import com.tellevia.finecontrol.network.observer.DataObserver;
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

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 年份页面
 */
public class YearFragment extends AbstractLazyLoadFragment implements RateListAdapter.OnTabListScrollViewListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Bundle keys that newInstance writes the two arguments under and onCreate reads them back
     * from.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * ButterKnife fills these view fields in onCreateView; they stay null until bind runs, so
     * nothing may touch them earlier.
     */
    @BindView(R.id.tv_minute_time)
    TextView tvMinuteTime;
    @BindView(R.id.radio_one_thirty)
    RadioButton radioOneThirty;
    @BindView(R.id.radio_three_three_seven)
    RadioButton radioThreeThreeSeven;
    @BindView(R.id.radio_group_site)
    RadioGroup radioGroupSite;
    @BindView(R.id.radio_jjj)
    RadioButton radioJjj;
    @BindView(R.id.radio_fen_wei)
    RadioButton radioFenWei;
    @BindView(R.id.radio_two_six)
    RadioButton radioTwoSix;
    @BindView(R.id.radio_sx_province)
    RadioButton radioSxProvince;
    @BindView(R.id.radio_all_province)
    RadioButton radioAllProvince;
    @BindView(R.id.radio_this_city)
    RadioButton radioThisCity;
    @BindView(R.id.radio_country)
    RadioButton radioCountry;
    @BindView(R.id.radio_state)
    RadioButton radioState;
    @BindView(R.id.radio_province)
    RadioButton radioProvince;
    @BindView(R.id.radio_company)
    RadioButton radioCompany;
    @BindView(R.id.radio_one_six_eight)
    RadioButton radioOneSixEight;
    @BindView(R.id.radio_group_city)
    RadioGroup radioGroupCity;
    @BindView(R.id.radio_group_country)
    RadioGroup radioGroupCountry;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.headRecyclerView)
    RecyclerView headRecyclerView;
    @BindView(R.id.headScrollView)
    CustomizeScrollView headScrollView;
    @BindView(R.id.recycler_bottom)
    RecyclerView recyclerBottom;
    @BindView(R.id.frame_radio)
    FrameLayout frameRadio;
    @BindView(R.id.layout_one)
    ConstraintLayout layoutOne;
    @BindView(R.id.layout_two)
    LinearLayout layoutTwo;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    /**
     * A single loading dialog is created per view and handed to each request's scheduler
     * transform.
     */
    private LoadingDialog dialog;

    /**
     * mParam1 goes out as the first getRankList argument on every three-argument load. mParam2 is
     * the second argument; setRadioState and the radio groups rewrite it, and later loads reuse
     * the new value.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Header titles for the current mode, replaced on each initTab call. Its first entry is the
     * sort key whenever rows are rebuilt without a header click.
     */
    private List<TopTitleBean> titleList;
    private List<String> channelsList;
    /**
     * Mode labels, in the order tvSwitch cycles through them. The same strings are matched by the
     * switches on tvSwitch's text and by the init methods' name checks, so a label changed here
     * must change there too.
     */
    private static String[] CHANNELS = new String[]{"同比率", "同比值", "环比率", "环比值"};
    private TabAdapter mTabAdapter;
    private RateListAdapter mStockAdapter;
    /**
     * The chosen year as yyyy, or empty when none has been picked. Empty means the request time is
     * sent empty and no -01-01 suffix is added.
     */
    private String nowDay = "";
    /**
     * Direction flag passed to every SortRankUtils call. A mode switch or refresh resets it to
     * true, and repeated clicks on the selected header title flip it.
     */
    private boolean isDown = true;
    /**
     * Latest list from the server. Header clicks and mode switches re-sort this same list instead
     * of fetching again.
     */
    private List<RankBean.DataEntity> rankBeanData;
    /**
     * Rows taken out before each sort and appended after it, so they stay at the bottom whatever
     * the sort order.
     */
    private List<RankBean.DataEntity> endList = new ArrayList<>();
    /**
     * Index into channelsList of the mode tvSwitch last moved to. It starts at 0, so the first tap
     * goes to index 1. After index 3, and on refresh, it becomes -1, so the next tap lands on
     * index 0.
     */
    private int position = 0;

    /**
     * The public no-argument constructor lets the framework re-create the fragment; the arguments
     * return through the Bundle that newInstance stored.
     */
    public YearFragment() {
    }


    /**
     * Stores both strings in the arguments Bundle. param2 also decides which radio group
     * setRadioState shows and which type the first load asks for.
     */
    public static YearFragment newInstance(String param1, String param2) {
        YearFragment fragment = new YearFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both params stay null, and setRadioState would then switch on a null
        // String and throw NullPointerException. The fragment therefore has to be created through
        // newInstance with a non-null param2.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The order here is required. Binding must come before any view is touched, setRadioState
        // may rewrite mParam2 before any request reads it, and initTab must fill titleList before
        // a response arrives, because onSuccess reads titleList.get(0). No request starts here;
        // the first load comes from onLazyLoadData.
        View view = inflater.inflate(R.layout.fragment_year, container, false);
        ButterKnife.bind(this, view);
        dialog = new LoadingDialog(getContext());
        // A fixed-size list view over CHANNELS, read by index when tvSwitch is tapped.
        channelsList = Arrays.asList(CHANNELS);
        setRadioState(mParam2);
        initTab("top_title_with_contrast.json");
        initListener();
        refreshList();
        return view;
    }

    /**
     * 刷新
     */
    void refreshList() {
        // Load-more is turned off, so this layout only offers pull-to-refresh.
        smart.setEnableLoadMore(false);
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh returns the screen to its starting state: the 同比率 headers, header
                // scroll at 0, isDown true and no chosen year. It then reloads with an empty time.
                // position becomes -1, so the next tvSwitch tap reads index 0.
                initTab("top_title_with_contrast.json");
                position = -1;

                tvSwitch.setText("同比率");
                headScrollView.scrollTo(0, 0);
                isDown = true;
                nowDay = "";
                getData(mParam1, mParam2, nowDay);
            }
        });
    }


    void initTab(String path) {
        // Each call reads the bundled title file, builds a new header adapter and registers the
        // click listener again. Selection and sort marks from the previous title list are
        // therefore dropped.
        String json = LocalJsonResolutionUtils.getJson(getContext(), path);
        titleList = GsonUtils.fromJson(json, new TypeToken<List<TopTitleBean>>() {
        }.getType());
        headRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mTabAdapter = new TabAdapter(R.layout.item_tab, titleList);
        // With nested scrolling off, the horizontal header list does not dispatch nested scroll
        // events to its parents.
        headRecyclerView.setNestedScrollingEnabled(false);
        headRecyclerView.setAdapter(mTabAdapter);
        //表头点击事件
        mTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clicks before the first successful load are ignored, since there are no rows to
                // sort yet. Here position is the clicked index, which shadows the field of the
                // same name; this listener leaves the field alone.
                if (rankBeanData == null || mStockAdapter == null) {
                    return;
                }
                TopTitleBean dataEntity = titleList.get(position);
                // Click rule: on the selected title, isDown toggles between 0 and 1, and the field
                // follows it (0 pairs with true). Any other title becomes selected with isDown 0.
                // Example: three taps on one title give 0, 1, 0, so the field goes true, false,
                // true.
                if (dataEntity.isSelected) {
                    if (dataEntity.isDown == 1) {
                        dataEntity.isDown = 0;
                        isDown = true;
                    } else {
                        dataEntity.isDown = 1;
                        isDown = false;
                    }
                } else {
                    dataEntity.isDown = 0;
                    dataEntity.isSelected = !dataEntity.isSelected;
                    isDown = true;
                }
                // Every other title is cleared to unselected with isDown 2, so only the clicked
                // title carries a sort mark.
                for (int i = 0; i < titleList.size(); i++) {
                    if (i != position) {
                        titleList.get(i).isSelected = false;
                        titleList.get(i).isDown = 2;
                    }
                }
                // The rows are rebuilt for the comparison that tvSwitch shows.
                switch (tvSwitch.getText().toString()) {
                    case "同比率":
                        initStockData(rankBeanData, dataEntity);
                        break;
                    case "同比值":
                        initYearOverYearData(rankBeanData, dataEntity);
                        break;
                    case "环比率":
                        initRingRatioRate(rankBeanData, dataEntity);
                        break;
                    case "环比值":
                        initRingRatio(rankBeanData, dataEntity);
                        break;
                }
                // Redraws the header so the cleared and toggled marks appear.
                mTabAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 填充同比率数据
     *
     * @param data           原始数据
     * @param topTitleBean 点击的标题项
     */
    void initStockData(List<RankBean.DataEntity> data, TopTitleBean topTitleBean) {
        // Builds 同比率 rows. If the clicked title is the 同比率 one, rows are sorted by its type with
        // the increase sort and labelled with the matching increase rank. Any other title sorts by
        // name through sortDataT and labels rows with the plain rank. Each row holds the overall
        // rank, the station name, the chosen rank as text and sixteen cells from getIncData.
        int rank = 1;
        List<ItemDetailBean> stockDetailBeans = new ArrayList<>();

        // 原始数据
        List<RankBean.DataEntity> oldData = LocalUtils.remove(data, endList);
        // 点击同比率
        if (topTitleBean.name.equals("同比率")) {
            // Only rows outside endList are sorted, in the direction isDown gives; endList is
            // appended afterwards, so those rows stay last.
            SortRankUtils.sortDataInc(oldData, topTitleBean.type, isDown, false);
            oldData.addAll(endList);

            for (RankBean.DataEntity dataBean : oldData) {
                int sizeRank = 0;
                String title = dataBean.getStationName();
                List<ItemBean> data1 = new ArrayList<>();
                // This branch switches on type, not name, so the 同比率 title's type picks which
                // increase rank labels each row. A type with no case leaves sizeRank at 0, which
                // shows as "0".
                switch (topTitleBean.type) {
                    //AQI
                    case "AQI":
                    case "综指":
                        sizeRank = dataBean.getIndexnumIncRank();
                        break;
                    //PM2.5
                    case "PM2.5":
                        sizeRank = dataBean.getPm25IncRank();
                        break;
                    case "PM10":
                        sizeRank = dataBean.getPm10IncRank();
                        break;
                    case "O3":
                        sizeRank = dataBean.getO3IncRank();
                        break;
                    case "SO2":
                        sizeRank = dataBean.getSo2IncRank();
                        break;
                    case "NO2":
                        sizeRank = dataBean.getNo2IncRank();
                        break;
                    case "CO":
                        sizeRank = dataBean.getCoIncRank();
                        break;
                    // The 优良天 case has no break, but the default that follows only breaks, so the
                    // value set here stands.
                    case "优良天":
                        sizeRank = dataBean.getGoodDayIncRank();
                    default:
                        break;
                }
                //Data 适配数据
                getIncData(dataBean, data1);
                // The row rank comes from getRank and does not change with the sort. sizeRank is
                // the rank for the column being sorted.
                int rank1 = dataBean.getRank();
                ItemDetailBean stockBean = new ItemDetailBean(rank1, title, "" + sizeRank, data1);
                stockDetailBeans.add(stockBean);
            }
        } else {
            //除了同比率 排序
            SortRankUtils.sortDataT(oldData, topTitleBean.name, isDown, false);
            oldData.addAll(endList);
            for (RankBean.DataEntity dataBean : oldData) {
                int sizeRank = 0;
                String title = dataBean.getStationName();
                List<ItemBean> data1 = new ArrayList<>();
                // Here the title name picks the plain rank. Any name without a case, 优良天 included,
                // leaves sizeRank at 0.
                switch (topTitleBean.name) {
                    //AQI点击
                    case "AQI":
                    case "综指":
                        sizeRank = dataBean.getIndexnumRank();
                        break;
                    //PM2.5点击
                    case "PM2.5":
                        sizeRank = dataBean.getPm25Rank();
                        break;
                    case "PM10":
                        sizeRank = dataBean.getPm10Rank();
                        break;
                    case "O3":
                        sizeRank = dataBean.getO3Rank();
                        break;
                    case "SO2":
                        sizeRank = dataBean.getSo2Rank();
                        break;
                    case "NO2":
                        sizeRank = dataBean.getNo2Rank();
                        break;
                    case "CO":
                        sizeRank = dataBean.getCoRank();
                        break;
                    default:
                        break;
                }
                //Data 适配数据
                getIncData(dataBean, data1);

                rank = dataBean.getRank();
                ItemDetailBean stockBean = new ItemDetailBean(rank, title, "" + sizeRank, data1);
                stockDetailBeans.add(stockBean);
            }
        }
        // Replaces every row in the adapter. mStockAdapter must already exist: the header and
        // tvSwitch paths check for it, and the response paths create it just before calling.
        mStockAdapter.setStockBeans(stockDetailBeans);
    }

    /**
     * Sets up scroll sync among three parties. Scrolling the header moves each row holder, a
     * vertical list scroll realigns the holders to the adapter's offset, and the adapter calls
     * scrollListTo to move the header.
     */
    private void initListener() {
        headScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // Until a response has built the adapter there are no rows to move.
                if (mStockAdapter == null) return;
                List<RateListAdapter.ViewHolder> list = mStockAdapter.getRecyclerViewHolder();
                for (RateListAdapter.ViewHolder viewHolder : list) {
                    viewHolder.mStockScrollView.scrollTo(l, 0);
                }
            }

        });

        //列表的滑动事件
        recyclerBottom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mStockAdapter == null) return;
                List<RateListAdapter.ViewHolder> list = mStockAdapter.getRecyclerViewHolder();
                for (RateListAdapter.ViewHolder viewHolder : list) {
                    // On each vertical scroll step, every holder the adapter reports is set to the
                    // adapter's getOffestX value, and the vertical offset stays 0.
                    viewHolder.mStockScrollView.scrollTo(mStockAdapter.getOffestX(), 0);
                }
            }
        });
    }

    /**
     * Loads through getRank with the fixed "year" flag.
     */
    private void getData(String type, String time) {
        // Reads a RankBean wrapper. Code 0 with rows rebuilds the adapter and always draws the 同比率
        // layout against the first title. Any other code, an empty list or an error shows the
        // empty view instead.
        RetrofitUtils.getInstance().getApiService().getRank("year", type, time)
                .compose(Transformer.switchSchedulers(dialog))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new BaseObserver<RankBean>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }

                    @Override
                    public void doOnNext(RankBean listBaseEntity) {
                        if (listBaseEntity.getCode() == 0) {
                            rankBeanData = listBaseEntity.getData();
                            if (rankBeanData != null && rankBeanData.size() > 0) {
                                RankBean.DataEntity dataEntity = rankBeanData.get(0);
                                if (dataEntity != null) {
                                    // The label is built from the first row's timePoint, read and
                                    // written with the yyyy pattern. It shows the period the
                                    // server answered for, even when the request time was empty.
                                    String s = TimeUtils.date2String(TimeUtils.string2Date(dataEntity.getTimePoint(), "yyyy"), "yyyy");
                                    tvMinuteTime.setText(s);
                                }
                                recyclerBottom.setLayoutManager(new LinearLayoutManager(getContext()));
                                mStockAdapter = new RateListAdapter(getContext());
                                // The RecyclerView outlives each adapter, so the count check keeps
                                // repeated loads from stacking more dividers.
                                if (recyclerBottom.getItemDecorationCount() == 0) recyclerBottom.addItemDecoration(new CustomDecoration(getContext(), LinearLayoutManager.VERTICAL, R.drawable.line_gray, 30));
                                recyclerBottom.setAdapter(mStockAdapter);
                                mStockAdapter.setOnTabScrollViewListener(YearFragment.this);
                                initStockData(rankBeanData, titleList.get(0));
                            } else {
                                EmptyView.setNoData(getContext(), recyclerBottom, false);
                            }
                        } else {
                            EmptyView.setNoData(getContext(), recyclerBottom, false);
                        }
                    }

                    @Override
                    public void doOnError(String errorMsg) {
                        EmptyView.setNoData(getContext(), recyclerBottom, false);
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The chosen year carries over into region changes: a picked yyyy becomes yyyy-01-01, and
        // an empty nowDay stays empty.
        String time = nowDay;
        if (!StringUtils.isTrimEmpty(nowDay)) {
            time = nowDay + "-01-01";
        }
        // Each radio id maps to one Constant type stored in mParam2, so later refreshes and year
        // picks keep that region. An id with no case leaves mParam2 as it was and reloads the
        // previous type.
        switch (i) {
            case R.id.radio_all_province:
                mParam2 = Constant.TYPE_SX_COUNTY;
                break;
            case R.id.radio_company:
                mParam2 = Constant.TYPE_SX_COMPANY_SITE;
                break;
            case R.id.radio_country:
                mParam2 = Constant.TYPE_SX_TOWNSHIP_SITE;
                break;
            case R.id.radio_fen_wei:
                mParam2 = Constant.TYPE_FEN_WEI;
                break;
            case R.id.radio_jjj:
                mParam2 = Constant.TYPE_JING_JIN_JI;
                break;
            case R.id.radio_one_six_eight:
                mParam2 = Constant.TYPE_ONE_SIX_EIGHT;
                break;
            case R.id.radio_one_thirty:
                mParam2 = Constant.TYPE_ONE_THIRTY;
                break;
            case R.id.radio_province:
                mParam2 = Constant.TYPE_SX_PROVINCE_SITE;
                break;
            case R.id.radio_state:
                mParam2 = Constant.TYPE_SX_STATE_SITE;
                break;
            case R.id.radio_sx_province:
                mParam2 = Constant.TYPE_SX_CITY;
                break;
            case R.id.radio_this_city:
                mParam2 = Constant.TYPE_THIS_CITY_COUNTY;
                break;
            case R.id.radio_three_three_seven:
                mParam2 = Constant.TYPE_THREE_THREE_SEVEN;
                break;
            case R.id.radio_two_six:
                mParam2 = Constant.TYPE_TWO_TWO_SIX;
                break;
        }
        getData(mParam1, mParam2, time);
    }

    @Override
    protected void onLazyLoadData() {
        // Loads with an empty time, whatever year nowDay holds.
        getData(mParam1, mParam2, "");
    }

    @OnClick({R.id.tv_minute_time, R.id.tv_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_minute_time:
                //获取当前时间
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String currentTime = TimeUtils.getNowString(sdf);
                String[] currentSs = currentTime.split("-");
                Calendar startDate;
                Calendar endDate = Calendar.getInstance();
                startDate = Calendar.getInstance();
                // The earliest selectable date is January 1 of a fixed start year; month 0 is
                // January.
                startDate.set(2018, 0, 1);
                endDate.set(Integer.parseInt(currentSs[0]), Integer.parseInt(currentSs[1]) - 1, Integer.parseInt(currentSs[2]));

                // Only the year column is shown. A pick stores the year in nowDay, shows it in the
                // label and reloads from January 1 of that year with the current region.
                TimePickerBuilder pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        nowDay = TimeUtils.date2String(date, "yyyy");
                        tvMinuteTime.setText(nowDay);
                        getData(mParam1, mParam2, nowDay + "-01-01");
                    }
                }).setDate(endDate)
                        .setTitleText("请选择时间")
                        .setRangDate(startDate, endDate)
                        .setType(new boolean[]{true, false, false, false, false, false});
                TimePickerView timePickerView = pvTime.build();
                timePickerView.show();
                break;

            //点击表头状态切换
            case R.id.tv_switch:
                // A mode switch resets isDown and the header scroll, advances position and shows
                // the next label. Starting from 0, taps give 同比值, 环比率, 环比值. Then position drops to
                // -1, so the next tap gives 同比率.
                isDown = true;
                headScrollView.scrollTo(0, 0);
                position++;
                String s = channelsList.get(position);
                tvSwitch.setText(s);
                if (position == 3) {
                    position = -1;
                }
                // Each mode loads its own title file and then redraws the rows against that file's
                // first title. Before any data has arrived, only the header changes.
                switch (s) {
                    case "同比率":
                        initTab("top_title_with_contrast.json");
                        if (rankBeanData != null && mStockAdapter != null) initStockData(rankBeanData, titleList.get(0));
                        break;
                    case "同比值":
                        initTab("top_year_over_year.json");
                        if (rankBeanData != null && mStockAdapter != null) initYearOverYearData(rankBeanData, titleList.get(0));
                        break;
                    case "环比率":
                        initTab("top_ring_ratio_rate.json");
                        if (rankBeanData != null && mStockAdapter != null) initRingRatioRate(rankBeanData, titleList.get(0));
                        break;
                    case "环比值":
                        initTab("top_ring_ratio.json");
                        if (rankBeanData != null && mStockAdapter != null) initRingRatio(rankBeanData, titleList.get(0));
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }


    /**
     * 同比率--Data 适配数据
     */
    private void getIncData(RankBean.DataEntity dataBean, List<ItemBean> data1) {
        // Adds sixteen cells in a fixed order, each value followed by its 同比率 change: composite
        // index, PM2.5, PM10, SO2, NO2, CO, O3, good days. Only the change cells get a third
        // ItemBean argument, taken from LocalUtils.getType on their text.
        String indexNum = dataBean.getIndexnum();
        data1.add(new ItemBean(indexNum, 0));
        String indexNumInc = dataBean.getIndexnumInc();
        int type = LocalUtils.getType(indexNumInc);
        data1.add(new ItemBean(indexNumInc, 0, type));

        String pm25 = dataBean.getPm25();
        data1.add(new ItemBean(pm25, 0));
        String pm25Inc = dataBean.getPm25Inc();
        int type1 = LocalUtils.getType(pm25Inc);
        data1.add(new ItemBean(pm25Inc, 0, type1));

        String pm10 = dataBean.getPm10();
        data1.add(new ItemBean(pm10, 0));
        String pm10Inc = dataBean.getPm10Inc();
        int type2 = LocalUtils.getType(pm10Inc);
        data1.add(new ItemBean(pm10Inc, 0, type2));

        String so2 = dataBean.getSo2();
        data1.add(new ItemBean(so2, 0));
        String so2Inc = dataBean.getSo2Inc();
        int type3 = LocalUtils.getType(so2Inc);
        data1.add(new ItemBean(so2Inc, 0, type3));

        String no2 = dataBean.getNo2();
        data1.add(new ItemBean(no2, 0));
        String no2Inc = dataBean.getNo2Inc();
        int type4 = LocalUtils.getType(no2Inc);
        data1.add(new ItemBean(no2Inc, 0, type4));

        String co = dataBean.getCo();
        data1.add(new ItemBean(co, 0));
        String coInc = dataBean.getCoInc();
        int type5 = LocalUtils.getType(coInc);
        data1.add(new ItemBean(coInc, 0, type5));

        String o3 = dataBean.getO3();
        data1.add(new ItemBean(o3, 0));
        String o3Inc = dataBean.getO3Inc();
        int type6 = LocalUtils.getType(o3Inc);
        data1.add(new ItemBean(o3Inc, 0, type6));

        String goodDay = dataBean.getGoodDay();
        data1.add(new ItemBean(goodDay, 0));
        String goodDayInc = dataBean.getGoodDayInc();
        int type7 = LocalUtils.getType(goodDayInc);
        data1.add(new ItemBean(goodDayInc, 0, type7));
    }

    /**
     * 填充同比值数据
     *
     * @param data        原始数据
     * @param topTitleBean 点击的标题项
     */
    void initYearOverYearData(List<RankBean.DataEntity> data, TopTitleBean topTitleBean) {
        // Same flow as initStockData, for 同比值. The 同比值 title sorts by type with sortDataCom and
        // labels rows with the Com ranks. Other titles use sortDataT and the plain ranks.
        // getYearOverYearData fills the cells.
        int rank = 1;
        List<ItemDetailBean> stockDetailBeans = new ArrayList<>();

        // 原始数据
        List<RankBean.DataEntity> oldData = LocalUtils.remove(data, endList);
        // 点击同比值
        if (topTitleBean.name.equals("同比值")) {
            // As in every mode, rows in endList stay out of the sort and are appended after it.
            SortRankUtils.sortDataCom(oldData, topTitleBean.type, isDown, false);
            oldData.addAll(endList);

            for (RankBean.DataEntity dataBean : oldData) {
                int sizeRank = 0;
                String title = dataBean.getStationName();
                List<ItemBean> data1 = new ArrayList<>();
                switch (topTitleBean.type) {
                    //AQI
                    case "AQI":
                    case "综指":
                        sizeRank = dataBean.getIndexnumComRank();
                        break;
                    //PM2.5
                    case "PM2.5":
                        sizeRank = dataBean.getPm25ComRank();
                        break;
                    case "PM10":
                        sizeRank = dataBean.getPm10ComRank();
                        break;
                    case "O3":
                        sizeRank = dataBean.getO3ComRank();
                        break;
                    case "SO2":
                        sizeRank = dataBean.getSo2ComRank();
                        break;
                    case "NO2":
                        sizeRank = dataBean.getNo2ComRank();
                        break;
                    case "CO":
                        sizeRank = dataBean.getCoComRank();
                        break;
                    case "优良天":
                        sizeRank = dataBean.getGoodDayComRank();
                    default:
                        break;
                }
                //Data 适配数据
                getYearOverYearData(dataBean, data1);

                rank = dataBean.getRank();
                ItemDetailBean stockBean = new ItemDetailBean(rank, title, "" + sizeRank, data1);
                stockDetailBeans.add(stockBean);
            }
        } else {
            //除了同比值 排序
            SortRankUtils.sortDataT(oldData, topTitleBean.name, isDown, false);
            oldData.addAll(endList);
            for (RankBean.DataEntity dataBean : oldData) {
                int sizeRank = 0;
                String title = dataBean.getStationName();
                List<ItemBean> data1 = new ArrayList<>();
                switch (topTitleBean.name) {
                    //AQI点击
                    case "AQI":
                    case "综指":
                        sizeRank = dataBean.getIndexnumRank();
                        break;
                    //PM2.5点击
                    case "PM2.5":
                        sizeRank = dataBean.getPm25Rank();
                        break;
                    case "PM10":
                        sizeRank = dataBean.getPm10Rank();
                        break;
                    case "O3":
                        sizeRank = dataBean.getO3Rank();
                        break;
                    case "SO2":
                        sizeRank = dataBean.getSo2Rank();
                        break;
                    case "NO2":
                        sizeRank = dataBean.getNo2Rank();
                        break;
                    case "CO":
                        sizeRank = dataBean.getCoRank();
                        break;
                    default:
                        break;
                }
                //Data 适配数据
                getYearOverYearData(dataBean, data1);
                rank = dataBean.getRank();
                ItemDetailBean stockBean = new ItemDetailBean(rank, title, "" + sizeRank, data1);
                stockDetailBeans.add(stockBean);
            }
        }
        mStockAdapter.setStockBeans(stockDetailBeans);
    }

    /**
     * 同比值--Data 适配数据
     */
    private void getYearOverYearData(RankBean.DataEntity dataBean, List<ItemBean> data1) {
        // Same sixteen-cell order as getIncData, with the Com values as change cells. Their third
        // argument is fixed at 0 rather than taken from getType.
        String indexNum = dataBean.getIndexnum();
        data1.add(new ItemBean(indexNum, 0));
        String indexNumInc = dataBean.getIndexnumCom();
        data1.add(new ItemBean(indexNumInc, 0, 0));

        String pm25 = dataBean.getPm25();
        data1.add(new ItemBean(pm25, 0));
        String pm25Inc = dataBean.getPm25Com();
        data1.add(new ItemBean(pm25Inc, 0, 0));

        String pm10 = dataBean.getPm10();
        data1.add(new ItemBean(pm10, 0));
        String pm10Inc = dataBean.getPm10Com();
        data1.add(new ItemBean(pm10Inc, 0, 0));

        String so2 = dataBean.getSo2();
        data1.add(new ItemBean(so2, 0));
        String so2Inc = dataBean.getSo2Com();
        data1.add(new ItemBean(so2Inc, 0, 0));

        String no2 = dataBean.getNo2();
        data1.add(new ItemBean(no2, 0));
        String no2Inc = dataBean.getNo2Com();
        data1.add(new ItemBean(no2Inc, 0, 0));

        String co = dataBean.getCo();
        data1.add(new ItemBean(co, 0));
        String coInc = dataBean.getCoCom();
        data1.add(new ItemBean(coInc, 0, 0));

        String o3 = dataBean.getO3();
        data1.add(new ItemBean(o3, 0));
        String o3Inc = dataBean.getO3Com();
        data1.add(new ItemBean(o3Inc, 0, 0));

        String goodDay = dataBean.getGoodDay();
        data1.add(new ItemBean(goodDay, 0));
        String goodDayInc = dataBean.getGoodDayCom();
        data1.add(new ItemBean(goodDayInc, 0, 0));
    }


    /**
     * 填充环比值数据
     *  @param data             原始数据
     * @param topTitleBean 点击的标题项
     */
    void initRingRatio(List<RankBean.DataEntity> data, TopTitleBean topTitleBean) {
        // 环比值 version of the same flow. The 环比值 title sorts with sortRingValue and uses the
        // ChainValue ranks; getRingRatioData fills the cells.
        int rank = 1;
        List<ItemDetailBean> stockDetailBeans = new ArrayList<>();

        // 原始数据
        List<RankBean.DataEntity> oldData = LocalUtils.remove(data, endList);
        // 点击环比值
        if (topTitleBean.name.equals("环比值")) {
            SortRankUtils.sortRingValue(oldData, topTitleBean.type, isDown, false);
            oldData.addAll(endList);

            for (RankBean.DataEntity dataBean : oldData) {
                int sizeRank = 0;
                String title = dataBean.getStationName();
                List<ItemBean> data1 = new ArrayList<>();
                switch (topTitleBean.type) {
                    //AQI
                    case "AQI":
                    case "综指":
                        sizeRank = dataBean.getIndexnumChainValueRank();
                        break;
                    //PM2.5
                    case "PM2.5":
                        sizeRank = dataBean.getPm25ChainValueRank();
                        break;
                    case "PM10":
                        sizeRank = dataBean.getPm10ChainValueRank();
                        break;
                    case "O3":
                        sizeRank = dataBean.getO3ChainValueRank();
                        break;
                    case "SO2":
                        sizeRank = dataBean.getSo2ChainValueRank();
                        break;
                    case "NO2":
                        sizeRank = dataBean.getNo2ChainValueRank();
                        break;
                    case "CO":
                        sizeRank = dataBean.getCoChainValueRank();
                        break;
                    case "优良天":
                        sizeRank = dataBean.getGoodDayChainValueRank();
                    default:
                        break;
                }
                //Data 适配数据
                getRingRatioData(dataBean, data1);

                rank = dataBean.getRank();
                ItemDetailBean stockBean = new ItemDetailBean(rank, title, "" + sizeRank, data1);
                stockDetailBeans.add(stockBean);
            }
        } else {
            //除了环比值 排序
            SortRankUtils.sortDataT(oldData, topTitleBean.name, isDown, false);
            oldData.addAll(endList);
            for (RankBean.DataEntity dataBean : oldData) {
                int sizeRank = 0;
                String title = dataBean.getStationName();
                List<ItemBean> data1 = new ArrayList<>();
                switch (topTitleBean.name) {
                    //AQI点击
                    case "AQI":
                    case "综指":
                        sizeRank = dataBean.getIndexnumRank();
                        break;
                    //PM2.5点击
                    case "PM2.5":
                        sizeRank = dataBean.getPm25Rank();
                        break;
                    case "PM10":
                        sizeRank = dataBean.getPm10Rank();
                        break;
                    case "O3":
                        sizeRank = dataBean.getO3Rank();
                        break;
                    case "SO2":
                        sizeRank = dataBean.getSo2Rank();
                        break;
                    case "NO2":
                        sizeRank = dataBean.getNo2Rank();
                        break;
                    case "CO":
                        sizeRank = dataBean.getCoRank();
                        break;
                    default:
                        break;
                }
                //Data 适配数据
                getRingRatioData(dataBean, data1);

                rank = dataBean.getRank();
                ItemDetailBean stockBean = new ItemDetailBean(rank, title, "" + sizeRank, data1);
                stockDetailBeans.add(stockBean);
            }
        }
        mStockAdapter.setStockBeans(stockDetailBeans);
    }

    /**
     * 环比值--Data 适配数据
     */
    private void getRingRatioData(RankBean.DataEntity dataBean, List<ItemBean> data1) {
        // Same sixteen-cell order, with the ChainValue getters as change cells, each passed 0 as
        // the third argument.
        String indexNum = dataBean.getIndexnum();
        data1.add(new ItemBean(indexNum, 0));
        String indexNumCom = dataBean.getIndexnumChainValue();
        data1.add(new ItemBean(indexNumCom, 0, 0));

        String pm25 = dataBean.getPm25();
        data1.add(new ItemBean(pm25, 0));
        String pm25Inc = dataBean.getPm25ChainValue();
        data1.add(new ItemBean(pm25Inc, 0, 0));

        String pm10 = dataBean.getPm10();
        data1.add(new ItemBean(pm10, 0));
        String pm10Inc = dataBean.getPm10ChainValue();
        data1.add(new ItemBean(pm10Inc, 0, 0));

        String so2 = dataBean.getSo2();
        data1.add(new ItemBean(so2, 0));
        String so2Inc = dataBean.getSo2ChainValue();
        data1.add(new ItemBean(so2Inc, 0, 0));

        String no2 = dataBean.getNo2();
        data1.add(new ItemBean(no2, 0));
        String no2Inc = dataBean.getNo2ChainValue();
        data1.add(new ItemBean(no2Inc, 0, 0));

        String co = dataBean.getCo();
        data1.add(new ItemBean(co, 0));
        String coInc = dataBean.getCoChainValue();
        data1.add(new ItemBean(coInc, 0, 0));

        String o3 = dataBean.getO3();
        data1.add(new ItemBean(o3, 0));
        String o3Inc = dataBean.getO3ChainValue();
        data1.add(new ItemBean(o3Inc, 0, 0));

        String goodDay = dataBean.getGoodDay();
        data1.add(new ItemBean(goodDay, 0));
        String goodDayInc = dataBean.getGoodDayChainValue();
        data1.add(new ItemBean(goodDayInc, 0, 0));
    }


    /**
     * 填充环比率数据
     *  @param data             原始数据
     * @param topTitleBean 点击的标题项
     */
    void initRingRatioRate(List<RankBean.DataEntity> data, TopTitleBean topTitleBean) {
        // 环比率 version of the same flow. The 环比率 title sorts with sortRingRate and uses the Chain
        // ranks; getRingRatioRate fills the cells.
        int rank = 1;
        List<ItemDetailBean> stockDetailBeans = new ArrayList<>();

        // 原始数据
        List<RankBean.DataEntity> oldData = LocalUtils.remove(data, endList);
        // 点击环比率
        if (topTitleBean.name.equals("环比率")) {
            SortRankUtils.sortRingRate(oldData, topTitleBean.type, isDown, false);
            oldData.addAll(endList);

            for (RankBean.DataEntity dataBean : oldData) {
                int sizeRank = 0;
                String title = dataBean.getStationName();
                List<ItemBean> data1 = new ArrayList<>();
                switch (topTitleBean.type) {
                    //AQI
                    case "AQI":
                    case "综指":
                        sizeRank = dataBean.getIndexnumChainRank();
                        break;
                    //PM2.5
                    case "PM2.5":
                        sizeRank = dataBean.getPm25ChainRank();
                        break;
                    case "PM10":
                        sizeRank = dataBean.getPm10ChainRank();
                        break;
                    case "O3":
                        sizeRank = dataBean.getO3ChainRank();
                        break;
                    case "SO2":
                        sizeRank = dataBean.getSo2ChainRank();
                        break;
                    case "NO2":
                        sizeRank = dataBean.getNo2ChainRank();
                        break;
                    case "CO":
                        sizeRank = dataBean.getCoChainRank();
                        break;
                    case "优良天":
                        sizeRank = dataBean.getGoodDayChainRank();
                    default:
                        break;
                }
                //Data 适配数据
                getRingRatioRate(dataBean, data1);

                rank = dataBean.getRank();
                ItemDetailBean stockBean = new ItemDetailBean(rank, title, "" + sizeRank, data1);
                stockDetailBeans.add(stockBean);
            }
        } else {
            //除了环比率 排序
            SortRankUtils.sortDataT(oldData, topTitleBean.name, isDown, false);
            oldData.addAll(endList);
            for (RankBean.DataEntity dataBean : oldData) {
                int sizeRank = 0;
                String title = dataBean.getStationName();
                List<ItemBean> data1 = new ArrayList<>();
                switch (topTitleBean.name) {
                    //AQI点击
                    case "AQI":
                    case "综指":
                        sizeRank = dataBean.getIndexnumRank();
                        break;
                    //PM2.5点击
                    case "PM2.5":
                        sizeRank = dataBean.getPm25Rank();
                        break;
                    case "PM10":
                        sizeRank = dataBean.getPm10Rank();
                        break;
                    case "O3":
                        sizeRank = dataBean.getO3Rank();
                        break;
                    case "SO2":
                        sizeRank = dataBean.getSo2Rank();
                        break;
                    case "NO2":
                        sizeRank = dataBean.getNo2Rank();
                        break;
                    case "CO":
                        sizeRank = dataBean.getCoRank();
                        break;
                    default:
                        break;
                }
                //Data 适配数据
                getRingRatioRate(dataBean, data1);

                rank = dataBean.getRank();
                ItemDetailBean stockBean = new ItemDetailBean(rank, title, "" + sizeRank, data1);
                stockDetailBeans.add(stockBean);
            }
        }
        mStockAdapter.setStockBeans(stockDetailBeans);
    }

    /**
     * 环比率--Data 适配数据
     */
    private void getRingRatioRate(RankBean.DataEntity dataBean, List<ItemBean> data1) {
        // Same sixteen-cell order. Like getIncData, and unlike the two value modes, the Chain
        // change cells get their third argument from LocalUtils.getType.
        String indexNum = dataBean.getIndexnum();
        data1.add(new ItemBean(indexNum, 0));
        String indexNumCom = dataBean.getIndexnumChain();
        int type = LocalUtils.getType(indexNumCom);
        data1.add(new ItemBean(indexNumCom, 0, type));

        String pm25 = dataBean.getPm25();
        data1.add(new ItemBean(pm25, 0));
        String pm25Inc = dataBean.getPm25Chain();
        int type1 = LocalUtils.getType(pm25Inc);
        data1.add(new ItemBean(pm25Inc, 0, type1));

        String pm10 = dataBean.getPm10();
        data1.add(new ItemBean(pm10, 0));
        String pm10Inc = dataBean.getPm10Chain();
        int type2 = LocalUtils.getType(pm10Inc);
        data1.add(new ItemBean(pm10Inc, 0, type2));

        String so2 = dataBean.getSo2();
        data1.add(new ItemBean(so2, 0));
        String so2Inc = dataBean.getSo2Chain();
        int type3 = LocalUtils.getType(so2Inc);
        data1.add(new ItemBean(so2Inc, 0, type3));

        String no2 = dataBean.getNo2();
        data1.add(new ItemBean(no2, 0));
        String no2Inc = dataBean.getNo2Chain();
        int type4 = LocalUtils.getType(no2Inc);
        data1.add(new ItemBean(no2Inc, 0, type4));

        String co = dataBean.getCo();
        data1.add(new ItemBean(co, 0));
        String coInc = dataBean.getCoChain();
        int type5 = LocalUtils.getType(coInc);
        data1.add(new ItemBean(coInc, 0, type5));

        String o3 = dataBean.getO3();
        data1.add(new ItemBean(o3, 0));
        String o3Inc = dataBean.getO3Chain();
        int type6 = LocalUtils.getType(o3Inc);
        data1.add(new ItemBean(o3Inc, 0, type6));

        String goodDay = dataBean.getGoodDay();
        data1.add(new ItemBean(goodDay, 0));
        String goodDayInc = dataBean.getGoodDayChain();
        int type7 = LocalUtils.getType(goodDayInc);
        data1.add(new ItemBean(goodDayInc, 0, type7));
    }

    /**
     * 设置radio状态
     *
     * @param type 参数
     */
    private void setRadioState(String type) {
        // Shows at most one of the three radio groups. Types 1 and 13 show none, 7 shows the city
        // group, 8 the county group and 10 the site group; any other value leaves visibility as
        // the layout set it. type must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (type) {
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
                // check runs before the listener is attached, so the preset choice does not call
                // onCheckedChanged and start an extra load.
                radioGroupCity.check(R.id.radio_sx_province);
                radioGroupCity.setOnCheckedChangeListener(this);
                break;
            case "8":
                // Type 8 is swapped in mParam2 for the this-city county type, which matches the
                // preset radio_this_city, so the loads that follow ask for that list.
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

    /**
     * Main load path, used by refresh, lazy load, radio changes and year picks. DataObserver
     * passes the row list straight in. rankBeanData takes the result even when it is empty, and an
     * empty list or an error shows the empty view.
     */
    private void getData(String flag, String type, String time) {
        // switchSchedulers receives the shared dialog. AutoDispose ties the subscription to this
        // fragment's lifecycle, so a response that arrives after the matching lifecycle end is not
        // delivered.
        RetrofitUtils.getInstance().getApiService().getRankList(flag, type, time)
                .compose(Transformer.switchSchedulers(dialog))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<List<RankBean.DataEntity>>() {
                    @Override
                    protected void onSuccess(List<RankBean.DataEntity> data) {
                        rankBeanData = data;
                        if (rankBeanData != null && rankBeanData.size() > 0) {
                            RankBean.DataEntity dataEntity = rankBeanData.get(0);
                            if (dataEntity != null) {
                                String s = TimeUtils.date2String(TimeUtils.string2Date(dataEntity.getTimePoint(), "yyyy"), "yyyy");
                                tvMinuteTime.setText(s);
                            }
                            // Each non-empty response builds a new adapter, so row scroll offsets
                            // start from zero. Rows are redrawn in the layout of the mode that
                            // tvSwitch shows, against the first title of whichever header list is
                            // loaded.
                            recyclerBottom.setLayoutManager(new LinearLayoutManager(getContext()));
                            mStockAdapter = new RateListAdapter(getContext());
                            if (recyclerBottom.getItemDecorationCount() == 0) recyclerBottom.addItemDecoration(new CustomDecoration(getContext(), LinearLayoutManager.VERTICAL, R.drawable.line_gray, 30));
                            recyclerBottom.setAdapter(mStockAdapter);
                            mStockAdapter.setOnTabScrollViewListener(YearFragment.this);
                            // Any text other than the three cases listed, 同比率 included, gets the
                            // 同比率 layout.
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
                            EmptyView.setNoData(getContext(), recyclerBottom, false);
                        }
                        // A running pull-to-refresh is finished once the result has been applied,
                        // whether or not it had rows.
                        if (smart.isRefreshing()) {
                            smart.finishRefresh();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        EmptyView.setNoData(getContext(), recyclerBottom, false);
                    }
                });
    }

    @Override
    public void scrollListTo(int l, int t) {
        if (headScrollView != null) {
            headScrollView.scrollTo(l, 0);
        }
    }
}
