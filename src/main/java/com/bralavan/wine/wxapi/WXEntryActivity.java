/*
 * Forwards each WeChat SDK response as EventBus messages, then closes the activity. Mini-program
 * launch responses also get their extra message checked for a result code, which picks a toast and
 * sets the pay-result event that is posted.
 */
package com.bralavan.wine.wxapi;

import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.bralavan.wine.bean.ebbean.EBModel;
import com.bralavan.wine.bean.ebbean.RefreashOrderListBus;
import com.bralavan.wine.bean.eventbus.PayResultEventBusBean;
import com.bralavan.wine.utils.DkToastUtils;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends WXCallbackActivity {
    @Override
    public void onResp(BaseResp resp) {
        super.onResp(resp);
        EventBus.getDefault().post(new EBModel("ORDER_PAY_DONE_WECHAT"));
        Log.d("WECHATPAY:", "微信回调,onPayFinish, errCode = " + resp.errCode);
        // The cast below is valid only for mini-program launch responses; other types go straight
        // to finish.
        if(resp.getType()== ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){
            PayResultEventBusBean event = new PayResultEventBusBean();
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData = launchMiniProResp.extMsg == null ? "" : launchMiniProResp.extMsg;
            if(extraData.contains("0000")){
                DkToastUtils.showToast("支付成功");
                EventBus.getDefault().post(new RefreashOrderListBus());
            }else if (extraData.contains("9999")){
                DkToastUtils.showToast("支付失败");
                event.isSuccess=false;
            }
            // This is posted even when neither code matches, with isSuccess left at its initial
            // value.
            EventBus.getDefault().post(event);
        }
        finish();
    }
}
