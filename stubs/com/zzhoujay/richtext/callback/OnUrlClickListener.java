/*
 * Stand-in for the RichText library (not served by any registry here): only the members this app
 * calls, written from its callers.
 */
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener {

    /** Returns true if the click was handled; otherwise the link is opened as usual. */
    boolean urlClicked(String url);
}
