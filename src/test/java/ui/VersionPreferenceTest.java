package ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.obbemex.videolocker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VersionPreferenceTest {

	@Test
	public void showsNameVersionAndCopyright() {
		Context context = RuntimeEnvironment.getApplication();
		VersionPreference preference = new VersionPreference(context);

		// The literal suffix is compared exactly, so this fails whenever the preference's version
		// text changes.
		assertEquals(context.getString(R.string.app_name) + " v1.2.1 60", preference.getTitle().toString());
		assertEquals(context.getString(R.string.copyright), preference.getSummary().toString());
	}
}
