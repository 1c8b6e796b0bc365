/*
 * Lets the user tune a night-filter tint with red, green, blue and alpha bars, turn the overlay
 * service on or off, and set the system screen brightness. onCreate looks up every view, attaches
 * a listener to each, and only then calls updateUI to load the stored config row with id 1. Every
 * color change goes through saveConfig, which rewrites that row, and then repaints the title strip
 * with the tint. The lower area shows the tint only while the filter is off; while it is on, that
 * area is cleared and the overlay service is started again after each change.
 */
package com.quadanex.nightfilter.business;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import com.quadanex.nightfilter.R;
import com.quadanex.nightfilter.business.global.Utilities;
import com.quadanex.nightfilter.dataaccess.ConfigDataAccess;
import com.quadanex.nightfilter.domain.ConfigDomain;

public class NightFilterActivity extends Activity {
    /**
     * Views are looked up once in onCreate and then shared by the listeners, which read one
     * another's bar progress to build a full color.
     */
    public SeekBar redSeekBar;
    public SeekBar greenSeekBar;
    public SeekBar blueSeekBar;
    public SeekBar alphaSeekBar;
    public SeekBar brightnessSeekBar;
    public ToggleButton applyToggleButton;
    public LinearLayout backLinearLayout;
    public LinearLayout titleLinearLayout;
    public ImageButton exitImageButton;
    private LinearLayout erebusLinearLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nightfilter_layout);
        erebusLinearLayout = (LinearLayout) findViewById(R.id.erebusLinearLayout);
        erebusLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the companion app when its package is installed, since
                // getLaunchIntentForPackage returns null when it is not.
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage("cat.quadanex.legacy.erebus");
                if (launchIntent != null) {
                    startActivity(launchIntent);//null pointer check in case package name was not found
                } else {
                    // With no launch intent for that package, a view intent opens its web page
                    // instead.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://apps.example/legacy/#erebus"));
                    startActivity(intent);
                }
            }
        });
        titleLinearLayout = (LinearLayout) findViewById(R.id.titleLinearLayout);
        backLinearLayout = (LinearLayout) findViewById(R.id.backLinearLayout);
        // The back area and the exit button both just finish the activity; finishing does not stop
        // a started service, so an active filter keeps running.
        backLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        exitImageButton = (ImageButton) findViewById(R.id.exitImageButton);
        exitImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //Red
        redSeekBar = (SeekBar) findViewById(R.id.redSeekBar);
        // Each color bar passes its new value plus the other three bars' current values to
        // saveConfig, so the whole tint is rewritten, not only one channel.
        redSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so the setProgress calls in updateUI also land here and
                // write to storage.
                ConfigDomain configDomain = saveConfig(progress, greenSeekBar.getProgress(), blueSeekBar.getProgress(), alphaSeekBar.getProgress());
                // saveConfig returns null when row 1 is missing; the change is then neither stored
                // nor shown.
                if (configDomain != null) {
                    int color = Utilities.getColor(configDomain.nightFilter_Alpha, configDomain.nightFilter_Red, configDomain.nightFilter_Green, configDomain.nightFilter_Blue);
                    titleLinearLayout.setBackgroundColor(color);
                    // When the filter is on, the lower area is cleared rather than tinted and the
                    // service is started again; when it is off, the lower area shows the tint.
                    if (configDomain.nightFilter_Active == 1) {
                        backLinearLayout.setBackgroundColor(Color.TRANSPARENT);
                        NightFilterHelper.startNightFilterService(getBaseContext());
                    } else {
                        backLinearLayout.setBackgroundColor(color);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //Green
        greenSeekBar = (SeekBar) findViewById(R.id.greenSeekBar);
        // Same flow as the red bar, with this bar's value in the green position.
        greenSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ConfigDomain configDomain = saveConfig(redSeekBar.getProgress(), progress, blueSeekBar.getProgress(), alphaSeekBar.getProgress());
                if (configDomain != null) {
                    int color = Utilities.getColor(configDomain.nightFilter_Alpha, configDomain.nightFilter_Red, configDomain.nightFilter_Green, configDomain.nightFilter_Blue);
                    titleLinearLayout.setBackgroundColor(color);
                    if (configDomain.nightFilter_Active == 1) {
                        backLinearLayout.setBackgroundColor(Color.TRANSPARENT);
                        NightFilterHelper.startNightFilterService(getBaseContext());
                    } else {
                        backLinearLayout.setBackgroundColor(color);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //Blue
        blueSeekBar = (SeekBar) findViewById(R.id.blueSeekBar);
        // Same flow as the red bar, with this bar's value in the blue position.
        blueSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ConfigDomain configDomain = saveConfig(redSeekBar.getProgress(), greenSeekBar.getProgress(), progress, alphaSeekBar.getProgress());
                if (configDomain != null) {
                    int color = Utilities.getColor(configDomain.nightFilter_Alpha, configDomain.nightFilter_Red, configDomain.nightFilter_Green, configDomain.nightFilter_Blue);
                    titleLinearLayout.setBackgroundColor(color);
                    if (configDomain.nightFilter_Active == 1) {
                        backLinearLayout.setBackgroundColor(Color.TRANSPARENT);
                        NightFilterHelper.startNightFilterService(getBaseContext());
                    } else {
                        backLinearLayout.setBackgroundColor(color);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //Alpha
        alphaSeekBar = (SeekBar) findViewById(R.id.alphaSeekBar);
        // Same flow as the red bar; this value becomes the alpha channel, which Utilities.getColor
        // takes as its first argument.
        alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ConfigDomain configDomain = saveConfig(redSeekBar.getProgress(), greenSeekBar.getProgress(), blueSeekBar.getProgress(), progress);
                if (configDomain != null) {
                    int color = Utilities.getColor(configDomain.nightFilter_Alpha, configDomain.nightFilter_Red, configDomain.nightFilter_Green, configDomain.nightFilter_Blue);
                    titleLinearLayout.setBackgroundColor(color);
                    if (configDomain.nightFilter_Active == 1) {
                        backLinearLayout.setBackgroundColor(Color.TRANSPARENT);
                        NightFilterHelper.startNightFilterService(getBaseContext());
                    } else {
                        backLinearLayout.setBackgroundColor(color);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        applyToggleButton = (ToggleButton) findViewById(R.id.applyToggleButton);
        applyToggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Turning on without overlay permission is refused: unchecking the button
                // re-enters this listener with isChecked false, which takes the else branch, stops
                // the service and clears a stored active flag, and then the permission screen is
                // opened.
                if (isChecked && !Settings.canDrawOverlays(NightFilterActivity.this)) {
                    //If the draw over permission is not available open the settings screen to grant the permission.
                    applyToggleButton.setChecked(false);
                    // The package URI makes the settings screen open on this app's own entry.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                } else {
                    // Row 1 is read fresh instead of using the bars, so the colors shown come from
                    // what was last saved.
                    ConfigDataAccess access = new ConfigDataAccess(getBaseContext());
                    ConfigDomain domain = new ConfigDomain();
                    domain.id = 1;
                    ConfigDomain configDomain = access.getItem(domain);
                    if (configDomain != null) {
                        int color = Utilities.getColor(configDomain.nightFilter_Alpha, configDomain.nightFilter_Red, configDomain.nightFilter_Green, configDomain.nightFilter_Blue);
                        titleLinearLayout.setBackgroundColor(color);
                        if (isChecked) {
                            NightFilterHelper.startNightFilterService(getBaseContext());
                            backLinearLayout.setBackgroundColor(Color.TRANSPARENT);
                            // The active flag is written only when its value actually changes.
                            if (configDomain.nightFilter_Active == 0) {
                                configDomain.nightFilter_Active = 1;
                                access.setItem(configDomain);
                            }
                        } else {
                            // Turning off tints the lower area with the stored color and stops the
                            // service.
                            backLinearLayout.setBackgroundColor(color);
                            NightFilterHelper.stopNightFilterService(getBaseContext());
                            if (configDomain.nightFilter_Active == 1) {
                                configDomain.nightFilter_Active = 0;
                                access.setItem(configDomain);
                            }
                        }
                    }
                }
            }
        });

        // Screen brightness seekBar
        brightnessSeekBar = (SeekBar) findViewById(R.id.brightnessSeekBar);
        brightnessSeekBar
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {
                        // Only user drags are acted on, so updateUI setting the bar to the current
                        // system brightness does not write it back.
                        if (fromUser) {
                            //Check the update settings permission
                            if (!Settings.System.canWrite(NightFilterActivity.this)) {
                                //If the update settings permission is not available open the settings screen to grant the permission.
                                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                                        Uri.parse("package:" + getPackageName()));
                                startActivity(intent);
                            } else {
                                // progress is written as-is as SCREEN_BRIGHTNESS; no scaling is
                                // done here.
                                Settings.System.putInt(getContentResolver(),
                                        Settings.System.SCREEN_BRIGHTNESS, progress);
                            }
                        }
                    }
                });

        // Must run after every view and listener is set up: updateUI calls setProgress and
        // setChecked, which fire the listeners above, and those read the other bars' fields.
        updateUI();
    }

    /**
     * Loads row 1 into the bars and toggle, paints the title and lower area, then shows the
     * current system brightness. Each setProgress that changes a bar fires its listener, which
     * saves the row using the other bars' current values, some not yet loaded; the last save still
     * matches the stored row, because any bar set after it did not change and so already held its
     * stored value.
     */
    private void updateUI() {
        int brightness = 0;
        ConfigDataAccess access = new ConfigDataAccess(getBaseContext());
        ConfigDomain domain = new ConfigDomain();
        domain.id = 1;
        ConfigDomain configDomain = access.getItem(domain);
        if (configDomain != null) {
            redSeekBar.setProgress(configDomain.nightFilter_Red);
            greenSeekBar.setProgress(configDomain.nightFilter_Green);
            blueSeekBar.setProgress(configDomain.nightFilter_Blue);
            alphaSeekBar.setProgress(configDomain.nightFilter_Alpha);
            // setChecked also fires the toggle listener when the state changes; with a stored
            // active flag but no overlay permission, that listener turns the flag off and opens
            // the permission screen.
            applyToggleButton.setChecked(configDomain.nightFilter_Active == 1);
            int color = Utilities.getColor(configDomain.nightFilter_Alpha, configDomain.nightFilter_Red, configDomain.nightFilter_Green, configDomain.nightFilter_Blue);
            titleLinearLayout.setBackgroundColor(color);
            if (configDomain.nightFilter_Active == 1) {
                backLinearLayout.setBackgroundColor(Color.TRANSPARENT);
            } else {
                backLinearLayout.setBackgroundColor(color);
            }
        }
        // If the brightness setting is missing, brightness stays 0 and the bar shows 0.
        try {
            brightness = Settings.System.getInt(getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e1) {
            e1.printStackTrace();
        }
        brightnessSeekBar.setProgress(brightness);
    }

    /**
     * Loads row 1, overwrites only its four channel values, writes it back and returns it, leaving
     * the active flag as stored. When the row does not exist it writes nothing and returns null,
     * which callers use to skip repainting.
     */
    private ConfigDomain saveConfig(int red, int green, int blue, int alpha) {
        ConfigDataAccess access = new ConfigDataAccess(getBaseContext());
        ConfigDomain domain = new ConfigDomain();
        domain.id = 1;
        ConfigDomain configDomain = access.getItem(domain);
        if (configDomain != null) {
            configDomain.nightFilter_Red = red;
            configDomain.nightFilter_Green = green;
            configDomain.nightFilter_Blue = blue;
            configDomain.nightFilter_Alpha = alpha;
            access.setItem(configDomain);
        }
        return configDomain;
    }
}
