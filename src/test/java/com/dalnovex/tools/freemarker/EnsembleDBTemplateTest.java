/*
 * Captures what EnsembleDBTemplate.main prints and checks its MyBatis Generator table elements.
 * The domain object name is the table name in camel case, so CD_CARD_ARCH becomes CdCardArch.
 */
package com.dalnovex.tools.freemarker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class EnsembleDBTemplateTest {

    @Test
    public void printsOneTableElementPerTable() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // The platform default charset is used for both writing and decoding, which matches here
        // because the expected text is ASCII.
        System.setOut(new PrintStream(buffer));
        try {
            EnsembleDBTemplate.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String text = buffer.toString();
        assertTrue(text.contains("<table tableName=\"CD_CARD_ARCH\" domainObjectName=\"CdCardArch\"/>"));
        assertTrue(text.contains("<table tableName=\"MB_ACCT_EVENT_REGISTER_DTLS\" domainObjectName=\"MbAcctEventRegisterDtls\"/>"));
        // Splitting on "<table " gives one more piece than there are elements, so 92 tables are
        // expected.
        assertEquals(92, text.split("<table ").length - 1);
    }
}
