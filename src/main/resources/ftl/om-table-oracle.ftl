<#-- Oracle tables for OmSqlGenerator. Every output line ends with ${nextline} (<#t> drops the template's own line breaks).
     columnDef is an Oracle default expression and carries its own quotes. -->
-- ${dataBaseVersion}${nextline}<#rt>
-- create date: ${createDate}${nextline}<#rt>
<#list tables as table>
<#assign keys = []><#list table.columns as col><#if (col.primaryKey!"") == "'Y'"><#assign keys = keys + [col.columnName]></#if></#list>
${nextline}<#rt>
CREATE TABLE ${table.tableName} (${nextline}<#rt>
<#list table.columns as col>
  ${col.columnName} ${col.dataTypeName}(${col.columnSize?c}<#if col.decimalDigits != 0>,${col.decimalDigits?c}</#if>)<#rt>
<#if col.columnDef??> DEFAULT ${col.columnDef}</#if><#if col.isNullAble == "NO"> NOT NULL</#if><#if col?has_next || keys?has_content>,</#if>${nextline}<#rt>
</#list>
<#if keys?has_content>
  CONSTRAINT PK_${table.tableName} PRIMARY KEY (${keys?join(", ")})${nextline}<#rt>
</#if>
);${nextline}<#rt>
COMMENT ON TABLE ${table.tableName} IS '${table.tableRemarks!}';${nextline}<#rt>
<#list table.columns as col>
COMMENT ON COLUMN ${table.tableName}.${col.columnName} IS '${col.remarks!}';${nextline}<#rt>
</#list>
</#list>
