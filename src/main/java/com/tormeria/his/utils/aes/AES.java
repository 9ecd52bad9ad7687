/*
 * Encrypts and decrypts text with one AES key shared by all callers.
 */
package com.tormeria.his.utils.aes;

import cn.hutool.crypto.symmetric.SymmetricAlgorithm;
import cn.hutool.crypto.symmetric.SymmetricCrypto;

import java.nio.charset.StandardCharsets;

/**
 * 字段加解密（AES，密文为 Base64），密钥取系统属性 aesKey（16、24 或 32 字节）
 */
public class AES {

    /**
     * Read once at class load; if aesKey is unset, getProperty returns null, getBytes throws, and
     * class initialization fails.
     */
    private static final byte[] KEY = System.getProperty("aesKey").getBytes(StandardCharsets.UTF_8);

    private static final SymmetricCrypto CIPHER = new SymmetricCrypto(SymmetricAlgorithm.AES, KEY);

    /**
     * 加密
     */
    public static String encrypt(String content) {
        return CIPHER.encryptBase64(content);
    }

    /**
     * 解密，null 返回 null
     */
    public static String decrypt(String content) {
        // Expects the Base64 text that encrypt produces.
        return content == null ? null : CIPHER.decryptStr(content);
    }
}
