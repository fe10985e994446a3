/*
 * Mutable pair of two untyped public values; readers must cast each one.
 */
package com.dalnovex.param.util;

public class TwoObject {
	public Object first;
	public Object second;
	public TwoObject(Object first,Object second){
		this.first = first;
		this.second = second;
	}
}
