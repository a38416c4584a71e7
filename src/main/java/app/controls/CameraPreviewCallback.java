/*
 * Receives the preview's surface and frame events for a CameraController. onSurfaceReady runs
 * first: it picks a focus mode, and in night vision mode it also sets exposure compensation and
 * sizes the overlay through CameraController.configureNightVisionLayout. Only then does it set
 * owner.previewing, which opens the gate in onFrame. From then on, onFrame copies most frames into
 * the overlay's pixel buffer and asks the view to redraw.
 */
package app.controls;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import app.ads.CameraPreview;
import app.ads.PreviewCallbackHandler;

public class CameraPreviewCallback extends PreviewCallbackHandler
{
  public final CameraController owner;
  
  /**
   * Counts frames that pass the guards in onFrame; it decides which frames are skipped.
   */
  public int frameCounter = 0;

  public CameraPreviewCallback( CameraController controller )
  {
    owner = controller;
  }

  @Override
  public void onFrame( byte[] data, int width, int height )
  {
    if (owner.overlayView == null) return;
    if (!owner.previewing) return;
    if (owner.overlayView.width == 0) return;
    
    // A frame larger than the allocated buffer is dropped rather than copied in part.
    if (owner.overlayView.pixelBuffer.length < data.length) return;
    
    // throttle calls to the function below
    
    frameCounter++;    
    // Skips only every tenth frame: with counts 1 to 9 the frame is copied, and with count 10 it
    // is not.
    if (frameCounter % 10 == 0) return;

    // copy the image data to the overlay's buffer

    System.arraycopy( data, 0, owner.overlayView.pixelBuffer, 0, data.length );
    
    // redraw the camera overlay
    
    owner.overlayView.invalidate();
  }

  /**
   * Called once the preview surface exists; setting owner.previewing is its last step, so onFrame
   * ignores frames until the overlay has been sized.
   */
  @Override
  public void onSurfaceReady( SurfaceHolder holder )
  {
    // configure automatic focus

    CameraPreview camera = owner.camera;

    // Stays 0 if no preferred mode is supported, and the switch then maps 0 to null, so focus is
    // left unchanged.
    int mode = 0;
    if (camera.isFocusModeSupported( 1 ))
    {
      int preferences[] = owner.preferredFocusModes;

      for (int i = 0; i < preferences.length; i++)
      {
        // Since mode is still 0 inside the loop, index equals i, so the preferences are tried in
        // array order.
        int index = (mode + i) % preferences.length;
        if (owner.camera.isFocusModeSupported( preferences[index] ))
        {
          mode = preferences[index];
          break;
        }
      }
    }
    
    synchronized (camera)
    {
      // camera.previewing belongs to the CameraPreview and is separate from owner.previewing,
      // which is still false at this point.
      if (camera.previewing && camera.isFocusModeSupported( mode ))
      {
        Camera.Parameters parameters;
        try
        {
          parameters = camera.camera.getParameters();
        }
        catch (Exception e)
        {
          parameters = null;
        }

        if (parameters != null)
        {
          // map the focus flag to the platform's focus mode name

          String focusMode;
          // For example, the flag 16 becomes "fixed" and 4 becomes "infinity".
          switch (mode)
          {
            case 2: focusMode = "auto"; break;
            case 4: focusMode = "infinity"; break;
            case 8: focusMode = "macro"; break;
            case 16: focusMode = "fixed"; break;
            case 32: focusMode = "edof"; break;
            case 64: focusMode = "continuous-video"; break;
            case 128: focusMode = "continuous-picture"; break;
            default: focusMode = null; break;
          }

          if (focusMode != null)
          {
            parameters.setFocusMode( focusMode );
            camera.applyParameters( parameters, true, 1 );
          }
        }
      }
    }

    // configure exposure compensation in night vision mode

    float refValueEV = 1.5f;

    if (owner.mode == 1)
    {
      CameraPreview preview = owner.camera;
      Camera device = preview.camera;

      if (device != null)
      {
        Camera.Parameters parameters = null;
        try
        {
          parameters = device.getParameters();
        }
        catch (Exception e) {}

        // Exposure is changed only when the step is non-zero and the range is non-empty, so the
        // division below cannot divide by zero.
        if (parameters != null
          && preview.exposureStep != 0.0f
          && (preview.minExposureComp != 0 || preview.maxExposureComp != 0)
          && (preview.minExposureComp < preview.maxExposureComp ))
        {
          // Converts +1.5 EV into steps: with a step of 0.5 this gives 3, which a range of -2 to 2
          // then clamps to 2.
          int ev = Math.round( refValueEV / preview.exposureStep );
          if (ev > preview.maxExposureComp) ev = preview.maxExposureComp;
          if (ev < preview.minExposureComp) ev = preview.minExposureComp;
          
          parameters.setExposureCompensation( ev );
          preview.applyParameters( parameters, true, 1 );
        }
      }
    }

    // size the night vision overlay to the preview
    
    if (owner.mode == 1)
    {
      // Runs after the parameters are applied, so the overlay uses the final preview size.
      CameraController.configureNightVisionLayout( owner );
    }

    owner.previewing = true;
  }
}
