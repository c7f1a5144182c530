package com.app.core.utils;

import java.util.List;

/** List helpers of the core. */
public class ListUtils {
    /** The items joined with ",", or "" for a null or empty list. */
    public static String join(List<String> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int n = 0;
        for (String item : list) {
            if (n++ > 0) {
                sb.append(',');
            }
            sb.append(item);
        }
        return sb.toString();
    }
}
