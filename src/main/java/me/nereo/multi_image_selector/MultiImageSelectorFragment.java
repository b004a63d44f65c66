/*
 * Fills one list from two media store queries, pictures and then, with show_video, videos, each
 * newest first, and hands it and the selection list to the grid adapter. selectImageFromGrid
 * checks the pick rules before toggling an item. borwerImageFromMIS snapshots every item with its
 * selection order into the static list the browser reads, and onActivityResult applies the
 * browser's chosen paths back to the adapter. The host reads the outcome through getSelectedPaths
 * and isVideoSelected. Because it casts its activity, the fragment only works inside
 * MultiImageSelectorActivity.
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.bean.MISImageBean;
import me.nereo.multi_image_selector.bean.Media;
import media.picker.MediaGridAdapter;

/**
 * The picker's grid (MediaGridAdapter) over the device's pictures, and videos with show_video: a
 * checkmark selects up to max_select_count items, a picture opens the image browser over the grid's
 * items, whose selection comes back here. The host activity returns getSelectedPaths().
 */
public class MultiImageSelectorFragment extends Fragment {
    /** The items the image browser shows when opened from here (from_inner_image_selector). */
    public static List<MISImageBean> IMAGE_DATA_LIST = new ArrayList<>();

    private static final int REQUEST_BROWSE = 100;

    private final ArrayList<Media> media = new ArrayList<>();
    private final ArrayList<Media> selected = new ArrayList<>();
    private MediaGridAdapter adapter;
    private int maxCount;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // A missing, zero or negative count becomes 1, which means a single pick.
        maxCount = Math.max(1, args.getInt("max_select_count", 1));
        // Both queries run on the main thread while the view is created. Pictures are added before
        // videos, so videos always follow every picture rather than mixing in by date.
        query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false);
        if (args.getBoolean("show_video", false)) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true);
        }
        RecyclerView grid = new RecyclerView(requireContext());
        grid.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        adapter = new MediaGridAdapter(this, false);
        adapter.setMediaList(media);
        adapter.setSelectedMedia(selected);
        grid.setAdapter(adapter);
        return grid;
    }

    private void query(Uri uri, boolean video) {
        // Only the DATA column, the file path, is read. try-with-resources closes the cursor, and
        // a null cursor ends the loop before any read.
        try (Cursor cursor = requireContext().getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                media.add(new Media(path, path, video));
            }
        }
    }

    /**
     * A checkmark: selects or unselects the item. A single pick returns at once; a video is picked
     * alone.
     */
    public void selectImageFromGrid(Media item) {
        // Preset items can be neither selected nor unselected.
        if (item.isPreset()) {
            return;
        }
        // The limits apply only when adding, so a selected item can always be unselected. Mixing
        // is refused when either the new item or the first selected one is a video: with a picture
        // selected a video is rejected, and with a video selected nothing more can be added.
        if (!selected.contains(item)) {
            boolean mixed = !selected.isEmpty() && (item.isVideo() || selected.get(0).isVideo());
            if (mixed || selected.size() >= maxCount) {
                return;
            }
        }
        adapter.toggleSelected(item);
        // This reads selected after the toggle, so with max 1 the tap that selects an item ends
        // the picker, while a tap that unselects it does not.
        if (maxCount == 1 && !selected.isEmpty()) {
            ((MultiImageSelectorActivity) requireActivity()).finishWithResult();
        }
    }

    /** A picture: the image browser opens on it, over all the grid's items. */
    public void borwerImageFromMIS(int position) {
        List<MISImageBean> beans = new ArrayList<>();
        for (Media m : media) {
            MISImageBean bean = new MISImageBean();
            bean.path = m.path;
            bean.isVideo = m.isVideo();
            // selectedTime gets the item's index in the selection (0 for the first picked), or -1
            // when it is not selected.
            int order = selected.indexOf(m);
            bean.isSelected = order >= 0;
            bean.selectedTime = order;
            beans.add(bean);
        }
        // The static list is replaced, not appended to, so the browser reads only this snapshot;
        // the items reach it this way rather than through the Intent.
        IMAGE_DATA_LIST = beans;
        Intent intent = new Intent(requireContext(), MISImageBrowserActivity.class);
        intent.putExtra("from_inner_image_selector", true);
        intent.putExtra("position", position);
        intent.putExtra("max_select_count", maxCount);
        startActivityForResult(intent, REQUEST_BROWSE);
    }

    /** The browser's selection (M_LIST) replaces the grid's; with finish the picker returns it. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel, another request or missing data leaves the selection as it was.
        if (requestCode != REQUEST_BROWSE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> paths = data.getStringArrayListExtra("M_LIST");
        if (paths != null) {
            // Cleared only when M_LIST is present, so a result without it keeps the grid's
            // selection.
            selected.clear();
            adapter.setSelectedPaths(paths);
        }
        // A finish request with an empty selection keeps the picker open.
        if (data.getBooleanExtra("finish", false) && !selected.isEmpty()) {
            ((MultiImageSelectorActivity) requireActivity()).finishWithResult();
        }
    }

    /**
     * Returns a new list of paths in selection order on each call.
     */
    public ArrayList<String> getSelectedPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (Media m : selected) {
            paths.add(m.path);
        }
        return paths;
    }

    public boolean isVideoSelected() {
        // Decided by the first selected item alone.
        return !selected.isEmpty() && selected.get(0).isVideo();
    }
}
