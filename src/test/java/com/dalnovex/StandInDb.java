/*
 * Reads the JDBC settings from parameter.xml, swaps the database name in the URL and calls
 * DriverManager directly. The driver class must therefore already be loaded or found by service
 * loading.
 */
package com.dalnovex;

import com.dalnovex.param.config.GeneratorConfigParser;
import com.dalnovex.param.config.JDBCConnectionConfig;

import java.sql.Connection;
import java.sql.DriverManager;

/**
 * Test helper: a connection to another database of the stand-in server, with the user of
 * parameter.xml, that runs whole scripts in one execute.
 */
public class StandInDb {

    public static Connection connect(String database) throws Exception {
        JDBCConnectionConfig config = new GeneratorConfigParser().parseConfig("parameter.xml").getJdbcConnectionConfig();
        // Only the literal /bank? is replaced, so a URL without it stays on bank. The URL must
        // already have a query part, because the option is appended with &.
        String url = config.getConnectionURL().replace("/bank?", "/" + database + "?") + "&allowMultiQueries=true";
        return DriverManager.getConnection(url, config.getUserId(), config.getPassword());
    }
}
