// Stand-in for QMUI 1.x (com.qmuiteam.qmui) QMUILinkTextView: a TextView that finds phone numbers, e-mail
// addresses and web links in its text and reports taps on them to an OnLinkClickListener.
package com.qmuiteam.qmui.widget.textview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QMUILinkTextView extends TextView {
    private static final int TEL = 0;
    private static final int MAIL = 1;
    private static final int WEB = 2;
    private OnLinkClickListener mOnLinkClickListener;

    public QMUILinkTextView(Context context) {
        super(context);
    }

    public QMUILinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUILinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnLinkClickListener(OnLinkClickListener onLinkClickListener) {
        mOnLinkClickListener = onLinkClickListener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null || text.length() == 0) {
            super.setText(text, type);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        boolean found = addLinks(builder, Patterns.EMAIL_ADDRESS, MAIL);
        found |= addLinks(builder, Patterns.WEB_URL, WEB);
        found |= addLinks(builder, Patterns.PHONE, TEL);
        if (found && getMovementMethod() == null) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        super.setText(builder, BufferType.SPANNABLE);
    }

    private boolean addLinks(SpannableStringBuilder text, Pattern pattern, final int kind) {
        boolean found = false;
        Matcher m = pattern.matcher(text);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            if (text.getSpans(start, end, LinkSpan.class).length > 0) {
                continue;
            }
            String value = m.group();
            if (kind == TEL && countDigits(value) < 5) {
                continue;
            }
            if (kind == WEB && value.contains("@")) {
                continue;
            }
            text.setSpan(new LinkSpan(kind, value), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            found = true;
        }
        return found;
    }

    private static int countDigits(String s) {
        int n = 0;
        for (int i = 0; i < s.length(); i++) {
            if (Character.isDigit(s.charAt(i))) {
                n++;
            }
        }
        return n;
    }

    private final class LinkSpan extends ClickableSpan {
        private final int kind;
        private final String value;

        LinkSpan(int kind, String value) {
            this.kind = kind;
            this.value = value;
        }

        @Override
        public void onClick(View widget) {
            if (mOnLinkClickListener == null) {
                return;
            }
            if (kind == TEL) {
                mOnLinkClickListener.onTelLinkClick(value);
            } else if (kind == MAIL) {
                mOnLinkClickListener.onMailLinkClick(value);
            } else {
                mOnLinkClickListener.onWebUrlLinkClick(value);
            }
        }
    }

    public interface OnLinkClickListener {

        void onTelLinkClick(String phoneNumber);

        void onMailLinkClick(String mailAddress);

        void onWebUrlLinkClick(String url);
    }
}
