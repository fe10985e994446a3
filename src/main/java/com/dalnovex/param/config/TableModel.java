/*
 * One configured table: its name and a description. The tests show the description becomes the
 * exported sheet's name, for example 币种 for FM_CURRENCY.
 */
package com.dalnovex.param.config;

public class TableModel {

    private String tableName;
    private String desc;


    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("TableModel{");
        sb.append("tableName='").append(tableName).append('\'');
        sb.append(", desc='").append(desc).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
