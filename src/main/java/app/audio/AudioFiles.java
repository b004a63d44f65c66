/*
 * Builds file paths for audio under the app storage directory. Downloads go in audio/download,
 * named by a hash of the URL plus .3gp. New recordings go in audio, named by the current time in
 * milliseconds plus .3gp. Both directory getters create the folder with mkdirs when it is missing,
 * so callers get a path whose parent is already set up.
 */
package app.audio;

import com.quabefen.base.BaseApplication;

import java.io.File;

import util.AppStorage;
import util.HashUtil;

public abstract class AudioFiles {
    /**
     * 获取音频下载文件夹
     */
    public static File getDownloadDir() {
        File cacheDir = AppStorage.getStorageDir(BaseApplication.getContext());
        File dir = new File(cacheDir, "audio/download");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 获取录音文件夹
     */
    public static File getAudioDir() {
        File cacheDir = AppStorage.getStorageDir(BaseApplication.getContext());
        File dir = new File(cacheDir, "audio");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }


    public static String getDownloadPath(String url) {
        File dir = getDownloadDir();
        File file = new File(dir, HashUtil.hash(url) + ".3gp");
        return file.getAbsolutePath();
    }


    public static String newRecordingPath() {
        File dir = AudioFiles.getAudioDir();
        File file = new File(dir, System.currentTimeMillis() + ".3gp");
        return file.getAbsolutePath();
    }

    /**
     * 音频文件是否被缓存过 有本地路径存在或已经被下载
     */
    public static boolean isCached(String path) {
        File file;
        // An http or https URL is looked up at its hashed download path. Any other string is
        // checked as a local file path.
        if (path.startsWith("http://") || path.startsWith("https://")){
            file = new File(AudioFiles.getDownloadPath(path));
        }else {
            file = new File(path);
        }
        return file.exists();
    }

}
