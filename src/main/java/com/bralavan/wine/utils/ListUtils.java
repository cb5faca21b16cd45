package com.bralavan.wine.utils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class ListUtils {

    /**
     * A new list with the items of list, in order; with distinct, each item appears only once
     * (first occurrence kept).
     */
    public static <T> List<T> joinList(List<T> list, boolean distinct) {
        if (list == null) {
            return new ArrayList<>();
        }
        return distinct ? new ArrayList<>(new LinkedHashSet<>(list)) : new ArrayList<>(list);
    }
}
