// Stand-in for SVGAPlayer-Android (not served by the registry), a renderer of SVGA animations.
// The files the parser has downloaded, kept under the app's cache folder by URL.
package com.opensource.svgaplayer;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SVGACache {
    public static final SVGACache INSTANCE = new SVGACache();

    private File dir;

    private SVGACache() {
    }

    synchronized void setDir(File dir) {
        this.dir = dir;
    }

    public boolean isCached(String url) {
        File file = fileFor(url);
        return file != null && file.isFile();
    }

    synchronized File fileFor(String url) {
        if (dir == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return new File(dir, String.format("%032x", new BigInteger(1, digest)) + ".svga");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
