/*
 * Holds the directory that generated workbooks go under, such as target/param/ in the tests;
 * toString shows it quoted.
 */
package com.dalnovex.param.config;

public class ExcelConfig {

    private String targetDir;


    public String getTargetDir() {
        return targetDir;
    }

    public void setTargetDir(String targetDir) {
        this.targetDir = targetDir;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("ExcelConfig{");
        sb.append("targetDir='").append(targetDir).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
