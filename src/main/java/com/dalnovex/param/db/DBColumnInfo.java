/*
 * One column's metadata, copied by DatabaseMeta.getTableColumns from the JDBC column listing or
 * rebuilt by ExcelMeta from an exported sheet. primaryKey is the only field filled in later.
 */
package com.dalnovex.param.db;

public class DBColumnInfo {

    /**
     * The table the column came from, spelled as the driver returns it.
     */
    private String tableName;
    private String columnName;
    /**
     * The database's own type name, such as VARCHAR or DECIMAL, not the java.sql.Types code.
     */
    private String dataTypeName;
    /**
     * Length for character types and precision for numbers. DECIMAL(17,2) gives 17 here and 2 in
     * decimalDigits, as the Excel round-trip test checks.
     */
    private int columnSize;
    /**
     * Digits after the decimal point. This is 0 for types without them, because ResultSet.getInt
     * turns a null DECIMAL_DIGITS into 0.
     */
    private int decimalDigits;
    // "YES" or "NO"
    private String isNullAble;
    /**
     * Default value text as the driver reports it, or null when the column has none.
     */
    private String columnDef;
    /**
     * Column comment, such as 币种代码 for CCY, or null when none is set.
     */
    private String remarks;
    // set by OmSqlGenerator: 'Y' for a key column, 'N' otherwise
    private String primaryKey;


    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getDataTypeName() {
        return dataTypeName;
    }

    public void setDataTypeName(String dataTypeName) {
        this.dataTypeName = dataTypeName;
    }

    public int getColumnSize() {
        return columnSize;
    }

    public void setColumnSize(int columnSize) {
        this.columnSize = columnSize;
    }

    public int getDecimalDigits() {
        return decimalDigits;
    }

    public void setDecimalDigits(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    public String getIsNullAble() {
        return isNullAble;
    }

    public void setIsNullAble(String isNullAble) {
        this.isNullAble = isNullAble;
    }

    public String getColumnDef() {
        return columnDef;
    }

    public void setColumnDef(String columnDef) {
        this.columnDef = columnDef;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }
}
