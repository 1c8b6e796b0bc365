/*
 * Produces the SQL text for the CONFIG table: a create statement, a drop statement, and a seed
 * list that empties the table and inserts one settings row. getSQLUpdates chains drop, create and
 * seed in that order to rebuild the table. The seed row stores a next-ad date derived from the
 * current time, plus fixed colour and filter values.
 */
package com.quadanex.nightfilter.database;

import com.quadanex.nightfilter.business.global.Utilities;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConfigDataBase {


    public final static String TABLE = "CONFIG";

    // <summary>
    /// It is the class that contains the columns for this table in bd database
    /// </summary>
    public class Columns {
        public final static String ID_CONFIG = "CG_ID";
        public final static String AD_NEXT_DATE = "CG_AD_NEXT_DATE";
        public final static String NIGHTFILTER_ALPHA = "CG_NIGHTFILTER_ALPHA";
        public final static String NIGHTFILTER_RED = "CG_NIGHTFILTER_RED";
        public final static String NIGHTFILTER_GREEN = "CG_NIGHTFILTER_GREEN";
        public final static String NIGHTFILTER_BLUE = "CG_NIGHTFILTER_BLUE";
        public final static String NIGHTFILTER_ACTIVE = "CG_NIGHTFILTER_ACTIVE";
    }





    public static String getSQLCreateTable() {
        return String.format("CREATE TABLE %s (%s INTEGER PRIMARY KEY, %s STRING," +
                        "%s INTEGER,%s INTEGER,%s INTEGER,%s INTEGER,%s INTEGER)" ,
                TABLE,
                Columns.ID_CONFIG,
                Columns.AD_NEXT_DATE,
                Columns.NIGHTFILTER_ALPHA,Columns.NIGHTFILTER_RED,Columns.NIGHTFILTER_GREEN,Columns.NIGHTFILTER_BLUE,Columns.NIGHTFILTER_ACTIVE
        );
    }

    public static String getSQLDropTable() {
        return "DROP TABLE IF EXISTS " + TABLE;
    }

    /**
     * Drop must come before create so the create does not meet an existing table, and the seed
     * must come after create.
     */
    public static List<String> getSQLUpdates() {
        List<String>  list = new ArrayList<String>();

        list.add(getSQLDropTable());
        list.add(getSQLCreateTable());
        for (String item :getSQLInsertData())
        {
            list.add(item);
        }
        return list;
    }

    public static List<String> getSQLInsertData() {

        List<String>  list = new ArrayList<String>();
        // Clearing the table first means running the list again still leaves a single row with id
        // 1.
        list.add(" DELETE FROM " + TABLE );
        String nextDate = "";
        try {

             // The current time string is parsed with the same pattern that later formats the
             // result, passed through Utilities.addDate, and formatted back. Text that does not
             // fit the pattern makes parse throw.
             Date dt = Utilities.addDate(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse( Utilities.getDateTime() ),0,0,0,0,5);

            nextDate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(dt);

        } catch (Exception ex)  {
            // On any failure the stored next date is the current time, unshifted.
            nextDate = Utilities.getDateTime();
        }

        // Seeds id 1, alpha 100, red 255, green 0, blue 0 and active 0, and wraps the date in
        // quotes because it is text.
        list.add(String.format("INSERT INTO %s (%s, %s,  %s, %s, %s, %s, %s) VALUES (%s,'%s', %s, %s, %s, %s, %s)",
                TABLE,
                Columns.ID_CONFIG,
                Columns.AD_NEXT_DATE,
                Columns.NIGHTFILTER_ALPHA,Columns.NIGHTFILTER_RED,Columns.NIGHTFILTER_GREEN,Columns.NIGHTFILTER_BLUE,Columns.NIGHTFILTER_ACTIVE,
                1,
                nextDate,
                100,255,0,0,0
                ));

        return list;
    }
}
