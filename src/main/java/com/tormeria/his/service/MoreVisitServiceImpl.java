/*
 * Registers and pays for a follow-up visit, lists past visits and refunds invoices by calling a
 * remote hospital system. Each call is an HTTP POST of fastjson-serialized JSON to NodeConfig's
 * remote URL with a numeric interface code appended. registerInfo runs four calls in a fixed
 * order, each in a private inner class: quick registration returns an EpisodeID, saving an order
 * with it returns an OEOrdItemID, the payment-detail query for that item returns fee lines, and
 * payment uses the first fee line. Each inner class needs invoke() to run before is() or its
 * getters are read; is() is true when the remote ResultCode was not "0". Each public method turns
 * a remote failure or a thrown exception into FrontResponse.error with code "0".
 */
package com.tormeria.his.service;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.his.common.QueryMedicalRecordDto;
import com.tormeria.his.config.NodeConfig;
import com.tormeria.his.pojo.vo.base.FrontRequest;
import com.tormeria.his.pojo.vo.base.FrontResponse;
import com.tormeria.his.pojo.vo.card.RegisteredRecordReqVo;
import com.tormeria.his.pojo.vo.card.RegisteredRecordResVo;
import com.tormeria.his.pojo.vo.mainPres.MedicalAdviceReqQo;
import com.tormeria.his.pojo.vo.mainPres.MedicalAdviceSubQo;
import com.tormeria.his.pojo.vo.medicalVisit.InvoiceRespVo;
import com.tormeria.his.pojo.vo.medicalVisit.MoreVisitRegisterReqQo;
import com.tormeria.his.pojo.vo.medicalVisit.MoreVisitRegisterSubQo;
import com.tormeria.his.pojo.vo.medicalVisit.RefundReqQo;
import com.tormeria.his.pojo.vo.medicalVisit.RegisterAndPayReqQo;
import com.tormeria.his.pojo.vo.medicalVisit.RegisterAndPayRespVo;
import com.tormeria.his.pojo.vo.outPatient.OutPatientDetailReqQo;
import com.tormeria.his.pojo.vo.outPatient.OutPatientDetailRespVo;
import com.tormeria.his.pojo.vo.outPatient.OutPatientDetailSubReqQo;
import com.tormeria.his.pojo.vo.outPatient.OutPatientRefundReqQo;
import com.tormeria.his.pojo.vo.outPatient.OutPatientReqQo;
import com.tormeria.his.utils.DateUtil;
import com.tormeria.his.utils.UUIDUtil;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 复诊服务实现类
 *
 */
@Service
public class MoreVisitServiceImpl implements IMoreVisitService {

    private static final Logger log = LoggerFactory.getLogger(MoreVisitServiceImpl.class);

    /**
     * Supplies the base remote URL that every HTTP call in this class extends with an interface
     * code.
     */
    @Autowired
    NodeConfig nodeConfig;

    /**
     * Used two ways: as the success value expected in each remote ResultCode, and as the error
     * code passed to FrontResponse.error.
     */
    private static final String ZERO = "0";
    private static final String FIVE = "5";
    private static final String ZERO_THREE = "03";
    private static final String PRE = "PRE";
    /**
     * Key under which each remote response carries its payload.
     */
    private static final String DATA = "Data";

    /**
     * 院区代码
     */
    private static final String HOSP_CODE = "YASZYYY";


