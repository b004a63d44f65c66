package com.quabefen.video;

import cn.jzvd.JZVideoPlayer;

/**
 * Video player helpers shared by the screens that embed jiaozivideoplayer.
 */
public final class VideoHelper {
    private VideoHelper() {
    }

    /**
     * After the player took a back press (it left full screen), playback goes on in the page's
     * own player.
     */
    public static void onPlayerBackPressed() {
        JZVideoPlayer.goOnPlayOnResume();
    }
}
