/*
 * Response to a card registration, unmarshalled by JAXB from a Result element with a return code,
 * a description and a Data element giving the patient number and name.
 */
package com.tormeria.his.pojo.dto;

import lombok.Data;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@Data
@XmlRootElement(name = "Result")
@XmlAccessorType(XmlAccessType.FIELD)
public class RegisteredCardResDTO {

    /**
     * 结果代码
     */
    @XmlElement(name = "returnCode")
    private String returnCode;

    /**
     * 结果描述
     */
    @XmlElement(name = "returnDesc")
    private String returnDesc;

    /**
     * 返回数据
     */
    @XmlElement(name = "Data")
    private DataDTO data;

    /**
     * When the response omits the Data element, the data field stays null.
     */
    @Data
    @XmlRootElement(name = "Data")
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class DataDTO {

        @XmlElement(name = "PAT_NO")
        private String patNo;

        /**
         * 病人姓名
         */
        @XmlElement(name = "PAT_NAME")
        private String patName;
    }
}