    /**
     * Chains quick registration, order saving, payment-detail lookup and payment, and stops at the
     * first step whose ResultCode is not "0". The inner classes catch nothing, so a network error,
     * a missing Data payload or an empty result list ends up in this method's catch as the generic
     * registration error.
     */
    @Override
    public FrontResponse<RegisterAndPayRespVo> registerInfo(FrontRequest<RegisterAndPayReqQo> param) {
        try {
            // 快速挂号
            QuickRegisterInvoke quickRegisterInvoke = new QuickRegisterInvoke(param).invoke();
            // is() reports failure only after invoke() has run; a fresh instance reads false
            // because myResult defaults to false.
            if (quickRegisterInvoke.is()) {
                return FrontResponse.error(param.getTransactionId(), ZERO, "快速挂号异常");
            }
            // 保存医嘱项信息
            SaveMedicalAdviceInvoke saveMedicalAdviceInvoke = new SaveMedicalAdviceInvoke(param, quickRegisterInvoke).invoke();
            if (saveMedicalAdviceInvoke.is()) {
                return FrontResponse.error(param.getTransactionId(), ZERO, "医嘱保存异常");
            }

            // 门诊缴费
            FrontResponse<RegisterAndPayRespVo> response = outPatientPayNotify(param, saveMedicalAdviceInvoke);
            // outPatientPayNotify returns a non-null response on each of its paths, so its error
            // or success result is passed back here.
            if (response != null) return response;

            return FrontResponse.success(param.getTransactionId(), response.getBody());
        } catch (Exception e) {
            e.printStackTrace();
            log.info("复诊挂号异常", e);
            return FrontResponse.error(param.getTransactionId(), ZERO, "复诊挂号异常");
        }
    }

    /**
     * 查询门诊缴费明细并进行门诊缴费
     *
     * @param param
     * @param saveMedicalAdviceInvoke
     */
    private FrontResponse<RegisterAndPayRespVo> outPatientPayNotify(FrontRequest<RegisterAndPayReqQo> param, SaveMedicalAdviceInvoke saveMedicalAdviceInvoke) {
        // 门诊缴费明细
        CallHisOutPatientDetail callHisOutPatientDetail = new CallHisOutPatientDetail(param, saveMedicalAdviceInvoke).invoke();
        // The detail call is checked before payment because payment builds its request from the
        // detail response's Data list.
        if (callHisOutPatientDetail.is()) {
            return FrontResponse.error(param.getTransactionId(), ZERO, "门诊缴费明细接口异常");
        }
        String oeOrdItemID = callHisOutPatientDetail.getOeOrdItemID();
        OutPatientDetailReqQo outPatientDetailReqQo = callHisOutPatientDetail.getOutPatientDetailReqQo();
        JSONObject jsonObject = callHisOutPatientDetail.getJsonObject();

        // 门诊缴费
        CallHisOutPatient callHisOutPatient = new CallHisOutPatient(param, outPatientDetailReqQo, jsonObject).invoke();
        if (callHisOutPatient.is()) {
            return FrontResponse.error(param.getTransactionId(), ZERO, "门诊缴费接口异常");
        }
        // Combines the order item ID from the save step with the invoice number from the payment
        // result.
        RegisterAndPayRespVo registerAndPayRespVo = getRegisterAndPayRespVo(oeOrdItemID, callHisOutPatient);
        return FrontResponse.success(param.getTransactionId(), registerAndPayRespVo);
    }

    /**
     * Serializes Data back to text and re-parses it so the nested OPBillInvs list can be bound to
     * InvoiceRespVo objects. Only the first invoice's number is returned; an empty list throws
     * IndexOutOfBoundsException, which registerInfo's catch turns into its generic error.
     */
    private RegisterAndPayRespVo getRegisterAndPayRespVo(String oeOrdItemID, CallHisOutPatient callHisOutPatient) {
        JSONObject payResult = callHisOutPatient.getPayResult();

        Object o = payResult.get(DATA);
        JSONObject payData = JSON.parseObject(JSON.toJSONString(o));
        Object opBillInvs = payData.get("OPBillInvs");
        List<InvoiceRespVo> invoiceRespVos = JSON.parseArray(JSON.toJSONString(opBillInvs), InvoiceRespVo.class);
        String invoiceNo = invoiceRespVos.get(0).getInvoiceNo();
        RegisterAndPayRespVo registerAndPayRespVo = new RegisterAndPayRespVo();
        registerAndPayRespVo.setInvoiceId(invoiceNo);
        registerAndPayRespVo.setOEOrdItemStr(oeOrdItemID);
        return registerAndPayRespVo;
    }

