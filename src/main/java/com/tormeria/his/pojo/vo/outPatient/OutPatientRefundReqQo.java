/*
 * HIS 12014 refund body: an invoice id and the order-item string, keyed exactly as HIS spells
 * them.
 */
package com.tormeria.his.pojo.vo.outPatient;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Data;

/**
 * 门诊退费入参（HIS 12014）
 */
@Data
public class OutPatientRefundReqQo {
    @JSONField(name = "InvoiceID")
    private String invoiceID;
    @JSONField(name = "OEOrdItemSTR")
    private String OEOrdItemSTR;
}
