<#-- One INSERT into CIF_CLIENT per client of this level; each client is a map from column name (ClientSqlGenerstor's ClientArr) to cell text. -->
<#list tables as client>
INSERT INTO CIF_CLIENT (<#list client?keys as col>${col}<#sep>, </#list>) VALUES (<#list client?keys as col>'${client[col]}'<#sep>, </#list>);
</#list>
