/*
 * Runs MyBatis Generator from an XML configuration found on the classpath, named generator.xml by
 * default. generator() resolves the name through getFileName(), which subclasses override to
 * choose another configuration. It then parses the file and generates with an
 * EnsembleShellCallback, sharing one warnings list between parser and generator.
 */
package com.dalnovex.tools;

import com.dalnovex.tools.generator.EnsembleShellCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.mybatis.generator.api.MyBatisGenerator;
import org.mybatis.generator.config.Configuration;
import org.mybatis.generator.config.xml.ConfigurationParser;

public class EnsembleMybatisGenerator {

    /**
     * Read only through getFileName(), so subclasses that override that method ignore this field.
     */
    public String fileName = "generator.xml";

    public EnsembleMybatisGenerator(){
    }

    public EnsembleMybatisGenerator(String fileName){
        this.fileName = fileName;
    }

    public static void main(String[] args) {
        new EnsembleMybatisGenerator().generator();
        System.out.println("end");
        System.out.println("please refresh ensemble-tools project,check output...");
    }

    public String getFileName() {
        return fileName;
    }


    public void generator() {
        List<String> warnings = new ArrayList<String>();

        try {
            // The class loader resolves the name from the classpath root; if the resource is
            // missing, getResource returns null and the resulting NullPointerException reaches the
            // catch below.
            File configFile = new File(this.getClass().getClassLoader().getResource(getFileName()).getPath());
            System.out.println("config fiel is in : " + configFile.getAbsoluteFile());
            ConfigurationParser cp = new ConfigurationParser(warnings);
            Configuration config = cp.parseConfiguration(configFile);
            EnsembleShellCallback callback = new EnsembleShellCallback(true);
            MyBatisGenerator myBatisGenerator = new MyBatisGenerator(config, callback, warnings);
            // Null here means no progress callback is reported.
            myBatisGenerator.generate(null);
            System.out.println("end");
            System.out.println("please refresh ensemble-tools project,check output...");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

}
