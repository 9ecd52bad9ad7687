/*
 * One past visit from the eligibility check.
 */
package com.tormeria.his.pojo.vo.card;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 就诊记录
 */
@Data
public class RegisteredRecordResVo {
    /**
     * Begins with the yyyy-MM-dd date, then the time; the tests check only the date prefix.
     */
    @ApiModelProperty(value = "就诊日期与时间")
    private String regDate;

    @ApiModelProperty(value = "科室编码")
    private String deptCode;

    @ApiModelProperty(value = "医生姓名")
    private String doctName;

    @ApiModelProperty(value = "医生编码")
    private String doctCode;
}
