package com.tormeria.his.config;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * HIS 节点配置
 */
@Data
@Component
@ConfigurationProperties(prefix = "node")
public class NodeConfig {

    /**
     * HIS 接口地址，后接交易代码
     */
    private String remoteUrl;
}
