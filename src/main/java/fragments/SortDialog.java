/*
 * Dialog fragment that shows two radio groups preset from the sort type and order in its
 * arguments. On Save it maps the checked buttons back to the SORT_ and ORDER_ constants and passes
 * them to the host, which must implement OnSaveClick.
 */
package fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obbemex.videolocker.R;

import util.MDialogHelper;

/**
 * Lets the user choose the sort type and order of the videos; Save hands them to the activity.
 */
public class SortDialog extends DialogFragment {

	public interface OnSaveClick {
		void onSave(int sortType, int sortOrder);
	}

	/**
	 * VideoFragment stores these values in preferences, so changing them would misread orders
	 * already saved.
	 */
	public static final int SORT_NAME = 0;
	public static final int SORT_DATE = 1;
	public static final int ORDER_ASCENDING = 0;
	public static final int ORDER_DESCENDING = 1;

	private static final String ARG_TYPE = "sortType";
	private static final String ARG_ORDER = "sortOrder";

	/**
	 * Used when the framework recreates the fragment, which restores the arguments onCreateDialog
	 * reads.
	 */
	public SortDialog() {
	}

	public SortDialog(int sortType, int sortOrder) {
		Bundle args = new Bundle();
		args.putInt(ARG_TYPE, sortType);
		args.putInt(ARG_ORDER, sortOrder);
		setArguments(args);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Inflated without a parent because the dialog adds the view as its custom view.
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_sort, null);
		final RadioGroup type = view.findViewById(R.id.sort_type);
		final RadioGroup order = view.findViewById(R.id.sort_order);
		// Any value other than SORT_DATE shows as name: a stored 5 checks sort_name, and the same
		// rule applies to order below.
		type.check(getArguments().getInt(ARG_TYPE) == SORT_DATE ? R.id.sort_date : R.id.sort_name);
		order.check(getArguments().getInt(ARG_ORDER) == ORDER_DESCENDING ? R.id.order_descending : R.id.order_ascending);

		return MDialogHelper.getBuilder(getActivity())
				.title(R.string.sort)
				.customView(view, false)
				.positiveText(R.string.save)
				.negativeText(android.R.string.cancel)
				.callback(new MaterialDialog.ButtonCallback() {
					// The groups are read only when Save is pressed; Cancel reports nothing.
					@Override
					public void onPositive(MaterialDialog dialog) {
						((OnSaveClick) getActivity()).onSave(
								type.getCheckedRadioButtonId() == R.id.sort_date ? SORT_DATE : SORT_NAME,
								order.getCheckedRadioButtonId() == R.id.order_descending ? ORDER_DESCENDING : ORDER_ASCENDING);
					}
				})
				.build();
	}
}
