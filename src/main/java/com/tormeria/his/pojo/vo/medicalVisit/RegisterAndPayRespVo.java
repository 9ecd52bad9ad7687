/*
 * With the test stub, OEOrdItemStr reads visitId||seq, so the text before || is the visit id.
 */
package com.tormeria.his.pojo.vo.medicalVisit;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 复诊挂号结果
 */
@Data
public class RegisterAndPayRespVo {
    @ApiModelProperty(value = "发票号")
    private String invoiceId;

    @ApiModelProperty(value = "医嘱项id")
    private String OEOrdItemStr;
}
