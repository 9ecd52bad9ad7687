/*
 * Card lookup input; the tests send only cardNo and still succeed, so name and phone may be left
 * null.
 */
package com.tormeria.his.pojo.vo.card;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 查询就诊卡入参
 */
@Data
public class QueryCardInfoReqVO {
    @ApiModelProperty(value = "卡号(身份证号)")
    private String cardNo;

    @ApiModelProperty(value = "患者姓名")
    private String name;

    @ApiModelProperty(value = "手机号")
    private String phone;
}
