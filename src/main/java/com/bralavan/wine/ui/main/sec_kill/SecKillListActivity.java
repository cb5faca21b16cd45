/*
 * Hosts SecKillListFragment in the ll_content container under a transparent toolbar with a white
 * back arrow and a fixed title. The left toolbar area finishes the screen, and onDestroy posts a
 * SeckillListBusBean on the default EventBus so any subscriber learns that the screen has closed.
 */
package com.bralavan.wine.ui.main.sec_kill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.eventbus.SeckillListBusBean;

import org.greenrobot.eventbus.EventBus;

public class SecKillListActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_content)
    FrameLayout llContent;

    /**
     * Starts the screen with an empty Intent; it reads no extras.
     */
    public static void startThis(Context context) {
        Intent starter = new Intent(context, SecKillListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_seckill_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_white);
        tvToolbarCenter.setText("秒杀专区");
        tvToolbarCenter.setTextColor(ContextCompat.getColor(this, R.color.white));

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        SecKillListFragment secKillListFragment = new SecKillListFragment();
        // After recreation the FragmentManager restores the earlier fragment into ll_content, so a
        // new one is added only when the container is empty; otherwise two lists would be stacked.
        if (manager.findFragmentById(R.id.ll_content) == null) {
            transaction.add(R.id.ll_content, secKillListFragment).commit();
        }
    }


    @Override
    public BasePresenter<?> setPresenter() {
        // Returns null, so the screen runs without a presenter.
        return null;
    }

    @OnClick({R.id.ll_toolbar_left})
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy of this activity, not only when the user taps the back area.
        EventBus.getDefault().post(new SeckillListBusBean());
    }
}
