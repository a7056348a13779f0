/*
 * Shows an air-quality home screen for one region: a top card with the live AQI arc, the day's
 * cumulative AQI and two six-pollutant grids (hour and day), a column chart of one pollutant over
 * hours or days, ranking texts, a station list and weather. The loaders all read the shared fields
 * regionCode, type, isHour and flag. onLazyLoadData and pull-to-refresh run them together, and
 * radio changes re-run only the chart request. Tapping the location opens a region picker; a
 * successful server switch persists the new region, reloads every section and posts a ChangeEvent.
 */
package com.tellevia.finecontrol.ui.home.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tellevia.finecontrol.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.tellevia.finecontrol.AAChartCoreLib.AAChartCreator.AAChartView;
import com.tellevia.finecontrol.AAChartCoreLib.AAChartCreator.AAOptionsConstructor;
import com.tellevia.finecontrol.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AACrosshair;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AAXAxis;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.adapter.DayHourListAdapter;
import com.tellevia.finecontrol.adapter.HomeStationAdapter;
import com.tellevia.finecontrol.adapter.HomeWeatherAdapter;
import com.tellevia.finecontrol.adapter.TitleListAdapter;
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
import com.tellevia.finecontrol.utils.LocalUtils;
import com.tellevia.finecontrol.utils.MapListUtils;
import com.tellevia.finecontrol.widget.ArcView;
import com.tellevia.finecontrol.widget.ChangeItemDialog;
import com.tellevia.finecontrol.widget.EmptyView;
import com.tellevia.finecontrol.widget.LoadingDialog;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页
 */
