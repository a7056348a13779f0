/*
 * Shows air-quality readings for three regions side by side and lets the user swap any of them.
 * getType reads the region type from the intent, loads three saved or default names and codes from
 * Hawk, and builds the granularity tabs. getData then posts all three codes and fills firstData,
 * secondData and thirdData. From those lists, setLineCharData draws a three-series spline chart
 * and ContrastInfoAdapter fills the bottom list for the chosen pollutant. Tabs change the
 * granularity and reload, radio buttons redraw from the cached lists, and a scroll listener shows
 * a pinned copy of the header whose radio group is kept in step with the visible one.
 */
package com.tellevia.finecontrol.ui.rank.contrast;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.tellevia.finecontrol.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.tellevia.finecontrol.AAChartCoreLib.AAChartCreator.AAChartView;
import com.tellevia.finecontrol.AAChartCoreLib.AAChartCreator.AAOptionsConstructor;
import com.tellevia.finecontrol.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AACrosshair;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AALabels;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AAXAxis;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.adapter.ContrastInfoAdapter;
import com.tellevia.finecontrol.base.BaseActivity;
import com.tellevia.finecontrol.bean.ContrastBean;
import com.tellevia.finecontrol.bean.ContrastPostBean;
import com.tellevia.finecontrol.bean.HotCityBean;
import com.tellevia.finecontrol.constant.Constant;
import com.tellevia.finecontrol.network.config.Transformer;
import com.tellevia.finecontrol.network.http.RetrofitUtils;
import com.tellevia.finecontrol.network.observer.DataObserver;
import com.tellevia.finecontrol.widget.CustomDecoration;
import com.tellevia.finecontrol.widget.LoadingDialog;
import com.orhanobut.hawk.Hawk;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @package name：com.tellevia.finecontrol.ui.rank.contrast
 * @no describe：数据对比
 */
