package com.google.android.play.core.internal;

import java.io.IOException;

/**
 * Stand-in for Play Core 1.x's internal patch-format exception (not served).
 */
public class ca extends IOException {
    public ca(String message) {
        super(message);
    }
}
