/*
 * Holds one province entry: a picker title, a code value and the cities beneath it.
 */
package com.bralavan.wine.view.adapay;

import java.util.ArrayList;
import java.util.List;

/**
 * 汇付 (Adapay) 地区编码中的一个省份及其城市 (assets/AdapayCity.json)。
 */
public class AdaPayCity {
    private String title;
    private String value;
    private List<CitiesDTO> cities;

    public String getValue() {
        return value;
    }

    public List<CitiesDTO> getCities() {
        // When cities is null, a new empty list is returned each time, so additions to it are not
        // kept.
        return cities == null ? new ArrayList<>() : cities;
    }

    public String getPickerViewText() {
        return title;
    }
}
