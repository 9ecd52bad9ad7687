/*
 * Exposes prescription and medical-advice endpoints under /mainPres: stock lookup, saving medical
 * advice and saving diagnoses. Each POST handler binds the JSON body into a FrontRequest wrapper
 * and returns the service's FrontResponse unchanged, so all checks and business rules live in
 * IMainPresService.
 */
package com.tormeria.his.controller;

import com.tormeria.his.pojo.vo.base.FrontRequest;
import com.tormeria.his.pojo.vo.base.FrontResponse;
import com.tormeria.his.pojo.vo.mainPres.DiseaseReqVo;
import com.tormeria.his.pojo.vo.mainPres.DiseaseRespVo;
import com.tormeria.his.pojo.vo.mainPres.MainPresInventoryResVO;
import com.tormeria.his.pojo.vo.mainPres.MedicalAdviceReqQo;
import com.tormeria.his.pojo.vo.mainPres.MedicalAdviceRespVo;
import com.tormeria.his.pojo.vo.mainPres.QueryMainPresInventoryReqVO;
import com.tormeria.his.service.IMainPresService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("mainPres")
@Api(tags = "处方医嘱相关接口Api")
public class MainPresController {

    @Resource
    private IMainPresService mainPresService;

    @RequestMapping(value = "/inventory", method = RequestMethod.POST)
    @ApiOperation("查询库存")
    public FrontResponse<List<MainPresInventoryResVO>> inventory(@RequestBody FrontRequest<QueryMainPresInventoryReqVO> queryMainPresInventoryReqVO) {
        // No validation happens here; the bound request goes straight to the service.
        return mainPresService.inventory(queryMainPresInventoryReqVO);
    }

    /**
     * Paths are relative to the class-level mainPres prefix, so this handles POST
     * /mainPres/saveMain.
     */
    @RequestMapping(value = "/saveMain", method = RequestMethod.POST)
    @ApiOperation("保存医嘱")
    public FrontResponse<List<MedicalAdviceRespVo>> saveMain(@RequestBody FrontRequest<MedicalAdviceReqQo> medicalAdviceReqQo) {
        return mainPresService.saveMain(medicalAdviceReqQo);
    }

    /**
     * Handles POST /mainPres/saveDiagnos; the response carries a list of disease results produced
     * by the service.
     */
    @RequestMapping(value = "/saveDiagnos", method = RequestMethod.POST)
    @ApiOperation("保存诊断")
    public FrontResponse<List<DiseaseRespVo>> saveDiagnos(@RequestBody FrontRequest<DiseaseReqVo> diseaseReqVo) {
        return mainPresService.saveDiagnos(diseaseReqVo);
    }



}
