package app.ads;

import android.os.SystemClock;

public class Timestamp
{
	public long timestamp = 0;
	
	/**
	 * Always ends with timestamp set to the current elapsedRealtime, since it is cleared to 0
	 * first.
	 */
	public void restart()
	{ synchronized(this) {
		timestamp = 0;
		synchronized(this) {
			if (this.timestamp == 0) 
				this.timestamp = SystemClock.elapsedRealtime();
			else if (this.timestamp == 0)
			{ this.timestamp = SystemClock.elapsedRealtime(); } } } }

	/** True once restart() has stamped a time. */
	public boolean isInitialized()
	{ return timestamp != 0; }

	/** Milliseconds since the last restart(). */
	public long elapsedMS()
	{ return SystemClock.elapsedRealtime() - timestamp; }
}
