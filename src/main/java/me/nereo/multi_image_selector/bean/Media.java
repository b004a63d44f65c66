package me.nereo.multi_image_selector.bean;

import android.text.format.Formatter;
import android.widget.TextView;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One cell of the picker grid: a picture or video on the device, or a preset cell (the camera
 * and the placeholders) that has a negative id, an icon and a label instead of a file.
 */
public class Media {
    public long id;
    /** Local file path; null for a preset. */
    public String path;
    public String name;
    /** Icon of a preset cell. */
    public int resId;
    private boolean video;

    public Media(String path, String name, boolean video) {
        this.path = path;
        this.name = name;
        this.video = video;
    }

    public static Media createPreset(long id, int resId, String name) {
        Media media = new Media(null, name, false);
        media.id = id;
        media.resId = resId;
        return media;
    }

    public boolean isPreset() {
        return path == null;
    }

    public boolean isVideo() {
        return video;
    }

    /**
     * Reads the video file's size off the main thread and shows it in view, e.g. "3.2 MB". The
     * caller ties the returned disposable to its screen; null when there is no file.
     */
    public Disposable loadVideoSize(TextView view) {
        if (path == null) {
            return null;
        }
        view.setText("");
        return Observable.fromCallable(() -> new File(path).length())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(size -> view.setText(Formatter.formatShortFileSize(view.getContext(), size)),
                        Throwable::printStackTrace);
    }

    /** Two cells are the same media when they show the same file (presets: the same id). */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Media)) return false;
        Media other = (Media) o;
        return path == null ? other.path == null && id == other.id : path.equalsIgnoreCase(other.path);
    }

    @Override
    public int hashCode() {
        return path == null ? Long.hashCode(id) : path.toLowerCase().hashCode();
    }
}
