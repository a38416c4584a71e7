package app.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * Scales and draws the night vision preview bitmap, keeping a smoothed auto-exposure gain.
 */
public class HistogramView extends View
{
  public boolean mirrored = false;

  public int[] redBins = new int[256];
  public int[] greenBins = new int[256];
  public int[] blueBins = new int[256];
  
  public Bitmap bitmap = null;
  public Bitmap mirroredBitmap;
  
  public int width;
  public int height;

  public Rect targetRect;
  public Rect sourceRect;
  
  public byte[] pixelBuffer = null;
  public int[] pixelInts = null;
  
  public Paint paint;
  public float gain;
  public float sensitivityThreshold;
  public int frameCount;
  public float smoothing;
  public Matrix rotationMatrix;
  
  public HistogramView( Context context )
  {
    super( context );
    
    paint = new Paint();
    paint.setStyle( Paint.Style.FILL );
    paint.setColor(Color.BLACK);
    paint.setTextSize(25);
    
    gain = 1.0f;
    frameCount = 0;
    
    smoothing = 0.6f;
    setSensitivity( 50 );
    
    rotationMatrix = new Matrix();
    rotationMatrix.postRotate( 90 );
  }
  
  public final void adjustGain( int[] rgb, byte[] yuv, int frameWidth, int frameHeight )
  {
    // make sure preview dimensions were initialized
    
    if (frameWidth == 0) return;
    if (frameHeight == 0) return;
    
    // bins of brightness levels
    
    int[] medianBins = new int[64];
    
    // A negative threshold, which low sensitivity settings produce, falls back to one percent.
    final float threshold = 
      (sensitivityThreshold >= 0 ? sensitivityThreshold : 0.01f);
    int pixelCount = frameWidth * frameHeight;
    int crop = (int) (pixelCount * threshold);
    
    // find the brightest level above the crop count
    
    int i, cumulative;
    
    // histogram the Y plane, which leads the NV21 frame: 64 bins of 4 levels each

    for (int p = 0; p < pixelCount && p < yuv.length; p++)
    {
      medianBins[(yuv[p] & 0xFF) >> 2]++;
    }

    cumulative = 0;
    for (i = medianBins.length - 1; i >= 0 ; i--)
    {
      cumulative += medianBins[i];
      
      if (cumulative > crop) break;
    }

    // A fully black frame never passes the crop count; its brightest level is the lowest one.
    if (i < 0) i = 0;
    
    // skip the first frames
    
    if (frameCount < 2)
    {
      frameCount++;
      applyGain( rgb, yuv, pixelCount );
      return;
    }
    
    // build time averaged auto-exposure gain
    
    gain = ((1 - smoothing) * 255) / (4 * (i+1) - 1) + gain * smoothing;

    applyGain( rgb, yuv, pixelCount );
  }

  /**
   * Writes each pixel's brightness, multiplied by the gain and clipped at white, as a grey pixel.
   */
  public final void applyGain( int[] rgb, byte[] yuv, int pixelCount )
  {
    for (int p = 0; p < pixelCount && p < yuv.length && p < rgb.length; p++)
    {
      int v = (int) ((yuv[p] & 0xFF) * gain);
      if (v > 255) v = 255;
      rgb[p] = 0xFF000000 | (v << 16) | (v << 8) | v;
    }
  }

  public Bitmap getBitmap()
  {
    Bitmap bitmap = this.bitmap;
    if (bitmap == null) return null;

    if (!mirrored) 
    {
      // Returns a copy, so the caller cannot change the bitmap this view draws.
      return Bitmap.createBitmap( bitmap );
    }
    else
    {
      // Before the first mirrored redraw there is no mirrored bitmap yet.
      Bitmap mirroredBitmap = this.mirroredBitmap;
      return mirroredBitmap == null ? null : Bitmap.createBitmap( mirroredBitmap );
    }
  }
  
  @Override
  @SuppressLint("DrawAllocation")
  public synchronized void onDraw( Canvas canvas )
  {
    if (bitmap != null)
    {
      // adjust the auto-exposure gain
      
      adjustGain( pixelInts, pixelBuffer, width, height );
      
      // render the contents of the preview bitmap
      
      bitmap.setPixels( pixelInts, 0, width, 0, 0, width, height );
      
      if (mirrored)
      {
        mirroredBitmap = 
          Bitmap.createBitmap( 
            bitmap, 
            0, 
            0, 
            width, 
            height, 
            rotationMatrix,
            false );
          
        canvas.drawBitmap( mirroredBitmap, sourceRect, targetRect, paint ); 
        
      }
      else
      {
        canvas.drawBitmap( bitmap, sourceRect, targetRect, paint );
      }
    }
    
    super.onDraw( canvas );
  }
  
  /**
   * Maps 50 to 100 onto 0.08 to 0.26 and 37 to 49 onto 0 to about 0.07; values below 37 give a
   * negative threshold.
   */
  public void setSensitivity( int sensitivity )
  {
    if (sensitivity >= 50)
    {
      sensitivityThreshold = (sensitivity - 50) / 50.0f * 0.18f + 0.08f;
    }
    else if (sensitivity >= 37)
    {
      sensitivityThreshold = (sensitivity - 37) / 15.0f * 0.08f;
    }
    else
    {
      sensitivityThreshold = sensitivity / 37.0f + -1.0f;
    }
  }

}
