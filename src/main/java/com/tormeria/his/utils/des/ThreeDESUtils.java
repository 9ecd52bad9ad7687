/*
 * Encrypts and decrypts strings with Triple DES in ECB mode with PKCS5 padding, carrying
 * ciphertext as Base64 text. encode and decode reverse each other when given the same key string.
 * Each call builds its own key and Cipher, so no state is shared between calls.
 */
package com.tormeria.his.utils.des;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class ThreeDESUtils {

    private static final String ENCODING = "utf-8";
    private static final String ALGORITHM = "DESede";
    private static final String PATTERN = "DESede/ECB/pkcs5padding";

    //加密
    public static String encode(String str, String key) throws Exception {
        // The key string's UTF-8 bytes are used as the raw key. If DESede cannot use that length,
        // init throws.
        SecretKey deskey = new SecretKeySpec(key.getBytes(ENCODING), ALGORITHM);
        Cipher cipher = Cipher.getInstance(PATTERN);
        cipher.init(Cipher.ENCRYPT_MODE, deskey);
        // PKCS5 padding rounds the input up to a multiple of 8 bytes: a 5-byte string gives 8
        // bytes of ciphertext, and an 8-byte string gives 16.
        byte[] cipherByte = cipher.doFinal(str.getBytes(ENCODING));
        return Base64.getEncoder().encodeToString(cipherByte);
    }

    //解密
    public static String decode(String str, String key) throws Exception {
        SecretKey deskey = new SecretKeySpec(key.getBytes(ENCODING), ALGORITHM);
        Cipher cipher = Cipher.getInstance(PATTERN);
        cipher.init(Cipher.DECRYPT_MODE, deskey);
        // The input must be Base64 text such as encode returns. Otherwise the decoder throws
        // IllegalArgumentException before the cipher runs.
        byte[] clearByte = cipher.doFinal(Base64.getDecoder().decode(str));
        return new String(clearByte, ENCODING);

    }

    public static void main(String[] args) throws Exception {
        System.out.println((decode("8F25DE2F22FD3E4B8D04C03CF0FB85E932F0A564F6B0761E83B12D37D868A4789D78ED53573F949C06B40476BEEFB1E01DF3C8EA0EE321449B627818A4885E2A16D956F341BEA520619AF46C12C0014C8491F1CDD289FA0E3BB62B42382D57EE60EF3CCD244DF5A88FABB22E9369AE2A8BC0CDF9C79B5580284D6CC90F244608135E65A3588C349512CD9C3D94B2FEBB7DA867C19DDB116F128638EB21C5B994FAD36254F32DEC3DCE266A187BAD176E346FC5ED8BE6E9B7EFA6EA19F8C23F24D61511D6D510E4D8557EEF10CF941396089711D95AC5EC16EB3927403AC60DC8A654274FD1CAF34815040072BEBDDE3DAE20CD84AD36FDDEEFCFDF7317F43D9B", "<3DES_KEY_PLACEHOLDER>")));
    }

}
