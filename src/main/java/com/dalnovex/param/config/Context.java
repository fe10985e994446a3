/*
 * Carries the settings parsed from the generator's XML file: connection, pool, table, Excel and
 * file settings, plus the configured tables both as an ordered list and as a name-keyed map. It
 * can also read a whole table through a connection built from its JDBC settings, so
 * setJdbcConnectionConfig must be called before introspectTablesOfColumn.
 */
package com.dalnovex.param.config;

import com.dalnovex.param.db.ConnectionFactory;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

public class Context {

    private String id;
    private JDBCConnectionConfig jdbcConnectionConfig;
    private PoolConfig poolConfig;
    private TableConfig tableConfig;
    private ExcelConfig excelConfig;
    private FileConfig fileConfig;
    //配置的表信息
    private List tables;
    /**
     * Maps each configured table name to its TableModel; getTableDetail casts entries to
     * TableModel, so only such values may be stored.
     */
    private HashMap tableMap;

    private void closeConnection(Connection conn){
        if (conn != null) {
            try {
                conn.close();
            } catch (SQLException e) {
            }
        }
    }

    /**
     * Returns every row and column of the named table, not column metadata. Each call opens its
     * own connection, and close failures on the statement or connection are ignored so the filled
     * row set is still returned.
     */
    public ResultSet introspectTablesOfColumn( String tableName) throws SQLException, InterruptedException {

        Connection conn = null;
        Statement stmt = null;
        try {
            // Rows come back ordered by the first column, copied into a CachedRowSet that stays
            // readable after the statement and connection are closed.
            String sql = "select * from " + tableName + " order by 1";

            conn = getConnection();
            // Forward-only, read-only is enough because populate reads the result once from start
            // to end.
            stmt = conn.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            CachedRowSet ret = RowSetProvider.newFactory().createCachedRowSet();
            ret.populate(stmt.executeQuery(sql));
            return ret;
        }finally{
            if(null != stmt){
                try {
                    stmt.close();
                } catch (Exception e) {
                }
            }
            if(conn != null){
                try {
                    conn.close();
                } catch (SQLException e) {
                }
            }
        }
    }

    @Override
    public String toString() {
        // Leaves out poolConfig and tableMap; the per-table data shows only through the tables
        // list.
        return "Context {" +
                "id=" + id +
                ", jdbcConnectionConfig=" + jdbcConnectionConfig +
                ", tableConfig=" + tableConfig +
                ", excelConfig=" + excelConfig +
                ", fileConfig=" + fileConfig +
                ", tables=" + tables +
                '}';
    }

    private Connection getConnection() throws SQLException {

        // A connection is requested from the ConnectionFactory singleton on every call, using
        // whatever jdbcConnectionConfig holds at that moment.
        return ConnectionFactory.getInstance().getConnection(jdbcConnectionConfig);
    }

    public ExcelConfig getExcelConfig() {
        return excelConfig;
    }

    public void setExcelConfig(ExcelConfig excelConfig) {
        this.excelConfig = excelConfig;
    }

    public FileConfig getFileConfig() {
        return fileConfig;
    }

    public void setFileConfig(FileConfig fileConfig) {
        this.fileConfig = fileConfig;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public JDBCConnectionConfig getJdbcConnectionConfig() {
        return jdbcConnectionConfig;
    }

    public void setJdbcConnectionConfig(JDBCConnectionConfig jdbcConnectionConfig) {
        this.jdbcConnectionConfig = jdbcConnectionConfig;
    }

    public PoolConfig getPoolConfig() {
        return poolConfig;
    }

    public void setPoolConfig(PoolConfig poolConfig) {
        this.poolConfig = poolConfig;
    }

    public TableConfig getTableConfig() {
        return tableConfig;
    }

    public void setTableConfig(TableConfig tableConfig) {
        this.tableConfig = tableConfig;
    }

    public TableModel getTableDetail(String tableName) {
        // Returns null for a name not in the map, and throws NullPointerException if setTableMap
        // was never called.
        return (TableModel) tableMap.get(tableName);
    }

    public HashMap getTableMap() {
        return tableMap;
    }

    public void setTableMap(HashMap tableMap) {
        this.tableMap = tableMap;
    }

    public List getTables() {
        return tables;
    }

    public void setTables(List tables) {
        this.tables = tables;
    }


}
