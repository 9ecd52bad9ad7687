package com.tormeria.his.common;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Data;

/**
 * 注册就诊卡结果（HIS 32000 返回）
 */
@Data
public class RegisterHisDto {
    /**
     * 患者id
     */
    @JSONField(name = "PatRowID")
    private String patRowID;
    /**
     * 登记码
     */
    @JSONField(name = "PatientNo")
    private String patientNo;
}
