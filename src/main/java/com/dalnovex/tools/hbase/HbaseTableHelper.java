/*
 * Splits the table name inherited from TableHelper into a plain name and the header indexes of its
 * row key columns, resolved during construction.
 */
package com.dalnovex.tools.hbase;

import java.util.ArrayList;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HbaseTableHelper extends TableHelper {

	private static Logger log = LoggerFactory
			.getLogger(HbaseTableHelper.class);

	/** 主键索引 */
	private ArrayList<Integer> rowkeyIndex = null;

	public HbaseTableHelper(HSSFSheet s) {
		super(s, 3);
		initTableInfo();
	}

	public void initTableInfo() {
		// For a name such as T1;{ID,TYPE}, name becomes T1 and ID,TYPE goes to setRowkey; without
		// a semicolon rowkeyIndex stays null.
		String str[] = name.split(";");
		if (str.length > 1)
			setRowkey(str[1].replace("{", "").replace("}", ""));
		name = str[0];
	}

	public ArrayList<Integer> getRowkey() {
		return rowkeyIndex;
	}

	public void setRowkey(String rowkey) {

		// Indexes come out in header order, matched case-insensitively; key names absent from the
		// header are dropped, and a repeated key name adds its index twice.
		String[] rowkeys = rowkey.split(",");
		ArrayList<Integer> ret = new ArrayList<Integer>();
		String[] header = getHeader();
		for (int i = 0; i < header.length; i++) {
			for (int j = 0; j < rowkeys.length; j++) {
				if (header[i].equalsIgnoreCase(rowkeys[j])) {
					ret.add(i);
				}
			}

		}
		log.debug("rowkey :" + ret.toString());
		this.rowkeyIndex = ret;
	}

	
}
