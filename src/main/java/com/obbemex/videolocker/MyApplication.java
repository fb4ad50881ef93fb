/*
 * Application holding mLastPause, milliseconds since the epoch, which screens write and compare on
 * resume.
 */
package com.obbemex.videolocker;

import android.app.Application;

/**
 * Keeps the time of the last pause of a locked screen; on resume the screens compare it with the
 * pause they allow before showing the login screen.
 */
public class MyApplication extends Application {
	public long mLastPause;
}
