/*
 * Turns one table's column metadata and rows into a single-sheet .xls workbook and saves it as
 * targetDir/moduleId/TABLE.xls. run calls write, so an executor can run each instance as a task
 * that only reads its own Context and DbTableData. write picks a sheet name, builds either one
 * header row or four header rows depending on isParamInit, adds one row per data record, sizes the
 * columns, freezes the header and saves the file. Every style and font is created inside the
 * workbook being built, because POI styles belong to a single workbook.
 */
package com.dalnovex.param.generator;

import com.dalnovex.param.config.Context;
import com.dalnovex.param.db.DBColumnInfo;
import com.dalnovex.param.db.DbTableData;
import com.dalnovex.param.util.FileUtility;
import com.dalnovex.param.util.GeneratorUtility;
import com.dalnovex.param.util.StringUtility;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.util.CellRangeAddress;

/**
 * 
 * <p>
 * Description:excel文件生成器
 * </p>
 */
public class ExcelGenerator implements IParamGenerator, Runnable {
	/**
	 * Supplies the isParamInit flag, the target directory and any per-table sheet description.
	 */
	private Context context;
	/**
	 * Table metadata, the column list and the row maps for the one table this instance writes.
	 */
	private DbTableData dbTableData;

	public ExcelGenerator(Context context, DbTableData dbTableData) {
		this.context = context;
		this.dbTableData = dbTableData;
	}

	/**
	 * Builds the whole workbook in memory and writes it once at the end; write errors are printed
	 * and the method returns normally.
	 */
	@Override
	public void write() {
		// 参数初始化，为true时只生成一行列描述表头，否则生成四行表头
		boolean isParamInit = Boolean.parseBoolean(context.getTableConfig()
				.getIsParamInit());

		String tableName = dbTableData.getDbTable().getTableName()
				.toUpperCase();
		String tableDesc = dbTableData.getDbTable().getRemarks();
		String targetDir = context.getExcelConfig().getTargetDir();
		// The text before the first underscore names the subdirectory: FM_CLIENT gives FM, and a
		// name with no underscore is used whole.
		String moduleId = tableName.split("_")[0];
		// sheet名称
		String sheetName = context.getTableDetail(tableName) == null ? null : context.getTableDetail(tableName).getDesc();

		// 如果没有指定sheet名称，使用库表的描述信息，仍然为空的时候使用库表名称
		// 描述超过11个字符时截取前10个字符
		if (StringUtility.isEmpty(sheetName)) {
			if (!StringUtility.isEmpty(tableDesc)) {
				// A description of exactly 11 characters is kept whole.
				if (tableDesc.length() > 11) {
					sheetName = tableDesc.substring(0, 10);
				} else {
					sheetName = tableDesc;
				}
			} else {
				sheetName = tableName;
			}
		}

		// The file name uses the upper-cased table name, the same text that goes into the
		// table-name cell.
		String fileName = tableName + ".xls";
		// 列数量
		int colCount = dbTableData.getColCount();
		// 列信息
		List<DBColumnInfo> cols = dbTableData.getColumns();

		// 声明excel
		HSSFWorkbook wb = new HSSFWorkbook();
		// 声明sheet
		HSSFSheet sheet = wb.createSheet(sheetName);
		// 公共基本样式
		HSSFCellStyle style = getBasicStyle(wb);
		// 表头样式
		HSSFCellStyle headerStyle = getHeaderStyle(wb);
		// getHeaderStyle returns a new style on each call, so headerStyle and tableStyle can carry
		// different fill colours.
		headerStyle.setFillForegroundColor(IndexedColors.PALE_BLUE.getIndex());
		headerStyle.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
		// 表名样式
		HSSFCellStyle tableStyle = getHeaderStyle(wb);
		tableStyle.setFillForegroundColor(IndexedColors.LIGHT_GREEN.getIndex());
		tableStyle.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
		tableStyle.setWrapText(true);

		// 初始化数据
		int firstDataRow = GeneratorUtility.ROW_DATA;
		// firstDataRow is both the index of the first data row and the number of frozen rows: 1 in
		// this branch, 4 otherwise.
		if (isParamInit) {
			// 第一行，依次加入每列的列描述
			HSSFRow rowColDesc = sheet.createRow(0);
			// 第一行，数据项描述
			HSSFCell[] cellsColDesc = new HSSFCell[colCount];
			for (int i = 0; i < colCount; i++) {
				cellsColDesc[i] = rowColDesc.createCell(i);
				cellsColDesc[i].setCellStyle(headerStyle);
				String colDesc = "";
				if (cols.get(i).getRemarks() != null) {
					// Only the text before the first space of the remark is kept: the remark
					// "Client number" on column CLIENT_NO gives "Client(CLIENT_NO)", and a null
					// remark gives "(CLIENT_NO)".
					colDesc = cols.get(i).getRemarks().split(" ")[0];
				}
				cellsColDesc[i].setCellValue(colDesc + "("
						+ cols.get(i).getColumnName() + ")");
			}
			firstDataRow = 1;
		} else {
			// 第一行，表名
			HSSFRow row = sheet.createRow(GeneratorUtility.ROW_TABLE);
			// 设置第一行的高度
			row.setHeight((short) GeneratorUtility.HEIGHT_2);
			HSSFCell cell = row.createCell(0);
			cell.setCellStyle(tableStyle);
			cell.setCellValue(tableName);
			sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, 0));

			// 第一行，表名描述，合并名称后一列到最后一列
			HSSFCell tabDesc = row.createCell(1);
			tabDesc.setCellStyle(tableStyle);
			tabDesc.setCellValue(tableDesc);
			// The description cell spans from column 1 to the table's last column.
			sheet.addMergedRegion(new CellRangeAddress(0, 0, 1, colCount - 1));

