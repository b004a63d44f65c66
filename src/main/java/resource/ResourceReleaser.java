package resource;

/**
 * Something a screen holds and lets go of when it is destroyed.
 */
public interface ResourceReleaser {
    void release();

    static void release(ResourceReleaser releaser) {
        if (releaser != null) {
            releaser.release();
        }
    }
}
