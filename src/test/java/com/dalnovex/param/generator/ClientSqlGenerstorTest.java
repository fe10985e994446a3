/*
 * Writes a small client workbook, runs ClientSqlGenerstor on it, and checks which level file each
 * client's insert lands in. It then loads the level1 script into the bank database inside a
 * transaction that is rolled back.
 */
package com.dalnovex.param.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalnovex.StandInDb;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

public class ClientSqlGenerstorTest {

    @Test
    public void clientsLandInTheLevelOfTheirLastTwoDigits() throws Exception {
        File dir = Files.createTempDirectory("client").toFile();
        // Row 0 is the header. T3 has an empty client_no, which covers the case where a client is
        // written to neither file.
        String[][] rows = {{"client_key", "client_no", "ch_client_name"},
                {"T1", "1000357", "王五"}, {"T2", "1000358", "赵六"}, {"T3", "", "无号"}, {"T4", "1000360", "钱七"}};
        HSSFWorkbook wb = new HSSFWorkbook();
        HSSFSheet sheet = wb.createSheet("client");
        for (int i = 0; i < rows.length; i++) {
            HSSFRow row = sheet.createRow(i);
            for (int j = 0; j < rows[i].length; j++) {
                row.createCell(j).setCellValue(rows[i][j]);
            }
        }
        File xls = new File(dir, "client.xls");
        try (FileOutputStream out = new FileOutputStream(xls)) {
            wb.write(out);
        }

        // The output directory ends with a separator. The two ints 0 and 2 are passed as they
        // stand, and the test then expects client_level1.sql and client_level2.sql.
        new ClientSqlGenerstor(xls.getPath(), dir.getPath() + File.separator, 0, 2).StartWork();

        // Both scripts are decoded as GB2312, so the Chinese names match only if the generator
        // writes that encoding.
        String level1 = new String(Files.readAllBytes(new File(dir, "client_level1.sql").toPath()), "gb2312");
        String level2 = new String(Files.readAllBytes(new File(dir, "client_level2.sql").toPath()), "gb2312");
        assertTrue(level1.contains("'T2'") && level1.contains("'T4'") && level1.contains("'赵六'"));
        assertTrue(level2.contains("'T1'") && !level2.contains("'T2'"));
        assertFalse(level1.contains("'T3'") || level2.contains("'T3'"));

        try (Connection conn = StandInDb.connect("bank"); Statement stmt = conn.createStatement()) {
            // Autocommit is off and the work is rolled back, so the inserted clients never stay in
            // the shared bank database.
            conn.setAutoCommit(false);
            // The whole script runs in one execute, which depends on the allowMultiQueries option
            // that StandInDb appends.
            stmt.execute(level1);
            ResultSet rs = stmt.executeQuery("select count(*) from CIF_CLIENT where CLIENT_KEY in ('T2', 'T4')");
            rs.next();
            assertEquals(2, rs.getInt(1));
            conn.rollback();
        }
    }
}
