<#-- MySQL tables for OmSqlGenerator. Every output line ends with ${nextline} (<#t> drops the template's own line breaks).
     columnDef is taken as a plain value and quoted; one already quoted, or NULL, as the MariaDB driver gives them, is kept or left out. -->
-- ${dataBaseVersion}${nextline}<#rt>
-- create date: ${createDate}${nextline}<#rt>
<#list tables as table>
<#assign keys = []><#list table.columns as col><#if (col.primaryKey!"") == "'Y'"><#assign keys = keys + [col.columnName]></#if></#list>
${nextline}<#rt>
CREATE TABLE ${table.tableName} (${nextline}<#rt>
<#list table.columns as col>
  ${col.columnName} ${col.dataTypeName}(${col.columnSize?c}<#if col.decimalDigits != 0>,${col.decimalDigits?c}</#if>)<#rt>
<#if col.columnDef?? && col.columnDef != "NULL"> DEFAULT <#if col.columnDef?starts_with("'")>${col.columnDef}<#else>'${col.columnDef}'</#if></#if><#rt>
<#if col.isNullAble == "NO"> NOT NULL</#if> COMMENT '${col.remarks!}'<#if col?has_next || keys?has_content>,</#if>${nextline}<#rt>
</#list>
<#if keys?has_content>
  PRIMARY KEY (${keys?join(", ")})${nextline}<#rt>
</#if>
) COMMENT = '${table.tableRemarks!}';${nextline}<#rt>
</#list>
