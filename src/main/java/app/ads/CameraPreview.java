/*
 * Wraps an android.hardware.Camera and a SurfaceView inside a CameraLayout so that callers can
 * query what the camera supports, start and stop its preview, size and place the preview surface,
 * and receive preview frames. Once camera is set, loadCapabilities packs the supported flash,
 * focus and white-balance modes into bit flags and caches the size lists that
 * getTargetPreviewSize, applyPreviewSize and the flag checks read. startPreview needs a ready
 * surface: it orients the display, applies the chosen size, starts the camera and installs the
 * frame callback, which forwards frames through Settings2.frameCallback. The nested PreviewSurface
 * reacts to surface events by reshaping the view for the layout mode or starting the controller's
 * preview, and stopPreview and release undo this state.
 */
package app.ads;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Build;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.controls.CameraController;
import app.controls.CameraPreviewCallback;

import app.teamcolors.AppUtils;

import com.torrelix.libcore.CameraLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Most state changes go through synchronized methods, so preview start, stop, sizing and release
 * on one instance do not interleave.
 */
public class CameraPreview {
	
	// ##################################################
	// ### Types
	// ##################################################
	
	public static class Settings2 {
		/**
		 * When false, showStatus does nothing.
		 */
		public boolean enabled = true;
		// ### Related to preview surface
		public boolean autoOrient = true; // Automatically set surface rotation when preview starts
		public int layoutViewId; // Layout view ID
		public int layoutMode = 1; // Layout mode: 1 - default, 2 - layout rect, 3 - layout rect size aligned by gravity, 4 and 5 - preview size placed into layout
		public Dimensions2D layoutRect = null; // Layout rect used by layout modes 2 and 3
		public int gravity = Gravity.TOP | Gravity.LEFT; // Alignment used when arranging camera surface
		// ### Related to preview size
		public int sizeMode = 0; // 0 - ignore preview size, 1 - preview size index, 2 - preview size limited by layout size, 3 - preview size limited by percentage of layout size
		public boolean keepAspect = false; // Size modes 2 and 3: passed on when looking for the preview size
		public int sizeValue = 1; // Size mode 1: preview size index (starting at 1); size mode 3: percentage of layout size
		// ### Related to preview callback
		public PreviewCallbackHandler frameCallback;
		/**
		 * Checked by both setupPreviewCallback and clearPreviewCallback, so changing it while
		 * previewing leaves a callback installed until the next stop.
		 */
		public boolean previewCallbackEnabled = false; // Whether or not preview callback is enabled
		/**
		 * Example with 3: frameCounter counts 1 and 2 and drops those frames, then on 3 passes the
		 * frame and resets, so one frame in three reaches onFrame.
		 */
		public int frameSkip = 1; // 0 - pass no frames; 1 - pass every frame; 2..N - pass every 2..N frame
		public int displayMode;
		public int cameraSelect;
	}

	
	// ##################################################
	// ### Local vars
	// ##################################################
		
	// ### App vars ###
	
	public Context context;
	public Settings2 settings;
	
	// ### Subobjects ###
	
	public PreviewSurface surface;
	public TextView statusView;
	
	// ### Native subobjects ###
	
	public int cameraId = 0;
	/**
	 * Null until assigned from outside; nearly every method checks it first and returns false,
	 * null or 0 when it is missing.
	 */
	public Camera camera;

	// ### Runtime vars ###
	
	public boolean autoFocusing = false;
	public boolean previewing = false;
	/**
	 * Re-entry guard for startPreview; every exit path of startPreview and stopPreview sets it
	 * back to false.
	 */
	public boolean busy = false;
	/**
	 * Shared by the preview callback and clearPreviewCallback; reset to 0 whenever the callback is
	 * cleared or replaced.
	 */
	public int frameCounter = 0;
	
	// ### Camera capabilities ###
	
	// Related to supported capabilities
	
	public int flashModeFlags;
	/**
	 * Bit 1 means the camera lists any focus mode; bits 2 to 128 are auto, infinity, macro, fixed,
	 * EDOF, continuous video and continuous picture; 256 means focus areas are supported.
	 */
	public int focusModeFlags;
	/**
	 * Bit 1 is set only when at least one of the listed white-balance modes matched; the other
	 * bits follow the checks in loadCapabilities.
	 */
	public int whiteBalanceFlags;
	/**
	 * Null when the camera reports no list; the order is the camera's own, which size mode 1
	 * indexes from 1.
	 */
	public List<Size> previewSizes;
	public List<Size> pictureSizes;
	public int maxExposureComp;
	public int minExposureComp;
	public float exposureStep;
	/**
	 * Filled by startPreview only when zoom is supported; otherwise it keeps whatever it held
	 * before.
	 */
	public List<Integer> zoomRatios;
	
	// Related to preview
	
