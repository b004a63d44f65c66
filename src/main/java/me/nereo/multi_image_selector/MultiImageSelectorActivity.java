/*
 * Hosts the picker fragment over the whole content area. onCreate copies the max count (default 1)
 * and the video flag from the launching intent into the fragment's arguments. The always-shown OK
 * item, or the fragment itself, calls finishWithResult, and Up only finishes. The result lists the
 * selected paths and reports a cancel when nothing was selected.
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Picks images (and videos, with show_video) from the device's media store, as ImageSelector opens
 * it: MultiImageSelectorFragment's grid, up to max_select_count items; the result carries their
 * paths in select_result and select_result_video_selected when a video was picked.
 */
public class MultiImageSelectorActivity extends AppCompatActivity {
    private MultiImageSelectorFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = new MultiImageSelectorFragment();
        Bundle args = new Bundle();
        args.putInt("max_select_count", getIntent().getIntExtra("max_select_count", 1));
        args.putBoolean("show_video", getIntent().getBooleanExtra("show_video", false));
        fragment.setArguments(args);
        // commitNow attaches the fragment before onCreate returns, so fragment is in place before
        // the menu or the fragment can call finishWithResult.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        // The Up arrow enabled here arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the OK action matched in onOptionsItemSelected.
        menu.add(0, 1, 0, android.R.string.ok).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            finishWithResult();
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Package-private so the fragment in this package can end the picker. An empty selection still
     * sends the Intent, but with RESULT_CANCELED.
     */
    void finishWithResult() {
        ArrayList<String> selected = fragment.getSelectedPaths();
        Intent data = new Intent();
        data.putStringArrayListExtra("select_result", selected);
        data.putExtra("select_result_video_selected", fragment.isVideoSelected());
        setResult(selected.isEmpty() ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        finish();
    }
}
