/*
 * Describes a quick visit: card, department, doctor, operator and date as plain strings, plus one
 * nested diagnosis object, each mapped by fastjson to a PascalCase key.
 */
package com.tormeria.his.common;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Reordering or adding fields changes the parameter order of the generated all-args constructor,
 * so every caller of it must change too.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class QuickVisitDto {
/**
 * 就诊类型
 */
    @JSONField(name = "AdmType")
    private String admType;

    /**
     * 就诊卡号
     */
    @JSONField(name = "CardNo")
    private String cardNo;
    /**
     * 就诊卡类型key
     */
    @JSONField(name = "CardType")
    private String cardType;
    @JSONField(name = "CardTypeCode")
    private String cardTypeCode;


    /**
     * 科室
     */
    @JSONField(name = "LocCode")
    private String locCode;
    /**
     * 医生编码
     */
    @JSONField(name = "DocCode")
    private String docCode;
    /**
     * 操作员
     */
    @JSONField(name = "UserCode")
    private String userCode;
    /**
     * 客户端类型
     */
    @JSONField(name = "ClientType")
    private String clientType;
    @JSONField(name = "AdmDate")
    private String admDate;
    private QuickSubVisitDto Data;
    @JSONField(name = "ClinicGroupCode")
    private String clinicGroupCode;
    @JSONField(name = "ClinicGroupName")
    private String clinicGroupName;


}
