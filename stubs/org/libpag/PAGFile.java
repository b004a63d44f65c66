// Stand-in for libpag (not served by the registry), a renderer of PAG animations: a PAG file loaded
// from the assets. The stand-in keeps its bytes and does not decode them; a missing or non-PAG asset
// loads as null.
package org.libpag;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PAGFile extends PAGComposition {
    private final byte[] data;

    private PAGFile(byte[] data) {
        this.data = data;
    }

    public static PAGFile Load(AssetManager manager, String path) {
        try (InputStream in = manager.open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            byte[] data = out.toByteArray();
            if (data.length < 3 || data[0] != 'P' || data[1] != 'A' || data[2] != 'G') {
                return null;
            }
            return new PAGFile(data);
        } catch (IOException e) {
            return null;
        }
    }
}
