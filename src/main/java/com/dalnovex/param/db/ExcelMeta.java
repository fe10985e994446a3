/*
 * Builds a DbTableData from one HSSF sheet laid out in fixed rows whose indexes come from
 * GeneratorUtility: a table row with name and remarks, a column description row, a column name
 * row, a data type row, then data rows. The constructor reads the header rows into DBColumnInfo
 * entries and every later row into a column-name-keyed map of cell text, all through getCellValue.
 */
package com.dalnovex.param.db;

import com.dalnovex.galaxy.util.FileUtils;
import com.dalnovex.param.util.GeneratorUtility;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * 从excel文件读出表元数据的类
 */
public class ExcelMeta {

    private DbTableData dbTableData;

    public ExcelMeta(HSSFSheet s) {

        HSSFRow row = s.getRow(GeneratorUtility.ROW_TABLE);
        String tableName = getCellValue(row.getCell(0));
        String remarks = getCellValue(row.getCell(1));

        DbTableInfo dbTableInfo = new DbTableInfo(null, tableName, "TABLE", remarks);
        dbTableData = new DbTableData();
        dbTableData.setDbTable(dbTableInfo);
        // Counts only cells physically present in the column name row, so a gap in that row
        // shortens the column list.
        int colCount = s.getRow(GeneratorUtility.ROW_COLUMN).getPhysicalNumberOfCells();
        int rowCount = s.getLastRowNum();

        dbTableData.setColCount(colCount);
        // getLastRowNum is a zero-based index, so this is the number of rows after the type row;
        // with the type row at index 3 and the last row at 10, 7 is stored.
        dbTableData.setRowCount(rowCount - GeneratorUtility.ROW_DATA_TYPE);
        List<DBColumnInfo> dbColumnInfos = new ArrayList<>();

        // ROW_COL_DESC must be the first row handled here because it creates the entries; any row
        // in this range other than the description and name rows is parsed as a type row.
        for (int i = s.getFirstRowNum() + 1; i <= GeneratorUtility.ROW_DATA_TYPE; i++) {
            DBColumnInfo dbColumnInfo = null;
            HSSFRow hssfRow = s.getRow(i);
            for (int c = 0; c < colCount; c++) {
                if (i == GeneratorUtility.ROW_COL_DESC) {
                    dbColumnInfo = new DBColumnInfo();
                    dbColumnInfo.setTableName(tableName);
                    dbColumnInfo.setRemarks(getCellValue(hssfRow.getCell(c)));
                    dbColumnInfos.add(dbColumnInfo);

                } else if (i == GeneratorUtility.ROW_COLUMN) {
                    dbColumnInfos.get(c).setColumnName(getCellValue(hssfRow.getCell(c)));
                } else {
                    dbColumnInfo = dbColumnInfos.get(c);
                    //根据行内容获取列信息
                    String value = getCellValue(hssfRow.getCell(c));
                    // Type cells read "TYPE(size[,digits])...-flag": "number(10,2)-x" gives
                    // NUMBER, size 10, digits 2 and flag "x". A cell without '(' or ')' makes
                    // substring throw; without '-' the whole text is compared as the flag.
                    int sp1 = value.indexOf("(");
                    int sp2 = value.indexOf(")");
                    int sp3 = value.lastIndexOf("-");

                    String dataTypeName = value.substring(0, sp1).trim().toUpperCase().replaceAll(" +", "");
                    String columnSize = value.substring(sp1 + 1, sp2).trim().toUpperCase().replaceAll(" +", "");
                    String isNull = value.substring(sp3 + 1).trim().replaceAll(" +", " ");

                    dbColumnInfo.setDataTypeName(dataTypeName);
                    dbColumnInfo.setColumnSize(Integer.parseInt(columnSize.split(",")[0]));
                    dbColumnInfo.setDecimalDigits(Integer.parseInt(columnSize.split(",").length > 1 ? columnSize.split(",")[1] : "0"));
                    // Nullable is STR_YES only when the flag equals STR_NULL ignoring case; any
                    // other text gives STR_NO.
                    dbColumnInfo.setIsNullAble(GeneratorUtility.STR_NULL.equalsIgnoreCase(isNull) ? GeneratorUtility.STR_YES : GeneratorUtility.STR_NO);
                }
            }
        }

        List<Map<String, Object>> datas = new ArrayList<>();


        //获取数据
        for (int i = GeneratorUtility.ROW_DATA; i <= rowCount; i++) {
            HSSFRow dataRow = s.getRow(i);
            Map<String, Object> dataMap = new HashMap<>();
            for (int j = 0; j < colCount; j++) {
                // Data maps are keyed by column name and hold cell text. A duplicate name keeps
                // the later column's value. An empty row reads as empty cells.
                dataMap.put(dbColumnInfos.get(j).getColumnName(), getCellValue(dataRow == null ? null : dataRow.getCell(j)));
            }
            datas.add(dataMap);
        }

        dbTableData.setColumns(dbColumnInfos);
        dbTableData.setDatas(datas);
    }

    /**
     * 根据类型获取列内容
     */
    public static String getCellValue(HSSFCell cell) {

        // A missing cell reads as an empty string.
        String ret = "";
        if (cell == null) {
            return ret;
        }
        int cellType = cell.getCellType();

        switch (cellType) {
            case HSSFCell.CELL_TYPE_STRING:
                ret = cell.getStringCellValue().trim();
                break;

            case HSSFCell.CELL_TYPE_NUMERIC:
                // Date-formatted numbers come back as yyyy-MM-dd, dropping any time part.
                if (HSSFDateUtil.isCellDateFormatted(cell)) {
                    Date d = cell.getDateCellValue();
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                    ret = df.format(d);
                } else {
                    // Other numbers are read as text by switching the cell's type, which changes
                    // the cell in the workbook itself.
                    cell.setCellType(HSSFCell.CELL_TYPE_STRING);
                    ret = cell.getStringCellValue().trim();
                }
                break;

            case HSSFCell.CELL_TYPE_BLANK:
                ret = "";
                break;

            default:
                // Formula, boolean, error and other types print a stack trace and return null.
                try {
                    throw new Exception("Cell Value not found !The cell type is " + cellType);
                } catch (Exception e) {
                    e.printStackTrace();
                    ret = null;
                }
                break;
        }
        return ret;
    }

    public DbTableData getDbTableData() {
        return dbTableData;
    }

    public static void main(String[] args) throws IOException {

        // Reads a fixed local .xls path, builds the metadata of its first sheet and discards it.
        InputStream ds = FileUtils.readFileStream("F:/tmp/parm/FM/FM_CURRENCY.xls");
        HSSFWorkbook wb = new HSSFWorkbook(ds);
        HSSFSheet sheet_table = wb.getSheetAt(0);
        new ExcelMeta(sheet_table);
        System.out.println();
        ds.close();
    }
}
