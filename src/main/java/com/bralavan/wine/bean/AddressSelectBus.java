package com.bralavan.wine.bean;

/**
 * Posted by the address list in select mode: the address that was tapped.
 */
public class AddressSelectBus {
    public AddressListBean.AddressListEntity addressListEntity;
}
