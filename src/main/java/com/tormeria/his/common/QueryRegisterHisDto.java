/*
 * Holds the four card fields of a registration query, which fastjson serialises under capitalised
 * keys while the Java names stay camel case.
 */
package com.tormeria.his.common;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 *  注册查询
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class QueryRegisterHisDto {

    @JSONField(name = "CardNo")
    private String cardNo;
    @JSONField(name = "CardType")
    private String cardType;
    @JSONField(name = "CardTypeCode")
    private String cardTypeCode;
    @JSONField(name = "ClientType")
    private String clientType;
}
