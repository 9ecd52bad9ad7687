/*
 * Card record returned by a lookup: the patient's ids, personal details and card type, all held as
 * plain strings.
 */
package com.tormeria.his.pojo.vo.card;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 查询就诊卡结果
 */
@Data
public class QueryCardInfoResVO {
    @ApiModelProperty(value = "电话")
    private String telephone;

    @ApiModelProperty(value = "卡类型")
    private String cardType;

    /**
     * The tests expect the lower-case romanised name with no spaces, e.g. 张三 gives zhangsan.
     */
    @ApiModelProperty(value = "姓名拼音")
    private String pinyin;

    @ApiModelProperty(value = "卡号")
    private String cardNo;

    /**
     * Must equal the patientId returned when the same card was registered, as the tests check.
     */
    @ApiModelProperty(value = "患者id")
    private String patientId;

    @ApiModelProperty(value = "出生日期")
    private String dob;

    @ApiModelProperty(value = "患者姓名")
    private String name;

    @ApiModelProperty(value = "性别：M男，F女")
    private String sex;

    @ApiModelProperty(value = "证件号")
    private String credNo;

    @ApiModelProperty(value = "证件类型")
    private String credType;

    @ApiModelProperty(value = "登记号")
    private String patientNo;
}
