/*
 * Exposes MainActivity's behaviour under this package's activity name, adding nothing.
 */
package com.torrelix.fanlight;

import app.controls.MainActivity;

public class AmazingFlashlightActivity extends MainActivity {
}
