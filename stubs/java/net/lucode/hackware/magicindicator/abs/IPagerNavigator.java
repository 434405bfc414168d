// Stand-in for MagicIndicator's pager navigator interface (library not served).
package net.lucode.hackware.magicindicator.abs;

/**
 * What a MagicIndicator shows: told of every page scroll and selection of the bound pager.
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
