/*
 * Cursor over query rows: call moveToNext before reading each row's columns by name.
 */
package com.valriria.tonsofmoney.core;

public interface DBResult {

    public boolean moveToNext();
    public String getString(String columnName);
    public int getInt(String columnName);
    public boolean getBoolean(String columnName);
}