public class HomePageFragment extends AbstractLazyLoadFragment implements RadioGroup.OnCheckedChangeListener, WeatherSearch.OnWeatherSearchListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Title order for the six-column header grid; getListData builds each grid row in this same
     * order so values sit under their titles.
     */
    private static String[] CHANNELS = {"PM2.5", "PM10", "SO2", "NO2", "CO", "O3"};
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.arv_view)
    ArcView circle;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_aqi_level)
    TextView tvAqiLevel;
    @BindView(R.id.recycler_title)
    RecyclerView recyclerTitle;
    @BindView(R.id.recycler_day)
    RecyclerView recyclerDay;
    @BindView(R.id.recycler_hour)
    RecyclerView recyclerHour;
    @BindView(R.id.aa_chart)
    AAChartView aaChart;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.layout_hour)
    LinearLayout layoutHour;
    @BindView(R.id.layout_day)
    LinearLayout layoutDay;
    @BindView(R.id.layout_month)
    LinearLayout layoutMonth;
    @BindView(R.id.layout_year)
    LinearLayout layoutYear;
    @BindView(R.id.tv_day_tip)
    TextView tvDayTip;
    @BindView(R.id.tv_hour_tip)
    TextView tvHourTip;
    @BindView(R.id.radio_rank)
    RadioGroup radioRank;
    @BindView(R.id.radio_one)
    RadioButton radioOne;
    @BindView(R.id.radio_two)
    RadioButton radioTwo;
    @BindView(R.id.tv_hour_rank)
    TextView tvHourRank;
    @BindView(R.id.tv_day_rank)
    TextView tvDayRank;
    @BindView(R.id.tv_month_rank)
    TextView tvMonthRank;
    @BindView(R.id.tv_year_rank)
    TextView tvYearRank;
    @BindView(R.id.recycler_station)
    RecyclerView recyclerStation;
    @BindView(R.id.smart_home)
    SmartRefreshLayout smartHome;
    @BindView(R.id.layout_top)
    ConstraintLayout layoutTop;
    @BindView(R.id.recycler_weather)
    RecyclerView recyclerWeather;
    @BindView(R.id.tv_wind)
    TextView tvWind;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_humidity)
    TextView tvHumidity;
    @BindView(R.id.radio_day)
    RadioButton radioDay;
    @BindView(R.id.radio_hour)
    RadioButton radioHour;
    @BindView(R.id.radio_aqi)
    RadioButton radioAqi;
    @BindView(R.id.radio_pm25)
    RadioButton radioPm25;
    @BindView(R.id.radio_pm10)
    RadioButton radioPm10;
    @BindView(R.id.radio_so2)
    RadioButton radioSo2;
    @BindView(R.id.radio_no2)
    RadioButton radioNo2;
    @BindView(R.id.radio_co)
    RadioButton radioCo;
    @BindView(R.id.radio_o3)
    RadioButton radioO3;
    @BindView(R.id.radio_group_six)
    RadioGroup radioGroupSix;
    /**
     * Rebuilt on every getWeatherData call, together with mweathersearch.
     */
    private WeatherSearchQuery mquery;
    private WeatherSearch mweathersearch;
    private String mParam1;
    private String mParam2;
    private Dialog dialog;
    /**
     * Region whose data every loader requests; set from stored preferences in onLazyLoadData and
     * replaced in changeProject.
     */
    private String regionCode;

    /**
     * Chart period sent to the server: 1 for hours, 2 for days. setLineData also formats 0 as
     * hours.
     */
    private int type = 1;
    private HomeRankBean rankBean;
    /**
     * Selected pollutant, taken from the checked radio's text; it picks the value in
     * getCurrentData, the colour lookup and the chart series name.
     */
    private String flag = "AQI";
    /**
     * Last list drawn by the chart; radio_hour and radio_day clear it when the period changes.
     */
    List<DayHourInfoBean> currentData;
    private boolean isCounty = true;
    private boolean isHour = true;
    /**
     * Name shown in tv_location, set by setTopInfo; the region picker marks the entry with this
     * exact name as checked.
     */
    private String regionName;

    public HomePageFragment() {
        // Required empty public constructor
    }

    public static HomePageFragment newInstance(String param1, String param2) {
        HomePageFragment fragment = new HomePageFragment();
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

    /**
     * The radios are checked before their listeners are attached, so these first checks fire no
     * requests; data first arrives through onLazyLoadData.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        // Binding must come first because every later step here touches bound views.
        ButterKnife.bind(this, view);
        // This loading dialog is passed only to getTopData's scheduler transformer, so only the
        // top request shows it.
        dialog = new LoadingDialog(getContext());
        initTile();
        getTitleState();

        // Defaults are hourly period, AQI, and the first ranking tab, matching type = 1, isHour =
        // true and flag = "AQI".
        radioHour.setChecked(true);
        radioAqi.setChecked(true);
        radioOne.setChecked(true);
        radioGroup.setOnCheckedChangeListener(this);
        radioGroupSix.setOnCheckedChangeListener(this);
        radioRank.setOnCheckedChangeListener(this);

        // A refresh re-runs all five loaders, but only getTopData's observer ends the refresh
        // spinner, on success or error.
        smartHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getTopData(regionCode);
                getBottomData(regionCode, type, isHour);

                getHomeRank();
                getStation();
                getWeatherData();

            }
        });
        return view;
    }

    /**
     * With a single region available there is nothing to switch to, so the location text loses its
     * icon and stops reacting to taps.
     */
    private void getTitleState() {
        if (LocalUtils.getItemList().size() == 1) {
            tvLocation.setCompoundDrawables(null, null, null, null);
            tvLocation.setClickable(false);
        }
    }

    /**
     * Fills the fixed pollutant header with six equal columns, the same span the hour and day
     * grids use.
     */
    private void initTile() {
        //六项污染物标题
        List<String> strings = Arrays.asList(CHANNELS);
        TitleListAdapter titleAdapter = new TitleListAdapter(R.layout.item_six_title, strings);
        recyclerTitle.setLayoutManager(new GridLayoutManager(getContext(), 6));
        recyclerTitle.setAdapter(titleAdapter);
    }

    /**
     * Loads the top card; the response feeds setTopInfo and both six-pollutant grids, day values
     * with day colouring and hour values with hour colouring.
     */
    private void getTopData(String code) {
        RetrofitUtils.getInstance().getApiService().getSiteInfo(code)
                .compose(Transformer.switchSchedulers(dialog))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<SiteTopInfoBean>() {
                    @Override
                    protected void onSuccess(SiteTopInfoBean data) {
                        setTopInfo(data);
                        DayHourInfoBean dayInfo = data.getDayInfo();
                        setListData(recyclerDay, dayInfo, false);
                        DayHourInfoBean hourInfo = data.getHourInfo();
                        setListData(recyclerHour, hourInfo, true);
                        // Finishing only when refreshing keeps a normal load from touching the
                        // refresh layout.
                        if (smartHome.isRefreshing()) {
                            smartHome.finishRefresh();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // Errors also end the spinner so a failed refresh does not leave it
                        // running.
                        if (smartHome.isRefreshing()) {
                            smartHome.finishRefresh();
                        }
                    }
                });
    }


    /**
     * Fetches the chart series for a period; the isHour argument, not the field, decides the
     * colour scale when the answer arrives.
     */
    private void getBottomData(String code, int type, boolean isHour) {
        RetrofitUtils.getInstance().getApiService().getSiteInfo(code, type)
                .compose(Transformer.switchSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<List<DayHourInfoBean>>() {
                    @Override
                    protected void onSuccess(List<DayHourInfoBean> data) {
                        // Cached so the period handlers can clear it before a new request.
                        currentData = data;
                        setLineData(flag, data, isHour);
                    }

                    // A failed request leaves the chart as last drawn.
                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }

    /**
     * Turns server points into three parallel arrays (x labels, values, colours), one entry per
     * point in list order, and hands them to initChart.
     */
    private void setLineData(String flag, List<DayHourInfoBean> data, boolean isHour) {
        // Null or empty data returns early, so the previous chart stays on screen.
        if (data == null || data.isEmpty()) {
            return;
        }
        List<Object> colorItems = new ArrayList<>();
        List<Float> valueList = new ArrayList<>();
        List<String> labelList = new ArrayList<>();
        for (DayHourInfoBean datum : data) {
            // Hour periods label the axis as HH:mm, such as 14:00; other periods label it as
            // MM.dd. The branch reads the field type, not a parameter.
            Date date = TimeUtils.string2Date(datum.getTimePoint(), "yyyy-MM-dd HH:mm:ss");
            if (type == 0) {
                labelList.add(TimeUtils.date2String(date, "HH:mm"));
            } else if (type == 1) {
                labelList.add(TimeUtils.date2String(date, "HH:mm"));
            } else {
                labelList.add(TimeUtils.date2String(date, "MM.dd"));
            }

            // Placeholders "—" and "--", empty and null all become "0". The column is then drawn
            // at zero height and coloured as zero.
            String t = getCurrentData(datum, flag);
            if (t == null || t.equals("—") || StringUtils.isEmpty(t) || t.equals("--")) {
                t = "0";
            }
            valueList.add(Float.valueOf(t));

            // Hour and day readings use separate colour scales from MapListUtils for the same
            // pollutant and value.
            if (isHour) {
                colorItems.add(MapListUtils.getHourIndexColor(flag, t));
            } else {
                colorItems.add(MapListUtils.getIndexColor(flag, t));
            }
        }
        String[] stringsArray = labelList.toArray(new String[0]);
        Object[] objects = valueList.toArray(new Object[0]);
        Object[] ColorItems = colorItems.toArray(new Object[0]);

        // colorsTheme needs colours in the same order as values, which the single loop guarantees.
        initChart(ColorItems, objects, stringsArray);

    }

    /**
     * Maps a flag to the matching reading of one point; AQI and ZZ both give the index number, and
     * O3 and O3H both give ozone. An unmatched flag yields "0".
     */
    private String getCurrentData(DayHourInfoBean data, String flag) {
        String current = "0";
        if (Constant.AQI.equals(flag) || Constant.ZZ.equals(flag)) {
            current = data.getIndexnum();
        } else if (Constant.PM2P5.equals(flag)) {
            current = data.getPm25();
        } else if (Constant.PM10.equals(flag)) {
            current = data.getPm10();
        } else if (Constant.O3.equals(flag) || Constant.O3H.equals(flag)) {
            current = data.getO3();
        } else if (Constant.CO.equals(flag)) {
            current = data.getCo();
        } else if (Constant.SO2.equals(flag)) {
            current = data.getSo2();
        } else if (Constant.NO2.equals(flag)) {
            current = data.getNo2();
        }

        return current;
    }

    /**
     * Builds options from the model, then swaps in a custom x axis and tooltip before drawing, so
     * these settings override the model's defaults.
     */
    private void initChart(Object[] ColorItems, Object[] itemValues, String[] x) {

        AAChartModel aaChartModel = configureColorfulColumnChart(ColorItems, itemValues);

        // reversed(true) draws the categories right to left, so the first point in the list ends
        // up at the right edge.
        AAXAxis aaXAxis = new AAXAxis().categories(x).reversed(true);
        AACrosshair crosshair = new AACrosshair();
        crosshair.width = 1f;
        crosshair.color = "#000000";
        aaXAxis.crosshair(crosshair);
        aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
        aaOptions.xAxis = aaXAxis;

        // With connectNulls off, missing points stay gaps instead of being bridged.
        aaOptions.plotOptions.series.connectNulls(false);
        aaOptions.plotOptions.series.events = new HashMap<>();
        // The tooltip header shows the hovered x label in large bold text; useHTML lets the tags
        // render.
        aaOptions.tooltip(new AATooltip().useHTML(true).headerFormat("<big><b>{point.key}</b></big><br>"));
        aaChart.aa_drawChartWithChartOptions(aaOptions);
    }


    /**
     * Rebuilt on every initChart call; only the latest chart's options are kept.
     */
    private AAOptions aaOptions;

    /**
     * One column series with colorByPoint set, so each column takes the colour at its own index in
     * ColorItems rather than one series colour.
     */
    AAChartModel configureColorfulColumnChart(Object[] ColorItems, Object[] itemValues) {
        AAChartModel aaChartModel = new AAChartModel()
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
                .colorsTheme(ColorItems)
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .name(flag)
                                .data(itemValues)
                                .colorByPoint(true)
                });
        return aaChartModel;
    }


    /**
     * Fills the top card from the hour record for the location, live AQI, level and time, and from
     * the day record for the cumulative AQI line.
     */
    private void setTopInfo(SiteTopInfoBean data) {
        String indexNumBack;
        int backgroundColor;
        DayHourInfoBean hourInfo = data.getHourInfo();
        regionName = hourInfo.getRegionName();
        tvLocation.setText(regionName);
        String timePoint = hourInfo.getTimePoint();
        String indexnum = hourInfo.getIndexnum();
        String aqiLevelString = AqiHourLevelUtils.getAqiLevelString(indexnum);
        // The background is chosen from the raw index value before any placeholder substitution
        // below.
        backgroundColor = AqiLevelUtils.getAqiBg(indexnum);
        indexNumBack = indexnum;
        ivBg.setImageResource(backgroundColor);

        // Placeholder index values become -1 so the arc gets an integer below its 0 to 500 range.
        if (indexNumBack == null || indexNumBack.equals("—") || StringUtils.isEmpty(indexNumBack) || indexNumBack.equals("--")) {
            indexNumBack = "-1";
        }


        // The arc spans 0 to 500; the hour level text is shown with the value.
        circle.setValues(0, 500, Integer.parseInt(indexNumBack), "实时AQI", aqiLevelString);
        tvTime.setText("更新时间：" + timePoint);

        // The cumulative line uses the day index, labelled with the same hour level wording
        // helper.
        indexnum = data.getDayInfo().getIndexnum();
        aqiLevelString = AqiHourLevelUtils.getAqiLevelString(indexnum);
        tvAqiLevel.setText("当日累计AQI" + "  " + indexnum + "  " + aqiLevelString);

    }

    /**
     * Replaces the grid's layout and adapter on each load; isHour tells the adapter which colour
     * scale to use.
     */
    private void setListData(RecyclerView recycler, DayHourInfoBean data, boolean isHour) {
        List<SixItemBean> list = getListData(data);
        DayHourListAdapter adapter = new DayHourListAdapter(R.layout.item_day_hour_child, list, isHour);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 6));
        recycler.setAdapter(adapter);
    }

    /**
     * Builds six cells in CHANNELS order, each flagged selected when the record's pollutant text
     * contains that cell's key. A record naming two pollutants can therefore highlight two cells.
     */
    private List<SixItemBean> getListData(DayHourInfoBean data) {
        // getPollutant is dereferenced without a check, so this expects a non-null pollutant text.
        String base = data.getPollutant();
        List<SixItemBean> list = new ArrayList<>();
        String pm25 = data.getPm25();
        SixItemBean itemBean = new SixItemBean(Constant.PM2P5, pm25);
        itemBean.setSelect(base.contains(Constant.PM2P5));
        list.add(itemBean);

        String pm10 = data.getPm10();
        SixItemBean itemBean1 = new SixItemBean(Constant.PM10, pm10);
        itemBean1.setSelect(base.contains(Constant.PM10));
        list.add(itemBean1);

        String so2 = data.getSo2();
        SixItemBean itemBean2 = new SixItemBean(Constant.SO2, so2);
        itemBean2.setSelect(base.contains(Constant.SO2));
        list.add(itemBean2);

        String no2 = data.getNo2();
        SixItemBean itemBean3 = new SixItemBean(Constant.NO2, no2);
        itemBean3.setSelect(base.contains(Constant.NO2));
        list.add(itemBean3);

        String co = data.getCo();
        SixItemBean itemBean4 = new SixItemBean(Constant.CO, co);
        itemBean4.setSelect(base.contains(Constant.CO));
        list.add(itemBean4);

        String o3 = data.getO3();
        // The ozone cell is labelled with the O3H key, but its highlight still tests the plain O3
        // key.
        SixItemBean itemBean5 = new SixItemBean(Constant.O3H, o3);
        itemBean5.setSelect(base.contains(Constant.O3));
        list.add(itemBean5);

        return list;

    }

    /**
     * One listener serves the period group, the pollutant group and the ranking group; the
     * pollutant cases keep the current period and only change flag.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.radio_hour:
                isHour = true;
                // Clearing the cached list drops the previous period's points before new ones are
                // requested.
                if (currentData != null) {
                    currentData.clear();
                }
                // type is set first: checking AQI here re-enters this listener through radio_aqi
                // when AQI was not already checked, and that nested request must be for this
                // period too.
                type = 1;
                radioAqi.setChecked(true);
                radioO3.setText("O3");
                getBottomData(regionCode, 1, isHour);
                break;
            case R.id.radio_day:
                isHour = false;
                if (currentData != null) {
                    currentData.clear();
                }
                // Day period: type 2, day colour scale, and the ozone radio relabelled O3_8h,
                // which becomes flag when that radio is picked.
                type = 2;
                radioAqi.setChecked(true);
                radioO3.setText("O3_8h");
                getBottomData(regionCode, 2, isHour);
                break;
            // Checking AQI from a period case lands here too, sending one extra request for the
            // new period before the explicit call after it.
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
            case R.id.radio_so2:
                flag = radioSo2.getText().toString();
                getBottomData(regionCode, type, isHour);
                break;
            case R.id.radio_co:
                flag = radioCo.getText().toString();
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
            // The ranking tabs redraw from the cached rankBean without a request; setRank ignores
            // a null cache.
            case R.id.radio_one:
                setRank(rankBean, true);
                break;
            case R.id.radio_two:
                setRank(rankBean, false);
                break;
        }
    }


    private void getHomeRank() {
        RetrofitUtils.getInstance().getApiService().getHomeRank()
                .compose(Transformer.switchSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<HomeRankBean>() {
                    @Override
                    protected void onSuccess(HomeRankBean data) {
                        rankBean = data;
                        // The ranking follows whichever tab is checked, so a reload keeps the
                        // texts in step with the selected tab.
                        setRank(data, radioOne.isChecked());
                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }

    /**
     * With no eleven-city rank the screen offers two tabs, all counties or this city, and isCount
     * picks between them. Otherwise only the first tab shows, relabelled for the eleven-city rank,
     * and isCount is ignored.
     */
    private void setRank(HomeRankBean data, boolean isCount) {
        // the rank may not have been loaded yet
        if (data == null) {
            return;
        }
        String hour, day, month, year;
        HomeRankBean.ElevenCityRankEntity elevenCityRank = data.getElevenCityRank();
        // Here allCounty or thisCityRank is read without a null check, so the response must carry
        // the one the tab selects.
        if (elevenCityRank == null) {
            radioOne.setText("全省区县排名");
            radioTwo.setVisibility(View.VISIBLE);
            HomeRankBean.ElevenCityRankEntity allCounty = data.getAllCounty();
            HomeRankBean.ElevenCityRankEntity thisCityRank = data.getThisCityRank();
            if (isCount) {
                hour = allCounty.getHourRank();
                day = allCounty.getDayRank();
                month = allCounty.getMonthRank();
                year = allCounty.getYearRank();
            } else {
                hour = thisCityRank.getHourRank();
                day = thisCityRank.getDayRank();
                month = thisCityRank.getMonthRank();
                year = thisCityRank.getYearRank();
            }
        } else {
            // Hiding the second tab keeps radio_two from ever being picked in this mode.
            radioTwo.setVisibility(View.GONE);
            radioOne.setText("11地市排名");
            hour = elevenCityRank.getHourRank();
            day = elevenCityRank.getDayRank();
            month = elevenCityRank.getMonthRank();
            year = elevenCityRank.getYearRank();
        }

        tvHourRank.setText(hour);
        tvDayRank.setText(day);
        tvMonthRank.setText(month);
        tvYearRank.setText(year);
    }

    /**
     * Loads the station list; a failure leaves the list as it was.
     */
    private void getStation() {
        RetrofitUtils.getInstance().getApiService().getHomeStation()
                .compose(Transformer.switchSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<List<HomeStationInfoBean>>() {
                    @Override
                    protected void onSuccess(List<HomeStationInfoBean> data) {
                        setStation(data);
                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }

    /**
     * Each call sets a fresh layout manager and adapter, replacing any earlier list.
     */
    private void setStation(List<HomeStationInfoBean> data) {
        recyclerStation.setLayoutManager(new LinearLayoutManager(getContext()));
        // Null or empty data gets an adapter with no items, whose empty view shows the no-station
        // text.
        if (data == null || data.isEmpty()) {
            HomeStationAdapter homeStationAdapter = new HomeStationAdapter(R.layout.item_home_site_list);
            homeStationAdapter.setEmptyView(EmptyView.getEmptyView(getContext(), "暂无站点数据"));
            recyclerStation.setAdapter(homeStationAdapter);
        } else {
            HomeStationAdapter homeStationAdapter = new HomeStationAdapter(R.layout.item_home_site_list, data);
            recyclerStation.setAdapter(homeStationAdapter);
            homeStationAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The click indexes the list captured at creation, which is the adapter's own
                    // list, so positions match. The detail screen gets the station's region code
                    // and level 0.
                    String regionCode = data.get(position).getRegionCode();
                    Intent intent = new Intent(getContext(), MapStationDetailActivity.class);
                    intent.putExtra("code", regionCode);
                    intent.putExtra("level", 0);
                    startActivity(intent);
                }
            });

        }
    }

    /**
     * Builds the picker list from the stored user info; the stored user info and its item list are
     * used without null checks.
     */
    @OnClick({R.id.tv_location})
    public void onViewClicked() {
        UserInfoBean info = Hawk.get(Constant.USER_INFO);
        List<ItemListEntity> itemList = info.getItemList();
        ArrayList<ProjectBean> listData = new ArrayList<>();
        for (ItemListEntity item : itemList) {
            String name, code;
            // A county-level item is shown and coded by its county; otherwise the city name and
            // code are used.
            if (item.getCounty() != null) {
                name = item.getCountyName();
                code = item.getCounty();
            } else {
                name = item.getCityName();
                code = item.getCity();
            }
            String id = item.getId();
            ProjectBean projectBean = new ProjectBean(name, id);

            projectBean.setCode(code);
            // Exact name match against the displayed region marks the current entry; with no match
            // nothing is checked.
            if (name.equals(regionName)) {
                projectBean.setChecked(true);
            }

            listData.add(projectBean);
        }
        ChangeItemDialog dialog = ChangeItemDialog.newInstance(listData);
        dialog.show(getChildFragmentManager());
        // The listener is set after show(); a pick switches region on the server through
        // changeProject.
        dialog.setOnItemSelect(new ChangeItemDialog.onItemSelect() {
            @Override
            public void setOnItemSelect(String id, String name, String code, int position) {
                changeProject(id, name, code, position);
            }
        });

    }

    /**
     * After the server accepts the switch, this reloads every section for the new code and
     * persists the choice. finalPosition is used to index LocalUtils.getItemList(), so that list
     * must share order with the picker's list.
     */
    private void changeProject(String id, String name, String code, int finalPosition) {
        RetrofitUtils.getInstance().getApiService().changeProject(id)
                .compose(Transformer.switchSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<CommonBean>() {
                    @Override
                    protected void onSuccess(CommonBean data) {

                        // type goes back to hours before the chart request, matching the radio
                        // reset further down.
                        type = 1;
                        regionCode = code;
                        getTopData(code);
                        getBottomData(regionCode, type, isHour);
                        getHomeRank();
                        getStation();

                        // The chosen item's codes and names are re-read here to rewrite
                        // preferences, not taken from the dialog's arguments.
                        ItemListEntity entity = LocalUtils.getItemList().get(finalPosition);
                        String locationCode, locationName, countyName, countyCode;
                        // A city-level item stores the city as both city and location, and IS_CITY
                        // true. A county item stores county and city separately, and the county
                        // becomes the location.
                        if (entity.getCounty() == null) {
                            locationCode = entity.getCity();
                            locationName = entity.getCityName();
                            SPUtils.getInstance().put(Constant.IS_CITY, true);
                            countyCode = locationCode;
                            countyName = locationName;
                        } else {
                            countyCode = entity.getCounty();
                            countyName = entity.getCountyName();
                            locationCode = entity.getCity();
                            locationName = entity.getCityName();
                            SPUtils.getInstance().put(Constant.IS_CITY, false);

                            SPUtils.getInstance().put(Constant.COUNTY, countyName);
                            SPUtils.getInstance().put(Constant.COUNTY_CODE, countyCode);
                        }
                        SPUtils.getInstance().put(Constant.CITY, locationName);
                        SPUtils.getInstance().put(Constant.CITY_CODE, locationCode);
                        // LOCATION must be written before getWeatherData, which builds its AMap
                        // query from this stored name.
                        SPUtils.getInstance().put(Constant.LOCATION, countyName);
                        SPUtils.getInstance().put(Constant.LOCATION_CODE, countyCode);
                        getWeatherData();
                        // Read without a null check, so MAP_REGION must already exist in Hawk
                        // before a switch.
                        HashMap<String, String> map = Hawk.get(Constant.MAP_REGION);
                        map.put(Constant.BQY, countyName);
                        Hawk.put(Constant.MAP_REGION, map);
                        // Re-checking defaults fires onCheckedChanged for any radio that was not
                        // already checked. That can send extra chart requests and set isHour back
                        // to true.
                        radioHour.setChecked(true);
                        radioAqi.setChecked(true);
                        radioOne.setChecked(true);
                        // Tells other subscribers the region changed; the post happens after local
                        // state and preferences are updated.
                        EventBus.getDefault().post(new ChangeEvent());
                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }
                });

    }

    /**
     * First load: the region code comes from the stored location code, and the chart starts on the
     * defaults type 1, hourly colours and AQI.
     */
    @Override
    protected void onLazyLoadData() {
        regionCode = SPUtils.getInstance().getString(Constant.LOCATION_CODE);
        getTopData(regionCode);
        getBottomData(regionCode, type, isHour);
        getHomeRank();
        getStation();
        getWeatherData();
    }

    /**
     * The region's live weather from AMap's search (type 1 is live weather), answered in
     * onWeatherLiveSearched, and the server's days in recycler_weather.
     */
    private void getWeatherData() {
        // The AMap query is keyed by the stored location name, not the region code; results arrive
        // through onWeatherLiveSearched.
        mquery = new WeatherSearchQuery(SPUtils.getInstance().getString(Constant.LOCATION), 1);
        mweathersearch = new WeatherSearch(getContext());
        mweathersearch.setOnWeatherSearchListener(this);
        mweathersearch.setQuery(mquery);
        mweathersearch.searchWeatherAsyn();
        // The server weather request takes no region argument and runs independently of the AMap
        // search.
        RetrofitUtils.getInstance().getApiService().getWeather()
                .compose(Transformer.switchSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<DayWeatherBean>() {
                    @Override
                    protected void onSuccess(DayWeatherBean data) {
                        // Weather days are laid out seven per row.
                        recyclerWeather.setLayoutManager(new GridLayoutManager(getContext(), 7));
                        HomeWeatherAdapter adapter = new HomeWeatherAdapter(R.layout.item_home_weather_child, data.getData());
                        // A null day list gets the empty view; the adapter is still attached so
                        // the grid clears.
                        if (data.getData() == null) {
                            adapter.setEmptyView(EmptyView.getEmptyView(getContext(), "暂无数据"));
                        }
                        recyclerWeather.setAdapter(adapter);
                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }

    /**
     * Only rCode 1000 with a non-null live result fills temperature, wind and humidity. Any other
     * outcome shows a toast and keeps the previous texts.
     */
    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
        if (rCode == 1000 && weatherLiveResult != null && weatherLiveResult.getLiveResult() != null) {
            LocalWeatherLive liveResult = weatherLiveResult.getLiveResult();
            tvTemperature.setText(liveResult.getWeather() + "  " + liveResult.getTemperature() + "℃");
            tvWind.setText(liveResult.getWindDirection() + "风   " + liveResult.getWindPower() + "级");
            tvHumidity.setText(liveResult.getHumidity() + "%");
        } else {
            ToastUtils.showLong("天气无数据");
        }
    }

    /**
     * getWeatherData only asks for live weather, so this forecast callback has nothing to handle.
     */
    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

    }

}
