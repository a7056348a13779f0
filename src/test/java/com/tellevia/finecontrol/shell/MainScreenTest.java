/*
 * Checks the main screen after a login. It covers the bottom-navigation tabs, the dictionary and
 * region saved on the first start, the fab's permission check and the back key. Tabs are child
 * fragments of the R.id.fragment host, and the one shown is that manager's primary navigation
 * fragment. select() drives the bottom bar and returns it. Permission results are granted, denied
 * and delivered by hand through Robolectric's ShadowApplication and the permission library's
 * PermissionFragment.
 */
package com.tellevia.finecontrol.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hjq.permissions.PermissionFragment;
import com.orhanobut.hawk.Hawk;
import com.tellevia.finecontrol.MainActivity;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.bean.TypesChildBean;
import com.tellevia.finecontrol.constant.Constant;
import com.tellevia.finecontrol.ui.home.fragment.HomePageFragment;
import com.tellevia.finecontrol.ui.home.fragment.MapFragment;
import com.tellevia.finecontrol.ui.me.MeFragment;
import com.tellevia.finecontrol.ui.pollution.AddPollutionSourcesActivity;
import com.tellevia.finecontrol.ui.rank.RankFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;

import java.util.List;
import java.util.Map;

/** The main screen: its tabs, what it stores on the first start, the fab and the back key. */
public class MainScreenTest extends ShellTestBase {
    /**
     * The four permissions the fab checks before starting the sources screen. Granting all of them
     * lets the tap go straight through.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void tabsSwitchAndComeBackAsTheyWereLeft() {
        MainActivity main = startLoggedIn();
        // The tab fragments live in the child manager of the host fragment, not in the activity's
        // own manager.
        FragmentManager tabs = main.getSupportFragmentManager().findFragmentById(R.id.fragment).getChildFragmentManager();
        Fragment home = tabs.getPrimaryNavigationFragment();
        assertTrue(home instanceof HomePageFragment);

        Fragment map = select(main, R.id.menu_map);
        assertTrue(map instanceof MapFragment);
        Fragment rank = select(main, R.id.menu_rank);
        assertTrue(rank instanceof RankFragment);
        View rankView = rank.getView();
        Fragment more = select(main, R.id.menu_more);
        assertTrue(more instanceof MeFragment);
        // Leaving a tab hides its fragment rather than removing it.
        assertTrue(home.isHidden() && map.isHidden() && rank.isHidden());

        // Coming back returns the same fragment with the same view, so a tab keeps its state.
        // After all four tabs there are exactly four fragments, one per tab and no duplicates.
        assertSame(rank, select(main, R.id.menu_rank));
        assertSame(rankView, rank.getView());
        assertTrue(more.isHidden());
        assertSame(map, select(main, R.id.menu_map));
        assertSame(home, select(main, R.id.menu_home));
        assertFalse(home.isHidden());
        assertEquals(4, tabs.getFragments().size());
    }

    @Test
    public void firstStartStoresTheDictionaryAndTheRegionOfTheFirstItem() {
        startLoggedIn();
        List<TypesChildBean> sourceTypes = Hawk.get(Constant.POLLUTE_SOURCE_TYPE);
        List<TypesChildBean> cycleTypes = Hawk.get(Constant.CYCLE_TYPE);
        // The dictionary the server sends is stored in Hawk as lists. It holds 8 source types, led
        // by 道路扬尘, and 5 cycle types, the fifth with code "5".
        assertEquals(8, sourceTypes.size());
        assertEquals("道路扬尘", sourceTypes.get(0).getValue());
        assertEquals(5, cycleTypes.size());
        assertEquals("5", cycleTypes.get(4).getCode());

        SPUtils sp = SPUtils.getInstance();
        // The default user's first region item is the district 小店区 (140105) in 太原市. So IS_CITY is
        // false, and the map's region and spinner index "0" are stored under BQY.
        assertEquals("小店区", sp.getString(Constant.LOCATION));
        assertEquals("140105", sp.getString(Constant.LOCATION_CODE));
        assertEquals("太原市", sp.getString(Constant.CITY));
        assertFalse(sp.getBoolean(Constant.IS_CITY));
        Map<String, String> region = Hawk.get(Constant.MAP_REGION);
        assertEquals("小店区", region.get(Constant.BQY));
        Map<String, String> spinner = Hawk.get(Constant.MAP_SPINNER);
        assertEquals("0", spinner.get(Constant.BQY));
    }

    @Test
    public void aCityItemMakesTheCityTheRegion() {
        // This user's first item is a city, 运城市 (140800). It becomes the location itself, and
        // IS_CITY is true.
        startLoggedIn("test", "test123");
        assertEquals("运城市", SPUtils.getInstance().getString(Constant.LOCATION));
        assertEquals("140800", SPUtils.getInstance().getString(Constant.LOCATION_CODE));
        assertTrue(SPUtils.getInstance().getBoolean(Constant.IS_CITY));
    }

    @Test
    public void fabOpensTheSourcesWithAllPermissionsAndTheSettingsWhenOneIsDenied() {
        MainActivity main = startLoggedIn();
        ShadowApplication app = shadowOf(main.getApplication());
        app.grantPermissions(PERMISSIONS);
        // With every permission granted, the fab starts AddPollutionSourcesActivity at once.
        click(main, R.id.fab);
        assertEquals(AddPollutionSourcesActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        app.denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(main, R.id.fab);
        // With one permission denied, the tap adds the library's PermissionFragment under its TAG
        // to ask.
        PermissionFragment asking = (PermissionFragment) main.getSupportFragmentManager()
                .findFragmentByTag(PermissionFragment.TAG);
        assertNotNull(asking);
        // The test delivers the refusal itself, through the fragment's result callback and with
        // the library's request code.
        asking.onRequestPermissionsResult(PermissionFragment.REQUEST_CODE,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        Intent settings = shadowOf(main).getNextStartedActivity();
        // A refusal sends the user to the system's app-details settings for this package.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
    }

    @Test
    public void backOnceAsksForASecondPress() {
        MainActivity main = startLoggedIn();
        // One full press is a down event followed by an up event.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // A single press only warns with a toast and leaves the screen open.
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(main.isFinishing());
    }

    /**
     * Selects the item on the bottom bar, then idles so the fragment transaction has run, and
     * returns the tab now shown.
     */
    private Fragment select(MainActivity main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment).getChildFragmentManager()
                .getPrimaryNavigationFragment();
    }
}
