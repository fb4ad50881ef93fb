package ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.Preference;
import android.util.AttributeSet;

import com.obbemex.videolocker.R;

public class VersionPreference extends Preference {

	public VersionPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		setPackageName(context);
	}

	public VersionPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		setPackageName(context);
	}

	public VersionPreference(Context context) {
		super(context);
		
		setPackageName(context);
	}

	public void setPackageName(Context context){
		
		PackageInfo pInfo;
		try {
			pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
		
			String copyright = context.getString(R.string.copyright);
			String appName = getContext().getString(com.obbemex.ads.R.string.app_name);
			
			// For example, app name "Locker", versionName "1.2" and versionCode 5 give the title
			// "Locker v1.2 5".
			setTitle(appName + " v" + pInfo.versionName +" "+pInfo.versionCode);
			setSummary(copyright);
			
		} catch (PackageManager.NameNotFoundException e) {
			// Any failure is printed and swallowed, so the title and summary keep whatever values
			// they already had.
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
