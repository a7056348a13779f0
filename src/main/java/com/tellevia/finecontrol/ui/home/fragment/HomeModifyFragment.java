/*
 * Drives the air-quality home screen for the current region: a headline card with hourly AQI and
 * live weather, six pollutant tiles, rankings, a station list, a forecast strip and a column chart
 * of hourly or daily values. onLazyLoadData and pull-to-refresh fire five independent requests
 * (top info, chart series, ranking, stations, forecast), and each callback fills only its own
 * views, so they may finish in any order. The chart request reads shared fields regionCode, type,
 * isHour and flag, which the radio listeners and changeProject update before asking again.
 * rankBean caches the last ranking so the rank radios can redraw it without a network call.
 * Picking another region in the location dialog first switches the project on the server, then
 * reloads everything and persists the new location.
 */
package com.tellevia.finecontrol.ui.home.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.tellevia.finecontrol.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.tellevia.finecontrol.AAChartCoreLib.AAChartCreator.AAChartView;
import com.tellevia.finecontrol.AAChartCoreLib.AAChartCreator.AAOptionsConstructor;
import com.tellevia.finecontrol.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AACrosshair;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AAXAxis;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.adapter.HomeStationAdapter;
import com.tellevia.finecontrol.adapter.HomeWeatherAdapter;
import com.tellevia.finecontrol.adapter.MapMarkerDialogAdapter;
import com.tellevia.finecontrol.base.AbstractLazyLoadFragment;
import com.tellevia.finecontrol.bean.CommonBean;
import com.tellevia.finecontrol.bean.DayHourInfoBean;
import com.tellevia.finecontrol.bean.DayWeatherBean;
import com.tellevia.finecontrol.bean.HomeRankBean;
import com.tellevia.finecontrol.bean.HomeStationInfoBean;
import com.tellevia.finecontrol.bean.ItemListEntity;
import com.tellevia.finecontrol.bean.ProjectBean;
import com.tellevia.finecontrol.bean.SiteTopInfoBean;
import com.tellevia.finecontrol.bean.SixItemBean;
import com.tellevia.finecontrol.bean.UserInfoBean;
import com.tellevia.finecontrol.constant.Constant;
import com.tellevia.finecontrol.event.ChangeEvent;
import com.tellevia.finecontrol.network.config.Transformer;
import com.tellevia.finecontrol.network.http.RetrofitUtils;
import com.tellevia.finecontrol.network.observer.DataObserver;
import com.tellevia.finecontrol.ui.map.activity.MapStationDetailActivity;
import com.tellevia.finecontrol.utils.AqiHourLevelUtils;
import com.tellevia.finecontrol.utils.AqiLevelUtils;
import com.tellevia.finecontrol.utils.ColorUtils;
import com.tellevia.finecontrol.utils.LocalUtils;
import com.tellevia.finecontrol.utils.MapListUtils;
import com.tellevia.finecontrol.utils.ThreadUtil;
import com.tellevia.finecontrol.widget.ChangeItemDialog;
import com.tellevia.finecontrol.widget.EmptyView;
import com.tellevia.finecontrol.widget.LoadingDialog;
import com.tellevia.finecontrol.widget.LunarTextView;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment registers itself for three kinds of callbacks: scroll changes of the scroll view
 * fade the section headers, checked changes of all three radio groups rebuild the chart or the
 * ranking, and AMap live-weather results fill the weather text on the headline card.
 */
public class HomeModifyFragment extends AbstractLazyLoadFragment implements NestedScrollView.OnScrollChangeListener, RadioGroup.OnCheckedChangeListener, WeatherSearch.OnWeatherSearchListener {

