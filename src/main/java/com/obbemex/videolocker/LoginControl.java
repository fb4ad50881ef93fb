/*
 * Opens LoginScreen over the calling activity; unlocking and logging out are handled there.
 */
package com.obbemex.videolocker;

import android.app.Activity;
import android.content.Intent;

public class LoginControl {

	/**
	 * Covers the given screen with the login screen; Back there logs out instead.
	 */
	public static void startLoginScreen(Activity activity) {
		activity.startActivity(new Intent(activity, LoginScreen.class));
	}
}
