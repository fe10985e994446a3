/*
 * Captures standard output while DbRow2Col prints each table's rows as NAME:value lines under a
 * dashed rule, then checks which columns appear.
 */
package com.dalnovex.tools.db;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class DbRow2ColTest {

    @Test
    public void printsNonKeyNonBlobColumnsOfEveryRow() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // UTF-8 with autoflush, so the Chinese values decode correctly and nothing is left
        // buffered when System.out is restored.
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try {
            new DbRow2Col().generator();
        } finally {
            System.setOut(out);
        }
        String text = buffer.toString("UTF-8");
        assertTrue(text.contains("FM_CURRENCY\n-----------------------------------------\nCCY_DESC:人民币\n"));
        // A NULL value prints as nothing after the colon.
        assertTrue(text.contains("CCY_DESC:\nDECI_PLACES:2\nROUND_TRUNC:R\nMIN_AMT:\n"));
        assertTrue(text.contains("BASE_ACCT_NO:6222000000000002\nCCY:\nBALANCE:0.00\n"));
        // INTERNAL_KEY and ACCT_MEMO must not appear for any row.
        assertFalse(text.contains("INTERNAL_KEY:") || text.contains("ACCT_MEMO:"));
    }
}
