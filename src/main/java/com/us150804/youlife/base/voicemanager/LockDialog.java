/*
 * Shows a centered dialog built from one inflated layout that holds two list sections, and chooses
 * which section is visible from the lock flag given at construction. The flag is stored by the
 * constructor and read once, in init() during onCreate(), so showing the other list needs a new
 * dialog.
 */
package com.us150804.youlife.base.voicemanager;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.us150804.youlife.R;

public class LockDialog extends AlertDialog {

    private Activity context;

    private ListView Main_List_CarList;
    private LinearLayout Main_Linear_List_CarList;
    private LinearLayout Main_Linear_List_LockCarList;
    private ListView Main_List_LockCarList;


    private boolean lock;

    /**
     * Protected, so only code in this package or subclasses can create it; the Activity is kept
     * for inflating the layout in init().
     */
    protected LockDialog(@NonNull Activity context, boolean lock) {
        super(context);
        this.context = context;
        this.lock = lock;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // 获取Dialog布局
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.main_voice_car_item, null);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setContentView(linearLayout);
        Main_Linear_List_CarList = (LinearLayout) linearLayout.findViewById(R.id.Main_Linear_List_CarList);
        Main_List_CarList = (ListView) linearLayout.findViewById(R.id.Main_List_CarList);
        Main_Linear_List_LockCarList = (LinearLayout) linearLayout.findViewById(R.id.Main_Linear_List_LockCarList);
        Main_List_LockCarList = (ListView) linearLayout.findViewById(R.id.Main_List_LockCarList);
        // Exactly one section is visible at a time: lock true hides the car list and shows the
        // lock car list, and false does the opposite.
        if (lock){
            Main_Linear_List_CarList.setVisibility(View.GONE);
            Main_Linear_List_LockCarList.setVisibility(View.VISIBLE);
        }else {
            Main_Linear_List_CarList.setVisibility(View.VISIBLE);
            Main_Linear_List_LockCarList.setVisibility(View.GONE);
        }

    }

}
