/*
 * Wraps a KeyboardView from the activity's layout as a one-shot picker of licence-plate province
 * abbreviations. The constructor loads the key layout and hides the view. showKeyboard stores the
 * listener and shows the view. A key press hands that key's character to the listener and hides
 * the view again. The listener stays stored after hiding, so only the next showKeyboard call
 * replaces it.
 */
package com.us150804.youlife.app.widget.carnumberinput;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;

import com.us150804.youlife.R;

/**
 * 车牌省份简称键盘 (页面布局中的 KeyboardView)
 */
public class KeyboardUtil {
    private KeyboardView keyboardView;
    private OnProvinceSelectListener listener;

    public interface OnProvinceSelectListener {
        void onProvinceSelect(String province);
    }

    public KeyboardUtil(Activity activity, int keyboardViewId) {
        keyboardView = activity.findViewById(keyboardViewId);
        // The activity must already hold a KeyboardView with this id. Otherwise this call has no
        // view to work on.
        keyboardView.setKeyboard(new Keyboard(activity, R.xml.province_abbreviation));
        keyboardView.setPreviewEnabled(false);
        keyboardView.setVisibility(View.GONE);
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                if (listener != null) {
                    // primaryCode is the key's code from the XML layout, cast to one char, so each
                    // key must carry the code of its own character. A press before any
                    // showKeyboard call reaches no listener but still hides the keyboard.
                    listener.onProvinceSelect(String.valueOf((char) primaryCode));
                }
                hideKeyboard();
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        });
    }

    public void showKeyboard(OnProvinceSelectListener listener) {
        this.listener = listener;
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
    }

    public boolean isShow() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }
}
