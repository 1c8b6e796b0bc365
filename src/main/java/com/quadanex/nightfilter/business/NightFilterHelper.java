/*
 * Starts and stops NightFilterService through the given context; a start is skipped without notice
 * when overlay permission is missing, so callers need not check it first.
 */
package com.quadanex.nightfilter.business;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class NightFilterHelper {

    public static void stopNightFilterService(Context context) {
        context.stopService(new Intent(context, NightFilterService.class));
    }

    public static void startNightFilterService(Context context) {
        if (Settings.canDrawOverlays(context)) {
            context.startService(new Intent(context,
                    NightFilterService.class));
        }
    }
}
