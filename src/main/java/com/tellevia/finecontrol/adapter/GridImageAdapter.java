/*
 * Mixes two kinds of cells built from one layout: image cells read from the shared list, and a
 * trailing add cell that reports taps to the add listener. The item count and view type are worked
 * out from list.size() and selectMax on every call. The add cell therefore appears or disappears
 * as images come and go, provided the adapter is notified after the list changes. Deleting happens
 * inside the adapter and is reported afterwards through the optional delete listener.
 */
package com.tellevia.finecontrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.tellevia.finecontrol.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked photos of a form: one cell per image with a delete button, followed by an add cell
 * while fewer than selectMax images are held. The list given to setList is kept, not copied, so a
 * delete here removes the image from the caller's list too.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * View type of the trailing add cell; TYPE_PICTURE marks the image cells.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private final LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to nine images. setSelectMax does not notify the adapter, so callers refresh it for
     * the count to update.
     */
    private int selectMax = 9;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemDeleteListener mOnItemDeleteListener;

    /**
     * Tapping the add cell.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * An image removed by its delete button, with the position it had.
     */
    public interface OnItemDeleteListener {
        void onItemDelete(int position);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * No notify is made here; callers refresh the adapter after swapping the list.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        this.mOnItemDeleteListener = listener;
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 9: 3 images give 4 cells, the last being the add cell; 9 images
        // give 9 cells and no add cell.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    /**
     * When the list is full, positions stop at list.size() - 1, so the add type is never returned.
     */
    @Override
    public int getItemViewType(int position) {
        // The add cell always comes after the last image.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Both view types share this layout; onBindViewHolder decides how each one looks.
        View view = mInflater.inflate(R.layout.item_grid_image, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.ivImage.setImageResource(R.drawable.grid_add_image);
            // INVISIBLE rather than GONE keeps the space of the delete icon, so the add cell is
            // laid out like an image cell.
            viewHolder.ivDelete.setVisibility(View.INVISIBLE);
            viewHolder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
        } else {
            // A recycled holder may come from the add cell, so the delete visibility and item
            // click are reset here.
            viewHolder.ivDelete.setVisibility(View.VISIBLE);
            viewHolder.itemView.setOnClickListener(null);
            viewHolder.ivDelete.setOnClickListener(view -> {
                // The position is read at click time, not taken from the bound position, because
                // earlier deletes shift rows before this holder is rebound.
                int index = viewHolder.getAdapterPosition();
                // Skips a holder already removed or an index past the end, for example a second
                // tap during the remove animation.
                if (index != RecyclerView.NO_POSITION && list.size() > index) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // Rebinds the rows from index to the end, so the shifted images and the add
                    // cell reflect the new list.
                    notifyItemRangeChanged(index, list.size());
                    if (mOnItemDeleteListener != null) {
                        // The listener gets the old index after the image is already gone from the
                        // list.
                        mOnItemDeleteListener.onItemDelete(index);
                    }
                }
            });
            LocalMedia media = list.get(position);
            // A compressed copy is shown when the picker made one, else the picked file or url.
            String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
            // centerCrop fills the cell; the placeholder shows until the image has loaded.
            Glide.with(viewHolder.itemView.getContext())
                    .load(path)
                    .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_place_holder))
                    .into(viewHolder.ivImage);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        ImageView ivDelete;

        public ViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
            ivDelete = view.findViewById(R.id.iv_delete);
        }
    }
}
