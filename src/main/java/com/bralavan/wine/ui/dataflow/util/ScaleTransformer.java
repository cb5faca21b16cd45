package com.bralavan.wine.ui.dataflow.util;

import android.view.View;

/** Shrinks and fades gallery items as they move away from the centre. */
public class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {
    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        float away = Math.min(1f, Math.abs(fraction));
        float scale = 1f - 0.2f * away;
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        item.setScaleX(scale);
        item.setScaleY(scale);
        item.setAlpha(1f - 0.4f * away);
    }
}
