/*
 * Boots the Spring Boot application and registers each MyBatis mapper interface found under the
 * com.tormeria.his.mapper package.
 */
package com.tormeria.his;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 启动类
 */
@MapperScan(value = "com.tormeria.his.mapper")
@SpringBootApplication
public class ByhHisFrontApplication {
    public static void main(String[] args) {
        SpringApplication.run(ByhHisFrontApplication.class, args);

    }


}
