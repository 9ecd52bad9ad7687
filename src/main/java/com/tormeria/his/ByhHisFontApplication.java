package com.tormeria.his;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 启动类
 */
@MapperScan(value = "com.tormeria.his.mapper")
@SpringBootApplication
public class ByhHisFontApplication {
    public static void main(String[] args) {
        SpringApplication.run(ByhHisFontApplication.class, args);

    }


}
