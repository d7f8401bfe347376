/*
 * Stand-in for the Android-PickerView library (not served by any registry here): only the
 * members this app calls, written from its callers.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /** The chosen index on each level (0 for unused levels); v is the view given to show(View), or null. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
