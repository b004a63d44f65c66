// Stand-in for SVGAPlayer-Android (not served by the registry), a renderer of SVGA animations.
// The parser fetches an animation file (from a URL, through SVGACache, or from the assets) on a
// background thread and reads its movie header: size, frame rate and frame count, from either the
// 2.x format (a zlib-compressed protobuf MovieEntity) or the 1.x format (a zip holding movie.spec).
// The result comes back on the main thread; an unreadable file reports onError.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<File> files);
    }

    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static SVGAParser shared;

    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;

    public SVGAParser(Context context) {
        if (context != null) {
            init(context);
        }
    }

    public static synchronized SVGAParser shareParser() {
        if (shared == null) {
            shared = new SVGAParser(null);
        }
        return shared;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        SVGACache.INSTANCE.setDir(new File(this.context.getCacheDir(), "svga"));
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        decodeFromURL(url, callback, null);
    }

    /**
     * This stub never calls playCallback, whereas SVGAPlayer's parser passes it the animation's
     * audio files.
     */
    public void decodeFromURL(URL url, ParseCompletion callback, PlayCallback playCallback) {
        executor.execute(() -> {
            SVGAVideoEntity entity = null;
            try {
                entity = parse(fetch(url));
            } catch (Exception ignored) {
            }
            deliver(entity, callback);
        });
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        executor.execute(() -> {
            SVGAVideoEntity entity = null;
            if (context != null) {
                try (InputStream in = context.getAssets().open(name)) {
                    entity = parse(readAll(in));
                } catch (Exception ignored) {
                }
            }
            deliver(entity, callback);
        });
    }

    private void deliver(SVGAVideoEntity entity, ParseCompletion callback) {
        if (callback == null) {
            return;
        }
        main.post(() -> {
            if (entity != null) {
                callback.onComplete(entity);
            } else {
                callback.onError();
            }
        });
    }

    private static byte[] fetch(URL url) throws IOException {
        File cached = SVGACache.INSTANCE.fileFor(url.toString());
        if (cached != null && cached.isFile()) {
            return Files.readAllBytes(cached.toPath());
        }
        byte[] data;
        try (InputStream in = url.openStream()) {
            data = readAll(in);
        }
        if (cached != null) {
            cached.getParentFile().mkdirs();
            Files.write(cached.toPath(), data);
        }
        return data;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static SVGAVideoEntity parse(byte[] data) throws Exception {
        if (data.length > 4 && data[0] == 'P' && data[1] == 'K') {
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    if (e.getName().equals("movie.spec")) {
                        JSONObject movie = new JSONObject(new String(readAll(zip), "UTF-8")).getJSONObject("movie");
                        JSONObject viewBox = movie.getJSONObject("viewBox");
                        return new SVGAVideoEntity((float) viewBox.getDouble("width"), (float) viewBox.getDouble("height"),
                                movie.getInt("fps"), movie.getInt("frames"));
                    }
                }
            }
            throw new IOException("No movie.spec in the SVGA file");
        }
        byte[] movie = readAll(new InflaterInputStream(new ByteArrayInputStream(data)));
        byte[] params = field(movie, 2);
        if (params == null) {
            throw new IOException("No movie params in the SVGA file");
        }
        return new SVGAVideoEntity(fixed32(params, 1), fixed32(params, 2), (int) varint(params, 3), (int) varint(params, 4));
    }

    // Protobuf reading of the few MovieEntity/MovieParams fields the header needs.

    private static byte[] field(byte[] message, int number) throws IOException {
        ByteBuffer in = ByteBuffer.wrap(message);
        while (in.hasRemaining()) {
            long key = readVarint(in);
            int wire = (int) (key & 7);
            if (wire == 2) {
                byte[] value = new byte[(int) readVarint(in)];
                in.get(value);
                if (key >>> 3 == number) {
                    return value;
                }
            } else {
                skip(in, wire);
            }
        }
        return null;
    }

    private static float fixed32(byte[] message, int number) throws IOException {
        ByteBuffer in = ByteBuffer.wrap(message).order(ByteOrder.LITTLE_ENDIAN);
        while (in.hasRemaining()) {
            long key = readVarint(in);
            int wire = (int) (key & 7);
            if (wire == 5 && key >>> 3 == number) {
                return in.getFloat();
            }
            skip(in, wire);
        }
        return 0;
    }

    private static long varint(byte[] message, int number) throws IOException {
        ByteBuffer in = ByteBuffer.wrap(message).order(ByteOrder.LITTLE_ENDIAN);
        while (in.hasRemaining()) {
            long key = readVarint(in);
            int wire = (int) (key & 7);
            if (wire == 0 && key >>> 3 == number) {
                return readVarint(in);
            }
            skip(in, wire);
        }
        return 0;
    }

    private static void skip(ByteBuffer in, int wire) throws IOException {
        switch (wire) {
            case 0:
                readVarint(in);
                break;
            case 1:
                in.position(in.position() + 8);
                break;
            case 2:
                int length = (int) readVarint(in);
                in.position(in.position() + length);
                break;
            case 5:
                in.position(in.position() + 4);
                break;
            default:
                throw new IOException("Unknown protobuf wire type " + wire);
        }
    }

    private static long readVarint(ByteBuffer in) {
        long value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = in.get();
            value |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    }
}
