/*
 * Generates the MySQL table script, runs it in a freshly recreated bank_check database and reads
 * the tables back through DatabaseMeta. A second test checks that the PC format writes CRLF line
 * ends.
 */
package com.dalnovex.param.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalnovex.StandInDb;
import com.dalnovex.param.config.Context;
import com.dalnovex.param.config.GeneratorConfigParser;
import com.dalnovex.param.db.DBColumnInfo;
import com.dalnovex.param.db.DatabaseMeta;
import com.dalnovex.param.db.DbTableInfo;
import com.dalnovex.tools.freemarker.FreemarkerUtil;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.util.List;

import org.junit.Test;

public class OmSqlGeneratorTest {

    @Test
    public void mysqlScriptCreatesEveryTableWithStatusColumnAndKey() throws Exception {
        File file = new File("target/sql/Ensemble-OM-Mysql-table.sql");
        file.delete();
        new EnsembleOmSqlGenerator().generator();

        String sql = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        // The default format must write LF line ends only.
        assertFalse(sql.contains("\r"));
        try (Connection conn = StandInDb.connect("bank_check"); Statement stmt = conn.createStatement()) {
            // DROP DATABASE has no IF EXISTS, so bank_check must already exist before this test
            // runs.
            stmt.execute("DROP DATABASE bank_check; CREATE DATABASE bank_check; USE bank_check;");
            // The whole script runs in one execute, which depends on allowMultiQueries.
            stmt.execute(sql);
            DatabaseMeta meta = new DatabaseMeta(conn);
            List<DbTableInfo> tables = meta.getAllTableList("bank_check");
            assertEquals(5, tables.size());
            for (DbTableInfo table : tables) {
                List<DBColumnInfo> cols = meta.getTableColumns("bank_check", table.getTableName());
                // Every generated table must end with a non-null COLUMN_STATUS column whose
                // comment is 控制位.
                DBColumnInfo status = cols.get(cols.size() - 1);
                assertEquals("COLUMN_STATUS NO 控制位", status.getColumnName() + " " + status.getIsNullAble() + " " + status.getRemarks());
            }
            assertEquals("币种信息表", meta.getDefTable("bank_check", "FM_CURRENCY").getRemarks());
            // FM_EXCHANGE_RATE is expected to have a two-column key; FM_SYSTEM has no key.
            assertEquals(2, meta.getAllPrimaryKeys("bank_check", "FM_EXCHANGE_RATE").size());
            assertEquals(0, meta.getAllPrimaryKeys("bank_check", "FM_SYSTEM").size());
        }
    }

    @Test
    public void pcFormatEndsEveryLineWithCrLf() throws Exception {
        Context context = new GeneratorConfigParser().parseConfig("parameter.xml");
        File dir = Files.createTempDirectory("om").toFile();
        // There is no trailing separator here, yet the file must appear inside dir.
        context.getFileConfig().setTargetDir(dir.getPath());
        context.getFileConfig().setFormat("PC");
        new OmSqlGenerator(context, new FreemarkerUtil().getTemplate("om-table-mysql.ftl")).write();

        String sql = new String(Files.readAllBytes(new File(dir, "Ensemble-OM-Mysql-table.sql").toPath()), "UTF-8");
        assertTrue(sql.contains(" PRIMARY KEY (CCY, RATE_TYPE)\r\n"));
        // Equal piece counts mean every LF is preceded by CR, so there is no bare LF.
        assertEquals(sql.split("\n").length, sql.split("\r\n").length);
    }
}
