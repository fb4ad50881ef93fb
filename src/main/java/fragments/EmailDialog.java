/*
 * Dialog fragment that asks for the recovery email, prefilled with the address Login holds. It
 * reports to its host activity through OnSetResult, and every callback casts getActivity(), so the
 * host must implement that interface. OK checks the address and calls onNext. Cancel calls onBack
 * and dismisses. Any dismissal calls onDismiss.
 */
package fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.InputType;
import android.util.Patterns;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obbemex.videolocker.Constants;
import com.obbemex.videolocker.Login;
import com.obbemex.videolocker.R;

import encryption.Encryption;

import util.MDialogHelper;

/**
 * Asks for the recovery email. OK hands a well-formed address to the activity and leaves the
 * dialog open; the activity decides when to close.
 */
public class EmailDialog extends DialogFragment {

	public enum MODE { CHANGE_EMAIL }

	public interface OnSetResult {
		void onNext(String email, String default_email, String pass);

		void onBack();

		void onDismiss();
	}

	private static final String ARG_MODE = "mode";

	/**
	 * Used when the framework recreates the fragment; the saved arguments come back with it.
	 */
	public EmailDialog() {
	}

	public EmailDialog(MODE mode) {
		Bundle args = new Bundle();
		args.putSerializable(ARG_MODE, mode);
		setArguments(args);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// CHANGE_EMAIL is the only mode: the field starts with the kept address.
		String current = "";
		// If Encryption cannot start, the field simply opens empty.
		try {
			current = Login.getLoginInstance(getActivity()).getRecoveryEmail();
		} catch (Encryption.EncryptionInitException e) {
			e.printStackTrace();
		}

		// autoDismiss(false) keeps the dialog open after OK and Cancel, so a bad address can be
		// corrected; Cancel dismisses explicitly below.
		return MDialogHelper.getBuilder(getActivity())
				.title(R.string.change_email_title)
				.inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
				.input(getString(R.string.email_hint), current, true, new MaterialDialog.InputCallback() {
					@Override
					public void onInput(MaterialDialog dialog, CharSequence input) {
						String email = input.toString().trim();
						// An empty entry fails this pattern too and gets the error. A valid one
						// goes to onNext with the default email and a null pass.
						if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
							dialog.getInputEditText().setError(getString(R.string.err_email_invalid));
							return;
						}
						((OnSetResult) getActivity()).onNext(email, Constants.DEFAULT_EMAIL, null);
					}
				})
				.positiveText(android.R.string.ok)
				.negativeText(android.R.string.cancel)
				.autoDismiss(false)
				.callback(new MaterialDialog.ButtonCallback() {
					@Override
					public void onNegative(MaterialDialog dialog) {
						((OnSetResult) getActivity()).onBack();
						dismiss();
					}
				})
				.build();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// getActivity() is null once the fragment is detached, so the host is told only while
		// attached.
		if (getActivity() != null) {
			((OnSetResult) getActivity()).onDismiss();
		}
	}
}
