/*
 * Full-width dialog that cannot be closed by keys or by touching outside it. Its ok button,
 * through DialogDisconnectBluetoothOkListener, closes the hosting activity and then the dialog.
 */
package com.us150804.youlife.bluetoothwater.mvp.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;

public class DialogDisconnectBluetooth extends Dialog{
    private Context context;

    public DialogDisconnectBluetooth(USBaseActivity context) {
        this(context,0);
    }

    private DialogDisconnectBluetooth(USBaseActivity context, int themeResId) {
        super(context, themeResId);
        // The layout is set here, before the ok button is looked up, because findViewById finds
        // nothing until there is content.
        setContentView(R.layout.bluetoothwater_dialog_disconnect_bluetooth);
        this.context=context;
        setCancelable(false);
        // Returning true for every key, search or not, consumes all key events including back, so
        // no key ever closes the dialog.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if(keyCode==KeyEvent.KEYCODE_SEARCH){
                    return true;
                }else {
                    return true;
                }
            }
        });
        this.findViewById(R.id.ok).setOnClickListener(new DialogDisconnectBluetoothOkListener(this,context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background lets the layout's own shape show, and the width is then
        // forced to the full screen width.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width= ScreenUtils.getScreenWidth();
        getWindow().setAttributes(params);
    }

}
