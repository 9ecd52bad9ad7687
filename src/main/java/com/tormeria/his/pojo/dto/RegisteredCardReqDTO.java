/*
 * Request body for registering a patient card, marshalled by JAXB into a Params element with the
 * transaction code, hospital and card identifiers, and the patient's personal, contact and
 * examination details.
 */
package com.tormeria.his.pojo.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * With field access, JAXB writes each non-null field as the element named in its XmlElement and
 * leaves out null fields. The ApiModelProperty on patSex feeds only Swagger model documentation
 * and does not change the XML name.
 */
@Data
@XmlRootElement(name = "Params")
@XmlAccessorType(XmlAccessType.FIELD)
public class RegisteredCardReqDTO {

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

    /**
     * 性别
     */
    @XmlElement(name = "PAT_SEX")
    @ApiModelProperty(value="院区编码")
    private String patSex;

    /**
     * 出生日期
     */
    @XmlElement(name = "PAT_BIRTHDAY")
    private String patBirthday;

    /**
     * 通讯地址
     */
    @XmlElement(name = "PAT_ADDRESS")
    private String patAddress;

    /**
     * 患者证件索引号
     */
    @XmlElement(name = "PAT_ICON")
    private String patIcon;

    /**
     * 联系电话
     */
    @XmlElement(name = "MOBILE_NO")
    private String mobileNo;

    /**
     * 体检ID
     */
    @XmlElement(name = "SN_USERID")
    private String snUserid;
}
