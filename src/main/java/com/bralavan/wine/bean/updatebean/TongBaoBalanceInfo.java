/*
 * Wraps the "list" array of a balance response. Gson reads each element into a
 * TongBaoBalanceItemInfo, and the sample mixes positive and negative amt entries.
 */
package com.bralavan.wine.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TongBaoBalanceInfo {

    /**
     * list : [{"amt":1000.0,"bankOrderId":"201909184448","platTime":"2019-09-18","state":2},{"amt":-168.0,"bankOrderId":"201909083363","platTime":"2019-09-08","state":2},{"amt":-88.0,"bankOrderId":"201909080318","platTime":"2019-09-08","state":2},{"amt":-88.0,"bankOrderId":"201909080237","platTime":"2019-09-08","state":3},{"amt":-88.0,"bankOrderId":"201909080072","platTime":"2019-09-08","state":3}]
     */

    @SerializedName("list")
    private List<TongBaoBalanceItemInfo> list;

    /**
     * Returns the list as held, which stays null when the key is absent from the JSON.
     */
    public List<TongBaoBalanceItemInfo> getList() {
        return list;
    }

    public void setList(List<TongBaoBalanceItemInfo> list) {
        this.list = list;
    }

}
