/*
 * Shows a station ranking table with a row of pollutant column headers and a list of station rows
 * that scroll sideways together. Data comes from getRankList through getData; onLazyLoadData,
 * pull-to-refresh, the radio group and the time picker all call it with mParam1, mParam2 and the
 * chosen time in nowDay. Each successful load replaces StockAdapter and fills it through
 * initStockData, which sorts the last list held in rankBeanData. Header tab taps sort that same
 * list again by the tapped name and the direction in isDown. Horizontal scrolling is kept in step
 * both ways: header to rows through initListener, and rows to header through scrollTo.
 */
package com.tellevia.finecontrol.ui.rank.site;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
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
import com.tellevia.finecontrol.utils.AqiHourLevelUtils;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MinuteFragment extends AbstractLazyLoadFragment implements StockAdapter.OnTabScrollViewListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Bundle keys shared by newInstance, which writes the two arguments, and onCreate, which reads
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.radio_minute)
    RadioGroup radioMinute;
    @BindView(R.id.tv_minute_time)
    TextView tvMinuteTime;
    @BindView(R.id.headRecyclerView)
    RecyclerView headRecyclerView;
    @BindView(R.id.headScrollView)
    CustomizeScrollView headScrollView;
    @BindView(R.id.recycler_bottom)
    RecyclerView recyclerBottom;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    private String mParam1;
    private String mParam2;

    /**
     * Null until the first non-empty response; initStockData and both scroll listeners check for
     * null before using it.
     */
    private StockAdapter mStockAdapter;
    private TabAdapter mTabAdapter;
    /**
     * Tab beans parsed from the local JSON file, holding each tab's isSelected and isDown state;
     * the click handler edits these beans in place.
     */
    private List<TopTitleBean> titleList;
    /**
     * Empty until a time is picked, and reset to empty on refresh; onCheckedChanged passes it on
     * so a picked time survives a change of site type.
     */
    private String nowDay = "";
    /**
     * Last non-empty list returned by the server; an empty response or an error leaves the
     * previous list here for tab sorting.
     */
    private List<RankBean.DataEntity> rankBeanData;
    /**
     * Sort direction passed to SortRankUtils.sortDataT; true whenever the selected tab's isDown is
     * 0.
     */
    private boolean isDown = true;
    /**
     * Entries held here are appended after the sorted part in initStockData, so they stay at the
     * bottom whatever the sort.
     */
    private List<RankBean.DataEntity> endList = new ArrayList<>();
    /**
     * Handed to Transformer.switchSchedulers on every request.
     */
    private LoadingDialog dialog;

    public MinuteFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MinuteFragment.
     */
    public static MinuteFragment newInstance(String param1, String param2) {
        MinuteFragment fragment = new MinuteFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the empty constructor instead of
        // newInstance, leaving both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_minute, container, false);
        ButterKnife.bind(this, view);
        dialog = new LoadingDialog(getContext());
        initTab();
        // The button is checked before the listener is attached, so this first check does not
        // start a request; the first load comes from onLazyLoadData.
        radioMinute.check(R.id.radio_state);
        radioMinute.setOnCheckedChangeListener(this);
        initListener();
        // Only pull-to-refresh is used; the whole list arrives in one response.
        smart.setEnableLoadMore(false);
        // Refresh rebuilds the tabs from the JSON file, which clears any tab selection, puts the
        // direction back to true and the header scroll back to zero. It also clears the picked
        // time before fetching again.
        smart.setOnRefreshListener(refreshLayout -> {
            initTab();
            isDown = true;
            headScrollView.scrollTo(0, 0);
            nowDay = "";
            getData(mParam1, mParam2, nowDay);

        });
        return view;
    }

    /**
     * Parses the tab titles again on each call and installs a new TabAdapter, so earlier sort
     * state on the tabs is dropped.
     */
    void initTab() {
        String json = LocalJsonResolutionUtils.getJson(getContext(), "top_title.json");
        titleList = GsonUtils.fromJson(json, new TypeToken<List<TopTitleBean>>() {
        }.getType());
        headRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mTabAdapter = new TabAdapter(R.layout.item_tab, titleList);
        headRecyclerView.setNestedScrollingEnabled(false);
        headRecyclerView.setAdapter(mTabAdapter);
        // Tapping the selected tab flips its isDown between 0 and 1; tapping another tab selects
        // it with isDown 0. For example, a first tap on an unselected tab gives isDown 0 and the
        // field true, and a second tap gives isDown 1 and the field false.
        mTabAdapter.setOnItemClickListener((adapter, view, position) -> {
            TopTitleBean bean = titleList.get(position);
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
            // Every other tab is unselected and given isDown 2, so exactly one tab stays selected
            // after a tap.
            for (int i = 0; i < titleList.size(); i++) {
                if (i != position) {
                    TopTitleBean bean1 = titleList.get(i);
                    bean1.isSelected = false;
                    bean1.isDown = 2;
                }
            }

            // The tapped bean's name becomes the sort flag and picks the rank column; this does
            // nothing until the first load has created mStockAdapter.
            initStockData(rankBeanData, bean.name);
            mTabAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Sorts the list by flag and isDown and turns each entity into an ItemDetailBean holding its
     * rank, station name, the rank for flag and six value cells. It then hands the beans to the
     * adapter.
     */
    void initStockData(List<RankBean.DataEntity> s, String flag) {
        // Nothing loaded yet, so there is no list to sort
        if (mStockAdapter == null) {
            return;
        }
        // The part to sort comes from LocalUtils.remove with endList; the endList entries are
        // added back after sorting.
        List<RankBean.DataEntity> list = LocalUtils.remove(s, endList);
        SortRankUtils.sortDataT(list, flag, isDown, false);
        list.addAll(endList);
        List<ItemDetailBean> beans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            RankBean.DataEntity entity = list.get(i);
            String stationName = entity.getStationName();
            List<ItemBean> itemBeans = new ArrayList<>();
            int value;
            // Flag strings other than the six names listed here give a rank value of 0 in the row.
            switch (flag) {
                case "PM2.5":
                    value = entity.getPm25Rank();
                    break;
                case "PM10":
                    value = entity.getPm10Rank();
                    break;
                case "SO2":
                    value = entity.getSo2Rank();
                    break;
                case "NO2":
                    value = entity.getNo2Rank();
                    break;
                case "CO":
                    value = entity.getCoRank();
                    break;
                case "O3":
                    value = entity.getO3Rank();
                    break;
                default:
                    value = 0;
                    break;
            }
            // Six cells are added in the same fixed order for every row: PM2.5, PM10, SO2, NO2,
            // CO, O3. Each pairs the raw value string with a drawable id that AqiHourLevelUtils
            // picks for that pollutant.
            String pm25 = entity.getPm25();
            int indexDrawablle = AqiHourLevelUtils.getIndexDrawable(pm25, Constant.PM2P5);
            itemBeans.add(new ItemBean(pm25, indexDrawablle));
            String pm10 = entity.getPm10();
            int indexDrawablle1 = AqiHourLevelUtils.getIndexDrawable(pm10, Constant.PM10);
            itemBeans.add(new ItemBean(pm10, indexDrawablle1));
            String so2 = entity.getSo2();
            int indexDrawablle2 = AqiHourLevelUtils.getIndexDrawable(so2, Constant.SO2);
            itemBeans.add(new ItemBean(so2, indexDrawablle2));
            String no2 = entity.getNo2();
            int indexDrawable = AqiHourLevelUtils.getIndexDrawable(no2, Constant.NO2);
            itemBeans.add(new ItemBean(no2, indexDrawable));
            String co = entity.getCo();
            int indexDrawablle3 = AqiHourLevelUtils.getIndexDrawable(co, Constant.CO);
            itemBeans.add(new ItemBean(co, indexDrawablle3));
            String o3 = entity.getO3();
            int indexDrawablle4 = AqiHourLevelUtils.getIndexDrawable(o3, Constant.O3);
            itemBeans.add(new ItemBean(o3, indexDrawablle4));
            int rank = entity.getRank();
            // value + "" turns the selected pollutant's rank into the string that ItemDetailBean
            // takes.
            beans.add(new ItemDetailBean(rank,
                    stationName, value + "", itemBeans));
        }
        mStockAdapter.setStockBeans(beans);
    }


    private void initListener() {
        // When the header is dragged, every row holder the adapter returns is moved to the same x
        // offset; y is kept at 0 so only horizontal position is copied.
        headScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                if (mStockAdapter == null) return;
                List<StockAdapter.ViewHolder> list = mStockAdapter.getRecyclerViewHolder();
                for (StockAdapter.ViewHolder holder : list) {
                    holder.mStockScrollView.scrollTo(l, 0);
                }
            }
        });
        // On vertical scrolling, rows that come into view take the adapter's stored x offset, so
        // new rows line up with the rest.
        recyclerBottom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mStockAdapter == null) return;
                List<StockAdapter.ViewHolder> list = mStockAdapter.getRecyclerViewHolder();
                for (StockAdapter.ViewHolder holder : list) {
                    holder.mStockScrollView.scrollTo(mStockAdapter.getOffestX(), 0);
                }
            }
        });
    }


    @OnClick(R.id.tv_minute_time)
    public void onViewClicked(
    ) {
        // Today's date is formatted as yyyy-MM-dd and split on '-' to build the picker's upper
        // bound.
        String beginDate = "yyyy-MM-dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(beginDate);
        String now = TimeUtils.getNowString(simpleDateFormat);
        String[] split = now.split("-");


        // Earliest date the picker allows; the latest is today.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2018, 0, 1);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from 0, so the month part is reduced by one; for example, a month
        // part of "03" is set as 2.
        endDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), (date, v) -> {//选中事件回调
            // The picked moment is kept to the minute in nowDay, shown in the text view, and used
            // for an immediate fetch.
            nowDay = TimeUtils.date2String(date, "yyyy-MM-dd HH:mm");
            tvMinuteTime.setText(nowDay);
            getData(mParam1, mParam2, nowDay);
        })
                .setDate(endDate)
                .setTitleText("请选择时间")
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, true, true, false})//显示数据
                .build();
        pvTime.show(); //弹出时间选择器
    }

    /**
     * Called by StockAdapter when a row scrolls sideways, and moves the header to the same x
     * offset. The null check covers calls made while no views are bound.
     */
    @Override
    public void scrollTo(int offsetX, int y) {
        if (headScrollView != null) {
            headScrollView.scrollTo(offsetX, 0);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Each button maps to a site-type constant in mParam2; an unknown id keeps the current
        // value but still fetches again.
        switch (i) {
            case R.id.radio_state:
                mParam2 = Constant.TYPE_SX_STATE_SITE;
                break;
            case R.id.radio_province:
                mParam2 = Constant.TYPE_SX_PROVINCE_SITE;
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
        getData(mParam1, mParam2, nowDay);
    }

    @Override
    protected void onLazyLoadData() {
        getData(mParam1, mParam2, "");
    }

    /**
     * The request is bound to this fragment's lifecycle through AutoDispose, so it is disposed
     * when that lifecycle ends.
     */
    private void getData(String type, String time, String now) {
        RetrofitUtils.getInstance()
                .getApiService()
                .getRankList(type, time, now)
                .compose(Transformer.switchSchedulers(dialog))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<List<RankBean.DataEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Stops the refresh spinner when a pull started this request, then shows
                        // the empty view on the bottom list.
                        if (smart.isRefreshing()) {
                            smart.finishRefresh();
                        }
                        EmptyView.setNoData(getContext(), recyclerBottom,false);
                    }

                    @Override
                    protected void onSuccess(List<RankBean.DataEntity> data) {
                        // Only a non-empty list replaces rankBeanData and rebuilds the adapter;
                        // null or empty data shows the empty view and leaves the old list in
                        // place.
                        if (data != null && data.size() > 0) {
                            rankBeanData = data;
                            RankBean.DataEntity dataEntity = data.get(0);
                            if (dataEntity != null) {
                                String timePoint = dataEntity.getTimePoint();
                                // The first entry's timePoint is parsed and formatted again with
                                // the same pattern before it is shown in the time view.
                                Date date = TimeUtils.string2Date(timePoint, "yyyy-MM-dd HH:mm");
                                String s = TimeUtils.date2String(date, "yyyy-MM-dd HH:mm");
                                tvMinuteTime.setText(s);
                            }
                            recyclerBottom.setLayoutManager(new LinearLayoutManager(getContext()));
                            mStockAdapter = new StockAdapter(getContext());
                            // Item decorations belong to the RecyclerView, not the adapter, so the
                            // divider is added only once even though each load installs a new
                            // adapter.
                            if (recyclerBottom.getItemDecorationCount() == 0) recyclerBottom.addItemDecoration(new CustomDecoration(getContext(), DividerItemDecoration.VERTICAL, R.drawable.line_gray, 30));
                            recyclerBottom.setAdapter(mStockAdapter);
                            // Registered so that sideways scrolls of the rows reach scrollTo and
                            // move the header.
                            mStockAdapter.setOnTabScrollViewListener(MinuteFragment.this);
                            // Every new load is first ordered by Constant.PM2P5 using the current
                            // value of isDown.
                            initStockData(rankBeanData, Constant.PM2P5);
                        } else {
                            EmptyView.setNoData(getContext(), recyclerBottom,false);
                        }

                        // Ends the refresh spinner on both the data and the no-data path.
                        if (smart.isRefreshing()) {
                            smart.finishRefresh();
                        }
                    }
                });
    }
}
