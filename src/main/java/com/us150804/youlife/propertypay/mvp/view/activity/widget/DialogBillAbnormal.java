/*
 * Shows a modal notice with a title and message that can only be closed through its ok button. The
 * layout is set and its views looked up inside the constructor, so the texts are in place before
 * show(); onCreate then widens the window to the screen width. Pressing ok dismisses the dialog
 * and posts an empty event tagged extra_propertypay_bill_abnormal on the default EventBus.
 */
package com.us150804.youlife.propertypay.mvp.view.activity.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;

import org.simple.eventbus.EventBus;

/**
* 账单异常
**/
public class DialogBillAbnormal extends Dialog implements
        View.OnClickListener {
    private Context context;
    private String strContent;
    private String strTitle;
    private TextView tvTitle;
    private TextView tvContent;

    @Override
    public void onClick(final View view) {

    }

    public DialogBillAbnormal(USBaseActivity context, String strTitle, String strContent) {
        // Theme 0 lets Dialog fall back to the context's default dialog theme.
        this(context, 0, strTitle, strContent);
    }

    private DialogBillAbnormal(USBaseActivity context, int theme, String strTitle, String strContent) {
        super(context, theme);
        setContentView(R.layout.dialog_bill_abnormal);
        this.context = context;
        this.strContent = strContent;
        this.strTitle = strTitle;
        setCancelable(false);
        // Both branches return true, so every key, back included, is consumed; together with
        // setCancelable(false) this leaves ok as the only way to close.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent arg2) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                } else {
                    return true;
                }
            }
        });
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Dismissal is called before the post, so the dialog is already closing when the
                // event goes out.
                DialogBillAbnormal.this.dismiss();
                EventBus.getDefault().post("", "extra_propertypay_bill_abnormal");
            }
        });

        tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText(this.strTitle);
        tvContent = (TextView) findViewById(R.id.tip);
        tvContent.setText(this.strContent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background leaves only the layout drawn; the changed width takes
        // effect once written back through setAttributes.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
