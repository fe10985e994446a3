/*
 * Runs the shared MyBatis generation with generator-prod.xml, supplied through an overridden
 * getFileName().
 */
package com.dalnovex.tools;

public class ProdEnsembleMBG extends EnsembleMybatisGenerator {

    @Override
    public String getFileName() {
        return "generator-prod.xml";
    }

    public static void main(String[] args) {
        new ProdEnsembleMBG().generator();
    }

}
