/*
 * Prints, for each table configured in a MyBatis Generator XML file, the rows that the parameter
 * context returns for that table, as one column:value line per column. generator loads the config
 * from the classpath and introspects each context's tables to learn their columns. It then hands
 * each table, with its result set, to genColumns, which reads the values by actual column name.
 */
package com.dalnovex.tools.db;

import com.dalnovex.param.config.GeneratorConfigParser;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.mybatis.generator.api.IntrospectedColumn;
import org.mybatis.generator.api.IntrospectedTable;
import org.mybatis.generator.api.ProgressCallback;
import org.mybatis.generator.config.Configuration;
import org.mybatis.generator.config.Context;
import org.mybatis.generator.config.xml.ConfigurationParser;

public class DbRow2Col {

	/**
	 * Classpath resource name of the generator config; the no-argument constructor keeps this
	 * default.
	 */
	public String fileName = "generator.xml";

	public DbRow2Col(String fileName){
		this.fileName = fileName;
	}
	
	public DbRow2Col(){
		
	}
	

	public static void main(String[] args) {
		new DbRow2Col().generator();
		System.out.println("end");
		System.out.println("please refresh ensemble-tools project,check output...");
	}
	
	public String getFileName(){
		return fileName;
	}
	
	public void generator() {

		List<String> warnings = new ArrayList<String>();
		
		try {

			// If the resource is absent, getResource yields null, and the resulting
			// NullPointerException lands in the catch below.
			File configFile = new File(getClass().getClassLoader().getResource(getFileName()).getPath());
			System.out.println("config fiel is in : " + configFile.getAbsoluteFile());
			ConfigurationParser cp = new ConfigurationParser(warnings);
			Configuration configuration = cp.parseConfiguration(configFile);

			com.dalnovex.param.config.Context paramContext = new GeneratorConfigParser().parseConfig("parameter.xml");

			// A null name set applies no filter, so every table configured in the context is
			// introspected.
			Set<String> fullyQualifiedTableNames = null;
			for (Context context : configuration.getContexts()) {
				context.introspectTables(new ProgressCallback() {}, warnings, fullyQualifiedTableNames);
				List<IntrospectedTable> tables = context.getIntrospectedTables();
				for (int i = 0; i < tables.size(); i++) {
					IntrospectedTable introspectedTable = tables.get(i);
					// An SQLException from here or from genColumns leaves the loop through the
					// catch below, so the remaining tables are not printed.
					ResultSet ret = paramContext.introspectTablesOfColumn(introspectedTable.getTableConfiguration().getTableName());
					genColumns(introspectedTable, ret);
					ret.close();
				}
			}
			
			System.out.println("end");
			System.out.println("please refresh ensemble-tools project,check output...");
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void genColumns(IntrospectedTable table, ResultSet ret) throws SQLException {

		// ColumnDefition单元数组，包括了一行的内容
		List<IntrospectedColumn> baseColumns = table.getBaseColumns();

		System.out.println(table.getTableConfiguration().getTableName());
		System.out.println("-----------------------------------------");

		while (ret.next()) {
			for (int i = 0; i < baseColumns.size(); i++) {
				IntrospectedColumn column = baseColumns.get(i);
				
				// Only base columns are read, which MyBatis Generator keeps apart from key and
				// BLOB columns; a column name the result set lacks throws SQLException.
				String value = ret.getString(column.getActualColumnName());
				if(value == null) value = "";
				
				System.out.println(column.getActualColumnName() + ":" + value);
				
			}
		}

	}
}
