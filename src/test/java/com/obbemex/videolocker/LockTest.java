/*
 * Robolectric tests of locking. They cover the password check on LoginScreen, the first password
 * given becoming the kept one, Back logging out of the open locked screens, and the recovery
 * screen's shorter allowed pause. They reuse app, open and pauseFor from AlbumContentsTest to fake
 * elapsed time through mLastPause.
 */
package com.obbemex.videolocker;

import static com.obbemex.videolocker.AlbumContentsTest.app;
import static com.obbemex.videolocker.AlbumContentsTest.open;
import static com.obbemex.videolocker.AlbumContentsTest.pauseFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LockTest {

	/**
	 * Returns the field's error text, or null when unlock set none.
	 */
	private static String tryPassword(LoginScreen login, String password) {
		EditText field = login.findViewById(R.id.password);
		field.setText(password);
		login.findViewById(R.id.unlock).performClick();
		return field.getError() == null ? null : field.getError().toString();
	}

	@Test
	public void theRightPasswordUncoversTheLockedScreenAndOthersAreRefused() throws Exception {
		// Setting a password first, so "1234" is the kept one and not whatever is typed first
		// later.
		Login.getLoginInstance(app()).checkPassword("1234");
		// "/nowhere" lists nothing; the album serves only as a locked screen.
		ActivityController<AlbumContents> album = open("/nowhere");
		pauseFor(album, 10_000);
		Intent lock = shadowOf(album.get()).getNextStartedActivity();
		// The album is paused again and its stamp set a minute back, so resuming would lock unless
		// unlock writes a fresh stamp.
		album.pause();
		app().mLastPause -= 60_000;

		LoginScreen login = Robolectric.buildActivity(LoginScreen.class, lock).setup().get();
		assertEquals(login.getString(R.string.err_password_empty), tryPassword(login, ""));
		assertEquals(login.getString(R.string.err_password_wrong), tryPassword(login, "0000"));
		assertFalse(login.isFinishing());
		tryPassword(login, "1234");
		assertTrue(login.isFinishing());

		// Resume sees the stamp unlock wrote, not the minute-old one, so no second login screen
		// starts.
		album.resume();
		assertNull(shadowOf(album.get()).getNextStartedActivity());
		assertFalse(album.get().isFinishing());
	}

	@Test
	public void theFirstPasswordGivenBecomesThePassword() throws Exception {
		// No password is kept in a fresh test, so this entry becomes the password.
		LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();
		tryPassword(login, "first");
		assertTrue(login.isFinishing());
		assertTrue(Login.getLoginInstance(app()).checkPassword("first"));
		assertFalse(Login.getLoginInstance(app()).checkPassword("other"));
	}

	@Test
	public void backAtTheLoginScreenLogsOutOfTheLockedScreens() {
		AlbumContents album = open("/nowhere").get();
		PlaceHolderRecovery recovery = Robolectric.buildActivity(PlaceHolderRecovery.class).setup().get();
		LoginScreen login = Robolectric.buildActivity(LoginScreen.class).setup().get();

		login.onBackPressed();
		// Lets the logout broadcast reach the screens registered for it.
		ShadowLooper.idleMainLooper();
		assertTrue(login.isFinishing());
		assertTrue(album.isFinishing());
		assertTrue(recovery.isFinishing());
	}

	@Test
	public void theRecoveryScreenLocksAfterFiveSeconds() {
		// Stamped now so the recovery screen's first resume does not lock.
		app().mLastPause = System.currentTimeMillis();
		ActivityController<PlaceHolderRecovery> recovery = Robolectric.buildActivity(PlaceHolderRecovery.class).setup();

		// One second stays under five; six seconds below passes it, and the screen also finishes.
		pauseFor(recovery, 1_000);
		assertNull(shadowOf(recovery.get()).getNextStartedActivity());
		assertFalse(recovery.get().isFinishing());

		pauseFor(recovery, 6_000);
		assertEquals(LoginScreen.class.getName(),
				shadowOf(recovery.get()).getNextStartedActivity().getComponent().getClassName());
		assertTrue(recovery.get().isFinishing());
	}
}
