/*
 * Request body for HIS 11004, the outpatient bill detail: card identity, user, hospital and client
 * type, with order items listed under the key Data.
 */
package com.tormeria.his.pojo.vo.outPatient;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Data;

import java.util.List;

/**
 * 门诊缴费明细入参（HIS 11004）
 */
@Data
public class OutPatientDetailReqQo {
    @JSONField(name = "CardNo")
    private String cardNo;
    @JSONField(name = "CardType")
    private String cardType;
    @JSONField(name = "CardTypeCode")
    private String cardTypeCode;
    @JSONField(name = "UserCode")
    private String userCode;
    @JSONField(name = "HospCode")
    private String hospCode;
    @JSONField(name = "ClientType")
    private String clientType;
    /**
     * Unlike the item list in MedicalAdviceReqQo this has no initializer, so it is null until set.
     */
    @JSONField(name = "Data")
    private List<OutPatientDetailSubReqQo> subQos;
}
