/*
 * Holds the answer's list of shipping addresses on top of the fields it inherits from
 * BaseErrorBean. Each entry keeps four area levels beside areaId, plus the text fields areaInfo
 * and address.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

//收货地址列表
public class AddressListBean extends BaseErrorBean implements Serializable {

    public List<AddressListEntity> addressList;

    /**
     * AddressSelectBus and AddressDeleteBus both carry an entry of this type.
     */
    public static class AddressListEntity implements Serializable {
        public int addressId;
        public String realName;
        public String mobPhone;
        /** the district id, same as areaId3 */
        public int areaId;
        public int areaId1;
        public int areaId2;
        public int areaId3;
        public int areaId4;
        public String areaInfo;
        public String address;
        /** 1 default address, 0 not */
        public int isDefault;
    }
}
