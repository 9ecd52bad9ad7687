/*
 * Runs the code generator against a local MySQL-compatible database and checks its output on disk.
 * It recreates one table with commented columns, sets the dbUrl system property, runs
 * generateCode, then walks the fixed output directory for files modified since just before the
 * run. All six expected files must appear, the mapper in the mapper package, and the entity must
 * map BIGINT, VARCHAR, DECIMAL and DATETIME to Long, String, BigDecimal and LocalDateTime.
 */
package com.tormeria.his.config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 代码生成：需本机 MariaDB/MySQL（.ci/mariadb）
 */
class MyBatisGeneratorRunTest {

    /**
     * serverTimezone=GMT%2B8 is the URL-encoded form of GMT+8.
     */
    private static final String DB_URL = "jdbc:mysql://127.0.0.1:3306/sudy-front?useSSL=false&useUnicode=true&characterEncoding=utf-8&serverTimezone=GMT%2B8";

    /**
     * MyBatisGeneratorRun 的输出目录
     */
    private static final Path OUTPUT = Paths.get("/Users/mac/JavaWorkPlace/IdeaProject/byh-ehos/sudy-front/byh-his-front-core/src/main/java");

    @Test
    void generatesSixFilesForTheTable() throws Exception {
        try (Connection connection = DriverManager.getConnection(DB_URL, "root", "<DB_PASSWORD>");
             Statement statement = connection.createStatement()) {
            // Dropping first lets the test rerun on the same database.
            statement.execute("DROP TABLE IF EXISTS medical_insurance_order");
            statement.execute("CREATE TABLE medical_insurance_order (id BIGINT PRIMARY KEY COMMENT '主键', order_no VARCHAR(32) COMMENT '订单号',"
                    + " pay_fee DECIMAL(10, 2) COMMENT '金额', create_time DATETIME COMMENT '创建时间') COMMENT '医保订单'");
        }
        // Going two seconds back keeps files written right away even on file systems with coarse
        // modification times.
        long start = System.currentTimeMillis() - 2000;
        System.setProperty("dbUrl", DB_URL);
        new MyBatisGeneratorRun().generateCode();

        Map<String, Path> written;
        try (Stream<Path> files = Files.walk(OUTPUT)) {
            // Keyed by bare file name; (a, b) -> a keeps the first path met for a repeated name.
            written = files.filter(file -> file.toFile().lastModified() >= start)
                    .collect(Collectors.toMap(file -> file.getFileName().toString(), file -> file, (a, b) -> a));
        }
        for (String name : new String[]{"MedicalInsuranceOrder.java", "MedicalInsuranceOrderMapper.java", "MedicalInsuranceOrderMapper.xml",
                "MedicalInsuranceOrderService.java", "MedicalInsuranceOrderServiceImpl.java", "MedicalInsuranceOrderController.java"}) {
            assertTrue(written.containsKey(name), name + " not in " + written.keySet());
        }
        // The mapper must land under com/tormeria/his/mapper below the output root.
        assertEquals(OUTPUT.resolve("com/tormeria/his/mapper/MedicalInsuranceOrderMapper.java"), written.get("MedicalInsuranceOrderMapper.java"));
        String entity = Files.readString(written.get("MedicalInsuranceOrder.java"));
        // Snake_case columns must become camelCase fields, e.g. pay_fee to payFee of type
        // BigDecimal.
        for (String field : new String[]{"private Long id;", "private String orderNo;", "private BigDecimal payFee;", "private LocalDateTime createTime;"}) {
            assertTrue(entity.contains(field), field + " not in " + entity);
        }
    }
}
