// Stand-in for MagicIndicator (not served by the registry), a ViewPager tab indicator library.
// Where one title sits inside the navigator, so an indicator can be drawn under it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public int width() {
        return right - left;
    }

    public int centerX() {
        return left + width() / 2;
    }
}
