/*
 * Request body with a single boxed id, null until assigned.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class ApplicationEPSSupportBody implements Serializable {

    public Integer id;

}
