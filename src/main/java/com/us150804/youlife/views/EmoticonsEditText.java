/*
 * Adds no behaviour of its own: each constructor only passes its arguments to EditText, so layouts
 * can use the class under its own name.
 */
package com.us150804.youlife.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The chat input field (text with emoticon codes). */
public class EmoticonsEditText extends EditText {

    public EmoticonsEditText(Context context) {
        super(context);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
