/*
 * Adapts the shared game core to Android by opening SQLite databases through a helper, running SQL
 * statements and queries, and wrapping query cursors as DBResult rows; logging, toasts and store
 * links are passed on to the platform. openConnection must run before executeSQLConstruction or
 * executeSQLQuery, because both use the database field it fills, and closeConnection nulls that
 * field again. Only one helper and one database are held at a time, so opening a second name
 * replaces the references to the first.
 */
package com.valriria.tonsofmoney;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.valriria.tonsofmoney.core.CrossPlatformAdapter;
import com.valriria.tonsofmoney.core.DBResult;
import com.valriria.tonsofmoney.core.GameManager;

public class AndroidAdapter implements CrossPlatformAdapter {
    private AndroidApplication androidApplication;
    /**
     * Set by openConnection and cleared by closeConnection; isOpen reports open whenever this is
     * non-null.
     */
    private SQLiteOpenHelper  db_connection = null;
    private SQLiteDatabase    database      = null;

    // ------------------------------------------------------------------
    // Inner class "AndroidDB extends SQLiteOpenHelper"
    // ------------------------------------------------------------------
    private class AndroidDB extends SQLiteOpenHelper {
        /**
         * The version is always passed as 1 and onCreate and onUpgrade are empty, so the helper
         * itself creates or migrates no tables.
         */
        AndroidDB(Context context, String name,
                  SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }
        public void onCreate(SQLiteDatabase db) {
        }
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }  // ======== end of inner class "AndroidDB extends SQLiteOpenHelper" ========

    // ------------------------------------------------------------------
    // Inner class "ResultAndroid implements DBResult"
    // ------------------------------------------------------------------
    private class ResultAndroid implements DBResult {
        /**
         * Query cursor owned by this wrapper; it stays open until moveToNext returns false, so a
         * caller that stops reading early leaves it open.
         */
        Cursor c;
        ResultAndroid(Cursor c) {
            this.c = c;
        }

        /**
         * Advances the wrapped cursor; the cursor is closed once it has passed its last row.
         */
        public boolean moveToNext() {
            boolean next = c.moveToNext();
            if (!next) c.close();
            return next;
        }

        public String getString(String nameOfColumn) {
            // getColumnIndex returns -1 for an unknown column name, so the column has to be
            // present in the query's result.
            return c.getString(c.getColumnIndex(nameOfColumn));
        }

        public int getInt(String nameOfColumn) {
            int ret = 0;
            try {
                // Reading before the first row or after the last throws
                // CursorIndexOutOfBoundsException, which is swallowed, so the method returns 0.
                ret = c.getInt(c.getColumnIndex(nameOfColumn));
            } catch (CursorIndexOutOfBoundsException e) {
            }
            return ret;
        }

        public boolean getBoolean(String nameOfColumn) {
            // Only a stored value of exactly 1 reads as true; 0, 2 or -1 all read as false.
            return c.getInt(c.getColumnIndex(nameOfColumn)) == 1;
        }
    }  // ====== end of inner class "ResultAndroid implements DBResult" =====

    // ---------------------------------------------------------------------
    // Constructor
    // ---------------------------------------------------------------------
    AndroidAdapter(AndroidApplication androidApplication) {
        this.androidApplication = androidApplication;
    }

    public void createLog() {
        // We don't need to create the log file
    }

    public void writeLog(String lev, String msg) {
        // The level argument is ignored, and every message goes to the Android info log under one
        // fixed tag.
        Log.i("TAG", msg);
    }

    /**
     * Method of CrossPlatformAdapter.
     * Here is opening connections for any passed database.
     * @see CrossPlatformAdapter
     * */
    public void openConnection(GameManager gm, String dbName) {
        // String.matches treats the constant as a regular expression that must match the whole
        // name; once the database is open, the content manager is told to check that database's
        // contents.
        if (dbName.matches(GameManager.DB_CONTENT)) {
            db_connection = new AndroidDB(androidApplication.getBaseContext(),
                dbName, null, 1);
            database = db_connection.getWritableDatabase();
            gm.getContentManager().checkDBContent(true);
        }
        if (dbName.matches(GameManager.DB_USERDATA)) {
            db_connection = new AndroidDB(androidApplication.getBaseContext(),
                dbName, null, 1);
            database = db_connection.getWritableDatabase();
            gm.getContentManager().checkDBUserData(true);
        }
    }

    public void executeSQLConstruction(String sql) {
        database.execSQL(sql);
    }

    public DBResult executeSQLQuery(String sql) {
        return new ResultAndroid(database.rawQuery(sql, null));
    }

    /**
     * Method of CrossPlatformAdapter.
     * Here is closing connections for any passed database.
     * @see CrossPlatformAdapter
     * */
    public void closeConnection(String dbName) {
        // The dbName argument is not consulted, so whichever connection was opened last is closed.
        db_connection.close();
        db_connection = null;
        database.close();
        database = null;
    }

    public boolean isOpen() {
        return db_connection != null;
    }

    public void showToastMessage(final String message) {
        // Toasts have to be created on the UI thread, so the call is posted there from whatever
        // thread the game core runs on.
        androidApplication.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(androidApplication.getBaseContext().getApplicationContext(),
                               message, Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public void launchMarketApp(String app_package) {
        // Opens the store listing for the given package id through a VIEW intent on a market
        // details URI.
        androidApplication.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app_package)));
    }
}
