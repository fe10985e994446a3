/*
 * Holds one table's contents in memory: the table info, the column metadata in column order, and
 * the rows as maps from column name to value. When ExcelMeta fills it from an exported sheet,
 * values read back as strings and a missing value reads as an empty string.
 */
package com.dalnovex.param.db;

import java.util.List;
import java.util.Map;

public class DbTableData {

    private DbTableInfo dbTable;
    private List<DBColumnInfo> columns;
    /**
     * Nothing here keeps rowCount and colCount equal to the sizes of datas and columns; whoever
     * fills this object sets them.
     */
    private int rowCount;
    private int colCount;
    // one map per row, keyed by column name
    private List<Map<String, Object>> datas;


    public DbTableInfo getDbTable() {
        return dbTable;
    }

    public void setDbTable(DbTableInfo dbTable) {
        this.dbTable = dbTable;
    }

    public List<DBColumnInfo> getColumns() {
        return columns;
    }

    public void setColumns(List<DBColumnInfo> columns) {
        this.columns = columns;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public int getColCount() {
        return colCount;
    }

    public void setColCount(int colCount) {
        this.colCount = colCount;
    }

    public List<Map<String, Object>> getDatas() {
        return datas;
    }

    public void setDatas(List<Map<String, Object>> datas) {
        this.datas = datas;
    }
}
