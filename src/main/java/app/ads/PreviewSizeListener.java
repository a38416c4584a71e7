/*
 * Ties a CameraLayout size listener to a CameraPreview; it keeps the base class's size callback,
 * which does nothing.
 */
package app.ads;

import com.torrelix.libcore.CameraLayout;

public class PreviewSizeListener extends CameraLayout.Listener {
    public final CameraPreview preview;

    public PreviewSizeListener(CameraPreview preview) {
        super();
        this.preview = preview;
    }
}
