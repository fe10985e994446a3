/*
 * Loads the configuration from the classpath, lists the database tables through DbTable, and
 * queues one ExcelGenerator task per table on a pool sized from the pool settings. Each table's
 * data is fetched on the calling thread before its task is queued, so only building and saving the
 * workbooks runs in parallel. The pool is then shut down, and the method waits up to 100 seconds.
 */
package com.dalnovex.param.generator;

import com.dalnovex.param.config.Context;
import com.dalnovex.param.config.GeneratorConfigParser;
import com.dalnovex.param.db.DbTable;
import com.dalnovex.param.db.DbTableInfo;

import java.io.File;
import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * <p>
 * Description:批量生成xls EnsembleParamGenerator
 * </p>
 */
public class EnsembleParamGenerator {

	public String fileName = "parameter.xml";

	/**
	 * 初始化生成参数excel的任务
	 */
	public EnsembleParamGenerator(String fileName) {
		this.fileName = fileName;
	}

	public EnsembleParamGenerator() {
		
	}
	
	public String getFileName(){
		return this.fileName;
	}

	/**
	 * 开始批量生成
	 */
	public void generator() {
		try {
			File configFile = new File(getClass().getClassLoader().getResource(getFileName()).getPath());
			System.out.println("config file is in : " + configFile.getAbsoluteFile());
	
			// 获取全局配置
			GeneratorConfigParser gcp = new GeneratorConfigParser();
			Context context = gcp.parseConfig(getFileName());

			ExecutorService executor = Executors.newFixedThreadPool(context.getPoolConfig().getTotal());

			DbTable dbTable = new DbTable(context);
			List<DbTableInfo> tables = dbTable.getTables();
			for (int i = 0; i < tables.size(); i++) {

				// 启动生成excel 进程
				try {
					// Null entries are skipped, and a SQLException or InterruptedException while
					// fetching one table is printed before the loop moves on to the next table.
					if(tables.get(i)!=null){
						System.out.println(tables.get(i).getTableName());
						executor.execute(new ExcelGenerator(context,dbTable.getTableData(tables.get(i).getTableName())));
					}
				} catch (SQLException e) {
					e.printStackTrace();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
			}
			// shutdown lets queued tasks finish but refuses new ones, so it must come after the
			// loop.
			executor.shutdown();
			
			try {
				// The result is not checked, so "All Excel is Done" prints when all tasks finish
				// or after 100 seconds, whichever comes first.
				executor.awaitTermination(100, TimeUnit.SECONDS);
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
			System.out.println("All Excel is Done");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * <p>
	 * Description:批量生成Excel
	 * </p>
	 */
	public static void main(String[] args) {
		new EnsembleParamGenerator().generator();
	}
}
