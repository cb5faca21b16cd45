/*
 * Builds request parameters, checks the login state and translates server codes into app values.
 * The token is read through DkSPUtils under the key "token" with "" as the default.
 * getMapWithToken and getFieldMap add it together with clientType "android", and
 * getMapWithSimpleToken adds only the token. clearData blanks the token, after which checkLogin
 * reports logged out. getBody and getOriginBody turn string maps into okhttp RequestBody parts,
 * and the remaining methods map order states, agent types, pay codes and module names.
 */
package com.bralavan.wine.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bralavan.wine.ui.order.bean.OrdersState;
import com.bralavan.wine.net.NetConstant;
import com.bralavan.wine.bean.ebbean.EBModel;
import com.bralavan.wine.ui.login.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 数据元素工具类
 */

public class DataUtils {
    /**
     * With no saved token the map still carries a "token" entry, holding the empty default.
     */
    public static HashMap<String, String> getMapWithToken() {
        HashMap<String, String> map = new HashMap<>();
        String token = DkSPUtils.getString("token", "");
        map.put("clientType", "android");
        map.put("token", token);
        return map;
    }

    public static HashMap<String, String> getMap() {
        return new HashMap<>();
    }


    /**
     * Saves empty strings instead of removing the keys; checkLogin treats an empty token as logged
     * out, so this ends the session as far as that check is concerned.
     */
    public static void clearData() {
        DkSPUtils.saveString("token", "");
        DkSPUtils.saveString("member_id", "");
        DkSPUtils.saveString("member_name", "");
    }


    /**
     * 获取用户登录的状态
     *
     * @return true 已登录 false 未登录
     */
    public static boolean checkLogin(Context context, boolean isJump) {
        // Logged in means only that the saved token is non-empty. With isJump the login screen is
        // opened; a context that is not an Activity gets FLAG_ACTIVITY_NEW_TASK, which Android
        // requires when starting an activity from outside one. The result is false whether or not
        // the jump happens.
        String token = DkSPUtils.getString("token", "");
        if (TextUtils.isEmpty(token)) {
            if (isJump) {
                Intent intent = new Intent(context, LoginActivity.class);
                if (!(context instanceof Activity)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
            return false;
        }
        return true;
    }

    public static HashMap<String, String> getEmptyMap() {
        return new HashMap<>();
    }

    public static HashMap<String, String> getMapWithSimpleToken() {
        HashMap<String, String> map = new HashMap<>();
        String token = DkSPUtils.getString("token", "");
        map.put("token", token);
        return map;
    }


    /**
     * Writes clientType "android" into the caller's own map, then wraps every value in a
     * RequestBody, with null values sent as empty strings so every key still gets a part.
     */
    public static Map<String, RequestBody> getBody(Map<String, String> requestDataMap) {
        DkSPUtils.getString("token", "");
        requestDataMap.put("clientType", "android");
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        for (String key : requestDataMap.keySet()) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-body"), requestDataMap.get(key) == null ? "" : requestDataMap.get(key));
            requestBodyMap.put(key, requestBody);
        }
        return requestBodyMap;
    }


    /**
     * Behaves the same as getBody, including adding clientType to the caller's map.
     */
    public static Map<String, RequestBody> getOriginBody(Map<String, String> requestDataMap) {
        DkSPUtils.getString("token", "");
        requestDataMap.put("clientType", "android");
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        for (String key : requestDataMap.keySet()) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-body"), requestDataMap.get(key) == null ? "" : requestDataMap.get(key));
            requestBodyMap.put(key, requestBody);
        }
        return requestBodyMap;
    }


    public static HashMap<String, String> getFieldMap() {
        String token = DkSPUtils.getString("token", "");
        HashMap<String, String> map = new HashMap<>();
        map.put("clientType", "android");
        map.put("token", token);
        return map;
    }



