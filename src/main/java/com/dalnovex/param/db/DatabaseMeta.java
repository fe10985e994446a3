/*
 * Each lookup opens a metadata result set, copies its rows into plain beans and returns them. Only
 * the DatabaseMetaData stays held, so the connection must remain open while this object is in use.
 * The catalog flag is fixed at construction and decides, for every call, whether the schema name
 * goes into the catalog argument or the schema argument.
 */
package com.dalnovex.param.db;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Table, column and key metadata of one schema, read through JDBC DatabaseMetaData. Where the
 * driver names a database by catalog (MySQL), the schema name is passed as the catalog. Lookup
 * failures are printed and give an empty result.
 */
public class DatabaseMeta {

    private DatabaseMetaData metaData;
    /**
     * True when the driver supports catalogs in data statements. The schema is then passed as the
     * catalog with a null schema pattern; otherwise it is the other way round.
     */
    private boolean catalog;

    public DatabaseMeta(Connection connection) throws SQLException {
        this.metaData = connection.getMetaData();
        this.catalog = metaData.supportsCatalogsInDataManipulation();
    }

    public DataBaseInfo getDataBaseInformations() throws SQLException {
        DataBaseInfo dataBaseInfo = new DataBaseInfo();
        dataBaseInfo.setDatabaseProductName(metaData.getDatabaseProductName());
        dataBaseInfo.setDatabaseProductVersion(metaData.getDatabaseProductVersion());
        return dataBaseInfo;
    }

    /**
     * 获取schema下所有的表
     */
    public List<DbTableInfo> getAllTableList(String schema) {
        // The pattern % matches every name, so every base table of the schema comes back.
        return getTables(schema, "%");
    }

    /**
     * 获取指定的表，不存在时返回null
     */
    public DbTableInfo getDefTable(String schema, String tableName) {
        // "_" is a pattern wildcard, so only the exact name is taken.
        for (DbTableInfo dbTableInfo : getTables(schema, tableName)) {
            // Case is ignored, so a driver that stores fm_currency still matches FM_CURRENCY. The
            // first exact match wins.
            if (dbTableInfo.getTableName().equalsIgnoreCase(tableName)) {
                return dbTableInfo;
            }
        }
        // A name the schema lacks, such as FM_NO_SUCH_TABLE, ends here, so callers must check for
        // null.
        return null;
    }

    private List<DbTableInfo> getTables(String schema, String tableNamePattern) {
        List<DbTableInfo> dbTableInfos = new ArrayList<>();
        try {
            // Only type TABLE is requested, so views and system tables are not listed.
            ResultSet rs = metaData.getTables(catalog ? schema : null, catalog ? null : schema, tableNamePattern, new String[]{"TABLE"});
            while (rs.next()) {
                // The schema argument is stored as given, not the catalog or schema column the
                // driver returns.
                dbTableInfos.add(new DbTableInfo(schema, rs.getString("TABLE_NAME"), rs.getString("TABLE_TYPE"), rs.getString("REMARKS")));
            }
            rs.close();
        } catch (SQLException e) {
            // A failure is printed and the rows read so far are returned, so an error looks like a
            // shorter or empty list.
            e.printStackTrace();
        }
        return dbTableInfos;
    }

    /**
     * 获取表的列信息，按列顺序
     */
    public List<DBColumnInfo> getTableColumns(String schema, String tableName) {
        List<DBColumnInfo> dbColumnInfos = new ArrayList<>();
        try {
            // tableName acts as a LIKE pattern here, and the rows come in column position order,
            // which is what lets the SQL test take the last entry as the last column.
            ResultSet rs = metaData.getColumns(catalog ? schema : null, catalog ? null : schema, tableName, "%");
            while (rs.next()) {
                // The pattern can match other tables: FM_SYSTEM also matches FMXSYSTEM, because _
                // matches any one character, and those rows are dropped here.
                if (!tableName.equalsIgnoreCase(rs.getString("TABLE_NAME"))) {
                    continue;
                }
                DBColumnInfo dbColumnInfo = new DBColumnInfo();
                dbColumnInfo.setTableName(rs.getString("TABLE_NAME"));
                dbColumnInfo.setColumnName(rs.getString("COLUMN_NAME"));
                dbColumnInfo.setDataTypeName(rs.getString("TYPE_NAME"));
                dbColumnInfo.setColumnSize(rs.getInt("COLUMN_SIZE"));
                // getInt gives 0 when DECIMAL_DIGITS is null, as it is for VARCHAR.
                dbColumnInfo.setDecimalDigits(rs.getInt("DECIMAL_DIGITS"));
                // JDBC allows an empty string here when nullability is unknown, besides YES and
                // NO.
                dbColumnInfo.setIsNullAble(rs.getString("IS_NULLABLE"));
                dbColumnInfo.setColumnDef(rs.getString("COLUMN_DEF"));
                dbColumnInfo.setRemarks(rs.getString("REMARKS"));
                dbColumnInfos.add(dbColumnInfo);
            }
            rs.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return dbColumnInfos;
    }

    /**
     * Returns the same columns keyed by name, in column order. A repeated name keeps the later
     * column at the first one's position, because put on a LinkedHashMap does not change insertion
     * order.
     */
    public Map<String, DBColumnInfo> getTableColumnsMap(String schema, String tableName) {
        Map<String, DBColumnInfo> dbColumnInfos = new LinkedHashMap<>();
        for (DBColumnInfo dbColumnInfo : getTableColumns(schema, tableName)) {
            dbColumnInfos.put(dbColumnInfo.getColumnName(), dbColumnInfo);
        }
        return dbColumnInfos;
    }

    /**
     * 获取表的主键列
     */
    public List<DBPrimaryKeyInfo> getAllPrimaryKeys(String schema, String tableName) {
        List<DBPrimaryKeyInfo> primaryKeys = new ArrayList<>();
        try {
            // Here tableName is taken literally, not as a pattern. There is one row per key
            // column, so FM_EXCHANGE_RATE's two-column key gives two entries and FM_SYSTEM gives
            // none. JDBC orders these rows by column name, not by position in the key.
            ResultSet rs = metaData.getPrimaryKeys(catalog ? schema : null, catalog ? null : schema, tableName);
            while (rs.next()) {
                DBPrimaryKeyInfo dbPrimaryKeyInfo = new DBPrimaryKeyInfo();
                dbPrimaryKeyInfo.setColumnName(rs.getString("COLUMN_NAME"));
                primaryKeys.add(dbPrimaryKeyInfo);
            }
            rs.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return primaryKeys;
    }
}
