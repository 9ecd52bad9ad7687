/*
 * HIS 12004 payment body: card, TPTradeNo, user, pay mode and amount, plus the insurance type and
 * HIS trade number that match fields of the 11004 reply.
 */
package com.tormeria.his.pojo.vo.outPatient;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Data;

/**
 * 门诊缴费入参（HIS 12004）
 */
@Data
public class OutPatientReqQo {
    @JSONField(name = "CardNo")
    private String cardNo;
    @JSONField(name = "TPTradeNo")
    private String TPTradeNo;
    @JSONField(name = "UserCode")
    private String userCode;
    @JSONField(name = "PayMode")
    private String payMode;
    /**
     * Amount as text, with its unit in payFeeUnit; nothing here converts between units.
     */
    @JSONField(name = "PayFee")
    private String payFee;
    @JSONField(name = "PayFeeUnit")
    private String payFeeUnit;
    @JSONField(name = "InsuTypeCode")
    private String insuTypeCode;
    @JSONField(name = "HISTradeNo")
    private String HISTradeNo;
    @JSONField(name = "ClientType")
    private String clientType;
}
