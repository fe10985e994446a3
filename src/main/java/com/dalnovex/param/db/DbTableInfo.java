/*
 * One table as DatabaseMeta lists it: the schema that was asked for, the table name, the JDBC
 * table type and the table comment (for example 币种信息表). All are fixed at construction.
 */
package com.dalnovex.param.db;

public class DbTableInfo {

    private String schema;
    private String tableName;
    private String tableType;
    private String remarks;

    public DbTableInfo(String schema, String tableName, String tableType, String remarks) {
        this.schema = schema;
        this.tableName = tableName;
        this.tableType = tableType;
        this.remarks = remarks;
    }

    public String getTableName() {
        return tableName;
    }

    public String getRemarks() {
        return remarks;
    }
}
