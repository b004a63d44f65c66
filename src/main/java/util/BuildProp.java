/*
 * Loads the system partition's build.prop into a Properties table once per load() call and answers
 * key lookups from that snapshot.
 */
package util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.Set;

public class BuildProp {
    private final Properties properties = new Properties();

    /**
     * Throws IOException when the file cannot be opened or read; the finally block closes the
     * stream even if parsing fails.
     */
    private BuildProp() throws IOException {
        FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
        try {
            this.properties.load(in);
        } finally {
            in.close();
        }
    }

    public static BuildProp load() throws IOException {
        return new BuildProp();
    }

    /**
     * Returns null for a missing key.
     */
    public String getValue(String name) {
        return this.properties.getProperty(name);
    }

    public Set getKeys() {
        return this.properties.keySet();
    }
}
