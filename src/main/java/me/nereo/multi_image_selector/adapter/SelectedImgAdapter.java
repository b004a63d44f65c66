/*
 * Shows a private copy of the selected beans. setData replaces the copy and selectPath records
 * which path gets the white frame, and both redraw every row. Each row is a 56 dp square ImageView
 * built in code. Its holder loads a video cover or a picture for the bean and reports clicks with
 * that bean.
 */
package me.nereo.multi_image_selector.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;
import me.nereo.multi_image_selector.R;
import me.nereo.multi_image_selector.bean.MISImageBean;
import recycler.BaseViewHolder;
import recycler.RecyclerAdapterBase;
import screen.ScreenUtils;

/**
 * The image browser's strip of selected items, in selection order; the item the pager shows is
 * framed. A tap reports the item to the item-click listener.
 */
public class SelectedImgAdapter extends RecyclerAdapterBase {
    private final Context context;
    private final List<MISImageBean> items = new ArrayList<>();
    /**
     * Compared with TextUtils.equals, so a null currentPath frames only a bean whose path is null.
     */
    private String currentPath;

    public SelectedImgAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<MISImageBean> selected) {
        items.clear();
        // Copies the list, so later changes to the caller's list do not reach the strip until
        // setData is called again.
        items.addAll(selected);
        notifyDataSetChanged();
    }

    /** Frames the item showing path (the pager's current item). */
    public void selectPath(String path) {
        currentPath = path;
        // Redraws every row, because both the previously framed row and the newly framed one must
        // change.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        int size = ScreenUtils.dp(56f);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
        // Margins and padding are raw pixels, not dp; the 4 px padding lets the background colour
        // show as a frame around the image.
        params.setMargins(4, 4, 4, 4);
        view.setLayoutParams(params);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setPadding(4, 4, 4, 4);
        return new BaseViewHolder(view) {
            @Override
            public void bind(int position) {
                MISImageBean bean = items.get(position);
                if (bean.isVideo) {
                    ImageLoader.loadVideoCover(bean.path, view, size, size);
                } else {
                    ImageLoader.load(bean.path, view, size, size);
                }
                // ImageLoader clears the view on a cache miss and loads on a worker, so the
                // placeholder shows until the picture is posted. A cached bitmap is set at once
                // and skips the placeholder, and an empty path leaves the placeholder in place.
                if (view.getDrawable() == null) {
                    view.setImageResource(R.drawable.uiva_drawable_empty_photo);
                }
                view.setBackgroundColor(TextUtils.equals(bean.path, currentPath) ? Color.WHITE : Color.TRANSPARENT);
                // Set again at each bind so it captures this row's bean; the position is read when
                // the click happens.
                setOnItemClickListener(v -> {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(getBindingAdapterPosition(), bean);
                    }
                });
            }
        };
    }

    @Override
    public void bindItemViewHolder(BaseViewHolder holder, int position) {
        super.bindItemViewHolder(holder, position);
        // The holder's own bind loads the image and sets the frame after the base class has done
        // its part.
        holder.bind(position);
    }
}
