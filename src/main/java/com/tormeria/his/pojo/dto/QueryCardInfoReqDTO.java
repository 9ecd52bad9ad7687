/*
 * Request body for a card-information query, marshalled by JAXB as a Params element whose child
 * element names come from each field's XmlElement annotation.
 */
package com.tormeria.his.pojo.dto;

import lombok.Data;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Field access makes JAXB bind the private fields directly, so the Lombok getters and setters do
 * not produce duplicate elements.
 */
@Data
@XmlRootElement(name = "Params")
@XmlAccessorType(XmlAccessType.FIELD)
public class QueryCardInfoReqDTO {

    /**
     * 交易码
     */
    @XmlElement(name = "TranCode")
    private String TranCode;

    /**
     * 医院ID
     */
    @XmlElement(name = "HOS_ID")
    private String hosId;

    /**
     * 卡类型
     */
    @XmlElement(name = "CARD_TYPE")
    private String cardType;

    /**
     * 卡号
     */
    @XmlElement(name = "CARD_NO")
    private String cardNo;

    /**
     * 姓名
     */
    @XmlElement(name = "PAT_NAME")
    private String patName;
}
