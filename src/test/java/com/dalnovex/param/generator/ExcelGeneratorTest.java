package com.dalnovex.param.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnovex.param.config.Context;
import com.dalnovex.param.config.GeneratorConfigParser;
import com.dalnovex.param.config.TableModel;
import com.dalnovex.param.db.DBColumnInfo;
import com.dalnovex.param.db.DbTable;
import com.dalnovex.param.db.DbTableData;
import com.dalnovex.param.db.DbTableInfo;
import com.dalnovex.param.db.ExcelMeta;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

public class ExcelGeneratorTest {

    private static HSSFSheet firstSheet(File file) throws Exception {
        try (FileInputStream in = new FileInputStream(file)) {
            // HSSFWorkbook reads the whole stream in its constructor, so the sheet stays usable
            // after the stream is closed.
            return new HSSFWorkbook(in).getSheetAt(0);
        }
    }

    @Test
    public void exportedWorkbookReadsBackAsTheTable() throws Exception {
        File file = new File("target/param/FM/FM_CURRENCY.xls");
        // Deleting first means the read below proves that this run wrote the file.
        file.delete();
        new EnsembleParamGenerator().generator();

        HSSFSheet sheet = firstSheet(file);
        assertEquals("币种", sheet.getSheetName());
        DbTableData data = new ExcelMeta(sheet).getDbTableData();
        assertEquals("FM_CURRENCY", data.getDbTable().getTableName());
        assertEquals("币种信息表", data.getDbTable().getRemarks());
        // Three data rows are expected; USD is the third, at index 2.
        assertEquals(3, data.getRowCount());

        List<DBColumnInfo> cols = data.getColumns();
        assertEquals(5, cols.size());
        DBColumnInfo ccy = cols.get(0);
        // Type name, size, scale, nullability and comment must all come back as the database
        // reported them.
        assertEquals("CCY VARCHAR 3 0 NO 币种代码", ccy.getColumnName() + " " + ccy.getDataTypeName() + " "
                + ccy.getColumnSize() + " " + ccy.getDecimalDigits() + " " + ccy.getIsNullAble() + " " + ccy.getRemarks());
        DBColumnInfo amt = cols.get(4);
        assertEquals("MIN_AMT DECIMAL 17 2 YES", amt.getColumnName() + " " + amt.getDataTypeName() + " "
                + amt.getColumnSize() + " " + amt.getDecimalDigits() + " " + amt.getIsNullAble());

        Map<String, Object> usd = data.getDatas().get(2);
        assertEquals("USD", usd.get("CCY"));
        // A NULL MIN_AMT is exported as an empty cell and reads back as an empty string, while
        // 0.01 keeps both decimals.
        assertEquals("", usd.get("MIN_AMT"));
        assertEquals("0.01", data.getDatas().get(0).get("MIN_AMT"));
        assertTrue(new File("target/param/FM/FM_EXCHANGE_RATE.xls").exists());

        // a blank row between data rows reads as a row of empty cells
        sheet.removeRow(sheet.getRow(5));
        data = new ExcelMeta(sheet).getDbTableData();
        // The gap stays in place and USD keeps index 2, so row positions follow the sheet rows.
        assertEquals("", data.getDatas().get(1).get("CCY"));
        assertEquals("USD", data.getDatas().get(2).get("CCY"));
    }

    @Test
    public void allTablesWithOneHeaderRowFallBackToTheTableRemarks() throws Exception {
        Context context = new GeneratorConfigParser().parseConfig("parameter.xml");
        File dir = Files.createTempDirectory("param").toFile();
        // The Excel target needs its trailing separator, like target/param/ in parameter.xml.
        context.getExcelConfig().setTargetDir(dir.getPath() + File.separator);
        // Every table in the schema is exported, with isParamInit also set to true.
        context.getTableConfig().setIsAllTable("true");
        context.getTableConfig().setIsParamInit("true");

        DbTable dbTable = new DbTable(context);
        for (DbTableInfo table : dbTable.getTables()) {
            // Each table's data is loaded and written separately, so each table gets its own
            // workbook.
            new ExcelGenerator(context, dbTable.getTableData(table.getTableName())).write();
        }

        // AG_AGREEMENT is not configured, so its sheet takes the table comment as its name, and
        // the first header cell reads comment(COLUMN).
        HSSFSheet agreement = firstSheet(new File(dir, "AG/AG_AGREEMENT.xls"));
        assertEquals("协议表", agreement.getSheetName());
        assertEquals("协议号(AGREEMENT_ID)", ExcelMeta.getCellValue(agreement.getRow(0).getCell(0)));
        HSSFSheet system = firstSheet(new File(dir, "FM/FM_SYSTEM.xls"));
        // With no description or comment to use, the sheet is named after the table, and CORE in
        // row 1 shows the data start right below a single header row.
        assertEquals("FM_SYSTEM", system.getSheetName());
        assertEquals("CORE", ExcelMeta.getCellValue(system.getRow(1).getCell(0)));
        try (Stream<Path> files = Files.walk(dir.toPath())) {
            // Nine workbooks are expected, one per schema table, each in a folder named by the
            // table's prefix, such as AG/ and FM/.
            assertEquals(9, files.filter(p -> p.toString().endsWith(".xls")).count());
        }
    }

    @Test
    public void configuredTableMissingFromTheSchemaIsSkipped() throws Exception {
        Context context = new GeneratorConfigParser().parseConfig("parameter.xml");
        TableModel missing = new TableModel();
        missing.setTableName("FM_NO_SUCH_TABLE");
        // Inserting it first also checks that the next table moves up to index 0.
        context.getTables().add(0, missing);

        List<DbTableInfo> tables = new DbTable(context).getTables();
        // Still five, because the missing table is dropped rather than returned as null.
        assertEquals(5, tables.size());
        assertEquals("FM_CURRENCY", tables.get(0).getTableName());
    }
}
