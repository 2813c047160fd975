// Stand-in for the CCB company-bank SDK's secure keyboard (com.symetor.keyboard): a plain PopupWindow that edits the text
// of its target field; confirm writes the typed value into it, cancel leaves it.
package com.symetor.keyboard.click;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

class KeyboardPopup extends PopupWindow implements KeyboardHost {

    View.OnClickListener confirmClickListener;
    TextView target;
    String value;

    static final class Actions {

        static void finish(KeyboardPopup popup, TextView target, String value) {
            if (target != null && value != null) {
                target.setText(value);
            }
            popup.dismiss();
        }
    }
}
