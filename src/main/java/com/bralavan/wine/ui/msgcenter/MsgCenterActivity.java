/*
 * Opens a screen whose only content is a MsgCenterFragment placed in flContent, started through
 * startThis.
 */
package com.bralavan.wine.ui.msgcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;

/**
 * Message centre: hosts MsgCenterFragment, which brings its own title bar.
 */
public class MsgCenterActivity extends BaseActivity {

    public static void startThis(Activity activity) {
        activity.startActivity(new Intent(activity, MsgCenterActivity.class));
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_msg_center;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        // On recreation the fragment manager restores the earlier fragment itself, so adding only
        // when savedInstanceState is null keeps a single copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.flContent, new MsgCenterFragment()).commit();
        }
    }
}
