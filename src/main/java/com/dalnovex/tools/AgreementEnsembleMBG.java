/*
 * Runs the shared MyBatis generation with generator-ag.xml, supplied through an overridden
 * getFileName().
 */
package com.dalnovex.tools;

public class AgreementEnsembleMBG extends EnsembleMybatisGenerator {

    @Override
    public String getFileName() {
        return "generator-ag.xml";
    }

    public static void main(String[] args) {
        new AgreementEnsembleMBG().generator();
    }

}
