package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the BubbleSeekBar widget (com.xw.repo:bubbleseekbar is not served): a plain seek
 * bar from 0 to android:max (10 if not given) that a user drags, telling its listener of each
 * change.
 */
public class BubbleSeekBar extends View {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final int max;
    private int progress;
    private OnProgressChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface CustomSectionTextArray {
        SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array);
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    public static abstract class OnProgressChangedListenerAdapter implements OnProgressChangedListener {
        @Override
        public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        }

        @Override
        public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        }

        @Override
        public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        }
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The range here is 0 to android:max, or 10 when absent, whereas the library reads its own
        // bsb_min and bsb_max attributes with a default maximum of 100.
        max = attrs == null ? 10 : attrs.getAttributeIntValue(ANDROID, "max", 10);
    }

    public void setCustomSectionTextArray(CustomSectionTextArray array) {
        if (array != null) {
            // The returned labels are dropped and max is passed as the section count, whereas the
            // library takes its section count from bsb_section_count and draws the returned texts.
            array.onCustomize(max, new SparseArray<>());
        }
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(float value) {
        change(Math.round(value), false);
        if (listener != null) {
            listener.getProgressOnFinally(this, progress, progress, false);
        }
    }

    private void change(int value, boolean fromUser) {
        progress = Math.max(0, Math.min(max, value));
        if (listener != null) {
            listener.onProgressChanged(this, progress, progress, fromUser);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int width = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
        int value = Math.round((event.getX() - getPaddingLeft()) * max / width);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (value != progress || event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    change(value, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
                change(value, true);
                if (listener != null) {
                    listener.getProgressOnActionUp(this, progress, progress);
                    listener.getProgressOnFinally(this, progress, progress, true);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Only a track and a thumb are drawn here, with no bubble showing the value while dragging as
     * the library does.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float left = getPaddingLeft();
        float width = getWidth() - left - getPaddingRight();
        float x = left + width * progress / max;
        paint.setStrokeWidth(6);
        paint.setColor(Color.GRAY);
        canvas.drawLine(left, y, left + width, y, paint);
        paint.setColor(isEnabled() ? Color.rgb(255, 160, 0) : Color.DKGRAY);
        canvas.drawLine(left, y, x, y, paint);
        canvas.drawCircle(x, y, Math.min(getHeight() / 2f, 24), paint);
    }
}
