/*
 * Routes the user into the store-settlement flow through a chain of server checks. checkPassword
 * leads to checkUserTrueName, which leads to getStroeIntoStatus, and each step continues only when
 * the previous response passes. httpUserInfo is a second entry that first requires isReal == 1
 * before joining the chain at checkUserTrueName. The last step opens UNI02_1_Activity for a fresh
 * application, or UNI02_6_Activity carrying the existing join details. init does nothing, so the
 * chain starts only when one of these public methods is called.
 */
package com.bralavan.wine.ui.mine.settlein;

import android.content.Intent;
import android.os.Bundle;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.CheckUserTrueNameBean;
import com.bralavan.wine.bean.UNI02CheckPasswordResultBean;
import com.bralavan.wine.bean.UNI02SettleinBean;
import com.bralavan.wine.bean.UNI02UpLoadResultBean;
import com.bralavan.wine.bean.UserInfoBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.DkListenerV1;
import com.bralavan.wine.subscriber.DkSubscriberV1;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.mine.settlein.uni02.activity.UNI02_1_Activity;
import com.bralavan.wine.ui.mine.settlein.uni02.activity.UNI02_6_Activity;
import com.bralavan.wine.utils.DkSPUtils;
import com.bralavan.wine.utils.DkToastUtils;

/**
 * 根据状态进入到不同的界面
 */
public class SettleinMainActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_ruzhumain;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    /**
     * The next step runs only when code is 200 and body.success is true. success false shows a
     * toast, and any other code ends silently.
     */
    public void checkPassword(int status) {
        RetrofitHelper.getInstance().getApiService()
                .checkPassWord()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<UNI02CheckPasswordResultBean>(this, true,
                        new MyNewListener<UNI02CheckPasswordResultBean>() {
                            @Override
                            public void onComplete(UNI02CheckPasswordResultBean uni02CheckPasswordResultBean) {

                                if (uni02CheckPasswordResultBean.code == 200) {
                                    if (uni02CheckPasswordResultBean.body.success) {
                                        checkUserTrueName(status);
                                    } else {
                                        //设置密码
                                        DkToastUtils.showToast("请先设置密码同时确认数字店认证成功");

                                    }
                                }
                            }
                        })
                );
    }

    /**
     * 实名认证检查状态
     */
    public void checkUserTrueName(int status) {
        // Member name comes from shared preferences and may be null if none is stored.
        String memberName = DkSPUtils.getString("member_name", null);
        RetrofitHelper.getInstance().getApiService()
                .checkUserTrueName(memberName)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<CheckUserTrueNameBean>(this, true,
                        new MyNewListener<CheckUserTrueNameBean>() {
                            @Override
                            public void onComplete(CheckUserTrueNameBean checkUserTrueNameBean) {
                                // The decision rests on the message text containing "通过" (passed),
                                // not on a response code.
                                if (checkUserTrueNameBean.getMsg().contains("通过")) {
                                    SettleinMainActivity.this.getStroeIntoStatus();
                                } else {
                                    DkToastUtils.showToast("请先完成数字店认证");
                                }
                            }
                        }));
    }

    /**
     * 获取入驻状态
     */
    public void getStroeIntoStatus() {
        String memberName = DkSPUtils.getString("member_name", null);
        RetrofitHelper.getInstance().getApiService()
                .getUni02Status(memberName)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<UNI02SettleinBean>(this, true,
                        new MyNewListener<UNI02SettleinBean>() {
                            @Override
                            public void onComplete(UNI02SettleinBean uni02SettleinBean) {
                                // Code 999 is handled like 200 and always opens the first
                                // application screen. With code 200, ensureStatus 0 does the same,
                                // and any other code shows the server message.
                                if (uni02SettleinBean.code == 200 || uni02SettleinBean.code == 999) {
                                    if (uni02SettleinBean.code == 999 || uni02SettleinBean.body.data.ensureStatus == 0) {
                                        startActivity(new Intent(SettleinMainActivity.this, UNI02_1_Activity.class));
                                    } else {
                                        // Copies the invite id, name, mobile and pcUrl from
                                        // storeJoinin into a fresh UNI02UpLoadResultBean. This is
                                        // passed as the "danbaoInfo" extra, so the next screen can
                                        // show the existing details.
                                        UNI02UpLoadResultBean tempInfo = new UNI02UpLoadResultBean();
                                        tempInfo.body = new UNI02UpLoadResultBean.BodyBean();
                                        tempInfo.body.data = new UNI02UpLoadResultBean.BodyBean.DataBean();
                                        tempInfo.body.data.UserId = uni02SettleinBean.body.data.storeJoinin.vInviteId;
                                        tempInfo.body.data.Username = uni02SettleinBean.body.data.storeJoinin.vName;
                                        tempInfo.body.data.Phone = uni02SettleinBean.body.data.storeJoinin.vMobile;
                                        tempInfo.body.data.pcUrl = uni02SettleinBean.body.data.storeJoinin.pcUrl;
                                        // ensureStatus 1 also adds the "Uni02IntoSuccess" extra.
                                        // Any other nonzero value, such as 2, opens the same
                                        // screen without it.
                                        if (uni02SettleinBean.body.data.ensureStatus == 1) {
                                            SettleinMainActivity.this.startActivity(new Intent(SettleinMainActivity.this, UNI02_6_Activity.class)
                                                    .putExtra("title", "UNI02")
                                                    .putExtra("danbaoInfo", tempInfo)
                                                    .putExtra("Uni02IntoSuccess", "担保成功")
                                            );
                                        } else {
                                            SettleinMainActivity.this.startActivity(new Intent(SettleinMainActivity.this, UNI02_6_Activity.class)
                                                    .putExtra("title", "UNI02")
                                                    .putExtra("danbaoInfo", tempInfo)
                                            );
                                        }

                                    }

                                } else {
                                    DkToastUtils.showToast(uni02SettleinBean.msg);
                                }
                            }
                        }));
    }

    /**
     * Fetches user info and continues with checkUserTrueName(2) only when isReal equals 1.
     * Otherwise it shows the real-name prompt and stops.
     */
    public void httpUserInfo() {
        RetrofitHelper.getInstance().getApiService().userInfo()
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(mContext, getClass(), true, new DkListenerV1<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean bean, String code, String msg) {
                        if (bean.isReal != 1) {
                            DkToastUtils.showToast("您尚未实名认证,请在设置->实名认证中进行认证");
                            return;
                        }
                        checkUserTrueName(2);

                    }

                    @Override
                    public void onFailure(UserInfoBean bean, String code, String msg) {

                    }
                }));
    }
}
