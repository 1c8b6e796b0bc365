/*
 * Lazily opens the app database once and caches the handle in a static field. Later calls reuse it
 * and ignore the context they pass, so the first caller's context creates the helper.
 */
package com.quadanex.nightfilter.dataaccess.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.quadanex.nightfilter.database.helper.HelperDataBase;

public class StaticDataAccess {

    private static SQLiteDatabase sqLiteDatabase  = null;
    private static HelperDataBase helperDataBase;



        public static SQLiteDatabase getSqLiteDatabase(Context context) {
            if (sqLiteDatabase == null) {
                helperDataBase = new HelperDataBase(context);
                sqLiteDatabase = helperDataBase.getReadableDatabase();
            }
            return sqLiteDatabase;
        }

}
