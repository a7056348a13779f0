/*
 * initData parses the asset into data, initView hands that same list to the adapter, and a tap
 * looks the entry up by position and starts its screen by class name.
 */
package com.tellevia.finecontrol.ui.rank;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.adapter.RankListAdapter;
import com.tellevia.finecontrol.base.BaseFragment;
import com.tellevia.finecontrol.bean.RankListBean;
import com.tellevia.finecontrol.utils.LocalJsonResolutionUtils;

import java.util.List;

/**
 * The rank tab: one entry per ranking screen, listed in the order of the asset rank_list.json.
 */
public class RankFragment extends BaseFragment {
    /**
     * Shared by the adapter and the click handler, so a position always indexes the same entry.
     */
    private List<RankListBean.DataBean> data;

    @Override
    protected void initData() {
        String json = LocalJsonResolutionUtils.getJson(getContext(), "rank_list.json");
        RankListBean rankListBean = GsonUtils.fromJson(json, RankListBean.class);
        // initView reads data, so initData must run before it.
        data = rankListBean.getData();
    }

    @Override
    protected int initLayoutRes() {
        return R.layout.fragment_rank;
    }

    @Override
    protected void initView() {
        RecyclerView recycler = mRootView.findViewById(R.id.recycler_rank);
        RankListAdapter adapter = new RankListAdapter(R.layout.item_rank_list, data);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> openRank(data.get(position)));
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
    }

    private void openRank(RankListBean.DataBean bean) {
        Intent intent = new Intent();
        // setClassName takes the app's own package from the context, so getActivity() must be a
        // full class name inside this app.
        intent.setClassName(requireContext(), bean.getActivity());
        // The ranking screens read their extras as strings; screens without them get none.
        if (bean.getType() != null) {
            // For example, an entry with type "1" and no title sends only the type extra.
            intent.putExtra("type", bean.getType());
        }
        if (bean.getTitle() != null) {
            intent.putExtra("title", bean.getTitle());
        }
        startActivity(intent);
    }
}
