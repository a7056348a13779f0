/*
 * Displays pollution sources as markers on an AMap map and keeps a fixed pin at the screen centre,
 * whose position is reverse-geocoded into an address after each camera move and passed to
 * MarkPollutionActivity when adding a source. onResume clears the markers and fetches sources for
 * audit statuses "0" and "1", caching them in sourceBeans. The validity and type dialogs redraw
 * from that cache through getResourceState, using the valid/invalid flags and selectTypes. Tapping
 * a marker overlays a highlighted copy, asks for the route distance from the last device fix,
 * stores it in the "distance" preferences and opens a detail dialog for the source at those
 * coordinates; dismissing the dialog restores the original marker.
 */
package com.tellevia.finecontrol.ui.pollution;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.base.BaseActivity;
import com.tellevia.finecontrol.bean.MarkDataBean;
import com.tellevia.finecontrol.bean.PollutionSourceBean;
import com.tellevia.finecontrol.bean.PollutionSourcePostBean;
import com.tellevia.finecontrol.bean.TypesChildBean;
import com.tellevia.finecontrol.constant.Constant;
import com.tellevia.finecontrol.network.config.Transformer;
import com.tellevia.finecontrol.network.http.RetrofitUtils;
import com.tellevia.finecontrol.network.observer.DataObserver;
import com.tellevia.finecontrol.utils.PollutionTypeUtils;
import com.tellevia.finecontrol.widget.LoadingDialog;
import com.tellevia.finecontrol.widget.MarkDetailDialog;
import com.tellevia.finecontrol.widget.PollutionTypesDialog;
import com.tellevia.finecontrol.widget.ValidDialog;
import com.orhanobut.hawk.Hawk;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with AMap as the reverse-geocode, marker-click and distance-search listener, so the
 * results of the asynchronous requests made in init and onMarkerClick come back to the overrides
 * below.
 */
