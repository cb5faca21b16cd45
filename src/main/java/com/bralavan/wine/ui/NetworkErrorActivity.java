/*
 * Screen shown after a network failure; MyNewSubscriber starts it on an unknown-host error. Its
 * retry text checks connectivity. When the device is online, it posts a NetworkEventBean on the
 * default EventBus and closes itself; otherwise it shows a toast and stays open.
 */
package com.bralavan.wine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.NetworkEventBean;
import com.bralavan.wine.utils.DkNetworkUtils;
import com.bralavan.wine.utils.DkToastUtils;

import org.greenrobot.eventbus.EventBus;

public class NetworkErrorActivity extends BaseActivity {

    /**
     * Assigned by NetworkErrorActivity_ViewBinding. init dereferences it, so binding must happen
     * before init runs.
     */
    @BindView(R.id.tv_repeat)
    TextView tv_repeat;

    public static void startThis(Context context){
        Intent intent = new Intent(context, NetworkErrorActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int setLayout() {
        return R.layout.activity_network_error;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        //设置标题栏颜色
        setTitleOtherColor(R.color.bg_97,false);
        // The event is posted before finish, so any registered EventBus subscriber receives it
        // before this screen closes.
        tv_repeat.setOnClickListener(v -> {
            if (DkNetworkUtils.isNetworkAvailable((mContext))){
                EventBus.getDefault().post(new NetworkEventBean());
                finish();
            }else{
                DkToastUtils.showToast("未连接上网络，请先连接上再重试");
            }
        });
    }

    /**
     * Returns no presenter, since this screen has no logic beyond the retry click.
     */
    @Override
    public BasePresenter<?> setPresenter() {
        return null;
    }
}
