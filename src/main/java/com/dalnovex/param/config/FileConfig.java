/*
 * Settings for the generated SQL script files: the directory they go to, the line-end format and
 * the text encoding, with toString listing all three quoted.
 */
package com.dalnovex.param.config;

public class FileConfig {

    /**
     * The tests set this to a directory path with no trailing separator, and the script still
     * lands inside that directory.
     */
    private String targetDir;
    /**
     * With PC the SQL generator ends every line with CRLF; with the default UNIX value the tests
     * expect no carriage return anywhere.
     */
    private String format;
    private String encoding;


    public String getTargetDir() {
        return targetDir;
    }

    public void setTargetDir(String targetDir) {
        this.targetDir = targetDir;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("FileConfig{");
        sb.append("targetDir='").append(targetDir).append('\'');
        sb.append(", format='").append(format).append('\'');
        sb.append(", encoding='").append(encoding).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
