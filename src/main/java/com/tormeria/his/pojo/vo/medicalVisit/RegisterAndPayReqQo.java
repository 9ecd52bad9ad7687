/*
 * Follow-up registration input naming card, department and doctor; the reply's invoiceId and
 * OEOrdItemStr later feed a refund.
 */
package com.tormeria.his.pojo.vo.medicalVisit;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 复诊挂号入参
 */
@Data
public class RegisterAndPayReqQo {
    @ApiModelProperty(value = "卡号")
    private String cardNo;

    @ApiModelProperty(value = "科室编码")
    private String deptCode;

    @ApiModelProperty(value = "医生编码")
    private String doctCode;
}
