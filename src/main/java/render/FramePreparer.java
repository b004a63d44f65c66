/*
 * After a frame is drawn, asks the fragment to prepare the next frameCount frames, wrapping past
 * the last frame to the first. It stops at the first frame that fails.
 */
package render;

import cache.FrameCache;
import logging.Logger;
import source.FrameSource;

public class FramePreparer implements FrameTask {
    private static final Class TAG = FramePreparer.class;
    /**
     * 预创建帧的数量。这些将作为当前播放帧和指向它的索引之上的帧被创建。
     */
    private final int frameCount;

    /**
     * 创建并初始化预缓存器。
     */
    public FramePreparer(int frameCount) {
        this.frameCount = frameCount;
    }

    @Override
    public void prepareFrames(ChatFragment ChatFragment, FrameCache frameCache, FrameSource frameSource,
                              int lastDrawnFrame) {
        // 预构建后续帧。
        for (int i = 1; i <= frameCount; i++) {
            // Example: with 10 frames, last drawn 8 and frameCount 3, this builds frames 9, 0 and
            // 1. A source with zero frames makes the modulo throw.
            int frameToBuild = (lastDrawnFrame + i) % frameSource.getFrameCount();
            if (Logger.isLoggable(2)) {
                Logger.log(TAG, "Preparing frame %d, last drawn: %d",
                        frameToBuild, lastDrawnFrame);
            }
            if (!ChatFragment.prepareFrame(frameCache, frameSource, frameToBuild)) {
                break;
            }
        }
    }
}
