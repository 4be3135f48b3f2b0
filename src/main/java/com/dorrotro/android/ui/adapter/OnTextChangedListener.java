/*
 * Callback that receives the edited field together with its current text.
 */
package com.dorrotro.android.ui.adapter;

import android.text.Editable;
import android.widget.EditText;

/**
 * Listens to the text the user types.
 */
public interface OnTextChangedListener {

	void onTextChanged(EditText editText, Editable editable);

}
