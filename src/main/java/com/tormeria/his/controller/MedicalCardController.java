/*
 * Exposes visit-card lookup and registration as POST endpoints under /card. Each handler receives
 * a FrontRequest-wrapped JSON body and returns whatever FrontResponse ICardService builds, adding
 * no logic of its own.
 */
package com.tormeria.his.controller;

import com.tormeria.his.pojo.vo.base.FrontRequest;
import com.tormeria.his.pojo.vo.base.FrontResponse;
import com.tormeria.his.pojo.vo.card.QueryCardInfoReqVO;
import com.tormeria.his.pojo.vo.card.QueryCardInfoResVO;
import com.tormeria.his.pojo.vo.card.RegisteredCardReqVO;
import com.tormeria.his.pojo.vo.card.RegisteredCardResVO;
import com.tormeria.his.service.ICardService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 就诊卡controller层
 */
@RestController
@RequestMapping("card")
@Api(tags = "就诊卡业务Api")
public class MedicalCardController {

    @Resource
    private ICardService cardService;

    /**
     * 查询就诊卡信息
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/query", method = RequestMethod.POST)
    @ApiOperation("获取就诊卡信息")
    public FrontResponse<QueryCardInfoResVO> queryCardInfo(@RequestBody FrontRequest<QueryCardInfoReqVO> param) {
        // The request is passed through unchanged; any missing-card or invalid-input outcome is
        // expressed by the service's response.
        return cardService.queryCardInfo(param);
    }

    /**
     * 注册就诊卡信息
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/register", method = RequestMethod.POST)
    @ApiOperation("注册就诊卡")
    public FrontResponse<RegisteredCardResVO> registerCardInfo(@RequestBody FrontRequest<RegisteredCardReqVO> param) {
        // Registration delegates to registerCard, whose name differs from this handler's.
        return cardService.registerCard(param);
    }

}
