/*
 * Carries one diagnosis entry for a quick visit, with each field bound by fastjson to its exact
 * PascalCase JSON key.
 */
package com.tormeria.his.common;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class QuickSubVisitDto {
    /**
     * The explicit name keeps the JSON key fixed even though this field alone starts with a
     * capital letter.
     */
    @JSONField(name = "DiagnosStatus")
    private String DiagnosStatus;
    @JSONField(name = "DiagnosType")
    private String diagnosType;
    @JSONField(name = "ICD10Code")
    private String iCD10Code;
    @JSONField(name = "ICD10Desc")
    private String iCD10Desc;
    @JSONField(name = "DiagnosDesc")
    private String diagnosDesc;
    @JSONField(name = "MainDiagnosFlag")
    private String mainDiagnosFlag;
    @JSONField(name = "DiagnosDoc")
    private String diagnosDoc;
    @JSONField(name = "DiseaseDate")
    private String diseaseDate;
}
