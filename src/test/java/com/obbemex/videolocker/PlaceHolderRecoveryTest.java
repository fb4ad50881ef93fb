/*
 * Robolectric tests of PlaceHolderRecovery, which opens with the EmailDialog showing. An ordinary
 * address is saved encrypted, confirmed with a toast, closes the screen, and is prefilled next
 * time. A carrier address brings a second warning dialog: its positive button saves, and its
 * negative button returns to the still-open email dialog. An empty address is refused in place,
 * and Cancel closes the screen.
 */
package com.obbemex.videolocker;

import static com.obbemex.videolocker.AlbumContentsTest.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlaceHolderRecoveryTest {

	private PlaceHolderRecovery recovery;
	private MaterialDialog emailDialog;

	@Before
	public void open() {
		// Stamped now so the screen's resume does not open the login screen.
		app().mLastPause = System.currentTimeMillis();
		recovery = Robolectric.buildActivity(PlaceHolderRecovery.class).setup().get();
		// The latest dialog is the email dialog shown on creation.
		emailDialog = (MaterialDialog) ShadowDialog.getLatestDialog();
	}

	private void submit(String email) {
		emailDialog.getInputEditText().setText(email);
		emailDialog.getActionButton(DialogAction.POSITIVE).performClick();
		// Runs posted work, such as a following dialog or toast, before the asserts.
		ShadowLooper.idleMainLooper();
	}

	private static String keptEmail() throws Exception {
		return Login.getLoginInstance(app()).getRecoveryEmail();
	}

	@Test
	public void anOrdinaryAddressIsSavedAndTheScreenCloses() throws Exception {
		// Nothing is kept yet, so the field starts empty.
		assertEquals("", emailDialog.getInputEditText().getText().toString());
		submit("me@example.com");

		assertEquals(recovery.getString(R.string.msg_recovery_change_successfully), ShadowToast.getTextOfLatestToast());
		assertTrue(recovery.isFinishing());
		assertEquals("me@example.com", keptEmail());

		// Reopening within the same test shows that the kept address prefills the field.
		open();
		assertEquals("me@example.com", emailDialog.getInputEditText().getText().toString());
	}

	@Test
	public void aCarrierAddressIsWarnedOfAndSavedOnlyOnContinue() throws Exception {
		submit("me@docomo.ne.jp");
		MaterialDialog warning = (MaterialDialog) ShadowDialog.getLatestDialog();
		assertNotSame(emailDialog, warning);
		String text = warning.getContentView().getText().toString();
		// The text doubles as the failure message; it must name both the domain and the full
		// address.
		assertTrue(text, text.contains("@docomo.ne.jp") && text.contains("me@docomo.ne.jp"));

		warning.getActionButton(DialogAction.NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		// "" means nothing was kept, because the warning was declined.
		assertEquals("", keptEmail());
		assertFalse(recovery.isFinishing());
		assertTrue(emailDialog.isShowing());

		// Submitting again brings the warning back, and its positive button saves the address.
		submit("me@docomo.ne.jp");
		((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
		assertEquals("me@docomo.ne.jp", keptEmail());
		assertTrue(recovery.isFinishing());
	}

	@Test
	public void anEmptyAddressIsRefusedAndCancelCloses() throws Exception {
		submit("");
		// An empty entry fails the address pattern in EmailDialog, which sets the error and keeps
		// the dialog open.
		assertEquals(recovery.getString(R.string.err_email_invalid), emailDialog.getInputEditText().getError().toString());
		assertEquals("", keptEmail());
		assertFalse(recovery.isFinishing());
		assertNull(ShadowToast.getTextOfLatestToast());

		// Cancel calls onBack, and the screen finishing shows that its host closes on it.
		emailDialog.getActionButton(DialogAction.NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(recovery.isFinishing());
	}
}
