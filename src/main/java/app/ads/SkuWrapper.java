package app.ads;

import com.torrelix.libcore.CameraLayout;

/**
 * Holds the preview given to it; the base listener's callbacks are not overridden.
 */
public class SkuWrapper extends CameraLayout.Listener {
    public final CameraPreview details;

    public SkuWrapper(CameraPreview details) {
        super();
        this.details = details;
    }
}
