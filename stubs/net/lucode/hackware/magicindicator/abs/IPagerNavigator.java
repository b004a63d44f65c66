// Stand-in for MagicIndicator (not served by the registry), a ViewPager tab indicator library.
// A navigator draws the tabs or dots that MagicIndicator hosts and follows the pager's events.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();
}
