// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.listener.OnOptionsSelectListener), written from the app's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Receives the chosen indexes when the options picker is confirmed (returnData()). */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
