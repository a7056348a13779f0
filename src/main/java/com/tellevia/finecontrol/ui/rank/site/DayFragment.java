/*
 * onCreate reads the two arguments; onCreateView binds the views, calls setRadioState, builds the
 * header with initTab and wires scrolling and refresh. onLazyLoadData, a radio change, the day
 * picker and pull-to-refresh all go through getData; a successful answer is cached in
 * rankBeanData, the header and adapter are rebuilt, and initStockData turns the list into sorted
 * ItemDetailBean rows. Header taps only re-sort that cached list. The header scroll view and every
 * row's scroll view mirror each other's horizontal offset through the two listeners and scrollTo.
 */
package com.tellevia.finecontrol.ui.rank.site;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.adapter.StockAdapter;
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
import com.tellevia.finecontrol.utils.AqiLevelUtils;
import com.tellevia.finecontrol.utils.LocalJsonResolutionUtils;
import com.tellevia.finecontrol.utils.LocalUtils;
import com.tellevia.finecontrol.utils.SortRankUtils;
import com.tellevia.finecontrol.widget.CustomDecoration;
import com.tellevia.finecontrol.widget.CustomizeScrollView;
import com.tellevia.finecontrol.widget.EmptyView;
import com.tellevia.finecontrol.widget.LoadingDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Shows a daily ranking table of sites. mParam1 and mParam2 are passed to getRankList as its
 * first two arguments. mParam2 also decides which radio group is shown and whether the current
 * city's row is pinned.
 */
