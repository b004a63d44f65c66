/*
 * Builds the browser's pages when the pager asks for them: a video bean gets a player set to its
 * path, and any other bean gets a BigImageView whose tap and long press pass the page position to
 * the listeners. The constructor installs one image loader for the whole process. That loader
 * shows local files directly and downloads http(s) pictures, one at a time on a background thread,
 * into a "preview" folder in the cache dir, then reports back on the main thread. destroyItem
 * cancels a picture's load and removes the page.
 */
package preview;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.ImageLoader;
import com.github.piasy.biv.metadata.ImageInfoExtractor;
import com.github.piasy.biv.view.BigImageView;
import com.github.piasy.biv.view.ImageViewFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import animation.PageAnimation;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;
import me.nereo.multi_image_selector.bean.MISImageBean;

/**
 * Pages of the image browser, one per MISImageBean: a picture in a zoomable BigImageView, a video
 * in a jiaozivideoplayer. A tap and a long press on a picture go to the listeners.
 */
public class PreviewPagerAdapter extends PagerAdapter {

    public interface OnImageTapListener {
        void onTap(int position);
    }

    public interface OnLongClickListener {
        void onLongClick(int index, BigImageView view);
    }

    private final Activity activity;
    /**
     * A raw list read by position. instantiateItem casts each element to MISImageBean, so an
     * element of any other type throws ClassCastException when its page is built.
     */
    private final List media;
    private final ViewPager pager;
    private PageAnimation pageAnimation;
    private OnImageTapListener tapListener;
    private OnLongClickListener longClickListener;

    public PreviewPagerAdapter(Activity activity, List media, ViewPager pager) {
        this.activity = activity;
        this.media = media;
        this.pager = pager;
        // Runs for each adapter, but BigImageViewer is initialized only by the first call in the
        // process.
        FileImageLoader.install();
    }

    public void setPageAnimation(PageAnimation pageAnimation) {
        this.pageAnimation = pageAnimation;
    }

    public void setOnImageTapListener(OnImageTapListener listener) {
        this.tapListener = listener;
    }

    public void setOnImageLongClickListener(OnLongClickListener listener) {
        this.longClickListener = listener;
    }

    @Override
    public int getCount() {
        return media.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page view itself is the object instantiateItem returns, so the match is by identity.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        MISImageBean bean = (MISImageBean) media.get(position);
        View page;
        if (bean.isVideo) {
            JZVideoPlayerStandard player = new JZVideoPlayerStandard(activity);
            player.setUp(bean.path, JZVideoPlayer.SCREEN_WINDOW_NORMAL);
            page = player;
        } else {
            BigImageView image = new BigImageView(activity);
            // Animated pictures go through GifViewFactory; still pictures use BigImageViewer's
            // default views.
            image.setImageViewFactory(new GifViewFactory());
            image.showImage(toUri(bean.path));
            image.setOnClickListener(v -> {
                if (tapListener != null) {
                    // The listener receives the position that was captured when this page was
                    // built.
                    tapListener.onTap(position);
                }
            });
            image.setOnLongClickListener(v -> {
                if (longClickListener != null) {
                    longClickListener.onLongClick(position, image);
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
            page = image;
        }
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Only the page that is current when it is built gets the entrance animation. Neighbours
        // the pager builds ahead of time appear without it.
        if (pageAnimation != null && position == pager.getCurrentItem()) {
            pageAnimation.animateIn(page);
        }
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only picture pages have a load to cancel; a video page is only removed from the
        // container.
        if (object instanceof BigImageView) {
            ((BigImageView) object).cancel();
        }
        container.removeView((View) object);
    }

    private static Uri toUri(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://") || path.startsWith("file:"))
                ? Uri.parse(path) : Uri.fromFile(new File(String.valueOf(path)));
    }

    /** BigImageViewer's views with GIFs (and other animated pictures) shown by the app's image.ImageLoader. */
    private static final class GifViewFactory extends ImageViewFactory {
        @Override
        protected View createAnimatedImageView(Context context, int imageType, int initScaleType) {
            // A plain ImageView, so the animation is played by the app's image loader and not by
            // BigImageViewer.
            return new ImageView(context);
        }

        @Override
        public void loadAnimatedContent(View view, int imageType, File imageFile) {
            // Passes the screen's pixel width and height as the target size.
            image.ImageLoader.load(imageFile.getPath(), (ImageView) view,
                    view.getResources().getDisplayMetrics().widthPixels, view.getResources().getDisplayMetrics().heightPixels);
        }
    }

    /**
     * BigImageViewer's loader for the browser: local files are shown as they are, http(s) pictures
     * are downloaded once into the app's cache.
     */
    private static final class FileImageLoader implements ImageLoader {
        /**
         * Read and set only inside install, under the class lock, so a later adapter reuses the
         * first loader.
         */
        private static boolean installed;
        private final File cacheDir;
        /**
         * A single thread, so downloads run one after another in the order they were requested.
         */
        private final ExecutorService workers = Executors.newSingleThreadExecutor();
        private final Handler main = new Handler(Looper.getMainLooper());

        private FileImageLoader(File cacheDir) {
            this.cacheDir = cacheDir;
        }

        static synchronized void install() {
            if (!installed) {
                installed = true;
                BigImageViewer.initialize(new FileImageLoader(
                        new File(com.quabefen.base.BaseApplication.getContext().getCacheDir(), "preview")));
            }
        }

        @Override
        public void loadImage(int requestId, Uri uri, Callback callback) {
            // Any URI that is not http or https, such as file:, is read from its path. It is
            // reported at once as a cache hit and success, with no start or finish callbacks.
            if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
                File file = new File(String.valueOf(uri.getPath()));
                callback.onCacheHit(ImageInfoExtractor.getImageType(file), file);
                callback.onSuccess(file);
                return;
            }
            // The cache name is the URL's hashCode in hex, so the same URL maps to the same file
            // on every run. A hash of 255 gives "ff", and a hash of -1 gives "ffffffff".
            File file = new File(cacheDir, Integer.toHexString(uri.toString().hashCode()));
            if (file.exists()) {
                callback.onCacheHit(ImageInfoExtractor.getImageType(file), file);
                callback.onSuccess(file);
                return;
            }
            // onStart is reported on the calling thread before the download is queued.
            callback.onStart();
            workers.execute(() -> {
                // The copy goes to a .part file that is renamed only after it is complete, so the
                // exists() check above never finds a half-written picture.
                File part = new File(cacheDir, file.getName() + ".part");
                try {
                    cacheDir.mkdirs();
                    try (InputStream in = new URL(uri.toString()).openStream();
                         OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                    if (!part.renameTo(file)) {
                        throw new IOException("Cannot move " + part + " to " + file);
                    }
                    // Results go back on the main thread in the order cache miss, finish, success.
                    main.post(() -> {
                        callback.onCacheMiss(ImageInfoExtractor.getImageType(file), file);
                        callback.onFinish();
                        callback.onSuccess(file);
                    });
                } catch (Exception e) {
                    // On any failure, including a failed rename, the partial file is deleted so
                    // the next request downloads again.
                    part.delete();
                    main.post(() -> callback.onFail(e));
                }
            });
        }

        @Override
        public void prefetch(Uri uri) {
        }

        @Override
        public void cancel(int requestId) {
        }

        @Override
        public void cancelAll() {
        }
    }
}
