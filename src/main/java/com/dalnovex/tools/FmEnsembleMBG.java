/*
 * Runs the shared MyBatis generation with generator-fm.xml, supplied through an overridden
 * getFileName().
 */
package com.dalnovex.tools;

public class FmEnsembleMBG extends EnsembleMybatisGenerator {

    @Override
    public String getFileName() {
        return "generator-fm.xml";
    }

    public static void main(String[] args) {
        new FmEnsembleMBG().generator();
    }

}
