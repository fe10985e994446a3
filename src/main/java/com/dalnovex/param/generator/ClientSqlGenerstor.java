/*
 * Reads client rows from one sheet of an .xls workbook, splits them into levelCount groups by the
 * last two characters of client_no, and renders each group through the org-client.ftl Freemarker
 * template into its own client_levelN.sql file under paramDir. StartWork runs the steps in order:
 * readClientValues fills the clientValues field, then MakeSqlFile hands that list to route and
 * writes one file per group. The parsed workbook stays in wb after its input stream is closed.
 */
package com.dalnovex.param.generator;

import com.dalnovex.galaxy.util.FileUtils;
import com.dalnovex.param.util.FileUtility;
import com.dalnovex.tools.freemarker.FreemarkerUtil;
import com.dalnovex.tools.hbase.TableHelper;

import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.io.output.FileWriterWithEncoding;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * 
 * <p>
 * Description:客户参数初始化分级sql生成工具类
 * </p>
 */
public class ClientSqlGenerstor {

	private String filePath;
	private String paramDir;
	private int sheetIndex;
	private int levelCount; 
	private HSSFWorkbook wb;
	//保存读取到的客户信息

	private List<HashMap<String, String>> clientValues=new ArrayList<HashMap<String,String>>();
	/**
	 * Column j of each kept row is stored under ClientArr[j], so the sheet's column order must
	 * match this array, and a sheet with more than 15 columns makes the put below throw
	 * ArrayIndexOutOfBoundsException.
	 */
	String[] ClientArr ={"client_key","client_no","ch_client_name","client_short","document_type"
			,"document_id","iss_country","expiry_date","contact_tel"													
			,"address","country","state","city","dist_code","postal_code"};

	/**
	 * 构造函数
	 */
	public ClientSqlGenerstor(String filePath, String paramDir, int sheetIndex,int levelCount) {
		this.filePath = filePath; // 文件地址
		this.sheetIndex = sheetIndex; //sheet码
		this.levelCount = levelCount;//客户生成sql分级数
		this.paramDir = paramDir;//分级生成sql地址
	}

	/*
	 * 获取表中数据
	 */
	public void readClientValues() throws IOException {
		// The stream is closed as soon as the workbook is parsed; wb holds everything needed
		// afterwards.
		try (InputStream ds = FileUtils.readFileStream(filePath)) {
			wb = new HSSFWorkbook(ds);
		}
		HSSFSheet sheet_table = wb.getSheetAt(sheetIndex); //切换sheet页
		//表数据保存到clientValues
		TableHelper t = new TableHelper(sheet_table, 1);
		System.out.println("*************");
		// Each call appends to clientValues, so reading twice adds every client a second time.
		for (int i = 0; i < t.getRowSize(); i++) {	
			if (!("".equals(t.getCell(i, 1)))) { //第二列为空跳过
				System.out.println(t.getRowAt(i));
				HashMap<String,String> hashMap=new HashMap<String,String>();
				for(int j=0;j<t.getColSize();j++) {
					String v=t.getCell(i, j);
					hashMap.put(ClientArr[j],v);
				}
				clientValues.add(hashMap);
			}
		}		  
	}

	/*
	 * 根据分级数输出分级信息
	 */

	public List<List<HashMap>> route(List<HashMap<String,String>> clientValues,int levelCount) {
		// Builds levelCount lists and scans all clients once per level; for example, client_no
		// 10037 keeps "37", and 37 % 2 = 1 puts that client in list 1 when levelCount is 2.
		List<List<HashMap>> clientLevels = new ArrayList<List<HashMap>>();
		for (int i = 0; i < levelCount; i++) {
			List<HashMap> clientVals = new ArrayList<HashMap>();
			for (int j = 0; j < clientValues.size(); j++) {
				String client_no = clientValues.get(j).get("client_no");
				// A client_no that is null or only one character long goes into no level, and a
				// two-character suffix that is not numeric makes parseInt throw
				// NumberFormatException.
				if(client_no!=null&&client_no.length()>1) {
					client_no = client_no.substring(client_no.length()-2);
					// A non-negative suffix gives a remainder between 0 and levelCount-1, so that
					// client matches exactly one level.
					if(Integer.parseInt(client_no)%levelCount==i) {
						clientVals.add(clientValues.get(j));
					}
				}
			}
			clientLevels.add(clientVals);
		}

		// With levelCount 0 the list is empty and MakeSqlFile writes no file.
		return clientLevels;
	}

	/*
	 * 根据客户表生成sql文件
	 */
	public void MakeSqlFile(List<HashMap<String,String>> clientValues) {
		// One map is reused for every level, and only its "tables" entry is replaced before each
		// render.
		HashMap<String, Object> outMap = new HashMap<String, Object>();
		FreemarkerUtil sqlTemplateUtility = new FreemarkerUtil();
		Template template = sqlTemplateUtility.getTemplate("org-client.ftl");
		FileUtility.createDir(paramDir);
		String levelFileName = "";

		List<List<HashMap>> clientLevels = route(clientValues, levelCount);
		for (int i = 0; i < clientLevels.size(); i++) {
			// List index i becomes file number i+1, so level 0 is written to client_level1.sql.
			levelFileName = "client_level" +(i+1)+".sql";
			outMap.put("tables", clientLevels.get(i));
			System.out.println("*************");
			try {
				// paramDir is joined directly to the file name, so it must end with a separator;
				// each file is written as GB2312 and closed before the next level starts.
				try (FileWriterWithEncoding levelFile = new FileWriterWithEncoding(paramDir + levelFileName, "gb2312")) {
					template.process(outMap, levelFile);
				}
			} catch (TemplateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * If reading the sheet fails, the error is only printed and no SQL file is written.
	 */
	public void StartWork() {
		try {
			readClientValues();
			MakeSqlFile(clientValues);		
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void main(String[] args) {
		ClientSqlGenerstor t = new ClientSqlGenerstor("F:\\index - 216\\internal_client.xls", "F:\\A\\", 0, 2);
		t.StartWork();	
	}

}
