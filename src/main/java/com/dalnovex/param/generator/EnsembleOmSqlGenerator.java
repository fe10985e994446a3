/*
 * Loads the generator configuration named by fileName from the classpath, picks an Oracle or a
 * MySQL Freemarker template from the database product name, and runs one OmSqlGenerator task with
 * that template on a thread pool sized from the pool settings. generator shuts the pool down right
 * after submitting the task and waits up to 100 seconds before printing its completion message.
 */
package com.dalnovex.param.generator;

import com.dalnovex.param.config.Context;
import com.dalnovex.param.config.GeneratorConfigParser;
import com.dalnovex.param.db.DbTable;
import com.dalnovex.tools.freemarker.FreemarkerUtil;

import freemarker.template.Template;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * <p>
 * Description:批量生成sql
 * </p>
 */
public class EnsembleOmSqlGenerator {

	/**
	 * Used both to find the config resource on the classpath and as the name passed to
	 * GeneratorConfigParser.
	 */
	public String fileName = "parameter.xml";

	/**
	 * 初始化生成行内om配置的任务
	 */
	public EnsembleOmSqlGenerator(String fileName) {
		this.fileName = fileName;
	}
	
	public EnsembleOmSqlGenerator() {
		
	}
	
	public String getFileName(){
		return this.fileName;
	}

	/**
	 * 开始批量生成
	 */
	public void generator() {
		try {
			// getResource returns null for a name that is not on the classpath, so a missing
			// config ends here in a NullPointerException that the outer catch prints.
			File configFile = new File(getClass().getClassLoader().getResource(getFileName()).getPath());
			System.out.println("config fiel is in : " + configFile.getAbsoluteFile());

			// 获取全局配置
			GeneratorConfigParser gcp = new GeneratorConfigParser();
			Context context = gcp.parseConfig(getFileName());
			
			String templateFileName = "";
			// Any product name other than Oracle, compared ignoring case, selects the MySQL
			// template.
			if(new DbTable(context).getDataBaseInfo().getDatabaseProductName().equalsIgnoreCase("Oracle")){
				templateFileName = "om-table-oracle.ftl";
			}else{
				templateFileName = "om-table-mysql.ftl";
			}
			
			FreemarkerUtil sqlTemplateUtility = new FreemarkerUtil();
			
			Template template = sqlTemplateUtility.getTemplate(templateFileName);

			ExecutorService executor = Executors.newFixedThreadPool(context.getPoolConfig().getTotal());
				
			// 启动生成sql 文件进程
			executor.execute(new OmSqlGenerator(context, template));
	
			// 关闭线程池
			executor.shutdown();
			
			try {
				// The boolean result is not checked, so the message below prints when the task
				// finishes or when the 100 seconds run out, whichever comes first.
				executor.awaitTermination(100, TimeUnit.SECONDS);
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
			System.out.println("All Sql is Done");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * <p>
	 * Description:批量生成sql
	 * </p>
	 */
	public static void main(String[] args) {
		new EnsembleOmSqlGenerator().generator();
	}
}
