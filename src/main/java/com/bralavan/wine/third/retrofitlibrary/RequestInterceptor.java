/*
 * OkHttp interceptor that adds accessToken and userId headers from a GetTokenInterface to each
 * outgoing request. When no provider is set, or the provider returns a null token, the request
 * passes through unchanged.
 */
package com.bralavan.wine.third.retrofitlibrary;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 拦截器
 */

public class RequestInterceptor implements Interceptor {
    private String Tag = "RequestInterceptor";
    private GetTokenInterface mHeaderInfo;

    public RequestInterceptor(GetTokenInterface headerInfo) {
        this.mHeaderInfo = headerInfo;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // 获取本地原始请求
        Request originalRequest = chain.request();

        // getToken is called again when the headers are built. userId is not checked, so the
        // provider must return non-null values for both whenever a token exists. header() replaces
        // any existing value with the same name.
        if (mHeaderInfo == null||mHeaderInfo.getToken() == null) {

            return chain.proceed(originalRequest);
        }

        // 在此处添加发起请求所需要的认证信息
        Request authorised = originalRequest.newBuilder()
                .header("accessToken", mHeaderInfo.getToken())
                .header("userId", mHeaderInfo.getUserId())
                .build();
        return chain.proceed(authorised);
    }

    public interface GetTokenInterface {
        String getToken();
        String getUserId();
    }
}
