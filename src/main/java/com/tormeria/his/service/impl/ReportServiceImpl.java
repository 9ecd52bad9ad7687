/*
 * Looks up a patient's report list or a single report's detail from a remote service and wraps the
 * outcome in a FrontResponse tagged with the caller's transaction id. Each method first checks its
 * required body fields. It then builds a flat string map, posts it as JSON to the configured
 * remote URL with a numeric suffix, and binds the reply's "Data" to response objects when
 * "ResultCode" is "0". Validation failures, non-zero result codes and thrown exceptions all
 * produce an error response rather than propagating. The only shared state is the injected
 * nodeConfig, which is read on every call.
 */
package com.tormeria.his.service.impl;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.his.config.NodeConfig;
import com.tormeria.his.pojo.vo.base.FrontRequest;
import com.tormeria.his.pojo.vo.base.FrontResponse;
import com.tormeria.his.pojo.vo.report.ReportDetailReqVo;
import com.tormeria.his.pojo.vo.report.ReportDetailRespVo;
import com.tormeria.his.pojo.vo.report.ReportListReqVo;
import com.tormeria.his.pojo.vo.report.ReportListRespVo;
import com.tormeria.his.service.IReportService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ReportServiceImpl implements IReportService {

    private static final Logger log = LoggerFactory.getLogger(ReportServiceImpl.class);

    /**
     * Supplies the remote base URL; the endpoint number is concatenated directly onto it, so any
     * separator must already be part of the configured value.
     */
    @Autowired
    NodeConfig nodeConfig;

    /**
     * Sent as ReportStatus on every list request, so callers cannot ask for reports in another
     * status.
     */
    private static final String REPORT_STATUS = "F";
    /**
     * Sent as CardType on every list request, whatever kind of card the caller's number belongs
     * to.
     */
    private static final String CARD_TYPE = "5";

    /**
     * 报告列表查询
     *
     * @param reportListReqVo 请求
     * @return 报告列表
     */
    @Override
    public FrontResponse<List<ReportListRespVo>> list(FrontRequest<ReportListReqVo> reportListReqVo) {
        // The body is read before the try block, so a null body raises NullPointerException to the
        // caller instead of becoming an error response.
        ReportListReqVo body = reportListReqVo.getBody();
        // 参数校验
        if (StringUtils.isEmpty(body.getReportType()) || StringUtils.isEmpty(body.getCardNo())
                || StringUtils.isEmpty(body.getStartDate()) || StringUtils.isEmpty(body.getEndDate())) {
            // StringUtils.isEmpty rejects null and "", but a whitespace-only value passes this
            // check and is sent as is.
            return FrontResponse.error(reportListReqVo.getTransactionId(), "0", "参数错误");
        }
        try {
            //接口参数
            Map<String, String> params = new HashMap<>();
            params.put("CardNo", body.getCardNo());
            // 固定证件类型
            params.put("CardType", CARD_TYPE);
            // Sent as an empty string rather than omitted, so the key is present in the JSON body.
            params.put("CardTypeCode", "");
            params.put("StartDate", body.getStartDate());
            params.put("EndDate", body.getEndDate());
            params.put("ReportType", body.getReportType());
            params.put("ClientType", "CHINACHDU");
            // 固定报告状态
            params.put("ReportStatus", REPORT_STATUS);
            params.put("OGFParms", "");
            // Posts the map as a raw JSON string body; suffix 31004 selects the list endpoint.
            String response = HttpUtil.post(nodeConfig.getRemoteUrl() + "31004", JSON.toJSONString(params));
            log.info("注册执行结果：" + JSON.toJSONString(response));
            JSONObject jsonObject = JSON.parseObject(response);
            // String.valueOf turns a missing key into "null", so a reply without ResultCode is
            // treated as a failure; a numeric 0 still becomes "0" and passes.
            String resultCode = String.valueOf(jsonObject.get("ResultCode"));
            if (!"0".equals(resultCode)) {
                return FrontResponse.error(reportListReqVo.getTransactionId(), "0", String.valueOf(jsonObject.get("ResultMsg")));
            }
            Object data = jsonObject.get("Data");
            // Data is serialized back to JSON text and re-parsed so the generic parsed value binds
            // to typed ReportListRespVo objects.
            List<ReportListRespVo> hisDto = JSON.parseArray(JSON.toJSONString(data), ReportListRespVo.class);
            return FrontResponse.success(reportListReqVo.getTransactionId(), hisDto);
        } catch (Exception e) {
            // Catches HTTP failures, a non-JSON reply (parseObject then yields nothing to call get
            // on) and binding errors; the stack trace is logged.
            log.info("查询报告列表异常", e);
            return FrontResponse.error(reportListReqVo.getTransactionId(), "0", "查询报告列表异常");
        }
    }

    /**
     * 报告详情
     *
     * @param reportDetailReqVo 请求
     * @return 报告详情
     */
    @Override
    public FrontResponse<ReportDetailRespVo> detail(FrontRequest<ReportDetailReqVo> reportDetailReqVo) {
        ReportDetailReqVo body = reportDetailReqVo.getBody();
        // 参数校验
        if (StringUtils.isEmpty(body.getReportID()) || StringUtils.isEmpty(body.getReportType())) {
            return FrontResponse.error(reportDetailReqVo.getTransactionId(), "0", "参数错误");
        }
        try {
            //接口参数
            Map<String, String> params = new HashMap<>();
            params.put("ReportID", body.getReportID());
            params.put("ReportType", body.getReportType());
            params.put("ClientType", "CHINACHDU");
            String response = HttpUtil.post(nodeConfig.getRemoteUrl() + "31005", JSON.toJSONString(params));
            log.info("注册执行结果：" + JSON.toJSONString(response));
            JSONObject jsonObject = JSON.parseObject(response);
            String resultCode = String.valueOf(jsonObject.get("ResultCode"));
            if (!"0".equals(resultCode)) {
                return FrontResponse.error(reportDetailReqVo.getTransactionId(), "0", String.valueOf(jsonObject.get("ResultMsg")));
            }
            Object data = jsonObject.get("Data");
            // Unlike the list, Data is bound as one object, not an array.
            ReportDetailRespVo hisDto = JSON.parseObject(JSON.toJSONString(data), ReportDetailRespVo.class);
            return FrontResponse.success(reportDetailReqVo.getTransactionId(), hisDto);
        } catch (Exception e) {
            log.info("查询报告详情异常", e);
            return FrontResponse.error(reportDetailReqVo.getTransactionId(), "0", "查询报告详情异常");
        }
    }
}
