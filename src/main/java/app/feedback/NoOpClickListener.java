package app.feedback;

import android.view.View;

/**
 * {@link android.view.View.OnClickListener} that does nothing.
 */
public class NoOpClickListener implements View.OnClickListener {
    /**
     * Listener kept so a view has a click handler that does nothing.
     */
    @Override
    public void onClick(View view) {
    }
}
