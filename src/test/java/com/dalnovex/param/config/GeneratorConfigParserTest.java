/*
 * Parses parameter.xml and checks one value from each section: the pool size, the JDBC driver, the
 * schema, the Excel and SQL file settings, and the five configured tables in file order.
 */
package com.dalnovex.param.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GeneratorConfigParserTest {

    @Test
    public void parsesEverySectionOfParameterXml() throws Exception {
        Context context = new GeneratorConfigParser().parseConfig("parameter.xml");

        assertEquals(4, context.getPoolConfig().getTotal());
        assertEquals("com.mysql.cj.jdbc.Driver", context.getJdbcConnectionConfig().getDriverClass());
        assertEquals("bank", context.getTableConfig().getSchemaName());
        assertEquals("target/param/", context.getExcelConfig().getTargetDir());
        assertEquals("UNIX", context.getFileConfig().getFormat());
        assertEquals(5, context.getTables().size());
        // Index 1 pins the list to the order in which tables appear in the file.
        assertEquals("FM_EXCHANGE_RATE", ((TableModel) context.getTables().get(1)).getTableName());
        assertEquals("币种", context.getTableDetail("FM_CURRENCY").getDesc());
        // A table that is not in the configuration gives null, not an exception.
        assertNull(context.getTableDetail("AG_AGREEMENT"));
        // Context.toString is expected to include each TableModel in that class's own format.
        assertTrue(context.toString().contains("tableName='RB_ACCT', desc='账户'"));
    }
}
