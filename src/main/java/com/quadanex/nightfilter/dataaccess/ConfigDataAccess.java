/*
 * Reads and writes CONFIG rows as ConfigDomain objects; a row is picked out by its CG_ID.
 */
package com.quadanex.nightfilter.dataaccess;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.quadanex.nightfilter.database.ConfigDataBase;
import com.quadanex.nightfilter.dataaccess.base.BaseDataAccess;
import com.quadanex.nightfilter.domain.ConfigDomain;

/**
 * Supplies the CONFIG-specific parts for BaseDataAccess: the column list, the two mappings between
 * rows and ConfigDomain, and the where clause that selects one row by id.
 */
public class ConfigDataAccess extends BaseDataAccess<ConfigDomain> {

    public ConfigDataAccess(Context context) {
        super(context, ConfigDataBase.TABLE);
    }

    @Override
    protected String[] getColumns() {
        // mapCursorToItem looks up each of these columns by name with getColumnIndexOrThrow, so a
        // cursor that lacks any of them makes the mapping throw IllegalArgumentException.
        return new String[]{
                ConfigDataBase.Columns.ID_CONFIG,
                ConfigDataBase.Columns.AD_NEXT_DATE,
                ConfigDataBase.Columns.NIGHTFILTER_ALPHA,
                ConfigDataBase.Columns.NIGHTFILTER_RED,
                ConfigDataBase.Columns.NIGHTFILTER_GREEN,
                ConfigDataBase.Columns.NIGHTFILTER_BLUE,
                ConfigDataBase.Columns.NIGHTFILTER_ACTIVE
        };
    }

    @Override
    protected ConfigDomain mapCursorToItem(Cursor cursor) {
        ConfigDomain item = new ConfigDomain();
        // Each field is read by column name, so the order of the column list does not matter here.
        item.id = cursor.getInt(cursor.getColumnIndexOrThrow(ConfigDataBase.Columns.ID_CONFIG));
        // The date stays as text; HelperDataBaseTest parses it back with the yyyy/MM/dd HH:mm:ss
        // pattern.
        item.ad_next_date = cursor.getString(cursor.getColumnIndexOrThrow(ConfigDataBase.Columns.AD_NEXT_DATE));
        item.nightFilter_Alpha = cursor.getInt(cursor.getColumnIndexOrThrow(ConfigDataBase.Columns.NIGHTFILTER_ALPHA));
        item.nightFilter_Red = cursor.getInt(cursor.getColumnIndexOrThrow(ConfigDataBase.Columns.NIGHTFILTER_RED));
        item.nightFilter_Green = cursor.getInt(cursor.getColumnIndexOrThrow(ConfigDataBase.Columns.NIGHTFILTER_GREEN));
        item.nightFilter_Blue = cursor.getInt(cursor.getColumnIndexOrThrow(ConfigDataBase.Columns.NIGHTFILTER_BLUE));
        item.nightFilter_Active = cursor.getInt(cursor.getColumnIndexOrThrow(ConfigDataBase.Columns.NIGHTFILTER_ACTIVE));
        return item;
    }

    @Override
    protected ContentValues mapItemToContentValues(ConfigDomain item) {
        // The id is written too, so an insert through setItem keeps the item's key.
        ContentValues values = new ContentValues();
        values.put(ConfigDataBase.Columns.ID_CONFIG, item.id);
        values.put(ConfigDataBase.Columns.AD_NEXT_DATE, item.ad_next_date);
        values.put(ConfigDataBase.Columns.NIGHTFILTER_ALPHA, item.nightFilter_Alpha);
        values.put(ConfigDataBase.Columns.NIGHTFILTER_RED, item.nightFilter_Red);
        values.put(ConfigDataBase.Columns.NIGHTFILTER_GREEN, item.nightFilter_Green);
        values.put(ConfigDataBase.Columns.NIGHTFILTER_BLUE, item.nightFilter_Blue);
        values.put(ConfigDataBase.Columns.NIGHTFILTER_ACTIVE, item.nightFilter_Active);
        return values;
    }

    @Override
    protected String getWhereID(ConfigDomain item) {
        // The id is joined straight into the SQL text, so for id 7 the clause is the id column's
        // name followed by " = 7".
        return ConfigDataBase.Columns.ID_CONFIG + " = " + item.id;
    }
}
