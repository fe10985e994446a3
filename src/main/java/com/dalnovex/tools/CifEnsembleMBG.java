/*
 * Runs the shared MyBatis generation with generator-cif.xml, supplied through an overridden
 * getFileName().
 */
package com.dalnovex.tools;

public class CifEnsembleMBG extends EnsembleMybatisGenerator {

    @Override
    public String getFileName() {
        return "generator-cif.xml";
    }

    public static void main(String[] args) {
        new CifEnsembleMBG().generator();
    }

}
