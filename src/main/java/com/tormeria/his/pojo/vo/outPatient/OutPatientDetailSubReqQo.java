/*
 * One entry of the 11004 Data list, naming an order item by the OEOrdItemID that the 32010 save
 * returns.
 */
package com.tormeria.his.pojo.vo.outPatient;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Data;

/**
 * 门诊缴费明细医嘱项
 */
@Data
public class OutPatientDetailSubReqQo {
    @JSONField(name = "OEOrdItemID")
    private String OEOrdItemID;
}
