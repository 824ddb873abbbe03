// Stand-in for the OkGo library (com.lzy.okgo): one column of a table definition.
package com.lzy.okgo.db;

public class ColumnEntity {
    public String columnName;
    public String columnType;

    public ColumnEntity(String columnName, String columnType) {
        this.columnName = columnName;
        this.columnType = columnType;
    }
}
