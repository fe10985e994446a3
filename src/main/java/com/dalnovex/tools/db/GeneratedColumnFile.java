/*
 * A GeneratedFile subclass whose overrides all return null, with isMergeable returning false, so
 * it carries only the target project passed to the superclass constructor.
 */
package com.dalnovex.tools.db;

import org.mybatis.generator.api.GeneratedFile;

/**
 * 重点关注4个方法
 * 	getFormattedContent()
 * 	getFileName()
 * 	isMergeable()
 * 	getTargetPackage()
 * 
 */
public class GeneratedColumnFile extends GeneratedFile {
	
	public GeneratedColumnFile(String targetProject) {
		super(targetProject);
	}

	@Override
	public String getFormattedContent() {
		return null;
	
	}

	@Override
	public String getFileName() {
		return null;

	}

	@Override
	public String getTargetPackage() {
		return null;
	
	}

	@Override
	public String getFileEncoding() {
		return null;

	}

	@Override
	public boolean isMergeable() {
		return false;
	
	}

}
