/*
 * Holds the tableConfig element's attributes as raw strings, with no parsing or defaults; flags
 * are interpreted by their readers, DbTable comparing isAllTable to "true" ignoring case.
 */
package com.dalnovex.param.config;

public class TableConfig {

    /**
     * Passed unchanged as the schema argument to metadata lookups; null when the attribute is
     * absent.
     */
    private String schemaName;
    private String isAllTable;
    private String isParamInit;


    public String getSchemaName() {
        return schemaName;
    }

    public void setSchemaName(String schemaName) {
        this.schemaName = schemaName;
    }

    public String getIsAllTable() {
        return isAllTable;
    }

    public void setIsAllTable(String isAllTable) {
        this.isAllTable = isAllTable;
    }

    public String getIsParamInit() {
        return isParamInit;
    }

    public void setIsParamInit(String isParamInit) {
        this.isParamInit = isParamInit;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("TableConfig{");
        sb.append("schemaName='").append(schemaName).append('\'');
        sb.append(", isAllTable='").append(isAllTable).append('\'');
        sb.append(", isParamInit='").append(isParamInit).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
