/*
 * Hosts the main screen, where a bottom navigation bar switches between four destinations through
 * a navigation controller that uses a KeepStateNavigator. On the first launch it writes default
 * spinner codes and region names to Hawk, taking the location from the logged-in user's first item
 * when none is stored yet. It also measures the bottom bar after layout and publishes that height,
 * and it refreshes the cached type lists from the server. The floating button asks for location
 * and storage permissions before opening the add-pollution-source screen. A LogoutEvent returns to
 * login, and two back presses within two seconds end the process.
 */
package com.tellevia.finecontrol;

import android.Manifest;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.tellevia.finecontrol.base.BaseActivity;
import com.tellevia.finecontrol.bean.ItemListEntity;
import com.tellevia.finecontrol.bean.TypesBean;
import com.tellevia.finecontrol.bean.TypesChildBean;
import com.tellevia.finecontrol.bean.TypesPostBean;
import com.tellevia.finecontrol.bean.UserInfoBean;
import com.tellevia.finecontrol.constant.Constant;
import com.tellevia.finecontrol.event.LogoutEvent;
import com.tellevia.finecontrol.event.MeasuredEvent;
import com.tellevia.finecontrol.nav.KeepStateNavigator;
import com.tellevia.finecontrol.network.config.Transformer;
import com.tellevia.finecontrol.network.http.RetrofitUtils;
import com.tellevia.finecontrol.network.observer.DataObserver;
import com.tellevia.finecontrol.ui.login.activity.LoginActivity;
import com.tellevia.finecontrol.ui.pollution.AddPollutionSourcesActivity;
import com.orhanobut.hawk.Hawk;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigation;
    @BindView(R.id.fab)
    ImageView fab;
    private NavController navController;
    /**
     * These type names form the request body in getTypes, and the response supplies matching
     * cycleType and polluteSourceType lists.
     */
    private static String[] TYPES = {"polluteSourceType", "cycleType"};
    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // getBoolean returns false when the key was never written, so only a fresh install runs
        // setLocationData, which sets the flag to true.
        boolean is_first = SPUtils.getInstance().getBoolean("is_first");
        if (!is_first) {
            setLocationData();
        }
        bottomNavigation.setItemIconTintList(null);
        bottomNavigation.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        // Posting delays the read until after layout, so getHeight returns the real height instead
        // of 0. The value is stored under "measured", and MeasuredEvent tells subscribers that
        // they can now read it.
        bottomNavigation.post(new Runnable() {
            @Override
            public void run() {
                int measuredHeight = bottomNavigation.getHeight();
                LogUtils.e("Main", measuredHeight);
                SPUtils.getInstance().put("measured", measuredHeight);
                EventBus.getDefault().post(new MeasuredEvent());
            }
        });
        navController = Navigation.findNavController(this, R.id.fragment);
        NavHostFragment fragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The navigator is registered before setGraph so that it is already available when the
        // graph is set.
        KeepStateNavigator navigator = new KeepStateNavigator(this, fragment.getChildFragmentManager(), R.id.fragment);
        navController.getNavigatorProvider().addNavigator(navigator);
        navController.setGraph(R.navigation.nav_graph);
        NavigationUI.setupWithNavController(bottomNavigation, navController);
        // This replaces the listener that setupWithNavController installed, so taps are handled
        // only by onNavigationItemSelected.
        bottomNavigation.setOnNavigationItemSelectedListener(this);
    }

    @Override
    protected void setUpData() {
           getTypes();

    }

    /**
     * Delivered on the main thread whatever thread posts the event; finishing removes this screen
     * so back does not return to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // If the tapped item is already checked, each case returns true without navigating again.
        // Returning true shows the item as selected, while an unknown id returns false and leaves
        // the selection unchanged.
        switch (item.getItemId()) {
            case R.id.menu_home:
                if (item.isChecked()) return true;
                navController.navigate(R.id.homePageFragment);
                return true;
            case R.id.menu_map:
                if (item.isChecked()) return true;
                navController.navigate(R.id.mapFragment);
                return true;
            case R.id.menu_rank:
                if (item.isChecked()) return true;
                navController.navigate(R.id.rankFragment);
                return true;
            case R.id.menu_more:
                if (item.isChecked()) return true;
                navController.navigate(R.id.meFragment);
                return true;
        }
        return false;
    }

    @OnClick(R.id.fab)
    public void onViewClicked() {
        getPermission();
    }

    /**
     * All four permissions are requested together. The screen opens only when isAll is true, so a
     * partial grant does nothing, and any denial sends the user to the system settings page.
     */
    private void getPermission() {
        XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            startActivity(AddPollutionSourcesActivity.class);

                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        XXPermissions.gotoPermissionSettings(MainActivity.this);
                    }
                });
    }

    private void getTypes() {
        List<String> strings = Arrays.asList(TYPES);
        TypesPostBean  typesPostBean = new TypesPostBean(strings);
        // AutoDispose ends the subscription with this activity's lifecycle. Errors are ignored,
        // which leaves whatever lists were cached before.
        RetrofitUtils.getInstance().getApiService().getTypes(typesPostBean)
                .compose(Transformer.switchSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<TypesBean>() {
                    @Override
                    protected void onSuccess(TypesBean data) {
                        // Old entries are removed before the new lists are stored, so the cache
                        // holds only this response's data.
                        Hawk.delete(Constant.CYCLE_TYPE);
                        Hawk.delete(Constant.POLLUTE_SOURCE_TYPE);
                        List<TypesChildBean> cycleType = data.getCycleType();
                        List<TypesChildBean> polluteSourceType = data.getPolluteSourceType();
                        Hawk.put(Constant.CYCLE_TYPE, cycleType);
                        Hawk.put(Constant.POLLUTE_SOURCE_TYPE, polluteSourceType);
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });

    }

    /**
     * Writes is_first first, so this never runs again even after the early return below, which
     * leaves MAP_REGION unwritten.
     */
    private void setLocationData() {
        SPUtils.getInstance().put("is_first", true);
        Map<String, String> map = new HashMap<>();
        map.put(Constant.BQY, "0");
        map.put(Constant.SXS, "-1");
        map.put(Constant.ONE_THIRTY, "12");
        map.put(Constant.TWO_SIX, "4");
        map.put(Constant.JING_JJ, "5");
        map.put(Constant.FEN_WP, "6");
        map.put(Constant.ALL_STATE, "2");
        Hawk.put(Constant.MAP_SPINNER, map);

        String location;
        List<ItemListEntity> itemList;
        String locationCode;
        String cityCode;
        String cityName;
        UserInfoBean userInfoBean = Hawk.get(Constant.USER_INFO);
        location = SPUtils.getInstance().getString(Constant.LOCATION);
        // A location saved earlier is used as it is. Otherwise it is derived from the user's first
        // item: with no county, the city name and code become the location and IS_CITY is true;
        // with a county, the county values are used and the city is saved separately.
        if (StringUtils.isEmpty(location)) {
            if (userInfoBean != null) {
                itemList = userInfoBean.getItemList();
                if (itemList == null || itemList.size() == 0) {
                    return;
                }
                ItemListEntity listEntity = itemList.get(0);
                // Without a county the first item stands for a whole city
                if (listEntity.getCounty() == null) {
                    cityCode = listEntity.getCity();
                    cityName = listEntity.getCityName();
                    SPUtils.getInstance().put(Constant.IS_CITY, true);
                    location = cityName;
                    locationCode = cityCode;
                } else {
                    SPUtils.getInstance().put(Constant.IS_CITY, false);
                    location = listEntity.getCountyName();
                    locationCode = listEntity.getCounty();
                    cityCode = listEntity.getCity();
                    cityName = listEntity.getCityName();
                    SPUtils.getInstance().put(Constant.COUNTY, location);
                    SPUtils.getInstance().put(Constant.COUNTY_CODE, locationCode);
                }
                SPUtils.getInstance().put(Constant.CITY, cityName);
                SPUtils.getInstance().put(Constant.CITY_CODE, cityCode);
                SPUtils.getInstance().put(Constant.LOCATION, location);
                SPUtils.getInstance().put(Constant.LOCATION_CODE, locationCode);
            }
        }
        // Uses the same keys as the spinner map, so each spinner code has a display name. The BQY
        // entry receives the location resolved above.
        Map<String, String> mapRegion = new HashMap<>();
        mapRegion.put(Constant.BQY, location);
        mapRegion.put(Constant.SXS, Constant.SXS);
        mapRegion.put(Constant.ONE_THIRTY, Constant.ONEPlUS);
        mapRegion.put(Constant.TWO_SIX, Constant.TWOPLUS);
        mapRegion.put(Constant.JING_JJ, Constant.JJJ);
        mapRegion.put(Constant.FEN_WP, Constant.FWPY);
        mapRegion.put(Constant.ALL_STATE, "中国");
        Hawk.put(Constant.MAP_REGION, mapRegion);

    }
    /**
     * Starting at 0 makes the first back press always more than 2000 ms after it, so that press
     * only shows the toast.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            // For example, a press at time 10000 gives 10000 - 0 > 2000, so the toast shows and
            // firstTime becomes 10000. A press at 11500 gives 1500, which ends the process.
            if (secondTime - firstTime > 2000) { //如果两次按键时间间隔大于2秒，则不退出
                ToastUtils.showLong("再按一次退出程序");
                firstTime = secondTime;//更新firstTime
                return true;
            } else { //如果两次按键时间间隔小于2秒，则退出
                finish();
                // After finish, this stops the whole process rather than just leaving the
                // activity.
                System.exit(0);
            }
        }
        // Other keys, and a back press that ends the app, fall through to the default handling.
        return super.onKeyUp(keyCode, event);
    }
}
