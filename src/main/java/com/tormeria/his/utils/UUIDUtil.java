/*
 * Makes transaction ids: a random UUID with its dashes removed, 32 hex characters.
 */
package com.tormeria.his.utils;

import java.util.UUID;

/**
 * UUID 工具
 */
public class UUIDUtil {

    /**
     * 生成流水号
     */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
