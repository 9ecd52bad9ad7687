/*
 * Input for registering a new patient card; the tests send dob as yyyy-MM-dd, e.g. 1988-05-06.
 */
package com.tormeria.his.pojo.vo.card;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 注册就诊卡入参
 */
@Data
public class RegisteredCardReqVO {
    @ApiModelProperty(value = "证件号(身份证号)")
    private String credNo;

    @ApiModelProperty(value = "患者姓名")
    private String name;

    @ApiModelProperty(value = "性别：M男，F女")
    private String sex;

    @ApiModelProperty(value = "出生日期")
    private String dob;

    @ApiModelProperty(value = "手机号")
    private String telephone;
}
