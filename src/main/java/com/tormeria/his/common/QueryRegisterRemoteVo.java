/*
 * Holds one patient registration record as read from a remote system's JSON. fastjson maps each
 * PascalCase JSON key onto a camelCase field, and Swagger annotations describe most fields for the
 * API docs. Every value, including the birth date and the active flag, stays a raw string with no
 * parsing or checks.
 */
package com.tormeria.his.common;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok supplies accessors, equals/hashCode/toString and both constructors. The no-args one lets
 * fastjson create an instance before setting its fields, and the all-args one takes the ten fields
 * in declaration order.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class QueryRegisterRemoteVo {
    /**
     * 患者id
     */
    @ApiModelProperty(value = "患者id")
    @JSONField(name = "PatRowID")
    private String patRowID;
    /**
     * 登记码
     */
    @ApiModelProperty(value = "登记码")
    @JSONField(name = "PatientNo")
    private String patientNo;
    /**
     * 证件类型编码
     */
    @JSONField(name = "CredentialTypeCode")
    private String credentialTypeCode;
    /**
     * 证件号码
     */
    @ApiModelProperty(value = "证件号")
    @JSONField(name = "CredentialNo")
    private String credentialNo;
    /**
     * 患者姓名
     */
    @ApiModelProperty(value = "患者姓名")
    @JSONField(name = "PatientName")
    private String patientName;
    /**
     * 性别编码
     */
    @ApiModelProperty(value = "性别编码")
    @JSONField(name = "SexCode")
    private String sexCode;
    /**
     * 出生日期
     */
    @ApiModelProperty(value = "生日")
    @JSONField(name = "BirthDay")
    private String birthDay;
    /**
     * 地址
     */
    @ApiModelProperty(value = "地址")
    @JSONField(name = "Address")
    private String address;
    /**
     * 电话
     */
    @ApiModelProperty(value = "电话")
    @JSONField(name = "Telephone")
    private String telephone;
    /**
     * 数据是否有效
     */
    @ApiModelProperty(value = "数据是否有效")
    @JSONField(name = "Active")
    private String active;

}
