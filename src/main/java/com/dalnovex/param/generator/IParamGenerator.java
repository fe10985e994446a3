package com.dalnovex.param.generator;

/**
 * <p>
 * Description:参数写入接口
 * </p>
 */
public interface IParamGenerator {
	// 写入参数
	public void write();
}
