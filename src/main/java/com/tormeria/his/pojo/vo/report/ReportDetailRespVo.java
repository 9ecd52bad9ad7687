/*
 * Detail of one report from HIS; in the tests reportID echoes the id requested and reportResult is
 * not empty.
 */
package com.tormeria.his.pojo.vo.report;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 报告详情（HIS 31005 返回）
 */
@Data
public class ReportDetailRespVo {
    @ApiModelProperty(value = "报告id")
    @JSONField(name = "ReportID")
    private String reportID;

    @ApiModelProperty(value = "报告名称")
    @JSONField(name = "ReportName")
    private String reportName;

    @ApiModelProperty(value = "报告日期")
    @JSONField(name = "ReportDate")
    private String reportDate;

    /**
     * The whole result is one string; no structure is parsed from it here.
     */
    @ApiModelProperty(value = "报告结果")
    @JSONField(name = "ReportResult")
    private String reportResult;
}
