package com.obbemex.videolocker;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import encryption.Encryption;

import java.security.GeneralSecurityException;

/**
 * Keeps the password and the recovery email, both encrypted, in the app's SharedPreferences.
 */
public class Login {

	private static final String PREFS_RECOVERY_EMAIL = "RECOVERY_EMAIL";
	private static Login instance;

	private final Context context;
	private final SharedPreferences prefs;
	private final Encryption encryption;

	private Login(Context context) throws Encryption.EncryptionInitException {
		this.context = context;
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		encryption = new Encryption(context);
	}

	/**
	 * One instance for the running application.
	 */
	public static synchronized Login getLoginInstance(Context context) throws Encryption.EncryptionInitException {
		Context app = context.getApplicationContext();
		if (instance == null || instance.context != app) {
			instance = new Login(app);
		}
		return instance;
	}

	/**
	 * While no password is kept, the first one given becomes the password.
	 */
	public boolean checkPassword(String password) {
		String kept = prefs.getString(Constants.PREFS_KEY, null);
		try {
			if (kept == null) {
				prefs.edit().putString(Constants.PREFS_KEY, encryption.encrypt(password)).apply();
				return true;
			}
			return password.equals(encryption.decrypt(kept));
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
			return false;
		}
	}

	public boolean changeRecoveryEmail(String email) {
		if (TextUtils.isEmpty(email)) {
			return false;
		}
		try {
			prefs.edit().putString(PREFS_RECOVERY_EMAIL, encryption.encrypt(email)).apply();
			return true;
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * The kept recovery email, or "" when none is kept.
	 */
	public String getRecoveryEmail() {
		String kept = prefs.getString(PREFS_RECOVERY_EMAIL, null);
		try {
			return kept == null ? "" : encryption.decrypt(kept);
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
			return "";
		}
	}
}
