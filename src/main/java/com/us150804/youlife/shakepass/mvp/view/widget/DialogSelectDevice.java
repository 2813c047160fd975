/*
 * Presents a dialog as wide as the screen that lists UnitKey devices for ShakePassActivity. The
 * constructor sets the layout, and onCreate styles the window and wires a cancel button and a
 * RecyclerView backed by ShakePassDeviceListAdapter. The row listener then reports the chosen
 * position back to the activity. setNewData and setSelect forward to the adapter, which is only
 * created in onCreate, so the dialog must have been created before they are called.
 */
package com.us150804.youlife.shakepass.mvp.view.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.entity.UnitKey;
import com.us150804.youlife.shakepass.mvp.view.activity.ShakePassActivity;
import com.us150804.youlife.shakepass.mvp.view.adapter.ShakePassDeviceListAdapter;

import java.util.List;

public class DialogSelectDevice extends Dialog {
    ShakePassActivity activity;
    ShakePassDeviceListAdapter deviceListAdapter;

    public DialogSelectDevice(ShakePassActivity aty) {
        // Theme id 0 makes Dialog fall back to the context's default dialog theme.
        this(aty, 0);
    }

    private DialogSelectDevice(ShakePassActivity context, int themeResId) {
        super(context, themeResId);
        // Setting the content here means the views already exist when onCreate looks them up.
        setContentView(R.layout.shakepass_dialog_select_device);
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background leaves only the layout's own drawing visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = ScreenUtils.getScreenWidth();
        getWindow().setAttributes(p);
        findViewById(R.id.cancel).setOnClickListener(new CancelClickListener(DialogSelectDevice.this));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        deviceListAdapter = new ShakePassDeviceListAdapter();
        deviceListAdapter.setOnItemClickListener(new DeviceItemClickListener(DialogSelectDevice.this));
        recyclerView.setAdapter(deviceListAdapter);
    }

    public void setNewData(List<UnitKey> data) {
        deviceListAdapter.setNewData(data);
    }

    public void setSelect(int select) {
        deviceListAdapter.setSelect(select);
    }
}
