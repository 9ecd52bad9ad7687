/*
 * Input for the follow-up eligibility check; the tests use today for both dates and find that
 * day's visit.
 */
package com.tormeria.his.pojo.vo.card;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 复诊资格确认入参
 */
@Data
public class RegisteredRecordReqVo {
    @ApiModelProperty(value = "卡号")
    private String cardNo;

    @ApiModelProperty(value = "开始日期 yyyy-MM-dd")
    private String bgDate;

    @ApiModelProperty(value = "结束日期 yyyy-MM-dd")
    private String edDate;
}
