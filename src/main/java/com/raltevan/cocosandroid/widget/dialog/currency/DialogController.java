package com.raltevan.cocosandroid.widget.dialog.currency;

import androidx.fragment.app.DialogFragment;

/**
 * The dialog handed to a BaseViewConvertListener: its buttons close it with dismiss().
 */
public class DialogController extends DialogFragment {
}
