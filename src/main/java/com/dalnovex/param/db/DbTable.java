/*
 * Reads database metadata and table contents for the schema named in the Context's table settings.
 * The constructor opens one connection for DatabaseMeta and caches the database info; the metadata
 * methods pass the configured schema and a table name to DatabaseMeta. getTableData runs its own
 * query on a separate connection and then attaches table info and columns from the metadata side,
 * and getTables decides which tables to export, either all in the schema or the configured list.
 */
package com.dalnovex.param.db;

import com.dalnovex.param.config.Context;
import com.dalnovex.param.config.TableConfig;
import com.dalnovex.param.config.TableModel;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbTable {

    private Context context;
    private DatabaseMeta databaseMeta;
    private DataBaseInfo dataBaseInfo;

    public DbTable(Context context) {
        this.context = context;
        try {
            // This connection is handed to DatabaseMeta and not closed here; a SQLException is
            // only printed, leaving databaseMeta or dataBaseInfo unset for later calls.
            this.databaseMeta = new DatabaseMeta(ConnectionFactory.getInstance().getConnection(context.getJdbcConnectionConfig()));
            dataBaseInfo = databaseMeta.getDataBaseInformations();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取主键信息
     */
    public List<DBPrimaryKeyInfo> getAllPrimaryKeys(String tableName) {
        TableConfig tableConfig = context.getTableConfig();
        String schemaName = tableConfig.getSchemaName();
        // schemaName may be null if the attribute was absent; it is passed on unchanged.
        return databaseMeta.getAllPrimaryKeys(schemaName, tableName);
    }

    public DataBaseInfo getDataBaseInfo(){
        return dataBaseInfo;
    }

    /**
     * 获取表结构信息
     */
    public List<DBColumnInfo> getTableColumn(String tableName) {
        TableConfig tableConfig = context.getTableConfig();
        String schemaName = tableConfig.getSchemaName();
        return databaseMeta.getTableColumns(schemaName, tableName);
    }

    /**
     * 获取表结构信息
     */
    public Map<String, DBColumnInfo> getTableColumnMap(String tableName) {

        TableConfig tableConfig = context.getTableConfig();
        String schemaName = tableConfig.getSchemaName();
        return databaseMeta.getTableColumnsMap(schemaName, tableName);
    }

    /**
     * 获取表数据
     */
    public DbTableData getTableData(String tableName) throws
            SQLException, InterruptedException {

        DbTableData dbTableData = new DbTableData();
        Connection connection = null;
        Statement statement = null;
        ResultSet result = null;
        // The table name goes into the SQL text as given; rows come back sorted by the first
        // column.
        String sql = "select * from " + tableName + " order by 1";

        try {
            connection = ConnectionFactory.getInstance().getConnection(context.getJdbcConnectionConfig());
            statement = connection.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            result = statement.executeQuery(sql);
            ResultSetMetaData metaData = result.getMetaData();
            int rowCount = 0;
            int colCount = metaData.getColumnCount();
            List<Map<String, Object>> datas = new ArrayList<>();
            while (result.next()) {
                Map<String, Object> dataMap = new HashMap<>();
                for (int i = 1; i <= colCount; i++) {
                    // Keys are column labels and values the driver's Java objects; rows keep query
                    // order in the list.
                    dataMap.put(metaData.getColumnLabel(i), result.getObject(i));
                }
                datas.add(dataMap);
                rowCount++;
            }
            // Table info and column metadata come through DatabaseMeta, not through this query's
            // connection.
            dbTableData.setDbTable(getTableInfo(tableName));
            dbTableData.setColumns(getTableColumn(tableName));

            // colCount is set even for an empty table, where rowCount is 0 and datas is empty.
            dbTableData.setRowCount(rowCount);
            dbTableData.setColCount(colCount);
            dbTableData.setDatas(datas);
            return dbTableData;
        } finally {
            // Resources are closed in reverse order of opening: result, statement, then
            // connection.
            if (null != result) {
                result.close();
            }
            if (null != statement) {
                statement.close();
            }
            if (null != connection) {
                connection.close();
            }
        }
    }

    /**
     * 获取表信息
     */
    public DbTableInfo getTableInfo(String tableName) {
        TableConfig tableConfig = context.getTableConfig();
        String schemaName = tableConfig.getSchemaName();
        return databaseMeta.getDefTable(schemaName, tableName);
    }

    /**
     * 获取所有需要导出的表
     */
    public List<DbTableInfo> getTables() {
        List<DbTableInfo> dbTableInfos = new ArrayList<>();
        TableConfig tableConfig = context.getTableConfig();
        String schemaName = tableConfig.getSchemaName();
        // "true" in any case exports every table in the schema. Otherwise, or when the flag is
        // absent, only the configured tables are exported, in configured order.
        if ("true".equalsIgnoreCase(tableConfig.getIsAllTable())) {
            dbTableInfos = databaseMeta.getAllTableList(schemaName);
        } else {
            List<TableModel> tables = context.getTables();
            for (int i = 0; i < tables.size(); i++) {
                // A configured table missing from the schema is reported on stderr and skipped,
                // e.g. configured A and B with B absent yields only A's info.
                DbTableInfo dbTableInfo = databaseMeta.getDefTable(schemaName, tables.get(i).getTableName());
                if (dbTableInfo == null) {
                    // Prints the TableModel itself, so the text depends on its toString.
                    System.err.println(tables.get(i) + " is not exists!");
                } else {
                    dbTableInfos.add(dbTableInfo);
                }
            }
        }
        return dbTableInfos;
    }
}