public class AddPollutionSourcesActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener, AMap.OnMarkerClickListener, DistanceSearch.OnDistanceSearchListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Assigned once in onCreate from mapView; every map call in this class goes through it.
     */
    AMap aMap;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_second_title)
    ImageView tvSecondTitle;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    /**
     * Shared by the location-change and camera-finish queries; both answer in onRegeocodeSearched,
     * so tvLocation shows whichever reply arrives last.
     */
    private GeocodeSearch geocoderSearch;
    private RegeocodeAddress regeocodeAddress;
    private String address;
    /**
     * Map centre recomputed on each camera-change finish; iv_add sends it to
     * MarkPollutionActivity.
     */
    private LatLng currentPostion;
    private Marker locationMarker;
    /**
     * Last tapped marker; it is hidden while its highlighted copy is shown and made visible again
     * when the detail dialog closes.
     */
    private Marker changeingMark;
    /**
     * Highlighted copy drawn over the tapped marker by changeMarkerIcon, destroyed on dialog
     * dismissal.
     */
    private Marker selectMark;
    /**
     * Last list returned by getData; the filter dialogs redraw from it and onDistanceSearched
     * looks up tapped markers in it.
     */
    private List<PollutionSourceBean> sourceBeans;
    /**
     * Markers from the most recent draw; clearMarks destroys exactly these, leaving the centre pin
     * and selectMark alone.
     */
    private ArrayList<Marker> markers;
    private ArrayList<TypesChildBean> polluteSourceType;
    /**
     * Validity filter flags; both true means every source is drawn. ValidDialog is opened with the
     * current pair.
     */
    private boolean valid = true;
    private boolean invalid = true;
    private Dialog dialog;
    /**
     * Codes of the checked pollution types. It starts with every code from polluteSourceType, so
     * at first no type is filtered out.
     */
    private List<String> selectTypes = new ArrayList<>();
    private MyLocationStyle myLocationStyle;
    // 定位点
    private LatLonPoint mylocation;
    /**
     * A fresh instance is created for each marker tap.
     */
    private DistanceSearch distanceSearch;
    /**
     * Position of the tapped marker, kept so onDistanceSearched can find the matching source bean.
     */
    private LatLng markerPosition;

    /**
     * 计算中心点坐标
     */
    public LatLng getMapCenterPoint() {
        // Uses only the view's width and height, so the pixel is relative to the map view itself,
        // which is what fromScreenLocation expects.
        Point point = new Point();
        int left = mapView.getLeft();
        int top = mapView.getTop();
        int right = mapView.getRight();
        int bottom = mapView.getBottom();
        // Centre of the map view in the view's own pixel coordinates; e.g. a
        // 1080x1600 view gives (540, 800).
        point.set((right - left) / 2, (bottom - top) / 2);
        LatLng centerPoint = aMap.getProjection().fromScreenLocation(point);
        return centerPoint;
    }

    /**
     * Empty or null text becomes 0, e.g. "" gives 0.0 and "30.5" gives 30.5; any other non-numeric
     * text makes Double.parseDouble throw NumberFormatException.
     */
    private double parseCoordinate(String value) {
        return StringUtils.isEmpty(value) ? 0 : Double.parseDouble(value);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_pollution_sources);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("污染源");
        //获取地图控件引用
        mapView.onCreate(savedInstanceState);
        // aMap is null on a new activity, so the map setup and listener registration run once
        // here.
        if (aMap == null) {
            aMap = mapView.getMap();
            init();
            aMap.showBuildings(false);
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            // Created after init has registered the callbacks that use it; those callbacks run on
            // the main thread only after onCreate returns.
            geocoderSearch = new GeocodeSearch(this);
            geocoderSearch.setOnGeocodeSearchListener(this);
        }
        // The stored type list is used directly as the dialog's model, and the loop below marks
        // every type selected so that selectTypes matches the checkboxes.
        polluteSourceType = (ArrayList<TypesChildBean>) Hawk.get(Constant.POLLUTE_SOURCE_TYPE);
        for (TypesChildBean polluteSource : polluteSourceType) {
            polluteSource.setSelect(true);
            selectTypes.add(polluteSource.getCode());
        }
        // Passed to the request transformer in getData and shown during the distance search in
        // onMarkerClick.
        dialog = new LoadingDialog(this);
    }

    private void init() {
        myLocationStyle = new MyLocationStyle();
        // 精度圈边框颜色的rgb和透明度，透明度设置为0
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        // 精度圈填充颜色的rgb和透明度，透明度设置为0
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.myLocationType(1);

        aMap.setMyLocationStyle(myLocationStyle);
        // Enabling the location layer is what drives onMyLocationChange below.
        aMap.setMyLocationEnabled(true);

        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));

        // Once the map has loaded, the pin goes at the screen position of the camera target, which
        // is the map centre.
        aMap.setOnMapLoadedListener(() -> addMarkerInScreenCenter(null));
        //设置定位监听
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                // Each fix replaces mylocation, the origin used by the distance search, and is
                // reverse-geocoded with a 10 metre radius.
                mylocation = new LatLonPoint(latitude, longitude);
                // 获取地址
                RegeocodeQuery query = new RegeocodeQuery(mylocation, 10, "autonavi");
                geocoderSearch.getFromLocationAsyn(query);
            }
        });

        aMap.setOnMarkerClickListener(this);

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {


            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Runs after every pan or zoom settles: the new centre under the fixed pin is
                // reverse-geocoded with a 200 metre radius, and the reply updates address and
                // tvLocation.
                currentPostion = getMapCenterPoint();
                LatLonPoint currentPoint = new LatLonPoint(currentPostion.latitude, currentPostion.longitude);
                RegeocodeQuery query = new RegeocodeQuery(currentPoint, 200, "autonavi");
                geocoderSearch.getFromLocationAsyn(query);
            }
        });
    }

    @OnClick({R.id.iv_refresh, R.id.tv_all, R.id.iv_all, R.id.iv_back, R.id.iv_add})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                // Passes the map centre and its last geocoded address; address is empty after a
                // failed lookup.
                Intent intent = new Intent(this, MarkPollutionActivity.class);
                intent.putExtra(Constant.LONGITUDE, currentPostion.longitude);
                intent.putExtra(Constant.LATITUDE, currentPostion.latitude);
                intent.putExtra(Constant.ADDRESS, address);
                startActivity(intent);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_all:
                // On confirmation the markers are cleared before the new flags are stored and the
                // cached list is redrawn, so no marker from the old filter remains.
                ValidDialog validDialog = ValidDialog.newInstance(valid, invalid);
                validDialog.show(getSupportFragmentManager());
                validDialog.setOnClickListener(
                        (valid, invalid) -> {
                            clearMarks();
                            this.valid = valid;
                            this.invalid = invalid;
                            getResourceState(valid, invalid);

                        }
                );
                break;
            case R.id.iv_all:
                PollutionTypesDialog dialog = PollutionTypesDialog.newInstance(polluteSourceType);
                dialog.show(getSupportFragmentManager());
                dialog.setOnItemSelectListener((isSelected, position) -> {
                    // Before the first fetch succeeds the listener returns at once, so neither the
                    // type flag nor selectTypes changes and nothing is redrawn.
                    if (sourceBeans == null) return;
                    for (int i = 0; i < polluteSourceType.size(); i++) {
                        TypesChildBean type = polluteSourceType.get(i);
                        String code = type.getCode();
                        // Only the row at the reported position changes; the contains check keeps
                        // codes unique so one remove call takes a type out fully.
                        if (i == position) {
                            type.setSelect(isSelected);
                            if (isSelected) {
                                if (!selectTypes.contains(code)) {
                                    selectTypes.add(code);
                                }
                            } else {
                                selectTypes.remove(code);
                            }
                            break;
                        }
                    }
                    LogUtils.e(selectTypes);
                    // The redraw uses the cached list and current validity flags, with no new
                    // request.
                    clearMarks();
                    getResourceState(valid, invalid);
                });
                break;
            case R.id.iv_refresh:
                clearMarks();
                // Unlike onResume, this request also sends selectTypes, so the server filters by
                // type as well; the markers drawn from the reply still ignore the validity flags.
                PollutionSourcePostBean pollutionSourcePostBean = new PollutionSourcePostBean();
                List<String> list = new ArrayList<>();
                list.add("0");
                list.add("1");
                pollutionSourcePostBean.setAuditStatus(list);
                pollutionSourcePostBean.setPolluteSourceTypeDics(selectTypes);
                getData(pollutionSourcePostBean);
                break;
        }

    }

    /**
     * Builds marker options from sourceBeans. With both flags true every source passes; with only
     * valid, isValid must be "0"; with only invalid, it must be "1"; with neither, none pass.
     * Example: valid=true, invalid=false and a source with isValid "1" leaves options null, so it
     * is skipped. A source that passes must also have its type code in selectTypes. An empty or
     * null cache draws nothing.
     */
    private void getResourceState(boolean valid, boolean invalid) {

        if (sourceBeans != null && sourceBeans.size() != 0) {
            ArrayList<MarkerOptions> list = new ArrayList<>();
            for (PollutionSourceBean sourceBean : sourceBeans) {
                String latitude = sourceBean.getLatitude();
                String longitude = sourceBean.getLongitude();
                String polluteSourceTypeDic = sourceBean.getPolluteSourceTypeDic();
                LatLng point = new LatLng(parseCoordinate(latitude), parseCoordinate(longitude));
                String isValid = sourceBean.getIsValid();
                // Unlike getData, the icon always comes from type and validity, so sources still
                // awaiting audit lose the audit icon after filtering.
                int type = PollutionTypeUtils.getType(polluteSourceTypeDic, isValid);
                MarkerOptions options = null;
                if (valid && invalid) {
                    options = new MarkerOptions()
                            .position(point)
                            .anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(type));
                } else if (valid) {
                    if (isValid.equals("0")) {
                        options = new MarkerOptions()
                                .position(point)
                                .anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(type));
                    }
                } else {
                    if (invalid) {
                        if (isValid.equals("1")) {
                            options = new MarkerOptions()
                                    .position(point)
                                    .anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(type));
                        }
                    }
                }
                if (options != null && selectTypes.contains(polluteSourceTypeDic)) {
                    list.add(options);
                }
            }
            // Replaces the marker list; callers clear the previous markers first.
            markers = drawMarkers(list);
        }

    }


    /**
     * 在屏幕中心添加一个 Marker
     */
    private void addMarkerInScreenCenter(LatLng locationLatLng) {
        // A null argument falls back to the camera target.
        LatLng latLng = locationLatLng;
        if (locationLatLng == null) {
            latLng = aMap.getCameraPosition().target;
        }
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        locationMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.pollution_location)));
        //设置 Marker 在屏幕上,不跟随地图移动
        locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        // Not clickable, so tapping the pin never reaches onMarkerClick.
        locationMarker.setClickable(false);
    }


    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearMarks();
        mapView.onDestroy();
        // The stored route distance is wiped with a synchronous commit, so it does not outlast
        // this screen.
        SPUtils.getInstance("distance").clear(true);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Each return to the screen, including coming back from MarkPollutionActivity, drops the
        // old markers and fetches again; no type list is sent here.
        clearMarks();
        PollutionSourcePostBean pollutionSourcePostBean = new PollutionSourcePostBean();
        List<String> list = new ArrayList<>();
        list.add("0");
        list.add("1");
        pollutionSourcePostBean.setAuditStatus(list);
        getData(pollutionSourcePostBean);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // 1000 is the AMap success code; on any other code the address becomes empty and a failure
        // toast is shown.
        if (rCode == 1000) {
            regeocodeAddress = result.getRegeocodeAddress();
            address = regeocodeAddress.getFormatAddress();
            tvLocation.setText(address);
        } else {
            address = "";
            ToastUtils.showShort("定位失败");
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    @Override
    protected void setUpContentView() {

    }

    @Override
    protected void setUpData() {

    }

    /**
     * 获取污染源信息
     */
    private void getData(PollutionSourcePostBean pollutionSourcePostBean) {
        // AutoDispose ties the subscription to this activity's lifecycle, so onSuccess does not
        // run after the matching lifecycle event.
        RetrofitUtils.getInstance().getApiService().getPollutionSource(pollutionSourcePostBean).compose
                (Transformer.switchSchedulers(dialog)).as(AutoDispose.autoDisposable
                (AndroidLifecycleScopeProvider.from(this))).subscribe(new DataObserver<List<PollutionSourceBean>>() {
            @Override
            protected void onSuccess(List<PollutionSourceBean> data) {
                // The whole reply is cached unfiltered; filters are applied only by
                // getResourceState.
                sourceBeans = data;
                ArrayList<MarkerOptions> list = new ArrayList<>();
                for (PollutionSourceBean sourceBean : data) {
                    String latitude = sourceBean.getLatitude();
                    String longitude = sourceBean.getLongitude();
                    String polluteSourceTypeDic = sourceBean.getPolluteSourceTypeDic();
                    LogUtils.e(latitude + "--" + longitude + "--" + polluteSourceTypeDic);
                    LatLng point = new LatLng(parseCoordinate(latitude), parseCoordinate(longitude));
                    String isValid = sourceBean.getIsValid();
                    String auditStatus = sourceBean.getAuditStatus();
                    // Sources whose auditStatus is "0" keep the audit icon; all others get an icon
                    // chosen by type and validity.
                    int type = R.mipmap.pollution_audit;
                    if (!auditStatus.equals("0")) {
                        type = PollutionTypeUtils.getType(polluteSourceTypeDic, isValid);
                    }
                    MarkerOptions options = new MarkerOptions()
                            .position(point)
                            .anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory.fromResource(type));
                    list.add(options);
                }
                markers = drawMarkers(list);

            }

            // Errors are ignored; because callers clear the markers before fetching, a failed
            // request leaves the map without source markers.
            @Override
            protected void onError(String errorMsg) {

            }
        });
    }

    /**
     * 绘制多个marker
     */
    private ArrayList<Marker> drawMarkers(ArrayList<MarkerOptions> list) {
        // 绘制多个点,调用MarkerOptions或MarkerOptions的集合作为入参
        return aMap.addMarkers((ArrayList<MarkerOptions>) list, false);
    }

    /**
     * 清除当前地图上所有mark*/
    private void clearMarks() {
        // Destroys each marker from the last draw and empties the list, so a second call does
        // nothing.
        if (markers != null && !markers.isEmpty()) {
            for (Marker marker : markers) {
                marker.destroy();
            }
            markers.clear();
        }
    }

    private void changeMarkerIcon(Marker marker) {
        // The tapped marker's own icon bitmap is reused, so the highlight keeps the source's type
        // icon.
        BitmapDescriptor bitmapDescriptor = marker.getOptions().getIcon();
        Bitmap bitmap = bitmapDescriptor.getBitmap();
        LatLng position = marker.getPosition();
        bitmap = getImg(bitmap);
        selectMark = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(position)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
        // Raised above neighbouring markers, and the original is hidden so only the highlight
        // shows at that spot.
        selectMark.setToTop();
        marker.setVisible(false);
    }

    /**
     * Puts the bitmap into the item_select_marker layout and renders the whole inflated view back
     * into a new bitmap.
     */
    private Bitmap getImg(Bitmap bitmap) {
        View inflate = View.inflate(getActivity(), R.layout.item_select_marker, null);
        ImageView iv = inflate.findViewById(R.id.iv);
        iv.setImageBitmap(bitmap);
        bitmap = ConvertUtils.view2Bitmap(inflate);
        return bitmap;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Remembered so the dismiss handler can show this marker again.
        changeingMark = marker;
        changeMarkerIcon(marker);

        markerPosition = marker.getPosition();
        double latitude = markerPosition.latitude;
        double longitude = markerPosition.longitude;
        distanceSearch = new DistanceSearch(this);
        distanceSearch.setDistanceSearchListener(this);
        LatLonPoint desLatLonPoint = new LatLonPoint(latitude, longitude);
        DistanceSearch.DistanceQuery query = new DistanceSearch.DistanceQuery();
        List<LatLonPoint> list = new ArrayList<>();
        // The single origin is the last device fix stored by the location listener.
        list.add(mylocation);
        query.setOrigins(list);
        query.setDestination(desLatLonPoint);
        query.setType(1);
        distanceSearch.calculateRouteDistanceAsyn(query);
        // The loading dialog stays up until onDistanceSearched dismisses it.
        dialog.show();
        // Returning false does not consume the tap, so AMap's default marker handling still runs.
        return false;
    }

    @Override
    public void onDistanceSearched(DistanceResult distanceResult, int errorcode) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // Only on success is the first result's distance stored under "dis"; after a failure the
        // value from an earlier tap, if any, stays.
        if (errorcode == 1000) {
            float distance = distanceResult.getDistanceResults().get(0).getDistance();
            SPUtils.getInstance("distance").put("dis", distance);
        }
        // The detail dialog opens even when the distance search failed.
        double latitude = markerPosition.latitude;
        double longitude = markerPosition.longitude;
        if (sourceBeans != null) {
            for (PollutionSourceBean sourceBean : sourceBeans) {
                String lat = sourceBean.getLatitude();
                String lng = sourceBean.getLongitude();
                if (StringUtils.isEmpty(lat)) {
                    lat = "0";
                }
                if (StringUtils.isEmpty(lng)) {
                    lng = "0";
                }
                // Matches by exact double equality between the marker position and the parsed
                // strings, with empty coordinates read as 0; the first matching source wins
                // because of the break below.
                if (latitude == Double.parseDouble(lat) && longitude == Double.parseDouble(lng)) {
                    List<String> imageList = new ArrayList<>();
                    List<PollutionSourceBean.FileEntityListEntity> fileEntityList =
                            sourceBean.getFileEntityList();
                    // Only the first four image URLs are kept, e.g. six files give four entries.
                    for (int i = 0; i < fileEntityList.size(); i++) {
                        if (i < 4) {
                            imageList.add(fileEntityList.get(i).getFileUrlLong());
                        }
                    }
                    MarkDataBean markData = new MarkDataBean();
                    markData.setAddress(sourceBean.getAddress());
                    markData.setCreateTime(sourceBean.getCreateDate());
                    markData.setPolluteSourceTypeDicName(sourceBean.getPolluteSourceTypeDicName());
                    markData.setId(sourceBean.getId());
                    markData.setLatitude(lat);
                    markData.setLongitude(lng);
                    markData.setUserName(sourceBean.getCreateUserName());
                    markData.setProjectName(sourceBean.getName());
                    markData.setImageList(imageList);
                    MarkDetailDialog markDetailDialog = MarkDetailDialog.newInstance(markData);
                    markDetailDialog.show(getSupportFragmentManager());
                    // Closing the dialog restores the hidden marker and removes the highlight,
                    // undoing changeMarkerIcon.
                    markDetailDialog.setOnDismissListener(() -> {
                        if (changeingMark != null) {
                            changeingMark.setVisible(true);
                        }
                        if (selectMark != null) {
                            selectMark.destroy();
                            selectMark = null;
                        }
                    });
                    break;
                }
            }
        }
    }
}
