/*
 * Shared constants: zero-based row indexes for a table-definition sheet layout, yes/no/null marker
 * strings for database checks, and a row height.
 */
package com.dalnovex.param.util;

public class GeneratorUtility {
	//表格索引号
	/**第一行为表标识ID**/
	public static final int ROW_TABLE = 0 ;
	/**第二行为表中文描述**/
	public static final int ROW_COL_DESC= 1 ;
	/**第三行为字段名**/
	public static final int ROW_COLUMN = 2 ;
	/**第四行为字段是否可为空**/
	public static final int ROW_IS_NULL = 3 ;
	/**第四行为字段类型**/
	public static final int ROW_DATA_TYPE = 3 ;
	/**第五行参数配置数据开始行**/
	public static final int ROW_DATA = 4 ;
	
	
	
	//数据库判定
    public final static String STR_YES= "YES"; 
    public final static String STR_NO= "NO"; 
    /**
     * Holds the same text as IS_NULL, so the two compare equal.
     */
    public final static String STR_NULL= "NULL";
    public final static String IS_NOT_NULL= "Not NULL";
    public final static String IS_NULL= "NULL"; 
    
	
	/**行高**/
	public static final int HEIGHT_2 = 700;
}
