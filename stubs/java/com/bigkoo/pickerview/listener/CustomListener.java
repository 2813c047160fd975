// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.listener.CustomListener), written from the app's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Receives the picker's custom layout (setLayoutRes) once it is inflated, to wire its buttons. */
public interface CustomListener {
    void customLayout(View v);
}
