/*
 * Wraps the server's list of cancel reasons; each entry carries only its text.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

//取消订单原因
public class CancelOrderReasonListBean implements Serializable {

    public List<CancelReasonListBean> CancelReasonList;

    public static class CancelReasonListBean implements Serializable {
        public String reasonInfo;
    }
}
