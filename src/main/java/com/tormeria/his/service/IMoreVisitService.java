/*
 * Declares the outpatient appointment operations: saving a registration with payment, checking the
 * time-slot number range, and refunding. Each operation takes a FrontRequest and returns a
 * FrontResponse.
 */
package com.tormeria.his.service;

import com.tormeria.his.pojo.vo.base.FrontRequest;
import com.tormeria.his.pojo.vo.base.FrontResponse;
import com.tormeria.his.pojo.vo.card.RegisteredRecordReqVo;
import com.tormeria.his.pojo.vo.card.RegisteredRecordResVo;
import com.tormeria.his.pojo.vo.medicalVisit.RefundReqQo;
import com.tormeria.his.pojo.vo.medicalVisit.RegisterAndPayReqQo;
import com.tormeria.his.pojo.vo.medicalVisit.RegisterAndPayRespVo;

import java.util.List;

/**
 * Unlike the others, refund declares FrontResponse without a payload type.
 */
public interface IMoreVisitService {

    /**
     * 门诊预约挂号保存
     */
    FrontResponse<RegisterAndPayRespVo> registerInfo(FrontRequest<RegisterAndPayReqQo> reqVO);

    /**
     * 查询是否在使用分时段号的时间范围
     */
    FrontResponse<List<RegisteredRecordResVo>> allowCheck(FrontRequest<RegisteredRecordReqVo> reqVO);

    /**
     * 退款
     */
    FrontResponse refund(FrontRequest<RefundReqQo> reqVO);

}
