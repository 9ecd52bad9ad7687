/*
 * Stock of one drug; stockQty is numeric text that the tests see fall by the ordered pack
 * quantity.
 */
package com.tormeria.his.pojo.vo.mainPres;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 药品库存
 */
@Data
public class MainPresInventoryResVO {
    @ApiModelProperty(value = "药品名称")
    private String productName;

    @ApiModelProperty(value = "药品编码")
    private String productCode;

    @ApiModelProperty(value = "库存数量")
    private String stockQty;
}
