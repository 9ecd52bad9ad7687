/*
 * One saved diagnosis from HIS; JSONField maps HIS's capitalised keys, and the tests expect the
 * submitted ICD10 code back.
 */
package com.tormeria.his.pojo.vo.mainPres;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 保存诊断结果（HIS 12010 返回）
 */
@Data
public class DiseaseRespVo {
    @ApiModelProperty(value = "诊断id")
    @JSONField(name = "DiagnosID")
    private String DiagnosID;

    @ApiModelProperty(value = "诊断编码")
    @JSONField(name = "ICD10Code")
    private String ICD10Code;
}
