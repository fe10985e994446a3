<#-- MyBatis Generator table elements, one per table: name and objName come from EnsembleDBTemplate. -->
<#list tables as table>
        <table tableName="${table.name}" domainObjectName="${table.objName}"/>
</#list>
