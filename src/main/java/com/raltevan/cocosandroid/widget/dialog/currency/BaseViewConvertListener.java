/*
 * CommonDialog calls convertView with the inflated layout and the dialog itself.
 */
package com.raltevan.cocosandroid.widget.dialog.currency;

/**
 * Fills a dialog's views once its layout is inflated.
 */
public abstract class BaseViewConvertListener {

    public abstract void convertView(DialogViewHolder holder, DialogController dialog);
}
