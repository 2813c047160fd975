// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.listener.OnTimeSelectListener), written from the app's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the chosen date when the time picker is confirmed (returnData()). */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
