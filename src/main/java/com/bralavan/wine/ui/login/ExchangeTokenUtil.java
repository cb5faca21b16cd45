/*
 * Holds a single instance, created when getInstance first loads the SingleInstance holder class.
 * getBralaVanToken requests a token from the server and stores it in shared preferences for later
 * calls to read.
 */
package com.bralavan.wine.ui.login;

import android.content.Context;

import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.DkSPUtils;

public class ExchangeTokenUtil {

    public static ExchangeTokenUtil getInstance(){
        return SingleInstance.exchangeTokenUtil;
    }

    private static class SingleInstance{
        private static ExchangeTokenUtil exchangeTokenUtil = new ExchangeTokenUtil();
    }

    public void getOMYOToken(Context context, String memberId, String token){

    }

    // 获取无界 token 并保存
    public void getBralaVanToken(Context context){
        // The request runs through the shared transformer and MyNewSubscriber; only onComplete is
        // handled here.
        RetrofitHelper.getInstance().getApiService().getBralaVanToken().compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<BaseUpdateDataBean<String>>(context, false, new MyNewListener<BaseUpdateDataBean<String>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<String> data) {
                        // An empty token returns early, so any token saved before stays in place.
                        if (data.getData().isEmpty()) return;
                        // Saved under "token_bralavan"; any reader must use that same key.
                        DkSPUtils.saveString("token_bralavan", data.getData());
                        // Reads the value back from preferences to log what was actually stored.
                        DkLogUtils.d("无界Token",DkSPUtils.getString("token_bralavan",""));
                    }
                }));
    }

}
