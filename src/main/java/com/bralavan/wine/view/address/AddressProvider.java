package com.bralavan.wine.view.address;

import com.bralavan.wine.view.address.model.City;
import com.bralavan.wine.view.address.model.District;
import com.bralavan.wine.view.address.model.Province;
import com.bralavan.wine.view.address.model.Street;

import java.util.List;

/**
 * @Describe: 地址数据提供者,用于提供相关的地址数据
 */

public interface AddressProvider {

    /*
    异步地址数据接收器
     */
    interface AddressReceiver<T> {

        /*
        发送回地址数据,请在主线程完成数据的传入
         */
        void send(List<T> addressData);

    }

    /**
     * 提供相关省级地址数据  请异步实现
     *
     * @param receiver 数据接收器, 接收回省级数据请使用该参数进行发送
     * @see AddressReceiver#send(List)
     */
    void provideProvinces(AddressReceiver<Province> receiver);

    /**
     * 提供相关市级地址数据  请异步实现
     *
     * @param provinceId 省级id
     * @param receiver   数据接收器, 接收回市级数据请使用该参数进行发送
     * @see AddressReceiver#send(List)
     */
    void provideCitiesWith(int provinceId, AddressReceiver<City> receiver);

    /**
     * 提供相关区级地址数据  请异步实现
     *
     * @param cityId   市级id
     * @param receiver 数据接收器, 接收回区级数据请使用该参数进行发送
     * @see AddressReceiver#send(List)
     */
    void provideDistrictsWith(int cityId, AddressReceiver<District> receiver);

    /**
     * 提供相关街道级地址数据  请异步实现
     *
     * @param districtId 区级id
     * @param receiver   数据接收器, 接收回街道级数据请使用该参数进行发送
     * @see AddressReceiver#send(List)
     */
    void provideStreetsWith(int districtId, AddressReceiver<Street> receiver);

}
