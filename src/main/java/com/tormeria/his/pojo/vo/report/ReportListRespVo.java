/*
 * One entry of the HIS 31004 report list; its reportID and reportType are what a detail request
 * needs, and the tests fetch the first entry's detail that way.
 */
package com.tormeria.his.pojo.vo.report;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 报告列表（HIS 31004 返回）
 */
@Data
public class ReportListRespVo {
    @ApiModelProperty(value = "报告id")
    @JSONField(name = "ReportID")
    private String reportID;

    @ApiModelProperty(value = "报告类型")
    @JSONField(name = "ReportType")
    private String reportType;

    @ApiModelProperty(value = "报告名称")
    @JSONField(name = "ReportName")
    private String reportName;

    @ApiModelProperty(value = "报告日期")
    @JSONField(name = "ReportDate")
    private String reportDate;
}
