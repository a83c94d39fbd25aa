/*
 * Null-or-empty checks; both Collection overloads give the same result.
 */
package com.pelrorix.www.util;

import java.util.Collection;
import java.util.Map;

public class CollectionHelp {

    /** True for a null or empty list. */
    public static boolean isNull(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> list) {
        return isNull(list);
    }

    public static boolean isNullOrEmpty(Map<?, ?> map) {
        // Separate overload because a Map is not a Collection.
        return map == null || map.isEmpty();
    }
}
