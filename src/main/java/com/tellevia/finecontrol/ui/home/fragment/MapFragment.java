/*
 * Shows air-quality monitoring stations on an AMap map. It fetches a station list for the current
 * hour/minute mode, region type and level, then draws each station as a bitmap marker coloured by
 * the pollutant chosen in the second spinner. District boundaries from AMap's district search are
 * drawn as polylines. Two alternative modes replace the markers: a situation-image overlay that
 * can be played frame by frame, and a wind page in a WebView. Tapping a marker opens a bottom
 * sheet with charts and lists fetched per station. Shared fields such as currentData, allMarkers,
 * polylines, flag, level, zoom and selectText tie these paths together. Every MapView lifecycle
 * callback has to be forwarded from the matching fragment callback.
 */
package com.tellevia.finecontrol.ui.home.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.tellevia.finecontrol.AAChartCoreLib.AAChartCreator.AAChartView;
import com.tellevia.finecontrol.AAChartCoreLib.AAChartCreator.AAOptionsConstructor;
import com.tellevia.finecontrol.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AACrosshair;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AAXAxis;
import com.tellevia.finecontrol.adapter.BottomSheetAdapter;
import com.tellevia.finecontrol.adapter.MapMarkerDialogAdapter;
import com.tellevia.finecontrol.adapter.TimeAdapter;
import com.tellevia.finecontrol.base.BootSheetFragment;
import com.tellevia.finecontrol.bean.DayHourInfoBean;
import com.tellevia.finecontrol.bean.MapImageBean;
import com.tellevia.finecontrol.bean.MapListBean;
import com.tellevia.finecontrol.bean.SearchResultBean;
import com.tellevia.finecontrol.bean.SiteTopInfoBean;
import com.tellevia.finecontrol.bean.SixItemBean;
import com.tellevia.finecontrol.constant.Constant;
import com.tellevia.finecontrol.event.ChangeEvent;
import com.tellevia.finecontrol.network.config.Transformer;
import com.tellevia.finecontrol.network.http.RetrofitUtils;
import com.tellevia.finecontrol.network.observer.DataObserver;
import com.tellevia.finecontrol.ui.map.activity.SearchStationActivity;
import com.tellevia.finecontrol.utils.AqiHourLevelUtils;
import com.tellevia.finecontrol.utils.DayHourBeanUtils;
import com.tellevia.finecontrol.utils.MapListUtils;
import com.tellevia.finecontrol.utils.ThreadUtil;
import com.tellevia.finecontrol.widget.LoadingDialog;
import com.tellevia.finecontrol.widget.MapMarkerDialog;
import com.orhanobut.hawk.Hawk;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @descri 空气地图
 */
