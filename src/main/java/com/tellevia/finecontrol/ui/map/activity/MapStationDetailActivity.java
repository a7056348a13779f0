/*
 * Shows one monitoring site's air quality: a header with hourly and daily AQI, two six-pollutant
 * grids, and a column chart of one pollutant over time. onCreate picks minute or hourly mode from
 * the "level" extra, then sends two requests with the "code" extra. getTopData fills the header
 * and grids, while getBottomData fetches the series that setLineData turns into labels, values and
 * colours for initChart. flag, type, isHour and currentData are shared state that the radio
 * listener changes: a pollutant tap redraws the stored series, and a time-scale tap clears it and
 * fetches again.
 */
package com.tellevia.finecontrol.ui.map.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tellevia.finecontrol.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.tellevia.finecontrol.AAChartCoreLib.AAChartCreator.AAChartView;
import com.tellevia.finecontrol.AAChartCoreLib.AAChartCreator.AAOptionsConstructor;
import com.tellevia.finecontrol.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AACrosshair;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AAXAxis;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.adapter.DayHourListAdapter;
import com.tellevia.finecontrol.adapter.TitleListAdapter;
import com.tellevia.finecontrol.base.BaseActivity;
import com.tellevia.finecontrol.bean.DayHourInfoBean;
import com.tellevia.finecontrol.bean.SiteTopInfoBean;
import com.tellevia.finecontrol.bean.SixItemBean;
import com.tellevia.finecontrol.constant.Constant;
import com.tellevia.finecontrol.network.config.Transformer;
import com.tellevia.finecontrol.network.http.RetrofitUtils;
import com.tellevia.finecontrol.network.observer.DataObserver;
import com.tellevia.finecontrol.utils.AqiHourLevelUtils;
import com.tellevia.finecontrol.utils.MapListUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Both radio groups use this activity as their listener, so pollutant buttons and time-scale
 * buttons are handled in one switch in onCheckedChanged.
 */