    /**
     * Bundle keys written by newInstance and read back in onCreate; the two must use the same
     * keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.frame_rank)
    FrameLayout frameRank;
    @BindView(R.id.frame_county)
    FrameLayout frameCounty;
    @BindView(R.id.frame_station)
    FrameLayout frameStation;
    @BindView(R.id.frame_line)
    FrameLayout frameLine;
    @BindView(R.id.rel)
    ConstraintLayout rel;
    @BindView(R.id.smart_home)
    SmartRefreshLayout smartHome;
    @BindView(R.id.layout_one)
    RelativeLayout layoutOne;
    @BindView(R.id.layout_father)
    LinearLayout layoutFather;
    @BindView(R.id.ll_first)
    LinearLayout llFirst;
    @BindView(R.id.recycler_home)
    RecyclerView recyclerHome;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_level)
    LunarTextView tvLevel;
    @BindView(R.id.tv_aqi)
    LunarTextView tvAqi;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_wind)
    TextView tvWind;
    @BindView(R.id.tv_humidity)
    TextView tvHumidity;
    @BindView(R.id.tv_hour_rank)
    TextView tvHourRank;
    @BindView(R.id.tv_day_rank)
    TextView tvDayRank;
    @BindView(R.id.tv_month_rank)
    TextView tvMonthRank;
    @BindView(R.id.tv_year_rank)
    TextView tvYearRank;
    @BindView(R.id.radio_one)
    RadioButton radioOne;
    @BindView(R.id.radio_two)
    RadioButton radioTwo;
    @BindView(R.id.recycler_station)
    RecyclerView recyclerStation;
    @BindView(R.id.tv_aqi_level)
    TextView tvAqiLevel;
    @BindView(R.id.aa_chart)
    AAChartView aaChart;
    @BindView(R.id.radio_hour)
    RadioButton radioHour;
    @BindView(R.id.radio_day)
    RadioButton radioDay;
    @BindView(R.id.layout_hour)
    LinearLayout layoutHour;
    @BindView(R.id.layout_day)
    LinearLayout layoutDay;
    @BindView(R.id.layout_month)
    LinearLayout layoutMonth;
    @BindView(R.id.layout_year)
    LinearLayout layoutYear;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.radio_rank)
    RadioGroup radioRank;
    @BindView(R.id.tv_station_time)
    TextView tvStationTime;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.radio_aqi)
    RadioButton radioAqi;
    @BindView(R.id.radio_pm25)
    RadioButton radioPm25;
    @BindView(R.id.radio_pm10)
    RadioButton radioPm10;
    @BindView(R.id.radio_co)
    RadioButton radioCo;
    @BindView(R.id.radio_so2)
    RadioButton radioSo2;
    @BindView(R.id.radio_no2)
    RadioButton radioNo2;
    @BindView(R.id.radio_o3)
    RadioButton radioO3;
    @BindView(R.id.radio_group_six)
    RadioGroup radioGroupSix;
    private String mParam1;
    private String mParam2;
    /**
     * Measured height of rel, captured after layout in onCreateView; onScrollChange uses it as the
     * base scroll distance for the header fade.
     */
    private int mHeight;
    /**
     * Default for county-wide ranking; setRank receives its mode as a parameter instead of reading
     * this field.
     */
    private boolean isCounty = true;
    /**
     * Period code sent with the chart request: 1 selects the hourly series and 2 the daily one,
     * set by radio_hour and radio_day. setLineData also reads it to choose the x-axis label
     * format. changeProject resets it to 1.
     */
    private int type = 1;
    /**
     * Chooses between the hourly and daily colour scales for chart columns and is passed along
     * with each chart request.
     */
    private boolean isHour = true;
    /**
     * Code of the region currently shown. It is loaded from the LOCATION_CODE preference on first
     * load and replaced by changeProject after a successful switch.
     */
    private String regionCode;
    /**
     * Series from the most recent chart response; it is cleared when the user toggles between
     * hourly and daily.
     */
    List<DayHourInfoBean> currentData;
    /**
     * Label of the checked pollutant radio. getCurrentData uses it to choose which field becomes
     * the column height, and it also becomes the chart series name.
     */
    private String flag = "AQI";
    /**
     * Last ranking received from getHomeRank, or null before the first success; the rank radios
     * redraw from it without a network call.
     */
    private HomeRankBean rankBean;
    /**
     * Region name from the latest top info; it marks the checked entry in the location dialog and
     * is the city name sent to the AMap weather query.
     */
    private String regionName;
    /**
     * Loading dialog handed only to the top-info request's scheduler transformer; the other
     * requests load without it.
     */
    private Dialog dialog;
    private AAOptions aaOptions;
    /**
     * Query and searcher are recreated on every getWeather(String) call, so the fields hold only
     * the most recent search.
     */
    private WeatherSearchQuery mquery;
    private WeatherSearch mweathersearch;
    /**
     * Height given to layoutOne: layoutFather's measured height minus 140pt in pixels.
     * onScrollChange subtracts mHeight from it to size the fade range.
     */
    private int relativeH;

