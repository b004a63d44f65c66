/*
 * Wraps one MediaPlayer that plays a single path at a time, and tracks its own state alongside it.
 * Calling playWithOptions again with the current path toggles between pause and resume. Any other
 * path releases the old player and makes a fresh one, which prepares asynchronously. The prepared
 * listener applies looping and calls resume, and completion records COMPLETED. setState starts a
 * 100 ms main-thread timer on entering PLAYING and disposes it for any other state.
 * ThreadUtils.beforeMediaStart runs before starting playback, and beforeMediaStop runs before
 * pausing or stopping.
 */
package app.audio;

import android.media.MediaPlayer;
import android.text.TextUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.concurrent.TimeUnit;

import app.thread.ThreadUtils;

public class AudioPlayer {
    //start->play->prepared->playing->ready to complete
    public static enum PlayerState {
        IDLE, PREPARED, PLAYING, PAUSED, COMPLETED, STOP
    }


    /**
     * Written only through setState, so the progress timer stays in step with every transition.
     */
    private PlayerState state = PlayerState.IDLE;
    private MediaPlayer player;
    // 记录当前播放的url
    private String currentPath = "";
    private DisposableSubscriber progressSubscriber;


    /**
     * Called from the prepared listener. PREPARED is recorded and resume() moves straight on to
     * PLAYING, so PREPARED lasts only for this call.
     */
    private void onPrepared(boolean looping, MediaPlayer mediaPlayer) {

        // 准备就绪后自动开始播放
        player.setLooping(looping);
        setState(PlayerState.PREPARED);
        //prepared->playing
        this.resume();
    }


    private void onCompletion(final MediaPlayer mediaPlayer) {
        setState(PlayerState.COMPLETED);
    }


    public AudioPlayer() {
    }

    private void setState(PlayerState state) {
        this.state = state;
        // 状态改变时，停止或重启Timer。
        if (state == PlayerState.PLAYING) {
            startProgressTimer();
        } else {
            stopProgressTimer();
        }
    }

    private void startProgressTimer() {

        // Emits from time zero every 100 ms, delivered on the Android main thread. The handle is
        // kept so stopProgressTimer can dispose it.
        progressSubscriber = Flowable.interval(0, 100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                        new DisposableSubscriber<Long>() {
                            @Override
                            public void onNext(Long o) {
                                if (player == null) {
                                    stopProgressTimer();
                                    return;
                                }

                                stopProgressTimer();
                            }

                            @Override
                            public void onError(Throwable t) {
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
    }

    /**
     * Does nothing when no timer is held. Clearing the field lets the next PLAYING transition
     * create a new subscriber.
     */
    private void stopProgressTimer() {
        if (progressSubscriber != null) {
            ThreadUtils.dispose(progressSubscriber);
            progressSubscriber = null;
        }
    }

    //是否开始播放
    public boolean isPlaying() {
        // Asks the MediaPlayer itself rather than the state field; returns false when there is no
        // player.
        if (player != null)
            return player.isPlaying();
        return false;
    }


    // 暂停
    public boolean pause() {
        // Returns true in every case. If pause throws, setState is skipped and the state stays as
        // it was.
        if (player != null) {
            try {
                ThreadUtils.beforeMediaStop();
                player.pause();
                setState(PlayerState.PAUSED);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return true;
    }


    // 播放
    public AudioPlayer play(final String loadPath) {
        return playWithOptions(loadPath, false, null);
    }


    // 播放
    public AudioPlayer playWithOptions(final String loadPath, final boolean looping, final PlayCallback callback) {
        // TextUtils.isEmpty treats null and "" alike; either leaves the current playback
        // untouched.
        if (TextUtils.isEmpty(loadPath)) {
            return this;
        }

        // In any other state an existing player is released before a new one is made.
        if (player != null && state == PlayerState.PAUSED) {
            // 相同文件暂停后继续播放
            if (loadPath.equals(currentPath)) {
                resume();
                return this;
            }
            // 先释放原播放器
            release();
        } else if (player != null && state == PlayerState.PLAYING) {
            //播放中的相同文件切换为暂停
            if (loadPath.equals(currentPath)) {
                pause();
                return this;
            }
            // 先释放原播放器，真正播放其他音频
            release();
        } else if (player != null) {
            release();
        }

        // Every branch above either found player null or called release(), which nulls it, so each
        // playback gets a new MediaPlayer.
        if (player == null) {
            player = new MediaPlayer();
        }

        try {
            player.setDataSource(loadPath);
            currentPath = loadPath;

            // 将Callback传递给监听者
            if (callback != null) {
                attachCallback(callback);
            }

            // 异步准备，准备好后自动播放
            player.prepareAsync();
            // The lambda captures looping so onPrepared can apply it once the data source is
            // ready.
            player.setOnPreparedListener(mediaPlayer -> AudioPlayer.this.onPrepared(looping, mediaPlayer));
            player.setOnCompletionListener(mediaPlayer -> AudioPlayer.this.onCompletion(mediaPlayer));
        } catch (Throwable throwable) {
            // 发生异常时，重置播放器
            release();
        }


        return this;
    }

    //恢复播放 ready to play or pause to play
    public void resume(){
        // Works from PREPARED or PAUSED. If start throws, setState is skipped, so the state and
        // the timer stay as they were.
        if (player != null){
            try {
                ThreadUtils.beforeMediaStart();
                player.start();
                setState(PlayerState.PLAYING);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Replaces the listener installed by playWithOptions, so onCompletion will no longer record
     * COMPLETED for this player. With no player it does nothing, and the next playWithOptions
     * installs its own listener on the new player.
     */
    public AudioPlayer setOnCompletionListener(MediaPlayer.OnCompletionListener listener){
        if (player != null){
            try {
                player.setOnCompletionListener(listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this;
    }


    public void attachCallback(PlayCallback callback) {

    }

    public interface PlayCallback {

    }

    // 释放播放器
    public boolean release() {
        // Stop and release are in separate try blocks so a failing stop still releases the player.
        // If player is null, both calls throw and are caught, and only the field is cleared.
        try {
            ThreadUtils.beforeMediaStop();
            player.stop();
            setState(PlayerState.STOP);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        try {
            player.release();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        player = null;
        return true;

    }

}
