/*
 * Connection settings read from parameter.xml. ConnectionFactory loads driverClass by name and
 * then connects with the URL, user and password.
 */
package com.dalnovex.param.config;

public class JDBCConnectionConfig {

    /**
     * Fully qualified driver class name; the sample config names the MySQL Connector/J driver.
     */
    private String driverClass;
    /**
     * StandInDb edits this text by replacing /bank? and appending &allowMultiQueries=true, so test
     * configs need a URL that already has a query part.
     */
    private String connectionURL;
    private String userId;
    private String password;


    public String getDriverClass() {
        return driverClass;
    }

    public void setDriverClass(String driverClass) {
        this.driverClass = driverClass;
    }

    public String getConnectionURL() {
        return connectionURL;
    }

    public void setConnectionURL(String connectionURL) {
        this.connectionURL = connectionURL;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("JDBCConnectionConfig{");
        sb.append("driverClass='").append(driverClass).append('\'');
        sb.append(", connectionURL='").append(connectionURL).append('\'');
        sb.append(", userId='").append(userId).append('\'');
        sb.append(", password='").append(password).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
