/*
 * Five order states; ordinals run from QuanBu 0 to DaiPinJia 4.
 */
package com.bralavan.wine.bean.enumbean;

public enum OrdersState {
    QuanBu, DaiZhiFu, DaiFaHuo, DaiShouHuo, DaiPinJia,
}
