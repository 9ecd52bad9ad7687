/*
 * Exposes examination-report lookups under /report: a list query and a single-report detail query.
 * Both handlers take a FrontRequest-wrapped JSON body and return the FrontResponse built by
 * IReportService without change.
 */
package com.tormeria.his.controller;

import com.tormeria.his.pojo.vo.base.FrontRequest;
import com.tormeria.his.pojo.vo.base.FrontResponse;
import com.tormeria.his.pojo.vo.report.ReportDetailReqVo;
import com.tormeria.his.pojo.vo.report.ReportDetailRespVo;
import com.tormeria.his.pojo.vo.report.ReportListReqVo;
import com.tormeria.his.pojo.vo.report.ReportListRespVo;
import com.tormeria.his.service.IReportService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("report")
@Api(tags = "检查报告相关接口Api")
public class ReportController {

    @Resource
    private IReportService reportService;

    @RequestMapping(value = "/list", method = RequestMethod.POST)
    @ApiOperation("查询列表")
    public FrontResponse<List<ReportListRespVo>> list(@RequestBody FrontRequest<ReportListReqVo> reportListReqVo) {
        // Returns one list response; filtering by the request's fields is done in the service.
        return reportService.list(reportListReqVo);
    }

    @RequestMapping(value = "/detail", method = RequestMethod.POST)
    @ApiOperation("查询详情")
    public FrontResponse<ReportDetailRespVo> detail(@RequestBody FrontRequest<ReportDetailReqVo> reportDetailReqVo) {
        // Detail responses carry a single report object rather than a list.
        return reportService.detail(reportDetailReqVo);
    }

}