    /**
     * 构建复诊挂号信息接口入参
     *
     * @param body
     * @return
     */
    private MoreVisitRegisterReqQo setMoreVisitReg(RegisterAndPayReqQo body) {
        // The visit date is today's date as formatted by DateUtil, so the registration is always
        // for the day of the call.
        MoreVisitRegisterReqQo registerReqQo = new MoreVisitRegisterReqQo();

        // 就诊类型，写死0
        registerReqQo.setAdmType(ZERO);
        // 卡号
        registerReqQo.setCardNo(body.getCardNo());
        // 卡类型，写死5
        registerReqQo.setCardType(FIVE);
        // 就诊科别
        registerReqQo.setLocCode(body.getDeptCode());
        // 就诊医生
        registerReqQo.setDocCode(body.getDoctCode());
        // 客户端类型，固定值：CHINACHDU
        registerReqQo.setClientType("CHINACHDU");
        // 就诊日期
        registerReqQo.setAdmDate(DateUtil.dateToSimpleString(new Date()));
        // The single sub-object sends the fixed diagnosis status and type with the registration
        // request.
        MoreVisitRegisterSubQo subQo = new MoreVisitRegisterSubQo();
        // 就诊状态，写死03
        subQo.setDiagnosStatus(ZERO_THREE);
        // 诊断类型
        subQo.setDiagnosType(PRE);
        registerReqQo.setRegisterSubQo(subQo);
        return registerReqQo;
    }

    /**
     * 是否允许挂号校验
     *
     * @param param
     * @return
     */
    @Override
    public FrontResponse<List<RegisteredRecordResVo>> allowCheck(FrontRequest<RegisteredRecordReqVo> param) {
        // Converts the card number and date range into a visit-record query and maps each returned
        // record into a RegisteredRecordResVo.
        try {
            RegisteredRecordReqVo body = param.getBody();
            QueryMedicalRecordDto queryMedicalRecordDto = getQueryMedicalRecordDto(body);
            // 请求门诊病历接口
            String response = HttpUtil.post(nodeConfig.getRemoteUrl() + "31022", JSON.toJSONString(queryMedicalRecordDto));
            log.info("门诊病历接口返回：" + JSON.toJSONString(response));
            // 解析门诊病历接口返回值
            JSONObject jsonObject = JSON.parseObject(response);
            // String.valueOf makes a numeric 0 and the text "0" compare equal; a missing
            // ResultCode becomes the text "null" and counts as failure.
            String resultCode = String.valueOf(jsonObject.get("ResultCode"));

            if (!ZERO.equals(resultCode)) {
                return FrontResponse.error(param.getTransactionId(), ZERO, "资格确认异常");
            }
            // getJSONArray returns null when Data is absent, and iterating null throws, so that
            // case lands in the catch with the same message as a non-zero ResultCode.
            JSONArray jsonArray = jsonObject.getJSONArray(DATA);
            List<RegisteredRecordResVo> recordResVos = Lists.newArrayList();
            for (Object json : jsonArray) {
                // Each array element must be a JSON object; any other element type throws
                // ClassCastException, which is handled by the catch.
                JSONObject o = (JSONObject) json;
                RegisteredRecordResVo vo = new RegisteredRecordResVo();

                // 拼接就诊日期与时间
                vo.setRegDate(o.getString("AdmDate") + " " + o.getString("AdmTime"));
                // 科室
                vo.setDeptCode(o.getString("LocCode"));
                // 医生姓名
                vo.setDoctName(o.getString("AdmDoctorDesc"));
                // 医生code
                vo.setDoctCode(o.getString("AdmDoctorCode"));
                // Order of the returned list follows the order of the remote Data array.
                recordResVos.add(vo);
            }
            return FrontResponse.success(param.getTransactionId(), recordResVos);
        } catch (Exception e) {
            log.info("资格确认异常", e);
            return FrontResponse.error(param.getTransactionId(), ZERO, "资格确认异常");
        }
    }

