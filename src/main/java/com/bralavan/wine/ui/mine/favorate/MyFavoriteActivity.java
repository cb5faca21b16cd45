/*
 * Uses the shared fragment-host layout, sets the title 我的收藏 and adds MyFavoriteStoreFragment to
 * flContent.
 */
package com.bralavan.wine.ui.mine.favorate;

import android.os.Bundle;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

/**
 * My favourites: hosts MyFavoriteStoreFragment under a title bar.
 */
public class MyFavoriteActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_fragment_host;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        ToolbarBuilder.with(this).setTitle("我的收藏").bind();
        // Skipped when state is restored, because the fragment manager brings back the fragment
        // added before; adding again would give two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.flContent, new MyFavoriteStoreFragment()).commit();
        }
    }
}
