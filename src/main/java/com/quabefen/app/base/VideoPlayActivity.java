/*
 * Base activity that ties the shared JZVideoPlayer state to the activity lifecycle. It pauses
 * playback on pause and resumes it on every resume after the first. It releases players once, when
 * the activity finishes or is destroyed. A back action first lets the player leave its own mode
 * before the activity exits.
 */
package com.quabefen.app.base;

import android.os.Bundle;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import app.thread.ThreadUtils;

public class VideoPlayActivity extends UivaActivity {

    /**
     * Guards releaseVideo so that finish followed by onDestroy releases only once.
     */
    private boolean released = false;
    /**
     * Stays false until the first onResume, so the initial resume does not try to continue
     * playback that was never paused.
     */
    protected boolean hasResumed = false;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseVideo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeVideo();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseVideo();
    }

    @Override
    public void exitActivity() {
        try {
            // When the player handles the back press itself, the activity stays open.
            if (JZVideoPlayer.backPress()) {
                ThreadUtils.onVideoExit();
                return;
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        super.exitActivity();
    }

    @Override
    public void finish() {
        super.finish();
        releaseVideo();
    }

    public void pauseVideo() {
        try {
            JZVideoPlayer.clearSavedProgress(VideoPlayActivity.this, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            JZVideoPlayer.goOnPlayOnPause();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void resumeVideo() {
        if (hasResumed) {
            try {
                JZVideoPlayer.goOnPlayOnResume();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        hasResumed = true;
    }

    protected void releaseVideo() {
        try {
            if (released) {
                return;
            }
            // Set before the release work, so even an exception still blocks a second attempt.
            released = true;
            JZVideoPlayer jzVideoPlayer = JZVideoPlayerManager.getCurrentJzvd();
            // A current player whose currentScreen is 2 is left running; any other current player
            // triggers releaseAllVideos.
            if (null != jzVideoPlayer && jzVideoPlayer.currentScreen != 2) {
                JZVideoPlayer.releaseAllVideos();
            }
            ThreadUtils.onVideoExit();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
