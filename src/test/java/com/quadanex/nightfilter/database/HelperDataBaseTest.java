/*
 * Robolectric tests of HelperDataBase, reached through ConfigDataAccess after the shared handle
 * has been reset. The first query must create the table with one seed row whose ad_next_date lies
 * five minutes after creation. onUpgrade must rebuild the table back to that single seed row,
 * whatever rows were added or changed before.
 */
package com.quadanex.nightfilter.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.quadanex.nightfilter.TestDatabase;
import com.quadanex.nightfilter.dataaccess.ConfigDataAccess;
import com.quadanex.nightfilter.dataaccess.base.StaticDataAccess;
import com.quadanex.nightfilter.database.helper.HelperDataBase;
import com.quadanex.nightfilter.domain.ConfigDomain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HelperDataBaseTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * The seed row holds id 1, alpha 100, red 255, green 0, blue 0 and filter flag 0.
     */
    private static void assertSeedRow(List<ConfigDomain> rows) {
        assertEquals(1, rows.size());
        ConfigDomain row = rows.get(0);
        assertEquals(1, (int) row.id);
        assertEquals(100, (int) row.nightFilter_Alpha);
        assertEquals(255, (int) row.nightFilter_Red);
        assertEquals(0, (int) row.nightFilter_Green);
        assertEquals(0, (int) row.nightFilter_Blue);
        assertEquals(0, (int) row.nightFilter_Active);
    }

    @Test
    public void createsSingleSeedRowDueFiveMinutesAfterCreation() throws Exception {
        // Rounds down to whole seconds because the stored text keeps no milliseconds; for example,
        // 10:00:00.700 becomes 10:00:00.000, the earliest value the parsed date can have.
        long before = System.currentTimeMillis() / 1000 * 1000;
        // This first query opens the database, so the seed row is created between the two clock
        // reads.
        List<ConfigDomain> rows = new ConfigDataAccess(context).getListItems(null);
        long after = System.currentTimeMillis();

        assertSeedRow(rows);
        long next = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(rows.get(0).ad_next_date).getTime();
        // Adds five minutes, as 5 * 60000 milliseconds, to both ends of the window.
        assertTrue(next >= before + 5 * 60000 && next <= after + 5 * 60000);
    }

    @Test
    public void upgradeRebuildsTableToTheSeedRow() {
        ConfigDataAccess access = new ConfigDataAccess(context);
        ConfigDomain extra = new ConfigDomain();
        extra.id = 2;
        // Adds row 2 and changes row 1, so the upgrade has both an extra row and a changed value
        // to undo.
        access.setItem(extra);
        ConfigDomain row = access.getItem(ConfigDataBase.Columns.ID_CONFIG + " = 1");
        row.nightFilter_Red = 10;
        access.setItem(row);

        // Calls onUpgrade directly on the shared handle with versions 1 to 2, without reopening
        // the database.
        new HelperDataBase(context).onUpgrade(StaticDataAccess.getSqLiteDatabase(context), 1, 2);

        assertSeedRow(access.getListItems(null));
    }
}
