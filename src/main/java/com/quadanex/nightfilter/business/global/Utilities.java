/*
 * Small shared helpers: builds an ARGB colour from the four bar values, formats the current date
 * and time in the pattern ConfigDataBase parses back, and moves a date by whole calendar units.
 */
package com.quadanex.nightfilter.business.global;

import android.graphics.Color;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Utilities {

    public static int getColor(int alpha, int red, int green, int blue) {
        return Color.argb(alpha, red, green, blue);
    }

    public static String getDateTime() {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
    }

    public static Date addDate(Date date, int years, int months, int days, int hours, int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.YEAR, years);
        calendar.add(Calendar.MONTH, months);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        calendar.add(Calendar.MINUTE, minutes);
        return calendar.getTime();
    }
}
