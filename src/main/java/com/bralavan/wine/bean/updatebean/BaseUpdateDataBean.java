package com.bralavan.wine.bean.updatebean;

import java.io.Serializable;

/**
 * Envelope of the uniapi/uapi responses: Data carries the payload, Success the outcome and
 * Message the server's text.
 */
public class BaseUpdateDataBean<T> implements Serializable {

    public T Data;
    public boolean Success;
    public String Message;

    public T getData() {
        return Data;
    }

    public boolean getSuccess() {
        return Success;
    }

    public String getMessage() {
        return Message;
    }
}
