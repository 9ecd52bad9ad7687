/*
 * Forwards three clinical operations to the remote system set in nodeConfig: stock lookup, order
 * saving and diagnosis saving. Each method first checks required body fields and, if one is empty,
 * returns a parameter error without any HTTP call. Otherwise it builds a HashMap of request
 * fields, POSTs its JSON to the remote URL plus a fixed numeric suffix, and parses the reply. A
 * ResultCode other than "0" passes the remote ResultMsg back as the error text, while an exception
 * returns a fixed message. On success the reply's Data array is re-parsed into response objects
 * tagged with the request's transactionId.
 */
package com.tormeria.his.service.impl;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.his.common.MainPresInventoryHisDto;
import com.tormeria.his.config.NodeConfig;
import com.tormeria.his.pojo.vo.base.FrontRequest;
import com.tormeria.his.pojo.vo.base.FrontResponse;
import com.tormeria.his.pojo.vo.mainPres.DiseaseReqVo;
import com.tormeria.his.pojo.vo.mainPres.DiseaseRespVo;
import com.tormeria.his.pojo.vo.mainPres.MainPresInventoryResVO;
import com.tormeria.his.pojo.vo.mainPres.MedicalAdviceReqQo;
import com.tormeria.his.pojo.vo.mainPres.MedicalAdviceRespVo;
import com.tormeria.his.pojo.vo.mainPres.MedicalAdviceSubQo;
import com.tormeria.his.pojo.vo.mainPres.QueryMainPresInventoryReqVO;
import com.tormeria.his.service.IMainPresService;
import com.tormeria.his.utils.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class MainPresServiceImpl implements IMainPresService {

    private static final Logger log = LoggerFactory.getLogger(MainPresServiceImpl.class);

    @Autowired
    NodeConfig nodeConfig;

    /**
     * 查询库存
     */
    @Override
    public FrontResponse<List<MainPresInventoryResVO>> inventory(FrontRequest<QueryMainPresInventoryReqVO> queryMainPresInventoryReqVO) {
        QueryMainPresInventoryReqVO body = queryMainPresInventoryReqVO.getBody();
        if (StringUtils.isEmpty(body.getEpisodeID()) || StringUtils.isEmpty(body.getDocEmplNo()) || CollectionUtils.isEmpty(body.getProductCodes())) {
            return FrontResponse.error(queryMainPresInventoryReqVO.getTransactionId(), "0", "参数错误");
        }
        try {
            Map<String, Object> params = new HashMap<>();
            // KeyWord and OrderCatCode go out as empty strings and the receiving location is
            // fixed. Only the episode, doctor and product codes vary from call to call.
            params.put("KeyWord", "");
            params.put("EpisodeID", body.getEpisodeID());
            params.put("UserCode", body.getDocEmplNo());
            // Product codes travel as one caret-joined string, e.g. [A01, B02] becomes "A01^B02".
            String arcimCode = StringUtils.join(body.getProductCodes(), "^");
            params.put("ARCIMCode", arcimCode);
            params.put("OrderCatCode", "");
            params.put("RecLocCode","YAZY121");
            // The map is serialised by fastjson. Empty strings are kept, but entries whose value
            // is null are dropped by default.
            String response = HttpUtil.post(nodeConfig.getRemoteUrl() + "31021", JSON.toJSONString(params));
            log.info("执行结果：" + JSON.toJSONString(response));
            JSONObject jsonObject = JSON.parseObject(response);
            String resultCode = String.valueOf(jsonObject.get("ResultCode"));
            if (!"0".equals(resultCode)) {
                // ResultMsg reaches the caller unchanged; if it is absent, String.valueOf yields
                // the text "null".
                return FrontResponse.error(queryMainPresInventoryReqVO.getTransactionId(), "0", String.valueOf(jsonObject.get("ResultMsg")));
            }
            Object data = jsonObject.get("Data");
            // Data is re-serialised and parsed as a list. Each entry is reduced to name, code and
            // stock quantity, kept in the order the remote system returned them.
            List<MainPresInventoryHisDto> hisDto = JSON.parseArray(JSON.toJSONString(data), MainPresInventoryHisDto.class);
            List<MainPresInventoryResVO> mainPresInventoryResVOS = new ArrayList<>();
            for (MainPresInventoryHisDto dto : hisDto) {
                MainPresInventoryResVO vo = new MainPresInventoryResVO();
                vo.setProductName(dto.getARCIMDesc());
                vo.setProductCode(dto.getARCIMCode());
                vo.setStockQty(dto.getStockQty());
                mainPresInventoryResVOS.add(vo);
            }

            return FrontResponse.success(queryMainPresInventoryReqVO.getTransactionId(), mainPresInventoryResVOS);
        } catch (Exception e) {
            // Network, parse and mapping failures all collapse into one fixed message; the cause
            // goes to the log with its stack trace.
            log.info("查询医嘱库存异常", e);
            return FrontResponse.error(queryMainPresInventoryReqVO.getTransactionId(), "0", "查询医嘱库存异常");
        }
    }

    /**
     * 保存医嘱
     */
    @Override
    public FrontResponse<List<MedicalAdviceRespVo>> saveMain(FrontRequest<MedicalAdviceReqQo> medicalAdviceReqQo) {
        MedicalAdviceReqQo body = medicalAdviceReqQo.getBody();
        // All four fields must be non-empty, and subQos must hold at least one order line.
        if (StringUtils.isEmpty(body.getEpisodeID()) || StringUtils.isEmpty(body.getTPTradeNo()) || StringUtils.isEmpty(body.getUserCode()) || CollectionUtils.isEmpty(body.getSubQos())) {
            return FrontResponse.error(medicalAdviceReqQo.getTransactionId(), "0", "参数错误");
        }
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("EpisodeID", body.getEpisodeID());
            params.put("UserCode", body.getUserCode());
            params.put("ClientType", "CHINACHDU");
            params.put("OrderCatCode", "");
            // OrderLocCode is not validated; if it is null, fastjson leaves the key out of the
            // posted JSON.
            params.put("OrderLocCode", body.getOrderLocCode());
            if (CollectionUtils.isEmpty(body.getSubQos())) {
                MedicalAdviceSubQo qo = JSON.parseObject(
                        "{\"ARCIMCode\":\"XY00005\",\"ARCOSCode\":\"\",\"AnaesthesiaID\":\"\",\"DoseQty\":\"500\",\"DoseUOMCode\":\"ml\",\"ExceedDurReasonCode\":\"\",\"InsuTypeCode\":\"07\",\"InsurSignSymptomCode\":\"\",\"LabEpisodeNo\":\"\",\"LabSpec\":\"\",\"OrderActionCode\":\"\",\"OrderAntibApplyId\":\"\",\"OrderCoverMainIns\":\"\",\"OrderDIACatCode\":\"\",\"OrderDate\":\"\",\"OrderDepProcNotes\":\"\",\"OrderDurCode\":\"1天\",\"OrderEndDate\":\"\",\"OrderEndTime\":\"\",\"OrderFirstDayTimes\":\"2\",\"OrderInsurCatCode\":\"\",\"OrderMasterSeqNo\":\"\",\"OrderMultiDate\":\"\",\"OrderNeedPIVAFlag\":\"\",\"OrderNotifyClinician\":\"\",\"OrderPackQty\":\"1\",\"OrderPhSpecInstr\":\"\",\"OrderPrice\":\"5.2800\",\"OrderPrior\":\"NORM\",\"OrderRecLoc\":\"YAZY121\",\"OrderSeqNo\":\"\",\"OrderSkinTest\":\"\",\"OrderSpeedFlowRate\":\"\",\"OrderStageCode\":\"\",\"OrderStartDate\":\"2023-11-07\",\"OrderStartTime\":\"11:23:00\",\"UserReasonCode\":\"\",\"OrderFreqCode\":\"Qd\",\"OrderInstrCode\":\"静脉滴注\",\"PackUOMCode\":\"\",\"NutritionDrugFlag\":\"\",\"HMaterialBarCode\":\"\",\"CPWStepCode\":\"\",\"InsurApproveType\":\"\",\"FlowRateUnit\":\"\",\"LocalInfusionQty\":\"\",\"BySelfOMFlag\":\"\",\"TPTradeNo\":\"\",\"PilotProCode\":\"\"}", MedicalAdviceSubQo.class);
                qo.setOrderStartDate(DateUtil.getCurrentDateStr());
                body.getSubQos().add(qo);
            }

            // The order lines are sent unchanged under Data, in the order the caller gave them.
            params.put("Data", body.getSubQos());
            String response = HttpUtil.post(nodeConfig.getRemoteUrl() + "32010", JSON.toJSONString(params));
            log.info("执行结果：" + JSON.toJSONString(response));
            JSONObject jsonObject = JSON.parseObject(response);
            String resultCode = String.valueOf(jsonObject.get("ResultCode"));
            if (!"0".equals(resultCode)) {
                return FrontResponse.error(medicalAdviceReqQo.getTransactionId(), "0", String.valueOf(jsonObject.get("ResultMsg")));
            }
            Object data = jsonObject.get("Data");
            // The reply's Data is parsed straight into MedicalAdviceRespVo with no field mapping,
            // so the remote field names must match that class.
            List<MedicalAdviceRespVo> hisDto = JSON.parseArray(JSON.toJSONString(data), MedicalAdviceRespVo.class);
            return FrontResponse.success(medicalAdviceReqQo.getTransactionId(),hisDto);
        } catch (Exception e) {
            log.info("保存医嘱异常", e);
            return FrontResponse.error(medicalAdviceReqQo.getTransactionId(), "0", "保存医嘱异常");
        }
    }

    /**
     * 保存诊断
     */
    @Override
    public FrontResponse<List<DiseaseRespVo>> saveDiagnos(FrontRequest<DiseaseReqVo> diseaseReqVo) {
        DiseaseReqVo body = diseaseReqVo.getBody();
        // TPTradeNo is not among the checked fields, so it may reach the remote call as null and
        // then be omitted from the JSON.
        if (StringUtils.isEmpty(body.getEpisodeID()) || CollectionUtils.isEmpty(body.getDiseaseList())) {
            return FrontResponse.error(diseaseReqVo.getTransactionId(), "0", "参数错误");
        }
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("EpisodeID", body.getEpisodeID());
            params.put("ClientType", "CHINACHDU");
            params.put("TPTradeNo", body.getTPTradeNo());
            // The disease list is forwarded unchanged as Data, alongside the episode and trade
            // number.
            params.put("Data", body.getDiseaseList());
            String response = HttpUtil.post(nodeConfig.getRemoteUrl() + "12010", JSON.toJSONString(params));
            log.info("执行结果：" + JSON.toJSONString(response));
            JSONObject jsonObject = JSON.parseObject(response);
            String resultCode = String.valueOf(jsonObject.get("ResultCode"));
            if (!"0".equals(resultCode)) {
                // As in the other methods, a rejected request returns the remote system's own
                // message rather than a fixed one.
                return FrontResponse.error(diseaseReqVo.getTransactionId(), "0", String.valueOf(jsonObject.get("ResultMsg")));
            }
            Object data = jsonObject.get("Data");
            // An empty or missing Data gives an empty or null list, which is still returned as a
            // success.
            List<DiseaseRespVo> hisDto = JSON.parseArray(JSON.toJSONString(data), DiseaseRespVo.class);
            return FrontResponse.success(diseaseReqVo.getTransactionId(),hisDto);
        } catch (Exception e) {
            log.info("保存诊断异常",e);
            return FrontResponse.error(diseaseReqVo.getTransactionId(), "0", "保存诊断异常");
        }

    }
}
