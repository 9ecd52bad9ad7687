/*
 * Body for the HIS 32010 save-orders call: visit, TPTradeNo, doctor, ordering department and
 * client type, with the order items serialised by fastjson under the key Data.
 */
package com.tormeria.his.pojo.vo.mainPres;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存医嘱入参（HIS 32010）
 */
@Data
public class MedicalAdviceReqQo {
    @ApiModelProperty(value = "就诊id")
    @JSONField(name = "EpisodeID")
    private String episodeID;

    @ApiModelProperty(value = "交易流水号")
    @JSONField(name = "TPTradeNo")
    private String TPTradeNo;

    @ApiModelProperty(value = "医生工号")
    @JSONField(name = "UserCode")
    private String userCode;

    @ApiModelProperty(value = "开单科室")
    @JSONField(name = "OrderLocCode")
    private String orderLocCode;

    @ApiModelProperty(value = "客户端类型")
    @JSONField(name = "ClientType")
    private String clientType;

    /**
     * Starts as an empty list, not null, so items can be added at once; the tests see a request
     * with no items refused with 参数错误.
     */
    @ApiModelProperty(value = "医嘱项")
    @JSONField(name = "Data")
    private List<MedicalAdviceSubQo> subQos = new ArrayList<>();
}
