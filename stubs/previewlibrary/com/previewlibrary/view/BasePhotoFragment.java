// Stand-in for ZoomPreviewPicture's BasePhotoFragment (com.previewlibrary): one preview page, the
// image loaded with Glide into imageView, which subclasses decorate in onViewCreated.
package com.previewlibrary.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.enitity.IThumbViewInfo;

public class BasePhotoFragment extends Fragment {
    public static final String KEY_TAP_CLOSE = "preview_tap_close";
    private static final String KEY_POSITION = "preview_position";
    protected ImageView imageView;

    public static BasePhotoFragment getInstance(Class<? extends BasePhotoFragment> fragmentClass, int position, boolean tapClose) {
        BasePhotoFragment fragment;
        try {
            fragment = fragmentClass.newInstance();
        } catch (Exception e) {
            fragment = new BasePhotoFragment();
        }
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        args.putBoolean(KEY_TAP_CLOSE, tapClose);
        fragment.setArguments(args);
        return fragment;
    }

    public IThumbViewInfo getBeanViewInfo() {
        return GPreviewActivity.images.get(requireArguments().getInt(KEY_POSITION));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (GPreviewActivity.images == null) {
            return;
        }
        // This stub loads straight through Glide into a plain ImageView with no zoom, whereas the
        // library hands loading to the loader registered with ZoomMediaLoader and shows a zoomable
        // view.
        Glide.with(this).load(getBeanViewInfo().getUrl()).into(imageView);
        if (requireArguments().getBoolean(KEY_TAP_CLOSE)) {
            imageView.setOnClickListener(v -> requireActivity().finish());
        }
    }
}
