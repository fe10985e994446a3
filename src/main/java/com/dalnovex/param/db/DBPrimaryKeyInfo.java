/*
 * One primary key column name from DatabaseMeta.getAllPrimaryKeys; a composite key gives one
 * object per column.
 */
package com.dalnovex.param.db;

public class DBPrimaryKeyInfo {

    private String columnName;


    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }
}
