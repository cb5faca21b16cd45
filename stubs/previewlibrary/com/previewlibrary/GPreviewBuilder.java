// Stand-in for ZoomPreviewPicture's GPreviewBuilder (com.previewlibrary), written from this app's
// callers: opens GPreviewActivity on the given images. No zoom or enter animation in this stand-in,
// so setIsScale and setSingleShowType are accepted and not applied.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GPreviewBuilder {
    public enum IndicatorType { Dot, Number }

    private final Activity activity;
    private final Intent intent;
    private List<IThumbViewInfo> data = Collections.emptyList();

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
        intent = new Intent(activity, GPreviewActivity.class);
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> list) {
        data = new ArrayList<>(list);
        return this;
    }

    public GPreviewBuilder setSingleData(IThumbViewInfo info) {
        data = Collections.singletonList(info);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        intent.putExtra(GPreviewActivity.KEY_INDEX, index);
        return this;
    }

    /** True: a tap on the image closes the preview. */
    public GPreviewBuilder setSingleFling(boolean singleFling) {
        intent.putExtra(BasePhotoFragment.KEY_TAP_CLOSE, singleFling);
        return this;
    }

    public GPreviewBuilder setIsScale(boolean scale) {
        return this;
    }

    public GPreviewBuilder setSingleShowType(boolean singleShow) {
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(GPreviewActivity.KEY_TYPE, type.name());
        return this;
    }

    public GPreviewBuilder setUserFragment(Class<? extends BasePhotoFragment> fragmentClass) {
        intent.putExtra(GPreviewActivity.KEY_FRAGMENT, fragmentClass);
        return this;
    }

    public void start() {
        GPreviewActivity.images = data;
        activity.startActivity(intent);
    }
}
