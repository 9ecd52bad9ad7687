/*
 * Report search by type, card and date range; the tests get 参数错误 when endDate is missing.
 */
package com.tormeria.his.pojo.vo.report;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 报告列表入参
 */
@Data
public class ReportListReqVo {
    @ApiModelProperty(value = "报告类型")
    private String reportType;

    @ApiModelProperty(value = "卡号")
    private String cardNo;

    @ApiModelProperty(value = "开始日期 yyyy-MM-dd")
    private String startDate;

    @ApiModelProperty(value = "结束日期 yyyy-MM-dd")
    private String endDate;
}
