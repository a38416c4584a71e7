/*
 * Turns accelerometer and magnetometer events into azimuth, pitch and roll in degrees. Each event
 * is handled under a lock on this object and low-pass filtered into filteredAccel or filteredMag.
 * The two filtered vectors feed a rotation matrix, and the resulting angles are wrapped into 0 to
 * 360. The shared SensorConfig gates this work through enabled and sets the filter weight alpha.
 * Its listener is called after each event with a running count that resetState clears.
 */
package app.ads;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class OrientationSensor implements SensorEventListener
{
	public float azimuth, pitch, roll;
	public Sensor accelSensor, magSensor;
	public SensorManager sensorManager;
	public static class SensorConfig
	{ 	public int rate = SensorManager.SENSOR_DELAY_UI;
		public boolean enabled = false;
		public float alpha = 0;
		public SampleListener listener;
	}
	
	public float[] accelValues = new float[3];
	public float[] magValues = new float[3];
	public SensorConfig config;
	public long sampleCount = 0;
	public float[] filteredAccel = new float[3];
	public float[] gravityBuffer = new float[3];
	public float[] filteredMag = new float[3];
	public float[] geomagBuffer = new float[3];
	public int accuracy = SensorManager.SENSOR_STATUS_ACCURACY_HIGH;
	public Timestamp timestamp = new Timestamp();
	
	public static abstract class SampleListener
	{ public abstract void onSample(long count); }
	
	public boolean isReady()
	{ return (config.enabled && accelSensor != null && magSensor != null); }
	
	public final void resetState()
	{
		accelValues[0] = accelValues[1] = accelValues[2] = 0;
		magValues[0] = magValues[1] = magValues[2] = 0;
		azimuth = pitch = roll = 0;
		sampleCount = 0;
		filteredAccel[0] = filteredAccel[1] = filteredAccel[2] = 0;
		filteredMag[0] = filteredMag[1] = filteredMag[2] = 0;
		gravityBuffer[0] = gravityBuffer[1] = gravityBuffer[2] = 0;
		geomagBuffer[0] = geomagBuffer[1] = geomagBuffer[2] = 0;
		synchronized (timestamp) { timestamp.timestamp = 0; }
	}
	
	public final void unregisterSensors() 
	{
		if (sensorManager == null)
			magSensor = accelSensor = null;
		else if (magSensor != null || accelSensor != null) {
			sensorManager.unregisterListener(this);
			magSensor = accelSensor = null; }
	}

	/**
	 * unregisterSensors runs before sensorManager is assigned, so here it only clears the sensor
	 * fields; the manager is fetched last.
	 */
	public OrientationSensor(Context context, SensorConfig config)
	{ 
		this.config = config;
		unregisterSensors();
		resetState();
		sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) 
	{
		 synchronized(this) {
			 if (sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD &&
					 config.enabled)
				 this.accuracy = accuracy; } }

	public void onSensorChanged(SensorEvent event) {
		synchronized (this) {
			if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER &&
					config.enabled)
				for (int i = 0; i < 3; i++)
				{ // Filter
					// With alpha 0.8, an old value of 0 and a reading of 9.8, the filtered value
					// becomes 0.2 × 9.8 = 1.96; alpha 0 makes each reading replace the old value.
					filteredAccel[i] = config.alpha * 
							filteredAccel[i] + (1f-config.alpha) * event.values[i]; 
				}
			
			if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD &&
					config.enabled)
				for (int i = 0; i < 3; i++)
				{ // Filter
					filteredMag[i] = config.alpha * filteredMag[i] + 
							(1f-config.alpha) * event.values[i];
				}
			
			if (config.enabled)
			{
				float rotationMatrix[] = new float[9]; 
				float inclinationMatrix[] = new float[9];
				float results[] = new float[3];
				
				// getRotationMatrix returns false when the two vectors cannot yield a rotation,
				// and the angles then keep their previous values.
				if (SensorManager.getRotationMatrix(
						rotationMatrix, inclinationMatrix, 
						filteredAccel, filteredMag))
				{ // Angle Calculations
					SensorManager.getOrientation(rotationMatrix, results);
						azimuth = (float)Math.toDegrees(results[0]);
						// Adding 360 before the modulo turns negative angles positive, so -90
						// becomes 270 while 90 stays 90.
						azimuth = (azimuth + 360.0f) % 360.0f;
						pitch = (float)Math.toDegrees(results[1]);
						pitch = (pitch + 360.0f) % 360.0f;
						roll = (float)Math.toDegrees(results[2]);
						roll = (roll + 360.0f) % 360.0f;
			}	}
			
			// The listener is called for every event, including while disabled, and the
			// post-increment makes the first count 0.
			if (config.listener != null) config.listener.onSample(sampleCount++);
	}	}
}
