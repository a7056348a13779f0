/*
 * Shows a vertical list of rows and keeps the horizontal strips of all rows scrolled together.
 * Each row has a rank label, a name and a horizontal strip of values, which is a nested
 * RecyclerView backed by RateAdapter. setStockBeans supplies the rows. onBindViewHolder fills a
 * row, records its holder in recyclerViewHolder and hooks the row's CustomizeScrollView. A scroll
 * in any row is copied to every other recorded row and passed on to the
 * OnTabListScrollViewListener. offestX remembers that position so a freshly laid-out row can start
 * at it.
 */
package com.tellevia.finecontrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.bean.ItemDetailBean;
import com.tellevia.finecontrol.widget.CustomizeScrollView;

import java.util.ArrayList;
import java.util.List;

public class RateListAdapter extends RecyclerView.Adapter<RateListAdapter.ViewHolder> {
    private Context mContext;

    /**
     * Last horizontal position reported by a row's scroll. It starts at 0 and is updated only
     * while a tab listener is set, so without one every row restores to 0.
     */
    private int offestX;

    /**
     * Every holder bound so far, compared by identity. Holders are added once and never removed
     * here, so the list grows only with the holders the RecyclerView creates.
     */
    private List<ViewHolder> recyclerViewHolder = new ArrayList<>();

    /**
     * Row data. It is null until setStockBeans runs, and getItemCount reads its size, so set it
     * before the adapter is attached.
     */
    private List<ItemDetailBean> stockBeans;

    public void setOnTabScrollViewListener(OnTabListScrollViewListener onTabScrollViewListener) {
        this.onTabScrollViewListener = onTabScrollViewListener;
    }

    private OnTabListScrollViewListener onTabScrollViewListener;

    /**
     * Keeps the given list reference as is and redraws every row.
     */
    public void setStockBeans(List<ItemDetailBean> list) {
        stockBeans = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list itself, so a caller can move every registered row's strip.
     */
    public List<ViewHolder> getRecyclerViewHolder() {
        return recyclerViewHolder;
    }

    public int getOffestX() {
        return offestX;
    }

    public RateListAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RateListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_minute_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RateListAdapter.ViewHolder holder, int position) {
        ItemDetailBean bean = stockBeans.get(position);
        // Both branches set the background, so a recycled row never keeps the colour of the row it
        // showed before.
        if (bean.isSelect()){
            holder.layout.setBackgroundResource(R.color.select_color);
        }else {
            holder.layout.setBackgroundResource(R.color.white);
        }
        int type = bean.getType();
        // Types -1 and -2 show a fixed text label in place of a rank; any other type shows
        // bean.getRank().
        if (type==-1){
            holder.tvRank.setText("对照点");
        }else if (type==-2){
            holder.tvRank.setText("风景区");
        }else{
            holder.tvRank.setText(bean.getRank());
        }
        holder.mStockName.setText(bean.getName());

        // A new layout manager and a new RateAdapter are made on every bind, so a reused row
        // always shows the current bean's item list.
        holder.mStockRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        holder.mStockRecyclerView.setNestedScrollingEnabled(false);
        RateAdapter adapter = new RateAdapter(R.layout.item_with_com, bean.getItemList());
        holder.mStockRecyclerView.setAdapter(adapter);

        // A recycled holder is bound again, and this guard keeps it from being listed twice and
        // scrolled twice per event.
        if (!recyclerViewHolder.contains(holder)) {
            recyclerViewHolder.add(holder);
        }

        holder.mStockScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                for (ViewHolder viewHolder : recyclerViewHolder) {
                    if (viewHolder != holder) {
                        viewHolder.mStockScrollView.scrollTo(l, 0);
                    }
                }
                if (onTabScrollViewListener != null) {
                    onTabScrollViewListener.scrollListTo(l, t);
                    offestX = l;
                }
            }
        });
        //适配刷新数据后移动到刷新前的位置
        holder.mStockScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // On the first global layout after this bind, a holder that was never restored
                // jumps to offestX, for example 120, and is then flagged. The flag is only ever
                // set to true in this adapter, so later binds of the same holder skip the jump.
                if (!holder.isLayoutFinish()) {
                    holder.mStockScrollView.scrollTo(offestX, 0);
                    holder.setLayoutFinish(true);
                }
                // The listener removes itself after one call, so each bind adds at most one
                // pending restore to the tree observer.
                holder.mStockScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public int getItemCount() {
        return stockBeans.size();
    }

    /**
     * Caches the row's views together with a per-holder flag that tells whether its strip was
     * already moved to the shared offset.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private boolean isLayoutFinish;
        public TextView tvRank;
        public TextView mStockName;
        public CustomizeScrollView mStockScrollView;
        public RecyclerView mStockRecyclerView;
        public LinearLayout layout;

        public boolean isLayoutFinish() {
            return isLayoutFinish;
        }

        public void setLayoutFinish(boolean layoutFinish) {
            isLayoutFinish = layoutFinish;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            tvRank = (TextView) itemView.findViewById(R.id.tv_rank);
            mStockName = (TextView) itemView.findViewById(R.id.tv_name);
            mStockScrollView = (CustomizeScrollView) itemView.findViewById(R.id.stockScrollView);
            mStockRecyclerView = (RecyclerView) itemView.findViewById(R.id.stockRecyclerView);
            layout = (LinearLayout) itemView.findViewById(R.id.layout_father);
        }
    }


    /**
     * Receives the horizontal (x) and vertical (y) scroll reported by whichever row was scrolled.
     */
    public interface OnTabListScrollViewListener {
        void scrollListTo(int x, int y);
    }
}
