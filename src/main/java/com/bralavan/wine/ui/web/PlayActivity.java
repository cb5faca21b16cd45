/*
 * Opens a full url in a PlayFragment under a title passed at start. startThis packs the url and
 * the title into the intent, and init reads them back to set the toolbar and place the fragment in
 * R.id.content. Key presses go to the fragment first, so the page can handle them before the
 * activity does.
 */
package com.bralavan.wine.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

/**
 * A full-url H5 page (mini games, sign-in, partner pages) in a PlayFragment, under a fixed title.
 */
public class PlayActivity extends BaseActivity {
    private static final String KEY_TITLE = "key_title";
    private PlayFragment mPlayFragment;

    /**
     * The url is loaded exactly as given, with no H5 base prefix. WebFragment.KEY_URL only serves
     * as the extra's name here; init reads it back and hands it to PlayFragment.newInstance.
     */
    public static void startThis(Context context, String url, String title) {
        Intent intent = new Intent(context, PlayActivity.class);
        intent.putExtra(WebFragment.KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ToolbarBuilder.with(this).setTitle(getIntent().getStringExtra(KEY_TITLE)).bind();
        mPlayFragment = PlayFragment.newInstance(getIntent().getStringExtra(WebFragment.KEY_URL));
        getSupportFragmentManager().beginTransaction().replace(R.id.content, mPlayFragment).commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the fragment consumes the key by returning true, handling stops there; otherwise
        // the activity's default handling runs.
        if (mPlayFragment != null && mPlayFragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }
}
