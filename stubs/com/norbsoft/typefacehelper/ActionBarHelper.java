// Stand-in for typeface-helper (not served here): sets the title as it is, with no typeface.
package com.norbsoft.typefacehelper;

import android.support.v7.app.ActionBar;

public class ActionBarHelper {
    public static void setTitle(ActionBar actionBar, CharSequence title) {
        actionBar.setTitle(title);
    }
}
