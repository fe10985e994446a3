/*
 * All cell text comes through ExcelMeta.getCellValue. The header width fixes how many values each
 * row read returns. Row indexes passed to getCell and getRowAt count from firstDataRow, not from
 * the top of the sheet.
 */
package com.dalnovex.tools.hbase;

import com.dalnovex.param.db.ExcelMeta;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * Reads a sheet as a table: the first cell holds the table name, the row just above firstDataRow
 * the column names, and the rows from firstDataRow on the data.
 */
public class TableHelper {

	/** 表名，取第一个单元格 */
	protected String name;

	private HSSFSheet sheet;
	private int firstDataRow;
	private String[] header;

	public TableHelper(HSSFSheet s, int firstDataRow) {
		this.sheet = s;
		this.firstDataRow = firstDataRow;
		// Row 0 must exist, or this throws a NullPointerException.
		this.name = ExcelMeta.getCellValue(s.getRow(0).getCell(0));
		// Row firstDataRow - 1 must exist. If firstDataRow is 0 or the header row is missing,
		// headerRow is null and the next line fails.
		HSSFRow headerRow = s.getRow(firstDataRow - 1);
		// getLastCellNum is one past the last cell index, so a header with cells 0..2 gives three
		// columns.
		header = new String[headerRow.getLastCellNum()];
		for (int i = 0; i < header.length; i++) {
			header[i] = ExcelMeta.getCellValue(headerRow.getCell(i));
		}
	}

	public String[] getHeader() {
		return header;
	}

	public int getColSize() {
		return header.length;
	}

	public int getRowSize() {
		// getLastRowNum is 0-based. With data starting at row 3 and the last row at 3, this gives
		// 1, as the HBase test expects. Trailing blank rows still count.
		return sheet.getLastRowNum() - firstDataRow + 1;
	}

	/** 第i行数据第j列的内容，空行为空串 */
	public String getCell(int i, int j) {
		HSSFRow row = sheet.getRow(firstDataRow + i);
		// A row missing between data rows reads as empty strings instead of failing.
		return row == null ? "" : ExcelMeta.getCellValue(row.getCell(j));
	}

	public List<String> getRowAt(int i) {
		List<String> ret = new ArrayList<String>();
		for (int j = 0; j < getColSize(); j++) {
			ret.add(getCell(i, j));
		}
		return ret;
	}
}