    /**
     * 退号
     *
     * @param param
     * @return
     */
    @Override
    public FrontResponse refund(FrontRequest<RefundReqQo> param) {
        // Sends the invoice ID and order item string from the request to the remote refund
        // interface and reports its outcome.
        log.info("ya-his退号入参数：" + JSON.toJSONString(param.getBody()));
        try {
            RefundReqQo reqQo = param.getBody();
            OutPatientRefundReqQo refundReqQo = new OutPatientRefundReqQo();
            refundReqQo.setInvoiceID(reqQo.getInvoiceId());
            refundReqQo.setOEOrdItemSTR(reqQo.getOEOrdItemStr());
            // 请求门诊退费接口
            String response = HttpUtil.post(nodeConfig.getRemoteUrl() + "12014", JSON.toJSONString(refundReqQo));
            log.info("his退号执行结果：" + JSON.toJSONString(response));
            // 解析门诊退费接口返回值
            JSONObject jsonObject = JSON.parseObject(response);
            String resultCode = String.valueOf(jsonObject.get("ResultCode"));
            // On failure the remote ResultMsg text is passed back as the error message instead of
            // a fixed one.
            if (!ZERO.equals(resultCode)) {
                return FrontResponse.error(param.getTransactionId(), ZERO, String.valueOf(jsonObject.get("ResultMsg")));
            }
            // The success body is the ResultCode string itself, which is "0" on this path.
            return FrontResponse.success(param.getTransactionId(), resultCode);
        } catch (Exception e) {
            e.printStackTrace();
            // Logs only the exception message, so the stack trace reaches the log through
            // printStackTrace alone.
            log.info("his退号异常 {}", e.getMessage());
            return FrontResponse.error(param.getTransactionId(), ZERO, "his退号异常");
        }
    }

    /**
     * Builds the visit-record query; the start and end dates are passed through unchanged from the
     * request.
     */
    private QueryMedicalRecordDto getQueryMedicalRecordDto(RegisteredRecordReqVo body) {
        QueryMedicalRecordDto queryMedicalRecordDto = new QueryMedicalRecordDto();
        queryMedicalRecordDto.setCardNo(body.getCardNo());
        queryMedicalRecordDto.setClientType("CHINACHDU");
        // 此卡类型写死3
        queryMedicalRecordDto.setCardType("3");
        queryMedicalRecordDto.setStartDate(body.getBgDate());
        queryMedicalRecordDto.setEndDate(body.getEdDate());
        return queryMedicalRecordDto;
    }


    /**
     * Wraps the quick-registration call; after invoke(), getEpisodeID holds a value only when is()
     * is false.
     */
    private class QuickRegisterInvoke {
        private boolean myResult;
        private FrontRequest<RegisterAndPayReqQo> param;
        private String episodeID;

        public QuickRegisterInvoke(FrontRequest<RegisterAndPayReqQo> param) {
            this.param = param;
        }

        boolean is() {
            return myResult;
        }

        public String getEpisodeID() {
            return episodeID;
        }

        public QuickRegisterInvoke invoke() {
            RegisterAndPayReqQo body = param.getBody();
            // 构建快速挂号接口入参
            MoreVisitRegisterReqQo registerReqQo = setMoreVisitReg(body);
            // The request body is built by setMoreVisitReg from the caller's card number,
            // department and doctor.
            String response = HttpUtil.post(nodeConfig.getRemoteUrl() + "32004", JSON.toJSONString(registerReqQo));
            log.info("快速挂号" + JSON.toJSONString(response));
            // 解析快速挂号接口数据
            JSONObject jsonObject = JSON.parseObject(response);
            String resultCode = String.valueOf(jsonObject.get("ResultCode"));
            if (!ZERO.equals(resultCode)) {
                myResult = true;
                return this;
            }
            Object data = jsonObject.get(DATA);
            // Data is re-serialized and parsed into a JSONObject so EpisodeID can be read from it;
            // the cast expects EpisodeID to be a JSON string.
            JSONObject registerData = JSON.parseObject(JSON.toJSONString(data));
            episodeID = (String) registerData.get("EpisodeID");
            myResult = false;
            return this;
        }
    }

    /**
     * Wraps the order-saving call, which depends on the EpisodeID from a completed
     * QuickRegisterInvoke and produces the OEOrdItemID for the payment steps.
     */
    private class SaveMedicalAdviceInvoke {
        private boolean myResult;
        private FrontRequest<RegisterAndPayReqQo> param;
        private QuickRegisterInvoke quickRegisterInvoke;
        private String oeOrdItemID;

        public SaveMedicalAdviceInvoke(FrontRequest<RegisterAndPayReqQo> param, QuickRegisterInvoke quickRegisterInvoke) {
            this.param = param;
            this.quickRegisterInvoke = quickRegisterInvoke;
        }

        boolean is() {
            return myResult;
        }

        public String getOeOrdItemID() {
            return oeOrdItemID;
        }

