/*
 * Builds and wires a CameraPreview for one of two modes. Mode 0 puts a small preview in
 * camera_view_layout with no status text or overlay. Mode 1 fills flNightVision, turns on
 * per-frame callbacks and stacks a HistogramView overlay above the preview. Control then runs in
 * order: startCamera opens camera 0 and starts the preview. CameraPreviewCallback.onSurfaceReady
 * sets focus and exposure, calls configureNightVisionLayout to size the overlay buffers, and only
 * then sets previewing. After that, frames reach the overlay and the flash setters accept calls.
 * The camera object also serves as the lock for every synchronized block here and in the callback.
 */
package app.controls;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torrelix.fanlight.R;
import com.torrelix.libcore.CameraLayout;

import app.ads.PreviewSizeListener;
import app.ads.CameraPreview;
import app.ads.Size;
import app.ads.Dimensions2D;
import app.teamcolors.AppUtils;

public class CameraController
{
  /**
   * Becomes true only at the end of CameraPreviewCallback.onSurfaceReady and false in stopPreview;
   * it gates the flash setters and the frame copying in onFrame.
   */
  public boolean previewing = false;
  
  public boolean flashEnabled = false;
  
  /**
   * Focus flags tried in this order by onSurfaceReady; its switch maps 16 to "fixed" and 4 to
   * "infinity".
   */
  public int[] preferredFocusModes = { 16, 4 };
  
  public Context context;
  
  // 0: flashlight, 1: night vision
  public int mode = 0;
  
  /**
   * Filled in by the constructor before CameraPreview is built, and read back afterwards through
   * camera.settings.
   */
  public CameraPreview.Settings2 settings;
  
  /**
   * Null in mode 0; in mode 1 its buffers are sized by configureNightVisionLayout and filled by
   * CameraPreviewCallback.onFrame.
   */
  public HistogramView overlayView;
  
  public CameraPreview camera;

  /**
   * The context must be an Activity that holds the layout views, because both lookups below cast
   * it and dereference the result. A mode other than 0 or 1 skips both setup blocks, leaving the
   * Settings2 defaults and a null overlay.
   */
  public CameraController( Context context, int mode )
  {
    super();
    
    this.context = context;
    
    settings = new CameraPreview.Settings2();
    
    this.mode = mode;
    
    // initialize top-level settings
    
    if (mode == 0)
    {
      // Flashlight mode: a fixed 140 by 140 preview at the top left, with the status view
      // disabled.
      settings.layoutViewId = R.id.camera_view_layout;
      settings.enabled = false;
      settings.autoOrient = false; 
      settings.layoutMode = 3;
      settings.gravity = Gravity.TOP | Gravity.LEFT;
      settings.layoutRect = new Dimensions2D( 0, 0, 140, 140 );
      settings.sizeMode = 2;
      
      overlayView = null;
    }
    
    if (mode == 1)
    {
      // Night vision uses flNightVision for the preview, and the overlay is added to the same
      // layout further down.
      settings.layoutViewId = R.id.flNightVision;
      settings.enabled = true;
      settings.displayMode = R.drawable.bg_frame_cyan_msgbox;
      settings.cameraSelect = Color.WHITE;
      settings.autoOrient = true;
      settings.layoutMode = 3;
      settings.gravity = Gravity.TOP | Gravity.LEFT;
      settings.layoutRect = new Dimensions2D( 0, 0, 140, 140 );
      settings.sizeMode = 3;
      settings.keepAspect = true;
      
      // choose the preview size by the number of processor cores
      
      int numCores = 1;
      
      // If the call throws, numCores keeps its starting value of 1.
      try { numCores = Runtime.getRuntime().availableProcessors(); } catch (Exception e) {}

      if (numCores < 1) numCores = 1;
      
      // For example, 1 core gives sizeValue 85 and 4 cores give 96.
      if (numCores <= 1)
      {
        settings.sizeValue = 85;
      }
      else
      { 
        settings.sizeValue = 96;
      }
      
      // Without this, no frames reach CameraPreviewCallback.onFrame and the overlay never gets
      // image data.
      settings.previewCallbackEnabled = true;
      settings.frameSkip = 1;
      
      // Only created here; it is added to a layout after the preview surface has been attached.
      overlayView = new HistogramView( context );
    }
    
    // create the camera preview with a frame callback
    
    settings.frameCallback = new CameraPreviewCallback( this );
    
    camera = new CameraPreview( context, settings );

    // attach the preview to its layout and create the message view

    synchronized (camera)
    {
      // If the id is not found, the cast gives null and removeAllViews throws a
      // NullPointerException.
      CameraLayout layout =
        (CameraLayout) ((Activity) camera.context).findViewById( camera.settings.layoutViewId );

      // Clears out any views left from an earlier controller before the new surface is attached.
      layout.removeAllViews();
      layout.setOnSizeChangedListener( new PreviewSizeListener( camera ) );

      // Inner-class instance bound to this camera and given the layout it is shown in.
      camera.surface = camera.new PreviewSurface( camera.context, layout );

      // True only in mode 1, so mode 0 gets no status text view.
      if (camera.settings.enabled)
      {
        // A centred message box, empty and invisible at first, shown through camera.showStatus.
        // Its text colour comes from cameraSelect (white in mode 1) and its background drawable
        // from displayMode.
        camera.statusView = new TextView( camera.context );
        camera.statusView.setLayoutParams( new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER ) );
        camera.statusView.setGravity( Gravity.CENTER );
        camera.statusView.setPadding( 20, 20, 20, 20 );
        camera.statusView.setTextColor( camera.settings.cameraSelect );
        camera.statusView.setBackground(
          camera.context.getResources().getDrawable( camera.settings.displayMode ) );
        camera.statusView.setTextSize( 16.0f );
        camera.statusView.setText( "" );
        camera.statusView.setVisibility( View.INVISIBLE );
        camera.statusView.setEnabled( false );
        layout.addView( camera.statusView );
      }
      else
      {
        camera.statusView = null;
      }
    }

