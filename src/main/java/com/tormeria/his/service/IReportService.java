package com.tormeria.his.service;

import com.tormeria.his.pojo.vo.base.FrontRequest;
import com.tormeria.his.pojo.vo.base.FrontResponse;
import com.tormeria.his.pojo.vo.report.ReportDetailReqVo;
import com.tormeria.his.pojo.vo.report.ReportDetailRespVo;
import com.tormeria.his.pojo.vo.report.ReportListReqVo;
import com.tormeria.his.pojo.vo.report.ReportListRespVo;

import java.util.List;

/**
 * 报告服务
 *
 */
public interface IReportService {

    /**
     * 获取报告列表
     */
    FrontResponse<List<ReportListRespVo>> list(FrontRequest<ReportListReqVo> param);

    /**
     * 获取报告详情
     */
    FrontResponse<ReportDetailRespVo> detail(FrontRequest<ReportDetailReqVo> param);
}
