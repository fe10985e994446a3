/*
 * Runs the shared MyBatis generation with generator-event.xml, supplied through an overridden
 * getFileName().
 */
package com.dalnovex.tools;

public class EventEnsembleMBG extends EnsembleMybatisGenerator {

    @Override
    public String getFileName() {
        return "generator-event.xml";
    }

    public static void main(String[] args) {
        new EventEnsembleMBG().generator();
    }

}
