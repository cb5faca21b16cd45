/*
 * Null-tolerant emptiness check: a null collection counts as empty.
 */
package com.bralavan.wine.utils;

import java.util.Collection;

public class Lists {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
