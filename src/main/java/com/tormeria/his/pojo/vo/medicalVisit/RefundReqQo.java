/*
 * Both values are copied from the follow-up registration reply; the tests see unknown invoice INV0
 * refused with 发票不存在：INV0.
 */
package com.tormeria.his.pojo.vo.medicalVisit;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 退号入参
 */
@Data
public class RefundReqQo {
    @ApiModelProperty(value = "发票号(复诊挂号返回)")
    private String invoiceId;

    @ApiModelProperty(value = "医嘱项id(复诊挂号返回)")
    private String OEOrdItemStr;
}
