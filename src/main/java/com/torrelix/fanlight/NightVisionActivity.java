/*
 * Shows the camera preview through the overlay, with the overlay's sensitivity set from the saved
 * "gui_nv_sensitivity" value, or 50 when none is stored. The camera controller is built once in
 * onCreate, started on each resume and has its preview stopped on each pause.
 */
package com.torrelix.fanlight;

import android.app.Activity;
import android.os.Bundle;

import app.ads.PrefsHelper;
import app.controls.CameraController;
import app.teamcolors.AppUtils;

/**
 * Night vision: the camera preview, brightened by the overlay's auto-exposure gain.
 */
public class NightVisionActivity extends Activity
{
    public PrefsHelper prefs;
    public CameraController cameraController;

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppUtils.setLocale(this, "en");
        setContentView(R.layout.a_nightvision);
        prefs = new PrefsHelper(this, false);
        cameraController = new CameraController(this, 1);
        cameraController.overlayView.setSensitivity(prefs.getIntOrDefault("gui_nv_sensitivity", 50));
    }

    @Override public void onResume()
    {
        super.onResume();
        cameraController.startCamera();
    }

    @Override public void onPause()
    {
        // The preview is stopped before the superclass pause runs. onResume does the reverse and
        // starts the camera after the superclass resume.
        cameraController.stopPreview();
        super.onPause();
    }
}
