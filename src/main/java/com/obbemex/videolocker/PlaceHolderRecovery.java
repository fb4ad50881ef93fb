/*
 * Shows an EmailDialog in change-email mode as soon as the activity is created, and saves the
 * address the user submits as the recovery email through Login, then closes. When the address's
 * domain is one of emailFilters, a warning dialog appears first, and only its continue button
 * saves. Any other address is saved at once. A "com.package.ACTION_LOGOUT" broadcast finishes the
 * activity. onResume sends the user to the login screen when more than 5000 ms have passed since
 * the app-wide mLastPause stamp that onPause writes.
 */
package com.obbemex.videolocker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;

import encryption.Encryption;

import fragments.EmailDialog;

import java.util.Arrays;
import java.util.Locale;

import library.ToastUtils;

import util.MDialogHelper;

public class PlaceHolderRecovery extends MyFragmentActivity implements EmailDialog.OnSetResult{
	/**
	 * Matched against the lowercased text after the first "@" by exact equality, not by suffix, so
	 * "x.docomo.ne.jp" gives no warning while "biz.ezweb.ne.jp" does because it is listed itself.
	 */
	private String[] emailFilters = {
			"docomo.ne.jp","mopera.net","softbank.ne.jp","vodafone.ne.jp","disney.ne.jp",
			"i.softbank.jp","ezweb.ne.jp","biz.ezweb.ne.jp","ido.ne.jp","emnet.ne.jp",
			"emobile.ne.jp","pdx.ne.jp","willcom.com","wcm.ne.jp"};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The user's choice comes back through the OnSetResult methods onNext, onBack and
		// onDismiss below.
		EmailDialog ed = new EmailDialog(EmailDialog.MODE.CHANGE_EMAIL);
		ed.show(getSupportFragmentManager(), "TEST");
		// Registered here and unregistered in onDestroy, so a logout broadcast closes this screen
		// while it exists.
		registetLogoutReciver();
	}
	private void registetLogoutReciver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.package.ACTION_LOGOUT");
		registerReceiver(receiver, intentFilter);
	}
	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}
	
	BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.d("onReceive","Logout in progress");
			finish();
		}
	};

	@Override
	public void onNext(final String email, final String default_email, String pass) {
		// If Login cannot be created, nothing is saved; the user is told and the activity stays open.
		final Login login;
		try {
			login = Login.getLoginInstance(this);
		} catch (Encryption.EncryptionInitException e1) {
			e1.printStackTrace();
			ToastUtils.show(this, R.string.err_email_change_fail);
			return ;
		}
		String domain = email;
		String domainWithAdd = email;
		
		if (email != null) {
			String[] arrays = email.toLowerCase(Locale.US).split("@");
			if (arrays.length > 1) {
				domain = arrays[1];
				domainWithAdd = "@" + domain;
			}
		}
		
		if (Arrays.asList(emailFilters).contains(domain)) {
			//Show warning that the chosen email may not work
			MaterialDialog.Builder b = MDialogHelper.getBuilder(this);
			b.title(R.string.email_warning_title);
			
			// The warning text is formatted with the "@domain" form first and the full address as
			// typed second.
			String messages = getString(R.string.email_warning_msg, domainWithAdd, email);
			b.content(messages);
			b.positiveText(R.string.email_warning_continue);
			b.negativeText(R.string.email_warning_change);
			// Only the positive button has a handler, so the address is saved only when the user
			// chooses to continue.
			b.callback(new MaterialDialog.ButtonCallback() {
				@Override
				public void onPositive(MaterialDialog dialog) {
					super.onPositive(dialog);
					if (!login.changeRecoveryEmail(email)) {
						ToastUtils.show(PlaceHolderRecovery.this, R.string.err_email_change_fail);
					}else {
						ToastUtils.show(PlaceHolderRecovery.this, R.string.msg_recovery_change_successfully);
					}
					// The activity closes after the save attempt whether it succeeded or not.
					finish();
				}
			});
			b.show();
			
		}else {
			if (!login.changeRecoveryEmail(email)) {
				ToastUtils.show(this, R.string.err_email_change_fail);
			}else {
				ToastUtils.show(this, R.string.msg_recovery_change_successfully);
			}
			finish();
		}

	}

	@Override
	public void onBack() {
		
	}

	@Override
	public void onDismiss() {
		// Closing the email dialog without a result also closes the activity.
		finish();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		((MyApplication)getApplication()).mLastPause  = System.currentTimeMillis();
	}
	@Override
	protected void onResume() {
		super.onResume();
		MyApplication myApp = (MyApplication)getApplication();
		long timeout = System.currentTimeMillis() - myApp.mLastPause;
		// Example: pause at t and resume at t+6000 gives 6000 > 5000, which opens the login screen
		// and finishes this activity. Resuming at exactly t+5000 does not.
		if (timeout > 5000L) {
			LoginControl.startLoginScreen(this);
			finish();
		}
	}
}
