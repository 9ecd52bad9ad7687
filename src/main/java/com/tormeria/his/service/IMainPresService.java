package com.tormeria.his.service;

import com.tormeria.his.pojo.vo.base.FrontRequest;
import com.tormeria.his.pojo.vo.base.FrontResponse;
import com.tormeria.his.pojo.vo.mainPres.DiseaseReqVo;
import com.tormeria.his.pojo.vo.mainPres.DiseaseRespVo;
import com.tormeria.his.pojo.vo.mainPres.MainPresInventoryResVO;
import com.tormeria.his.pojo.vo.mainPres.MedicalAdviceReqQo;
import com.tormeria.his.pojo.vo.mainPres.MedicalAdviceRespVo;
import com.tormeria.his.pojo.vo.mainPres.QueryMainPresInventoryReqVO;

import java.util.List;

/**
 * 门诊处方接口
 */

public interface IMainPresService {

    /**
     * 门诊处方患者列表
     */
    FrontResponse<List<MainPresInventoryResVO>> inventory(FrontRequest<QueryMainPresInventoryReqVO> reqVO);

    /**
     * 门诊处方挂号
     */
    FrontResponse<List<MedicalAdviceRespVo>> saveMain (FrontRequest<MedicalAdviceReqQo> reqVO);

    /**
     * 门诊保存诊断
     */
    FrontResponse<List<DiseaseRespVo>> saveDiagnos(FrontRequest<DiseaseReqVo> reqVO);

}
