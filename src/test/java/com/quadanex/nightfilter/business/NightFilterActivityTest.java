/*
 * Robolectric tests of NightFilterActivity against the seeded config row, whose tint is alpha 100,
 * red 255, green 0 and blue 0, with the filter flag off. Each test opens the activity through
 * open() and then drives its bars, toggle or clicks. It then checks what row 1 now holds, how
 * titleLinearLayout and backLinearLayout are painted, and which service or activity intents the
 * shadow application recorded. Tests that need the overlay permission grant it with
 * ShadowSettings.setCanDrawOverlays(true). The test that leaves it out expects the permission
 * settings screen instead of a service start.
 */
package com.quadanex.nightfilter.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;

import com.quadanex.nightfilter.R;
import com.quadanex.nightfilter.TestDatabase;
import com.quadanex.nightfilter.dataaccess.ConfigDataAccess;
import com.quadanex.nightfilter.domain.ConfigDomain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class NightFilterActivityTest {
    /**
     * Matches the seed row, so every view shows this colour until a test moves a bar.
     */
    private static final int SEED_TINT = Color.argb(100, 255, 0, 0);

    private Application app;
    private ShadowApplication shadowApp;

    @Before
    public void setUp() throws Exception {
        // Drops the shared database handle before anything touches it, so the activity opened
        // later starts from a database holding only the seed row.
        TestDatabase.reset();
        app = RuntimeEnvironment.getApplication();
        shadowApp = shadowOf(app);
    }

    /**
     * setup() runs create, start and resume, so the bars and the toggle already hold row 1 when
     * the test gets the activity.
     */
    private static NightFilterActivity open() {
        return Robolectric.buildActivity(NightFilterActivity.class).setup().get();
    }

    /**
     * Reads row 1 fresh from the database, so assertions see what the activity wrote and not an
     * object held in memory.
     */
    private static ConfigDomain rowOne(Context context) {
        ConfigDomain domain = new ConfigDomain();
        domain.id = 1;
        return new ConfigDataAccess(context).getItem(domain);
    }

    /**
     * The cast holds only where the background was painted as a plain colour; any other drawable
     * fails the test with ClassCastException.
     */
    private static int colorOf(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private void assertServiceIntent(Intent intent) {
        assertEquals(NightFilterService.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void opensShowingRowOne() {
        NightFilterActivity activity = open();

        assertEquals(255, activity.redSeekBar.getProgress());
        assertEquals(0, activity.greenSeekBar.getProgress());
        assertEquals(0, activity.blueSeekBar.getProgress());
        assertEquals(100, activity.alphaSeekBar.getProgress());
        assertFalse(activity.applyToggleButton.isChecked());
        assertEquals(SEED_TINT, colorOf(activity.titleLinearLayout));
        assertEquals(SEED_TINT, colorOf(activity.backLinearLayout));
    }

    @Test
    public void opensWithStoredActiveFilterOnAndLowerAreaCleared() {
        // Without this grant the activity does not start the service, so the stored flag alone
        // would not be enough.
        ShadowSettings.setCanDrawOverlays(true);
        ConfigDomain row = rowOne(app);
        // Storing active 1 before opening is what makes the activity start with the toggle
        // checked.
        row.nightFilter_Active = 1;
        new ConfigDataAccess(app).setItem(row);

        NightFilterActivity activity = open();

        assertTrue(activity.applyToggleButton.isChecked());
        // While the filter is on, the lower area turns transparent instead of showing the tint.
        assertEquals(Color.TRANSPARENT, colorOf(activity.backLinearLayout));
        assertServiceIntent(shadowApp.getNextStartedService());
    }

    private static void assertTintSavedAndShown(NightFilterActivity activity, int alpha, int red, int green, int blue) {
        int tint = Color.argb(alpha, red, green, blue);
        ConfigDomain row = rowOne(activity);
        assertEquals(tint, Color.argb(row.nightFilter_Alpha, row.nightFilter_Red, row.nightFilter_Green, row.nightFilter_Blue));
        assertEquals(tint, colorOf(activity.titleLinearLayout));
        assertEquals(tint, colorOf(activity.backLinearLayout));
    }

    @Test
    public void eachColourBarSavesTheWholeTint() {
        NightFilterActivity activity = open();

        // setProgress reports fromUser as false, yet each colour bar still saves; the brightness
        // bar below behaves differently.
        activity.redSeekBar.setProgress(200);
        // Checks after every bar so a listener that saved only its own channel would show a wrong
        // mix; for example, after green 80 the row must still hold red 200 from the step before.
        assertTintSavedAndShown(activity, 100, 200, 0, 0);
        activity.greenSeekBar.setProgress(80);
        assertTintSavedAndShown(activity, 100, 200, 80, 0);
        activity.blueSeekBar.setProgress(40);
        assertTintSavedAndShown(activity, 100, 200, 80, 40);
        activity.alphaSeekBar.setProgress(150);
        assertTintSavedAndShown(activity, 150, 200, 80, 40);
        // The filter stays off here, so colour changes record no service start.
        assertNull(shadowApp.getNextStartedService());
    }

    @Test
    public void colourChangeWhileOnClearsLowerAreaAndRestartsService() {
        ShadowSettings.setCanDrawOverlays(true);
        NightFilterActivity activity = open();
        activity.applyToggleButton.setChecked(true);
        // Clears the start caused by the toggle, so the intent checked below can only come from
        // the colour change.
        shadowApp.clearStartedServices();

        activity.greenSeekBar.setProgress(60);

        // Green 60 changes one channel only: alpha 100, red 255 and blue 0 stay from the seed row.
        assertEquals(Color.argb(100, 255, 60, 0), colorOf(activity.titleLinearLayout));
        assertEquals(Color.TRANSPARENT, colorOf(activity.backLinearLayout));
        assertServiceIntent(shadowApp.getNextStartedService());
    }

    @Test
    public void toggleWithPermissionStartsAndStopsServiceAndStoresFlag() {
        ShadowSettings.setCanDrawOverlays(true);
        NightFilterActivity activity = open();

        activity.applyToggleButton.setChecked(true);
        // Each getNext call consumes one recorded intent from the shadow's queue.
        assertServiceIntent(shadowApp.getNextStartedService());
        assertEquals(1, (int) rowOne(activity).nightFilter_Active);
        assertEquals(Color.TRANSPARENT, colorOf(activity.backLinearLayout));

        activity.applyToggleButton.setChecked(false);
        assertServiceIntent(shadowApp.getNextStoppedService());
        assertEquals(0, (int) rowOne(activity).nightFilter_Active);
        // Turning the filter off brings the stored tint back to the lower area.
        assertEquals(SEED_TINT, colorOf(activity.backLinearLayout));
    }

    @Test
    public void toggleWithoutPermissionFallsBackToOffAndAsksForIt() {
        NightFilterActivity activity = open();

        // This test gives no overlay grant, so the check is expected to be undone.
        activity.applyToggleButton.setChecked(true);

        assertFalse(activity.applyToggleButton.isChecked());
        assertEquals(0, (int) rowOne(activity).nightFilter_Active);
        assertNull(shadowApp.getNextStartedService());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.getAction());
        // The permission screen is opened for this app's own package URI.
        assertEquals("package:com.quadanex.nightfilter", intent.getDataString());
    }

    @Test
    public void toggleWithRowOneMissingChangesNothing() {
        ShadowSettings.setCanDrawOverlays(true);
        NightFilterActivity activity = open();
        // Deletes row 1 after opening, so the controls still show seed values while the database
        // has no row to read.
        new ConfigDataAccess(activity).deleteItem(rowOne(activity));

        activity.applyToggleButton.setChecked(true);

        // With no row, checking the toggle neither starts the service nor repaints.
        assertNull(shadowApp.getNextStartedService());
        assertEquals(SEED_TINT, colorOf(activity.titleLinearLayout));
    }

    @Test
    public void userBrightnessMoveWritesScreenBrightness() throws Exception {
        NightFilterActivity activity = open();
        SeekBar bar = activity.brightnessSeekBar;

        // Programmatic progress arrives with fromUser false and must not write; the default -1
        // shows the setting was never set.
        bar.setProgress(30);
        assertEquals(-1, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));

        // Calls the listener directly with fromUser true, as a drag by the user would.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 120, true);
        assertEquals(120, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
    }

    @Test
    public void userBrightnessMoveWithoutWritePermissionAsksForIt() {
        // Setting the WRITE_SETTINGS app-op to errored denies this app the right to change system
        // settings.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        NightFilterActivity activity = open();
        SeekBar bar = activity.brightnessSeekBar;

        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 120, true);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, intent.getAction());
        assertEquals("package:com.quadanex.nightfilter", intent.getDataString());
        assertEquals(-1, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
    }

    @Test
    public void companionLinkOpensInstalledAppElseItsWebPage() {
        NightFilterActivity activity = open();
        View link = activity.findViewById(R.id.erebusLinearLayout);

        // No launcher activity is registered yet for the companion package, so the click falls
        // back to viewing its web page.
        link.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://apps.example/legacy/#erebus", web.getDataString());

        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "cat.quadanex.legacy.erebus";
        info.activityInfo.name = "cat.quadanex.legacy.erebus.Main";
        // Registers a launcher entry for the companion package, so the package manager can now
        // resolve a launch intent for it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("cat.quadanex.legacy.erebus"), info);
        link.performClick();
        Intent launch = shadowOf(activity).getNextStartedActivity();
        assertEquals("cat.quadanex.legacy.erebus", launch.getComponent().getPackageName());
    }

    @Test
    public void backAreaAndExitButtonFinish() {
        // Each path uses a fresh activity because the first one is already finishing.
        NightFilterActivity back = open();
        back.backLinearLayout.performClick();
        assertTrue(back.isFinishing());

        NightFilterActivity exit = open();
        exit.exitImageButton.performClick();
        assertTrue(exit.isFinishing());
    }
}
