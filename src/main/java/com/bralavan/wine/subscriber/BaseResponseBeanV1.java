/*
 * Serializable V1 response envelope; the subscribers here branch on success, then pass body, code
 * and msg to listeners.
 */
package com.bralavan.wine.subscriber;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 业务返参实体-新接口
 */
public class BaseResponseBeanV1<T> implements Serializable {
    public String code;
    public String msg;
    public T body;
    public T Data;
    public boolean success;
    public ArrayList<Object> errors;
}
