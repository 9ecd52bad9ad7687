/*
 * Bill summary from HIS 11004; its HISTradeNo and insuTypeCode have matching fields in the 12004
 * payment body, OutPatientReqQo, so they can be passed straight on.
 */
package com.tormeria.his.pojo.vo.outPatient;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Data;

/**
 * 门诊缴费明细（HIS 11004 返回）
 */
@Data
public class OutPatientDetailRespVo {
    @JSONField(name = "AmtSum")
    private String amtSum;
    @JSONField(name = "MoneyUnit")
    private String moneyUnit;
    @JSONField(name = "InsuTypeCode")
    private String insuTypeCode;
    @JSONField(name = "HISTradeNo")
    private String HISTradeNo;
}
