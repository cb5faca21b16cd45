// Plain stand-in for Huawei HMS's HmsInstanceId (com.huawei.hms.aaid): HMS push is not rebuilt, so
// asking for a push token fails as on a device without HMS.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException("HMS push service unavailable");
    }
}
