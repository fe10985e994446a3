/*
 * Holds one table name together with two maps keyed by column, one giving an expression and one
 * giving a field, exposed through plain getters and setters.
 */
package com.dalnovex.dbrule;

import java.util.HashMap;

public class Namespace {

	HashMap<String, String> expressionMap;	//map-key为column,map-value为expression
	HashMap<String, String> fieldMap;	//map-key为column, map-value为field
	String table;
	
	/**
	 * Keeps the passed map objects themselves, so later changes made through the caller's
	 * references show here too.
	 */
	public Namespace(HashMap<String, String> expressionMap, HashMap<String, String> fieldMap, String table) {
		super();
		this.expressionMap = expressionMap;
		this.fieldMap = fieldMap;
		this.table = table;
	}

	public HashMap<String, String> getExpressionMap() {
		return expressionMap;
	}

	public void setExpressionMap(HashMap<String, String> expressionMap) {
		this.expressionMap = expressionMap;
	}

	public HashMap<String, String> getFieldMap() {
		return fieldMap;
	}

	public void setFieldMap(HashMap<String, String> fieldMap) {
		this.fieldMap = fieldMap;
	}

	public String getTable() {
		return table;
	}

	public void setTable(String table) {
		this.table = table;
	}
}
