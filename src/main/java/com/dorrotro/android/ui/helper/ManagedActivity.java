package com.dorrotro.android.ui.helper;

import android.app.Activity;

/**
 * Base class of the app's screens.
 */
public abstract class ManagedActivity extends Activity {
}
