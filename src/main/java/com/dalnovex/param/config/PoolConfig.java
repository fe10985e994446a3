/*
 * Holds one pool size, total; the sample configuration sets it to 4.
 */
package com.dalnovex.param.config;

public class PoolConfig {

    private int total;


    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
