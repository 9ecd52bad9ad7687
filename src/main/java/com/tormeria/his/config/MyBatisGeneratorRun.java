/*
 * Generates MyBatis-Plus Java and mapper XML sources for the listed tables by reading their schema
 * from a MySQL database, and runs as a JUnit test. generateCode starts the chain: generateByTables
 * builds the data source, strategy, global and package configs from this class's constant fields,
 * then autoGenerator hands all four to one AutoGenerator with a Freemarker template engine and
 * executes it. Only dbUrl can be changed from outside, through the dbUrl system property; every
 * other setting is a fixed field.
 */
package com.tormeria.his.config;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.generator.AutoGenerator;
import com.baomidou.mybatisplus.generator.config.DataSourceConfig;
import com.baomidou.mybatisplus.generator.config.GlobalConfig;
import com.baomidou.mybatisplus.generator.config.PackageConfig;
import com.baomidou.mybatisplus.generator.config.StrategyConfig;
import com.baomidou.mybatisplus.generator.config.rules.NamingStrategy;
import com.baomidou.mybatisplus.generator.engine.FreemarkerTemplateEngine;

import org.junit.jupiter.api.Test;

/**
 * @Description: mybatis generator 代码生成器
 */
public class MyBatisGeneratorRun {

    //数据库类型
    private final DbType dbType = DbType.MYSQL;

    //数据库连接字符串
    private final String dbUrl = System.getProperty("dbUrl", "jdbc:mysql://203.0.113.10:3310/sudy-front?useSSL=false&useUnicode=true&characterEncoding=utf-8&serverTimezone=GMT%2B8");

    /**
     * JDBC driver class name given to the data source, used to open the connection described by
     * dbUrl.
     */
    private final String driver = "com.mysql.jdbc.Driver";

    private final String userName = "root";

    private final String password = "<DB_PASSWORD>";

    //请输入项目名称
    private final String projectName = "sudy-front";

    //请输入项目基础包路径
    private final String packageName = "com.tormeria.his";

    //生成的controller继承哪个类
    private final String superControllerClass = "com.tormeria.his.BaseController";

    //生成的entity继承哪个类
    private final String superEntityClass = "com.tormeria.his.BaseEntity";

    //进行代码生成的module是哪个
    private final String moduleName = "byh-his-front-core";

    //作者是谁
    private final String author = "jordan";

    //请输入表名，多个表以“,”分开
    private final String[] tableNames=new String[]{"medical_insurance_order"};

    /**
     * 代码生成配置-代码生成执行方法
     */
    @Test
    public void generateCode() {
        // Passing false makes getGlobalConfig set the service name pattern to %sService, so table
        // medical_insurance_order yields MedicalInsuranceOrderService instead of the generator's
        // default I-prefixed name.
        generateByTables(false, packageName, tableNames);
    }

    /**
     * 设置生成器配置-根据表生成
     * @param serviceNameStartWithI
     * @param packageName
     * @param tableNames
     */
    private void generateByTables(boolean serviceNameStartWithI, String packageName, String... tableNames) {
        // The four configs are built independently from fields and arguments; they only meet in
        // autoGenerator, which needs all of them before it runs.
        DataSourceConfig dataSourceConfig = getDataSourceConfig();
        StrategyConfig strategyConfig = getStrategyConfig(tableNames);
        GlobalConfig globalConfig = getGlobalConfig(serviceNameStartWithI);
        PackageConfig packageConfig = getPackageConfig(packageName);
        autoGenerator(dataSourceConfig, strategyConfig, globalConfig, packageConfig);
    }

    private void autoGenerator(DataSourceConfig dataSourceConfig,
                               StrategyConfig strategyConfig,
                               GlobalConfig config,
                               PackageConfig packageConfig){
        // Nothing is generated until execute is called, so every config must be set on the
        // generator before it; execute reads them to connect, read table metadata and render the
        // templates.
        AutoGenerator mpg = new AutoGenerator();
        mpg.setGlobalConfig(config)
                .setDataSource(dataSourceConfig)
                .setStrategy(strategyConfig)
                .setPackageInfo(packageConfig)
                .setTemplateEngine(new FreemarkerTemplateEngine())
                .execute();
    }

    /**
     * 包配置
     * @param packageName
     * @return
     */
    private PackageConfig getPackageConfig(String packageName) {
        // Subpackages are appended to the parent, so entities land in com.tormeria.his.pojo.entity
        // and mapper XML in com.tormeria.his.mapper.xml under the output directory.
        return new PackageConfig()
                .setParent(packageName)
                .setMapper("mapper")
                .setController("controller")
                .setEntity("pojo.entity")
                .setXml("mapper.xml");
    }

    /**
     * 全局配置
     * @param serviceNameStartWithI
     * @return
     */
    private GlobalConfig getGlobalConfig(boolean serviceNameStartWithI) {
        GlobalConfig globalConfig = new GlobalConfig();
        // BaseColumnList and BaseResultMap add shared column-list and result-map fragments to each
        // mapper XML; setFileOverride(true) rewrites existing generated files on every run, so
        // hand edits in them are lost.
        globalConfig.setBaseColumnList(true)
                .setBaseResultMap(true)
                .setActiveRecord(false)
                .setAuthor(author)
                .setOutputDir(getOutputDir(projectName, moduleName))
                .setFileOverride(true);
        // When false, the %s placeholder is replaced by the entity name; when true, the
        // generator's default service name is kept.
        if (!serviceNameStartWithI) {
            globalConfig.setServiceName("%sService");
        }
        return globalConfig;
    }

    /**
     * 获取输出路径
     * @param projectName
     * @param moduleName
     * @return
     */
    private String getOutputDir(String projectName, String moduleName) {
        // Absolute path joined from a fixed root plus project and module, e.g. ending in
        // /sudy-front/byh-his-front-core/src/main/java.
        return "/Users/mac/JavaWorkPlace/IdeaProject/byh-ehos"+"/"+projectName+"/"+moduleName+"/src/main/java";
    }

    /**
     * 配置策略
     * @param tableNames
     * @return
     */
    private StrategyConfig getStrategyConfig(String... tableNames) {
        // underline_to_camel maps table medical_insurance_order to class MedicalInsuranceOrder;
        // setInclude limits generation to the given tables, Lombok annotations replace accessors,
        // and controllers are generated in REST style.
        return new StrategyConfig()
                .setCapitalMode(true)
                .setNaming(NamingStrategy.underline_to_camel)
                .setInclude(tableNames)
                .setEntityLombokModel(true)
                .setRestControllerStyle(true);
    }

    /**
     * 获取数据源配置
     * @return
     */
    private DataSourceConfig getDataSourceConfig() {
        return new DataSourceConfig()
                .setDbType(dbType)
                .setUrl(dbUrl)
                .setUsername(userName)
                .setPassword(password)
                .setDriverName(driver);
    }

    /**
     * 配置生成器-根据表生成
     * @param packageName
     * @param moduleName
     * @param tableNames
     */
    private void generateByTables(String packageName, String moduleName, String... tableNames) {
        // Overload that delegates with serviceNameStartWithI set to true, so services keep the
        // generator's default prefixed name.
        generateByTables(true, packageName, tableNames);
    }
}
