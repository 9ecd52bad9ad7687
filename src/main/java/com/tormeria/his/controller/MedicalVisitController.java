/*
 * Exposes follow-up visit endpoints under /more-visit: registration combined with payment,
 * eligibility checking and refunding a registration. Each POST handler wraps nothing itself; it
 * passes the FrontRequest body to IMoreVisitService and returns its FrontResponse, so call order
 * between check, register and refund is left to the client and the service.
 */
package com.tormeria.his.controller;

import com.tormeria.his.pojo.vo.base.FrontRequest;
import com.tormeria.his.pojo.vo.base.FrontResponse;
import com.tormeria.his.pojo.vo.card.RegisteredRecordReqVo;
import com.tormeria.his.pojo.vo.card.RegisteredRecordResVo;
import com.tormeria.his.pojo.vo.medicalVisit.RefundReqQo;
import com.tormeria.his.pojo.vo.medicalVisit.RegisterAndPayReqQo;
import com.tormeria.his.pojo.vo.medicalVisit.RegisterAndPayRespVo;
import com.tormeria.his.service.IMoreVisitService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 复诊业务
 */
@RestController
@RequestMapping("more-visit")
@Api(tags = "复诊业务Api")
public class MedicalVisitController {

    @Autowired
    private IMoreVisitService iMoreVisitService;

    /**
     * 复诊挂号同时进行收费
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/register", method = RequestMethod.POST)
    @ApiOperation("复诊挂号")
    public FrontResponse<RegisterAndPayRespVo> registerInfo(@RequestBody FrontRequest<RegisterAndPayReqQo> param) {
        // Registration and charging happen in one service call, so the response describes both the
        // booking and the payment.
        return iMoreVisitService.registerInfo(param);
    }

    /**
     * 复诊资格确认
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/allow-check", method = RequestMethod.POST)
    @ApiOperation("复诊资格确认接口")
    public FrontResponse<List<RegisteredRecordResVo>> allowCheck(@RequestBody FrontRequest<RegisteredRecordReqVo> param) {
        // Eligibility is answered as a list of registered records matching the request.
        return iMoreVisitService.allowCheck(param);
    }

    @RequestMapping(value = "/refund", method = RequestMethod.POST)
    @ApiOperation("退号")
    public FrontResponse refund(@RequestBody FrontRequest<RefundReqQo> param) {
        // The response is a raw FrontResponse, so its payload type is not declared here and
        // depends on the service.
        return iMoreVisitService.refund(param);
    }

}
