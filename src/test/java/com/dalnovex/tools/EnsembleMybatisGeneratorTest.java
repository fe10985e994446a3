/*
 * Deletes five expected files under target/com/dalnovex/fm, runs FmEnsembleMBG, and checks that
 * each file exists again: a model, mapper XML and mapper interface per table, plus a separate key
 * class for FM_EXCHANGE_RATE.
 */
package com.dalnovex.tools;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class EnsembleMybatisGeneratorTest {

    @Test
    public void moduleClassWritesModelMapperXmlAndInterfacePerTable() {
        String[] files = {"model/FmCurrency.java", "mapper/FmCurrencyMapper.xml", "mapper/FmCurrencyMapper.java",
                "model/FmExchangeRateKey.java", "mapper/FmSystemMapper.java"};
        for (String name : files) {
            new File("target/com/dalnovex/fm/" + name).delete();
        }
        FmEnsembleMBG.main(new String[0]);
        for (String name : files) {
            // The file name is the failure message, so a failing run names the missing file.
            assertTrue(name, new File("target/com/dalnovex/fm/" + name).exists());
        }
    }
}
