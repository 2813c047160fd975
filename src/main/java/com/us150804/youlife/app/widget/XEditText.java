/*
 * EditText that forwards all three TextWatcher callbacks to one optional OnXTextChangeListener,
 * set through a setter instead of addTextChangedListener, and that can return its text with all
 * whitespace removed. A single inner watcher is registered in the constructor and reads the
 * current listener on each callback, so the listener can be replaced or cleared at any time.
 */
package com.us150804.youlife.app.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 输入框: getTrimmedString 取去掉空白后的内容, OnXTextChangeListener 接收文字变化
 */
public class XEditText extends AppCompatEditText {
    private OnXTextChangeListener mXTextChangeListener;

    public interface OnXTextChangeListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    public XEditText(Context context) {
        this(context, null);
    }

    public XEditText(Context context, AttributeSet attrs) {
        // Passes the platform editTextStyle, so the view keeps standard EditText styling when
        // built from XML.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (mXTextChangeListener != null) {
                    mXTextChangeListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mXTextChangeListener != null) {
                    mXTextChangeListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mXTextChangeListener != null) {
                    mXTextChangeListener.afterTextChanged(s);
                }
            }
        });
    }

    /**
     * A new listener replaces the old one; null stops forwarding.
     */
    public void setOnXTextChangeListener(OnXTextChangeListener listener) {
        this.mXTextChangeListener = listener;
    }

    /**
     * 去掉所有空白字符后的内容
     */
    public String getTrimmedString() {
        // Removes every whitespace character, not just the ends, e.g. " ab c " gives "abc"; a null
        // Editable gives "".
        return getText() == null ? "" : getText().toString().replaceAll("\\s", "");
    }
}
