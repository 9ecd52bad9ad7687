/*
 * One saved order item from HIS: its new item id and its item code, which the tests expect to
 * equal the code ordered.
 */
package com.tormeria.his.pojo.vo.mainPres;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 保存医嘱结果（HIS 32010 返回）
 */
@Data
public class MedicalAdviceRespVo {
    @ApiModelProperty(value = "医嘱项id")
    @JSONField(name = "OEOrdItemID")
    private String OEOrdItemID;

    @ApiModelProperty(value = "医嘱项编码")
    @JSONField(name = "ARCIMCode")
    private String ARCIMCode;
}
