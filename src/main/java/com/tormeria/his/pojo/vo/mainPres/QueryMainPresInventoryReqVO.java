/*
 * Stock query for one visit and doctor; the tests get 参数错误 when productCodes is omitted, and a
 * stock row for XY00005 otherwise.
 */
package com.tormeria.his.pojo.vo.mainPres;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 查询库存入参
 */
@Data
public class QueryMainPresInventoryReqVO {
    @ApiModelProperty(value = "就诊id")
    private String episodeID;

    @ApiModelProperty(value = "医生工号")
    private String docEmplNo;

    @ApiModelProperty(value = "药品编码")
    private List<String> productCodes;
}
