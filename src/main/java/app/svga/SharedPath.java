/*
 * Hands out one shared Path object, so every caller reuses the same instance.
 */
package app.svga;

import android.graphics.Path;

public abstract class SharedPath {

    private static final Path path = new Path();

    public static final Path getPath() {
        return path;
    }

}
