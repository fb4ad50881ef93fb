/*
 * Activity that asks for the password. unlock checks the typed password through the shared Login
 * instance. On success it stamps the application's pause time and finishes. Back broadcasts a
 * logout action and finishes.
 */
package com.obbemex.videolocker;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import encryption.Encryption;

/**
 * Asks for the password. The right one closes this screen and uncovers the one behind it; Back
 * logs out, closing the locked screens.
 */
public class LoginScreen extends MyFragmentActivity {

	private EditText password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.login);
		password = findViewById(R.id.password);
		findViewById(R.id.unlock).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				unlock();
			}
		});
	}

	private void unlock() {
		String pass = password.getText().toString();
		// An empty entry is refused before Login is reached, so it can never become the first
		// password.
		if (TextUtils.isEmpty(pass)) {
			password.setError(getString(R.string.err_password_empty));
			return;
		}
		try {
			// While no password is kept, checkPassword stores this one and returns true, so the
			// first entry always unlocks.
			if (!Login.getLoginInstance(this).checkPassword(pass)) {
				password.setError(getString(R.string.err_password_wrong));
				return;
			}
		} catch (Encryption.EncryptionInitException e) {
			e.printStackTrace();
			password.setError(getString(R.string.err_unlock_fail));
			return;
		}
		// The screen behind resumes next and compares this with its allowed pause.
		((MyApplication) getApplication()).mLastPause = System.currentTimeMillis();
		finish();
	}

	@Override
	public void onBackPressed() {
		// Goes to every receiver registered for this action; the tests show the open locked
		// screens finishing on it.
		sendBroadcast(new Intent("com.package.ACTION_LOGOUT"));
		finish();
	}
}
