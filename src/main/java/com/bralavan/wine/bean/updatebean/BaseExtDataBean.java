/*
 * Wraps a response envelope of id, reference id, success flag and message around two generic
 * parts: Data of type T and ExtData of type K. Gson needs the full parameterized type to build
 * these as T and K. Getters return fields unchanged, so Success may be null.
 */
package com.bralavan.wine.bean.updatebean;

import java.io.Serializable;

public class BaseExtDataBean<T, K> implements Serializable {

    /**
     * Id : 0
     * RefId : 0
     * Data : {}
     * Success : false
     * Message :
     * ExtData : {}
     */

    private Integer Id;
    private Integer RefId;
    private T Data;
    private Boolean Success;
    private String Message;
    private K ExtData;

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public Integer getRefId() {
        return RefId;
    }

    public void setRefId(Integer refId) {
        RefId = refId;
    }

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        Data = data;
    }

    public Boolean getSuccess() {
        return Success;
    }

    public void setSuccess(Boolean success) {
        Success = success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public K getExtData() {
        return ExtData;
    }

    public void setExtData(K extData) {
        ExtData = extData;
    }

    /**
     * Data and ExtData are printed through their own toString, so the detail of the output depends
     * on T and K.
     */
    @Override
    public String toString() {
        return "BaseExtDataBean{" +
                "Id=" + Id +
                ", RefId=" + RefId +
                ", Data=" + Data +
                ", Success=" + Success +
                ", Message='" + Message + '\'' +
                ", ExtData=" + ExtData +
                '}';
    }
}
