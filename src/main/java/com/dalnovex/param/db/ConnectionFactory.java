/*
 * One shared instance hands out connections. Each call loads the configured driver class by name
 * and then asks DriverManager for a connection with the config's URL, user and password.
 */
package com.dalnovex.param.db;

import com.dalnovex.param.config.JDBCConnectionConfig;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Opens a new JDBC connection for each call; closing it is the caller's task.
 */
public class ConnectionFactory {

    private static ConnectionFactory instance = new ConnectionFactory();

    private ConnectionFactory() {
    }

    public static ConnectionFactory getInstance() {
        return instance;
    }

    public Connection getConnection(JDBCConnectionConfig config) throws SQLException {
        try {
            // Loading the class registers drivers that predate JDBC 4 service loading. A missing
            // class becomes an SQLException, so callers handle only one exception type.
            Class.forName(config.getDriverClass());
        } catch (ClassNotFoundException e) {
            throw new SQLException("JDBC driver not found: " + config.getDriverClass(), e);
        }
        return DriverManager.getConnection(config.getConnectionURL(), config.getUserId(), config.getPassword());
    }
}
