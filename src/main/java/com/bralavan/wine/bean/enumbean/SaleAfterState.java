/*
 * Three after-sale states; ordinals are QuanBu 0, ChuLiZhong 1 and YiWanCheng 2.
 */
package com.bralavan.wine.bean.enumbean;

public enum SaleAfterState {
    QuanBu, ChuLiZhong, YiWanCheng
}
