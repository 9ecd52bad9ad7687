/*
 * Wraps each incoming request: a caller-chosen transaction id plus a typed body carrying the
 * operation's parameters.
 */
package com.tormeria.his.pojo.vo.base;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 前置请求
 */
@Data
public class FrontRequest<T> {

    @ApiModelProperty(value = "交易流水号")
    private String transactionId;

    @ApiModelProperty(value = "业务参数")
    private T body;
}
