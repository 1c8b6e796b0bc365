/*
 * Reads and writes rows of one SQLite table as objects of type T, with each subclass supplying the
 * column list, the mapping between a cursor row or ContentValues and an item, and a where clause
 * that picks out one item's row. All instances share the database handle from StaticDataAccess and
 * keep the table name given at construction. Overloads that take an item build its where clause
 * with getWhereID and pass it to the where-based versions. Errors caught in the try blocks are
 * logged and returned as null, an empty list or 0.
 */
package com.quadanex.nightfilter.dataaccess.base;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

public abstract class  BaseDataAccess<T> {

    protected SQLiteDatabase sqLiteDatabase;
    protected String _table;

    /// <summary>
    /// Constructor.
    /// </summary>
    protected  BaseDataAccess(Context context,String table) {
        try {
            // Every subclass instance gets the same handle, since StaticDataAccess opens the
            // database once and then returns it on each later call.
            sqLiteDatabase = StaticDataAccess.getSqLiteDatabase(context);
            _table = table;
        } catch (Exception ex) {
        }
    }




    public T getItem(T item) {
            return getItem(getWhereID(item));
    }

    public T getItem(String where) {
        Cursor cursor;
        cursor = sqLiteDatabase.query(_table,getColumns(),where,null,null,null,null);

        try {
            // Only exactly one matching row yields an item: a where clause that matches zero rows
            // or two rows returns null either way.
            if (cursor.getCount() !=1) {return null;}
            cursor.moveToFirst();
            return  mapCursorToItem(cursor);
        } catch (Exception ex) {
            Log.d("BaseDataAccess", ex.getMessage());
            return null;
        } finally {
            // Runs on every path, including the early null return, so the cursor is always
            // released.
            cursor.close();
        }
    }

    public  ArrayList<T> getListItems(String where,String ordenBy) {
        Cursor cursor;
        cursor = sqLiteDatabase.query(_table,getColumns(),where,null,null,null,ordenBy);
        try {
            ArrayList<T> arrayList = new ArrayList<T>(0);
            // With no rows an empty list is returned, and the catch also returns a new empty list,
            // so callers never receive null.
            if (cursor.getCount() <=0) {return arrayList;}
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                arrayList.add(mapCursorToItem(cursor));
                cursor.moveToNext();
            }
            return  arrayList;
        } catch (Exception ex) {
            Log.d("BaseDataAccess", ex.getMessage());
            return new ArrayList<T>(0);
        } finally {
            cursor.close();
        }
    }

    public  ArrayList<T> getListItems(String ordenBy) {
        return getListItems("",ordenBy);
    }


    public Boolean existItem(T item) {
        return existItem(getWhereID(item));
    }

    public Boolean existItem(String where) {
        // Because getItem demands exactly one match, a where clause matching two rows reports the
        // item as absent.
        return getItem(where) != null;
    }




    public Integer insertItem(T item) {
        try {
            // With CONFLICT_IGNORE a row that violates a constraint is skipped and -1 is returned
            // instead of an exception being thrown; the long row id is narrowed to int.
            return (int) sqLiteDatabase.insertWithOnConflict(_table, null, mapItemToContentValues(item), SQLiteDatabase.CONFLICT_IGNORE);
        } catch (Exception ex) {
            Log.d("BaseDataAccess", ex.getMessage());
            return  0;
        }

    }


    public Integer updateItem(T item) {
        return updateItem(item,getWhereID(item));
    }

    public Integer updateItem(T item,String where) {
        try {
            return sqLiteDatabase.updateWithOnConflict(_table, mapItemToContentValues(item), where, null, SQLiteDatabase.CONFLICT_IGNORE);
        } catch (Exception ex) {
            Log.d("BaseDataAccess", ex.getMessage());
            return  0;
        }

    }


    public Integer deleteItem(T item) {
        return deleteItem(getWhereID(item));
    }

    public Integer deleteItem(String where) {
        try {
            return sqLiteDatabase.delete(_table, where, null);
        } catch (Exception ex) {
            Log.d("BaseDataAccess", ex.getMessage());
            return  0;
        }

    }

    public Integer setItem(T item) {
        return setItem(item,getWhereID(item));
    }

    /**
     * The result has two meanings: the count of updated rows, such as 1, when a row matches, and
     * otherwise the new row id or -1 from the insert. The insert ignores where, so the new row's
     * key comes from mapItemToContentValues.
     */
    public Integer setItem(T item,String where) {
        try {

            if (existItem(where)) {
                return  updateItem(item, where);
            } else {
                return  insertItem(item);
            }

        } catch (Exception ex) {
            Log.d("BaseDataAccess", ex.getMessage());
            return  0;
        }
    }
    // <summary>
    /// Columns  in table database.
    /// </summary>
    abstract protected String[] getColumns();

    /// <summary>
    /// Maps the current cursor row to an item.
    /// </summary>
    /// <param name="cursor">cursor.</param>
    abstract protected T mapCursorToItem(Cursor cursor);

    /// <summary>
    /// Maps an item to the content values of a row.
    /// </summary>
    /// <param name="item">item.</param>
    abstract protected ContentValues mapItemToContentValues(T item );

    /// <summary>
    /// obtiene el where by id.
    /// </summary>
    /// <param name="item">item.</param>
    abstract protected String getWhereID(T item );
}