public class MapStationDetailActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Each bound view is assigned by ButterKnife.bind in onCreate, through the generated binding
     * class, and stays null until then.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_second_title)
    ImageView tvSecondTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_aqi_value)
    TextView tvAqiValue;
    @BindView(R.id.tv_day_aqi)
    TextView tvDayAqi;
    @BindView(R.id.tv_tips_2)
    TextView tvTips2;
    @BindView(R.id.tv_wind)
    TextView tvWind;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.layout)
    ConstraintLayout layout;
    @BindView(R.id.recycler_title)
    RecyclerView recyclerTitle;
    @BindView(R.id.tv_hour_tip)
    TextView tvHourTip;
    @BindView(R.id.recycler_hour)
    RecyclerView recyclerHour;
    @BindView(R.id.tv_day_tip)
    TextView tvDayTip;
    @BindView(R.id.recycler_day)
    RecyclerView recyclerDay;
    @BindView(R.id.iv_aqi)
    ImageView ivAqi;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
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
    @BindView(R.id.aa_chart)
    AAChartView aaChart;
    @BindView(R.id.radio_minute)
    RadioButton radioMinute;
    @BindView(R.id.radio_hour)
    RadioButton radioHour;
    @BindView(R.id.radio_day)
    RadioButton radioDay;

    private AAOptions aaOptions;
    /**
     * Chooses hourly (true) or daily (false) colour thresholds in setLineData; only the day button
     * sets it false, so minute mode also uses the hourly colours.
     */
    private boolean isHour = true;
    private String regionCode;
    private int type = 0;//分检查传0， 时检查传1， 日检查传2；

    /**
     * Header labels for the six-column title grid, in the same order getListData builds the value
     * grids.
     */
    private static String[] CHANNELS = {"PM2.5", "PM10", "SO2", "NO2", "CO", "O3"};

    /**
     * The selected pollutant, taken from a radio button's label. getCurrentData and the chart's
     * series name both read it. The default matches radioPm25, which minute mode checks at start;
     * an hourly start sets it from radioAqi.
     */
    private String flag = "PM2.5";

    /**
     * Series from the most recent successful getBottomData response; pollutant taps redraw from it
     * without a new request, and time-scale taps clear it before refetching. Null until the first
     * response arrives.
     */
    List<DayHourInfoBean> currentData;

    /**
     * Left empty: onCreate sets the layout and binds the views itself.
     */
    @Override
    protected void setUpContentView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_station_detail);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, toolbar);
        initTile();

        Bundle extras = getIntent().getExtras();
        // getExtras must not be null here; a missing "level" reads as 0 and so opens minute mode
        // with PM2.5 selected.
        int level = extras.getInt("level");

        // Any other level opens hourly mode, hides the minute button and selects AQI, copying its
        // label into flag so that the first chart plots AQI.
        if (level == 3 || level == 0) {
            radioMinute.setChecked(true);
            radioPm25.setChecked(true);
            type = 0;
        } else {
            type = 1;
            radioMinute.setVisibility(View.GONE);
            radioHour.setChecked(true);
            radioAqi.setVisibility(View.VISIBLE);
            radioAqi.setChecked(true);
            flag = radioAqi.getText().toString();
        }
        regionCode = extras.getString("code");
        getTopData(regionCode);
        getBottomData(regionCode, type);

        // The listeners are attached only after the setChecked calls above, so those calls do not
        // reach onCheckedChanged or start a second bottom-data request.
        radioGroup.setOnCheckedChangeListener(this);
        radioGroupSix.setOnCheckedChangeListener(this);
    }

    @Override
    protected void setUpData() {

    }

    /**
     * Fills the title row with the six CHANNELS labels, one per column of a six-span grid.
     */
    private void initTile() {
        List<String> strings = Arrays.asList(CHANNELS);

        TitleListAdapter listAdapter = new TitleListAdapter(R.layout.item_six_title, strings);
        recyclerTitle.setLayoutManager(new GridLayoutManager(this, 6));
        recyclerTitle.setAdapter(listAdapter);
    }

    /**
     * Wired to the back arrow by the generated binding, through a debouncing click listener.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }


    //获取当前站点顶部数据
    private void getTopData(String regionCode) {
        // AutoDispose ties the subscription to this activity's lifecycle, so the observer stops
        // receiving once the activity's scope ends.
        RetrofitUtils.getInstance().getApiService()
                .getSiteInfo(regionCode)
                .compose(Transformer.switchSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<SiteTopInfoBean>() {
                    @Override
                    protected void onSuccess(SiteTopInfoBean data) {
                        setTopInfo(data);

                        // The day and hour grids use the same cell builder; the boolean only tells
                        // the adapter which of the two it is showing.
                        DayHourInfoBean dayInfo = data.getDayInfo();
                        setListData(recyclerDay, dayInfo, false);

                        DayHourInfoBean hourInfoBean = data.getHourInfo();
                        setListData(recyclerHour, hourInfoBean, true);

                    }

                    // Errors are ignored, so the header and grids keep whatever the layout shows
                    // by default.
                    @Override
                    protected void onError(String errorMsg) {
                    }
                });

    }

    /**
     * Both infos must be non-null. The hourly info supplies the title, update time, hourly AQI and
     * its level image, and the daily info supplies the second line with the daily AQI and its
     * level text.
     */
    private void setTopInfo(SiteTopInfoBean data) {
        DayHourInfoBean hourInfo = data.getHourInfo();
        String regionName = hourInfo.getRegionName();
        toolbarTitle.setText(regionName);

        String timePoint = hourInfo.getTimePoint();

        String indexnum = hourInfo.getIndexnum();
        int aqiHourLevel = AqiHourLevelUtils.getAqiHourLevel(indexnum);
        ivAqi.setImageResource(aqiHourLevel);

        tvAqiValue.setText(indexnum);
        tvTime.setText("更新时间：" + timePoint);

        String indexnum1 = data.getDayInfo().getIndexnum();
        String aqiLevelString = AqiHourLevelUtils.getAqiLevelString(indexnum1);
        tvDayAqi.setText(indexnum1 + "  " + aqiLevelString);
    }

    /**
     * Builds six cells in the fixed order PM2.5, PM10, SO2, NO2, CO, O3, marking a cell selected
     * when the bean's pollutant text contains that constant. The match is by substring, so a
     * pollutant text naming several pollutants marks each of them. getPollutant must not return
     * null, or contains throws.
     */
    private List<SixItemBean> getListData(DayHourInfoBean bean) {
        String pollutant = bean.getPollutant();
        List<SixItemBean> results = new ArrayList<>();

        String pm25 = bean.getPm25();
        SixItemBean sixItemBean = new SixItemBean(Constant.PM2P5, pm25);
        sixItemBean.setSelect(pollutant.contains(Constant.PM2P5));
        results.add(sixItemBean);

        String pm10 = bean.getPm10();
        SixItemBean pm10Bean = new SixItemBean(Constant.PM10, pm10);
        pm10Bean.setSelect(pollutant.contains(Constant.PM10));
        results.add(pm10Bean);

        String so2 = bean.getSo2();
        SixItemBean so2Bean = new SixItemBean(Constant.SO2, so2);
        so2Bean.setSelect(pollutant.contains(Constant.SO2));
        results.add(so2Bean);

        String no2 = bean.getNo2();
        SixItemBean no2Bean = new SixItemBean(Constant.NO2, no2);
        no2Bean.setSelect(pollutant.contains(Constant.NO2));
        results.add(no2Bean);

        String co = bean.getCo();
        SixItemBean coBean = new SixItemBean(Constant.CO, co);
        coBean.setSelect(pollutant.contains(Constant.CO));
        results.add(coBean);

        String o3 = bean.getO3();
        // The O3 cell is labelled with Constant.O3H but selected by matching Constant.O3.
        SixItemBean o3Bean = new SixItemBean(Constant.O3H, o3);
        o3Bean.setSelect(pollutant.contains(Constant.O3));
        results.add(o3Bean);
        return results;
    }


    /**
     * A new adapter and a six-column grid are set on every call, replacing whatever the
     * RecyclerView showed before.
     */
    private void setListData(RecyclerView recyclerView, DayHourInfoBean
            dayHourInfoBean, boolean isHour) {
        List<SixItemBean> results = getListData(dayHourInfoBean);

        DayHourListAdapter listAdapter = new DayHourListAdapter(R.layout.item_day_hour_child, results, isHour);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        recyclerView.setAdapter(listAdapter);
    }

    /**
     * Each call starts a new request, and its result is drawn with the flag and isHour values held
     * when it arrives, not when it was requested.
     */
    private void getBottomData(String code, int type) {
        RetrofitUtils.getInstance().getApiService()
                .getSiteInfo(code, type)
                .compose(Transformer.switchSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<List<DayHourInfoBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Hides the chart on failure; initChart makes it visible again on the next
                        // successful draw.
                        aaChart.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    protected void onSuccess(List<DayHourInfoBean> data) {
                        // Kept so later pollutant taps can redraw it; time-scale taps clear this
                        // same list object.
                        currentData = data;
                        setLineData(flag, data, isHour);
                    }
                });
    }

    /**
     * Null or empty input returns before touching the chart, so the previous drawing stays on
     * screen. Time-scale taps rely on this while the list is cleared and a pollutant button gets
     * checked.
     */
    private void setLineData(String flag, List<DayHourInfoBean> response, boolean isHour) {
        if (null == response || response.isEmpty()) {
            return;
        }
        List<String> dataTimePoint = new ArrayList<>();
        List<Float> dataValue = new ArrayList<>();
        List<String> dataColor = new ArrayList<>();

        for (DayHourInfoBean bean : response) {
            // Time points must match yyyy-MM-dd HH:mm:ss. Minute and hour modes label with HH:mm,
            // so a point at 13:45:00 becomes "13:45", and day mode labels with MM.dd, month then
            // day.
            Date date = TimeUtils.string2Date(bean.getTimePoint(), "yyyy-MM-dd HH:mm:ss");

            if (type == 0) {
                dataTimePoint.add(TimeUtils.date2String(date, "HH:mm"));
            } else if (type == 1) {
                dataTimePoint.add(TimeUtils.date2String(date, "HH:mm"));
            } else {
                dataTimePoint.add(TimeUtils.date2String(date, "MM.dd"));
            }

            // This local shadows the currentData field; it holds one point's value as text.
            String currentData = getCurrentData(bean, flag);

            // Null, empty and dash markers plot as 0; for example "--" becomes 0f and is coloured
            // as 0. Any other value must parse as a float, or Float.valueOf throws.
            if (currentData == null || currentData.equals("—") || StringUtils.isEmpty(currentData) || currentData.equals("--")) {
                currentData = "0";
            }
            dataValue.add(Float.valueOf(currentData));
            // The colour depends on the pollutant flag and the value, using hourly or daily
            // thresholds according to isHour.
            String indexColor = isHour ? MapListUtils.getHourIndexColor(flag, currentData) : MapListUtils.getIndexColor(flag, currentData);
            dataColor.add(indexColor);

        }
        // The three arrays stay index-aligned: element i of each is the label, value and colour of
        // the same response item.
        String[] categories = dataTimePoint.toArray(new String[]{});
        Object[] values = dataValue.toArray(new Object[]{});
        Object[] colorValues = dataColor.toArray(new Object[]{});
        initChart(colorValues, values, categories);
    }

    //根据当前选择的污染物名称获取相应的数据
    private String getCurrentData(DayHourInfoBean bean, String flag) {
        if (Constant.AQI.equals(flag) || Constant.ZZ.equals(flag)) {
            return bean.getIndexnum();
        }
        if (Constant.PM2P5.equals(flag)) {
            return bean.getPm25();
        }
        if (Constant.PM10.equals(flag)) {
            return bean.getPm10();
        }
        if (Constant.O3.equals(flag) || Constant.O3H.equals(flag)) {
            return bean.getO3();
        }
        if (Constant.CO.equals(flag)) {
            return bean.getCo();
        }
        if (Constant.SO2.equals(flag)) {
            return bean.getSo2();
        }
        if (Constant.NO2.equals(flag)) {
            return bean.getNo2();
        }
        return "0";
    }


    /**
     * Builds options from the column model, then replaces the x axis with the time labels, a
     * 1-pixel black crosshair and reversed order, so the first response item is drawn at the right
     * end.
     */
    private void initChart(Object[] colors, Object[] dataValues, String[] dataTimes) {

        AAChartModel aaChartModel = configureColorfulColumnChart(colors, dataValues);

        AAXAxis xAxis = new AAXAxis()
                .categories(dataTimes)
                .reversed(true);

        AACrosshair crosshair = new AACrosshair();
        crosshair.width = 1f;
        crosshair.color = "#000000";


        xAxis.crosshair(crosshair);
        // The xAxis and plotOptions edits below change the object this returns, so they must come
        // after it.
        aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
        aaOptions.xAxis = xAxis;
        //空值点不连线
        aaOptions.plotOptions.series.connectNulls(false);

        aaOptions.plotOptions.series.events = new HashMap<>();
        aaChart.setVisibility(View.VISIBLE);
        aaChart.aa_drawChartWithChartOptions(aaOptions);

    }

    /**
     * Column chart with one series named after the flag field. colorByPoint with colorsTheme set
     * to the per-point colours gives each column, in index order, the colour computed for its own
     * value.
     */
    AAChartModel configureColorfulColumnChart(Object[] colorValues, Object[] data) {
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
                .colorsTheme(colorValues)
                .series(new AASeriesElement[]{new AASeriesElement()
                        .name(flag)
                        .data(data)
                        .colorByPoint(true)
                });
        return aaChartModel;
    }

    /**
     * Pollutant buttons set flag from their label and redraw the stored series; time-scale buttons
     * reset the mode state and fetch a new series.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_aqi:
                // flag takes the button text, so the labels must match the Constant names that
                // getCurrentData compares against.
                flag = radioAqi.getText().toString();
                setLineData(flag, currentData, isHour);
                break;
            case R.id.radio_pm25:
                flag = radioPm25.getText().toString();
                setLineData(flag, currentData, isHour);
                break;
            case R.id.radio_pm10:
                flag = radioPm10.getText().toString();
                setLineData(flag, currentData, isHour);
                break;
            case R.id.radio_so2:
                flag = radioSo2.getText().toString();
                setLineData(flag, currentData, isHour);
                break;

            case R.id.radio_co:
                flag = radioCo.getText().toString();
                setLineData(flag, currentData, isHour);
                break;

            case R.id.radio_no2:
                flag = radioNo2.getText().toString();
                setLineData(flag, currentData, isHour);
                break;

            case R.id.radio_o3:
                flag = radioO3.getText().toString();
                setLineData(flag, currentData, isHour);
                break;

            case R.id.radio_minute:
                isHour = true;
                // The time-scale cases clear the stored list first, so if checking a pollutant
                // button re-enters this method, setLineData returns early instead of drawing old
                // data under the new mode.
                if (currentData != null) {
                    currentData.clear();
                }
                radioPm25.setChecked(true);
                // Minute mode hides AQI, plots PM2.5 and sets the O3 label back to "O3".
                radioAqi.setVisibility(View.GONE);
                radioO3.setText("O3");
                type = 0;
                getBottomData(regionCode, type);
                break;
            case R.id.radio_hour:
                isHour = true;
                if (currentData != null) {
                    currentData.clear();
                }
                // 选中的是aqi
                radioAqi.setChecked(true);
                // 更换o3的底部文字数据
                radioO3.setText("O3");
                radioAqi.setVisibility(View.VISIBLE);
                type = 1;
                getBottomData(regionCode, type);
                break;
            // Day mode switches to the daily colour thresholds and relabels the O3 button "O3_8h",
            // which flag then carries into getCurrentData when O3 is picked.
            case R.id.radio_day:
                isHour = false;
                if (currentData != null) {
                    currentData.clear();
                }
                // 选中的是aqi
                radioAqi.setChecked(true);
                // 更换o3的底部文字数据
                radioO3.setText("O3_8h");
                radioAqi.setVisibility(View.VISIBLE);
                type = 2;
                getBottomData(regionCode, type);
                break;
        }
    }
}
