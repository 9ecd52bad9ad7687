/*
 * Turns an eight-digit birth date into dashed form, e.g. 19880506 to 1988-05-06; shorter input
 * throws.
 */
package com.tormeria.his.utils;

/**
 * 出生日期工具
 */
public class DobUtils {

    /**
     * yyyyMMdd 转 yyyy-MM-dd
     */
    public static String format(String dob) {
        return dob.substring(0, 4) + "-" + dob.substring(4, 6) + "-" + dob.substring(6, 8);
    }
}
