/*
 * Routes a push payload string to a handler, keeping no state between calls. dispatch first tries
 * to read the payload as an intent URI. If some activity can handle that intent, the payload
 * itself is opened in WebActivity. Otherwise a payload that parses as a JSON object goes to
 * handleSptMsg, one starting with "command" goes to handleCustomerMsg, and anything else is only
 * logged.
 */
package com.bralavan.wine.jpush.oppo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.bralavan.wine.ui.web.WebActivity;
import com.bralavan.wine.utils.AppUtils;
import com.bralavan.wine.utils.DkLogUtils;

import java.net.URISyntaxException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Oppo 通道消息分发类
 */
public class MessageDispatcher {

    /**
     * 分发推送消息内容
     * @param ctx
     * @param customContent
     */
    public static void dispatch(Context ctx, String customContent) {
        // Stays null when the payload is not a valid intent URI, which makes isSupportByIntent
        // return false so the JSON check runs next.
        Intent parseIntent= null;
        try {
            parseIntent = Intent.parseUri(customContent, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {

            DkLogUtils.d("MessageDispatcher URISyntaxException:" + e.toString());
        }

        // Exceptions thrown inside the branches, such as a JSONException from handleSptMsg, are
        // caught and logged here rather than rethrown to the caller.
        try {
            if (isSupportByIntent(ctx, parseIntent)) {
                // The raw payload string is passed as the URL, not any field of the parsed intent.
                WebActivity.startUrlThis(ctx, customContent,true);
                
            } else if (isJson(customContent)) {
                DkLogUtils.d( "json command:" + customContent);
                handleSptMsg(ctx, customContent);
                
            } else if (customContent.startsWith("command")) {
                DkLogUtils.d( "run command:" + customContent);
                handleCustomerMsg(ctx, customContent);
                
            } else {
                DkLogUtils.d( "unknow command:" + customContent);
            }
        } catch (Exception e) {
            DkLogUtils.d("MessageDispatcher Exception:" + e.toString());
        }
    }

    /**
     * 自定义消息格式-解析
     * @param ctx
     * @param customContent
     */
    private static void handleCustomerMsg(Context ctx, String customContent) {

    }

    /**
     * 支持json格式-解析
     * @param ctx
     * @param sptMsg
     */
    private static void handleSptMsg(final Context ctx, String sptMsg) throws JSONException {
        JSONObject object = new JSONObject(sptMsg);
        String actionUrl = object.optString("actionUrl");
        String actionActivity = object.optString("actionActivity");
        String logoUrl = object.optString("logoUrl");
        String subTile = object.optString("title");
        String subContent = object.optString("content");
        JSONObject extraObject = object.optJSONObject("actionParams");

        // Only a foreground app opens actionUrl; in the background the message is logged and
        // dropped. An absent actionUrl arrives as an empty string from optString.
        if(AppUtils.isApplicationInBackground(ctx)){

            DkLogUtils.e("应用在后台，暂时不处理透传消息");

        }else{

            DkLogUtils.e("应用在前台，打开透传消息指定的网页");
            WebActivity.startUrlThis(ctx,actionUrl,true);
        }
    }


    private static boolean isSupportByIntent(Context context, Intent intent) {
        if (intent == null) {
            return false;
        }
        // Returns true only when at least one activity matches the intent under
        // MATCH_DEFAULT_ONLY.
        PackageManager mPackageManager = context.getPackageManager();
        List<ResolveInfo> mInfo = mPackageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        if (mInfo != null && mInfo.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Counts as JSON only if the text parses as an object, so a JSON array such as [1] or plain
     * text returns false.
     */
    private static boolean isJson(String json) {
        try {
            new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

}
