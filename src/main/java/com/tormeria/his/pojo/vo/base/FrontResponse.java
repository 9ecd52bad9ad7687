/*
 * Generic reply envelope that echoes the request's transaction id with a result code, a message
 * and a typed body. The success factory fixes code "1" and message 成功. The error factory takes any
 * code and message and always leaves body null.
 */
package com.tormeria.his.pojo.vo.base;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 前置响应
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class FrontResponse<T> {

    /**
     * 成功代码，失败为"0"
     */
    private static final String SUCCESS = "1";

    @ApiModelProperty(value = "交易流水号")
    private String transactionId;

    @ApiModelProperty(value = "结果代码：1成功，0失败")
    private String code;

    @ApiModelProperty(value = "结果描述")
    private String message;

    @ApiModelProperty(value = "返回数据")
    private T body;

    public static <T> FrontResponse<T> success(String transactionId, T body) {
        return new FrontResponse<>(transactionId, SUCCESS, "成功", body);
    }

    /**
     * The caller supplies the failure code; the tests expect "0" on every error reply.
     */
    public static <T> FrontResponse<T> error(String transactionId, String code, String message) {
        return new FrontResponse<>(transactionId, code, message, null);
    }
}
