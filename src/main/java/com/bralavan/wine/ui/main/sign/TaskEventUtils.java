/*
 * Reports a task event to the server. It builds a body holding the current time, task type, ad
 * type and ad id together with an MD5 of those fields, posts it, and on success calls an optional
 * callback if the activity is still alive. TaskType and TaskAdType hold the string codes sent in
 * the body, and TaskAdapter also uses TaskType to choose row icons.
 */
package com.bralavan.wine.ui.main.sign;

import android.app.Activity;

import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.SignInfo;
import com.bralavan.wine.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.wine.bean.updatebean.TaskEventBody;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.utils.DateTimeUtil;
import com.bralavan.wine.utils.Md5Utils;

public class TaskEventUtils {
    public interface TaskType {
        String Task_Login = "1";
        String Task_Share = "2";
        String Task_Buy = "3";
        String Task_Sell = "4";
        String Task_Watch_Ads = "5";
    }

    public interface TaskAdType {
        String AD_Splash = "1";
        String AD_Native = "2";
        String AD_Reward = "3";
    }


    /**
     * Sends empty ad fields and no callback. The hash input then becomes
     * "adsId:adsType:currentDate:", the time string, then "taskType:" and the type.
     */
    public static void doNetTaskEvent(Activity activity, String taskType) {
        doNetTaskEvent(activity, taskType, "", "", null);
    }

    /**
     * 上报任务事件
     *
     * @param activity 当前页面
     * @param taskType {@link TaskType}
     * @param adsType  {@link TaskAdType}
     */
    public static void doNetTaskEvent(Activity activity, String taskType, String adsType, String adsId, TaskEventCallback callback) {
        TaskEventBody body = new TaskEventBody();
        body.currentDate = DateTimeUtil.getCurrentTime();
        body.taskType = taskType;
        body.adsType = adsType;
        body.adsId = adsId;
        // Keys appear in the order adsId, adsType, currentDate, taskType, each followed directly
        // by its value. For example, adsType "3", taskType "5" and an empty adsId give
        // "adsId:adsType:3currentDate:", the time string, then "taskType:5".
        body.encryption = Md5Utils.getMD5(String.format("adsId:%sadsType:%scurrentDate:%staskType:%s",
                body.adsId, body.adsType, body.currentDate, body.taskType));

        RetrofitHelper.getInstance().getApiService().postTaskEvent(body)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(activity, false, new MyNewListener<BaseUpdateDataBean<SignInfo>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<SignInfo> result) {
                        // Skips the result once the page is null or finishing, so a callback that
                        // touches the activity's views never runs after it closes.
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }

                        // An unsuccessful result ends the call with no notice to the caller.
                        if (result.Success) {
                            if (null != callback) {
                                callback.onSuccess();
                            }
                        }


                    }
                }));
    }


    /**
     * Called only on a successful report; failures are not reported through it.
     */
    public interface TaskEventCallback {
        void onSuccess();
    }

}
