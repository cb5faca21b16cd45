/*
 * Generic response envelope in which data and datas share type T and either may be null.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class BaseResponseBean<T> implements Serializable {

    public String code;
    public T data;
    public T datas;
}
