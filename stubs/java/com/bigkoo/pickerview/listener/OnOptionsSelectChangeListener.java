// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener), written from the app's callers.
package com.bigkoo.pickerview.listener;

/** Called whenever a wheel of an options picker settles on another item. */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
