package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/**
 * Picks images (and videos, with show_video) from the device's media store, as ImageSelector opens
 * it: up to max_select_count items; the result carries their paths in select_result and
 * select_result_video_selected when a video was picked.
 */
public class MultiImageSelectorActivity extends AppCompatActivity {
    private final List<String> paths = new ArrayList<>();
    private final List<Boolean> videos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private boolean videoSelected;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = Math.max(1, getIntent().getIntExtra("max_select_count", 1));
        query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false);
        if (getIntent().getBooleanExtra("show_video", false)) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true);
        }
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView view = new ImageView(parent.getContext());
                int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
                view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setPadding(4, 4, 4, 4);
                return new RecyclerView.ViewHolder(view) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ImageView view = (ImageView) holder.itemView;
                String path = paths.get(position);
                if (videos.get(position)) {
                    ImageLoader.loadVideoCover(path, view, 200, 200);
                } else {
                    ImageLoader.load(path, view, 200, 200);
                }
                view.setBackgroundColor(selected.contains(path) ? Color.rgb(0x21, 0x96, 0xF3) : Color.TRANSPARENT);
                view.setOnClickListener(v -> toggle(holder.getBindingAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return paths.size();
            }

            private void toggle(int position) {
                String path = paths.get(position);
                if (!selected.remove(path) && selected.size() < maxCount) {
                    selected.add(path);
                    videoSelected = videos.get(position);
                }
                notifyItemChanged(position);
                if (maxCount == 1 && !selected.isEmpty()) {
                    finishWithResult();
                }
            }
        });
        setContentView(grid);
    }

    private void query(Uri uri, boolean video) {
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
                videos.add(video);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 1, 0, android.R.string.ok).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            finishWithResult();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putStringArrayListExtra("select_result", selected);
        data.putExtra("select_result_video_selected", videoSelected);
        setResult(selected.isEmpty() ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        finish();
    }
}
