package com.tormeria.his.service;

import com.tormeria.his.pojo.vo.base.FrontRequest;
import com.tormeria.his.pojo.vo.base.FrontResponse;
import com.tormeria.his.pojo.vo.card.QueryCardInfoReqVO;
import com.tormeria.his.pojo.vo.card.QueryCardInfoResVO;
import com.tormeria.his.pojo.vo.card.RegisteredCardReqVO;
import com.tormeria.his.pojo.vo.card.RegisteredCardResVO;

/**
 * @description: 就诊卡接口
 */
public interface ICardService {

    /**
     * 查询病人就诊卡
     */
    FrontResponse<QueryCardInfoResVO> queryCardInfo(FrontRequest<QueryCardInfoReqVO> reqVo);


    /**
     * 注册就诊卡
     */
    FrontResponse<RegisteredCardResVO> registerCard(FrontRequest<RegisteredCardReqVO> reqVo);

}
