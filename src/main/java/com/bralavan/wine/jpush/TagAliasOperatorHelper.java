package com.bralavan.wine.jpush;

import android.content.Context;

import com.bralavan.wine.utils.DkLogUtils;

import cn.jpush.android.api.JPushInterface;

/**
 * Sends JPush alias requests. The server pushes to one member through the alias set to his
 * member id at login.
 */
public class TagAliasOperatorHelper {

    public static final int ACTION_SET = 2;

    /**
     * Request number; callers increment it before each request.
     */
    public static int sequence = 1;

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        return InstanceHolder.instance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        if (bean == null || !bean.isAliasAction || bean.action != ACTION_SET) {
            DkLogUtils.e("TagAliasOperatorHelper", "unsupported tag/alias action");
            return;
        }
        JPushInterface.setAlias(context, sequence, bean.alias);
    }

    private static class InstanceHolder {
        private static final TagAliasOperatorHelper instance = new TagAliasOperatorHelper();
    }
}
