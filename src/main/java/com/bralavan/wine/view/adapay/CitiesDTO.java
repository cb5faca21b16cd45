/*
 * Holds one city entry: the title shown in the picker and a code value read through getValue.
 */
package com.bralavan.wine.view.adapay;

/**
 * 汇付 (Adapay) 地区编码中的一个城市 (assets/AdapayCity.json)。
 */
public class CitiesDTO {
    private String title;
    private String value;

    public String getValue() {
        return value;
    }

    public String getPickerViewText() {
        return title;
    }
}
