/*
 * Screen that hosts one FansFragment in 商群 mode under a title bar. startThis opens it from any
 * Context. init shows the white title bar with its text, makes the back arrow visible and has it
 * finish the screen, then swaps the fragment into the fl_content container.
 */
package com.bralavan.wine.ui.mine.businessgroup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;

/**
 * 我的商群
 */
public class MyBusinessGroupActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * 打开我的商群页面
     */
    public static void startThis(Context context) {
        Intent intent = new Intent(context, MyBusinessGroupActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_my_business;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        tvTitle.setText("我的商群");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(v -> finish());
        // replace clears whatever fragment already sits in fl_content before adding this one, so
        // the container never holds two lists.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FansFragment fans = new FansFragment(GroupType.商群);
        // With a null tag the fragment can only be found later through its container id.
        transaction.replace(R.id.fl_content, fans,null);
        transaction.commit();
    }
}
