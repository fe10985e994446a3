/*
 * Runs the shared MyBatis generation with generator-tb.xml, supplied through an overridden
 * getFileName().
 */
package com.dalnovex.tools;

public class TbEnsembleMBG extends EnsembleMybatisGenerator {

    @Override
    public String getFileName() {
        return "generator-tb.xml";
    }

    public static void main(String[] args) {
        new TbEnsembleMBG().generator();
    }

}
