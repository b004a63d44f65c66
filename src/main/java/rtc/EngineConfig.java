package rtc;

/**
 * The call screen's video choices, as indexes into VideoConfig.DIMENSIONS and
 * VideoConfig.MIRROR_MODES: 640x480, the local view mirrored automatically (front camera), the
 * remote view not mirrored.
 */
public class EngineConfig {
    private int dimensionIndex = 2;
    private int localMirrorMode = 0;
    private int remoteMirrorMode = 2;

    public int dimensionIndex() {
        return dimensionIndex;
    }

    public int localMirrorMode() {
        return localMirrorMode;
    }

    public int remoteMirrorMode() {
        return remoteMirrorMode;
    }
}
