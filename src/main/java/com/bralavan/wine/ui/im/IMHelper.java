/*
 * A lazily created singleton that wraps IM account calls. It fetches the user signature from the
 * backend through Retrofit, logs in through TUIKit, and performs auto-login and logout through
 * TIMManager. Results always come back through the callback or subscriber the caller supplies. It
 * also defines the argument key that ChatFragment uses to read shared goods JSON.
 */
package com.bralavan.wine.ui.im;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.DkSubscriberV1;
import com.bralavan.wine.utils.DkToastUtils;

public class IMHelper {

    /**
     * The Bundle key under which ChatFragment looks for the goods JSON to show as a product card.
     */
    public  final static String GOODS_INFO="goods_info";
    private IMHelper() {
    }

    public static IMHelper getInstance() {
        return InstanceHolder.imHelper;
    }

    /**
     * The holder class is initialised only on the first getInstance call, so the single instance
     * is created then and reused afterwards.
     */
    private static class InstanceHolder {
        private static final IMHelper imHelper = new IMHelper();
    }


    public void getUserSig(DkSubscriberV1<String> subscriberV1) {
        // The shared BasePresenter transformer is applied before subscribing; the signature
        // string, or an error, reaches the given subscriber.
        RetrofitHelper.getInstance().getApiService().getUsrSig()
                .compose(BasePresenter.getTransformer())
                .subscribe(subscriberV1);

    }

    /**
     * 登录
     */
    public void login(String userId, String userSig, IUIKitCallBack callBack) {
        TUIKit.login(userId, userSig, callBack);
    }

    /**
     * 自动登录
     */
    public void autoLogin(String userId, TIMCallBack timCallBack) {
        TIMManager.getInstance().autoLogin(userId, timCallBack);
    }

    /**
     * 退出登录
     */
    public void logout(TIMCallBack timCallBack) {
        TIMManager.getInstance().logout(timCallBack);
    }

    /**
     * 会话界面跳转，暂未开放，仅提示开发中
     */
    public void startConversiontion(String receiverSig,String receiverName){
        // The two-argument form passes null for the goods JSON.
        startConversiontion(receiverSig,receiverName,null);
    }
    /**
     * 会话界面跳转，暂未开放，仅提示开发中
     */
    public void startConversiontion(String receiverSig,String receiverName,String json) {
        DkToastUtils.showToast("开发中");
    }

}