public class MapFragment extends BootSheetFragment implements AdapterView.OnItemSelectedListener, DistrictSearch.OnDistrictSearchListener, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener {

    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Map widget bound by ButterKnife; its onCreate, onResume, onPause, onSaveInstanceState and
     * onDestroy are driven by the fragment callbacks below.
     */
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_satellite)
    ImageView ivSatellite;
    @BindView(R.id.iv_exam)
    ImageView ivExam;
    @BindView(R.id.iv_hour_minute)
    ImageView ivHourMinute;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.spinner_item)
    Spinner spinnerItem;
    @BindView(R.id.iv_wind)
    ImageView ivWind;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.layout_bottom)
    ConstraintLayout layoutBottom;
    @BindView(R.id.tv_tip_title)
    TextView tvTipTitle;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.recycler_time)
    RecyclerView recyclerTime;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * Loading dialog passed to the station-list and situation-image requests, and shown and
     * dismissed by the wind page's WebViewClient.
     */
    private Dialog dialog;
    private AMap aMap;
    /**
     * Pollutant label that the open bottom sheet charts. It is read when a chart request returns
     * and when the pollutant radio group changes.
     */
    private String bottomSheetFlag = "PM2.5";
    /**
     * Time granularity of the open bottom sheet, sent as the type of the site-info chart request.
     */
    private int bottomSheetType = 0;
    /**
     * Series last returned by getBottomData. Switching pollutant redraws the chart from this list
     * without a new request. Switching granularity clears it in place.
     */
    List<DayHourInfoBean> mapBottomSheetData;
    private String spinnerSelectText = "太原市";
    /**
     * Markers currently on the map. setMarkers replaces the list, and it stays null until the
     * first list has been drawn.
     */
    private ArrayList<Marker> allMarkers;
    /**
     * Options behind spinnerItem. onItemSelected indexes this list by position, so it must be the
     * same list last handed to initSpinner for that spinner.
     */
    private List<String> allItems;
    /**
     * Region labels behind the first spinner, indexed by position in onItemSelected.
     */
    private List<String> mapParamsList;
    /**
     * Boundary lines on the map. Results from the district search append to it from a worker
     * thread, and cleanLines empties it.
     */
    private List<Polyline> polylines = new ArrayList<>();
    /**
     * The single situation-image overlay kept on the map. setCurrentImg removes the old one before
     * adding a new one.
     */
    private GroundOverlay groundOverlay;
    /**
     * Sent to the station-list API as is: 1 asks for hourly data, 0 for minute data.
     */
    private int isHour = 1;//是否是小时
    /**
     * Region code looked up by region label from the map stored under Constant.MAP_SPINNER.
     * onCameraChangeFinish only reacts to zoom for the values "0", "-1" and "12".
     */
    private String regionType = "0";//区域类型
    /**
     * Level sent to the station-list API. It is set to 3 for BQY, 2 for ONE_THIRTY and 1 for any
     * other region, and onCameraChangeFinish changes it as the user zooms.
     */
    private int level = 3;
    /**
     * Pollutant label currently used to colour markers. It must match one of the seven cases in
     * setMarkers.
     */
    private String flag = "AQI";//Spinner
    /**
     * Zoom of the last preset or accepted camera position. onCameraChangeFinish skips work when
     * the finished zoom equals it.
     */
    private float zoom = 10.3f;//级别
    /**
     * Swallows the first onItemSelected callback, which a Spinner delivers once it is laid out
     * with its initial selection. Only one callback in total is swallowed, from whichever spinner
     * reports first.
     */
    private boolean isFirst = true;//spinner第一次选择
    /**
     * Set when a station search returns. It makes the next station-list response open that
     * station's dialog and keeps the search's camera move from changing the level.
     */
    private boolean isSearch = false;
    private List<MapListBean> currentData;//当前数据
    /**
     * Searched coordinates kept as strings, so searchResult matches stations by exact text rather
     * than by numeric value.
     */
    private String searchLatitude, searchLongitude;
    /**
     * Set by a marker tap so the camera move that follows does not recompute the level.
     * onCameraChangeFinish resets it.
     */
    private boolean isClick = false;
    /**
     * True once the wind page has finished loading, so loadWind does not load it again.
     */
    private boolean isWindLoad = false;
    /**
     * True while the wind WebView replaces the map.
     */
    private boolean isWindSelect = false;
    /**
     * True while the situation-image mode replaces the station markers.
     */
    private boolean isSwitch = false;
    /**
     * Wind-button visibility saved on entering situation-image mode and restored on leaving it.
     */
    private int visibility = View.VISIBLE;
    //切换地图时，加载图片动画参数
    private int x = 0;
    /**
     * Progress value shown after each frame. Each tick shows frame x and then sets the progress to
     * y, so the bar equals the number of frames shown so far.
     */
    private int y = 1;
    /**
     * Main-thread handler that schedules the playback runnable.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Camera centre used by the region presets. For BQY, the district search result replaces it
     * with the district centre.
     */
    private LatLng latLngX = Constant.TAIYUAN;
    /**
     * Label of the region picked in the first spinner. It drives the level, camera preset and
     * button visibility.
     */
    private String selectText = Constant.BQY;
    private WebSettings webSettings;
    /**
     * Hour/minute-button visibility saved before the wind or situation-image mode hides that
     * button.
     */
    private int visibility1 = View.VISIBLE;
    /**
     * Sent to the situation-image API. It is set to 1 for BQY and SXS and 0 for ALL_STATE. Other
     * regions leave it unchanged.
     */
    private int stateType = 1;
    /**
     * Chooses the overlay bounds: true uses the NORTH/SOUTH constants, false uses the fixed corner
     * pair in setCurrentImg.
     */
    private boolean isAll = false;
    /**
     * Toggled by the iv_exam button, which only swaps that button's icon.
     */
    private boolean isShort = true;
    private boolean isPlaying = false;
    /**
     * Playback frames in the order they are shown, after getImageS has reversed the response.
     */
    private List<MapImageBean> mapImageBeans;

    /**
     * Playback tick, posted every 2 seconds. It reposts itself before checking for the end, so the
     * removeCallbacks in the end branch is what cancels that pending post. With 3 frames: tick 1
     * shows frame 0 with progress 1, tick 2 shows frame 1 with progress 2, and tick 3 shows frame
     * 2, after which x equals 3 and everything resets to the start.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            addOverLayToMap(); //执行添加图片方法
            progress.setProgress(y);
            handler.postDelayed(this, 2000);
            y++;
            // All frames have been shown. Playback rewinds, the play icon returns and the refresh
            // button reappears.
            if (x == mapImageBeans.size()) {
                x = 0;
                y = 1;
                progress.setProgress(0);
                ivPlay.setImageResource(R.mipmap.map_icon__play);
                handler.removeCallbacks(runnable);
                isPlaying = false;
                ivRefresh.setVisibility(View.VISIBLE);
            }
        }
    };
    private boolean isState = false;


    /**
     * Labels under the progress bar, rebuilt by getImageS.
     */
    private List<String> timeList = new ArrayList<>();
    /**
     * Formats playback label times as hour and minute.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");

    /**
     * Creates the fragment with both strings in its argument Bundle.
     */
    public static MapFragment newInstance(String param1, String param2) {
        MapFragment fragment = new MapFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was created without newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        // Binding must come before any use of the annotated view fields.
        ButterKnife.bind(this, view);
        //创建地图
        mapView.onCreate(savedInstanceState);
        ImmersionBar.setTitleBar(this, toolbar);
        // The dialog is created per view, because the request transformers and the wind page
        // client hold on to it.
        dialog = new LoadingDialog(getContext());
        // onCreateView can run again for the same fragment instance, but onDestroy unregisters
        // only once, so registration is skipped when it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        toolbarTitle.setText("地图");
        // The first spinner lists region labels from a resource array. Its positions are resolved
        // through mapParamsList.
        String[] paramsArray = getResources().getStringArray(R.array.map_params);
        mapParamsList = Arrays.asList(paramsArray);
        initSpinner(spinner, mapParamsList);
        // The second spinner starts with the AQI-inclusive list, matching the hourly default of
        // isHour.
        String[] contrastParams = getResources().getStringArray(R.array.contrast_params);
        allItems = Arrays.asList(contrastParams);
        initSpinner(spinnerItem, allItems);
        // Binds to the map of the newly created view.
        init();
        return view;
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // Map handle used by every camera, marker, overlay and polyline call in the fragment.
        aMap = mapView.getMap();
        aMap.showBuildings(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);//去掉缩放按钮
        // This fragment receives marker taps, and camera changes that drive the zoom-based level
        // rules.
        aMap.setOnMarkerClickListener(this);
        aMap.setOnCameraChangeListener(this);
    }

    /**
     * Installs a fresh adapter and listener. setWithAqi and the hour/minute toggle call this again
     * on spinnerItem, and each call adds another layout listener to the same spinner.
     */
    private void initSpinner(Spinner spinner, List<String> allItem) {
        // Moves the drop-down 90 pixels below the spinner.
        spinner.setDropDownVerticalOffset(90);
        // The spinner rebuilds its selected view, so the white text and arrow icon are applied to
        // each new one after a layout pass (setting the icon lays out again).
        spinner.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            TextView tv = (TextView) spinner.getSelectedView();
            // Index 2 is the right compound drawable. Once the arrow is present the view is left
            // alone, so repeated layout passes and stacked listeners do not restyle it.
            if (tv != null && tv.getCompoundDrawables()[2] == null) {
                tv.setTextColor(Color.WHITE);
                tv.setTextSize(12);
                // setCompoundDrawables uses the bounds already set on the drawable, so they are
                // set from its minimum size before it is attached.
                Drawable drawable = getContext().getDrawable(R.mipmap.map_drop_down);
                // 设置drawable的边界范围
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                // 将drawable设置为TextView的右侧drawable
                tv.setCompoundDrawables(null, null, drawable, null);
            }
        });
        // The closed spinner uses the app's own item layout; the drop-down rows use the platform
        // layout set below.
        ArrayAdapter adapter = new ArrayAdapter<>(getContext(), R.layout.simple_spinner_item, allItem);
        //设置下拉列表风格
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);
    }

    /**
     * Loads the default station list and draws the boundaries named in the stored location
     * preference.
     */
    @Override
    protected void onLazyLoadData() {
        getMapData(isHour, regionType, level);
        // The preference may hold several district names separated by "|"; each one gets its own
        // boundary search.
        drawLines(SPUtils.getInstance().getString(Constant.LOCATION));
    }

    /**
     * Delivered on the main thread. It resets the hour mode, region type, level and zoom to the
     * same values the fields start with, clears and redraws the stored boundaries, and reloads
     * stations.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEvent(ChangeEvent event) {
        cleanLines(polylines);
        drawLines(SPUtils.getInstance().getString(Constant.LOCATION));
        spinner.setSelection(0);
        spinnerItem.setSelection(0);
        ivHourMinute.setImageResource(R.mipmap.map_hours);
        isHour = 1;
        regionType = "0";
        level = 3;
        zoom = 10.3f;
        getMapData(1, "0", 3);
    }

    /**
     * Starts one asynchronous district search per "|"-separated name. Each result reaches
     * onDistrictSearched, which appends its lines to polylines, so two names give two boundaries.
     * Expects a non-null string.
     */
    private void drawLines(String key) {
        String[] split = key.split("\\|");
        for (String s : split) {
            DistrictSearch search = new DistrictSearch(getContext());
            DistrictSearchQuery query = new DistrictSearchQuery();
            query.setKeywords(s);
            query.setShowBoundary(true);
            search.setQuery(query);
            search.setOnDistrictSearchListener(this);
            search.searchDistrictAsyn();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //在fragment执行onResume时执行mapView.onResume()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在fragment执行onPause时执行mapView.onPause()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在fragment执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 销毁时注销EventBus
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration done in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        //在fragment执行onDestroyView时执行mapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
        super.onDestroyView();
    }

    /**
     * 恢复为小时数据及含AQI的参数列表
     */
    private void setWithAqi() {
        String[] contrastParams = getResources().getStringArray(R.array.contrast_params);
        allItems = Arrays.asList(contrastParams);
        ivHourMinute.setImageResource(R.mipmap.map_hours);
        isHour = 1;
        // A fresh adapter over the restored list keeps spinner positions and allItems in step.
        initSpinner(spinnerItem, allItems);
    }

    @OnClick({R.id.tv_left, R.id.iv_satellite, R.id.iv_hour_minute, R.id.iv_switch, R.id.tv_right, R.id.iv_exam, R.id.iv_wind, R.id.iv_play, R.id.iv_refresh, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Passes the current region type to the search screen. Request code 10086 is
                // matched again in onActivityResult.
                Intent intent = new Intent(getContext(), SearchStationActivity.class);
                intent.putExtra("type", regionType);
                startActivityForResult(intent, 10086);
                break;
            case R.id.iv_refresh:
                // Outside wind mode, refresh recomputes the level and camera from selectText with
                // the same rules as a region selection, without touching button visibility, and
                // then reloads stations. In wind mode it reloads the wind page instead.
                if (!isWindSelect) {
                    // Level rule: ONE_THIRTY gives 2, BQY gives 3, and any other region gives 1.
                    level = 1;
                    if (selectText.equals(Constant.ONE_THIRTY)) {
                        level = 2;
                    } else if (selectText.equals(Constant.BQY)) {
                        level = 3;
                    }
                    // Camera presets per region. BQY and ALL_STATE keep the current latLngX, so
                    // BQY stays on the district centre found by the boundary search.
                    if (selectText.equals(Constant.BQY)) {
                        zoom = 10.3f;
                        stateType = 1;
                    } else if (selectText.equals(Constant.SXS)) {
                        stateType = 1;
                        zoom = 7.3f;
                        latLngX = Constant.TAIYUAN;
                    } else if (selectText.equals(Constant.ONE_THIRTY)) {
                        latLngX = new LatLng(37.878365, 112.547135);
                        zoom = 7.5f;
                    } else if (selectText.equals(Constant.TWO_SIX)) {
                        latLngX = new LatLng(37.7469290459, 115.686228653);
                        zoom = 6.6f;
                    } else if (selectText.equals(Constant.JING_JJ)) {
                        latLngX = new LatLng(38.0489583146, 114.522081844);
                        zoom = 6.0f;
                    } else if (selectText.equals(Constant.FEN_WP)) {
                        latLngX = new LatLng(36.088194, 111.519174);
                        zoom = 6.4f;
                    } else if (selectText.equals(Constant.ALL_STATE)) {
                        stateType = 0;
                        zoom = 3.4f;
                    }
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngX, zoom));
                    getMapData(isHour, regionType, level);
                } else {
                    // Clearing the flag makes loadWind load the page again.
                    isWindLoad = false;
                    loadWind();
                }
                break;
            case R.id.iv_play:
                // Pausing only cancels the pending tick and keeps x and y, so play resumes from
                // the next frame. Starting waits 2 seconds before the first frame.
                if (isPlaying) {
                    handler.removeCallbacks(runnable);
                    ivPlay.setImageResource(R.mipmap.map_icon__play);
                } else {
                    ivPlay.setImageResource(R.mipmap.map_icon_stop);
                    handler.postDelayed(runnable, 2000);
                }
                isPlaying = !isPlaying;
                break;
            case R.id.iv_wind:
                // The hour/minute visibility is saved only on the way into wind mode, so leaving
                // restores what was there before.
                if (!isWindSelect) {
                    visibility1 = ivHourMinute.getVisibility();
                }
                isWindSelect = !isWindSelect;
                if (isWindSelect) {
                    // Wind mode swaps the map for the WebView and hides the map-only controls.
                    mapView.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    ivSatellite.setVisibility(View.GONE);
                    ivSwitch.setVisibility(View.INVISIBLE);
                    ivHourMinute.setVisibility(View.INVISIBLE);
                    tvLeft.setVisibility(View.INVISIBLE);
                    tvRight.setVisibility(View.INVISIBLE);
                    loadWind();
                    ivWind.setImageResource(R.mipmap.map_wind_field_sel);
                } else {
                    ivWind.setImageResource(R.mipmap.map_wind_field);
                    mapView.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                    ivSwitch.setVisibility(View.VISIBLE);
                    ivSatellite.setVisibility(View.VISIBLE);
                    ivHourMinute.setVisibility(visibility1);
                    tvLeft.setVisibility(View.VISIBLE);
                    tvRight.setVisibility(View.VISIBLE);
                }
                LogUtils.e(visibility + "==" + visibility1);
                break;
            case R.id.iv_exam:
                // Only the icon changes with this toggle.
                isShort = !isShort;
                if (isShort) {
                    ivExam.setImageResource(R.mipmap.map_color_shrinkage);
                } else {
                    ivExam.setImageResource(R.mipmap.map_color_show);
                }
                break;
            case R.id.tv_left:
                // The text labels beside the spinners open their drop-downs.
                spinner.performClick();
                break;
            case R.id.tv_right:
                spinnerItem.performClick();
                break;
            case R.id.iv_switch:
                // Visibilities are saved only when entering situation-image mode, so leaving
                // restores the pre-switch state.
                if (!isSwitch) {
                    visibility = ivWind.getVisibility();
                    visibility1 = ivHourMinute.getVisibility();
                }
                isSwitch = !isSwitch;
                if (isSwitch) {
                    // Entering the mode removes station markers, shows the playback bar and
                    // requests AQI images ("indexnum") for the current stateType. setWithAqi also
                    // forces hourly mode with the AQI-inclusive list.
                    clearMarks(allMarkers);
                    layoutBottom.setVisibility(View.VISIBLE);
                    ivSwitch.setImageResource(R.mipmap.map_switch_sel);
                    getImageS("indexnum", stateType);
                    ivWind.setVisibility(View.INVISIBLE);
                    ivSatellite.setVisibility(View.INVISIBLE);
                    ivRefresh.setVisibility(View.INVISIBLE);
                    ivHourMinute.setVisibility(View.INVISIBLE);
                    tvCurrentTime.setVisibility(View.VISIBLE);
                    tvLeft.setVisibility(View.INVISIBLE);
                    setWithAqi();
                } else {
                    // Leaving the mode stops playback, rewinds x, y and the progress bar, restores
                    // the saved buttons, reloads station markers, re-centres the camera and
                    // removes the image overlay.
                    tvLeft.setVisibility(View.VISIBLE);
                    layoutBottom.setVisibility(View.GONE);
                    tvCurrentTime.setVisibility(View.GONE);
                    ivSwitch.setImageResource(R.mipmap.map_switch);
                    x = 0;
                    y = 1;
                    ivPlay.setImageResource(R.mipmap.map_icon__play);
                    progress.setProgress(0);
                    handler.removeCallbacks(runnable);
                    isPlaying = false;
                    ivWind.setVisibility(visibility);
                    ivSatellite.setVisibility(View.VISIBLE);
                    ivRefresh.setVisibility(View.VISIBLE);
                    ivHourMinute.setVisibility(visibility1);
                    getMapData(isHour, regionType, level);
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngX, zoom));
                    if (groundOverlay != null) {
                        groundOverlay.remove();
                    }
                }

                break;
            case R.id.iv_hour_minute:
                // Minute mode swaps in a list without AQI. The toggle rebuilds spinnerItem and
                // reloads stations for the new mode.
                if (isHour == 1) {
                    ivHourMinute.setImageResource(R.mipmap.map_minutes);
                    isHour = 0;
                    allItems = Arrays.asList(getResources().getStringArray(R.array.contrast_params_no_aqi));
                } else {
                    allItems = Arrays.asList(getResources().getStringArray(R.array.contrast_params));
                    ivHourMinute.setImageResource(R.mipmap.map_hours);
                    isHour = 1;
                }
                initSpinner(spinnerItem, allItems);
                getMapData(isHour, regionType, level);
                break;
            case R.id.iv_satellite:
                // Pressing satellite while the wind page shows returns to the map first.
                if (isWindSelect) {
                    isWindSelect = false;
                    mapView.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                    ivHourMinute.setVisibility(View.VISIBLE);
                }
                // Toggles between the normal and satellite map types and swaps the icon to match.
                if (aMap.getMapType() == AMap.MAP_TYPE_NORMAL) {
                    aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                    ivSatellite.setImageResource(R.mipmap.map_satellite_sel);
                } else {
                    aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                    ivSatellite.setImageResource(R.mipmap.map_satellite);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the search request code 10086 are handled.
        if (requestCode == 10086) {
            if (resultCode == Activity.RESULT_OK) {
                // isSearch is set before the camera moves, so onCameraChangeFinish ignores that
                // move. The station-list response then lets searchResult open the station's
                // dialog.
                isSearch = true;
                // The search screen returns a SearchResultBean under "bean" with coordinates as
                // text. They are parsed here for the camera and kept as text for matching.
                SearchResultBean bean = (SearchResultBean) data.getSerializableExtra("bean");
                searchLongitude = bean.getLongitude();
                searchLatitude = bean.getLatitude();
                LatLng latLng = new LatLng(Double.parseDouble(searchLatitude), Double.parseDouble(searchLongitude));
                // Zooms in to 16 on the chosen station before reloading.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));
                getMapData(isHour, regionType, level);
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (isFirst) {
            isFirst = false;
            return;
        }
        switch (parent.getId()) {
            case R.id.spinner:
                // A new region clears the old markers and boundaries before anything is redrawn.
                clearMarks(allMarkers);
                cleanLines(polylines);
                selectText = mapParamsList.get(position);
                // The stored map is keyed by region label and cast to HashMap. Its value becomes
                // the region code sent to the API.
                regionType = (String) ((HashMap<?, ?>) (Hawk.get(Constant.MAP_SPINNER))).get(selectText);
                level = 1;
                if (selectText.equals(Constant.ONE_THIRTY)) {
                    level = 2;
                } else if (selectText.equals(Constant.BQY)) {
                    level = 3;
                }
                // Button rules: the hour/minute button shows only for BQY, the situation-image
                // switch for BQY, SXS and ALL_STATE, and the wind button for BQY and SXS.
                if (selectText.equals(Constant.BQY)) {
                    ivHourMinute.setVisibility(View.VISIBLE);
                } else {
                    ivHourMinute.setVisibility(View.INVISIBLE);
                }
                if (selectText.equals(Constant.BQY) || selectText.equals(Constant.SXS) || selectText.equals(Constant.ALL_STATE)) {
                    ivSwitch.setVisibility(View.VISIBLE);
                } else {
                    ivSwitch.setVisibility(View.GONE);
                }
                if (selectText.equals(Constant.BQY) || selectText.equals(Constant.SXS)) {
                    ivWind.setVisibility(View.VISIBLE);
                } else {
                    ivWind.setVisibility(View.GONE);
                }
                // Camera presets per region. isAll is true only for ALL_STATE, so only that region
                // uses the wide overlay bounds.
                if (selectText.equals(Constant.BQY)) {
                    zoom = 10.3f;
                    stateType = 1;
                    isAll = false;
                } else if (selectText.equals(Constant.SXS)) {
                    stateType = 1;
                    zoom = 7.3f;
                    latLngX = Constant.TAIYUAN;
                    isAll = false;
                } else if (selectText.equals(Constant.ONE_THIRTY)) {
                    latLngX = new LatLng(37.878365, 112.547135);
                    zoom = 7.5f;
                } else if (selectText.equals(Constant.TWO_SIX)) {
                    latLngX = new LatLng(37.7469290459, 115.686228653);
                    zoom = 6.6f;
                } else if (selectText.equals(Constant.JING_JJ)) {
                    latLngX = new LatLng(38.0489583146, 114.522081844);
                    zoom = 6.0f;
                } else if (selectText.equals(Constant.FEN_WP)) {
                    latLngX = new LatLng(36.088194, 111.519174);
                    zoom = 6.4f;
                } else if (selectText.equals(Constant.ALL_STATE)) {
                    stateType = 0;
                    zoom = 3.4f;
                    isAll = true;
                }
                tvLeft.setText(selectText);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngX, zoom));
                // Boundary names come from a second stored map, also keyed by region label.
                drawLines((String) ((HashMap<?, ?>) (Hawk.get(Constant.MAP_REGION))).get(selectText));
                // Changing region always returns to hourly mode with the AQI-inclusive list before
                // the reload.
                setWithAqi();
                getMapData(isHour, regionType, level);
                break;
            case R.id.spinner_item:
                // Position indexes allItems, which must match the adapter currently on
                // spinnerItem.
                String item = allItems.get(position);
                flag = item;
                // In situation-image mode the label picks the image type, with AQI sent as
                // "indexnum". Otherwise markers are recoloured from the cached currentData without
                // a request.
                if (isSwitch) {
                    if (item.equals(Constant.AQI)) {
                        getImageS("indexnum", stateType);
                    } else {
                        getImageS(flag, stateType);
                    }
                } else {
                    setMarkers(item, currentData);
                }
                tvRight.setText(flag);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * 获取地图数据
     */
    private void getMapData(int isHour, String regionType, int level) {
        // The station request is bound to this fragment's lifecycle through AutoDispose and uses
        // the loading dialog in its scheduler transformer.
        RetrofitUtils.getInstance().getApiService().getMapList(isHour, regionType, level)
                .compose(Transformer.switchSchedulers(dialog))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<List<MapListBean>>() {
                    @Override
                    protected void onSuccess(List<MapListBean> data) {
                        // The response becomes the cache used by marker taps, recolouring and
                        // search matching. Markers are drawn before searchResult, which may open a
                        // dialog over them.
                        currentData = data;
                        setMarkers(flag, data);
                        searchResult();
                    }

                    // On error nothing changes, so the previous markers and currentData remain.
                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }

    /**
     * 搜索时展示搜索结果
     */
    private void searchResult() {
        // Opens the dialog for the first station whose latitude and longitude text equal the
        // searched text exactly. isSearch is cleared whether or not a station matched.
        if (isSearch) {
            for (MapListBean mapListBean : currentData) {
                String lat = mapListBean.getLatitude();
                String lng = mapListBean.getLongitude();
                if (lat.equals(searchLatitude) && lng.equals(searchLongitude)) {
                    MapMarkerDialog.newInstance(mapListBean, isHour, level).show(getChildFragmentManager());
                    break;
                }
            }
            isSearch = false;
        }
    }

    /**
     * 将要标注到地图上的内容，以Marker形式添加到地图上
     *
     * @param flag 六参数标识
     * @param data 数据内容
     */
    private void setMarkers(String flag, List<MapListBean> data) {
        // A null list means no response has arrived yet; the current markers are left in place.
        if (data == null) {
            return;
        }
        // All options are built before the old markers are removed, so the swap happens in one
        // batch. For a flag outside the seven cases, mipmap stays 0 and text stays empty.
        ArrayList<MarkerOptions> list = new ArrayList<>();
        for (MapListBean mapListBean : data) {
            String indexNum = mapListBean.getIndexnum();
            String lat = mapListBean.getLatitude();
            String lng = mapListBean.getLongitude();
            String stationType = mapListBean.getStationType();
            int mipmap=0;
            String text =  "";
            switch (flag) {
                case "PM2.5":
                    mipmap = MapListUtils.getMipmap(stationType, flag, mapListBean.getPm25());
                    text = mapListBean.getPm25();
                    break;
                case "PM10":
                    mipmap = MapListUtils.getMipmap(stationType, flag, mapListBean.getPm10());
                    text = mapListBean.getPm10();
                    break;
                case "NO2":
                    mipmap = MapListUtils.getMipmap(stationType, flag, mapListBean.getNo2());
                    text = mapListBean.getNo2();
                    break;
                case "SO2":
                    mipmap = MapListUtils.getMipmap(stationType, flag, mapListBean.getSo2());
                    text = mapListBean.getSo2();
                    break;
                case "CO":
                    mipmap = MapListUtils.getMipmap(stationType, flag, mapListBean.getCo());
                    text = mapListBean.getCo();
                    break;
                case "O3":
                    mipmap = MapListUtils.getMipmap(stationType, flag, mapListBean.getO3());
                    text = mapListBean.getO3();
                    break;
                case "AQI":
                    mipmap = MapListUtils.getMipmap(stationType, flag, indexNum);
                    text =  indexNum;
                    break;
            }
            // Stations with empty coordinates get no marker; a non-numeric value throws here.
            if (StringUtils.isEmpty(lat) || StringUtils.isEmpty(lng)) {
                continue;
            }
            // Marker positions are parsed from the same strings that onMarkerClick parses later,
            // so the doubles compare equal there.
            LatLng latLng = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
            // Each icon is the marker layout rendered with the pollutant's background and value
            // text.
            Bitmap img = getImg(mipmap, text);
            MarkerOptions markerOption = new MarkerOptions()
                    .position(latLng)
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromBitmap(img));
            list.add(markerOption);
        }
        // clearMarks empties the old list in place, and the new list from addMarkers replaces it.
        clearMarks(allMarkers);
        allMarkers = drawMarkers(list);
    }

    /**
     * 获取自定义图层
     *
     * @param src 背景
     * @param s   文字
     * @return 标记图片
     */
    private Bitmap getImg(int src, String s) {
        // Inflates the marker layout detached from any parent, then sets the text and background
        // image before converting it to a bitmap.
        View custom = View.inflate(getActivity(), R.layout.item_marker, null);
        ImageView iv = custom.findViewById(R.id.iv);
        TextView tv = custom.findViewById(R.id.tv);
        tv.setText(s);
        iv.setImageResource(src);
        return ConvertUtils.view2Bitmap(custom);
    }

    @NonNull
    private ArrayList<Marker> drawMarkers(ArrayList<MarkerOptions> markerOption) {
        // Passing false keeps the camera where it is instead of moving it to the new markers.
        return aMap.addMarkers(markerOption, false);
    }

    /**
     * 清除Map上之前绘制的内容
     */
    private void clearMarks(ArrayList<Marker> expectedMarkers) {
        // Null or empty input is a no-op. Otherwise each marker is destroyed and the caller's list
        // is emptied in place.
        if (expectedMarkers != null && !expectedMarkers.isEmpty()) {
            for (Marker marker : expectedMarkers) {
                marker.destroy();
            }
            expectedMarkers.clear();
        }
    }

    private void cleanLines(List<Polyline> lines) {
        // Removes each line from the map and empties the caller's list in place; null or empty
        // input is a no-op.
        if (lines != null && !lines.isEmpty()) {
            for (Polyline line : lines) {
                line.remove();
            }
            lines.clear();
        }
    }

    @Override
    public void onDistrictSearched(DistrictResult districtResult) {
        // Results with no district list are ignored.
        if (districtResult == null || districtResult.getDistrict() == null) {
            return;
        }
        final ArrayList<DistrictItem> district = districtResult.getDistrict();
        // Lines are drawn only when the result carries a success code, and only the first district
        // is used.
        if (districtResult.getAMapException() != null && districtResult.getAMapException().getErrorCode() == AMapException.CODE_AMAP_SUCCESS) {
            if (district.isEmpty()) {
                return;
            }
            final DistrictItem item = district.get(0);
            if (item == null) {
                return;
            }
            // For BQY the camera moves to the district centre, which is also saved in latLngX for
            // later refreshes and mode switches.
            if (selectText.equals(Constant.BQY)) {
                LatLonPoint center = item.getCenter();
                latLngX = new LatLng(center.getLatitude(), center.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngX, zoom));
            }
            // Boundary parsing runs on ThreadUtil's executor. Each boundary string is a
            // ";"-separated list of "lng,lat" pairs, swapped into LatLng(lat, lng). For example
            // "112.5,37.8;112.6,37.9" gives points (37.8, 112.5) and (37.9, 112.6), and then the
            // first point again to close the ring.
            ThreadUtil.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    String[] strings = item.districtBoundary();
                    if (strings == null || strings.length == 0) {
                        return;
                    }
                    for (String s : strings) {
                        String[] split = s.split(";");
                        List<String> list = Arrays.asList(split);
                        // Acts as a first-point flag, so latLngOld holds only the ring's starting
                        // point.
                        int i = 1;
                        PolylineOptions polLineOptions = new PolylineOptions();
                        LatLng latLngOld = null;
                        for (String str : list) {
                            String[] lat = str.split(",");
                            if (i == 1) {
                                latLngOld = new LatLng(Double.parseDouble(lat[1]), Double.parseDouble(lat[0]));
                                i = 0;
                            }
                            polLineOptions.add(new LatLng(Double.parseDouble(lat[1]), Double.parseDouble(lat[0])));
                        }
                        // 回到起点，闭合边界线
                        if (latLngOld != null) {
                            polLineOptions.add(latLngOld);
                        }
                        // requireContext throws if the fragment is no longer attached by the time
                        // the worker reaches this line.
                        int blue = ContextCompat.getColor(requireContext(), R.color.blue);
                        polLineOptions.width(6).color(blue);
                        Polyline polyline = aMap.addPolyline(polLineOptions);
                        polylines.add(polyline);
                    }
                }
            });
        } else if (districtResult.getAMapException() != null) {
            // Any failure code is shown to the user as a long toast.
            ToastUtils.showLong(String.valueOf(districtResult.getAMapException().getErrorCode()));
        }
    }

    /**
     * 将形势图以GroundOverlay形式叠加到地图上
     */
    private void setCurrentImg(String url, boolean isAll) {
        // Glide loads into a detached ImageView that only exists to receive the drawable.
        View inflate = View.inflate(getActivity(), R.layout.layout_image, null);
        ImageView picMap = inflate.findViewById(R.id.iv_map);
        // A failed load leaves the current overlay as it is.
        Glide.with(getContext()).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                picMap.setImageDrawable(resource);
                // Assumes Glide delivered a BitmapDrawable, whose bitmap becomes the overlay
                // image.
                Bitmap bitmap = ((BitmapDrawable) (picMap.getDrawable())).getBitmap();
                LatLngBounds bounds;
                // ALL_STATE uses the NORTH/SOUTH constants as corners; every other region uses the
                // fixed north-east and south-west pair below.
                if (isAll) {
                    bounds = new LatLngBounds.Builder().include(Constant.NORTH_LATLNG).include(Constant.SOUTH_LATLNG).build();
                } else {
                    bounds = new LatLngBounds.Builder()
                            .include(new LatLng(40.739941, 114.568922)) // 东北的坐标
                            .include(new LatLng(34.581934, 110.229593)) // 西南的坐标
                            .build();
                }
                GroundOverlayOptions groundOverlayOptions = new GroundOverlayOptions()
                        .anchor(0.5f, 0.5f)
                        .transparency(0.1f)//设置图层透明度，0-1
                        .zIndex(0)
                        .image(BitmapDescriptorFactory.fromBitmap(bitmap))
                        .positionFromBounds(bounds);
                // The previous frame is removed before the next is added, so at most one overlay
                // tracked by groundOverlay is on the map.
                if (groundOverlay != null) {
                    groundOverlay.remove();
                }
                groundOverlay = aMap.addGroundOverlay(groundOverlayOptions);
                // Returning false lets Glide also set the drawable into picMap.
                return false;
            }
        }).into(picMap);
    }

    /**
     * 在地图上叠加本地图片图层
     */
    private void setMapSt() {
        // Adds a local image between the same fixed corners as the regional overlay, fully opaque.
        Drawable d = getResources().getDrawable(R.drawable.map_st);
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(new LatLng(40.739941, 114.568922)) // 东北的坐标
                .include(new LatLng(34.581934, 110.229593)) // 西南的坐标
                .build();
        GroundOverlayOptions groundOverlayOptions = new GroundOverlayOptions()
                .anchor(0.5f, 0.5f)
                .transparency(0.0f)//设置图层透明度，0-1
                .zIndex(0)
                .image(BitmapDescriptorFactory.fromResource(R.drawable.map_st))
                .positionFromBounds(bounds);
        // The overlay is not kept in a field, so the removals of groundOverlay elsewhere never
        // take it off.
        aMap.addGroundOverlay(groundOverlayOptions);
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        // Makes the next onCameraChangeFinish return early.
        isClick = true;
        LatLng position = marker.getPosition();
        double latitude = position.latitude;
        double longitude = position.longitude;
        // Finds the tapped station by comparing its parsed coordinates with the marker position
        // exactly. Empty coordinates parse as "0" instead of failing, and those stations have no
        // marker anyway.
        for (MapListBean mapListBean : currentData) {
            String lat = mapListBean.getLatitude();
            String lng = mapListBean.getLongitude();
            if (StringUtils.isEmpty(lat)) {
                lat = "0";
            }
            if (StringUtils.isEmpty(lng)) {
                lng = "0";
            }
            if (latitude == Double.parseDouble(lat) && longitude == Double.parseDouble(lng)) {
                showBottomDialog(mapListBean, isHour, level);
                break;
            }
        }
        // Returning false lets the map also run its own default marker-tap handling.
        return false;
    }

    /**
     * Builds the station bottom sheet: a header with AQI (hourly only), wind and station details,
     * a six-pollutant grid, a column chart with granularity and pollutant radio groups, and a list
     * from getTopData. Each open creates new views and listeners.
     */
    private void showBottomDialog(MapListBean mapListBean, int isHour, int level) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        View contentView = getLayoutInflater().inflate(R.layout.dialog_bottom_sheet, null);
        ConstraintLayout topLayout = contentView.findViewById(R.id.top_layout);
        TextView tvAqi = contentView.findViewById(R.id.tv_aqi);
        tvAqi.setVisibility(isHour == 1 ? View.VISIBLE : View.GONE);
        TextView tvWind = contentView.findViewById(R.id.tv_wind);
        ImageView tvDirect = contentView.findViewById(R.id.iv_wind);
        String windDirection = mapListBean.getWindDirection();
        // "—" is the placeholder for no reading. Any other value is parsed as a float and used as
        // the arrow's rotation in degrees.
        if (!"—".equals(windDirection)) {
            tvDirect.setRotation(Float.parseFloat(windDirection));
        }
        String windSpeedStr = mapListBean.getWindSpeedStr();
        if (!"—".equals(windSpeedStr)) {
            // Appends the wind-scale unit to the speed text.
            tvWind.setText(windSpeedStr + "级");
        }
        setBottomAqi(mapListBean, tvAqi
                , contentView.findViewById(R.id.tv_city_name)
                , contentView.findViewById(R.id.tv_time_type)
                , contentView.findViewById(R.id.tv_station_type)
                , contentView.findViewById(R.id.tv_time), isHour);
        View viewOne = contentView.findViewById(R.id.view_one);
        setBottomTopChildData(mapListBean, contentView.findViewById(R.id.recycler_six));
        RadioGroup radioGroup = contentView.findViewById(R.id.radio_group);
        RadioGroup radioGroupSix = contentView.findViewById(R.id.radio_group_six);
        RadioButton radioMinute = contentView.findViewById(R.id.radio_minute);
        RadioButton radioHour = contentView.findViewById(R.id.radio_hour);
        RadioButton radioDay = contentView.findViewById(R.id.radio_day);
        RadioButton radioAqi = contentView.findViewById(R.id.radio_aqi);
        RadioButton radioPm25 = contentView.findViewById(R.id.radio_pm25);
        RadioButton radioPm10 = contentView.findViewById(R.id.radio_pm10);
        RadioButton radioSo2 = contentView.findViewById(R.id.radio_so2);
        RadioButton radioNo2 = contentView.findViewById(R.id.radio_no2);
        RadioButton radioCo = contentView.findViewById(R.id.radio_co);
        RadioButton radioO3 = contentView.findViewById(R.id.radio_o3);
        // Levels 3 and 0 open on the minute tab with PM2.5; other levels hide the minute tab and
        // open on hourly AQI. bottomSheetType is 0 minute, 1 hour, 2 daily. bottomSheetFlag is
        // taken from the checked radio, as the listener below is not attached yet.
        if (level == 3 || level == 0) {
            radioMinute.setChecked(true);
            radioPm25.setChecked(true);
            bottomSheetFlag = radioPm25.getText().toString();
            bottomSheetType = 0;
        } else {
            bottomSheetType = 1;
            radioMinute.setVisibility(View.GONE);
            viewOne.setVisibility(View.GONE);
            radioHour.setChecked(true);
            radioAqi.setVisibility(View.VISIBLE);
            radioAqi.setChecked(true);
            bottomSheetFlag = radioAqi.getText().toString();
        }
        AAChartView aaChartView = contentView.findViewById(R.id.aa_chart);
        String regionCode = mapListBean.getRegionCode();
        // The first chart request uses the granularity chosen above.
        getBottomData(aaChartView, regionCode, bottomSheetType);

        // Changing granularity clears the cached series first. If setChecked below changes the
        // pollutant, the pollutant listener then finds an empty list and skips drawing, so the
        // chart redraws only when the new request returns.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_day:
                        if (mapBottomSheetData != null) mapBottomSheetData.clear();
                        radioAqi.setChecked(true);
                        // The daily view relabels the O3 radio. getCurrentData accepts Constant.O3
                        // or Constant.O3H for that series.
                        radioO3.setText("O3_8h");
                        radioAqi.setVisibility(View.VISIBLE);
                        bottomSheetType = 2;
                        getBottomData(aaChartView, regionCode, bottomSheetType);
                        break;
                    case R.id.radio_hour:
                        if (mapBottomSheetData != null) mapBottomSheetData.clear();
                        radioAqi.setChecked(true);
                        radioO3.setText("O3");
                        radioAqi.setVisibility(View.VISIBLE);
                        bottomSheetType = 1;
                        getBottomData(aaChartView, regionCode, bottomSheetType);
                        break;
                    case R.id.radio_minute:
                        if (mapBottomSheetData != null) mapBottomSheetData.clear();
                        radioPm25.setChecked(true);
                        // The minute view hides AQI and falls back to PM2.5.
                        radioAqi.setVisibility(View.GONE);
                        radioO3.setText("O3");

                        bottomSheetType = 0;
                        getBottomData(aaChartView, regionCode, bottomSheetType);
                        break;
                }
            }
        });
        // Changing pollutant redraws from the cached series with no request. bottomSheetType != 2
        // chooses the hourly colour scale for the minute and hourly views.
        radioGroupSix.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_pm25:
                        bottomSheetFlag = radioPm25.getText().toString();
                        break;
                    case R.id.radio_pm10:
                        bottomSheetFlag = radioPm10.getText().toString();
                        break;
                    case R.id.radio_so2:
                        bottomSheetFlag = radioSo2.getText().toString();
                        break;
                    case R.id.radio_no2:
                        bottomSheetFlag = radioNo2.getText().toString();
                        break;
                    case R.id.radio_co:
                        bottomSheetFlag = radioCo.getText().toString();
                        break;
                    case R.id.radio_o3:
                        bottomSheetFlag = radioO3.getText().toString();
                        break;
                    case R.id.radio_aqi:
                        bottomSheetFlag = radioAqi.getText().toString();
                        break;
                }
                setLineData(aaChartView, bottomSheetFlag, mapBottomSheetData, bottomSheetType != 2, bottomSheetType);
            }
        });
        RecyclerView recyclerSheetBottom = contentView.findViewById(R.id.recycler_sheet_bottom);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        // In hourly mode the first list item spans both grid columns; every other item takes one
        // column.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (isHour == 1) {
                    if (position == 0) {
                        return 2;
                    }
                }
                return 1;
            }
        });
        recyclerSheetBottom.setLayoutManager(gridLayoutManager);
        getTopData(regionCode, recyclerSheetBottom, isHour);

        ImageView ivDrag = contentView.findViewById(R.id.iv_drag);
        // The content must be set before resetLp, which reads the sheet container as the content
        // view's parent.
        bottomSheetDialog.setContentView(contentView);
        bottomSheetDialog.getBehavior().addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // The drag icon switches to the collapse image when the sheet is fully expanded
                // and back to the slide image while dragging.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    ivDrag.setImageResource(R.mipmap.map_take_back);
                } else if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    ivDrag.setImageResource(R.mipmap.map_slide);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        resetLp(contentView, topLayout);
        bottomSheetDialog.show();
    }


    /**
     * Fills the sheet header. The AQI badge is set only in hourly mode, and the time text is
     * reformatted to month, day, hour and minute using TimeUtils' default parse pattern.
     */
    private void setBottomAqi(MapListBean mapListBean, TextView tvAqi, TextView tvCityName, TextView tvTimeType, TextView tvStationType
            , TextView tvTime, int isHour) {
        if (isHour == 1) {
            String indexnum = mapListBean.getIndexnum(); //aqi
            tvAqi.setBackgroundResource(AqiHourLevelUtils.getIndexDrawable(indexnum, Constant.AQI));
            tvAqi.setText("AQI" + "\n" + indexnum);
        }
        tvCityName.setText(mapListBean.getRegionName());//站点区域名称
        if (isHour == 1) {
            tvTimeType.setText("小时");
        } else {
            tvTimeType.setText("分钟");
        }
        tvTime.setText(TimeUtils.date2String(TimeUtils.string2Date(mapListBean.getTimePoint()), "MM-dd HH:mm"));
        String stationType = mapListBean.getStationType();
        String content = "";
        // Station type codes map to display labels. Any other code leaves the label empty.
        switch (stationType) {
            case "1":
                content = "国控";
                break;
            case "2":
                content = "省控";
                break;
            case "3":
                content = "乡镇站";
                break;
            case "4":
                content = "企业站";
                break;
            case "-1":
                content = "市级";
                break;
            case "-2":
                content = "区县";
                break;
        }
        tvStationType.setText(content);
    }

    /**
     * Six cells in one row. A cell is highlighted when the station's primary-pollutant text
     * contains that pollutant's constant, and a missing pollutant is treated as "-" so none match.
     */
    private void setBottomTopChildData(MapListBean mapListBean, RecyclerView recyclerView) {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 6);
        recyclerView.setLayoutManager(layoutManager);
        String primaryPollutant = mapListBean.getPollutant();
        if (primaryPollutant == null) {
            primaryPollutant = "-";
        }
        List<SixItemBean> sixItemBeans = new ArrayList<>();
        String pm25 = mapListBean.getPm25();
        SixItemBean sixItemBean = new SixItemBean(Constant.PM2P5, pm25);
        sixItemBean.setSelect(primaryPollutant.contains(Constant.PM2P5));
        sixItemBeans.add(sixItemBean);
        String pm10 = mapListBean.getPm10();
        SixItemBean sixItemBean1 = new SixItemBean(Constant.PM10, pm10);
        sixItemBean1.setSelect(primaryPollutant.contains(Constant.PM10));
        sixItemBeans.add(sixItemBean1);
        String so2 = mapListBean.getSo2();
        SixItemBean sixItemBean2 = new SixItemBean(Constant.SO2, so2);
        sixItemBean2.setSelect(primaryPollutant.contains(Constant.SO2));
        sixItemBeans.add(sixItemBean2);
        String no2 = mapListBean.getNo2();
        SixItemBean sixItemBean3 = new SixItemBean(Constant.NO2, no2);
        sixItemBean3.setSelect(primaryPollutant.contains(Constant.NO2));
        sixItemBeans.add(sixItemBean3);
        String co = mapListBean.getCo();
        SixItemBean sixItemBean4 = new SixItemBean(Constant.CO, co);
        sixItemBean4.setSelect(primaryPollutant.contains(Constant.CO));
        sixItemBeans.add(sixItemBean4);
        String o3 = mapListBean.getO3();
        SixItemBean sixItemBean5 = new SixItemBean(Constant.O3, o3);
        sixItemBean5.setSelect(primaryPollutant.contains(Constant.O3));
        sixItemBeans.add(sixItemBean5);
        recyclerView.setAdapter(new MapMarkerDialogAdapter(R.layout.item_bottom_sheet_six, sixItemBeans));
    }

    public void resetLp(View v, ConstraintLayout constraintLayout) {
        // Peek height is the measured header plus 20 pixels. For example, a 300-pixel header gives
        // a 320-pixel peek. measure(0, 0) measures with both dimensions unspecified.
        final View parent = (View) v.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        v.measure(0, 0);
        behavior.setPeekHeight(constraintLayout.getMeasuredHeight() + 20);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        // Pins the sheet to the top of its coordinator, centred horizontally.
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        parent.setLayoutParams(params);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }


    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Searches, marker taps and situation-image mode all ignore zoom. isClick is cleared even
        // when isSearch or isSwitch caused the return.
        if (isSearch || isClick || isSwitch) {
            isClick = false;
            return;
        }
        float end = cameraPosition.zoom;
        if (end == zoom) {
            return;
        }
        // Only region types "0", "-1" and "12" change level with zoom.
        if (!regionType.equals("-1") && !regionType.equals("12") && !regionType.equals("0")) {
            return;
        }
        // For "0" and "-1": at level 3, a zoom of 8.5 drops to level 2 and hides the hour/minute
        // button, and 6 drops to 1. At level 2, 8 stays put, 11 rises to 3 and 6 drops to 1. At
        // level 1, 8 rises to 2 and 11 to 3. Zooms that fall between these ranges, such as 9.5 at
        // level 2 or 1, reload nothing.
        if (regionType.equals("0") || regionType.equals("-1")) {
            // zoom is updated only in this branch. For "12" it keeps the last preset, which the
            // equality check above compares against.
            zoom = end;
            if (level == 3) {
                if (!(end > 10.3)) {
                    if (end < 10 && end > 7) {
                        level = 2;
                        ivHourMinute.setVisibility(View.GONE);
                        setWithAqi();
                        getMapData(isHour, regionType, level);
                    } else if (end < 7) {
                        level = 1;
                        getMapData(isHour, regionType, level);
                    }

                }
            } else if (level == 2) {
                if ((end < 9 && end > 7)) {
                    // 仍在当前级别范围内，不重新请求
                } else if (end >= 10.3) {
                    level = 3;
                    ivHourMinute.setVisibility(View.VISIBLE);
                    getMapData(isHour, regionType, level);
                } else if (end < 7) {
                    level = 1;
                    getMapData(isHour, regionType, level);
                }
            } else if (level == 1) {
                if (!(end < 7)) {
                    if (end >= 10.3) {
                        level = 3;
                        ivHourMinute.setVisibility(View.VISIBLE);
                        getMapData(isHour, regionType, level);
                    } else if ((end < 9 && end > 7)) {
                        level = 2;
                        ivHourMinute.setVisibility(View.GONE);
                        setWithAqi();
                        getMapData(isHour, regionType, level);
                    }
                }
            }
        } else {
            // For "12": level 3 drops to 2 below a zoom of 7.5, and level 2 rises to 3 above 10.
            if (level == 3) {
                if (!(end > 10) && end < 7.5) {
                    ivHourMinute.setVisibility(View.GONE);
                    setWithAqi();
                    level = 2;
                    getMapData(isHour, regionType, level);
                }
            } else if (level == 2) {
                if (!(end < 7.5) && end > 10) {
                    level = 3;
                    ivHourMinute.setVisibility(View.VISIBLE);
                    getMapData(isHour, regionType, level);
                }
            }
        }
        LogUtils.e("Map", "end=" + end + "---level=" + level);
    }

    /**
     * Enables JavaScript every time, but loads the bundled wind page only until one load has
     * finished. The client shows the loading dialog while the page loads and sets isWindLoad when
     * it finishes.
     */
    private void loadWind() {
        //支持javascript
        webSettings = webView.getSettings();
        webView.setDrawingCacheEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        if (isWindLoad) {

        } else {
            webView.loadUrl("file:////android_asset/wind/index.html");
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView arg0, String arg1, Bitmap arg2) {
                    super.onPageStarted(arg0, arg1, arg2);
                    dialog.show();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    isWindLoad = true;
                    dialog.dismiss();
                }
            });
        }

    }

    /**
     * 获取形势图和进度条数据
     *
     * @param stateType
     */

    private void getImageS(String type, int stateType) {
        RetrofitUtils.getInstance().getApiService().getSituationMap(type, stateType)
                .compose(Transformer.switchSchedulers(dialog))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<List<MapImageBean>>() {
                    @Override
                    protected void onSuccess(List<MapImageBean> beans) {
                        if (beans != null && !beans.isEmpty()) {
                            MapImageBean mapImageBean = beans.get(0);
                            String situationMapUrl = mapImageBean.getSituationMapUrl();
                            setCurrentImg(situationMapUrl, isAll);
                            String timePoint = mapImageBean.getTimePoint();
                            tvCurrentTime.setText(timePoint);

                            // After reversal, the labels are the first frame, every fourth frame
                            // from index 3 while the index stays below size - 1, and the last
                            // frame. With 24 frames that gives indices 0, 3, 7, 11, 15, 19 and 23,
                            // seven labels for the seven-column grid.
                            Collections.reverse(beans);
                            progress.setMax(beans.size());
                            timeList.clear();
                            //设置起始时间
                            long beforeTime = TimeUtils.string2Millis(beans.get(0).getTimePoint());
                            String format = TimeUtils.millis2String(beforeTime, dateFormat);
                            timeList.add(format);
                            for (int i = 3; i < beans.size() - 1; i = i + 4) {
                                String timePoint1 = beans.get(i).getTimePoint();
                                long timeTo = TimeUtils.string2Millis(timePoint1);
                                String hour = TimeUtils.millis2String(timeTo, dateFormat);
                                timeList.add(hour);
                            }

                            //设置结束时间
                            long afterTime = TimeUtils.string2Millis(beans.get(beans.size() - 1).getTimePoint());
                            String format1 = TimeUtils.millis2String(afterTime, dateFormat);
                            timeList.add(format1);

                            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 7);
                            recyclerTime.setLayoutManager(layoutManager);
                            TimeAdapter timeAdapter = new TimeAdapter(R.layout.item_time, timeList);
                            recyclerTime.setAdapter(timeAdapter);

                            mapImageBeans = beans;
                            x = 0;
                            y = 1;
                            progress.setProgress(0);

                        }
                    }

                    // On error the previous frames and labels remain.
                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }

    /**
     * 将获取的形势图展示到地图上
     */
    private void addOverLayToMap() {
        // Once every frame has been shown, playback rewinds and stops without drawing.
        if (x == mapImageBeans.size()) {
            x = 0;
            y = 1;
            progress.setProgress(0);
            ivPlay.setImageResource(R.mipmap.map_icon__play);
            handler.removeCallbacks(runnable);
            return;
        }
        // Shows frame x with its time label, then advances x for the next tick.
        MapImageBean mapImageBean = mapImageBeans.get(x);
        String situationMapUrl = mapImageBean.getSituationMapUrl();
        String timePoint = mapImageBean.getTimePoint();
        tvCurrentTime.setText(timePoint);
        setCurrentImg(situationMapUrl, isAll);
        x++;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels any pending frame so playback does not continue while the fragment is stopped.
        handler.removeCallbacks(runnable);
    }

    /**
     * 获取底部弹窗数据
     *
     * @param type 0 --分钟
     *             1 --小时
     *             2 --日均
     * @param code
     */

    private void getBottomData(AAChartView aaChartView, String code, int type) {
        // Chart request without the loading dialog. type is captured for the response, while
        // bottomSheetFlag is read when the response arrives.
        RetrofitUtils.getInstance().getApiService().getSiteInfo(code, type)
                .compose(Transformer.switchSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<List<DayHourInfoBean>>() {
                    @Override
                    protected void onSuccess(List<DayHourInfoBean> beans) {
                        // Cached so pollutant changes can redraw without another request.
                        mapBottomSheetData = beans;
                        setLineData(aaChartView, bottomSheetFlag,
                                beans, type != 2, type);
                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }

    private void setLineData(AAChartView aaChartView, String flag, List<DayHourInfoBean> dayHourInfoBeans, boolean isHour, int type) {
        // A null or empty series leaves the chart as it was.
        if (dayHourInfoBeans == null || dayHourInfoBeans.isEmpty()) {
            return;
        }
        List<Object> colors = new ArrayList<>();
        List<Object> num = new ArrayList<>();
        List<Object> objects = new ArrayList<>();
        for (DayHourInfoBean dayHourInfoBean : dayHourInfoBeans) {
            Date date = TimeUtils.string2Date(dayHourInfoBean.getTimePoint(), "yyyy-MM-dd HH:mm:ss");
            // The minute and hourly views label columns by hour and minute, and the daily view by
            // month and day.
            if (type == 0) {
                objects.add(TimeUtils.date2String(date, "HH:mm"));
            } else if (type == 1) {
                objects.add(TimeUtils.date2String(date, "HH:mm"));
            } else {
                objects.add(TimeUtils.date2String(date, "MM.dd"));
            }
            String data = getCurrentData(dayHourInfoBean, flag);
            // Placeholders ("—", "--", empty or null) chart as 0, so Float.valueOf below gets a
            // number for those. For example, "35" becomes 35.0 and is coloured by the hourly or
            // daily scale for the current label.
            if (data == null || data.equals("—") || StringUtils.isEmpty(data) || data.equals("--")) {
                data = "0";
            }
            num.add(Float.valueOf(data));
            if (isHour) {
                colors.add(MapListUtils.getHourIndexColor(flag, data));
            } else {
                colors.add(MapListUtils.getIndexColor(flag, data));
            }
        }
        // Labels, values and colours share one index per point.
        String[] categories = objects.toArray(new String[0]);
        Object[] dataArr = num.toArray(new Object[0]);
        initChart(aaChartView, colors.toArray(new Object[0]), dataArr, categories);
    }

    /**
     * Maps a chart label to the matching field, with AQI and Constant.ZZ both reading indexnum. An
     * unknown label yields "0".
     */
    private String getCurrentData(DayHourInfoBean dayHourInfoBean, String flag) {
        String data;
        if (Constant.AQI.equals(flag) || Constant.ZZ.equals(flag)) {
            data = dayHourInfoBean.getIndexnum();
        } else if (Constant.PM2P5.equals(flag)) {
            data = dayHourInfoBean.getPm25();
        } else if (Constant.PM10.equals(flag)) {
            data = dayHourInfoBean.getPm10();
        } else if (Constant.O3.equals(flag) || Constant.O3H.equals(flag)) {
            data = dayHourInfoBean.getO3();
        } else if (Constant.CO.equals(flag)) {
            data = dayHourInfoBean.getCo();
        } else if (Constant.SO2.equals(flag)) {
            data = dayHourInfoBean.getSo2();
        } else if (Constant.NO2.equals(flag)) {
            data = dayHourInfoBean.getNo2();
        } else {
            data = "0";
        }
        return data;
    }

    private void initChart(AAChartView aaChartView, Object[] colors, Object[] num, String[] hourTimes) {
        AAChartModel aaChartModel = configureColorfulColumnChart(colors, num);
        // The x axis is reversed, so the first point in the series is drawn at the right-hand end.
        AAXAxis aaxAxis = new AAXAxis()
                .categories(hourTimes)
                .reversed(true);
        AACrosshair crosshair = new AACrosshair();
        crosshair.width = 1f;
        crosshair.color = "#000000";
        aaxAxis.crosshair(crosshair);
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
        aaOptions.xAxis = aaxAxis;
        // The chart keeps gaps rather than joining across missing points, and gets an empty series
        // event map.
        aaOptions.plotOptions.series.connectNulls(false);

        aaOptions.plotOptions.series.events = new HashMap<>();
        aaChartView.aa_drawChartWithChartOptions(aaOptions);
    }

    //构建彩色柱状图数据模型
    AAChartModel configureColorfulColumnChart(Object[] num, Object[] dataArr) {
        // Gets the per-point colours as num and the values as dataArr. colorByPoint makes column i
        // take colour i, and the series is named after bottomSheetFlag at the time of the call.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("column")
                .title("")//图表主标题
                .subtitle("")//图表副标题
                .backgroundColor("#FFFFFF")//图表背景颜色
                .dataLabelsEnabled(false)//是否显示图表:数据标签
                .markerRadius(0f)
                .borderRadius(5f)
                .yAxisTitle("")//Y轴设置
                .yAxisGridLineWidth(0.1f)//Y轴设置
                .markerSymbol("circle")//折线连接点样式为"实心圆形"
                .legendEnabled(false)
                .xAxisVisible(true)
                .xAxisGridLineWidth(0f)
                .yAxisVisible(true)
                .zoomType("none")
                .colorsTheme(num)
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .name(bottomSheetFlag)
                                .data(dataArr)
                                .colorByPoint(true),
                });
        return aaChartModel;
    }

    private void getTopData(String code, RecyclerView recyclerView, int isHour) {
        // Fills the sheet's lower list. The daily list always comes from dayInfo; the second list
        // comes from hourInfo in hourly mode and minuteInfo otherwise.
        RetrofitUtils.getInstance().getApiService().getSiteInfo(code).compose(Transformer.switchSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<SiteTopInfoBean>() {

                    @Override
                    protected void onSuccess(SiteTopInfoBean data) {
                        DayHourInfoBean dayInfo = data.getDayInfo();
                        DayHourInfoBean hourInfo = data.getHourInfo();
                        DayHourInfoBean minuteInfo = data.getMinuteInfo();
                        List<SixItemBean> dayData = DayHourBeanUtils.getListData(dayInfo, isHour);
                        List<SixItemBean> hourData = isHour == 1 ? DayHourBeanUtils.getListData(hourInfo, isHour) : DayHourBeanUtils.getListData(minuteInfo, isHour);
                        BottomSheetAdapter adapter = new BottomSheetAdapter(R.layout.item_bottomsheet_list, hourData, dayData, isHour);
                        recyclerView.setAdapter(adapter);
                    }

                    // On error the list stays empty.
                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }

}
