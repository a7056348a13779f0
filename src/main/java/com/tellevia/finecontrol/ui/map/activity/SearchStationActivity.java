/*
 * Started for a result: onCreate reads the region type, wires the result list and a text watcher,
 * and each edit sends getStationResult with that type and the trimmed text. Answers are shown only
 * while they still match the field, so late replies for older text are dropped. Tapping a row ends
 * the screen with that row.
 */
package com.tellevia.finecontrol.ui.map.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.adapter.StationResultAdapter;
import com.tellevia.finecontrol.base.BaseActivity;
import com.tellevia.finecontrol.bean.SearchResultBean;
import com.tellevia.finecontrol.network.config.Transformer;
import com.tellevia.finecontrol.network.http.RetrofitUtils;
import com.tellevia.finecontrol.network.observer.DataObserver;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

/**
 * 站点搜索: stations of the map's current region whose name contains the typed text. A picked
 * station goes back to the map as the Serializable extra "bean" with RESULT_OK.
 */
public class SearchStationActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Its text is the only search input; nothing is sent until it changes.
     */
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_result)
    RecyclerView recyclerResult;
    /**
     * The map's regionType ("0" 本区域, "-1" 山西省 …), sent unchanged with every search.
     */
    private String type;
    /**
     * Its list is replaced by each matching answer, or cleared when the field is emptied.
     */
    private StationResultAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_station);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("站点搜索");
        // Null when the caller sends no type extra; it is then passed as null to every search.
        type = getIntent().getStringExtra("type");

        recyclerResult.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StationResultAdapter(R.layout.item_station_result);
        recyclerResult.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The row's bean is returned just as it came from the server answer.
                SearchResultBean bean = adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("bean", bean);
                // RESULT_OK together with the bean lets the caller tell a pick apart from a back
                // press, which leaves RESULT_CANCELED.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        // Every change of the text searches again; an empty field only clears the list.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means that spaces alone count as empty and never send a request.
                String name = s.toString().trim();
                if (name.isEmpty()) {
                    // setList(null) empties the adapter; an answer still in flight for earlier
                    // text is dropped by the check in search.
                    adapter.setList(null);
                } else {
                    search(name);
                }
            }
        });
    }

    @Override
    protected void setUpContentView() {

    }

    @Override
    protected void setUpData() {

    }

    /**
     * The toolbar back icon behaves like the system back key and finishes without a result.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * 按名称查询站点
     */
    private void search(String name) {
        // Each call starts a separate request and earlier ones are not cancelled, so several can
        // be in flight while typing. No dialog is passed, so typing is not interrupted, and
        // AutoDispose ties the request to the activity lifecycle.
        RetrofitUtils.getInstance()
                .getApiService()
                .getStationResult(type, name)
                .compose(Transformer.switchSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<List<SearchResultBean>>() {
                    @Override
                    protected void onSuccess(List<SearchResultBean> data) {
                        // name is this call's text; comparing it with the current field drops
                        // answers for text that has since changed, e.g. a slow reply for "ab"
                        // after the field reads "abc".
                        if (name.equals(etSearch.getText().toString().trim())) {
                            adapter.setList(data);
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }
}
