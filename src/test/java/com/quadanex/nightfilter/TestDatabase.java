package com.quadanex.nightfilter;

import com.quadanex.nightfilter.dataaccess.base.StaticDataAccess;

import java.lang.reflect.Field;

public final class TestDatabase {
    /** StaticDataAccess keeps its handle across tests; dropping it makes each test open a fresh database. */
    public static void reset() throws Exception {
        Field field = StaticDataAccess.class.getDeclaredField("sqLiteDatabase");
        field.setAccessible(true);
        field.set(null, null);
    }
}
