/*
 * Follow-up registration body that adds a typed setter, storing the diagnosis entry through the
 * inherited setData.
 */
package com.tormeria.his.pojo.vo.medicalVisit;

import com.tormeria.his.common.QuickVisitDto;

/**
 * 复诊快速挂号入参（HIS 32004），即 QuickVisitDto
 */
public class MoreVisitRegisterReqQo extends QuickVisitDto {

    public void setRegisterSubQo(MoreVisitRegisterSubQo registerSubQo) {
        setData(registerSubQo);
    }
}
