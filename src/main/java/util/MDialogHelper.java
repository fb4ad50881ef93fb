/*
 * Makes a new MaterialDialog.Builder on each call; callers chain their own settings onto it.
 */
package util;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

public class MDialogHelper {

	/**
	 * The builder every dialog of the app starts from.
	 */
	public static MaterialDialog.Builder getBuilder(Context context) {
		return new MaterialDialog.Builder(context);
	}
}