	// Current preview size
	public Size currentPreviewSize = null;
	
	
	// ##################################################
	// ### Constructor
	// ##################################################
	
	public CameraPreview(Context context, Settings2 settings) {
		this.context = context;
		this.settings = settings;
	}

	// ##################################################
	// ### Static functions
	// ##################################################
	
	// ### Utils functions ###
	
	@TargetApi(9)
	public static synchronized int getCameraCount(Context context) {
		// With no package manager there is no way to check camera features, so no cameras are
		// reported.
		PackageManager pm = context.getPackageManager();
		if (pm == null) {
			return 0;	
		}
		// Caps the platform camera count by the number of declared camera features (0 to 2).
		// Example: 3 reported cameras, back and front features present, gives 2.
		int maxCameraCount = Camera.getNumberOfCameras();
		int realCameraCount = 0;
		if (pm.hasSystemFeature("android.hardware.camera")) {
			realCameraCount++;
		}
		if (pm.hasSystemFeature("android.hardware.camera.front")) {
			realCameraCount++;	
		}
		if (realCameraCount <= maxCameraCount) {
			maxCameraCount = realCameraCount;
		}
		return maxCameraCount;
	}

	
	// ##################################################
	// ### Destructor
	// ##################################################
	
	public synchronized void release() {
		// cancelFocus must run first: it only calls into the camera while previewing is true, and
		// stopPreview clears that flag.
		cancelFocus();
		stopPreview();
		flashModeFlags = 0;
		focusModeFlags = 0;
		whiteBalanceFlags = 0;
		previewSizes = null;
		pictureSizes = null;
		maxExposureComp = 0;
		minExposureComp = 0;
		exposureStep = 0;
		// Clears and hides the status text.
		showStatus(null);
		if (camera != null) {
			// After release the Camera object must not be used again, which is why the field is
			// nulled right after.
			camera.release();	
		}
		cameraId = 0;
		camera = null;
	}
	
	// ##################################################
	// ### Init
	// ##################################################
	
	// ### Local utils ###
	