    // add overlay view to the overlay layout    

    if (this.mode != 0 && overlayView != null)
    {
      // The same id as the mode 1 preview layout, so the overlay and the preview share one parent.
      FrameLayout flNightVision =
        (FrameLayout) ((Activity) this.context).findViewById( R.id.flNightVision );
      
      if (flNightVision != null)
      {
        FrameLayout.LayoutParams params;
  
        params = new FrameLayout.LayoutParams( 
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
          );
  
        overlayView.setLayoutParams( params );
        // Index 1 puts the overlay right after the layout's first child, so it draws over that
        // child and under any later ones. ViewGroup rejects the index if the layout has no child
        // yet.
        flNightVision.addView( overlayView, 1 );
      }
    }
  }
  
  /**
   * Called from CameraPreviewCallback.onSurfaceReady in mode 1, once the preview size is known. It
   * resets the overlay, then either rebuilds every buffer for the current resolution or leaves the
   * overlay cleared if no size or layout is found.
   */
  public static void configureNightVisionLayout( CameraController controller )
  {
    // disable the layout while it is reconfigured by invalidating the view buffers
    
    controller.overlayView.bitmap = null;
    // With width 0, onFrame drops every frame, and with a null bitmap, HistogramView skips its
    // drawing until this method reallocates both below.
    controller.overlayView.height = 0;
    controller.overlayView.width = 0;
    controller.overlayView.sourceRect = null;
    controller.overlayView.pixelBuffer = null;
    controller.overlayView.pixelInts = null;
    // Reset on each call; set again only when the preview orientation is swapped.
    controller.overlayView.mirrored = false;
    
    // get the preview size
    
    Size resolution;
    
    synchronized (controller.camera)
    {
      // The target size may still be unset, so the size currently in use serves as the fallback.
      resolution = controller.camera.getTargetPreviewSize();
      
      if (resolution == null)
      {
        resolution = controller.camera.getCurrentPreviewSize();
      }
    }
    
    // When neither size is known, the overlay stays cleared and draws nothing.
    if (resolution != null)
    {
      FrameLayout flNightVision = 
        (FrameLayout) ((Activity) controller.context).findViewById( R.id.flNightVision );
      
      if (flNightVision != null)
      {
        Dimensions2D resolutionRect = new Dimensions2D( 
            0, 0, resolution.width, resolution.height );
        
        // When swapped, width and height trade places, and mirrored makes HistogramView.onDraw
        // rotate its bitmap 90 degrees before drawing.
        if (controller.camera.isOrientationSwapped())
        {
          resolutionRect.swap();
          
          controller.overlayView.mirrored = true;
        }
        
        // Uses the layout's current pixel size, which is 0 until the layout has been measured.
        Dimensions2D layoutRect = new Dimensions2D( 
            0, 0, flNightVision.getWidth(), flNightVision.getHeight() );

        Dimensions2D fittedLayoutRect = 
          AppUtils.getContainSize( resolutionRect, layoutRect, Gravity.TOP | Gravity.LEFT );
        
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( 
            fittedLayoutRect.width, 
            fittedLayoutRect.height );

        // The fitted rectangle's left and top offsets become margins, which position the overlay
        // over the visible part of the preview.
        params.setMargins( fittedLayoutRect.left, fittedLayoutRect.top, 0, 0 );
        
        controller.overlayView.setLayoutParams( params );

        // allocate the frame buffers for the preview size

        int bytesPerPixel = 1;
        
        // Two bytes per pixel, so a 640 by 480 preview gets 614400 bytes. An NV21 frame of that
        // size (460800 bytes) fits, and onFrame drops any larger frame.
        controller.overlayView.pixelBuffer = new byte[resolutionRect.height * resolutionRect.width * bytesPerPixel * 2];
        // One ARGB int per pixel, written by HistogramView.applyGain and copied into the bitmap.
        controller.overlayView.pixelInts = new int[resolutionRect.height * resolutionRect.width];

        // Kept unswapped, because onDraw passes these to setPixels on the bitmap created below
        // with the same size.
        controller.overlayView.width = resolution.width;
        controller.overlayView.height = resolution.height;
        
        controller.overlayView.targetRect = new Rect( 
            0, 0, fittedLayoutRect.width, fittedLayoutRect.height );

        // Uses the swapped size, which matches the rotated bitmap that onDraw draws when mirrored
        // is set.
        controller.overlayView.sourceRect = new Rect( 
            0, 0, resolutionRect.width, resolutionRect.height );
        
        controller.overlayView.bitmap = 
          Bitmap.createBitmap( resolution.width, resolution.height, Bitmap.Config.RGB_565 );
      }
    }
  }
  
  /**
   * True only if at least one camera exists and the preview reports all three flash flags as
   * supported.
   */
  public boolean isSupported()
  {
    // determine if this device supports Camera functionality

    if (getCameraCount() == 0) return false;
    if (!camera.isFlashModeSupported( 1 )) return false;
    if (!camera.isFlashModeSupported( 2 )) return false;
    if (!camera.isFlashModeSupported( 32 )) return false;
    
    return true;
  }
  
  public int getCameraCount()
  {
    return CameraPreview.getCameraCount( context );
  }
  
  /**
   * Clears previewing before releasing, so onFrame and the flash setters stop acting on the
   * released camera.
   */
  public void stopPreview()
  {
    previewing = false;
    camera.release();
  }

  /**
   * Returns true only when Camera.open(0) gave a device; on every failure path it shows a status
   * message and returns false before the preview is started.
   */
  public boolean startCamera()
  {
    // open the first camera

    boolean result = false;

    synchronized (camera)
    {
      // A result other than 0 (PackageManager.PERMISSION_GRANTED) means the camera permission is
      // missing.
      if (ContextCompat.checkSelfPermission( camera.context, "android.permission.CAMERA" ) != 0)
      {
        camera.showStatus( "The camera is not accessible due to lack of permission." );
      }
      else
      {
        int cameraCount = CameraPreview.getCameraCount( camera.context );

        if (cameraCount == 0)
        {
          camera.showStatus( "No camera was detected on this device." );
        }
        else if (1 <= cameraCount)
        {
          try
          {
            // Frees any device already held before the camera is opened again.
            camera.release();

            // A null device is treated like a busy camera: cameraId is set to 0 and the result
            // stays false.
            if ((camera.camera = Camera.open( 0 )) == null)
            {
              camera.showStatus( "Oops, the camera is not available. Probably, the camera is already used by another application." );
              camera.cameraId = 0;
              result = false;
            }
            else
            {
              camera.showStatus( null );
              camera.cameraId = 1;
              result = true;
            }

            // Runs for both outcomes, inside the try, so an exception here sends the call to the
            // catch block and it returns false.
            camera.loadCapabilities();
          }
          catch (Exception e)
          {
            // Errors while cleaning up are ignored, so the method still returns false instead of
            // throwing.
            try
            {
              camera.release();
              camera.showStatus( "Oops, the camera is not available. Probably, the camera is already used by another application." );
            }
            catch (Exception e1) {}

            result = false;
          }
        }
        else
        {
          // Reached only if the count is negative.
          camera.showStatus( "Oops, unrecognized camera was selected." );
        }
      }
    }

    if (!result) return false;
    
    // start the animated camera preview

    camera.startPreview();
    
    return true;
  }

  /**
   * Returns 0 when there is no device, no parameters or an empty mode name, and -1 for a name not
   * listed; for example "torch" gives 32.
   */
  public int getFlashMode()
  {
    // map the camera's flash mode name to its flag value

    int flashMode = 0;

    synchronized (camera)
    {
      Camera device = camera.camera;

      if (device != null)
      {
        Camera.Parameters parameters;
        try
        {
          parameters = device.getParameters();
        }
        catch (Exception e)
        {
          parameters = null;
        }

        if (parameters != null)
        {
          String name = parameters.getFlashMode();

          if (name != null && name.length() != 0)
          {
            if (name.equals( "auto" )) flashMode = 8;
            else if (name.equals( "off" )) flashMode = 2;
            else if (name.equals( "on" )) flashMode = 4;
            else if (name.equals( "red-eye" )) flashMode = 16;
            else if (name.equals( "torch" )) flashMode = 32;
            else flashMode = -1;
          }
        }
      }
    }

    return flashMode;
  }

  /**
   * Refuses before onSurfaceReady has set previewing; it differs from applyFlashMode only in
   * passing 0 instead of 1 as the second argument.
   */
  public boolean setFlashMode( int flashMode )
  {
    if (!previewing) return false;

    return camera.setFlashMode( flashMode, 0 );
  }
  
  public boolean applyFlashMode( int flashMode )
  {
    if (!previewing) return false;

    return camera.setFlashMode( flashMode, 1 );
  }
  
}
