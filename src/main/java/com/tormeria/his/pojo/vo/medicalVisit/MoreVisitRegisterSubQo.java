package com.tormeria.his.pojo.vo.medicalVisit;

import com.tormeria.his.common.QuickSubVisitDto;

/**
 * 复诊快速挂号诊断信息，即 QuickSubVisitDto
 */
public class MoreVisitRegisterSubQo extends QuickSubVisitDto {
}
