/*
 * One order item inside the Data list of MedicalAdviceReqQo for HIS 32010. Every field is a
 * String, quantities, prices and dates included, so nothing here parses, rounds or range-checks a
 * value; it reaches HIS as given. Each JSONField pins the wire key to the exact HIS spelling,
 * capital first letter included.
 */
package com.tormeria.his.pojo.vo.mainPres;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Data;

/**
 * 医嘱项（HIS 32010 的 Data）
 */
@Data
public class MedicalAdviceSubQo {
    /**
     * In the tests this is the same code used for the inventory query, XY00005, and it comes back
     * unchanged in MedicalAdviceRespVo.
     */
    @JSONField(name = "ARCIMCode")
    private String ARCIMCode;
    @JSONField(name = "ARCOSCode")
    private String ARCOSCode;
    @JSONField(name = "AnaesthesiaID")
    private String AnaesthesiaID;
    /**
     * Text, not a number: a value such as 1.5 goes to HIS exactly as written, with no validation.
     */
    @JSONField(name = "DoseQty")
    private String DoseQty;
    @JSONField(name = "DoseUOMCode")
    private String DoseUOMCode;
    @JSONField(name = "ExceedDurReasonCode")
    private String ExceedDurReasonCode;
    @JSONField(name = "InsuTypeCode")
    private String InsuTypeCode;
    @JSONField(name = "InsurSignSymptomCode")
    private String InsurSignSymptomCode;
    @JSONField(name = "LabEpisodeNo")
    private String LabEpisodeNo;
    @JSONField(name = "LabSpec")
    private String LabSpec;
    @JSONField(name = "OrderActionCode")
    private String OrderActionCode;
    @JSONField(name = "OrderAntibApplyId")
    private String OrderAntibApplyId;
    @JSONField(name = "OrderCoverMainIns")
    private String OrderCoverMainIns;
    @JSONField(name = "OrderDIACatCode")
    private String OrderDIACatCode;
    /**
     * Dates and times here are plain strings; this class imposes and checks no format.
     */
    @JSONField(name = "OrderDate")
    private String OrderDate;
    @JSONField(name = "OrderDepProcNotes")
    private String OrderDepProcNotes;
    @JSONField(name = "OrderDurCode")
    private String OrderDurCode;
    @JSONField(name = "OrderEndDate")
    private String OrderEndDate;
    @JSONField(name = "OrderEndTime")
    private String OrderEndTime;
    @JSONField(name = "OrderFirstDayTimes")
    private String OrderFirstDayTimes;
    @JSONField(name = "OrderInsurCatCode")
    private String OrderInsurCatCode;
    @JSONField(name = "OrderMasterSeqNo")
    private String OrderMasterSeqNo;
    @JSONField(name = "OrderMultiDate")
    private String OrderMultiDate;
    @JSONField(name = "OrderNeedPIVAFlag")
    private String OrderNeedPIVAFlag;
    @JSONField(name = "OrderNotifyClinician")
    private String OrderNotifyClinician;
    /**
     * The tests send this as orderPackQty to the front API, and a value of 2 lowers the stockQty
     * returned by the inventory query by exactly 2.
     */
    @JSONField(name = "OrderPackQty")
    private String OrderPackQty;
    @JSONField(name = "OrderPhSpecInstr")
    private String OrderPhSpecInstr;
    /**
     * Price is text too; no currency or decimal handling happens here.
     */
    @JSONField(name = "OrderPrice")
    private String OrderPrice;
    @JSONField(name = "OrderPrior")
    private String OrderPrior;
    @JSONField(name = "OrderRecLoc")
    private String OrderRecLoc;
    @JSONField(name = "OrderSeqNo")
    private String OrderSeqNo;
    @JSONField(name = "OrderSkinTest")
    private String OrderSkinTest;
    @JSONField(name = "OrderSpeedFlowRate")
    private String OrderSpeedFlowRate;
    @JSONField(name = "OrderStageCode")
    private String OrderStageCode;
    @JSONField(name = "OrderStartDate")
    private String OrderStartDate;
    @JSONField(name = "OrderStartTime")
    private String OrderStartTime;
    @JSONField(name = "UserReasonCode")
    private String UserReasonCode;
    @JSONField(name = "OrderFreqCode")
    private String OrderFreqCode;
    @JSONField(name = "OrderInstrCode")
    private String OrderInstrCode;
    @JSONField(name = "PackUOMCode")
    private String PackUOMCode;
    @JSONField(name = "NutritionDrugFlag")
    private String NutritionDrugFlag;
    @JSONField(name = "HMaterialBarCode")
    private String HMaterialBarCode;
    @JSONField(name = "CPWStepCode")
    private String CPWStepCode;
    @JSONField(name = "InsurApproveType")
    private String InsurApproveType;
    @JSONField(name = "FlowRateUnit")
    private String FlowRateUnit;
    @JSONField(name = "LocalInfusionQty")
    private String LocalInfusionQty;
    @JSONField(name = "BySelfOMFlag")
    private String BySelfOMFlag;
    /**
     * Each item has its own TPTradeNo besides the one on MedicalAdviceReqQo; nothing in these
     * classes keeps the two in step.
     */
    @JSONField(name = "TPTradeNo")
    private String TPTradeNo;
    @JSONField(name = "PilotProCode")
    private String PilotProCode;
}
