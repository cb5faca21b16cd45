/*
 * Serializable holder for PhoneCode and SmsId strings with capitalized field names.
 */
package com.bralavan.wine.bean.request;

import java.io.Serializable;

public class DeletePhoneBody implements Serializable {
    public String PhoneCode;
    public String SmsId;
}