public class DayFragment extends AbstractLazyLoadFragment implements StockAdapter.OnTabScrollViewListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Shows the day of the loaded data and opens the day picker when tapped.
     */
    @BindView(R.id.tv_minute_time)
    TextView tvMinuteTime;
    @BindView(R.id.headRecyclerView)
    RecyclerView headRecyclerView;
    /**
     * Its horizontal offset is copied to every visible row in initListener.
     */
    @BindView(R.id.headScrollView)
    CustomizeScrollView headScrollView;
    /**
     * Its adapter is replaced by a new StockAdapter on each successful load.
     */
    @BindView(R.id.recycler_bottom)
    RecyclerView recyclerBottom;
    /**
     * Pull-to-refresh only; load more is turned off in onCreateView.
     */
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * For "10", "7" and "8" exactly one of the three groups is shown, chosen in setRadioState; all
     * three send their changes to onCheckedChanged.
     */
    @BindView(R.id.radio_group_site)
    RadioGroup radioGroupSite;
    @BindView(R.id.radio_group_city)
    RadioGroup radioGroupCity;
    @BindView(R.id.radio_group_country)
    RadioGroup radioGroupCountry;


    /**
     * Query time as "yyyy-MM-dd", set by the day picker. Pull-to-refresh and the first lazy
     * load send an empty string instead.
     */
    private String nowDay = "";
    /**
     * Created once per view and shown by Transformer during every getData request, so overlapping
     * requests share it.
     */
    private LoadingDialog dialog;

    /**
     * Bundle keys shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Sent unchanged as the first getRankList argument; nothing here changes it.
     */
    private String mParam1;
    /**
     * Unlike mParam1, this changes after creation: setRadioState changes it for "8", and every
     * radio change sets it.
     */
    private String mParam2;
    /**
     * Null until the first successful load; initStockData and both scroll listeners return early
     * while it is null.
     */
    private StockAdapter mStockAdapter;
    /**
     * Sort direction handed to SortRankUtils. It is reset to true on refresh and whenever a
     * different column is selected.
     */
    private boolean isDown = true;
    /**
     * Last loaded list, kept so a header tap can re-sort without a new request. Stays null until
     * the first successful load.
     */
    private List<RankBean.DataEntity> rankBeanData;
    /**
     * Replaced on each initTab call, together with its click listener.
     */
    private TabAdapter mTabAdapter;
    /**
     * Entries here are appended after the sorted rows, so they stay at the bottom whatever column
     * is sorted.
     */
    private List<RankBean.DataEntity> endList = new ArrayList<>();

    /**
     * When mParam2 is one of these codes, the row named currentCity is pinned to the top.
     */
    private static String[] CITYS = {"7", "3", "6", "2", "5", "4", "13", "16", "8", "12"};
    /**
     * A list view over CITYS, so contains can test mParam2 by String equality.
     */
    private List<String> cityCodeList = Arrays.asList(CITYS);
    /**
     * Null unless setRadioState read it from SPUtils for "7" or "8".
     */
    private String currentCity;

    /**
     * A public no-argument constructor is required so that Android can recreate the fragment; the
     * arguments come back through the saved Bundle.
     */
    public DayFragment() {
    }

    /**
     * mParam2 must not be null, because setRadioState switches on it and a switch on a null String
     * throws.
     */
    public static DayFragment newInstance(String param1, String param2) {
        DayFragment fragment = new DayFragment();
        // Stored as arguments rather than fields so they survive recreation and are read back in
        // onCreate.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both params stay null, and setRadioState in onCreateView would then
        // throw.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_day, container, false);
        ButterKnife.bind(this, root);
        dialog = new LoadingDialog(getContext());
        // Must run after ButterKnife.bind, since it touches the radio groups. It may also
        // overwrite mParam2 (case "8") before the first request.
        setRadioState(mParam2);
        // Builds the header before any data arrives, so the columns show while the first request
        // runs.
        initTab();
        // Listeners are added once per view; they read mStockAdapter at scroll time, so later
        // adapter swaps need no rewiring.
        initListener();

        smart.setEnableLoadMore(false);
        // Refresh clears the chosen day, resets the sort direction and rebuilds the header so no
        // column stays selected. It then scrolls the header back to its start before refetching.
        smart.setOnRefreshListener(refreshLayout -> {
            nowDay = "";
            isDown = true;
            initTab();
            headScrollView.scrollTo(0, 0);
            // Uses the current mParam2, so a type chosen by radio is kept while the day goes back
            // to empty.
            getData(mParam1, mParam2, nowDay);

        });
        return root;
    }

    /**
     * Rebuilds the column list from the asset on every call, so all selection and direction flags
     * start fresh.
     */
    void initTab() {
        // The header names and their starting flags both come from top_title_with_aqi.json.
        String topTitleJson = LocalJsonResolutionUtils.getJson(getContext(), "top_title_with_aqi.json");
        List<TopTitleBean> titleList = GsonUtils.fromJson(topTitleJson, new TypeToken<List<TopTitleBean>>() {
        }.getType());
        headRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        //初始化Adapter
        mTabAdapter = new TabAdapter(R.layout.item_tab, titleList);
        headRecyclerView.setNestedScrollingEnabled(false);
        headRecyclerView.setAdapter(mTabAdapter);
        //点击监听


        mTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Trace: an unselected column has isDown 2; the first tap gives isDown 0 and the
                // field true, a second tap gives 1 and false, and a third gives 0 and true again.
                TopTitleBean titleBean = titleList.get(position);
                // The bean's isDown marks state: 0 and 1 are the two directions of the selected
                // column, and 2 marks unselected columns. Tapping the selected column flips its
                // direction; tapping another selects it with isDown 0.
                if (titleBean.isSelected) {
                    if (titleBean.isDown == 1) {
                        titleBean.isDown = 0;
                        isDown = true;
                    } else {
                        titleBean.isDown = 1;
                        isDown = false;
                    }
                } else {
                    titleBean.isDown = 0;
                    titleBean.isSelected = !titleBean.isSelected;
                    isDown = true;
                }

                // Clears every other column, so exactly one stays selected and the others show
                // state 2.
                for (int i = 0; i < titleList.size(); i++) {
                    if (i != position) {
                        TopTitleBean titleBean1 = titleList.get(i);
                        titleBean1.isSelected = false;
                        titleBean1.isDown = 2;
                    }
                }

                // Re-sorts the cached data locally. This does nothing until a load has created the
                // adapter.
                initStockData(rankBeanData, titleBean.name);
                //刷新adapter
                mTabAdapter.notifyDataSetChanged();
            }
        });
    }

    //初始化股票信息
    void initStockData(List<RankBean.DataEntity> dataList, String aqi) {
        // Nothing to show until data has been loaded into an adapter
        if (dataList == null || mStockAdapter == null) {
            // Returning here keeps the old rows; a header tap before the first load changes only
            // the header.
            return;
        }

        // Set only when mParam2 is a CITYS code and a station name equals currentCity.
        RankBean.DataEntity currentCityEntity = null;
        for (RankBean.DataEntity data : dataList) {
            // The check depends only on mParam2, not on the row. The first station whose name
            // equals currentCity is taken, and a null currentCity matches nothing.
            if (cityCodeList.contains(mParam2)) {
                if (data.getStationName().equals(currentCity)) {
                    currentCityEntity = data;
                    break;
                }
            }
        }

        List<RankBean.DataEntity> twoList = LocalUtils.remove(dataList, endList);
        // Sorts by the tapped column's name in the current direction, e.g. "PM10" with isDown
        // true.
        SortRankUtils.sortDataT(twoList, aqi, isDown, false);
        twoList.addAll(endList);
        if (currentCityEntity != null) {
            // The pinned row is not removed from the list, so it also shows at its sorted
            // position.
            twoList.add(0, currentCityEntity);
        }
        // Rebuilt from scratch on every call, so no row state carries over between sorts.
        List<ItemDetailBean> itemDetailBeans = new ArrayList<>();

        for (RankBean.DataEntity bean : twoList) {
            String site = bean.getStationName();
            int rank = 0;
            List<ItemBean> itemBeans = new ArrayList<>();
            // These labels must equal the TopTitleBean names from the asset. An unmatched name
            // leaves the rank at 0.
            switch (aqi) {
                case "AQI":
                    // For the AQI column, the rank comes from getIndexnumRank, the rank field
                    // paired with indexnum.
                    rank = bean.getIndexnumRank();
                    break;
                case "PM2.5":
                    rank = bean.getPm25Rank();
                    break;
                case "PM10":
                    rank = bean.getPm10Rank();
                    break;
                case "SO2":
                    rank = bean.getSo2Rank();
                    break;
                case "NO2":
                    rank = bean.getNo2Rank();
                    break;
                case "CO":
                    rank = bean.getCoRank();
                    break;
                case "O3":
                    rank = bean.getO3Rank();
                    break;
            }


            // Cells are added in the fixed order AQI, PM2.5, PM10, SO2, NO2, CO, O3, which must
            // line up with the header columns.
            String indexnum = bean.getIndexnum();
            // Each cell gets a drawable chosen by AqiLevelUtils from its value together with that
            // pollutant's constant.
            int titleColor1 = AqiLevelUtils.getIndexDrawable(indexnum, Constant.AQI);

            itemBeans.add(new ItemBean(indexnum, titleColor1));

            String pm2p5 = bean.getPm25();
            int titleColor2 = AqiLevelUtils.getIndexDrawable(pm2p5, Constant.PM2P5);

            itemBeans.add(new ItemBean(pm2p5, titleColor2));

            String pm10 = bean.getPm10();
            int titleColor3 = AqiLevelUtils.getIndexDrawable(pm10, Constant.PM10);

            itemBeans.add(new ItemBean(pm10, titleColor3));

            String so2 = bean.getSo2();
            int titleColor4 = AqiLevelUtils.getIndexDrawable(so2, Constant.SO2);

            itemBeans.add(new ItemBean(so2, titleColor4));

            String no2 = bean.getNo2();
            int titleColor5 = AqiLevelUtils.getIndexDrawable(no2, Constant.NO2);

            itemBeans.add(new ItemBean(no2, titleColor5));

            String co = bean.getCo();
            int titleColor6 = AqiLevelUtils.getIndexDrawable(co, Constant.CO);

            itemBeans.add(new ItemBean(co, titleColor6));

            String o3 = bean.getO3();
            int titleColor7 = AqiLevelUtils.getIndexDrawable(o3, Constant.O3);

            itemBeans.add(new ItemBean(o3, titleColor7));

            // The entry's getRank() becomes the row type, while the displayed rank is the chosen
            // column's rank, e.g. 5 becomes "5".
            ItemDetailBean itemDetailBean = new ItemDetailBean(bean.getRank(), site, rank + "", itemBeans);
            // Both copies of the current city's row are highlighted.
            if (site.equals(currentCity)) {
                itemDetailBean.setSelect(true);
            }
            // Rows are added in twoList order, with the pinned row first when there is one.
            itemDetailBeans.add(itemDetailBean);
        }

        // Hands the whole new row list to the adapter, replacing what it showed.
        mStockAdapter.setStockBeans(itemDetailBeans);
    }

    /**
     * Keeps every row's horizontal scroll view in step: at the header's x when the header scrolls,
     * and at the adapter's offset when the list scrolls vertically, so newly shown rows catch up.
     */
    private void initListener() {
        // Fires on header drags; l is the new x, and every row holder scrolls to it.
        headScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // Before the first load there are no rows to move.
                if (mStockAdapter == null) return;
                for (StockAdapter.ViewHolder mRecyclerViewHolder : mStockAdapter.getRecyclerViewHolder()) {
                    mRecyclerViewHolder.mStockScrollView.scrollTo(l, 0);
                }
            }
        });
        // On each vertical move every bound holder, including ones just bound, is set to the
        // adapter's stored offset.
        recyclerBottom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mStockAdapter == null) return;
                for (StockAdapter.ViewHolder mRecyclerViewHolder : mStockAdapter.getRecyclerViewHolder()) {
                    mRecyclerViewHolder.mStockScrollView.scrollTo(mStockAdapter.getOffestX(), 0);
                }
            }
        });

    }

    /**
     * Opens a year-month-day picker limited to the range from the fixed earliest day set below up
     * to today, with today preselected.
     */
    @OnClick(R.id.tv_minute_time)
    public void onViewClicked() {

        // split gives [year, month, day]. The month is lowered by one because Calendar months
        // start at 0, e.g. "05" becomes index 4.
        String time = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
        String[] time1 = time.split("-");
        //时间选择器
        Calendar calendar1 = Calendar.getInstance();
        // Earliest selectable day; only year, month and day are set, so the time of day comes from
        // now.
        calendar1.set(2018, 0, 1);
        Calendar calendar2 = Calendar.getInstance();
        // The latest selectable day and the preselected one, built from today's parts.
        calendar2.set(Integer.parseInt(time1[0]), Integer.parseInt(time1[1]) - 1, Integer.parseInt(time1[2]));
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked day is kept in nowDay, so radio changes reuse it until a refresh
                // clears it.
                nowDay = TimeUtils.date2String(date, "yyyy-MM-dd");
                tvMinuteTime.setText(nowDay);
                getData(mParam1, mParam2, nowDay);
            }
        });
        // setType shows only year, month and day; hours, minutes and seconds are hidden.
        TimePickerView pvTime = timePickerBuilder
                .setDate(calendar2)
                .setTitleText("请选择时间")
                .setRangDate(calendar1, calendar2)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pvTime.show();
    }

    /**
     * Called from a row's horizontal scroll; mirrors only x onto the header. The view is null
     * after unbinding.
     */
    @Override
    public void scrollTo(int l, int t) {
        if (headScrollView != null) {
            headScrollView.scrollTo(l, 0);
        }
    }

    /**
     * All three radio groups share this listener, so a change in whichever group is visible maps
     * its id to a type and refetches.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Unknown ids leave mParam2 unchanged, but a request is still made with the current day.
        switch (checkedId) {
            case R.id.radio_three_three_seven:
                mParam2 = Constant.TYPE_THREE_THREE_SEVEN;
                break;
            case R.id.radio_two_six:
                mParam2 = Constant.TYPE_TWO_TWO_SIX;
                break;
            case R.id.radio_state:
                mParam2 = Constant.TYPE_SX_STATE_SITE;
                break;
            case R.id.radio_one_six_eight:
                mParam2 = Constant.TYPE_ONE_SIX_EIGHT;
                break;
            case R.id.radio_province:
                mParam2 = Constant.TYPE_SX_PROVINCE_SITE;
                break;
            case R.id.radio_company:
                mParam2 = Constant.TYPE_SX_COMPANY_SITE;
                break;
            case R.id.radio_this_city:
                mParam2 = Constant.TYPE_THIS_CITY_COUNTY;
                break;
            case R.id.radio_all_province:
                mParam2 = Constant.TYPE_SX_COUNTY;
                break;
            case R.id.radio_country:
                mParam2 = Constant.TYPE_SX_TOWNSHIP_SITE;
                break;
            case R.id.radio_jjj:
                mParam2 = Constant.TYPE_JING_JIN_JI;
                break;
            case R.id.radio_fen_wei:
                mParam2 = Constant.TYPE_FEN_WEI;
                break;
            case R.id.radio_sx_province:
                mParam2 = Constant.TYPE_SX_CITY;
                break;
            case R.id.radio_one_thirty:
                mParam2 = Constant.TYPE_ONE_THIRTY;
                break;
        }
        // Keeps nowDay, so switching type stays on the picked day.
        getData(mParam1, mParam2, nowDay);

    }

    @Override
    protected void onLazyLoadData() {
        // The first load always asks with an empty time, whatever nowDay holds.
        getData(mParam1, mParam2, "");
    }

    /**
     * Each request shows the loading dialog and is tied to this fragment's lifecycle through
     * AutoDispose.
     */
    private void getData(String param1, String param2, String time) {
        RetrofitUtils.getInstance().getApiService()
                .getRankList(param1, param2, time)
                .compose(Transformer.switchSchedulers(dialog)).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(new DataObserver<List<RankBean.DataEntity>>() {
            @Override
            protected void onError(String errorMsg) {
                // On failure rankBeanData keeps its previous value, so header taps still sort the
                // old data.
                if (smart.isRefreshing()) {
                    // Both outcomes stop the refresh spinner, which would otherwise keep spinning
                    // after a failed pull.
                    smart.finishRefresh();
                }
                // The same empty view is used for a failure and for an empty answer.
                EmptyView.setNoData(getContext(), recyclerBottom, false);
            }

            @Override
            protected void onSuccess(List<RankBean.DataEntity> dataList) {
                // Cached before the empty check, so a null or empty answer also replaces the
                // earlier list.
                rankBeanData = dataList;
                if (rankBeanData == null || rankBeanData.size() <= 0) {
                    EmptyView.setNoData(getContext(), recyclerBottom, false);
                } else {
                    // A new formatter per load; only the date part of the time point is shown.
                    SimpleDateFormat formatTz = new SimpleDateFormat("yyyy-MM-dd");
                    // Only the first entry's time point sets the day that is shown.
                    RankBean.DataEntity dataEntity = rankBeanData.get(0);
                    if (dataEntity != null) {
                        // An offset of 0 units of 86,400,000 ms (one day) means the first entry's
                        // own time point is shown unshifted.
                        String btm1 = TimeUtils.getString(dataEntity.getTimePoint(), formatTz, 0, TimeConstants.DAY);
                        tvMinuteTime.setText(btm1);
                    }

                    // A fresh layout manager and adapter are set on every successful load.
                    recyclerBottom.setLayoutManager(new LinearLayoutManager(getContext()));
                    // Each successful load resets the header and sort direction, builds a new
                    // adapter and always starts sorted by AQI.
                    isDown = true;
                    initTab();
                    // The old adapter is discarded; the scroll listeners read mStockAdapter, so
                    // they follow the new one.
                    mStockAdapter = new StockAdapter(getContext());
                    // The divider is added only once; without the count check each load would
                    // stack another decoration.
                    if (recyclerBottom.getItemDecorationCount() == 0) recyclerBottom.addItemDecoration(new CustomDecoration(getContext(), DividerItemDecoration.VERTICAL, R.drawable.line_gray, 30));
                    recyclerBottom.setAdapter(mStockAdapter);
                    // Row scrolls call back into scrollTo here to move the header.
                    mStockAdapter.setOnTabScrollViewListener(DayFragment.this);
                    initStockData(rankBeanData, Constant.AQI);
                }
                if (smart.isRefreshing()) {
                    smart.finishRefresh();
                }
            }
        });
    }


    /**
     * Only "10", "7" and "8" show a radio group; "1" and "13" hide all three. Other values leave
     * the layout's visibility. check() runs before the listener is set, so the initial selection
     * does not trigger an extra request.
     */
    private void setRadioState(String type) {
        // Values outside these cases change nothing here, so mParam2 keeps its argument value.
        switch (type) {
            case "10":
                radioGroupSite.setVisibility(View.VISIBLE);
                // The initial check does not change mParam2, so the first request for "10" still
                // sends "10" itself, not TYPE_SX_STATE_SITE; only a later radio change switches
                // it.
                radioGroupSite.check(R.id.radio_state);
                radioGroupSite.setOnCheckedChangeListener(this);

                radioGroupCountry.setVisibility(View.GONE);
                radioGroupCity.setVisibility(View.GONE);
                break;
            case "7":
                // currentCity is read only for "7" and "8"; otherwise it stays null and no row is
                // pinned or highlighted.
                currentCity = SPUtils.getInstance().getString(Constant.CITY);
                radioGroupSite.setVisibility(View.GONE);
                radioGroupCountry.setVisibility(View.GONE);
                radioGroupCity.setVisibility(View.VISIBLE);
                // Likewise, the first request for "7" sends "7" itself, not TYPE_SX_CITY.
                radioGroupCity.check(R.id.radio_sx_province);
                radioGroupCity.setOnCheckedChangeListener(this);

                break;
            case "1":
            case "13":
                radioGroupSite.setVisibility(View.GONE);
                radioGroupCountry.setVisibility(View.GONE);
                radioGroupCity.setVisibility(View.GONE);
                break;
            case "8":
                // The county name comes from SPUtils; pinning then applies only if mParam2's new
                // value is one of CITYS.
                currentCity = SPUtils.getInstance().getString(Constant.COUNTY);
                // For "8" the request type is replaced, so the first load already uses the county
                // type.
                mParam2 = Constant.TYPE_THIS_CITY_COUNTY;
                radioGroupSite.setVisibility(View.GONE);
                radioGroupCountry.setVisibility(View.VISIBLE);
                radioGroupCountry.check(R.id.radio_this_city);
                radioGroupCountry.setOnCheckedChangeListener(this);
                radioGroupCity.setVisibility(View.GONE);
                break;

        }
    }
}