        public SaveMedicalAdviceInvoke invoke() {
            // 构建保存医嘱项信息接口入参
            String episodeID = quickRegisterInvoke.getEpisodeID();
            MedicalAdviceReqQo medicalAdviceReqQo = new MedicalAdviceReqQo();
            // 客户端类型
            medicalAdviceReqQo.setClientType("CHINACHDU");
            medicalAdviceReqQo.setEpisodeID(episodeID);
            // 交易流水号
            medicalAdviceReqQo.setTPTradeNo(UUIDUtil.getUUID());
            // 操作员标识，固定值：3001
            medicalAdviceReqQo.setUserCode("3001");
            List<MedicalAdviceSubQo> subQos = new ArrayList<>();
            MedicalAdviceSubQo medicalAdviceSubQo = new MedicalAdviceSubQo();
            // 医嘱子项直接传空
            subQos.add(medicalAdviceSubQo);
            medicalAdviceReqQo.setSubQos(subQos);

            String response = HttpUtil.post(nodeConfig.getRemoteUrl() + "32010", JSON.toJSONString(medicalAdviceReqQo));
            log.info("医嘱保存接口返回：" + JSON.toJSONString(response));
            // 解析保存医嘱接口返回结果
            JSONObject jsonObject = JSON.parseObject(response);
            String resultCode = String.valueOf(jsonObject.get("ResultCode"));
            if (!ZERO.equals(resultCode)) {
                myResult = true;
                return this;
            }
            Object data = jsonObject.get(DATA);
            // Only the first element of the Data array is used; an empty array throws, which
            // registerInfo's catch handles.
            JSONObject orderItem = JSON.parseArray(JSON.toJSONString(data)).getJSONObject(0);
            oeOrdItemID = (String) orderItem.get("OEOrdItemID");
            myResult = false;
            return this;
        }
    }

    /**
     * Wraps the payment-detail query and keeps both the request it sent and the parsed response,
     * which CallHisOutPatient needs next.
     */
    private class CallHisOutPatientDetail {
        private boolean myResult;
        private FrontRequest<RegisterAndPayReqQo> param;
        private SaveMedicalAdviceInvoke saveMedicalAdviceInvoke;
        private String oeOrdItemID;
        private OutPatientDetailReqQo outPatientDetailReqQo;
        private JSONObject jsonObject;

        public CallHisOutPatientDetail(FrontRequest<RegisterAndPayReqQo> param, SaveMedicalAdviceInvoke saveMedicalAdviceInvoke) {
            this.param = param;
            this.saveMedicalAdviceInvoke = saveMedicalAdviceInvoke;
        }

        boolean is() {
            return myResult;
        }

        public String getOeOrdItemID() {
            return oeOrdItemID;
        }

        public OutPatientDetailReqQo getOutPatientDetailReqQo() {
            return outPatientDetailReqQo;
        }

        public JSONObject getJsonObject() {
            return jsonObject;
        }

        public CallHisOutPatientDetail invoke() {
            // 门诊缴费明细
            oeOrdItemID = saveMedicalAdviceInvoke.getOeOrdItemID();
            // 构建门诊缴费明细入参
            outPatientDetailReqQo = new OutPatientDetailReqQo();
            // Fills the request with the card number, fixed card and operator values, the hospital
            // code and the single order item to price.
            setOutPatientDetail(param, oeOrdItemID, outPatientDetailReqQo);

            String response = HttpUtil.post(nodeConfig.getRemoteUrl() + "11004", JSON.toJSONString(outPatientDetailReqQo));
            log.info("门诊缴费明细接口返回：" + JSON.toJSONString(response));
            // 解析门诊缴费明细
            jsonObject = JSON.parseObject(response);
            String resultCode = String.valueOf(jsonObject.get("ResultCode"));

            if (!ZERO.equals(resultCode)) {
                log.error("门诊缴费明细接口异常");
                myResult = true;
                return this;
            }
            myResult = false;
            return this;
        }

