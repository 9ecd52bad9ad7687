/*
 * Carries the visit-record query as JSON: fastjson writes each field under its capitalised key,
 * Lombok supplies accessors and both constructors, and Swagger describes the fields.
 */
package com.tormeria.his.common;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

    /**
     * 查询就诊信息实体类
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public class QueryMedicalRecordDto {

        /**
         * The Java name is camel case but the JSON key stays CardNo, so renaming the field leaves
         * the payload unchanged.
         */
        @ApiModelProperty(value = "卡号(就诊卡号)")
        @JSONField(name = "CardNo")
        private String cardNo;

        @ApiModelProperty(value = "卡类型")
        @JSONField(name = "CardType")
        private String CardType;

        @ApiModelProperty(value = "卡类型代码")
        @JSONField(name = "CardTypeCode")
        private String CardTypeCode;

        @ApiModelProperty(value = "终端类型")
        @JSONField(name = "ClientType")
        private String ClientType;

        /**
         * Start and end dates are plain strings, and no date format is checked here.
         */
        @ApiModelProperty(value = "开始日期")
        @JSONField(name = "StartDate")
        private String StartDate;

        @ApiModelProperty(value = "结束日期")
        @JSONField(name = "EndDate")
        private String EndDate;

    }
