/*
 * Exercises SignUtil. A sign made while the map holds a "key" entry equal to the secret passes
 * checkSign with that secret. It fails with a different secret, when made without the entry, or
 * once a signed value changes. getKeyAndValue turns an object's fields into a string map.
 */
package com.tormeria.his.utils;

import com.tormeria.his.pojo.vo.card.QueryCardInfoReqVO;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SignUtilTest {

    @Test
    void signChecksWithItsKeyUntilAValueChanges() {
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", "A0001");
        params.put("payFee", "15.00");
        // 不带密钥算出的签名通不过
        params.put("sign", SignUtil.createSign(params, new String[]{}));
        assertFalse(SignUtil.checkSign(params, "key"));

        params.put("key", "key");
        params.put("sign", SignUtil.createSign(params, new String[]{}));
        // The key entry is removed before checking, so checkSign has to bring in the secret itself
        // for the sign to match.
        params.remove("key");
        assertTrue(SignUtil.checkSign(params, "key"));
        assertFalse(SignUtil.checkSign(params, "other"));

        params.put("payFee", "16.00");
        assertFalse(SignUtil.checkSign(params, "key"));
    }

    @Test
    void keyAndValueGivesEmptyTextForNullField() {
        QueryCardInfoReqVO reqVO = new QueryCardInfoReqVO();
        reqVO.setCardNo("110101199003074477");
        Map<String, String> map = SignUtil.getKeyAndValue(reqVO);
        assertEquals("110101199003074477", map.get("cardNo"));
        assertEquals("", map.get("name"));
    }
}