public class ContrastActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, RadioGroup.OnCheckedChangeListener, NestedScrollView.OnScrollChangeListener {
    @BindView(R.id.tv_city_one)
    TextView tvCityOne;
    @BindView(R.id.tv_city_two)
    TextView tvCityTwo;
    @BindView(R.id.tv_city_three)
    TextView tvCityThree;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_third)
    TextView tvThird;
    @BindView(R.id.radio_pm25)
    RadioButton radioPm25;
    @BindView(R.id.radio_pm10)
    RadioButton radioPm10;
    @BindView(R.id.radio_o3)
    RadioButton radioO3;
    @BindView(R.id.radio_so2)
    RadioButton radioSo2;
    @BindView(R.id.radio_no2)
    RadioButton radioNo2;
    @BindView(R.id.radio_co)
    RadioButton radioCo;
    @BindView(R.id.radio_aqi)
    RadioButton radioAqi;
    @BindView(R.id.recycler_bottom)
    RecyclerView recyclerBottom;
    @BindView(R.id.layout_hide)
    ConstraintLayout layoutHide;
    @BindView(R.id.tab_top)
    TabLayout tabTop;
    @BindView(R.id.nest_scroll)
    NestedScrollView nestScroll;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_tip_title)
    TextView tvTipTitle;
    @BindView(R.id.AAChartView)
    AAChartView AAChartView;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    @BindView(R.id.tv_first_hide)
    TextView tvFirstHide;
    @BindView(R.id.tv_second_hide)
    TextView tvSecondHide;
    @BindView(R.id.tv_third_hide)
    TextView tvThirdHide;
    @BindView(R.id.radio_aqi_hide)
    RadioButton radioAqiHide;
    @BindView(R.id.radio_group_hide)
    RadioGroup radioGroupHide;
    @BindView(R.id.tv_day_hide)
    TextView tvDayHide;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_second_title)
    ImageView tvSecondTitle;

    @BindView(R.id.radio_pm25_hide)
    RadioButton radioPm25Hide;
    @BindView(R.id.radio_pm10_hide)
    RadioButton radioPm10Hide;
    @BindView(R.id.radio_o3_hide)
    RadioButton radioO3Hide;
    @BindView(R.id.radio_so2_hide)
    RadioButton radioSo2Hide;
    @BindView(R.id.radio_no2_hide)
    RadioButton radioNo2Hide;
    @BindView(R.id.radio_co_hide)
    RadioButton radioCoHide;
    @BindView(R.id.line)
    View line;
    /**
     * Region type from the intent extra "type"; it picks the title, the Hawk keys and the default
     * lists in getType, and the same keys again in saveData.
     */
    private String regionType;
    /**
     * Passed to every ContrastInfoAdapter; only the "日" tab sets it to false.
     */
    private boolean isHour = true;
    /**
     * Granularity sent with each request, either "minute", "hour" or "day"; setLineCharData also
     * uses it to choose the x-axis label format.
     */
    private String type = "hour";
    /**
     * Parallel to regions: index 0, 1 and 2 are the three compared slots, and getData, setLocation
     * and onSuccess all read those three indices, so both lists need at least three entries.
     */
    private List<String> regionCodes = new ArrayList<>();
    private List<String> regions = new ArrayList<>();
    /**
     * Response lists for slots one to three, looked up by region code in onSuccess;
     * onCheckedChanged redraws only when all three are non-null.
     */
    private List<ContrastBean> firstData;
    private List<ContrastBean> secondData;
    private List<ContrastBean> thirdData;
    private AAOptions aaOptions;
    /**
     * Granularity label placed in the chart tip title; onTabSelected replaces it with the selected
     * tab's text.
     */
    private String titleContent = "小时";

    /**
     * Tab labels for station mode; onTabSelected switches on these exact texts, so a label changed
     * here must also change in that switch.
     */
    private String[] title = {"5分钟", "小时", "日"};
    private String[] titles = {"小时", "日"};

    /**
     * Fallback name and code arrays, paired by index, used only when Hawk holds no names for the
     * region type; Arrays.asList wraps them as fixed-size lists.
     */
    private String[] province = {"山西", "河南", "河北"};
    private String[] provinceCode = {"14", "41", "13"};

    private String[] city = {"太原市", "大同市", "运城市"};
    private String[] cityCode = {"140100", "140200", "140800"};

    private String[] county = {"清徐县", "寿阳县", "襄汾县"};
    private String[] countyCode = {"140121", "140725", "141023"};

    private String[] townShip = {"汾城镇", "辛置镇", "李曹镇"};
    private String[] townShipCode = {"141023102", "141082101", "141082103"};

    private String[] station = {"邮政局", "国泰矿业", "市环保局"};
    private String[] stationCode = {"1201A", "1167A", "1048A"};

    /**
     * Handed to Transformer.switchSchedulers on every request made by getData.
     */
    private Dialog dialog;

    @Override
    protected void setUpContentView() {

    }

    /**
     * Order matters: getType sets regionType, type and regionCodes and creates the tabs before
     * getData uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contrast);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, toolbar);
        getType();
        dialog = new LoadingDialog(this);
        nestScroll.setOnScrollChangeListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        radioGroupHide.setOnCheckedChangeListener(this);
        // Attached after getType added the tabs, so TabLayout's automatic selection of the first
        // added tab does not reach onTabSelected and start a second request.
        tabTop.addOnTabSelectedListener(this);
        getData(regionType, type, regionCodes);
    }

    /**
     * Maps the region type to a toolbar title and a pair of Hawk keys, falling back to the
     * built-in arrays; for example "16" is first rewritten to "8" and so takes the county keys and
     * defaults.
     */
    private void getType() {
        regionType = getIntent().getStringExtra("type");
        if (regionType.equals("16")) {
            regionType = "8";
        }
        switch (regionType) {
            case "1":
                toolbarTitle.setText("全省对比");
                regionCodes = Hawk.get(Constant.PROVINCE_CODE);
                regions = Hawk.get(Constant.PROVINCE);
                // Only the stored names are checked; when they are absent or empty, both lists are
                // replaced by the defaults.
                if (regions == null || regions.isEmpty()) {
                    regions = Arrays.asList(province);
                    regionCodes = Arrays.asList(provinceCode);
                }

                break;
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
                toolbarTitle.setText("城市对比");
                regionCodes = Hawk.get(Constant.CONTRAST_CITY_CODE);
                regions = Hawk.get(Constant.CONTRAST_CITY);
                if (regions == null || regions.isEmpty()) {
                    regionCodes = Arrays.asList(cityCode);
                    regions = Arrays.asList(city);
                }

                break;
            case "8":
            case "12":
            case "16":
                toolbarTitle.setText("区县对比");
                regionCodes = Hawk.get(Constant.CONTRAST_COUNTY_CODE);
                regions = Hawk.get(Constant.CONTRAST_COUNTY);
                if (regions == null || regions.isEmpty()) {
                    regionCodes = Arrays.asList(countyCode);
                    regions = Arrays.asList(county);
                }

                break;
            case "9":
            case "10":
            case "14":
            case "15":
                // Station types start at 5-minute granularity, which later hides AQI and defaults
                // the pollutant to PM2.5.
                type = "minute";
                titleContent = "5分钟";
                toolbarTitle.setText("站点对比");
                regionCodes = Hawk.get(Constant.CONTRAST_STATION_CODE);
                regions = Hawk.get(Constant.CONTRAST_STATION);

                if (regions == null || regions.isEmpty()) {
                    regionCodes = Arrays.asList(stationCode);
                    regions = Arrays.asList(station);
                }

                break;
            case "13":
                toolbarTitle.setText("乡镇对比");
                regionCodes = Hawk.get(Constant.CONTRAST_TOWN_SHIP_CODE);
                regions = Hawk.get(Constant.CONTRAST_TOWN_SHIP);
                if (regions == null || regions.isEmpty()) {
                    regionCodes = Arrays.asList(townShipCode);
                    regions = Arrays.asList(townShip);
                }

                break;

        }
        setLocation(regions);

        // The first tab added is selected automatically, so the tab order matches the starting
        // granularity: "5分钟" for minute mode and "小时" otherwise.
        if (type.equals("minute")) {
            radioAqi.setVisibility(View.GONE);
            radioAqiHide.setVisibility(View.GONE);
            for (int i = 0; i < title.length; i++) {
                tabTop.addTab(tabTop.newTab());
                tabTop.getTabAt(i).setText(title[i]);
            }
        } else {
            for (int i = 0; i < titles.length; i++) {
                tabTop.addTab(tabTop.newTab());
                tabTop.getTabAt(i).setText(titles[i]);
            }
        }

    }

    @Override
    protected void setUpData() {

    }

    /**
     * Writes names 0 to 2 into the selector labels, the chart-header labels and their pinned
     * copies; a list shorter than three throws IndexOutOfBoundsException.
     */
    private void setLocation(List<String> info) {
        tvCityOne.setText(info.get(0));
        tvCityTwo.setText(info.get(1));
        tvCityThree.setText(info.get(2));

        tvFirst.setText(info.get(0));
        tvFirstHide.setText(info.get(0));
        tvSecond.setText(info.get(1));
        tvSecondHide.setText(info.get(1));
        tvThird.setText(info.get(2));
        tvThirdHide.setText(info.get(2));

    }

    /**
     * Each city label opens SelectCityActivity with the current region type, and its callback
     * replaces only that slot; the back icon just leaves.
     */
    @OnClick({R.id.tv_city_one, R.id.tv_city_two, R.id.tv_city_three, R.id.iv_back})
    public void onViewClicked(View view) {
        Intent intent = new Intent(ContrastActivity.this, SelectCityActivity.class);
        intent.putExtra("type", regionType);
        switch (view.getId()) {
            case R.id.tv_city_one:
                startActivityForResult(intent, new ActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            // The chosen region arrives as a serializable HotCityBean under
                            // "hotCity"; its label is the display name and its value the code.
                            Bundle bundle = data.getExtras();
                            HotCityBean com = (HotCityBean) bundle.getSerializable("hotCity");
                            String name = com.getLabel();
                            tvCityOne.setText(name);
                            tvFirst.setText(name);
                            tvFirstHide.setText(name);
                            LogUtils.e(name);
                            String code = com.getValue();
                            // The lists are copied before editing because the defaults come from
                            // Arrays.asList, which throws on remove and add; with [A, B, C] and
                            // choice D this yields [D, B, C].
                            List<String> names = new ArrayList<>(regions);
                            names.remove(0);
                            names.add(0, name);
                            List<String> codes = new ArrayList<>(regionCodes);
                            codes.remove(0);
                            codes.add(0, code);
                            regions = names;
                            regionCodes = codes;
                            // Reloads with the new codes, then persists both lists so getType
                            // restores this choice on the next launch.
                            getData(regionType, type, regionCodes);
                            saveData(regionType, names, regionCodes);
                        }
                    }
                });
                break;
            case R.id.tv_city_two:
                startActivityForResult(intent, new ActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            Bundle bundle = data.getExtras();
                            HotCityBean com = (HotCityBean) bundle.getSerializable("hotCity");
                            String name = com.getLabel();
                            tvCityTwo.setText(name);
                            tvSecond.setText(name);
                            tvSecondHide.setText(name);
                            LogUtils.e(name);
                            String code = com.getValue();
                            // Same replacement as slot one but at index 1, so [A, B, C] with
                            // choice D becomes [A, D, C].
                            List<String> names = new ArrayList<>(regions);
                            names.remove(1);
                            names.add(1, name);
                            List<String> codes = new ArrayList<>(regionCodes);
                            codes.remove(1);
                            codes.add(1, code);
                            regions = names;
                            regionCodes = codes;
                            getData(regionType, type, regionCodes);
                            saveData(regionType, names, regionCodes);
                        }
                    }
                });
                break;
            case R.id.tv_city_three:
                startActivityForResult(intent, new ActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            Bundle bundle = data.getExtras();
                            HotCityBean com = (HotCityBean) bundle.getSerializable("hotCity");
                            String name = com.getLabel();
                            tvCityThree.setText(name);
                            tvThird.setText(name);
                            tvThirdHide.setText(name);
                            LogUtils.e(name);
                            String code = com.getValue();
                            // Same replacement at index 2, so [A, B, C] with choice D becomes [A,
                            // B, D].
                            List<String> names = new ArrayList<>(regions);
                            names.remove(2);
                            names.add(2, name);
                            List<String> codes = new ArrayList<>(regionCodes);
                            codes.remove(2);
                            codes.add(2, code);
                            regions = names;
                            regionCodes = codes;
                            getData(regionType, type, regionCodes);
                            saveData(regionType, names, regionCodes);
                        }
                    }
                });
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Picks the same Hawk key pairs as getType for each region type; the two switches must stay
     * aligned or saved choices would never be read back.
     */
    private void saveData(String regionType, List<String> data, List<String> codes) {
        switch (regionType) {
            case "1":
                Hawk.put(Constant.PROVINCE, data);
                Hawk.put(Constant.PROVINCE_CODE, codes);
                break;
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
                Hawk.put(Constant.CONTRAST_CITY, data);
                Hawk.put(Constant.CONTRAST_CITY_CODE, codes);
                break;
            case "8":
            case "12":
            case "16":
                Hawk.put(Constant.CONTRAST_COUNTY, data);
                Hawk.put(Constant.CONTRAST_COUNTY_CODE, codes);
                break;
            case "9":
            case "10":
            case "14":
            case "15":
                Hawk.put(Constant.CONTRAST_STATION, data);
                Hawk.put(Constant.CONTRAST_STATION_CODE, codes);
                break;
            case "13":
                Hawk.put(Constant.CONTRAST_TOWN_SHIP, data);
                Hawk.put(Constant.CONTRAST_TOWN_SHIP_CODE, codes);
                break;

        }
    }

    /**
     * Posts the codes, region type and granularity in one ContrastPostBean; AutoDispose binds the
     * subscription to this activity's lifecycle.
     */
    private void getData(String regionType, String type, List<String> codes) {
        ContrastPostBean bean = new ContrastPostBean(codes, regionType, type);
        RetrofitUtils.getInstance().getApiService().getContrast(bean)
                .compose(Transformer.switchSchedulers(dialog))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<Map<String, List<ContrastBean>>>() {

                    @Override
                    protected void onSuccess(Map<String, List<ContrastBean>> data) {
                        // The response map is keyed by region code, so a code missing from the
                        // reply leaves that slot's list null.
                        firstData = data.get(regionCodes.get(0));
                        secondData = data.get(regionCodes.get(1));
                        thirdData = data.get(regionCodes.get(2));
                        ContrastInfoAdapter adapter;
                        recyclerBottom.setLayoutManager(new LinearLayoutManager(getContext()));

                        // Checking a radio can fire onCheckedChanged, which already redraws from
                        // the fresh lists; the explicit calls below cover a button that was
                        // already checked, since no event fires then.
                        if (type.equals("minute")) {
                            radioPm25.setChecked(true);
                            setLineCharData(firstData, secondData, thirdData, Constant.PM2P5);
                            adapter = new ContrastInfoAdapter(R.layout.item_constrast_bottom, firstData, secondData, thirdData, Constant.PM2P5, isHour, type);
                        } else {
                            radioAqi.setChecked(true);
                            setLineCharData(firstData, secondData, thirdData, Constant.AQI);
                            adapter = new ContrastInfoAdapter(R.layout.item_constrast_bottom, firstData, secondData, thirdData, Constant.AQI, isHour, type);
                        }

                        // the divider is added once; reloading must not stack further decorations
                        if (recyclerBottom.getItemDecorationCount() == 0) {
                            recyclerBottom.addItemDecoration(new CustomDecoration(getContext(), LinearLayoutManager.VERTICAL, R.drawable.line_gray, 30));
                        }
                        recyclerBottom.setAdapter(adapter);

                    }

                    // A failed request leaves the previous chart and list unchanged.
                    @Override
                    protected void onError(String errorMsg) {

                    }
                });

    }

    /**
     * Builds the x categories from the first slot's time points and three series from the lists. A
     * value that is null, "—" or "0" becomes a null point, so ["35", "—", "0", "42.5"] plots as
     * [35.0, null, null, 42.5].
     */
    private void setLineCharData(List<ContrastBean> fData, List<ContrastBean> sData, List<ContrastBean> thData, String flag) {
        // The categories come from the first slot, so with nothing there the chart keeps what it
        // last showed.
        if (fData == null || fData.isEmpty())
            return;
        tvTipTitle.setText(flag + titleContent + "污染变化趋势");
        List<Object> firstList = new ArrayList<>();
        List<String> dateList = new ArrayList<>();
        for (int i = 0; i < fData.size(); i++) {
            ContrastBean fbean = fData.get(i);
            String fStr = fbean.getTimePoint();
            // Day data is labelled month.day and hour or minute data hour:minute, both parsed from
            // the "yyyy-MM-dd HH:mm:ss" time point.
            Date fDate = TimeUtils.string2Date(fStr, "yyyy-MM-dd HH:mm:ss");
            String showDate;
            if (type.equals("day")) {
                showDate = TimeUtils.date2String(fDate, "MM.dd");
                dateList.add(showDate);//绘制日期
            } else if (type.equals("hour")) {
                showDate = TimeUtils.date2String(fDate, "HH:mm");
                dateList.add(showDate);//绘制日期
            } else {
                showDate = TimeUtils.date2String(fDate, "HH:mm");
                dateList.add(showDate);//绘制日期
            }
            String currentData = getCurrentData(fbean, flag);
            if (currentData == null || currentData.equals("—"))
                currentData = "0";
            if (currentData.equals("0")) {
                firstList.add(null);
            } else {
                firstList.add(Float.valueOf(currentData));//绘制数据
            }

        }
        Object[] firstValue = firstList.toArray();
        String[] date = dateList.toArray(new String[]{});
        List<Object> secondList = new ArrayList<>();
        // The second and third series keep their own lengths and line up with the first slot's
        // categories by index only.
        for (int i = 0; sData != null && i < sData.size(); i++) {
            ContrastBean sbean = sData.get(i);
            String currentData = getCurrentData(sbean, flag);
            if (currentData == null || currentData.equals("—"))
                currentData = "0";
            if (currentData.equals("0")) {
                secondList.add(null);
            } else {
                secondList.add(Float.valueOf(currentData));//绘制数据
            }

        }
        Object[] secondValue = secondList.toArray();
        List<Object> thirdList = new ArrayList<>();
        for (int i = 0; thData != null && i < thData.size(); i++) {
            ContrastBean sbean = thData.get(i);
            String currentData = getCurrentData(sbean, flag);
            if (currentData == null || currentData.equals("—"))
                currentData = "0";
            if (currentData.equals("0")) {
                thirdList.add(null);
            } else {
                thirdList.add(Float.valueOf(currentData));//绘制数据
            }

        }
        Object[] thirdValue = thirdList.toArray();
        // Series names are read from the selector labels, so the legend follows whatever the user
        // last picked; the x axis is reversed here and again on the replacement axis.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("spline")
                .title("")
                .subtitle("")
                .dataLabelsEnabled(false)
                .markerRadius(0f)
                .borderRadius(0f)
                .yAxisTitle("")
                .yAxisGridLineWidth(0f)
                .markerSymbol("circle")
                .legendEnabled(true)
                .xAxisVisible(true)
                .xAxisReversed(true)
                .xAxisGridLineWidth(0f)
                .yAxisVisible(true)
                .axesTextColor("#000000")
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .name(tvCityOne.getText().toString())
                                .lineWidth(2f)
                                .color("#0762F8")
                                .data(firstValue),
                        new AASeriesElement()
                                .name(tvCityTwo.getText().toString())
                                .lineWidth(2f)
                                .color("#FFA043")
                                .data(secondValue),
                        new AASeriesElement()
                                .name(tvCityThree.getText().toString())
                                .lineWidth(2f)
                                .color("#A4E261")
                                .data(thirdValue)});
        AAXAxis xAxis = new AAXAxis()
                .categories(date)
                .labels(new AALabels().style(new AAStyle().color("#000000")))
                .reversed(true);

        AACrosshair crosshair = new AACrosshair();
        crosshair.width = 1f;
        crosshair.color = "#000000";
        xAxis.crosshair(crosshair);
        // The converted options get a fully replaced x axis, so the categories and crosshair set
        // above are what the chart shows.
        aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
        aaOptions.xAxis = xAxis;
        // With connectNulls off, null points from missing or zero readings appear as gaps instead
        // of being bridged.
        aaOptions.plotOptions.series.connectNulls(false);
        aaOptions.plotOptions.series.events = new HashMap<>();
        AAChartView.aa_drawChartWithChartOptions(aaOptions);
    }

    /**
     * Maps a pollutant flag to one ContrastBean field: AQI and ZZ both read the index number, and
     * O3 and O3H both read O3. From onCheckedChanged the flag is the radio button's text, so text
     * matching no constant leaves "0" for every point, which plots as gaps.
     */
    private String getCurrentData(ContrastBean bean, String flag) {
        String pData = "0";
        if (Constant.AQI.equals(flag) || Constant.ZZ.equals(flag)) {
            pData = bean.getIndexnum();
        } else if (Constant.PM2P5.equals(flag)) {
            pData = bean.getPm25();
        } else if (Constant.PM10.equals(flag)) {
            pData = bean.getPm10();
        } else if (Constant.O3.equals(flag) || Constant.O3H.equals(flag)) {
            pData = bean.getO3();
        } else if (Constant.CO.equals(flag)) {
            pData = bean.getCo();
        } else if (Constant.SO2.equals(flag)) {
            pData = bean.getSo2();
        } else if (Constant.NO2.equals(flag)) {
            pData = bean.getNo2();
        }
        return pData;
    }


    /**
     * Tab text selects the granularity: "日" sets isHour false and relabels the O3 buttons "O3_8h",
     * "小时" restores "O3", and "5分钟" hides AQI and checks PM2.5. Each branch ends in a reload.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        radioAqi.setChecked(true);
        titleContent = tab.getText().toString();
        switch (titleContent) {
            case "小时":
                type = "hour";
                isHour = true;
                radioAqi.setVisibility(View.VISIBLE);
                radioAqiHide.setVisibility(View.VISIBLE);
                radioAqi.setChecked(true);
                radioO3.setText("O3");
                radioO3Hide.setText("O3");
                break;
            case "日":
                isHour = false;
                type = "day";
                radioAqi.setChecked(true);
                radioAqi.setVisibility(View.VISIBLE);
                radioAqiHide.setVisibility(View.VISIBLE);
                radioO3.setText("O3_8h");
                radioO3Hide.setText("O3_8h");

                break;
            case "5分钟":
                type = "minute";
                isHour = true;
                radioAqi.setVisibility(View.GONE);
                radioAqiHide.setVisibility(View.GONE);
                radioPm25.setChecked(true);
                break;
        }
        getData(regionType, type, regionCodes);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Serves both radio groups and mirrors each choice into the other group. Checking the mirror
     * button fires this listener again for the other group, whose case re-checks a button that is
     * already checked, so no third event follows. The checked button's text then becomes the flag
     * for the list and chart.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        RadioButton radioButton = radioGroup.findViewById(i);
        String checkTabName = radioButton.getText().toString();
        boolean selected = radioButton.isChecked();
        switch (i) {
            case R.id.radio_pm25:
                radioPm25Hide.setChecked(true);
                break;
            case R.id.radio_pm10:
                radioPm10Hide.setChecked(true);
                break;
            case R.id.radio_o3:
                radioO3Hide.setChecked(true);
                break;
            case R.id.radio_so2:
                radioSo2Hide.setChecked(true);
                break;
            case R.id.radio_no2:
                radioNo2Hide.setChecked(true);
                break;
            case R.id.radio_co:
                radioCoHide.setChecked(true);
                break;
            case R.id.radio_aqi:
                // Copies the visible AQI button's own checked state rather than forcing true.
                radioAqiHide.setChecked(selected);
                break;
            case R.id.radio_aqi_hide:
                radioAqi.setChecked(true);
                break;
            case R.id.radio_co_hide:
                radioCo.setChecked(true);
                break;
            case R.id.radio_no2_hide:
                radioNo2.setChecked(true);
                break;
            case R.id.radio_o3_hide:
                radioO3.setChecked(true);
                break;
            case R.id.radio_so2_hide:
                radioSo2.setChecked(true);
                break;
            case R.id.radio_pm10_hide:
                radioPm10.setChecked(true);
                break;
            case R.id.radio_pm25_hide:
                radioPm25.setChecked(true);
                break;

        }
        // Redraws only after a load has set all three lists; before that only the two radio groups
        // are synced.
        if (firstData != null && secondData != null && thirdData != null) {
            ContrastInfoAdapter adapter = new ContrastInfoAdapter(R.layout.item_constrast_bottom, firstData, secondData, thirdData, checkTabName, isHour, type);
            recyclerBottom.setAdapter(adapter);
            setLineCharData(firstData, secondData, thirdData, checkTabName);
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        v.getScaleY();
        // show the pinned copy of the header once the original has scrolled out of view
        if (scrollY > (tabTop.getMeasuredHeight() + frame.getMeasuredHeight() + tvCityOne.getMeasuredHeight() + tvTipTitle.getMeasuredHeight() + 60)) {
            layoutHide.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the pinned layout's space, so the layout does not shift when it
            // toggles.
            layoutHide.setVisibility(View.INVISIBLE);
        }
    }
}