			// 第三行，字段名称，用于导入数据库
			HSSFRow rowColumn = sheet.createRow(GeneratorUtility.ROW_COLUMN);
			HSSFCell[] cellsColumn = new HSSFCell[colCount];
			for (int i = 0; i < colCount; i++) {
				cellsColumn[i] = rowColumn.createCell(i);
				cellsColumn[i].setCellStyle(headerStyle);
				cellsColumn[i].setCellValue(cols.get(i).getColumnName());
			}

			// 第二行，字段名称描述
			HSSFRow rowColDesc = sheet.createRow(GeneratorUtility.ROW_COL_DESC);
			HSSFCell[] cellsColDesc = new HSSFCell[colCount];
			for (int i = 0; i < colCount; i++) {
				cellsColDesc[i] = rowColDesc.createCell(i);
				cellsColDesc[i].setCellStyle(headerStyle);
				cellsColDesc[i].setCellValue(cols.get(i).getRemarks());
			}
			// 第四行，字段类型 字段长度，用于导入数据库
			HSSFRow rowDataType = sheet.createRow(GeneratorUtility.ROW_DATA_TYPE);
			HSSFCell[] cellsDataType = new HSSFCell[colCount];
			for (int i = 0; i < colCount; i++) {
				cellsDataType[i] = rowDataType.createCell(i);
				cellsDataType[i].setCellStyle(headerStyle);

				StringBuffer value = new StringBuffer();
				value.append(cols.get(i).getDataTypeName());
				value.append(" (");
				value.append(cols.get(i).getColumnSize());
				// A DECIMAL column of size 15 with 2 decimal digits gives "DECIMAL (15,2) -- "
				// followed by the null marker; with 0 decimal digits the ",n" part is left out, as
				// in "VARCHAR (20) -- ".
				if (cols.get(i).getDecimalDigits() != 0) {
					value.append("," + cols.get(i).getDecimalDigits());
				}
				value.append(") -- ");
				// Only a nullable flag equal to STR_YES, ignoring case, is marked IS_NULL; any
				// other value is marked IS_NOT_NULL.
				if (cols.get(i).getIsNullAble().equalsIgnoreCase(GeneratorUtility.STR_YES)) {
					value.append(GeneratorUtility.IS_NULL);
				} else {
					value.append(GeneratorUtility.IS_NOT_NULL);
				}
				cellsDataType[i].setCellValue(value.toString());
			}
		}
		// 表头之后为数据行
		List<Map<String, Object>> datas = dbTableData.getDatas();
		for (int j = 0; j < datas.size(); j++) {
			// 行
			HSSFRow rowData = sheet.createRow(j + firstDataRow);
			// 列
			HSSFCell[] cells = new HSSFCell[colCount];
			// 数据项
			Map<String, Object> dataMap = datas.get(j);
			for (int k = 0; k < colCount; k++) {
				cells[k] = rowData.createCell(k);
				cells[k].setCellStyle(style);
				// Values are looked up by the exact column name from cols; a missing key or a null
				// value becomes the text "null" through concatenation, and any text matching
				// STR_NULL, ignoring case, is written as a null cell value.
				String value = dataMap.get(cols.get(k).getColumnName()) + "";
				if (value.equalsIgnoreCase(GeneratorUtility.STR_NULL)) {
					value = null;
				}
				cells[k].setCellValue(value);
			}
		}

		for (int i = 0; i < colCount; i++) {
			// The true flag makes the width calculation include merged cells, such as the merged
			// description cell.
			sheet.autoSizeColumn(i, true);
		}

		// 冻结表头行
		sheet.createFreezePane(0, firstDataRow);

		// 写入文件
		try {
			// The platform's separator is appended, so targetDir must itself end with one.
			String paramDir = targetDir + moduleId + File.separator;
			// The module directory must exist before FileOutputStream opens the file.
			FileUtility.createDir(paramDir);
			try (OutputStream out = new FileOutputStream(paramDir + fileName)) {
				wb.write(out);
			}
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Lets an executor run the write as a task.
	 */
	@Override
	public void run() {
		this.write();
	}

	/**
	 * Each call adds a new font record to wb, so every style gets its own font.
	 */
	private HSSFFont getFont(HSSFWorkbook wb) {
		HSSFFont font = wb.createFont();
		font.setFontName("微软雅黑");
		return font;
	}

	private HSSFCellStyle getBasicStyle(HSSFWorkbook wb) {
		HSSFCellStyle style = wb.createCellStyle();
		style.setAlignment(HSSFCellStyle.ALIGN_LEFT);// 设置左对齐样式
		style.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		style.setBorderTop(HSSFCellStyle.BORDER_THIN);
		style.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		style.setBorderRight(HSSFCellStyle.BORDER_THIN);
		style.setFont(getFont(wb));
		return style;
	}

	/**
	 * Works like getFont but makes the font bold, and only the header styles use it.
	 */
	private HSSFFont getHeaderFont(HSSFWorkbook wb) {
		HSSFFont font = wb.createFont();
		font.setFontName("微软雅黑");
		font.setBold(true);
		return font;
	}

	private HSSFCellStyle getHeaderStyle(HSSFWorkbook wb) {
		HSSFCellStyle style = wb.createCellStyle();
		style.setAlignment(HSSFCellStyle.ALIGN_LEFT);// 设置左对齐样式
		style.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		style.setBorderTop(HSSFCellStyle.BORDER_THIN);
		style.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		style.setBorderRight(HSSFCellStyle.BORDER_THIN);
		style.setFont(getHeaderFont(wb));
		return style;
	}
}
