/*
 * Turns the generator's XML settings file into a Context. parseConfig reads each top-level element
 * through the XMLConfig singleton, with one helper per element copying its attributes into a
 * settings object, then collects every table element into both a list and a name-keyed map.
 * Because XMLConfig keeps the first file it loaded, a second parseConfig call with another file
 * name still reads the first file.
 */
package com.dalnovex.param.config;

import com.dalnovex.param.util.TwoObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.configuration.ConfigurationException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GeneratorConfigParser {
    private static final Logger logger = LoggerFactory.getLogger(GeneratorConfigParser.class);

    private static final String JDBC_CONNECTION = "jdbcConnection";
    private static final String TABLE_CONFIG = "tableConfig";
    private static final String EXCEL_CONFIG = "excelConfig";
    private static final String FILE_CONFIG = "fileConfig";
    private static final String POOL_CONFIG = "poolConfig";
    private static final String TABLE = "table";


    public Context parseConfig(String fileName) throws ConfigurationException {

        XMLConfig xmlConfig = XMLConfig.getInstance(fileName);

        Context context = new Context();

        // The pool is read first, so a missing or non-numeric total stops parsing before any other
        // element is read.
        context.setPoolConfig(initPoolConfig(xmlConfig));
        context.setJdbcConnectionConfig(initJDBC(xmlConfig));
        context.setTableConfig(initTableConfig(xmlConfig));
        context.setExcelConfig(initExcelConfig(xmlConfig));
        context.setFileConfig(initFileConfig(xmlConfig));

        // first holds the ordered TableModel list and second the map from table name to the same
        // TableModel objects.
        TwoObject tableTwoObject = initTablesConfig(xmlConfig);
        context.setTables((List) tableTwoObject.first);
        context.setTableMap((HashMap) tableTwoObject.second);

        // The guard skips building the Context string when info logging is off.
        if (logger.isInfoEnabled()) {
            logger.info(context.toString());
        }

        return context;
    }

    private JDBCConnectionConfig initJDBC(XMLConfig config) {
        JDBCConnectionConfig jdbcConnectionConfig = new JDBCConnectionConfig();
        jdbcConnectionConfig.setConnectionURL(config.getStringProperty(JDBC_CONNECTION, "[@connectionURL]"));
        jdbcConnectionConfig.setDriverClass(config.getStringProperty(JDBC_CONNECTION, "[@driverClass]"));
        jdbcConnectionConfig.setPassword(config.getStringProperty(JDBC_CONNECTION, "[@password]"));
        jdbcConnectionConfig.setUserId(config.getStringProperty(JDBC_CONNECTION, "[@userId]"));
        return jdbcConnectionConfig;
    }

    private TableConfig initTableConfig(XMLConfig config) {
        TableConfig tableConfig = new TableConfig();
        tableConfig.setIsAllTable(config.getStringProperty(TABLE_CONFIG, "[@isAllTable]"));
        tableConfig.setSchemaName(config.getStringProperty(TABLE_CONFIG, "[@schemaName]"));
        tableConfig.setIsParamInit(config.getStringProperty(TABLE_CONFIG, "[@isParamInit]"));
        return tableConfig;
    }

    private ExcelConfig initExcelConfig(XMLConfig config) {
        ExcelConfig excelConfig = new ExcelConfig();
        excelConfig.setTargetDir(config.getStringProperty(EXCEL_CONFIG, "[@targetDir]"));
        return excelConfig;
    }

    private FileConfig initFileConfig(XMLConfig config) {
        FileConfig fileConfig = new FileConfig();
        fileConfig.setTargetDir(config.getStringProperty(FILE_CONFIG, "[@targetDir]"));
        fileConfig.setFormat(config.getStringProperty(FILE_CONFIG, "[@format]"));
        fileConfig.setEncoding(config.getStringProperty(FILE_CONFIG, "[@encoding]"));
        return fileConfig;
    }

    private TwoObject initTablesConfig(XMLConfig config) {
        HashMap tableMap = new HashMap();
        // The list only supplies the count; each entry is then read again by index, e.g. with two
        // table elements the keys are "table(0).[@tableName]" and "table(1).[@tableName]".
        List tables = config.getListProperty(TABLE, "[@tableName]");
        List ret = new ArrayList();
        for (int i = 0; i < tables.size(); i++) {
            TableModel tableModel = new TableModel();
            String tableName = config.getStringProperty(TABLE, i, "[@tableName]");
            String desc = config.getStringProperty(TABLE, i, "[@desc]");
            tableModel.setTableName(tableName);
            tableModel.setDesc(desc);
            // A repeated table name keeps both models in the list but only the later one in the
            // map.
            tableMap.put(tableName, tableModel);
            ret.add(tableModel);
        }
        return new TwoObject(ret, tableMap);
    }

    private PoolConfig initPoolConfig(XMLConfig config) {
        PoolConfig poolConfig = new PoolConfig();
        // parseInt of a missing attribute's null text throws NumberFormatException.
        poolConfig.setTotal(Integer.parseInt(config.getStringProperty(POOL_CONFIG, "[@total]")));
        return poolConfig;
    }

    public static void main(String[] args) {

        try {
            // Parses a relative file name and drops the result; only the info log shows what was
            // read.
            new GeneratorConfigParser().parseConfig("parameter.xml");
        } catch (ConfigurationException e) {
            e.printStackTrace();
        }
    }
}
