/*
 * Runs the shared MyBatis generation with generator-rb.xml, supplied through an overridden
 * getFileName().
 */
package com.dalnovex.tools;

public class RbEnsembleMBG extends EnsembleMybatisGenerator {

    @Override
    public String getFileName() {
        return "generator-rb.xml";
    }

    public static void main(String[] args) {
        new RbEnsembleMBG().generator();
    }

}
