/*
 * Unchecked exception built from a V1 response: its message is the response msg, and errorCode
 * keeps the response code string.
 */
package com.bralavan.wine.service;

import com.bralavan.wine.subscriber.BaseResponseBeanV1;

public class ApiException extends RuntimeException {
    public ApiException(BaseResponseBeanV1 responseBean) {
        super(getErrorDesc(responseBean));
        this.errorCode = responseBean.code;
    }

    public String errorCode;

    private static String getErrorDesc(BaseResponseBeanV1 responseBean) {
        return responseBean.msg;
    }
}
