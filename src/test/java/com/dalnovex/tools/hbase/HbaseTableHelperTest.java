/*
 * Builds a sheet with the name cell in row 0, a missing row 1, the header ID, a, B in row 2 and
 * one data row, then checks how HbaseTableHelper reads the first cell and the data.
 */
package com.dalnovex.tools.hbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

public class HbaseTableHelperTest {

    private static HSSFSheet sheet(String name) {
        HSSFSheet sheet = new HSSFWorkbook().createSheet();
        sheet.createRow(0).createCell(0).setCellValue(name);
        // A header in row 2 puts the data from row 3 onward.
        HSSFRow header = sheet.createRow(2);
        String[] columns = {"ID", "a", "B"};
        for (int i = 0; i < columns.length; i++) {
            header.createCell(i).setCellValue(columns[i]);
        }
        sheet.createRow(3).createCell(0).setCellValue("1");
        return sheet;
    }

    @Test
    public void nameAndRowKeyComeFromTheFirstCell() {
        // T;{A,b} yields the name T and row key columns 1 and 2, the positions of a and B, so
        // header names match regardless of case.
        HbaseTableHelper helper = new HbaseTableHelper(sheet("T;{A,b}"));
        assertEquals("T", helper.name);
        assertEquals(Arrays.asList(1, 2), helper.getRowkey());
        assertEquals(1, helper.getRowSize());
        assertEquals("1", helper.getCell(0, 0));

        HbaseTableHelper plain = new HbaseTableHelper(sheet("T"));
        assertEquals("T", plain.name);
        // Without the ;{...} part there is no row key list, only null.
        assertNull(plain.getRowkey());
    }
}
