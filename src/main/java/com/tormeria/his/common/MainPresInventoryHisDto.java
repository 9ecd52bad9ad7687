package com.tormeria.his.common;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Data;

/**
 * 药品库存实体类
 */
@Data
public class MainPresInventoryHisDto  {

    /**
     * 医嘱ID/生成订单价格ID
     */
    @JSONField(name = "ARCIMCode")
    private String ARCIMCode;

    /**
     * 医嘱类型
     */
    @JSONField(name = "ARCIMType")
    private String ARCIMType;
    /**
     *药品名称
     */
    @JSONField(name = "ARCIMDesc")
    private String ARCIMDesc;
    /**
     *基本药标志
     */
    @JSONField(name = "BaseDrug")
    private String BaseDrug;
    /**
     *记费单位
     */
    @JSONField(name = "BillUnit")
    private String BillUnit;
    /**
     *通用名
     */
    @JSONField(name = "GenericName")
    private String GenericName;
    /**
     *在途数量
     */
    @JSONField(name = "IntransitQty")
    private String IntransitQty;
    /**
     *药品类别代码
     */
    @JSONField(name = "ItemCatCode")
    private String ItemCatCode;
    /**
     *药品类别描述
     */
    @JSONField(name = "ItemCatDesc")
    private String ItemCatDesc;
    /**
     *医嘱项分类代码
     */
    @JSONField(name = "OrderCatCode")
    private String OrderCatCode;
    /**
     *医嘱项分类描述
     */
    @JSONField(name = "OrderCatDesc")
    private String OrderCatDesc;
    /**
     *价格
     */
    @JSONField(name = "OrderPrice")
    private String OrderPrice;
    /**
     *记费规格
     */
    @JSONField(name = "PackQty")
    private String PackQty;
    /**
     *库存数量
     */
    @JSONField(name = "StockQty")
    private String StockQty;
    /**
     *医保分类
     */
    @JSONField(name = "InsuCat")
    private String InsuCat;
    /**
     *备注
     */
    @JSONField(name = "Remark")
    private String Remark;

}
