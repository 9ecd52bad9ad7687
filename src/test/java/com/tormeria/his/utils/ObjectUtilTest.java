/*
 * Calls ObjectUtil.objectToTrim on two request objects and asserts that it removes spaces from
 * their String fields in place.
 */
package com.tormeria.his.utils;

import com.tormeria.his.pojo.vo.card.QueryCardInfoReqVO;
import com.tormeria.his.pojo.vo.medicalVisit.MoreVisitRegisterReqQo;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ObjectUtilTest {

    @Test
    void stripsSpacesFromOwnAndInheritedStringFields() {
        QueryCardInfoReqVO reqVO = new QueryCardInfoReqVO();
        reqVO.setName("张 三   ");
        ObjectUtil.objectToTrim(reqVO);
        // Spaces inside the text go too, so "张 三   " ends as "张三"; String.trim alone would keep
        // the middle space.
        assertEquals("张三", reqVO.getName());

        MoreVisitRegisterReqQo registerReqQo = new MoreVisitRegisterReqQo();
        registerReqQo.setCardNo(" 1101 0119 ");
        ObjectUtil.objectToTrim(registerReqQo);
        assertEquals("11010119", registerReqQo.getCardNo());
    }
}
