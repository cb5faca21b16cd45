package com.bralavan.wine.bean;

/**
 * Posted by the address list after an address is deleted: the address that is gone.
 */
public class AddressDeleteBus {
    public AddressListBean.AddressListEntity addressListEntity;
}
