/*
 * Shows the details of one take-water order and lets the user either go take the water or return
 * to the main screen. The constructor sets the layout, wires the cancel and ok buttons to their
 * listener classes, and caches the text views. setData then stores the order and fills those
 * views. The ok listener reads the order back from the package-visible field, so setData should
 * run before the dialog is shown.
 */
package com.us150804.youlife.bluetoothwater.mvp.view.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.bluetoothwater.mvp.view.activity.WaterDetailActivity;
import com.us150804.youlife.ordermanager.mvp.model.entity.TakeWaterOrder;

/**
 * 未取水订单提示弹窗
 */

public class DialogNoTakeWater extends Dialog {

    private WaterDetailActivity context;
    /**
     * Package-visible so DialogNoTakeWaterOkListener can pass it to the activity; it stays null
     * until setData is called.
     */
    TakeWaterOrder takeWaterOrder;

    private TextView tvOrderNum,tvCommunity,tvPosition,tvWaterMachine,tvMoney,tvWater;

    public DialogNoTakeWater(WaterDetailActivity context) {
        this(context, 0);
    }

    private DialogNoTakeWater(WaterDetailActivity context, int themeResId) {
        super(context, themeResId);
        this.context=context;
        // Content must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.bluetoothwater_dialog_notakewater);
        this.findViewById(R.id.tvCancel).setOnClickListener(new DialogNoTakeWaterCancelListener(this,context));
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Search is swallowed, while any other key, back included, sends the user to the
                // main activity and closes the dialog, the same as the cancel button.
                if(keyCode==KeyEvent.KEYCODE_SEARCH){
                    return true;
                }else {
                    context.goMainActivity();
                    DialogNoTakeWater.this.dismiss();
                    return true;
                }
            }
        });
        this.findViewById(R.id.tvOk).setOnClickListener(new DialogNoTakeWaterOkListener(this,context));
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width= ScreenUtils.getScreenWidth();
        getWindow().setAttributes(params);
    }

    /**
     * Run once from the constructor so that initData can write to these views at any later time.
     */
    private void initView(){
        tvOrderNum= (TextView) findViewById(R.id.tvOrderNum);
        tvCommunity= (TextView) findViewById(R.id.tvCommunity);
        tvPosition= (TextView) findViewById(R.id.tvPosition);
        tvWaterMachine= (TextView) findViewById(R.id.tvWaterMachine);
        tvMoney= (TextView) findViewById(R.id.tvMoney);
        tvWater= (TextView) findViewById(R.id.tvWater);
    }

    private void initData(){
        // With no order there is nothing to show, and the views are left unchanged.
        if (takeWaterOrder==null) return;
        // Order number, community and position get label prefixes, while machine name, amount and
        // water quantity are shown bare.
        tvOrderNum.setText(String.format("账单号:%s",takeWaterOrder.getMerOrderId()));
        tvCommunity.setText(String.format("归属社区：%s",takeWaterOrder.getCommunityName()));
        tvPosition.setText(String.format("所在位置：%s",takeWaterOrder.getDeviceAddress()));
        tvWaterMachine.setText(takeWaterOrder.getDeviceName());
        tvMoney.setText(String.valueOf(takeWaterOrder.getAmount()));
        tvWater.setText(String.valueOf(takeWaterOrder.getWaterNum()));
    }

    public void setData(TakeWaterOrder takeWaterOrder){
        this.takeWaterOrder=takeWaterOrder;
        initData();
    }
}
