/*
 * Orders numeric strings by integer value, so "9" comes before "10"; non-numeric keys throw
 * NumberFormatException.
 */
package com.pelrorix.www.util;

import java.util.Comparator;

class MapKeyComparator implements Comparator<String> {
 
    @Override
    public int compare(String str1, String str2) {
        return Integer.valueOf(str1).compareTo(Integer.valueOf(str2));
    }
}
