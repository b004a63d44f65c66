// Part of the camera stand-in (gpuimage-plus's CameraRecordGLSurfaceView, a device stand-in): writes
// the frames it records as a video file, an MP4 holding one Motion-JPEG ('jpeg') video track.
package stubs.media;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public final class Mp4Writer {
    private static final int TIMESCALE = 1000;

    private Mp4Writer() {
    }

    /** A dark frame of the given size, as JPEG: what a camera with nothing to see records. */
    public static byte[] blankJpeg(int width, int height) {
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(0x20, 0x20, 0x20));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
        frame.recycle();
        return out.toByteArray();
    }

    /** Writes the JPEG frames to file as an MP4 video at fps frames a second. */
    public static void write(File file, int width, int height, int fps, List<byte[]> frames) throws IOException {
        int n = frames.size();
        int delta = TIMESCALE / fps;
        int duration = delta * n;
        byte[] ftyp = box("ftyp", ascii("isom"), u32(512), ascii("isom"), ascii("mp41"));
        int dataSize = 0;
        for (byte[] frame : frames) {
            dataSize += frame.length;
        }
        int chunkOffset = ftyp.length + 8;
        ByteArrayOutputStream sizes = new ByteArrayOutputStream();
        for (byte[] frame : frames) {
            sizes.write(u32(frame.length));
        }
        byte[] matrix = cat(u32(0x10000), u32(0), u32(0), u32(0), u32(0x10000), u32(0), u32(0), u32(0), u32(0x40000000));
        byte[] sampleEntry = box("jpeg", new byte[6], u16(1), new byte[16], u16(width), u16(height),
                u32(0x480000), u32(0x480000), u32(0), u16(1), new byte[32], u16(0x18), u16(0xffff));
        byte[] stbl = box("stbl",
                box("stsd", u32(0), u32(1), sampleEntry),
                box("stts", u32(0), u32(1), u32(n), u32(delta)),
                box("stsc", u32(0), u32(1), u32(1), u32(n), u32(1)),
                box("stsz", u32(0), u32(0), u32(n), sizes.toByteArray()),
                box("stco", u32(0), u32(1), u32(chunkOffset)));
        byte[] minf = box("minf",
                box("vmhd", u32(1), new byte[8]),
                box("dinf", box("dref", u32(0), u32(1), box("url ", u32(1)))),
                stbl);
        byte[] mdia = box("mdia",
                box("mdhd", u32(0), u32(0), u32(0), u32(TIMESCALE), u32(duration), u16(0x55c4), u16(0)),
                box("hdlr", u32(0), u32(0), ascii("vide"), new byte[12], ascii("VideoHandler\0")),
                minf);
        byte[] tkhd = box("tkhd", u32(3), u32(0), u32(0), u32(1), u32(0), u32(duration), new byte[8],
                u16(0), u16(0), u16(0), u16(0), matrix, u32(width << 16), u32(height << 16));
        byte[] mvhd = box("mvhd", u32(0), u32(0), u32(0), u32(TIMESCALE), u32(duration), u32(0x10000),
                u16(0x100), new byte[10], matrix, new byte[24], u32(2));
        byte[] moov = box("moov", mvhd, box("trak", tkhd, mdia));
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.write(ftyp);
            out.writeInt(8 + dataSize);
            out.write(ascii("mdat"));
            for (byte[] frame : frames) {
                out.write(frame);
            }
            out.write(moov);
        }
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] body = cat(parts);
        return cat(u32(8 + body.length), ascii(type), body);
    }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    private static byte[] u32(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    private static byte[] u16(int v) {
        return new byte[]{(byte) (v >>> 8), (byte) v};
    }

    private static byte[] ascii(String s) {
        return s.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }
}
