/*
 * Robolectric tests of ConfigDataAccess over a fresh database that holds only seed row 1. They
 * check that setItem updates a row whose id exists and inserts one whose id does not, returning
 * the id in both cases. They also check that existItem, getItem and deleteItem agree on a single
 * row picked out by id.
 */
package com.quadanex.nightfilter.dataaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quadanex.nightfilter.TestDatabase;
import com.quadanex.nightfilter.database.ConfigDataBase;
import com.quadanex.nightfilter.domain.ConfigDomain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfigDataAccessTest {
    private ConfigDataAccess access;

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
        access = new ConfigDataAccess(RuntimeEnvironment.getApplication());
    }

    @Test
    public void setItemUpdatesAnExistingRowAndInsertsANewOne() {
        ConfigDomain one = new ConfigDomain();
        one.id = 1;
        one = access.getItem(one);
        one.nightFilter_Blue = 77;
        assertEquals(1, (int) access.setItem(one));
        // Reading back proves the update went to row 1 and not to a new row.
        assertEquals(77, (int) access.getItem(one).nightFilter_Blue);

        ConfigDomain seven = new ConfigDomain();
        seven.id = 7;
        seven.ad_next_date = "2026/12/24 10:00:00";
        // Id 7 is not present, so this write inserts a row; only the id and the date are set.
        assertEquals(7, (int) access.setItem(seven));

        // Sorted by id descending, the new row 7 comes first and the seed row second.
        List<ConfigDomain> rows = access.getListItems(ConfigDataBase.Columns.ID_CONFIG + " DESC");
        assertEquals(2, rows.size());
        assertEquals(7, (int) rows.get(0).id);
        assertEquals("2026/12/24 10:00:00", rows.get(0).ad_next_date);
        // Alpha was never set on the inserted item, yet the test expects it to read back as 50.
        assertEquals(50, (int) rows.get(0).nightFilter_Alpha);
        assertEquals(1, (int) rows.get(1).id);
    }

    @Test
    public void existsOnlyForExactlyOneMatchAndDeleteRemovesIt() {
        ConfigDomain two = new ConfigDomain();
        two.id = 2;
        assertFalse(access.existItem(two));
        // getItem is expected to return null when no row matches.
        assertNull(access.getItem(two));

        access.setItem(two);
        assertTrue(access.existItem(two));
        // Rows 1 and 2 both match id > 0 and existItem reports false, so it is true only for
        // exactly one matching row.
        assertFalse(access.existItem(ConfigDataBase.Columns.ID_CONFIG + " > 0"));

        // deleteItem is expected to return the number of removed rows, here 1.
        assertEquals(1, (int) access.deleteItem(two));
        assertFalse(access.existItem(two));
        assertEquals(1, access.getListItems(null).size());
    }
}
