/*
 * Input for saving diagnoses against one visit; the tests send each entry with ICD10Code and
 * diagnosDesc keys.
 */
package com.tormeria.his.pojo.vo.mainPres;

import com.tormeria.his.common.QuickSubVisitDto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 保存诊断入参
 */
@Data
public class DiseaseReqVo {
    @ApiModelProperty(value = "就诊id")
    private String episodeID;

    @ApiModelProperty(value = "交易流水号")
    private String TPTradeNo;

    @ApiModelProperty(value = "诊断列表")
    private List<QuickSubVisitDto> diseaseList;
}
