package com.torrelix.libcore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame a camera preview is laid out in: it gives its inner size (less padding) and tells a
 * listener when its size changes.
 */
public class CameraLayout extends FrameLayout {

    /** Told of size changes; does nothing unless overridden. */
    public static class Listener {
        public void onSizeChanged(CameraLayout layout, int width, int height, int oldWidth, int oldHeight) {
        }
    }

    private Listener listener;

    public CameraLayout(Context context) {
        super(context);
    }

    public CameraLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getEffectiveWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    public int getEffectiveHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    public void setOnSizeChangedListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null) {
            listener.onSizeChanged(this, w, h, oldw, oldh);
        }
    }
}
