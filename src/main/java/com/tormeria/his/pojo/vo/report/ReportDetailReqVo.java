/*
 * Names one report by id and type; the tests get 参数错误 when reportID is missing.
 */
package com.tormeria.his.pojo.vo.report;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 报告详情入参
 */
@Data
public class ReportDetailReqVo {
    @ApiModelProperty(value = "报告id")
    private String reportID;

    @ApiModelProperty(value = "报告类型")
    private String reportType;
}
