/*
 * Handles a payment return that arrives as a Uri with a payCode query parameter, shows a toast and
 * a follow-up, then closes. init passes the launching intent to onNewIntent, so a first launch and
 * a redelivered intent take the same path. The follow-up depends on sdPayTypeCode stored in
 * DkSPUtils: on success it may open PayResultActivity with the stored sdPayMoney, and on failure
 * it may post a failed PayResultEventBusBean through EventBus.
 */
package com.bralavan.wine.ui.pay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.bean.eventbus.PayResultEventBusBean;
import com.bralavan.wine.utils.DkSPUtils;
import com.bralavan.wine.utils.DkToastUtils;

import org.greenrobot.eventbus.EventBus;

public class SDPayResultActivity extends BaseActivity {


    @Override
    protected int setLayout() {
        return R.layout.activity_sd_pay_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBg2();
        Intent intent = getIntent();
        onNewIntent(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri data = intent.getData();
        if (data != null) {
            String payCode = data.getQueryParameter("payCode");
            // payCode 2：已支付
            Log.e("TAG", "payCode:" + payCode);
            // Defaults to "0" when no code was stored.
            String sdPayTypeCode = DkSPUtils.getString("sdPayTypeCode", "0");
            if(TextUtils.equals(payCode,"2")){
                DkToastUtils.showToast("支付成功");
                // Substring tests in order: a code containing 0 (including the default) only
                // copies the money into the bean; a code like "2", with neither 0 nor 1, opens
                // PayResultActivity; a code with 1 but no 0 does nothing more.
                if(sdPayTypeCode.contains("0")){
                    PayResultEventBusBean refreashBuySuccessBus=new PayResultEventBusBean();
                    omyoStartPayResultAcitivty(refreashBuySuccessBus);
                }else if(!sdPayTypeCode.contains("1")){
                    PayResultEventBusBean refreashBuySuccessBus=new PayResultEventBusBean();
                    startPayResultAcitivty(refreashBuySuccessBus);
                }


            }else{
                DkToastUtils.showToast("支付失败");
                // The failure event is posted only for codes containing 0 or 2; for example "1"
                // gets the toast alone.
                if(sdPayTypeCode!=null&&(sdPayTypeCode.contains("0")||sdPayTypeCode.contains("2"))){
                    PayResultEventBusBean refreashBuySuccessBus=new PayResultEventBusBean();
                    refreashBuySuccessBus.isSuccess=false;
                    EventBus.getDefault().post(refreashBuySuccessBus);
                }
            }
            // Finishes only when the intent carried a Uri; without data the screen stays open.
            finish();
        }

    }

    private void startPayResultAcitivty(PayResultEventBusBean refreashBuySuccessBus) {
        Intent intent = new Intent(SDPayResultActivity.this, PayResultActivity.class);
        // money is null when sdPayMoney was never stored.
        refreashBuySuccessBus.money = DkSPUtils.getString("sdPayMoney", null);
        intent.putExtra(PayResultActivity.KEY_DATA, refreashBuySuccessBus);
        startActivity(intent);
    }

    private void omyoStartPayResultAcitivty(PayResultEventBusBean refreashBuySuccessBus) {
        refreashBuySuccessBus.money = DkSPUtils.getString("sdPayMoney", null);
    }
}
