/*
 * Stores the password and the recovery email under keys of the default SharedPreferences,
 * encrypted on the way in and decrypted on the way out. One shared instance per application
 * context holds the Encryption whose key makes both values readable. checkPassword and
 * changeRecoveryEmail write through keep. checkPassword and getRecoveryEmail read through read,
 * which turns a missing or undecryptable value into null.
 */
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
		// Rebuilt when the application context differs, so its prefs and key always belong to the
		// current application.
		if (instance == null || instance.context != app) {
			instance = new Login(app);
		}
		return instance;
	}

	/**
	 * While no password is kept, the first one given becomes the password.
	 */
	public boolean checkPassword(String password) {
		// Returns true once the first password is stored, and false only if encrypting it fails.
		if (!prefs.contains(Constants.PREFS_KEY)) {
			return keep(Constants.PREFS_KEY, password);
		}
		// A kept value that fails to decrypt reads as null, and equals(null) is false, so the
		// password is then refused rather than replaced.
		return password.equals(read(Constants.PREFS_KEY));
	}

	public boolean changeRecoveryEmail(String email) {
		// A null or empty email is refused without writing. The address format is not checked
		// here.
		return !TextUtils.isEmpty(email) && keep(PREFS_RECOVERY_EMAIL, email);
	}

	/**
	 * The kept recovery email, or "" when none is kept.
	 */
	public String getRecoveryEmail() {
		String email = read(PREFS_RECOVERY_EMAIL);
		return email == null ? "" : email;
	}

	private boolean keep(String key, String value) {
		try {
			// apply() updates the in-memory prefs at once and writes to disk later, so a read
			// straight after already sees the new value.
			prefs.edit().putString(key, encryption.encrypt(value)).apply();
			return true;
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * The value kept under key, or null when none is kept or it cannot be decrypted.
	 */
	private String read(String key) {
		String kept = prefs.getString(key, null);
		if (kept == null) {
			return null;
		}
		try {
			return encryption.decrypt(kept);
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
			return null;
		}
	}
}