        private void setOutPatientDetail(FrontRequest<RegisterAndPayReqQo> param, String oeOrdItemID, OutPatientDetailReqQo outPatientDetailReqQo) {
            outPatientDetailReqQo.setCardNo(param.getBody().getCardNo());
            // 卡类型，写死"3"
            outPatientDetailReqQo.setCardType("3");
            // 卡类型编码，写死"03"
            outPatientDetailReqQo.setCardTypeCode(ZERO_THREE);
            // 操作员标识，写死"3001"
            outPatientDetailReqQo.setUserCode("3001");
            // 院区代码
            outPatientDetailReqQo.setHospCode(HOSP_CODE);
            // 客户端类型
            outPatientDetailReqQo.setClientType("CHINACHDU");
            OutPatientDetailSubReqQo outPatientDetailSubReqQo = new OutPatientDetailSubReqQo();
            // 医嘱项id
            outPatientDetailSubReqQo.setOEOrdItemID(oeOrdItemID);
            // Exactly one sub-request is sent, carrying the one order item ID produced by the save
            // step.
            outPatientDetailReqQo.setSubQos(Collections.singletonList(outPatientDetailSubReqQo));
        }
    }

    /**
     * Wraps the payment call, building its request from the first fee line of the stored detail
     * response.
     */
    private class CallHisOutPatient {
        private boolean myResult;
        private FrontRequest<RegisterAndPayReqQo> param;
        private OutPatientDetailReqQo outPatientDetailReqQo;
        private JSONObject jsonObject;
        private JSONObject payResult;

        public CallHisOutPatient(FrontRequest<RegisterAndPayReqQo> param, OutPatientDetailReqQo outPatientDetailReqQo, JSONObject jsonObject) {
            this.param = param;
            this.outPatientDetailReqQo = outPatientDetailReqQo;
            this.jsonObject = jsonObject;
        }

        boolean is() {
            return myResult;
        }

        public JSONObject getPayResult() {
            return payResult;
        }

        public CallHisOutPatient invoke() {
            // Reads fee lines from the detail response passed in by the constructor, so it depends
            // on CallHisOutPatientDetail having succeeded first.
            Object data = jsonObject.get(DATA);

            List<OutPatientDetailRespVo> outPatientDetailRespVos = JSON.parseArray(JSON.toJSONString(data), OutPatientDetailRespVo.class);
            // 构建门诊缴费入参
            OutPatientReqQo outPatientReqQo = new OutPatientReqQo();
            // Copies the card number, amount, unit, insurance type and HIS trade number into the
            // payment request; the client type is set afterwards.
            setOutPatient(param, outPatientDetailRespVos, outPatientReqQo);
            // 客户端类型 写死CHINACHDU
            outPatientReqQo.setClientType("CHINACHDU");
            // 门诊缴费接口
            String response = HttpUtil.post(nodeConfig.getRemoteUrl() + "12004", JSON.toJSONString(outPatientReqQo));
            log.info("门诊缴费接口返回：" + JSON.toJSONString(response));
            // 解析门诊缴费接口返回值
            payResult = JSON.parseObject(response);
            String resultCode = String.valueOf(payResult.get("ResultCode"));

            if (!ZERO.equals(resultCode)) {
                log.error("门诊缴费接口异常");
                myResult = true;
                return this;
            }
            myResult = false;
            return this;
        }

        private void setOutPatient(FrontRequest<RegisterAndPayReqQo> param, List<OutPatientDetailRespVo> outPatientDetailRespVos, OutPatientReqQo outPatientReqQo) {
            outPatientReqQo.setCardNo(param.getBody().getCardNo());
            // A separate UUID is generated here, so the payment trade number differs from the one
            // sent when saving the order.
            outPatientReqQo.setTPTradeNo(UUIDUtil.getUUID());
            // 操作员标识，写死3001
            outPatientReqQo.setUserCode("3001");
            // 批量缴费方式
            outPatientReqQo.setPayMode("WX");
            // 总金额
            outPatientReqQo.setPayFee(outPatientDetailRespVos.get(0).getAmtSum());
            // 金额单位
            outPatientReqQo.setPayFeeUnit(outPatientDetailRespVos.get(0).getMoneyUnit());
            outPatientReqQo.setInsuTypeCode(outPatientDetailRespVos.get(0).getInsuTypeCode());
            outPatientReqQo.setHISTradeNo(outPatientDetailRespVos.get(0).getHISTradeNo());
        }
    }
}
