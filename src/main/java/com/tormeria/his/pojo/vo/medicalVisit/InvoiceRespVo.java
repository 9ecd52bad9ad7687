/*
 * Keeps only the invoice number from each OPBillInvs entry; fastjson drops the entry's other keys.
 */
package com.tormeria.his.pojo.vo.medicalVisit;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Data;

/**
 * 发票（HIS 12004 返回的 OPBillInvs）
 */
@Data
public class InvoiceRespVo {
    @JSONField(name = "InvoiceNo")
    private String invoiceNo;
}
