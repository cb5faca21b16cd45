// Stand-in for MagicIndicator's IPagerTitleView: a tab title (a View) told how selected it is.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    /** 1 when this title's page is shown, 0 when it is not, in between while the pager moves. */
    void onSelectFraction(float fraction);
}
