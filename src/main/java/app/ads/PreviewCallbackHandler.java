/*
 * Abstract receiver for the surface holder once preview starts and for each passed preview frame
 * with its size.
 */
package app.ads;

import android.view.SurfaceHolder;

public abstract class PreviewCallbackHandler {
	
	public abstract void onFrame(final byte[] frame, final int sizeX, final int sizeY);

	public abstract void onSurfaceReady(SurfaceHolder surfaceHolder);

}
