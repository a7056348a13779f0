/*
 * Lets the user pick a region from one or two grids and returns the chosen HotCityBean to the
 * caller as the "hotCity" extra with RESULT_OK. The "type" extra from the starting intent decides,
 * in getCode, which grids are shown and which request is made first. getProvince builds the
 * province grid itself. getSecondLevel, getCounty and getStation each fetch a list of HotCityBean
 * and pass it to setData, which chooses how to behave from the id of the target RecyclerView. A
 * tap then either loads the next level into recyclerCounty or ends the activity with the tapped
 * bean. regionType is read by every callback, so it is set before any request starts. Each request
 * is tied to this activity's lifecycle through AutoDispose.
 */
package com.tellevia.finecontrol.ui.rank.contrast;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.adapter.HotCityAdapter;
import com.tellevia.finecontrol.base.BaseActivity;
import com.tellevia.finecontrol.bean.HotCityBean;
import com.tellevia.finecontrol.bean.StationPostBean;
import com.tellevia.finecontrol.network.config.Transformer;
import com.tellevia.finecontrol.network.http.RetrofitUtils;
import com.tellevia.finecontrol.network.observer.DataObserver;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择城市
 */
public class SelectCityActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_second_title)
    ImageView tvSecondTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_province)
    RecyclerView recyclerProvince;
    @BindView(R.id.recycler_city)
    RecyclerView recyclerCity;
    @BindView(R.id.recycler_county)
    RecyclerView recyclerCounty;
    @BindView(R.id.tips1)
    TextView tips1;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.tip_county)
    TextView tipCounty;
    /**
     * Holds the "type" extra. It must be present, because switching on a null String throws
     * NullPointerException.
     */
    private String regionType;
    /**
     * Province labels in this list go on the first page of the province grid, and all others go
     * behind the 更多 item. CHANNEL is static, so it is set when the class loads, before this
     * instance field reads it, even though it is declared later.
     */
    private List<String> defaultList = Arrays.asList(CHANNEL);
    private static String[] CHANNEL = {"山西", "河北", "河南", "山东", "北京", "天津", "陕西", "更多"};
    /**
     * Sent to getCity as the parent of the province grid. Only case "1" assigns it again, and it
     * assigns the same value.
     */
    private String parentCode = "0";

    /**
     * Left empty. This activity sets its layout in onCreate instead.
     */
    @Override
    protected void setUpContentView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks up views in the
        // content that was just set.
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);

        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("请选择");

        // Read before getCode, which branches on it, and kept for the callbacks that check it
        // later.
        regionType = getIntent().getStringExtra("type");
        getCode(regionType);
    }

    /**
     * Type "1" shows only provinces and returns the tapped province. Types "2" to "7" show
     * provinces and drill into cities. "8", "12" and "16" skip provinces and start from cities.
     * "9", "10", "14", "15" and "13" start from districts, with stations or townships below.
     */
    private void getCode(String regionType) {
        // A type not listed here leaves the grids as the layout defines them and makes no request.
        switch (regionType) {
            case "1":
                // Hides both lower grids and their labels, so only the province grid appears.
                parentCode = "0";
                recyclerCity.setVisibility(View.GONE);
                recyclerCounty.setVisibility(View.GONE);
                tip.setVisibility(View.GONE);
                tipCounty.setVisibility(View.GONE);
                getProvince(parentCode);
                break;
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
                // Keeps the visibility the layout defines. A city grid loads only once a province
                // is tapped, or right away for type "7".
                getProvince(parentCode);
                break;
            case "8":
            case "12":
            case "16":
                // Hides the province grid and shows the two lower grids, which keep the label text
                // the layout defines.
                recyclerCity.setVisibility(View.VISIBLE);
                recyclerCounty.setVisibility(View.VISIBLE);
                tip.setVisibility(View.VISIBLE);
                tipCounty.setVisibility(View.VISIBLE);
                recyclerProvince.setVisibility(View.GONE);
                tips1.setVisibility(View.GONE);
                // The city grid's parent is the fixed code "14" rather than a tapped province.
                getSecondLevel("14", recyclerCity);
                break;
            case "9":
            case "10":
            case "14":
            case "15":
                recyclerCity.setVisibility(View.VISIBLE);
                recyclerCounty.setVisibility(View.VISIBLE);
                tip.setVisibility(View.VISIBLE);
                tipCounty.setVisibility(View.VISIBLE);
                // Renames both labels so the city grid shows districts and the lower grid shows
                // stations.
                tip.setText("区县");
                tipCounty.setText("站点");
                recyclerProvince.setVisibility(View.GONE);
                tips1.setVisibility(View.GONE);
                // Sends the results to recyclerCity, so the city branch of setData then fills
                // recyclerCounty from the first district.
                getCounty("0", 3, recyclerCity);
                break;
            case "13":
                recyclerCity.setVisibility(View.VISIBLE);
                recyclerCounty.setVisibility(View.VISIBLE);
                tip.setVisibility(View.VISIBLE);
                tipCounty.setVisibility(View.VISIBLE);
                tip.setText("区县");
                tipCounty.setText("乡镇");
                recyclerProvince.setVisibility(View.GONE);
                tips1.setVisibility(View.GONE);
                // Differs from the case above only in the label text. setData sees type "13" and
                // loads townships with getCounty type 5 instead of stations.
                getCounty("0", 3, recyclerCity);
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Splits the response into a first page and an overflow page, adds the items that expand and
     * collapse the grid, and handles taps on the province grid.
     */
    private void getProvince(String parentCode) {
        RetrofitUtils.getInstance().getApiService().getCity(parentCode)
                .compose(Transformer.switchSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<List<HotCityBean>>() {
                    @Override
                    protected void onSuccess(List<HotCityBean> title) {
                        List<HotCityBean> list = new ArrayList<>();
                        List<HotCityBean> moreList = new ArrayList<>();
                        for (HotCityBean bean : title) {
                            String label = bean.getLabel();
                            // Example: a response of 河北, 山西, 上海 gives list = [山西 (selected), 河北]
                            // and moreList = [上海]. 山西 is always placed first and preselected.
                            if (defaultList.contains(label) && label.equals("山西")) {
                                bean.setSelect(true);
                                list.add(0, bean);
                            } else if (defaultList.contains(label)) {
                                list.add(bean);
                            } else {
                                moreList.add(bean);
                            }
                        }

                        // If the response holds none of the defaultList labels, list is empty and
                        // get(0) throws IndexOutOfBoundsException.
                        HotCityBean hotCityBean = list.get(0);
                        String value1 = hotCityBean.getValue();
                        // Only type "7" fills the city grid from the first province right away.
                        // Types "2" to "6" wait for a tap.
                        if (regionType.equals("7")) {
                            getSecondLevel(value1, recyclerCity);
                        }
                        // The snapshot is taken before 更多 is added, and 更多 is then added to both
                        // lists. Continuing the example, list and copy become [山西, 河北, 更多], and
                        // moreList becomes [上海, 收起].
                        List<HotCityBean> copy = new ArrayList<>(list);
                        HotCityBean bean1 = new HotCityBean();
                        bean1.setLabel("收起");
                        moreList.add(bean1);
                        HotCityBean bean = new HotCityBean();
                        bean.setLabel("更多");
                        list.add(bean);
                        copy.add(bean);

                        // Shows four provinces per row.
                        recyclerProvince.setLayoutManager(new GridLayoutManager(getContext(), 4));
                        HotCityAdapter hotCityAdapter = new HotCityAdapter(R.layout.item_search_city, list, true);
                        recyclerProvince.setAdapter(hotCityAdapter);
                        hotCityAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                // Reads from list, the list the adapter was built with and the one
                                // passed back to setNewInstance, so the positions match what is on
                                // screen.
                                HotCityBean bean = list.get(position);
                                String label = bean.getLabel();
                                String value = bean.getValue();
                                if (label.equals("更多")) {
                                    // Expands the grid by dropping the trailing 更多 and appending
                                    // the overflow page, so [山西, 河北, 更多] becomes [山西, 河北, 上海, 收起].
                                    list.remove(list.size() - 1);
                                    list.addAll(moreList);
                                    hotCityAdapter.setNewInstance(list);
                                } else if (label.equals("收起")) {
                                    // Collapses the grid back to the snapshot. copy holds the same
                                    // bean objects, so selection flags carry over.
                                    list.clear();
                                    list.addAll(copy);
                                    hotCityAdapter.setNewInstance(list);
                                } else {
                                    // Selects the tapped item and clears the flag on every other
                                    // item, so at most one province is highlighted.
                                    list.get(position).setSelect(true);
                                    for (int i = 0; i < list.size(); i++) {
                                        if (i != position) {
                                            list.get(i).setSelect(false);
                                        }
                                    }
                                    // Types "2" to "7" load the tapped province's cities. Only
                                    // type "1" reaches the else branch, which returns the province
                                    // itself.
                                    if (regionType.equals("7") || regionType.equals("3") || regionType.equals("6") || regionType.equals("2") || regionType.equals("5") || regionType.equals("4")) {
                                        getSecondLevel(value, recyclerCity);
                                    } else {
                                        HotCityBean hCityBean = list.get(position);
                                        Intent intent = new Intent();
                                        intent.putExtra("hotCity", hCityBean);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                }
                                // Redraws the grid after any of the three branches, picking up the
                                // new list or the new selection flags.
                                hotCityAdapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }

    /**
     * Uses the same getCity request as getProvince, and sends the result to setData, which acts
     * according to the recycler passed in.
     */
    private void getSecondLevel(String parentCode, RecyclerView recycler) {
        RetrofitUtils.getInstance().getApiService().getCity(parentCode)
                .compose(Transformer.switchSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<List<HotCityBean>>() {
                    @Override
                    protected void onSuccess(List<HotCityBean> cityBeans) {
                        setData(recycler, cityBeans);
                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }

    /**
     * The city grid either prefills the grid below from its first item or returns a tap. The
     * county grid is always the last level. An empty response throws on get(0) in the city branch.
     */
    private void setData(RecyclerView recycler, List<HotCityBean> cityBeans) {
        // Only recyclerCity and recyclerCounty are ever passed in. Any other id falls through and
        // is ignored.
        switch (recycler.getId()) {
            case R.id.recycler_city:
                recycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
                // The first city drives what is loaded into the lower grid.
                HotCityBean hCityBean = cityBeans.get(0);
                String value = hCityBean.getValue();
                String parentCode = hCityBean.getParentCode();
                // On load, types "8", "12" and "16" fill the lower grid from the first city. "13"
                // loads its townships, "9", "10", "14" and "15" load its stations, and types "2"
                // to "7" hide the lower grid.
                if (regionType.equals("8") || regionType.equals("12") || regionType.equals("16")) {
                    getSecondLevel(value, recyclerCounty);
                } else if (regionType.equals("13")) {
                    getCounty(value, 5, recyclerCounty);
                    tipCounty.setVisibility(View.VISIBLE);
                    recyclerCounty.setVisibility(View.VISIBLE);
                } else if (regionType.equals("10") || regionType.equals("9") || regionType.equals("14") || regionType.equals("15")) {
                    getStation(value, null, recyclerCounty);
                    tipCounty.setVisibility(View.VISIBLE);
                    recyclerCounty.setVisibility(View.VISIBLE);
                } else {
                    tipCounty.setVisibility(View.GONE);
                    recyclerCounty.setVisibility(View.GONE);
                }
                // Preselects the first city, so the highlight matches what was loaded below.
                cityBeans.get(0).setSelect(true);
                HotCityAdapter adapter1 = new HotCityAdapter(R.layout.item_search_city, cityBeans, true);
                recycler.setAdapter(adapter1);
                adapter1.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        HotCityBean mHot = cityBeans.get(position);
                        mHot.setSelect(true);
                        for (int i = 0; i < cityBeans.size(); i++) {
                            if (i != position) {
                                cityBeans.get(i).setSelect(false);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        String value = mHot.getValue();
                        String parentCode = mHot.getParentCode();
                        // On a tap, only types "8", "13" and "10" load the next level. Types "12",
                        // "16", "9", "14", "15" and "2" to "7" return the tapped city, even though
                        // several of them filled the lower grid when the page loaded.
                        if (regionType.equals("8")) {
                            getSecondLevel(value, recyclerCounty);
                            tipCounty.setVisibility(View.VISIBLE);
                            recyclerCounty.setVisibility(View.VISIBLE);
                        } else if (regionType.equals("13")) {
                            getCounty(value, 5, recyclerCounty);
                            tipCounty.setVisibility(View.VISIBLE);
                            recyclerCounty.setVisibility(View.VISIBLE);
                        } else if (regionType.equals("10")) {
                            getStation(value, null, recyclerCounty);
                            tipCounty.setVisibility(View.VISIBLE);
                            recyclerCounty.setVisibility(View.VISIBLE);
                        } else {
                            HotCityBean hCityBean = cityBeans.get(position);
                            Intent intent = new Intent();
                            intent.putExtra("hotCity", hCityBean);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
                break;
            case R.id.recycler_county:
                // The lower grid always ends the flow: any tap returns the tapped item.
                recyclerCounty.setLayoutManager(new GridLayoutManager(getContext(), 4));
                // Checks for an empty list first, so an empty response just shows an empty grid.
                if (!cityBeans.isEmpty()) {
                    cityBeans.get(0).setSelect(true);
                }
                // Uses the item_second_city layout and a false flag, unlike the two upper grids.
                HotCityAdapter adapter = new HotCityAdapter(R.layout.item_second_city, cityBeans, false);
                recyclerCounty.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        HotCityBean mHot = cityBeans.get(position);
                        mHot.setSelect(true);
                        for (int i = 0; i < cityBeans.size(); i++) {
                            if (i != position) {
                                cityBeans.get(i).setSelect(false);
                            }
                        }
                        adapter.notifyDataSetChanged();

                        String value = mHot.getValue();
                        // The same bean as mHot, which is returned as the result.
                        HotCityBean mSecond = cityBeans.get(position);
                        Intent intent = new Intent();
                        intent.putExtra("hotCity", mSecond);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                break;
        }
    }

    /**
     * Passes type through unchanged. getCode uses 3 for the district list in recyclerCity, and
     * setData uses 5 for the township list in recyclerCounty.
     */
    private void getCounty(String parentCode, int type, RecyclerView recycler) {
        RetrofitUtils.getInstance().getApiService().getCounty(parentCode, type)
                .compose(Transformer.switchSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<List<HotCityBean>>() {
                    @Override
                    protected void onSuccess(List<HotCityBean> cityBeans) {
                        setData(recycler, cityBeans);
                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }

    private void getStation(String parentCode, List<String> level, RecyclerView recycler) {
        // Wraps the parent code and level into the request body. Every call in this class passes
        // null for level.
        StationPostBean bean = new StationPostBean(parentCode, level);
        RetrofitUtils.getInstance().getApiService().getStation(bean)
                .compose(Transformer.switchSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<List<HotCityBean>>() {
                    @Override
                    protected void onSuccess(List<HotCityBean> data) {
                        setData(recycler, data);
                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }

    /**
     * Left empty. Loading starts from getCode in onCreate.
     */
    @Override
    protected void setUpData() {
    }
}