    public HomeModifyFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment with two string arguments in its Bundle so they survive recreation by
     * the framework.
     */
    public static HomeModifyFragment newInstance(String param1, String param2) {
        HomeModifyFragment fragment = new HomeModifyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the bare constructor, so both
        // params stay null in that case.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Inflates and binds the views, wires every listener and sizes layoutOne once layout has run;
     * no data is requested here, because that waits for onLazyLoadData.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_modify, container, false);
        ButterKnife.bind(this, view);
        ImmersionBar.setTitleBar(this, toolbar);
        // Must run after binding, since it changes tvLocation.
        getTitleState();
        dialog = new LoadingDialog(getContext());
        scrollview.setOnScrollChangeListener(this);
        // The defaults are checked before the group listeners are attached, so these initial
        // setChecked calls do not reach onCheckedChanged and start chart or ranking work before
        // any data exists.
        radioHour.setChecked(true);
        radioAqi.setChecked(true);
        radioOne.setChecked(true);
        radioGroup.setOnCheckedChangeListener(this);
        radioGroupSix.setOnCheckedChangeListener(this);
        radioRank.setOnCheckedChangeListener(this);
        // The toolbar is hidden while refreshing. Only getTopData's callbacks finish the refresh
        // and show the toolbar again, so the spinner stops when top info returns, whatever state
        // the other four requests are in.
        smartHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                toolbar.setVisibility(View.INVISIBLE);
                getTopData(regionCode);
                getBottomData(regionCode, type, isHour);
                getHomeRank();
                getStation();
                getWeather();
            }
        });
        // post defers the read until the view has been measured; reading the height directly here
        // would give 0.
        rel.post(() -> {
            mHeight = rel.getMeasuredHeight();
        });
        // Sizes layoutOne to the full screen width and to layoutFather's height minus 140pt. For
        // example, if layoutFather measures 2000 px and 140pt converts to 420 px, layoutOne and
        // relativeH both become 1580 px.
        layoutFather.post(() -> {
            int h = layoutFather.getMeasuredHeight();
            ViewGroup.LayoutParams layoutParams = layoutOne.getLayoutParams();
            if (layoutParams != null) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutParams;
                DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
                lp.width = dm.widthPixels;
                int dimen = AdaptScreenUtils.pt2Px(140);
                relativeH = h - dimen;
                lp.height = relativeH;
                layoutOne.setLayoutParams(lp);
            }
        });
        return view;
    }

    /**
     * Starts an asynchronous AMap live-weather search by city name; the answer arrives in
     * onWeatherLiveSearched on this fragment.
     */
    private void getWeather(String regionName) {
        mquery = new WeatherSearchQuery(regionName, 1);//检索参数为城市和天气类型，实时天气为1
        mweathersearch = new WeatherSearch(getContext());
        mweathersearch.setOnWeatherSearchListener(this);
        mweathersearch.setQuery(mquery);
        mweathersearch.searchWeatherAsyn(); //异步搜索
    }

    /**
     * regionCode must be read from preferences before getTopData and getBottomData are called,
     * because both send it to the server; the other three requests need no region.
     */
    @Override
    protected void onLazyLoadData() {
        regionCode = SPUtils.getInstance().getString(Constant.LOCATION_CODE);
        getTopData(regionCode);
        getWeather();
        getHomeRank();
        getStation();
        getBottomData(regionCode, type, isHour);
    }

    /**
     * Builds the region picker from the cached user info. Each entry uses the county name and code
     * when the item has a county, and otherwise the city name and code. The entry whose name
     * equals the current regionName starts checked, and a selection is handed to changeProject.
     */
    @OnClick({R.id.tv_location})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_location) {
            UserInfoBean infoBean = Hawk.get(Constant.USER_INFO);
            List<ItemListEntity> itemList = infoBean.getItemList();
            ArrayList<ProjectBean> list = new ArrayList<>();
            for (int i = 0; i < itemList.size(); i++) {
                ItemListEntity itemListEntity = itemList.get(i);
                String cityName;
                String regionCode;
                // A null county marks a city-level item, so the city fields stand in for name and
                // code.
                if (itemListEntity.getCounty() == null) {
                    cityName = itemListEntity.getCityName();
                    regionCode = itemListEntity.getCity();
                } else {
                    cityName = itemListEntity.getCountyName();
                    regionCode = itemListEntity.getCounty();
                }
                String id = itemListEntity.getId();
                ProjectBean child = new ProjectBean(cityName, id);
                child.setCode(regionCode);
                if (cityName.equals(regionName)) {
                    child.setChecked(true);
                }
                list.add(child);
            }
            final ChangeItemDialog instance = ChangeItemDialog.newInstance(list);
            instance.show(getChildFragmentManager());
            instance.setOnItemSelect(new ChangeItemDialog.onItemSelect() {
                @Override
                public void setOnItemSelect(String id, String name, String regionCode, int position) {
                    changeProject(id, name, regionCode, position);
                }
            });
        }
    }

    /**
     * Fades the four section headers from transparent to opaque grey (242,242,242) as the page
     * scrolls. With relativeH 1580 and mHeight 200, height is 1380 and the fade ends at 890 px of
     * scroll. At scrollY 445 the fraction is 445/890 = 0.5 and the alpha is 127. Pull-to-refresh
     * is enabled only in the top band up to 50 px and disabled during the fade; past the fade it
     * keeps whatever state it last had.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int height = relativeH - mHeight;
        if (scrollY <= 50) {
            smartHome.setEnableRefresh(true);
            //设置无透明度 在四个view中都加上
            frameRank.setBackgroundColor(Color.argb(0, 242, 242, 242));
            frameStation.setBackgroundColor(Color.argb(0, 242, 242, 242));
            frameCounty.setBackgroundColor(Color.argb(0, 242, 242, 242));
            frameLine.setBackgroundColor(Color.argb(0, 242, 242, 242));
        } else if (scrollY < (height / 2) + mHeight) {
            // 滑动距离接近内部view的一半即更改透明度
            //开始渐变 255为不透明
            float fraction = (float) (scrollY) / (mHeight + (height >> 1));
            int i = (int) (255 * fraction);
            //在四个view中都加上透明度
            frameRank.setBackgroundColor(Color.argb(i, 242, 242, 242));
            frameCounty.setBackgroundColor(Color.argb(i, 242, 242, 242));
            frameStation.setBackgroundColor(Color.argb(i, 242, 242, 242));
            frameLine.setBackgroundColor(Color.argb(i, 242, 242, 242));
            smartHome.setEnableRefresh(false);
        } else {
            //已全部是不透明状态,都重新赋值
            frameRank.setBackgroundColor(Color.argb(255, 242, 242, 242));
            frameCounty.setBackgroundColor(Color.argb(255, 242, 242, 242));
            frameStation.setBackgroundColor(Color.argb(255, 242, 242, 242));
            frameLine.setBackgroundColor(Color.argb(255, 242, 242, 242));
        }
    }

    /**
     * Loads the station list. The first station's timePoint becomes the section timestamp, and the
     * list is forwarded even when null or empty so that setStation can show its empty view.
     */
    private void getStation() {
        RetrofitUtils.getInstance().getApiService().getHomeStation()
                .compose(Transformer.switchSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<List<HomeStationInfoBean>>() {
                    @Override
                    protected void onSuccess(List<HomeStationInfoBean> data) {
                        if (data != null && data.size() != 0) {
                            String timePoint = data.get(0).getTimePoint();
                            tvStationTime.setText(timePoint);
                        }
                        setStation(data);
                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }

    /**
     * Rebuilds the station list on every call with a new layout manager and adapter. A non-empty
     * list gets a clickable adapter; otherwise an empty adapter shows a placeholder message.
     */
    private void setStation(List<HomeStationInfoBean> data) {
        recyclerStation.setLayoutManager(new LinearLayoutManager(getContext()));
        if (data != null && !data.isEmpty()) {
            HomeStationAdapter adapter = new HomeStationAdapter(R.layout.item_home_station_list, data);
            recyclerStation.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The lambda reads from the same list the adapter was built with, so position
                    // indexes matching rows. The detail screen receives the station region code
                    // and level 0.
                    String regionCode = data.get(position).getRegionCode();
                    Intent intent = new Intent(getContext(), MapStationDetailActivity.class);
                    intent.putExtra("code", regionCode);
                    intent.putExtra("level", 0);
                    startActivity(intent);
                }
            });
        } else {
            HomeStationAdapter adapter = new HomeStationAdapter(R.layout.item_home_site_list);
            adapter.setEmptyView(EmptyView.getEmptyView(getContext(), "暂无站点数据"));
            recyclerStation.setAdapter(adapter);
        }
    }

    /**
     * Loads the headline card. It is the only request shown with the loading dialog. Success fills
     * the header and the six pollutant tiles from the hourly info, and both success and error end
     * an active pull-to-refresh and bring the toolbar back.
     */
    private void getTopData(String regionCode) {
        RetrofitUtils.getInstance().getApiService().getSiteInfo(regionCode)
                .compose(Transformer.switchSchedulers(dialog))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<SiteTopInfoBean>() {
                    @Override
                    protected void onSuccess(SiteTopInfoBean data) {
                        setTopInfo(data);
                        DayHourInfoBean hourInfo = data.getHourInfo();
                        setFirstList(hourInfo, recyclerHome);
                        if (smartHome.isRefreshing()) {
                            smartHome.finishRefresh();
                            toolbar.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        if (smartHome.isRefreshing()) {
                            smartHome.finishRefresh();
                            toolbar.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * When the user has only one item there is nothing to switch to, so the arrow drawable is
     * removed and the location label stops responding to taps, which keeps the picker from
     * opening.
     */
    private void getTitleState() {
        List<ItemListEntity> list = LocalUtils.getItemList();
        if (list.size() == 1) {
            tvLocation.setCompoundDrawables(null, null, null, null);
            tvLocation.setClickable(false);
        }
    }

    /**
     * Shows six pollutant tiles in a six-column grid in the fixed order PM2.5, PM10, SO2, NO2, CO,
     * O3. A tile is highlighted when the primary-pollutant string contains that pollutant's
     * constant, and because this is a substring test, a string naming several pollutants
     * highlights each of them.
     */
    private void setFirstList(DayHourInfoBean data, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6));
        String pollutant = data.getPollutant();
        // A null primary pollutant is replaced with "-" so the contains calls below do not throw.
        if (pollutant == null) {
            pollutant = "-";
        }
        List<SixItemBean> list = new ArrayList<>();
        String pm25 = data.getPm25();
        SixItemBean bean = new SixItemBean(Constant.PM2P5, pm25);
        bean.setSelect(pollutant.contains(Constant.PM2P5));
        list.add(bean);
        String pm10 = data.getPm10();
        SixItemBean bean1 = new SixItemBean(Constant.PM10, pm10);
        bean1.setSelect(pollutant.contains(Constant.PM10));
        list.add(bean1);
        String so2 = data.getSo2();
        SixItemBean bean2 = new SixItemBean(Constant.SO2, so2);
        bean2.setSelect(pollutant.contains(Constant.SO2));
        list.add(bean2);
        String no2 = data.getNo2();
        SixItemBean bean3 = new SixItemBean(Constant.NO2, no2);
        bean3.setSelect(pollutant.contains(Constant.NO2));
        list.add(bean3);
        String co = data.getCo();
        SixItemBean bean4 = new SixItemBean(Constant.CO, co);
        bean4.setSelect(pollutant.contains(Constant.CO));
        list.add(bean4);
        String o3 = data.getO3();
        SixItemBean bean5 = new SixItemBean(Constant.O3, o3);
        bean5.setSelect(pollutant.contains(Constant.O3));
        list.add(bean5);
        MapMarkerDialogAdapter adapter = new MapMarkerDialogAdapter(R.layout.item_bottom_sheet_six, list);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Fills the headline from the hourly info: the hourly AQI sets the level text, the card
     * background and the toolbar colour. The daily info supplies the cumulative-AQI line. It ends
     * by starting an AMap live-weather search for the region name, so every successful top load
     * also refreshes the live weather.
     */
    private void setTopInfo(SiteTopInfoBean data) {
        DayHourInfoBean hourInfo = data.getHourInfo();
        regionName = hourInfo.getRegionName();
        tvLocation.setText(regionName);
        String timePoint = hourInfo.getTimePoint();
        String indexnum = hourInfo.getIndexnum();
        String aqiLevelDesc = AqiHourLevelUtils.getAqiLevelString(indexnum);
        tvLevel.setText(aqiLevelDesc);
        int aqiBg = AqiLevelUtils.getAqiBg(indexnum);
        layoutFather.setBackgroundResource(aqiBg);
        tvAqi.setText(indexnum);
        int toolbarColor = ColorUtils.getToolbarColor(indexnum);
        toolbar.setBackgroundColor(toolbarColor);
        tvTime.setText("更新时间：" + timePoint);
        String indexnum1 = data.getDayInfo().getIndexnum();
        String aqiLevelDesc1 = AqiHourLevelUtils.getAqiLevelString(indexnum1);
        tvAqiLevel.setText("当日累计AQI  " + indexnum1 + "  " + aqiLevelDesc1);
        getWeather(regionName);
    }

    /**
     * Caches the ranking in rankBean so the rank radios can redraw it later. The first draw uses
     * county mode unless radioTwo is already checked.
     */
    private void getHomeRank() {
        RetrofitUtils.getInstance().getApiService().getHomeRank()
                .compose(Transformer.switchSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<HomeRankBean>() {
                    @Override
                    protected void onSuccess(HomeRankBean data) {
                        rankBean = data;
                        // A fresh load shows the ranking that matches the currently checked rank
                        // radio.
                        setRank(data, !radioTwo.isChecked());
                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }

    /**
     * Two layouts are possible. When the response carries elevenCityRank, only the city ranking
     * applies, so radioTwo is hidden and radioOne is relabelled. Otherwise radioTwo is shown, and
     * isCounty picks the province-wide county ranking over the ranking within this city. The four
     * rank labels are then written from whichever entity was chosen.
     */
    private void setRank(HomeRankBean data, boolean isCounty) {
        // 排名数据尚未加载
        if (data == null) {
            return;
        }
        String hourRank;
        String dayRank;
        String monthRank;
        String yearRank;
        HomeRankBean.ElevenCityRankEntity cityRank = data.getElevenCityRank();
        if (cityRank == null) {
            radioOne.setText("全省区县排名");
            radioTwo.setVisibility(View.VISIBLE);
            HomeRankBean.ElevenCityRankEntity allCounty = data.getAllCounty();
            HomeRankBean.ElevenCityRankEntity thisCityRank = data.getThisCityRank();
            if (isCounty) {
                hourRank = allCounty.getHourRank();
                dayRank = allCounty.getDayRank();
                monthRank = allCounty.getMonthRank();
                yearRank = allCounty.getYearRank();
            } else {
                hourRank = thisCityRank.getHourRank();
                dayRank = thisCityRank.getDayRank();
                monthRank = thisCityRank.getMonthRank();
                yearRank = thisCityRank.getYearRank();
            }
        } else {
            radioTwo.setVisibility(View.GONE);
            radioOne.setText("11地市排名");
            hourRank = cityRank.getHourRank();
            dayRank = cityRank.getDayRank();
            monthRank = cityRank.getMonthRank();
            yearRank = cityRank.getYearRank();
        }
        tvHourRank.setText(hourRank);
        tvDayRank.setText(dayRank);
        tvMonthRank.setText(monthRank);
        tvYearRank.setText(yearRank);
    }

    /**
     * Sizes layoutOne from the full display instead of from its parent. The width becomes the
     * screen width, and the height becomes the display height minus px2Pt(100) minus the
     * action-bar height, with the bar heights written to the log. The work is queued on
     * ThreadUtil's executor.
     */
    private void measuredView() {
        ThreadUtil.getInstance().execute(() -> {
            ViewGroup.LayoutParams layoutParams = layoutOne.getLayoutParams();
            if (layoutParams != null) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutParams;
                ScreenUtils.getScreenHeight();
                Resources resources = getContext().getResources();
                DisplayMetrics dm = resources.getDisplayMetrics();
                lp.width = dm.widthPixels;
                int statusBarHeight = BarUtils.getStatusBarHeight();
                int actionBarHeight = BarUtils.getActionBarHeight();
                LogUtils.e("state", statusBarHeight + "---" + actionBarHeight);
                int height1 = ImmersionBar.getStatusBarHeight(this);
                LogUtils.e("action", height1);
                int dimen = AdaptScreenUtils.px2Pt(100);
                lp.height = dm.heightPixels - dimen - actionBarHeight;
                LogUtils.e(dm.heightPixels + "---" + lp.height);
                layoutOne.setLayoutParams(lp);
            }
        });
    }

    /**
     * Switches the active project on the server first, so local state changes only after the
     * server accepts the switch. On success it resets the chart period to hourly, adopts the new
     * region code, reloads all five sections, writes the new location to preferences and to the
     * MAP_REGION map, and posts a ChangeEvent for other EventBus subscribers.
     */
    private void changeProject(String id, String name, String regionCode, int position) {
        RetrofitUtils.getInstance().getApiService().changeProject(id)
                .compose(Transformer.switchSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<CommonBean>() {
                    @Override
                    protected void onSuccess(CommonBean data) {
                        type = 1;
                        HomeModifyFragment.this.regionCode = regionCode;
                        getTopData(HomeModifyFragment.this.regionCode);
                        getBottomData(HomeModifyFragment.this.regionCode, type, isHour);
                        getHomeRank();
                        getStation();
                        getWeather();
                        // position comes from the dialog, which was built from the Hawk user info
                        // list, so this lookup expects LocalUtils.getItemList() to hold the same
                        // items in the same order.
                        ItemListEntity itemListEntity = (ItemListEntity) LocalUtils.getItemList().get(position);
                        String mRegionCode;
                        String mCity;
                        String mLocation;
                        String mCounty;
                        // For a city-level item, LOCATION and LOCATION_CODE take the city name and
                        // code and the county keys are left untouched. For a county item, those
                        // keys take the county values and COUNTY and COUNTY_CODE are written as
                        // well. CITY and CITY_CODE always get the city.
                        if (itemListEntity.getCounty() == null) {
                            mRegionCode = itemListEntity.getCity();
                            mCity = itemListEntity.getCityName();
                            SPUtils.getInstance().put(Constant.IS_CITY, true);
                            mCounty = mRegionCode;
                            mLocation = mCity;
                        } else {
                            SPUtils.getInstance().put(Constant.IS_CITY, false);
                            mLocation = itemListEntity.getCountyName();
                            mCounty = itemListEntity.getCounty();
                            mRegionCode = itemListEntity.getCity();
                            mCity = itemListEntity.getCityName();
                            SPUtils.getInstance().put(Constant.COUNTY, mLocation);
                            SPUtils.getInstance().put(Constant.COUNTY_CODE, mCounty);
                        }
                        SPUtils.getInstance().put(Constant.CITY, mCity);
                        SPUtils.getInstance().put(Constant.CITY_CODE, mRegionCode);
                        SPUtils.getInstance().put(Constant.LOCATION, mLocation);
                        SPUtils.getInstance().put(Constant.LOCATION_CODE, mCounty);
                        // The stored MAP_REGION map is updated in place under the BQY key and
                        // written back; this step expects the map to exist already.
                        HashMap<String, String> map = Hawk.get(Constant.MAP_REGION);
                        map.put(Constant.BQY, mLocation);
                        Hawk.put(Constant.MAP_REGION, map);
                        // If radioOne was not already checked, this re-enters onCheckedChanged,
                        // which redraws from rankBean. That may still be the previous region's
                        // ranking until the getHomeRank started above returns and redraws.
                        radioOne.setChecked(true);
                        EventBus.getDefault().post(new ChangeEvent());
                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }

    /**
     * One listener serves all three groups, so each case is keyed by the id of the newly checked
     * button. The period and pollutant cases end in a fresh chart request, while the rank cases
     * redraw only from the cached rankBean.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.radio_hour:
                isHour = true;
                if (currentData != null) {
                    currentData.clear();
                }
                // If AQI was not already checked, this call re-enters the listener through the
                // radio_aqi case, which resets flag to the AQI label and makes its own chart
                // request before type is updated below.
                radioAqi.setChecked(true);
                radioO3.setText("O3");
                type = 1;
                getBottomData(regionCode, type, isHour);
                break;
            case R.id.radio_day:
                isHour = false;
                if (currentData != null) {
                    currentData.clear();
                }
                radioAqi.setChecked(true);
                // In daily mode the ozone button reads "O3_8h", so picking it sets flag to that
                // label. getCurrentData accepts both the O3 and O3H constants for the ozone field.
                radioO3.setText("O3_8h");
                type = 2;
                getBottomData(regionCode, type, isHour);
                break;
            case R.id.radio_one:
                setRank(rankBean, true);
                break;
            case R.id.radio_two:
                setRank(rankBean, false);
                break;
            // The pollutant cases copy the button label into flag, so each label must equal a
            // constant checked in getCurrentData; a label that matches none charts every point as
            // 0.
            case R.id.radio_aqi:
                flag = radioAqi.getText().toString();
                getBottomData(regionCode, type, isHour);
                break;
            case R.id.radio_pm25:
                flag = radioPm25.getText().toString();
                getBottomData(regionCode, type, isHour);
                break;
            case R.id.radio_pm10:
                flag = radioPm10.getText().toString();
                getBottomData(regionCode, type, isHour);
                break;
            case R.id.radio_co:
                flag = radioCo.getText().toString();
                getBottomData(regionCode, type, isHour);
                break;
            case R.id.radio_so2:
                flag = radioSo2.getText().toString();
                getBottomData(regionCode, type, isHour);
                break;
            case R.id.radio_no2:
                flag = radioNo2.getText().toString();
                getBottomData(regionCode, type, isHour);
                break;
            case R.id.radio_o3:
                flag = radioO3.getText().toString();
                getBottomData(regionCode, type, isHour);
                break;
        }
    }

    /**
     * Fetches the chart series for the given region and period. The isHour parameter is captured
     * by the callback, while setLineData reads the type field at response time to pick the label
     * format. An error leaves the previous chart and currentData as they were.
     */
    private void getBottomData(String regionCode, int type, boolean isHour) {
        RetrofitUtils.getInstance().getApiService().getSiteInfo(regionCode, type)
                .compose(Transformer.switchSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<List<DayHourInfoBean>>() {
                    @Override
                    protected void onSuccess(List<DayHourInfoBean> data) {
                        currentData = data;
                        setLineData(flag, data, isHour);
                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }

    /**
     * Turns the series into chart arrays. An empty or null list returns early and leaves the
     * previous chart on screen. Each timePoint is parsed as yyyy-MM-dd HH:mm:ss and relabelled as
     * HH:mm when type is 0 or 1 (for example, 14:00) and as MM.dd otherwise.
     */
    private void setLineData(String flag, List<DayHourInfoBean> data, boolean isHour) {
        if (data == null || data.isEmpty()) return;
        List<String> colors = new ArrayList<>();
        List<Float> values = new ArrayList<>();
        List<String> timePoint = new ArrayList<>();
        for (DayHourInfoBean datum : data) {
            String time = datum.getTimePoint();
            String format = "yyyy-MM-dd HH:mm:ss";
            Date date2 = TimeUtils.string2Date(time, format);
            if (type == 0) {
                String timeStr = TimeUtils.date2String(date2, "HH:mm");
                timePoint.add(timeStr);
            } else if (type == 1) {
                String timeStr = TimeUtils.date2String(date2, "HH:mm");
                timePoint.add(timeStr);
            } else {
                String timeStr = TimeUtils.date2String(date2, "MM.dd");
                timePoint.add(timeStr);
            }
            String value = getCurrentData(datum, flag);
            // Placeholders such as null, empty, "—" and "--" become "0" so Float.valueOf does not
            // throw; any other non-numeric text still throws NumberFormatException.
            if (value == null || value.equals("—") || StringUtils.isEmpty(value) || value.equals("--")) {
                value = "0";
            }
            values.add(Float.valueOf(value));
            // The colour is taken from the hourly or daily scale for the active pollutant, so
            // column i and colour i describe the same data point.
            String color = isHour ? MapListUtils.getHourIndexColor(flag, value) :
                    MapListUtils.getIndexColor(flag, value);
            colors.add(color);
        }
        // The three arrays stay in response order, keeping each label, value and colour at the
        // same index for the chart.
        String[] xLabel = timePoint.toArray(new String[0]);
        Object[] yValue = values.toArray(new Object[0]);
        Object[] colorsArray = colors.toArray(new Object[0]);
        initChart(colorsArray, yValue, xLabel);
    }

    /**
     * Maps the selected pollutant label to the matching field of one data point. The AQI and ZZ
     * constants both read indexnum, O3 and O3H both read o3, and an unknown label gives "0".
     */
    private String getCurrentData(DayHourInfoBean datum, String flag) {
        String result;
        if (Constant.AQI.equals(flag) || Constant.ZZ.equals(flag)) {
            result = datum.getIndexnum();
        } else if (Constant.PM2P5.equals(flag)) {
            result = datum.getPm25();
        } else if (Constant.PM10.equals(flag)) {
            result = datum.getPm10();
        } else if (Constant.O3.equals(flag) || Constant.O3H.equals(flag)) {
            result = datum.getO3();
        } else if (Constant.CO.equals(flag)) {
            result = datum.getCo();
        } else if (Constant.SO2.equals(flag)) {
            result = datum.getSo2();
        } else if (Constant.NO2.equals(flag)) {
            result = datum.getNo2();
        } else {
            result = "0";
        }
        return result;
    }

    /**
     * Redraws the whole chart from scratch on each call. The x-axis takes the time labels and is
     * reversed, so the first list entry is drawn at the far end. A 1 px black crosshair is added,
     * connectNulls is turned off, series events are cleared, and the tooltip header shows the
     * point's category in bold HTML.
     */
    private void initChart(Object[] colorsArray, Object[] yValue, String[] xLabel) {

        AAChartModel aaChartModel = configureColorfulColumnChart(colorsArray, yValue);
        AAXAxis xAxis = new AAXAxis()
                .categories(xLabel)
                .reversed(true);
        AACrosshair crosshair = new AACrosshair();
        crosshair.width = 1.0f;
        crosshair.color = "#000000";
        xAxis.crosshair(crosshair);
        aaOptions = AAOptionsConstructor
                .configureChartOptions(aaChartModel);
        aaOptions.xAxis = xAxis;
        aaOptions.plotOptions.series.connectNulls(false);
        aaOptions.plotOptions.series.events = new HashMap<>();
        aaOptions.tooltip(new AATooltip()
                .useHTML(true)
                .headerFormat("<big><b>{point.key}</b></big><br>")
        );
        aaChart.aa_drawChartWithChartOptions(aaOptions);
    }

    /**
     * Builds a borderless column chart with no title, legend or data labels. colorByPoint makes
     * each column take the next entry of colorsTheme, so column i is painted with colorsArray[i].
     * The series name comes from the flag field rather than from a parameter.
     */
    AAChartModel configureColorfulColumnChart(Object[] colorsArray, Object[] yValuesObject) {
        return new AAChartModel()
                .chartType("column")
                .title("")
                .subtitle("")
                .backgroundColor("#FFFFFF")
                .dataLabelsEnabled(false)
                .markerRadius(0f)
                .borderRadius(5f)
                .yAxisTitle("")
                .yAxisGridLineWidth(0.1f)
                .markerSymbol("circle")
                .legendEnabled(false)
                .xAxisVisible(true)
                .xAxisGridLineWidth(0f)
                .yAxisVisible(true)
                .zoomType("none")
                .colorsTheme(colorsArray)//设置颜色主题
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .name(flag)
                                .data(yValuesObject)
                                .colorByPoint(true),
                });
    }

    /**
     * rCode 1000 is AMap's success code. Only then, and only with a non-null live result, are the
     * weather, temperature, wind and humidity texts filled; every other outcome shows a long "no
     * weather data" toast.
     */
    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
        if (rCode == 1000) {
            if (weatherLiveResult != null && weatherLiveResult.getLiveResult() != null) {
                LocalWeatherLive liveResult = weatherLiveResult.getLiveResult();
                tvTemperature.setText(liveResult.getWeather() + "  " + liveResult.getTemperature() + "℃");
                tvWind.setText(liveResult.getWindDirection() + "风   " + liveResult.getWindPower() + "级");
                tvHumidity.setText(liveResult.getHumidity() + "%");
            } else {
                ToastUtils.showLong("天气无数据");
            }
        } else {
            ToastUtils.showLong("天气无数据");
        }
    }

    /**
     * getWeather(String) asks only for live weather (query type 1), so no forecast result is
     * expected here.
     */
    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

    }

    /**
     * Loads the multi-day forecast from the app server into a seven-column grid. A missing list or
     * a failed request both show an empty adapter with a "no data" placeholder instead of leaving
     * old rows in place.
     */
    private void getWeather() {
        RetrofitUtils.getInstance().getApiService().getWeather()
                .compose(Transformer.switchSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<DayWeatherBean>() {
                    @Override
                    protected void onSuccess(DayWeatherBean data) {
                        List<DayWeatherBean.DataDTO> data1 = data.getData();
                        recyclerWeather.setLayoutManager(new GridLayoutManager(getContext(), 7));
                        if (data != null && data1 != null) {
                            HomeWeatherAdapter adapter = new HomeWeatherAdapter(R.layout.item_home_weather_child, data1);
                            recyclerWeather.setAdapter(adapter);
                        } else {
                            HomeWeatherAdapter adapter = new HomeWeatherAdapter(R.layout.item_home_weather_child);
                            adapter.setEmptyView(EmptyView.getEmptyView(getContext(), "暂无数据"));
                            recyclerWeather.setAdapter(adapter);
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        HomeWeatherAdapter adapter = new HomeWeatherAdapter(R.layout.item_home_weather_child);
                        adapter.setEmptyView(EmptyView.getEmptyView(getContext(), "暂无数据"));
                        recyclerWeather.setAdapter(adapter);
                    }
                });
    }

    /**
     * Bound by ButterKnife.bind in onCreateView together with the fields above, so it is ready
     * before any forecast callback can run.
     */
    @BindView(R.id.recycler_weather)
    RecyclerView recyclerWeather;
}
