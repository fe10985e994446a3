/*
 * Reads table and column metadata through DbTable, adds a fixed COLUMN_STATUS column to each
 * table, and renders everything through a FreeMarker template into one SQL file in the configured
 * target directory. The constructor picks the line separator from the configured file format.
 * write() builds the template model, keyed nextline, createDate, dataBaseVersion and tables, and
 * run() only delegates to write() so the generation can run on its own thread. The output file
 * name depends on whether the database reports itself as MySQL.
 */
package com.dalnovex.param.generator;

import com.dalnovex.param.config.Context;
import com.dalnovex.param.db.DBColumnInfo;
import com.dalnovex.param.db.DBPrimaryKeyInfo;
import com.dalnovex.param.db.DbTable;
import com.dalnovex.param.db.DbTableInfo;
import com.dalnovex.param.util.FileUtility;

import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.output.FileWriterWithEncoding;

public class OmSqlGenerator implements IParamGenerator, Runnable {

	private Context context;
	/**
	 * Passed to the template as "nextline"; set once in the constructor and left as an empty
	 * string for any format other than UNIX or PC.
	 */
	private String NEXT_LINE;
	private Template template;

	public OmSqlGenerator(Context context, Template template) {
		this.context = context;
		this.template = template;
		String format = context.getFileConfig().getFormat();
		if ("UNIX".equalsIgnoreCase(format)) {
			NEXT_LINE = "\n";
		} else if ("PC".equalsIgnoreCase(format)) {
			NEXT_LINE = "\r\n";
		} else {
			// A null format also lands here, since equalsIgnoreCase on a literal returns false for
			// null.
			NEXT_LINE = "";
		}
	}

	/**
	 * Builds the status column appended to every table: one character wide, not nullable,
	 * defaulting to Y. MySQL gets the bare default, Oracle a quoted literal, and any other product
	 * name leaves data type and default unset.
	 */
	private DBColumnInfo getOmColumn(String productName) {
		DBColumnInfo dbc = new DBColumnInfo();
		dbc.setColumnName("COLUMN_STATUS");
		if ("MySQL".equalsIgnoreCase(productName)) {
			dbc.setDataTypeName("VARCHAR");
			dbc.setColumnDef("Y");
		} else if ("Oracle".equalsIgnoreCase(productName)) {
			dbc.setDataTypeName("VARCHAR2");
			dbc.setColumnDef("'Y'");
		}
		dbc.setColumnSize(1);
		dbc.setRemarks("控制位");
		dbc.setIsNullAble("NO");

		return dbc;
	}

	@Override
	public void run() {
		write();
	}

	@Override
	public void write() {

		String targetDir = context.getFileConfig().getTargetDir();
		String encoding = context.getFileConfig().getEncoding();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Map<String, Object> outMap = new HashMap();
		outMap.put("nextline", NEXT_LINE);
		outMap.put("createDate", df.format(new Date()));

		DbTable dbTable = new DbTable(context);
		outMap.put("dataBaseVersion", dbTable.getDataBaseInfo().getDatabaseProductName() + " Version "
				+ dbTable.getDataBaseInfo().getDatabaseProductVersion());
		System.out.println(dbTable.getDataBaseInfo().getDatabaseProductVersion());
		System.out.println(dbTable.getDataBaseInfo().getDatabaseProductName());
		String productName = dbTable.getDataBaseInfo().getDatabaseProductName();
		String fileName = "";
		// Only a MySQL product name selects the MySQL file; every other product, not just Oracle,
		// gets the Oracle file name.
		if ("MySQL".equalsIgnoreCase(productName)) {
			fileName = "Ensemble-OM-Mysql-table.sql";
		} else {
			fileName = "Ensemble-OM-Oracle-table.sql";
		}
		List<DbTableInfo> tables = dbTable.getTables();
		List<Map<String, Object>> tableDtls = new ArrayList();
		for (int i = 0; i < tables.size(); i++) {
			Map<String, Object> table = new HashMap();

			String tableName = tables.get(i).getTableName();
			System.out.println(tableName);
			table.put("tableName", tableName);
			table.put("tableRemarks", tables.get(i).getRemarks());

			List<DBColumnInfo> columns = dbTable.getTableColumn(tableName);
			// 查询该表的主键
			List<DBPrimaryKeyInfo> pks = dbTable.getAllPrimaryKeys(tableName);
			// Sets each column to 'Y' when its name matches any primary key column, otherwise 'N',
			// with the quotes kept in the value. The match is case-sensitive, and with an empty
			// key list the inner loop never runs, so no flag is set.
			for (int j = 0; j < columns.size(); j++) {
				for (int k = 0; k < pks.size(); k++) {
					if (columns.get(j).getColumnName().equals(pks.get(k).getColumnName())) {
						columns.get(j).setPrimaryKey("'Y'");
						break;
					} else {
						columns.get(j).setPrimaryKey("'N'");
					}
				}
			}
			// Appended after the key marking, so the status column is never given a primary key
			// flag here.
			columns.add(getOmColumn(productName));
			table.put("columns", columns);
			tableDtls.add(table);
		}
		outMap.put("tables", tableDtls);
		try {
			// The directory is created before writing, and try-with-resources closes the writer
			// even if template processing fails.
			String paramDir = targetDir + File.separator;
			FileUtility.createDir(paramDir);
			try (FileWriterWithEncoding fw = new FileWriterWithEncoding(paramDir + fileName, encoding)) {
				template.process(outMap, fw);
			}

		} catch (TemplateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
