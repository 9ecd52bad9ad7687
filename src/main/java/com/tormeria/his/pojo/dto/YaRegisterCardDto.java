/*
 * Carries the fields of a visiting-card registration request. fastjson reads and writes each field
 * under the capitalised JSON key in its annotation, Swagger documents each field, and Lombok
 * generates accessors, equals/hashCode/toString, and empty and all-field constructors. Every field
 * is a String, so the birth date and the codes are plain text.
 */
package com.tormeria.his.pojo.dto;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @description: 注册就诊卡
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class YaRegisterCardDto {

    /**
     * The generated all-field constructor takes these fields in declaration order, so reordering
     * them changes its parameter order.
     */
    @JSONField(name = "CardNo")
    @ApiModelProperty(value = "卡号(就诊卡号)")
    private String cardNo;

    @JSONField(name = "PatientName")
    @ApiModelProperty(value = "病人姓名")
    private String patientName;

    @JSONField(name = "ClientType")
    @ApiModelProperty(value = "终端类型")
    private String clientType;

    @JSONField(name = "UserCode")
    @ApiModelProperty(value = "用户代码")
    private String userCode;

    @JSONField(name = "CardTypeCode")
    @ApiModelProperty(value = "卡类型代码")
    private String cardTypeCode;

    @JSONField(name = "SexCode")
    @ApiModelProperty(value = "性别代码")
    private String sexCode;

    @JSONField(name = "BirthDay")
    @ApiModelProperty(value = "出生日期")
    private String birthDay;

    @JSONField(name = "CredentialTypeCode")
    @ApiModelProperty(value = "证件类型")
    private String credentialTypeCode;

    @JSONField(name = "CredentialNo")
    @ApiModelProperty(value = "证件号")
    private String credentialNo;

    @JSONField(name = "CredentialOwner")
    @ApiModelProperty(value = "证件归属")
    private String credentialOwner;

    @JSONField(name = "MobilePhone")
    @ApiModelProperty(value = "手机号(个人电话)")
    private String mobilePhone;

}
