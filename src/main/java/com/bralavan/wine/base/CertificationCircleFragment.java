/*
 * Shows a preview image with a watermark drawable set as the image view's foreground, applied
 * after the base class has built the view.
 */
package com.bralavan.wine.base;

import android.os.Bundle;
import android.view.View;

import com.previewlibrary.view.BasePhotoFragment;
import com.bralavan.wine.R;

/**
 * 图片查看页，图片上加水印
 */
public class CertificationCircleFragment extends BasePhotoFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView.setForeground(requireActivity().getDrawable(R.mipmap.bg_watermark));
    }
}
