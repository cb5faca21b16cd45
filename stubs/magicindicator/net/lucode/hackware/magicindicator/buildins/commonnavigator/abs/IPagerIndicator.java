// Stand-in for MagicIndicator's IPagerIndicator: a View laid over the titles that follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    /** The pager shows page position, moved by offset (0..1) towards the next; titles are laid out in this view's coordinates. */
    void onPageScrolled(List<View> titles, int position, float offset);
}
