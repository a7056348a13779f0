/*
 * Shows a monitoring station taken from the launching intent on an AMap map, draws a search radius
 * around it, and marks and lists the pollution sources the server returns inside that radius.
 * onCreate places the station marker, centres the camera and makes the first request with the
 * default radius of 3000 m. Each radio change then removes the old circle, picks a new radius and
 * zoom, recentres the camera, redraws the circle and requests again. A successful response
 * replaces the pollution-source markers kept in allMarkers and rebuilds the list adapter. The
 * station coordinates, the current circle, the radius and the zoom live in fields shared by these
 * steps.
 */
package com.tellevia.finecontrol.ui.map.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.immersionbar.ImmersionBar;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.adapter.SiteAroundAdapter;
import com.tellevia.finecontrol.base.BaseActivity;
import com.tellevia.finecontrol.bean.MapAroundBean;
import com.tellevia.finecontrol.bean.MapListBean;
import com.tellevia.finecontrol.constant.Constant;
import com.tellevia.finecontrol.network.config.Transformer;
import com.tellevia.finecontrol.network.http.RetrofitUtils;
import com.tellevia.finecontrol.network.observer.DataObserver;
import com.tellevia.finecontrol.utils.MapListUtils;
import com.tellevia.finecontrol.utils.PollutionTypeUtils;
import com.tellevia.finecontrol.widget.EmptyView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class SiteAroundActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_second_title)
    ImageView tvSecondTitle;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.radio_three)
    RadioButton radioThree;
    @BindView(R.id.radio_five)
    RadioButton radioFive;
    @BindView(R.id.radio_ten)
    RadioButton radioTen;
    private AMap aMap;
    /**
     * Pollution-source markers from the latest successful response. It is null until the first
     * response; the station marker is never stored here, so it survives every refresh.
     */
    private ArrayList<Marker> allMarkers;
    /**
     * Current radius circle, kept so onCheckedChanged can remove it before drawing the next one.
     */
    private Circle circle;
    private BottomSheetBehavior behavior;
    /**
     * Station coordinates kept as strings for the request, alongside latLng, which is used for the
     * camera and the circle.
     */
    private String latitude;
    private String longitude;
    private LatLng latLng;
    /**
     * Search radius in metres; it starts at 3000 to match the radio button checked in onCreate.
     */
    private int distance = 3000;
    /**
     * Camera zoom paired with distance so the whole circle fits on screen; a larger radius needs a
     * smaller zoom.
     */
    private float zoom = 12.8f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_around);
        ButterKnife.bind(this);

        ImmersionBar.setTitleBar(this, toolbar);

        // MapView must receive onCreate before getMap is used in init, and it gets the saved state
        // so the map can restore itself.
        mapView.onCreate(savedInstanceState);
        // aMap is always null on a fresh creation, so this branch always runs here.
        if (aMap == null) {
            init();
        }

        // Precondition: the intent must carry a MapListBean under "data" with numeric coordinates.
        // Unlike setMarkers, the parsing below has no "0" fallback, so a null bean or a
        // non-numeric string throws here.
        MapListBean data = (MapListBean) getIntent().getSerializableExtra("data");
        String regionName = data.getRegionName();
        toolbarTitle.setText("周边查询 " + regionName);
        setMarkers(Constant.AQI, data);
        latitude = data.getLatitude();
        longitude = data.getLongitude();
        latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));

        // Overrides the zoom of 15 set in init with the 12.8 that goes with the default 3000 m
        // radius.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
        addCircle(latLng, distance);
        getData(latitude, longitude, distance);

        // The button is checked before the listener is attached, so this initial check does not
        // fire onCheckedChanged and repeat the request made just above.
        radioThree.setChecked(true);
        radioGroup.setOnCheckedChangeListener(this);

        behavior = BottomSheetBehavior.from(bottom);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // While the sheet is dragged, its top margin is set to the toolbar height plus the
                // radio group height, so the expanded sheet stops below both and leaves the radius
                // buttons usable.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    //slide
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bottom.getLayoutParams();
                    layoutParams.topMargin = toolbar.getHeight() + radioGroup.getHeight();
                    bottom.setLayoutParams(layoutParams);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    //collapsed
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bottom.getLayoutParams();
                    // A collapsed sheet gets its margin back at 0, so its collapsed position is
                    // not shifted by the drag margin.
                    layoutParams.topMargin = 0;
                    bottom.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        recycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView has to receive each lifecycle event of the activity; without these forwards the
        // map would not resume, pause, save state or free its resources.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    private void addCircle(LatLng latLng, int distance) {
        // The radius is in metres. The fill is the same blue as the stroke at alpha 120 of 255, so
        // the map stays visible under the circle. The returned Circle is stored so it can be
        // removed later.
        circle = aMap.addCircle(new CircleOptions().center(latLng)
                .radius(distance)
                .fillColor(Color.argb(120, 59, 124, 255))
                .strokeColor(Color.argb(255, 59, 124, 255))
                .strokeWidth(1));
    }

    private void init() {
        aMap = mapView.getMap();
        //隐藏地图本身的建筑物
        aMap.showBuildings(false);
        //禁止地图旋转
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        // Rotation and zoom buttons are turned off, which leaves pinch zoom and the radius buttons
        // as the ways to change the view.
        aMap.getUiSettings().setZoomControlsEnabled(false);


        //初始缩放级别
        float zoom = 15.0f;

        //移动地图
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));

        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
            }
        });
    }

    @Override
    protected void setUpContentView() {

    }

    @Override
    protected void setUpData() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each selection removes the old circle first, so only one radius circle is ever on the
        // map.
        if (circle != null) circle.remove();
        // Maps the button to radius and zoom: 3 km gives 12.8, 5 km gives 12.1 and 10 km gives
        // 11.0. An unknown id keeps the previous values, and the steps below redraw with them.
        switch (checkedId) {
            case R.id.radio_three:
                distance = 3000;
                zoom = 12.8f;
                break;
            case R.id.radio_five:
                distance = 5000;
                zoom = 12.1f;
                break;
            case R.id.radio_ten:
                distance = 10000;
                zoom = 11.0f;
                break;
        }
        // Recentring, redrawing and fetching run in this order on every change. The new request
        // replaces the markers and the list only when it succeeds.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
        addCircle(latLng, distance);
        getData(latitude, longitude, distance);
    }

    private void getData(String latitude, String longitude, int distance) {
        RetrofitUtils.getInstance()
                .getApiService()
                .getAround(latitude, longitude, distance)
                .compose(Transformer.switchSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<List<MapAroundBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // On failure the list shows an empty state with a message instead of
                        // keeping the old rows.
                        SiteAroundAdapter adapter = new SiteAroundAdapter(R.layout.item_around);
                        adapter.setEmptyView(EmptyView.getEmptyView(getContext(), "暂无污染源数据"));
                        recycler.setAdapter(adapter);
                    }

                    @Override
                    protected void onSuccess(List<MapAroundBean> data) {
                        // Markers are placed before the list is built. Both come from the same
                        // response, so the map and the list always show the same set.
                        setPolluteMarkers(data);
                        setRecycler(data);
                    }
                });
    }

    private void setRecycler(List<MapAroundBean> data) {
        // A null list and an empty list are treated the same: an adapter with no items shows the
        // empty-state view.
        if (data != null && data.size() != 0) {
            SiteAroundAdapter adapter = new SiteAroundAdapter(R.layout.item_around, data);
            recycler.setAdapter(adapter);
        } else {
            SiteAroundAdapter adapter = new SiteAroundAdapter(R.layout.item_around);
            adapter.setEmptyView(EmptyView.getEmptyView(this, "暂无污染源数据"));
            recycler.setAdapter(adapter);
        }
    }

    private void setPolluteMarkers(List<MapAroundBean> list) {
        ArrayList<MarkerOptions> markerOptionsList = new ArrayList<>();
        for (MapAroundBean b : list) {
            // The icon resource depends on the source's type dictionary value. Each marker is
            // anchored at its centre, so the icon sits over the coordinate.
            int res = PollutionTypeUtils.getType(b.getPolluteSourceTypeDic());
            String lt = b.getLatitude();
            String lg = b.getLongitude();
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(new LatLng(Double.valueOf(lt), Double.valueOf(lg)))
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(res));
            markerOptionsList.add(markerOptions);
        }
        // Old markers are destroyed before the new ones are added, so switching radius from 10 km
        // to 3 km does not leave the farther sources on the map.
        clearMarks(allMarkers);
        allMarkers = drawMarkers(markerOptionsList);
    }

    /**
     * Adds the station marker once. The flag selects which index drives the icon, and the marker
     * is not stored, so clearMarks never removes it.
     */
    private void setMarkers(String flag, MapListBean b) {
        if (b == null) return;
        String indexnum = b.getIndexnum();
        String regionName = b.getRegionName();
        String latitude = b.getLatitude();
        String longitude = b.getLongitude();
        int drawableRes = MapListUtils.getMipmap(b.getStationType(), flag, indexnum);
        //经纬度为null时赋值为0
        if (StringUtils.isEmpty(latitude)) latitude = "0";
        if (StringUtils.isEmpty(longitude)) longitude = "0";
        LatLng latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
        Bitmap bitmap = getImg(drawableRes, indexnum);
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        aMap.addMarker(markerOptions);
    }

    /**
     * Inflates the marker layout unattached, puts the index text and icon into it, and renders the
     * view into a bitmap used as the marker icon.
     */
    private Bitmap getImg(int drawableRes, String name) {
        View view = View.inflate(getActivity(), R.layout.item_marker, null);
        ImageView iv = view.findViewById(R.id.iv);
        TextView tv = view.findViewById(R.id.tv);
        tv.setText(name);
        iv.setImageResource(drawableRes);
        return ConvertUtils.view2Bitmap(view);
    }

    private ArrayList<Marker> drawMarkers(ArrayList<MarkerOptions> markerOptionList) {
        // false asks AMap not to move the camera to the new markers, so the view chosen for the
        // radius stays in place.
        ArrayList<Marker> markerList = aMap.addMarkers(markerOptionList, false);
        return markerList;
    }

    private void clearMarks(ArrayList<Marker> markers) {
        // Returns early on the first response, when allMarkers is still null.
        if (markers == null || markers.isEmpty()) return;
        for (Marker marker : markers) {
            // destroy removes each marker from the map. The list is then emptied, although its
            // field is reassigned right after by setPolluteMarkers.
            marker.destroy();
        }
        markers.clear();
    }
}
