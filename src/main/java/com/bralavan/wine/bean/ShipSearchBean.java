/*
 * Holds a shipment's carrier name and tracking number, plus its track entries, each a context text
 * with a time string.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

//物流查询: 物流公司、单号和轨迹
public class ShipSearchBean extends BaseErrorBean implements Serializable {

    public String shipName;
    public String shipSn;
    public List<ExpressVoListBean> expressVoList;

    public static class ExpressVoListBean implements Serializable {
        public String context;
        public String time;
    }
}
