package com.bralavan.wine.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.bralavan.wine.utils.DkNetworkUtils;
import com.bralavan.wine.utils.DkToastUtils;

/**
 * Registered by MainActivity for connectivity changes: tells the user when the network is lost.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())
                && !DkNetworkUtils.isNetworkAvailable(context)) {
            DkToastUtils.showToast("网络连接有问题，请检查网络");
        }
    }
}