    /**
     * True only when ebModel is non-null, its content is non-empty and it equals enentStr exactly,
     * case included.
     */
    public static boolean isTrueModel(EBModel ebModel, String enentStr) {
        if(ebModel != null && !TextUtils.isEmpty(ebModel.content) && ebModel.content.equals(enentStr)){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Only the four listed states add an ordersState filter; any other state, null included,
     * leaves the map unchanged.
     */
    public static void putOrderType(Map<String, String> requestDataMap, OrdersState ordersState) {
        if (ordersState == OrdersState.DaiFuKuan) {
            requestDataMap.put("ordersState", "new");
        }
        if (ordersState == OrdersState.DaiFaHuo) {
            requestDataMap.put("ordersState", "pay");
        }
        if (ordersState == OrdersState.DaiShouHuo) {
            requestDataMap.put("ordersState", "send");
        }
        if (ordersState == OrdersState.DaiPinJia) {
            requestDataMap.put("ordersState", "noeval");
        }
    }

    /**
     * Code 40 is further split by evaluationState, e.g. (40, 0) gives DaiPinJia and (40, 1) gives
     * YiWanCheng. Any other code, or 40 with any other evaluationState, returns null, so callers
     * must handle null.
     */
    public static OrdersState getOrderState(int ordersState, int evaluationState) {
        if (ordersState == 0) {
            return OrdersState.YiQuXiao;
        }
        if (ordersState == 2) {
            return OrdersState.SHOU_HOU_ZHONG;
        }
        if (ordersState == 10) {
            return OrdersState.DaiFuKuan;
        }
        if (ordersState == 20) {
            return OrdersState.DaiFaHuo;
        }
        if (ordersState == 30) {
            return OrdersState.DaiShouHuo;
        }
        if (ordersState == 40) {
            if (evaluationState == 0) {
                return OrdersState.DaiPinJia;
            } else if (evaluationState == 1) {
                return OrdersState.YiWanCheng;
            }
        }
        return null;
    }

    /**
     * Codes 10, 20 and 30 each map to their own label, and any other value gives an empty string.
     */
    public static String getAgentType2String(int agentType) {
        switch (agentType) {
            case 10:
                return "省";
            case 20:
                return "市";
            case 30:
                return "县（区）";
            default:
                return "";
        }
    }

    /**
     * A null or unlisted code falls back to the balance-payment label. Three codes share one
     * label, four share another, and "98" has its own.
     */
    public static String getPayType(String payType) {
        if(payType == null){
            return "余额支付";
        }
        switch (payType) {
            case "810":
            case "872":
            case "841":
                return "支付宝支付";
            case "721":
            case "851":
            case "771":
            case "741":
                return "微信支付";
            case "98":
                return "一卡通支付";
            default:
                return "余额支付";
        }
    }

    /**
     * 根据类型获取对应的模块类型值
     */
    public static int getSpecial(String str) {
        // -100 is returned when str matches none of the cases; a null str throws
        // NullPointerException, because a switch on a String dereferences it.
        int type = -100;
        switch (str) {
            case "ad":
                type = NetConstant.SpecialCode.AD;
                break;

            case "home1":
                type = NetConstant.SpecialCode.HOME1;
                break;

            case "home2":
                type = NetConstant.SpecialCode.HOME2;
                break;

            case "home3":
                type = NetConstant.SpecialCode.HOME3;
                break;

            case "home4":
                type = NetConstant.SpecialCode.HOME4;
                break;

            case "home5":
                type = NetConstant.SpecialCode.HOME5;
                break;

            case "home6":
                type = NetConstant.SpecialCode.HOME6;
                break;

            case "home7":
                type = NetConstant.SpecialCode.HOME7;
                break;

            case "home8":
                type = NetConstant.SpecialCode.HOME8;
                break;

            case "home9":
                type = NetConstant.SpecialCode.HOME9;
                break;

            case "home10":
                type = NetConstant.SpecialCode.HOME10;
                break;

            case "text":
                type = NetConstant.SpecialCode.TEXT;
                break;

            case "goods":
                type = NetConstant.SpecialCode.GOODS;
                break;

            case "goods1":
                type = NetConstant.SpecialCode.GOODS1;
                break;

            case "nav":
                type = NetConstant.SpecialCode.NAV;
                break;

            case "seckill":
                type = NetConstant.SpecialCode.SECKILL;
                break;

            case "guess":
                type = NetConstant.SpecialCode.GUESS;
                break;

            case "popupAd":
                type = NetConstant.SpecialCode.POPUP_AD;
                break;

        }

        return type;
    }
}
