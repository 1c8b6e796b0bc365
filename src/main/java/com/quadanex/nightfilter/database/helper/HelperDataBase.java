/*
 * Opens the app's SQLite database at version 1 and builds its CONFIG table. On first creation it
 * runs the create statement and then the seed list. On a version upgrade it runs the drop, create
 * and seed list and then seeds again, which leaves one row because the seed list starts by
 * deleting all rows. Each statement's exception is logged and skipped, so later statements still
 * run.
 */
package com.quadanex.nightfilter.database.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.quadanex.nightfilter.database.ConfigDataBase;

import java.util.List;

public class HelperDataBase  extends SQLiteOpenHelper {

    public static final int    DB_VERSION = 1;
    public static final String DB_NAME    = "com.quadanex.nightfilter.database";


    public HelperDataBase(Context context) {
        // SQLiteOpenHelper compares DB_VERSION with the version stored in the file, and raising it
        // triggers onUpgrade.
        super(context, DB_NAME, null, DB_VERSION );
    }

    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        try {
            sqLiteDatabase.execSQL(ConfigDataBase.getSQLCreateTable());
        } catch(Exception ex) {
            Log.println(Log.ERROR, "Error" , ex.getMessage());
        }

        insertData(sqLiteDatabase);
    }

    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

        List<String> _listSQL = ConfigDataBase.getSQLUpdates();

        for (String _sql : _listSQL) {
            try {
                sqLiteDatabase.execSQL(_sql);
            } catch(Exception ex) {
                Log.println(Log.ERROR, "Error" , ex.getMessage());
            }
        }
        insertData(sqLiteDatabase);
    }


    public void insertData (SQLiteDatabase sqLiteDatabase) {
        List<String> _listSQL = ConfigDataBase.getSQLInsertData();

        for ( String _sql : _listSQL ) {
            try {
                sqLiteDatabase.execSQL(_sql);
            } catch(Exception ex) {
                Log.println(Log.ERROR, "Error" , ex.getMessage());
            }
        }
    }
}
