/*
 * Shows a month-level ranking table. It requests rank entries for the flag in mParam1, the type in
 * mParam2 and an optional month, then fills RateListAdapter rows in one of four comparison modes,
 * sorted by the tapped header tab. The mode is the text tvSwitch shows, stepped through CHANNELS
 * by tapping it; each mode loads its own header tabs from a JSON file through initTab and has an
 * init method plus a cell builder over the same eight measures. rankBeanData, isDown, nowDay and
 * the tvSwitch text are shared by the request callback, the tab listener and the click handlers,
 * so a re-sort reuses the last response without a new request. mStockAdapter exists only after a
 * non-empty response, so the tab listener, the switch tap and both scroll listeners in
 * initListener check for it first.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Use the {@link MonthFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MonthFragment extends AbstractLazyLoadFragment implements RateListAdapter.OnTabListScrollViewListener, RadioGroup.OnCheckedChangeListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys for the two newInstance arguments. param1 is sent as the request flag; param2 is
     * sent as the rank type and is also the key setRadioState uses to pick which radio group to
     * show.
     */
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.tv_minute_time)
    TextView tvMinuteTime;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.layout_one)
    ConstraintLayout layoutOne;
    @BindView(R.id.radio_jjj)
    RadioButton radioJjj;
    @BindView(R.id.radio_sx_province)
    RadioButton radioSxProvince;
    @BindView(R.id.radio_group_city)
    RadioGroup radioGroupCity;
    @BindView(R.id.radio_province)
    RadioButton radioProvince;
    @BindView(R.id.radio_all_province)
    RadioButton radioAllProvince;
    @BindView(R.id.radio_fen_wei)
    RadioButton radioFenWei;
    @BindView(R.id.radio_one_six_eight)
    RadioButton radioOneSixEight;
    @BindView(R.id.radio_this_city)
    RadioButton radioThisCity;
    @BindView(R.id.radio_group_country)
    RadioGroup radioGroupCountry;
    @BindView(R.id.radio_state)
    RadioButton radioState;
    @BindView(R.id.radio_country)
    RadioButton radioCountry;
    @BindView(R.id.radio_company)
    RadioButton radioCompany;
    @BindView(R.id.radio_group_site)
    RadioGroup radioGroupSite;
    @BindView(R.id.radio_two_six)
    RadioButton radioTwoSix;
    @BindView(R.id.frame_radio)
    FrameLayout frameRadio;
    @BindView(R.id.layout_two)
    LinearLayout layoutTwo;
    @BindView(R.id.headRecyclerView)
    RecyclerView headRecyclerView;
    @BindView(R.id.headScrollView)
    CustomizeScrollView headScrollView;
    @BindView(R.id.recycler_bottom)
    RecyclerView recyclerBottom;
    @BindView(R.id.radio_three_three_seven)
    RadioButton radioThreeThreeSeven;
    @BindView(R.id.radio_one_thirty)
    RadioButton radioOneThirty;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    /**
     * Request flag from the arguments; passed unchanged as the first argument of every getRankList
     * call.
     */
    private String mParam1;
    /**
     * Rank type sent with each request. It starts as the argument value, which setRadioState also
     * reads as a switch key. setRadioState replaces it for key 8, and onCheckedChanged replaces it
     * with a Constant type when a radio button is chosen.
     */
    private String mParam2;
    private RateListAdapter mStockAdapter;
    private TabAdapter mTabAdapter;
    /**
     * Month picked in the time picker, as yyyy-MM, or empty when none is picked. Requests add -01
     * to make a day; a pull-to-refresh clears it, so that request goes out with an empty time.
     */
    private String nowDay = "";
    /**
     * Header tabs parsed from the JSON file of the current mode and replaced by each initTab call.
     * Index 0 is the tab that rows are built for after a new response or a mode switch.
     */
    private List<TopTitleBean> titleList;
    private LoadingDialog dialog;
    /**
     * Comparison modes in the order tvSwitch cycles through them, indexed by position. The same
     * strings are matched in every switch on the tvSwitch text.
     */
    private static String[] CHANNELS = {"同比率", "同比值", "环比率", "环比值"};
    private List<String> channelsList;
    /**
     * Sort direction handed to SortRankUtils. It is reset to true on a mode switch, on a refresh
     * and on a first tap on a tab, and it is flipped by repeated taps on the selected tab.
     */
    private boolean isDown = true;
    /**
     * Entries from the last successful response: null until then, and possibly null or empty
     * afterwards. Every re-sort builds its rows from this list instead of requesting again.
     */
    private List<RankBean.DataEntity> rankBeanData;
    private List<RankBean.DataEntity> endList = new ArrayList<>();
    /**
     * Index into channelsList of the mode last chosen by tapping tvSwitch. Each tap increments it
     * before reading, and it wraps from 3 to -1, so from 0 the taps show indexes 1, 2, 3 and then
     * 0 again.
     */
    private int position = 0;

    public MonthFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MonthFragment.
     */
    public static MonthFragment newInstance(String param1, String param2) {
        // The arguments travel in a Bundle so that onCreate can read them back when the system
        // recreates the fragment through the empty constructor.
        MonthFragment fragment = new MonthFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_month, container, false);
        // Binding must come before every other step here, because setRadioState, initTab and the
        // listeners all use the bound views.
        ButterKnife.bind(this, view);

        //初始化LoadingDialog,在网络请求时使用
        dialog = new LoadingDialog(getContext());
        // Fixed-size list view over CHANNELS; it is only read by index.
        channelsList = Arrays.asList(CHANNELS);

        // Shows and checks the radio group for the rank key. For key 8 it also switches mParam2 to
        // the type of the button it checks.
        setRadioState(mParam2);
        // Starts with the tabs for 同比率, the mode that the default branch in getData builds rows
        // for.
        initTab("top_title_with_contrast.json");
        initListener();
        // Only installs the pull-to-refresh handler; no request is made in this method.
        refreshList();
        return view;
    }

    /**
     * 刷新列表
     */
    void refreshList() {
        smart.setEnableLoadMore(false);
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh puts the view back into the 同比率 mode: the header scrolls to its start,
                // its tabs are reloaded, the sort direction is reset and the picked month is
                // dropped, so the request below uses an empty time.
                headScrollView.scrollTo(0, 0);
                initTab("top_title_with_contrast.json");
                // Set to -1 rather than 0 because a tvSwitch tap increments before it reads. The
                // next tap therefore reads index 0, which is the same 同比率 mode set here.
                position = -1;
                tvSwitch.setText("同比率");
                isDown = true;

                nowDay = "";
                getData(mParam1, mParam2, nowDay);
            }
        });
    }


    /**
     * Loads the header tabs for one comparison mode from a JSON file and installs them in a fresh
     * TabAdapter on headRecyclerView, replacing titleList. The tap listener updates the selected
     * and isDown fields of the tabs and sets the fragment-wide isDown. It then rebuilds the rows
     * from rankBeanData through the init method of the mode that tvSwitch shows, sorted by the
     * tapped tab. Callers that switch modes call this before the init method, so that
     * titleList.get(0) is the new mode's first tab.
     */
    void initTab(String fileName) {
        //读取json文件
        String json = LocalJsonResolutionUtils.getJson(getContext(), fileName);
        titleList = GsonUtils.fromJson(json,
                //TypeToken<T> 由于泛型的擦除,这里需要创建一个匿名内部类TypeToken的子类,复写getType方法来生成实际的class对象,才能使用Gson
                new TypeToken<List<TopTitleBean>>() {
                }.getType());

        headRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // A new adapter is made on each call, so the selection state of the previous mode's tabs
        // is discarded along with the old list.
        mTabAdapter = new TabAdapter(R.layout.item_tab, titleList);
        headRecyclerView.setNestedScrollingEnabled(false);
        headRecyclerView.setAdapter(mTabAdapter);
        mTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Tab taps before the first successful response are ignored, because there is no
                // data to sort yet. An empty response sets a non-null empty list, so taps then go
                // through once the row adapter exists.
                if (rankBeanData == null || mStockAdapter == null) {
                    return;
                }

                // Tap rules: an unselected tab becomes selected with isDown 0 and the sort flag
                // true. Each further tap on it flips isDown between 0 and 1, with the flag true
                // for 0 and false for 1. For example, three taps on one tab give 0/true, then
                // 1/false, then 0/true.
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
                // Every other tab is cleared to unselected with isDown 2, so only the tapped tab
                // keeps a sort marker.
                for (int i = 0; i < titleList.size(); i++) {
                    if (i != position) {
                        TopTitleBean topTitleBean2 = titleList.get(i);
                        topTitleBean2.isSelected = false;
                        topTitleBean2.isDown = 2;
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

                // The tab states were changed in place on the beans, so the whole tab row is
                // redrawn.
                mTabAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the rows for the 同比率 mode. When the chosen tab is named 同比率, rows are sorted by that
     * tab's type with sortDataInc and each row shows the matching Inc rank. Otherwise rows are
     * sorted by the tab name with sortDataT and show the plain rank for that measure. Each row
     * also carries the entry's overall rank, its station name and the sixteen cells from
     * getIncData, and the new list replaces the adapter's rows.
     */
    void initStockData(List<RankBean.DataEntity> list, TopTitleBean topTitleBean) {
        List<ItemDetailBean> stockBeans = new ArrayList<>();

        // The list is sorted after LocalUtils.remove with endList, and endList is appended after
        // sorting, so its entries follow the sorted ones.
        List<RankBean.DataEntity> aList = LocalUtils.remove(list, endList);
        if (topTitleBean.name.equals("同比率")) {
            SortRankUtils.sortDataInc(aList, topTitleBean.type, isDown, false);
            aList.addAll(endList);

            for (RankBean.DataEntity stationBean : aList) {
                int rank = 0;
                String stationName = stationBean.getStationName();
                List<ItemBean> childList = new ArrayList<>();

                String type = topTitleBean.type;
                // Rank column for the rank-by-change tab. 综指 and AQI share the index rank, and a
                // type outside these cases leaves the rank at 0, which is shown as the string 0.
                switch (type) {
                    case "综指":
                    case "AQI":
                        rank = stationBean.getIndexnumIncRank();
                        break;
                    case "PM2.5":
                        rank = stationBean.getPm25IncRank();
                        break;
                    case "PM10":
                        rank = stationBean.getPm10IncRank();
                        break;
                    case "SO2":
                        rank = stationBean.getSo2IncRank();
                        break;
                    case "NO2":
                        rank = stationBean.getNo2IncRank();
                        break;
                    case "CO":
                        rank = stationBean.getCoIncRank();
                        break;
                    case "O3":
                        rank = stationBean.getO3IncRank();
                        break;
                    case "优良天":
                        rank = stationBean.getGoodDayIncRank();
                        break;
                    default:
                        break;
                }
                getIncData(stationBean, childList);
                int aRank = stationBean.getRank();
                // Example: an entry with overall rank 3 whose tab type is PM2.5 and whose PM2.5
                // change rank is 5 gives the row (3, its station name, "5", 16 cells).
                stockBeans.add(new ItemDetailBean(aRank, stationName, rank + "", childList));
            }
        } else {
            // Any other tab sorts on the plain measure named by the tab. This branch has no 优良天
            // case, so that name, like any unmatched one, gives the rank 0.
            SortRankUtils.sortDataT(aList, topTitleBean.name, isDown, false);
            aList.addAll(endList);

            for (RankBean.DataEntity stationBean : aList) {
                int rank = 0;
                String stationName = stationBean.getStationName();
                List<ItemBean> childList = new ArrayList<>();

                String name = topTitleBean.name;
                switch (name) {
                    case "PM2.5":
                        rank = stationBean.getPm25Rank();
                        break;
                    case "PM10":
                        rank = stationBean.getPm10Rank();
                        break;
                    case "SO2":
                        rank = stationBean.getSo2Rank();
                        break;
                    case "NO2":
                        rank = stationBean.getNo2Rank();
                        break;
                    case "CO":
                        rank = stationBean.getCoRank();
                        break;
                    case "O3":
                        rank = stationBean.getO3Rank();
                        break;
                    case "AQI":
                    case "综指":
                        rank = stationBean.getIndexnumRank();
                        break;
                    default:
                        break;
                }
                getIncData(stationBean, childList);
                int aRank = stationBean.getRank();
                stockBeans.add(new ItemDetailBean(aRank, stationName, rank + "", childList));
            }
        }

        // Replaces the rows shown. mStockAdapter must already exist; each caller ensures this,
        // either by checking it or by running right after getData creates it.
        mStockAdapter.setStockBeans(stockBeans);
    }

    /**
     * 同步表头与列表的横向滑动
     */
    private void initListener() {
        //两个控件滑动同步
        headScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // When the header scrolls, every row holder the adapter reports is moved to the
                // same x offset. Before the first non-empty response there is no adapter, and
                // nothing moves.
                if (mStockAdapter == null) {
                    return;
                }

                for (RateListAdapter.ViewHolder holder : mStockAdapter.getRecyclerViewHolder()) {
                    holder.mStockScrollView.scrollTo(l, 0);
                }
            }
        });

        // Each vertical scroll of the list sets every row holder to the offset the adapter reports
        // through getOffestX. This keeps rows that come into view in line with the rest.
        recyclerBottom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mStockAdapter == null) {
                    return;
                }
                for (RateListAdapter.ViewHolder holder : mStockAdapter.getRecyclerViewHolder()) {
                    holder.mStockScrollView.scrollTo(mStockAdapter.getOffestX(), 0);
                }
            }
        });
    }

    /**
     * Shared by the three radio groups that setRadioState can wire up. It maps the checked button
     * to a rank type Constant, stores it in mParam2 and requests again for the current month. An
     * id outside the listed buttons leaves mParam2 unchanged but still sends the request.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // A picked month is turned into a day by adding -01, so yyyy-MM becomes yyyy-MM-01. With
        // no month picked, the time goes out empty.
        String time = nowDay;
        if (!StringUtils.isTrimEmpty(nowDay)) {
            time = nowDay + "-01";
        }
        switch (i) {
            case R.id.radio_jjj:
                mParam2 = Constant.TYPE_JING_JIN_JI;
                break;
            case R.id.radio_one_six_eight:
                mParam2 = Constant.TYPE_ONE_SIX_EIGHT;
                break;
            case R.id.radio_two_six:
                mParam2 = Constant.TYPE_TWO_TWO_SIX;
                break;
            case R.id.radio_three_three_seven:
                mParam2 = Constant.TYPE_THREE_THREE_SEVEN;
                break;
            case R.id.radio_one_thirty:
                mParam2 = Constant.TYPE_ONE_THIRTY;
                break;
            case R.id.radio_fen_wei:
                mParam2 = Constant.TYPE_FEN_WEI;
                break;
            case R.id.radio_all_province:
                mParam2 = Constant.TYPE_SX_COUNTY;
                break;
            case R.id.radio_this_city:
                mParam2 = Constant.TYPE_THIS_CITY_COUNTY;
                break;
            case R.id.radio_sx_province:
                mParam2 = Constant.TYPE_SX_CITY;
                break;
            case R.id.radio_province:
                mParam2 = Constant.TYPE_SX_PROVINCE_SITE;
                break;
            case R.id.radio_state:
                mParam2 = Constant.TYPE_SX_STATE_SITE;
                break;
            case R.id.radio_country:
                mParam2 = Constant.TYPE_SX_TOWNSHIP_SITE;
                break;
            case R.id.radio_company:
                mParam2 = Constant.TYPE_SX_COMPANY_SITE;
                break;
            default:
                break;
        }
        getData(mParam1, mParam2, time);
    }

    /**
     * Lazy-load hook of the base fragment. It requests with an empty time and whatever type
     * mParam2 holds at that moment.
     */
    @Override
    protected void onLazyLoadData() {
        getData(mParam1, mParam2, "");
    }

    /**
     * Requests the rank list for a flag, a type and a time. Transformer.switchSchedulers receives
     * the loading dialog, and AutoDispose ends the subscription with this fragment's lifecycle
     * scope. On success the response replaces rankBeanData; if it is non-empty, a new
     * RateListAdapter is installed and filled for the current mode, starting from the first tab.
     * On error only a running refresh is stopped.
     */
    private void getData(String flag, String type, String time) {
        RetrofitUtils.getInstance().getApiService()
                .getRankList(flag, type, time)
                .compose(Transformer.switchSchedulers(dialog))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<List<RankBean.DataEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // On failure the previous rows and rankBeanData stay as they were.
                        if (smart.isRefreshing()) {
                            smart.finishRefresh();
                        }
                    }

                    @Override
                    protected void onSuccess(List<RankBean.DataEntity> rankBean) {
                        // Stored before the size check, so a null or empty response also replaces
                        // the previous entries. After a null response, tab taps and the mode
                        // switch are ignored.
                        rankBeanData = rankBean;

                        if (rankBeanData != null && rankBeanData.size() > 0) {
                            RankBean.DataEntity dataEntity = rankBeanData.get(0);
                            if (dataEntity != null) {
                                // The month label comes from the first entry's timePoint, parsed
                                // and formatted again with the yyyy-MM pattern so that only year
                                // and month are shown.
                                Date date = TimeUtils.string2Date(dataEntity.getTimePoint(), "yyyy-MM");
                                String s = TimeUtils.date2String(date, "yyyy-MM");
                                tvMinuteTime.setText(s);
                            }

                            //绑定底部列表数据
                            recyclerBottom.setLayoutManager(new LinearLayoutManager(getContext()));
                            // A new adapter is created on each non-empty response. The scroll
                            // listeners in initListener read the field, so they reach the new
                            // adapter and its row holders.
                            mStockAdapter = new RateListAdapter(getContext());
                            // The divider is added only when the list has none, so repeated loads
                            // do not stack dividers.
                            if (recyclerBottom.getItemDecorationCount() == 0) recyclerBottom.addItemDecoration(new CustomDecoration(getContext(), LinearLayoutManager.VERTICAL, R.drawable.line_gray, 30));
                            recyclerBottom.setAdapter(mStockAdapter);
                            // Lets a row's own horizontal scroll move the header back through
                            // scrollListTo.
                            mStockAdapter.setOnTabScrollViewListener(MonthFragment.this);
                            // The rows are built for the comparison that tvSwitch shows.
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
                                // Any text other than the three named modes, including 同比率 itself,
                                // goes to initStockData.
                                default:
                                    initStockData(rankBeanData, titleList.get(0));
                                    break;
                            }
                        } else {
                            // rankBeanData now holds this empty or null response, while
                            // mStockAdapter still refers to the adapter from the last non-empty
                            // one.
                            EmptyView.setNoData(getContext(), recyclerBottom, false);
                        }

                        // Checked first because requests also come from the radio groups, the
                        // picker and the lazy load, when no refresh is running.
                        if (smart.isRefreshing()) {
                            smart.finishRefresh();
                        }
                    }
                });
    }

    /**
     * 获取内部同比率数据
     *
     * @param stationBean 站点数据
     * @param childList   子项集合
     */
    private void getIncData(RankBean.DataEntity stationBean, List<ItemBean> childList) {
        // Cells come in value-and-change pairs for eight measures, in this order: index, PM2.5,
        // PM10, SO2, NO2, CO, O3 and good days, which makes sixteen cells. Value cells use the
        // two-argument ItemBean; change cells also carry the kind that LocalUtils.getType returns
        // for the change string.
        String indexnum = stationBean.getIndexnum();
        childList.add(new ItemBean(indexnum, 0));

        String indexnumInc = stationBean.getIndexnumInc();
        int type = LocalUtils.getType(indexnumInc);
        childList.add(new ItemBean(indexnumInc, 0, type));

        String pm25 = stationBean.getPm25();
        childList.add(new ItemBean(pm25, 0));

        String pm25Inc = stationBean.getPm25Inc();
        int pm25Type = LocalUtils.getType(pm25Inc);
        childList.add(new ItemBean(pm25Inc, 0, pm25Type));

        String pm10 = stationBean.getPm10();
        childList.add(new ItemBean(pm10, 0));

        String pm10Inc = stationBean.getPm10Inc();
        int pm10Type = LocalUtils.getType(pm10Inc);
        childList.add(new ItemBean(pm10Inc, 0, pm10Type));

        String so2 = stationBean.getSo2();
        childList.add(new ItemBean(so2, 0));

        String so2Inc = stationBean.getSo2Inc();
        int so2Type = LocalUtils.getType(so2Inc);
        childList.add(new ItemBean(so2Inc, 0, so2Type));

        String no2 = stationBean.getNo2();
        childList.add(new ItemBean(no2, 0));

        String no2Inc = stationBean.getNo2Inc();
        int no2Type = LocalUtils.getType(no2Inc);
        childList.add(new ItemBean(no2Inc, 0, no2Type));

        String co = stationBean.getCo();
        childList.add(new ItemBean(co, 0));

        String coInc = stationBean.getCoInc();
        int coType = LocalUtils.getType(coInc);
        childList.add(new ItemBean(coInc, 0, coType));

        String o3 = stationBean.getO3();
        childList.add(new ItemBean(o3, 0));

        String o3Inc = stationBean.getO3Inc();
        int o3Type = LocalUtils.getType(o3Inc);
        childList.add(new ItemBean(o3Inc, 0, o3Type));

        String goodDay = stationBean.getGoodDay();
        childList.add(new ItemBean(goodDay, 0));

        String goodDayInc = stationBean.getGoodDayInc();
        int goodDayType = LocalUtils.getType(goodDayInc);
        childList.add(new ItemBean(goodDayInc, 0, goodDayType));
    }

    /**
     * Handles the month label and the mode switch. The label opens a year-and-month picker; its
     * choice is kept in nowDay and requested at once. The switch steps to the next comparison
     * mode, reloads its header tabs and rebuilds the rows from rankBeanData without a new request.
     */
    @OnClick({R.id.tv_minute_time, R.id.tv_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_minute_time:
                // Today's date as yyyy-MM-dd, split into year, month and day strings for the upper
                // bound of the picker.
                String s = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
                String[] split = s.split("-");

                Calendar startDate = Calendar.getInstance();
                startDate.set(2018, 0, 1);

                Calendar endDate = Calendar.getInstance();
                // Calendar months count from 0, so month 5 read from the string is set as 4.
                endDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));

                TimePickerView pickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Only year and month are kept; the request below fixes the day to the
                        // 1st.
                        nowDay = TimeUtils.date2String(date, "yyyy-MM");
                        tvMinuteTime.setText(nowDay);
                        // Requests at once with the picked month and the current type. The radio
                        // groups later reuse nowDay for their requests.
                        getData(mParam1, mParam2, nowDay + "-01");
                    }
                })
                        .setDate(endDate)
                        .setTitleText("请选择时间")
                        .setRangDate(startDate, endDate)
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .build();
                pickerView.show();
                break;
            case R.id.tv_switch:
                // Ignored until a response has created the row adapter, because the rebuild below
                // writes into it and sorts rankBeanData.
                if (rankBeanData == null || mStockAdapter == null) {
                    break;
                }
                // A mode switch starts from the default sort direction and the left edge of the
                // header.
                isDown = true;
                headScrollView.scrollTo(0, 0);
                // Increment, then read. From 0 the first tap reads index 1; at index 3 position
                // becomes -1, so the next tap reads index 0. Trace: 0 → 1 → 2 → 3 (stored as -1) →
                // 0.
                position++;

                String s1 = channelsList.get(position);
                tvSwitch.setText(s1);
                if (position == 3) {
                    position = -1;
                }

                switch (s1) {
                    case "同比率":
                        // Each mode loads its own tab file first, because the init call right
                        // after it uses titleList.get(0) from that new file.
                        initTab("top_title_with_contrast.json");
                        initStockData(rankBeanData, titleList.get(0));
                        break;
                    case "同比值":
                        initTab("top_year_over_year.json");
                        initYearOverYearData(rankBeanData, titleList.get(0));
                        break;
                    case "环比值":
                        initTab("top_ring_ratio.json");
                        initRingRatio(rankBeanData, titleList.get(0));
                        break;
                    case "环比率":
                        initTab("top_ring_ratio_rate.json");
                        initRingRatioRate(rankBeanData, titleList.get(0));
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
     * 处理同比值详情数据
     *
     * @param list        全部数据
     * @param topTitleBean 选中的TAB
     */
    void initYearOverYearData(List<RankBean.DataEntity> list, TopTitleBean topTitleBean) {
        // Rows for 同比值. The tab named 同比值 sorts by its type with sortDataCom and shows the
        // matching Com rank. Any other tab sorts by name with sortDataT and shows the plain rank,
        // with 0 for an unmatched name. Cells come from getYearOverYearData.
        List<ItemDetailBean> stockBeans = new ArrayList<>();

        List<RankBean.DataEntity> aList = LocalUtils.remove(list, endList);
        if (topTitleBean.name.equals("同比值")) {
            SortRankUtils.sortDataCom(aList, topTitleBean.type, isDown, false);
            aList.addAll(endList);

            for (RankBean.DataEntity stationBean : aList) {
                int rank = 0;
                String stationName = stationBean.getStationName();
                List<ItemBean> childList = new ArrayList<>();

                String type = topTitleBean.type;
                switch (type) {
                    case "综指":
                    case "AQI":
                        rank = stationBean.getIndexnumComRank();
                        break;
                    case "PM2.5":
                        rank = stationBean.getPm25ComRank();
                        break;
                    case "PM10":
                        rank = stationBean.getPm10ComRank();
                        break;
                    case "SO2":
                        rank = stationBean.getSo2ComRank();
                        break;
                    case "NO2":
                        rank = stationBean.getNo2ComRank();
                        break;
                    case "CO":
                        rank = stationBean.getCoComRank();
                        break;
                    case "O3":
                        rank = stationBean.getO3ComRank();
                        break;
                    case "优良天":
                        rank = stationBean.getGoodDayComRank();
                        break;
                    default:
                        break;
                }
                getYearOverYearData(stationBean, childList);
                int aRank = stationBean.getRank();
                stockBeans.add(new ItemDetailBean(aRank, stationName, rank + "", childList));
            }
        } else {
            // The same fallback as in initStockData: a plain-measure sort and rank, with 0 for 优良天
            // or any unknown name.
            SortRankUtils.sortDataT(aList, topTitleBean.name, isDown, false);
            aList.addAll(endList);

            for (RankBean.DataEntity stationBean : aList) {
                int rank = 0;
                String stationName = stationBean.getStationName();
                List<ItemBean> childList = new ArrayList<>();

                String name = topTitleBean.name;
                switch (name) {
                    case "PM2.5":
                        rank = stationBean.getPm25Rank();
                        break;
                    case "PM10":
                        rank = stationBean.getPm10Rank();
                        break;
                    case "SO2":
                        rank = stationBean.getSo2Rank();
                        break;
                    case "NO2":
                        rank = stationBean.getNo2Rank();
                        break;
                    case "CO":
                        rank = stationBean.getCoRank();
                        break;
                    case "O3":
                        rank = stationBean.getO3Rank();
                        break;
                    case "AQI":
                    case "综指":
                        rank = stationBean.getIndexnumRank();
                        break;
                    default:
                        break;
                }
                getYearOverYearData(stationBean, childList);
                int aRank = stationBean.getRank();
                stockBeans.add(new ItemDetailBean(aRank, stationName, rank + "", childList));
            }
        }

        mStockAdapter.setStockBeans(stockBeans);
    }

    /**
     * 获取同比值内部数据
     *
     * @param stationBean 实体对象
     * @param childList   子项集合
     */
    private void getYearOverYearData(RankBean.DataEntity stationBean, List<ItemBean> childList) {
        // The same sixteen-cell order as getIncData, but the change cells hold the Com values,
        // with the kind fixed at 0 instead of derived from the string.
        String indexnum = stationBean.getIndexnum();
        childList.add(new ItemBean(indexnum, 0));

        String indexnumCom = stationBean.getIndexnumCom();
        childList.add(new ItemBean(indexnumCom, 0, 0));

        String pm25 = stationBean.getPm25();
        childList.add(new ItemBean(pm25, 0));

        String pm25Com = stationBean.getPm25Com();
        childList.add(new ItemBean(pm25Com, 0, 0));

        String pm10 = stationBean.getPm10();
        childList.add(new ItemBean(pm10, 0));

        String pm10Com = stationBean.getPm10Com();
        childList.add(new ItemBean(pm10Com, 0, 0));

        String so2 = stationBean.getSo2();
        childList.add(new ItemBean(so2, 0));

        String so2Com = stationBean.getSo2Com();
        childList.add(new ItemBean(so2Com, 0, 0));

        String no2 = stationBean.getNo2();
        childList.add(new ItemBean(no2, 0));

        String no2Com = stationBean.getNo2Com();
        childList.add(new ItemBean(no2Com, 0, 0));

        String co = stationBean.getCo();
        childList.add(new ItemBean(co, 0));

        String coCom = stationBean.getCoCom();
        childList.add(new ItemBean(coCom, 0, 0));

        String o3 = stationBean.getO3();
        childList.add(new ItemBean(o3, 0));

        String o3Com = stationBean.getO3Com();
        childList.add(new ItemBean(o3Com, 0, 0));

        String goodDay = stationBean.getGoodDay();
        childList.add(new ItemBean(goodDay, 0));

        String goodDayCom = stationBean.getGoodDayCom();
        childList.add(new ItemBean(goodDayCom, 0, 0));
    }

    /**
     * 处理环比值详情数据
     *
     * @param list        全部数据
     * @param topTitleBean 选中的TAB
     */
    void initRingRatio(List<RankBean.DataEntity> list, TopTitleBean topTitleBean) {
        // Rows for 环比值. The tab named 环比值 sorts by its type with sortRingValue and shows the
        // ChainValue rank; other tabs sort by name with sortDataT. Cells come from
        // getRingRatioData.
        List<ItemDetailBean> stockBeans = new ArrayList<>();

        List<RankBean.DataEntity> aList = LocalUtils.remove(list, endList);
        if (topTitleBean.name.equals("环比值")) {
            SortRankUtils.sortRingValue(aList, topTitleBean.type, isDown, false);
            aList.addAll(endList);

            for (RankBean.DataEntity stationBean : aList) {
                int rank = 0;
                String stationName = stationBean.getStationName();
                List<ItemBean> childList = new ArrayList<>();

                String type = topTitleBean.type;
                switch (type) {
                    case "综指":
                    case "AQI":
                        rank = stationBean.getIndexnumChainValueRank();
                        break;
                    case "PM2.5":
                        rank = stationBean.getPm25ChainValueRank();
                        break;
                    case "PM10":
                        rank = stationBean.getPm10ChainValueRank();
                        break;
                    case "SO2":
                        rank = stationBean.getSo2ChainValueRank();
                        break;
                    case "NO2":
                        rank = stationBean.getNo2ChainValueRank();
                        break;
                    case "CO":
                        rank = stationBean.getCoChainValueRank();
                        break;
                    case "O3":
                        rank = stationBean.getO3ChainValueRank();
                        break;
                    case "优良天":
                        rank = stationBean.getGoodDayChainValueRank();
                        break;
                    default:
                        break;
                }
                getRingRatioData(stationBean, childList);
                int aRank = stationBean.getRank();
                stockBeans.add(new ItemDetailBean(aRank, stationName, rank + "", childList));
            }
        } else {
            SortRankUtils.sortDataT(aList, topTitleBean.name, isDown, false);
            aList.addAll(endList);

            for (RankBean.DataEntity stationBean : aList) {
                int rank = 0;
                String stationName = stationBean.getStationName();
                List<ItemBean> childList = new ArrayList<>();

                String name = topTitleBean.name;
                switch (name) {
                    case "PM2.5":
                        rank = stationBean.getPm25Rank();
                        break;
                    case "PM10":
                        rank = stationBean.getPm10Rank();
                        break;
                    case "SO2":
                        rank = stationBean.getSo2Rank();
                        break;
                    case "NO2":
                        rank = stationBean.getNo2Rank();
                        break;
                    case "CO":
                        rank = stationBean.getCoRank();
                        break;
                    case "O3":
                        rank = stationBean.getO3Rank();
                        break;
                    case "AQI":
                    case "综指":
                        rank = stationBean.getIndexnumRank();
                        break;
                    default:
                        break;
                }
                getRingRatioData(stationBean, childList);
                int aRank = stationBean.getRank();
                stockBeans.add(new ItemDetailBean(aRank, stationName, rank + "", childList));
            }
        }

        mStockAdapter.setStockBeans(stockBeans);
    }

    /**
     * 获取环比值内部数据
     *
     * @param stationBean 实体类
     * @param childList   子项集合
     */
    private void getRingRatioData(RankBean.DataEntity stationBean, List<ItemBean> childList) {
        // Sixteen cells in the same order, with the ChainValue figures as change cells and kind 0
        // for each.
        String indexnum = stationBean.getIndexnum();
        childList.add(new ItemBean(indexnum, 0));

        String indexnumChainValue = stationBean.getIndexnumChainValue();
        childList.add(new ItemBean(indexnumChainValue, 0, 0));

        String pm25 = stationBean.getPm25();
        childList.add(new ItemBean(pm25, 0));

        String pm25ChainValue = stationBean.getPm25ChainValue();
        childList.add(new ItemBean(pm25ChainValue, 0, 0));

        String pm10 = stationBean.getPm10();
        childList.add(new ItemBean(pm10, 0));

        String pm10ChainValue = stationBean.getPm10ChainValue();
        childList.add(new ItemBean(pm10ChainValue, 0, 0));

        String so2 = stationBean.getSo2();
        childList.add(new ItemBean(so2, 0));

        String so2ChainValue = stationBean.getSo2ChainValue();
        childList.add(new ItemBean(so2ChainValue, 0, 0));

        String no2 = stationBean.getNo2();
        childList.add(new ItemBean(no2, 0));

        String no2ChainValue = stationBean.getNo2ChainValue();
        childList.add(new ItemBean(no2ChainValue, 0, 0));

        String co = stationBean.getCo();
        childList.add(new ItemBean(co, 0));

        String coChainValue = stationBean.getCoChainValue();
        childList.add(new ItemBean(coChainValue, 0, 0));

        String o3 = stationBean.getO3();
        childList.add(new ItemBean(o3, 0));

        String o3ChainValue = stationBean.getO3ChainValue();
        childList.add(new ItemBean(o3ChainValue, 0, 0));

        String goodDay = stationBean.getGoodDay();
        childList.add(new ItemBean(goodDay, 0));

        String goodDayChainValue = stationBean.getGoodDayChainValue();
        childList.add(new ItemBean(goodDayChainValue, 0, 0));
    }

    /**
     * 处理环比率详情数据
     *
     * @param list        全部数据
     * @param topTitleBean 选中的TAB
     */
    void initRingRatioRate(List<RankBean.DataEntity> list, TopTitleBean topTitleBean) {
        // Rows for 环比率. The tab named 环比率 sorts by its type with sortRingRate and shows the Chain
        // rank; other tabs fall back to sortDataT and the plain ranks. Cells come from
        // getRingRatioRate.
        List<ItemDetailBean> stockBeans = new ArrayList<>();

        List<RankBean.DataEntity> aList = LocalUtils.remove(list, endList);
        if (topTitleBean.name.equals("环比率")) {
            SortRankUtils.sortRingRate(aList, topTitleBean.type, isDown, false);
            aList.addAll(endList);

            for (RankBean.DataEntity stationBean : aList) {
                int rank = 0;
                String stationName = stationBean.getStationName();
                List<ItemBean> childList = new ArrayList<>();

                String type = topTitleBean.type;
                switch (type) {
                    case "综指":
                    case "AQI":
                        rank = stationBean.getIndexnumChainRank();
                        break;
                    case "PM2.5":
                        rank = stationBean.getPm25ChainRank();
                        break;
                    case "PM10":
                        rank = stationBean.getPm10ChainRank();
                        break;
                    case "SO2":
                        rank = stationBean.getSo2ChainRank();
                        break;
                    case "NO2":
                        rank = stationBean.getNo2ChainRank();
                        break;
                    case "CO":
                        rank = stationBean.getCoChainRank();
                        break;
                    case "O3":
                        rank = stationBean.getO3ChainRank();
                        break;
                    case "优良天":
                        rank = stationBean.getGoodDayChainRank();
                        break;
                    default:
                        break;
                }
                getRingRatioRate(stationBean, childList);
                int aRank = stationBean.getRank();
                stockBeans.add(new ItemDetailBean(aRank, stationName, rank + "", childList));
            }
        } else {
            SortRankUtils.sortDataT(aList, topTitleBean.name, isDown, false);
            aList.addAll(endList);

            for (RankBean.DataEntity stationBean : aList) {
                int rank = 0;
                String stationName = stationBean.getStationName();
                List<ItemBean> childList = new ArrayList<>();

                String name = topTitleBean.name;
                switch (name) {
                    case "PM2.5":
                        rank = stationBean.getPm25Rank();
                        break;
                    case "PM10":
                        rank = stationBean.getPm10Rank();
                        break;
                    case "SO2":
                        rank = stationBean.getSo2Rank();
                        break;
                    case "NO2":
                        rank = stationBean.getNo2Rank();
                        break;
                    case "CO":
                        rank = stationBean.getCoRank();
                        break;
                    case "O3":
                        rank = stationBean.getO3Rank();
                        break;
                    case "AQI":
                    case "综指":
                        rank = stationBean.getIndexnumRank();
                        break;
                    default:
                        break;
                }
                getRingRatioRate(stationBean, childList);
                int aRank = stationBean.getRank();
                stockBeans.add(new ItemDetailBean(aRank, stationName, rank + "", childList));
            }
        }

        mStockAdapter.setStockBeans(stockBeans);
    }

    /**
     * 获取环比率内部数据
     *
     * @param stationBean 站点数据
     * @param childList   子项集合
     */
    private void getRingRatioRate(RankBean.DataEntity stationBean, List<ItemBean> childList) {
        // Like getIncData, but it reads the Chain fields, and each change cell takes its kind from
        // LocalUtils.getType. Local names ending in Inc hold Chain values here.
        String indexnum = stationBean.getIndexnum();
        childList.add(new ItemBean(indexnum, 0));

        String indexnumInc = stationBean.getIndexnumChain();
        int type = LocalUtils.getType(indexnumInc);
        childList.add(new ItemBean(indexnumInc, 0, type));

        String pm25 = stationBean.getPm25();
        childList.add(new ItemBean(pm25, 0));

        String pm25Inc = stationBean.getPm25Chain();
        int pm25Type = LocalUtils.getType(pm25Inc);
        childList.add(new ItemBean(pm25Inc, 0, pm25Type));

        String pm10 = stationBean.getPm10();
        childList.add(new ItemBean(pm10, 0));

        String pm10Inc = stationBean.getPm10Chain();
        int pm10Type = LocalUtils.getType(pm10Inc);
        childList.add(new ItemBean(pm10Inc, 0, pm10Type));

        String so2 = stationBean.getSo2();
        childList.add(new ItemBean(so2, 0));

        String so2Inc = stationBean.getSo2Chain();
        int so2Type = LocalUtils.getType(so2Inc);
        childList.add(new ItemBean(so2Inc, 0, so2Type));

        String no2 = stationBean.getNo2();
        childList.add(new ItemBean(no2, 0));

        String no2Inc = stationBean.getNo2Chain();
        int no2Type = LocalUtils.getType(no2Inc);
        childList.add(new ItemBean(no2Inc, 0, no2Type));

        String co = stationBean.getCo();
        childList.add(new ItemBean(co, 0));

        String coInc = stationBean.getCoChain();
        int coType = LocalUtils.getType(coInc);
        childList.add(new ItemBean(coInc, 0, coType));

        String o3 = stationBean.getO3();
        childList.add(new ItemBean(o3, 0));

        String o3Inc = stationBean.getO3Chain();
        int o3Type = LocalUtils.getType(o3Inc);
        childList.add(new ItemBean(o3Inc, 0, o3Type));

        String goodDay = stationBean.getGoodDay();
        childList.add(new ItemBean(goodDay, 0));

        String goodDayInc = stationBean.getGoodDayChain();
        int goodDayType = LocalUtils.getType(goodDayInc);
        childList.add(new ItemBean(goodDayInc, 0, goodDayType));
    }

    /**
     * 根据不同id 初始化 RadioGroup
     *
     * @param id 排名编号
     */
    private void setRadioState(String id) {
        // Keys 1 and 13 hide all three groups. Keys 7, 8 and 10 each show one group, check its
        // default button and only then attach this fragment as its listener, so the initial check
        // does not call onCheckedChanged or send a request. Any other key leaves the groups as the
        // layout has them.
        switch (id) {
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
                radioGroupCity.check(R.id.radio_sx_province);
                radioGroupCity.setOnCheckedChangeListener(this);
                break;
            case "8":
                // Only key 8 replaces mParam2 here. It uses the type of the radio_this_city button
                // checked below, so requests start with the type that matches the checked button.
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
     * Callback of RateListAdapter.OnTabListScrollViewListener, registered on each new adapter in
     * getData. It moves the header to the given x and ignores y.
     */
    @Override
    public void scrollListTo(int scrollX, int scrollY) {
        if (headScrollView != null) {
            headScrollView.scrollTo(scrollX, 0);
        }
    }
}
