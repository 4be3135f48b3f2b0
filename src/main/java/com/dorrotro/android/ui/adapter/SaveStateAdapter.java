/*
 * Stores state from an inflated view before its data is reloaded.
 */
package com.dorrotro.android.ui.adapter;

import android.view.View;

/**
 * Adapter whose views hold state, such as typed text, to keep.
 */
public interface SaveStateAdapter {

	void saveState(View view);

}
