package com.bralavan.wine.view.address;

import com.bralavan.wine.view.address.model.City;
import com.bralavan.wine.view.address.model.District;
import com.bralavan.wine.view.address.model.Province;
import com.bralavan.wine.view.address.model.Street;

/**
 * 地址选择结果回调
 */
public interface OnAddressSelectedListener {

    /**
     * 选择完成; 未到达的级别为 null (如三级选择时 street 为 null)
     */
    void onAddressSelected(Province province, City city, District district, Street street);

    /**
     * 关闭选择
     */
    void cancle();
}
