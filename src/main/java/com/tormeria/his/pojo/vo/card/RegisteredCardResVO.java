/*
 * Reply to a card registration, combining the ids HIS assigns with the patient details echoed
 * back.
 */
package com.tormeria.his.pojo.vo.card;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 注册就诊卡结果
 */
@Data
public class RegisteredCardResVO {
    @ApiModelProperty(value = "卡号")
    private String cardNo;

    @ApiModelProperty(value = "患者id")
    private String patientId;

    @ApiModelProperty(value = "登记号")
    private String patientNo;

    @ApiModelProperty(value = "卡类型")
    private String cardType;

    @ApiModelProperty(value = "患者姓名")
    private String name;

    @ApiModelProperty(value = "手机号")
    private String telephone;

    @ApiModelProperty(value = "证件号")
    private String credNo;

    /**
     * The tests expect 广东 for an ID number starting 440305.
     */
    @ApiModelProperty(value = "地址(身份证所属省份)")
    private String address;

    /**
     * Returned as yyyy-MM-dd, e.g. 1988-05-06, matching what was sent.
     */
    @ApiModelProperty(value = "出生日期")
    private String dob;

    @ApiModelProperty(value = "性别：M男，F女")
    private String sex;
}
