package com.obbemex.videolocker;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens.
 */
public class MyFragmentActivity extends AppCompatActivity {
}