	// Load supported parameters
    public final void loadCapabilities() {
		// Each section below fetches the parameters again and sets its own fields to zero or null
		// first, so a failed fetch leaves that capability reported as unsupported, not stale.
		Camera.Parameters params;
		// Supported flash mode
		flashModeFlags = 0;
		if (camera != null) {
			params = null;
			try {
				params = camera.getParameters();
			}
			catch (Exception e) { ; }
			if (params != null) {
				List<String> flashModes = params.getSupportedFlashModes();
				if ((flashModes != null) && (!flashModes.isEmpty())) {
					// Has flash
					flashModeFlags |= 1;
					if (flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
						flashModeFlags |= 2;
					}
					if (flashModes.contains(Camera.Parameters.FLASH_MODE_ON)) {
						flashModeFlags |= 4;
					}
					if (flashModes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
						flashModeFlags |= 8;
					}
					if (flashModes.contains(Camera.Parameters.FLASH_MODE_RED_EYE)) {
						flashModeFlags |= 16;
					}
					if (flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
						flashModeFlags |= 32;
					}
				}
			}
		}
		// Supported focus mode
		focusModeFlags = 0;
		if (camera != null) {
			params = null;
			try {
				params = camera.getParameters();
			}
			catch (Exception e) { ; }
			if (params != null) {
				List<String> focusModes = params.getSupportedFocusModes();
				if ((focusModes != null) && (!focusModes.isEmpty())) {
					// Has focus
					focusModeFlags |= 1;
					if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
						focusModeFlags |= 2;
					}
					if (focusModes.contains(Camera.Parameters.FOCUS_MODE_INFINITY)) {
						focusModeFlags |= 4;
					}
					if (focusModes.contains(Camera.Parameters.FOCUS_MODE_MACRO)) {
						focusModeFlags |= 8;
					}
					if (focusModes.contains(Camera.Parameters.FOCUS_MODE_FIXED)) {
						focusModeFlags |= 16;
					}
					if (focusModes.contains(Camera.Parameters.FOCUS_MODE_EDOF)) {
						focusModeFlags |= 32;
					}
					if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
						focusModeFlags |= 64;
					}
					if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
						focusModeFlags |= 128;	
					}
					if (params.getMaxNumFocusAreas() > 0) {
						focusModeFlags |= 256;
					}
				}
			}
		}
		// Supported white balance
		whiteBalanceFlags = 0;
		if (camera != null) {
			params = null;
			try {
				params = camera.getParameters();
			}
			catch (Exception e) { ; }
			if (params != null) {
				params.isAutoWhiteBalanceLockSupported();
				List<String> focusModes = params.getSupportedWhiteBalance();
				if ((focusModes != null) && (!focusModes.isEmpty())) {
					// Has WB
					if (focusModes.contains(Camera.Parameters.WHITE_BALANCE_AUTO)) {
						whiteBalanceFlags |= 2;	
					}
					if (focusModes.contains(Camera.Parameters.WHITE_BALANCE_DAYLIGHT)) {
						whiteBalanceFlags |= 4;	
					}
					if (focusModes.contains(Camera.Parameters.WHITE_BALANCE_CLOUDY_DAYLIGHT)) {
						whiteBalanceFlags |= 8;	
					}
					if (focusModes.contains(Camera.Parameters.WHITE_BALANCE_INCANDESCENT)) {
						whiteBalanceFlags |= 16;	
					}
					if (focusModes.contains(Camera.Parameters.WHITE_BALANCE_FLUORESCENT)) {
						whiteBalanceFlags |= 32;	
					}
					if (focusModes.contains(Camera.Parameters.WHITE_BALANCE_SHADE)) {
						whiteBalanceFlags |= 64;
					}
					if (focusModes.contains(Camera.Parameters.WHITE_BALANCE_WARM_FLUORESCENT)) {
						whiteBalanceFlags |= 256;
					}
					if (focusModes.contains(Camera.Parameters.WHITE_BALANCE_TWILIGHT)) {
						whiteBalanceFlags |= 128;
					}
					if (whiteBalanceFlags != 0) {
						whiteBalanceFlags |= 1;
					}
				}
			}
		}
		// Supported preview and picture sizes
		previewSizes = null;
		pictureSizes = null;
		if (camera != null) {
			params = null;
			try {
				params = camera.getParameters();
			}
			catch (Exception e) { ; }
			if (params != null) {
				List<Camera.Size> sizes = params.getSupportedPreviewSizes();
				List<Camera.Size> pictureSizesX = params.getSupportedPictureSizes();
				if (sizes != null) {
					// Copies each Camera.Size into this class's Size so the list stays usable
					// without the camera object.
					previewSizes = new ArrayList<Size>();
					for (Iterator<Camera.Size> it = sizes.iterator(); it.hasNext();) {
						Camera.Size item = (Camera.Size)it.next();
						Size sizeItem = null;
						sizeItem = new Size(item.width, item.height);
						// Skip 980x800 for camera 1 on affected devices
						if ((AppUtils.isSpecialSamsungDevice()) && (cameraId == 1) && (sizeItem.height == 800) && (sizeItem.width == 980)) {
							;
						}
						else {
							previewSizes.add(sizeItem);
						}
					}
				}
				if (pictureSizesX != null) {
					pictureSizes = new ArrayList<Size>();
					for (Iterator<Camera.Size> it = pictureSizesX.iterator(); it.hasNext();) {
						Camera.Size item = (Camera.Size)it.next();
						Size sizeItem = null;
						sizeItem = new Size(item.width, item.height);
						// Skip 980x800 for camera 1 on affected devices
						if ((AppUtils.isSpecialSamsungDevice()) && (cameraId == 1) && (sizeItem.height == 800) && (sizeItem.width == 980)) {
							;
						}
						else {
							pictureSizes.add(sizeItem);
						}
					}
				}
			}
		}
		// Supported exposure compensation
		maxExposureComp = 0;
		minExposureComp = 0;
		exposureStep = 0;
		if (camera != null) {
			params = null;
			try {
				params = camera.getParameters();
			}
			catch (Exception e) { ; }
			if (params != null) {
				// Any failure reading the exposure range resets all three values, so a partial
				// range is never kept.
				try {
					minExposureComp = params.getMinExposureCompensation();
					maxExposureComp = params.getMaxExposureCompensation();
					exposureStep = params.getExposureCompensationStep();
				}
				catch (Exception e) {
					minExposureComp = 0;
					maxExposureComp = 0;
					exposureStep = 0;
				}
			}
		}
	}

	// Show status message
	public final void showStatus(String message) {
		// Quietly does nothing when the view is disabled or no status view is attached.
		if (!settings.enabled) {
			return;
		}
		if (statusView == null) {
			return;
		}
		statusView.setEnabled(false);
		// Null is the way to hide the status: the text is cleared and the view becomes invisible
		// but keeps its layout space.
		if (message == null) {
			statusView.setText("");
			statusView.setVisibility(View.INVISIBLE);
		}
		else {
			statusView.setText(message);
			statusView.setVisibility(View.VISIBLE);
		}
	}
	
	// ### Preview functions ###
	
	// Start preview
	public synchronized void startPreview() {
		// busy is set before the other checks so that a second call arriving during start returns
		// at once; each early return clears it again.
		if (busy) {
			return;
		}
		busy = true;
		if (previewing) {
			busy = false;
			return;
		}
		if (camera == null) {
			busy = false;
			return;
		}
		// The surface must have been created, since setPreviewDisplay needs a live holder.
		if (!surface.surfaceReady) {
			busy = false;
			return;
		}
		if (surface.surfaceHolder == null) {
			busy = false;
			return;
		}
		try {
			// Set surface orientation
			if (settings.autoOrient) {
				int displayOrientation = getDisplayOrientation();
				// A rotation of 0 is applied too, so an orientation set earlier does not stay.
				camera.setDisplayOrientation(displayOrientation);
			}
			// Try connect preview
			camera.setPreviewDisplay(surface.surfaceHolder);
			// Configure preview size
			Size previewSize = getTargetPreviewSize();
			// The size is applied before camera.startPreview because applyPreviewSize refuses to
			// change it while previewing is true; a null target (size mode 0) leaves the camera's
			// size unchanged.
			applyPreviewSize(previewSize);
			// Save current preview size
			currentPreviewSize = getCurrentPreviewSize();
			// Lets zoom be with us :)
			if (this.camera != null) {
				Camera.Parameters params = null;
				try {
					params = this.camera.getParameters();
				}
				catch (Exception e) { ; }
				try {
					if ((params != null) && (params.isZoomSupported())) {
						int maxZoom = params.getMaxZoom();
						zoomRatios = params.getZoomRatios();
					}
				}
				catch (Exception e) { ; }
			}
			// Start preview
			camera.startPreview();
			// previewing is set before onSurfaceReady and setupPreviewCallback so that code they
			// run sees the preview as active.
			previewing = true;
			busy = false;
			// frameCallback must be set; a failure here falls into the catch below, which marks
			// the preview as not running even though the camera was started.
			settings.frameCallback.onSurfaceReady(surface.surfaceHolder);
			// Set callback
			setupPreviewCallback();
		}
		// Exception occurred trying to start preview
		catch (Exception e) {
			// The camera is not released on failure; flags are reset so another startPreview can
			// be tried.
			showStatus("Oops, unrecognized error occurred. Sorry ):");
			e.printStackTrace();
			previewing = false;
			busy = false;
		}
	}
	
	// Stop preview
	public synchronized void stopPreview() {
		if (camera != null) {
			try {
				// The callback is removed first so no frame arrives after the preview is torn
				// down.
				clearPreviewCallback();
				if (previewing) {
					camera.stopPreview();
					previewing = false;
				}
				currentPreviewSize = null;
				// Detaches the holder so the surface can be destroyed or handed to a later
				// startPreview.
				camera.setPreviewDisplay(null);
			}
			catch (Exception e) { 
				e.printStackTrace();
			}
		}
		// State is reset here as well, so it is cleared even with no camera or when a step above
		// threw.
		currentPreviewSize = null;
		previewing = false;
		busy = false;
	}
	

	// Release picture lock
	public synchronized void cancelFocus() {
		// If no camera or not supported: do nothing
		if ((camera == null) || (!previewing) || (!isFocusModeSupported(1))) {
			autoFocusing = false;
			return;
		}
		// Cancel
		try {
			camera.cancelAutoFocus();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		// If still focusing - wait and cancel again
		if (autoFocusing) {
			try {
				Thread.sleep(150);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			try {
				camera.cancelAutoFocus();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Done
		autoFocusing = false;
	}
	
	// Preview size to use according to the size mode
	public final Size getTargetPreviewSize() {
		// Constant preview size
		if (settings.sizeMode == 0) {
			// Null tells applyPreviewSize to keep the camera's current size.
			return null;
		}
		// By index
		if (settings.sizeMode == 1) {
			int index = settings.sizeValue;
			Size result = null;
			synchronized (this) {
				if ((camera != null) && (previewSizes != null)) {
					// sizeValue is 1-based: 2 selects previewSizes.get(1); 0 or a value past the
					// list end gives null.
					if ((index >= 1) && (index <= previewSizes.size())) {
						Size previewSizeX = previewSizes.get(index - 1);
						result = new Size(previewSizeX.width, previewSizeX.height);
					}
				}
			}
			return result;
		}
		// Limited by maximum
		if (settings.sizeMode == 2) {
			// Context must be an Activity here, or the cast throws.
			CameraLayout layout = (CameraLayout)((Activity)context).findViewById(settings.layoutViewId);
			if (layout == null) {
				return null;
			}
			Size maxSize = new Size(layout.getEffectiveWidth(), layout.getEffectiveHeight());
			boolean swapped = isOrientationSwapped();
			if (swapped) {
				// When the display is rotated by 90 or 270 degrees, the layout's width and height
				// are swapped so they match the camera's own axes. Example: a 1080x1920 layout
				// becomes a 1920x1080 limit.
				maxSize.swap();
			}
			Size previewSize = AppUtils.findBestSize(previewSizes, maxSize, settings.keepAspect);
			return previewSize;
		}
		// Limited by percentage
		if (settings.sizeMode == 3) {
			CameraLayout layout = (CameraLayout)((Activity)context).findViewById(settings.layoutViewId);
			if (layout == null) {
				return null;
			}
			// Scales both sides by sizeValue percent before the swap. Example: 50 on a 1080x1920
			// layout gives 540x960, then 960x540 when swapped.
			Size maxSize = new Size((int)((settings.sizeValue / 100f) * layout.getEffectiveWidth()), (int)((settings.sizeValue / 100f) * layout.getEffectiveHeight()));
			boolean swapped = isOrientationSwapped();
			if (swapped) {
				maxSize.swap();
			}
			// The choice among previewSizes is left to AppUtils.findBestSize with the keepAspect
			// setting.
			Size previewSize = AppUtils.findBestSize(previewSizes, maxSize, settings.keepAspect);
			// Done
			return previewSize;
		}
		return null;
	}
	
	// ### Mastering functions ###
	
	@TargetApi(9)
	public final int getDisplayOrientation() {
		if (camera == null) {
			return 0;
		}
		int result = 0;
		// Known device checks; every device uses the computation below
		String model = Build.MODEL;
		if (!((model != null) && (model.toUpperCase(Locale.US).startsWith("LG-P500")))) {
			String product = Build.PRODUCT;
			if (((product != null) && (product.toUpperCase(Locale.US).startsWith("HTC_PYRAMID"))) || ((model != null) && (Build.BRAND.equalsIgnoreCase("samsung")) && (model.toUpperCase(Locale.US).startsWith("GT-I5"))) || ((model != null) && (Build.BRAND.equalsIgnoreCase("samsung")) && (model.toUpperCase(Locale.US).startsWith("GT-S")))) {
				// No special handling
			}
		}
		// Get camera info
		Camera.CameraInfo info = new Camera.CameraInfo();
		// getCameraInfo is given cameraId - 1, so the camera index used here is one less than
		// cameraId.
		Camera.getCameraInfo(cameraId - 1, info);
		int degrees = 0;
		int cameraOrientation = info.orientation;
		int cameraFacing = info.facing;
		// Screen orientation
		int screenOrientation = ((Activity)context).getWindowManager().getDefaultDisplay().getRotation();
		switch (screenOrientation) {
			case Surface.ROTATION_0:
				degrees = 0;
				break;
			case Surface.ROTATION_90:
				degrees = 90;
				break;
			case Surface.ROTATION_180:
				degrees = 180;
				break;
			case Surface.ROTATION_270:
				degrees = 270;
				break;
		}
		// Counter-clockwise for front camera
		if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			// Front camera example: sensor orientation 270 and screen rotation 0 give 270, and the
			// mirror step turns it into (360 - 270) % 360 = 90.
			result = (cameraOrientation + degrees) % 360;
			result = (360 - result) % 360; // Compensate the mirror
		}
		// Clockwise for back camera
		else {
			// Back camera example: sensor orientation 90 and screen rotation 90 give (90 - 90 +
			// 360) % 360 = 0; adding 360 keeps the result non-negative.
			result = (cameraOrientation - degrees + 360) % 360;
		}
		return result;
	}
	
	public synchronized Size getCurrentPreviewSize() {
		if (camera == null) {
			return null;
		}
		Camera.Parameters params = null;
		try {
			params = camera.getParameters();
		}
		catch (Exception e) { ; }
		if (params == null) {
			return null;
		}
		// Reports the size held in the camera parameters, copied into a new Size.
		Camera.Size currentPreviewSize = params.getPreviewSize();
		if (currentPreviewSize == null) {
			return null;
		}
		return new Size(currentPreviewSize.width, currentPreviewSize.height);
	}
	
	public synchronized Dimensions2D getSurfaceRect() {
		// The surface's geometry is read from its FrameLayout layout params, which applyLayoutRect
		// sets.
		Dimensions2D result = new Dimensions2D(0, 0, 0, 0);
		if (surface.surfaceView == null) {
			return null;
		}
		FrameLayout.LayoutParams surfaceParams = (FrameLayout.LayoutParams)surface.surfaceView.getLayoutParams();
		if (surfaceParams == null) {
			return null;
		}
		result.width = surfaceParams.width;
		result.height = surfaceParams.height;
		result.left = surfaceParams.leftMargin;
		result.top = surfaceParams.topMargin;
		// Corrections, if any
		CameraLayout layout = (CameraLayout)((Activity)context).findViewById(settings.layoutViewId);
		if (layout != null) {
			int effectiveWidth = layout.getEffectiveWidth();
			int effectiveHeight = layout.getEffectiveHeight();
			// -1 is FrameLayout's MATCH_PARENT; it is replaced by the layout's effective size so
			// callers get real pixel values.
			if (result.width == -1) {
				result.width = effectiveWidth;
			}
			if (result.height == -1) {
				result.height = effectiveHeight;
			}
		}
		return result;
	}

	public synchronized boolean isOrientationSwapped() {
		int displayOrientation = getDisplayOrientation();
		// Odd quarter turns swap the axes: 90 gives 1 spin and true, 180 gives 2 and false.
		int spins = displayOrientation / 90;
		if (spins % 2 > 0) {
			return true;
		}
		else {
			return false;
		}
	}
	
	public boolean isFlashModeSupported(int type){
		if (camera == null) {
			return false;
		}
		// -1 has every bit set and would match any flag, so it is rejected.
		if (type == 0xFFFFFFFF) {
			return false;
		}
		// type is one flag bit. Example: with flags 11 (any flash, off and auto), type 4 gives 0
		// and false, type 8 gives true.
		if ((flashModeFlags & type) > 0) {
			return true;
		}
		return false;
	}
	
	public boolean isFocusModeSupported(int type){
		if (camera == null) {
			return false;
		}
		if (type == 0xFFFFFFFF) {
			return false;
		}
		if ((focusModeFlags & type) > 0) {
			return true;
		}
		return false;
	}
	
	// ### Subfunctions ###
	
	// Clear preview callback
	public final void clearPreviewCallback() {
		// Reset even when nothing else is done, so the next callback starts counting from zero.
		frameCounter = 0;
		if (camera == null) {
			return;
		}
		if (!settings.previewCallbackEnabled) {
			return;
		}
		camera.setPreviewCallback(null);
	}
	
	// Set new camera parameters
	// allowOnlyWhenPreviewing: perform if previewing only
	// stopPreview: action before applying (0 - do nothing, 1 - cancel focus, 2 - cancel focus only while auto focusing)
	public final boolean applyParameters(Camera.Parameters params, boolean allowOnlyWhenPreviewing, int stopPreview) {
		if (camera == null) {
			return false;
		}
		// Parameters are applied before the preview starts only when allowOnlyWhenPreviewing is
		// false, as applyPreviewSize does.
		if (allowOnlyWhenPreviewing && !previewing) {
			return false;
		}
		// Cancel focus
		if (stopPreview == 1) {
			cancelFocus();
		}
		// Cancel focus if focusing
		if (stopPreview == 2) {
			if (autoFocusing) {
				cancelFocus();
			}
		}
		// Apply parameters
		boolean result = false;
		try {
			// Success means only that setParameters did not throw; any exception gives false.
			camera.setParameters(params);
			result = true;
		}
		catch (Exception e) {
			result = false;
		}
		return result;
	}
		
	// Setup callback
    public final void setupPreviewCallback() {
    	// Clearing first ensures only one callback stays installed and that the frame counter
    	// starts at zero.
    	clearPreviewCallback();
    	if (camera == null) {
    		return;
    	}
    	if (!settings.previewCallbackEnabled) {
    		return;
    	}
    	if (settings.frameSkip == 0) {
    		return;
    	}
		camera.setPreviewCallback(new Camera.PreviewCallback() {
			@Override
			public void onPreviewFrame(byte[] data, Camera camera) {
				if (settings.frameSkip == 1) {
					// Frames are dropped while no preview size is known, such as after stopPreview
					// clears it.
					if (currentPreviewSize == null) {
						return;
					}
					settings.frameCallback.onFrame(data, currentPreviewSize.width, currentPreviewSize.height);
				}
				else if (settings.frameSkip == 0) {
					return;
				}
				else {
					if (currentPreviewSize == null) {
						return;
					}
					frameCounter++;
					if (frameCounter < settings.frameSkip) {
						return;
					}
					frameCounter = 0;
					settings.frameCallback.onFrame(data, currentPreviewSize.width, currentPreviewSize.height);
				}
			}
		});
    }
	
    
	// ##################################################
	// ### External commands
	// ##################################################
	
	// Set flash mode
	public synchronized boolean setFlashMode(int mode, int preview) {
		// Flash changes are applied only during a running preview.
		if (!previewing) {
			return false;
		}
		// Accepts only the flag values from loadCapabilities; bit 1 passes this check but matches
		// no branch below and returns false.
		if (!isFlashModeSupported(mode)) {
			return false;
		}
		Camera.Parameters params = null;
		try {
			params = camera.getParameters();
		}
		catch (Exception e) { ; }
		if (params == null) {
			return false;
		}
		// Set mode
		if (mode == 8) {
			params.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
		}
		else if (mode == 2) {
			params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
		}
		else if (mode == 4) {
			params.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
		}
		else if (mode == 16) {
			params.setFlashMode(Camera.Parameters.FLASH_MODE_RED_EYE);
		}
		else if (mode == 32) {
			params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
		}
		else {
			return false;
		}
		// Apply
		return applyParameters(params, true, preview);
	}
	
	// Apply given preview size: size must exist in available preview sizes
	// Must not be invoked during preview
	public synchronized Size applyPreviewSize(Size previewSizeIn) {
		// Sanity checks
		if (previewSizeIn == null) {
			return null;
		}
		if (camera == null) {
			return null;
		}
		// The camera's preview size must not change while preview runs, so this returns null then.
		if (previewing) {
			return null;
		}
		// Get list of sizes and check if given one exists
		List<Size> availableSizes = previewSizes;
		if (availableSizes == null) {
			return null;
		}
		boolean ok = false;
		for (Iterator<Size> it = availableSizes.iterator(); it.hasNext();) {
			Size item = (Size)it.next();
			// The request must equal an entry of previewSizes under Size.equals, otherwise null is
			// returned and nothing is changed.
			if (item.equals(previewSizeIn)) {
				ok = true;
				break;
			}
		}
		if (!ok) {
			return null;
		}
		// Get parameters and apply
		Camera.Parameters params = null;
		try {
			params = camera.getParameters();
		}
		catch (Exception e) { ; }
		if (params == null) {
			return null;
		}
		params.setPreviewSize(previewSizeIn.width, previewSizeIn.height);
		// The setParameters result is not checked; the returned copy is the requested size.
		applyParameters(params, false, 0);
		return new Size(previewSizeIn.width, previewSizeIn.height);
	}
	
	// Apply preview rect. Preview surface must be constructed.
	public synchronized boolean applyLayoutRect(Dimensions2D rect, boolean doBoundaryCheck) {
		// Checks
		if ((surface.surfaceView == null) || (rect == null)) {
			return false;
		}
		if ((rect.width == 0) || (rect.height == 0)) {
			return false;
		}
		int width = rect.width;
		int height = rect.height;
		int marginLeft = rect.left;
		int marginTop = rect.top;
		// Clamps the rect into the layout. Example: layout 1000x800, rect left -20, top 700, width
		// 1100, height 300 becomes left 0, top 700, width 1000, height 100.
		if (doBoundaryCheck) {
			CameraLayout layout = (CameraLayout)((Activity)context).findViewById(settings.layoutViewId);
			if (layout != null) {
				int effectiveWidth = layout.getEffectiveWidth();
				int effectiveHeight = layout.getEffectiveHeight();
				// Corrections, if any
				if (marginLeft < 0) {
					marginLeft = 0;
				}
				if (marginTop < 0) {
					marginTop = 0;
				}
				if (marginLeft > effectiveWidth - 1) {
					marginLeft = effectiveWidth - 1;
				}
				if (marginTop > effectiveHeight - 1) {
					marginTop = effectiveHeight - 1;
				}
				if (width > (effectiveWidth - marginLeft)) {
					width = effectiveWidth - marginLeft;
				}
				if (height > (effectiveHeight - marginTop)) {
					height = effectiveHeight - marginTop;
				}
			}
		}
		// Do not change it if original and target rectangles equal
		if ((getSurfaceRect() != null) && (getSurfaceRect().equals(new Dimensions2D(marginLeft, marginTop, width, height)))) {
			return false;
		}
		// Set preview rectangle
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.TOP | Gravity.LEFT);
		params.setMargins(marginLeft, marginTop, 0, 0);
		surface.surfaceView.setLayoutParams(params);
		return true;
	}

	/**
	 * Inner class: it reads and changes the enclosing CameraPreview's settings, flags and surface
	 * field.
	 */
	public class PreviewSurface implements SurfaceHolder.Callback {
		
		public SurfaceView surfaceView;
		public SurfaceHolder surfaceHolder;
		public boolean surfaceReady = false;
		
		public PreviewSurface(Context context, CameraLayout layout) {
			surfaceView = new SurfaceView(context);
			// The view is added to the layout right away, and the callback is registered so the
			// surface events below arrive.
			layout.addView(surfaceView);
			surfaceHolder = surfaceView.getHolder();
			surfaceHolder.addCallback(this);
			surfaceView.setBackgroundColor(Color.TRANSPARENT);
		}
		
		@Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			// A zero-sized surface cannot be laid out or previewed, so the event is ignored.
			if ((width == 0) || (height == 0)) {
				return;
			}
			boolean applied = false;
			// Apply custom sizes
			if (surface.surfaceView != null) {
				if ((settings.layoutMode == 2) || (settings.layoutMode == 3) || (settings.layoutMode == 4) || (settings.layoutMode == 5)) {
					if (settings.layoutMode == 2) {
						applied = applyLayoutRect(settings.layoutRect, true);
					}
					else if (settings.layoutMode == 3) {
						Dimensions2D newMeasures = settings.layoutRect;
						int gravity = settings.gravity;
						if (newMeasures != null) {
							CameraLayout layout = (CameraLayout)((Activity)context).findViewById(settings.layoutViewId);
							if (layout != null) {
								int rectWidth = newMeasures.width;
								int rectHeight = newMeasures.height;
								int effectiveWidth = layout.getEffectiveWidth();
								int effectiveHeight = layout.getEffectiveHeight();
								Dimensions2D result = new Dimensions2D(0, 0, rectWidth, rectHeight);
								// Horizontal alignment: Gravity.LEFT, RIGHT or CENTER_HORIZONTAL
								int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
								if (horizontal == Gravity.LEFT) {
									result.left = 0;	
								}
								if (horizontal == Gravity.RIGHT) {
									result.left = effectiveWidth - rectWidth;
								}
								if (horizontal == Gravity.CENTER_HORIZONTAL) {
									// Integer division already rounds down before Math.floor.
									// Example: layout width 1000 and rect width 400 give left 300.
									result.left = (int)Math.floor((effectiveWidth - rectWidth) / 2);	
								}
								// Vertical alignment: Gravity.TOP, BOTTOM or CENTER_VERTICAL
								int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
								if (vertical == Gravity.TOP) {
									result.top = 0;	
								}
								if (vertical == Gravity.BOTTOM) {
									result.top = effectiveHeight - rectHeight;
								}
								if (vertical == Gravity.CENTER_VERTICAL) {
									result.top = (int)Math.floor((effectiveHeight - rectHeight) / 2);	
								}
								applied = applyLayoutRect(result, true);
							}
						}
					}
					else if (settings.layoutMode == 4) {
						Size layoutSize = getTargetPreviewSize();
						if (layoutSize != null) {
							CameraLayout layout = (CameraLayout)((Activity)context).findViewById(settings.layoutViewId);
							if (layout != null) {
								Dimensions2D dimensionsMin = new Dimensions2D(0, 0, layoutSize.width, layoutSize.height);
								boolean swapped = isOrientationSwapped();
								if (swapped) {
									// The preview size is in camera axes, so it is swapped when
									// the display is rotated by 90 or 270 degrees before being
									// fitted into the layout.
									dimensionsMin.swap();
								}
								Dimensions2D dimensionsMax = new Dimensions2D(0, 0, layout.getEffectiveWidth(), layout.getEffectiveHeight());
								Dimensions2D resultDimensions = AppUtils.getContainSize(dimensionsMin, dimensionsMax, settings.gravity);
								applied = applyLayoutRect(resultDimensions, true);
							}
						}
					}
					else if (settings.layoutMode == 5) {
						Size layoutSize = getTargetPreviewSize();
						if (layoutSize != null) {
							CameraLayout layout = (CameraLayout)((Activity)context).findViewById(settings.layoutViewId);
							if (layout != null) {
								Dimensions2D dimensionsMin = new Dimensions2D(0, 0, layoutSize.width, layoutSize.height);
								boolean swapped = isOrientationSwapped();
								if (swapped) {
									dimensionsMin.swap();
								}
								Dimensions2D dimensionsMax = new Dimensions2D(0, 0, layout.getEffectiveWidth(), layout.getEffectiveHeight());
								Dimensions2D resultDimensions = AppUtils.getCoverSize(dimensionsMin, dimensionsMax, settings.gravity);
								// Boundary checks are off for the cover fit, so its rect may
								// extend past the layout edges.
								applied = applyLayoutRect(resultDimensions, false);
							}
						}
					}
				}
			}
			if (applied) {
				// A new rect was set, so the method stops here; the rest runs on a later call when
				// the rect already matches and applyLayoutRect returns false.
				return;
			}
			surfaceReady = true;
			// frameCallback must be a CameraPreviewCallback here, or the cast throws.
			CameraPreviewCallback callback = (CameraPreviewCallback)settings.frameCallback;
			CameraController controller = callback.owner;
			if ((controller.mode == 1) && (width > 0) && (!controller.flashEnabled)) {
				CameraController.configureNightVisionLayout(controller);
			}
			// Start preview
			if (!callback.owner.flashEnabled) {
				callback.owner.camera.startPreview();
			}
			callback.owner.flashEnabled = true;
		}
		
		@Override public void surfaceCreated(SurfaceHolder holder) {
			surfaceReady = true;
			PreviewCallbackHandler handler = settings.frameCallback;
			int width = surfaceView.getWidth();
			int height = surfaceView.getHeight();
			CameraPreviewCallback callback = (CameraPreviewCallback)handler;
			CameraController controller = callback.owner;
			if ((controller.mode == 1) && (width > 0)) {
				CameraController.configureNightVisionLayout(controller);
			}
			// Starts the preview only if the view already has a non-zero size; otherwise
			// flashEnabled stays false and surfaceChanged starts it later.
			if ((width * height) != 0) {
				callback.owner.camera.startPreview();
				callback.owner.flashEnabled = true;
			}
			else {
				callback.owner.flashEnabled = false;
			}
		}
		
		@Override public void surfaceDestroyed(SurfaceHolder holder) {
			// The preview is stopped before surfaceReady is cleared, while the holder is still
			// valid; startPreview then refuses until a new surface is created.
			stopPreview();
			surfaceReady = false;
		}

	}

}
