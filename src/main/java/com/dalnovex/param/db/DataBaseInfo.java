/*
 * Product name and version of the connected database, copied unchanged by
 * DatabaseMeta.getDataBaseInformations. Their exact wording depends on the driver.
 */
package com.dalnovex.param.db;

public class DataBaseInfo {

    private String databaseProductName;
    private String databaseProductVersion;


    public String getDatabaseProductName() {
        return databaseProductName;
    }

    public void setDatabaseProductName(String databaseProductName) {
        this.databaseProductName = databaseProductName;
    }

    public String getDatabaseProductVersion() {
        return databaseProductVersion;
    }

    public void setDatabaseProductVersion(String databaseProductVersion) {
        this.databaseProductVersion = databaseProductVersion;
    }
}
