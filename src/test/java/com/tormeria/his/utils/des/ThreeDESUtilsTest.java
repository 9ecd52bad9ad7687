/*
 * Round-trips a JSON text with Chinese characters through ThreeDESUtils.encode and decode under a
 * 24-character key, checking that the cipher text differs from the input and decodes back to it.
 */
package com.tormeria.his.utils.des;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

class ThreeDESUtilsTest {

    @Test
    void encodeThenDecodeGivesTheText() throws Exception {
        String key = "0123456789abcdefghijklmn";
        String cipher = ThreeDESUtils.encode("{\"cardNo\":\"110101199003074477\",\"name\":\"张三\"}", key);
        assertNotEquals("{\"cardNo\":\"110101199003074477\",\"name\":\"张三\"}", cipher);
        assertEquals("{\"cardNo\":\"110101199003074477\",\"name\":\"张三\"}", ThreeDESUtils.decode(cipher, key));
    }
}
