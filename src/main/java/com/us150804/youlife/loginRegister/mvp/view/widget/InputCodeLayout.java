/*
 * Wraps a single numeric EditText in a horizontal LinearLayout and reports the code once the text
 * reaches CODE_LENGTH characters. The length filter caps the input, the text watcher checks the
 * length after each edit, and the callback registered through setOnInputCompleteListener receives
 * the full string.
 */
package com.us150804.youlife.loginRegister.mvp.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.us150804.youlife.app.utils.TextWatcherImpl;

/**
 * 验证码输入控件: 输入满 CODE_LENGTH 位后回调
 */
public class InputCodeLayout extends LinearLayout {
    /**
     * Used both as the filter cap and as the length that triggers the callback.
     */
    private static final int CODE_LENGTH = 6;

    private EditText etCode;
    private OnInputCompleteCallback onInputCompleteCallback;

    public InputCodeLayout(Context context) {
        this(context, null);
    }

    public InputCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        etCode = new EditText(context);
        etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        // A pasted longer value is cut to its first six characters, which then pass the
        // six-character check.
        etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        etCode.setGravity(Gravity.CENTER);
        etCode.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit that leaves exactly six characters. Deleting the last digit
                // and typing another reports the new code again. clear() leaves length 0, so it
                // reports nothing, and with no listener set nothing is reported.
                if (s.length() == CODE_LENGTH && onInputCompleteCallback != null) {
                    onInputCompleteCallback.onInputCompleteListener(s.toString());
                }
            }
        });
        addView(etCode, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getCode() {
        return etCode.getText().toString();
    }

    public void clear() {
        etCode.setText("");
    }

    public void setOnInputCompleteListener(OnInputCompleteCallback onInputCompleteCallback) {
        this.onInputCompleteCallback = onInputCompleteCallback;
    }

    public interface OnInputCompleteCallback {
        void onInputCompleteListener(String code);
    }
}
