/*
 * Collects a building and room number for community owner certification. The form is built in code
 * as a vertical stack of the community name, two input fields and a submit button, and a click
 * sends name, building and room to CommunityPressentes. The presenter answers through the
 * TViewUpdate callbacks, where setViewHide with what 1 leaves the screen and setToastShow shows
 * messages.
 */
package com.us150804.youlife.mine_old;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.presenters.CommunityPressentes;
import com.us150804.youlife.views.TViewUpdate;

/**
 * des:社区认证-业主认证: the owner enters building and room number of the community named in the
 * "name" extra and submits them for review.
 */
public class Com_OwnerApprove extends USBaseActivity implements TViewUpdate {

    private CommunityPressentes pressentes;
    private String name = "";
    private EditText Com_OwnerApprove_Edt_Building;//楼号
    private EditText Com_OwnerApprove_Edt_Number;//房号

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        pressentes = new CommunityPressentes(this, this);
        // name becomes null when the "name" extra is absent, and that null is what the submit
        // click passes on.
        name = getIntent().getStringExtra("name");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView Com_OwnerApprove_Txt_Name = new TextView(this);
        Com_OwnerApprove_Txt_Name.setText(name);
        Com_OwnerApprove_Edt_Building = new EditText(this);
        Com_OwnerApprove_Edt_Building.setHint("请输入楼号");
        Com_OwnerApprove_Edt_Number = new EditText(this);
        Com_OwnerApprove_Edt_Number.setHint("请输入房号");
        Button Com_OwnerApprove_Btn_Submit = new Button(this);
        Com_OwnerApprove_Btn_Submit.setText("提交");
        // Children are added in display order: name, building input, room input, button.
        root.addView(Com_OwnerApprove_Txt_Name);
        root.addView(Com_OwnerApprove_Edt_Building);
        root.addView(Com_OwnerApprove_Edt_Number);
        root.addView(Com_OwnerApprove_Btn_Submit);
        setContentView(root);
        setTitle("业主认证");

        Com_OwnerApprove_Btn_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both inputs are trimmed, so spaces alone count as empty. Building is checked
                // first, so with both empty only the building toast shows and nothing is sent.
                String building = Com_OwnerApprove_Edt_Building.getText().toString().trim();
                String number = Com_OwnerApprove_Edt_Number.getText().toString().trim();
                if (TextUtils.isEmpty(building)) {
                    ToastUtils.showShort("请输入楼号");
                } else if (TextUtils.isEmpty(number)) {
                    ToastUtils.showShort("请输入房号");
                } else {
                    pressentes.addCommcertification(name, building, number);
                }
            }
        });
    }

    @Override
    public void setViewHide(Message msg) {
        // 1: the request was accepted, back to the community screen.
        if (msg.what == 1) {
            exitAct();
        }
    }

    /**
     * The remaining view callbacks ignore their messages; only setViewHide and setToastShow react.
     */
    @Override
    public void viewGoNext(Message msg) {

    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewContent(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
