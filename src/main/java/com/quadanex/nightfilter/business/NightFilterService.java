/*
 * Shows the night filter: one full-screen overlay view, painted with the colour of config row 1,
 * that lets touches pass through to the apps below. Each start repaints the same view, so a colour
 * change only needs another start; onDestroy removes the view.
 */
package com.quadanex.nightfilter.business;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;

import com.quadanex.nightfilter.business.global.Utilities;
import com.quadanex.nightfilter.dataaccess.ConfigDataAccess;
import com.quadanex.nightfilter.domain.ConfigDomain;

public class NightFilterService extends Service {

    private View filterView;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ConfigDataAccess access = new ConfigDataAccess(getBaseContext());
        ConfigDomain domain = new ConfigDomain();
        domain.id = 1;
        ConfigDomain configDomain = access.getItem(domain);
        if (configDomain != null) {
            if (filterView == null) {
                filterView = new View(this);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT);
                ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(filterView, params);
            }
            filterView.setBackgroundColor(Utilities.getColor(configDomain.nightFilter_Alpha, configDomain.nightFilter_Red, configDomain.nightFilter_Green, configDomain.nightFilter_Blue));
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (filterView != null) {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(filterView);
            filterView = null;
        }
        super.onDestroy();
    }
}
