// Stand-in for ZoomPreviewPicture's preview screen (com.previewlibrary): pages through the images,
// one BasePhotoFragment (or the caller's subclass) each, with a dot or "n/total" indicator.
package com.previewlibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

import java.util.List;

public class GPreviewActivity extends FragmentActivity {
    static final String KEY_INDEX = "preview_index";
    static final String KEY_TYPE = "preview_type";
    static final String KEY_FRAGMENT = "preview_fragment";
    /** The images being shown; set by GPreviewBuilder.start and read by the fragments. */
    public static List<IThumbViewInfo> images;
    private TextView indicator;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // This stub reads the images from a static field filled before start, not from parcelable
        // intent extras as the library does, so a screen rebuilt after the process restarts finds
        // null here and just closes.
        if (images == null || images.isEmpty()) {
            finish();
            return;
        }
        final Class<? extends BasePhotoFragment> fragmentClass = getIntent().hasExtra(KEY_FRAGMENT)
                ? (Class<? extends BasePhotoFragment>) getIntent().getSerializableExtra(KEY_FRAGMENT) : BasePhotoFragment.class;
        final boolean tapClose = getIntent().getBooleanExtra(BasePhotoFragment.KEY_TAP_CLOSE, false);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setId(android.R.id.primary);
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return BasePhotoFragment.getInstance(fragmentClass, position, tapClose);
            }

            @Override
            public int getCount() {
                return images.size();
            }
        });
        root.addView(pager);
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setPadding(0, 0, 0, 48);
        root.addView(indicator, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        int index = Math.max(0, Math.min(getIntent().getIntExtra(KEY_INDEX, 0), images.size() - 1));
        pager.setCurrentItem(index);
        showIndicator(index);
    }

    private void showIndicator(int position) {
        int total = images.size();
        if (total < 2) {
            indicator.setText("");
        } else if (GPreviewBuilder.IndicatorType.Number.name().equals(getIntent().getStringExtra(KEY_TYPE))) {
            indicator.setText((position + 1) + "/" + total);
        } else {
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < total; i++) {
                dots.append(i == position ? '●' : '○');
            }
            indicator.setText(dots);
        }
    }
}
