/*
 * Shows a form for entering a name and a phone number to share the vehicle named by the "id"
 * intent extra. The window is sized to 90% of the screen width and 30% of its height. Cancel and
 * send taps go to CancelClickListener and SendClickListener, which read the package-visible id and
 * input fields directly. A message with what 1 on setViewDataChange closes the screen with result
 * code 0.
 */
package com.us150804.youlife.tumbrel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.views.ClearEditText;
import com.us150804.youlife.views.TViewUpdate;

public class AddSharePeopleActivity extends USBaseActivity implements TViewUpdate {
    /**
     * Vehicle id read from the "id" extra and passed to setBikeShare by SendClickListener;
     * getStringExtra leaves it null when the extra is missing.
     */
    String id;
    private TextView tv_cancel, tv_send_power;
    /**
     * Package-visible so SendClickListener can read and validate the entered name and phone.
     */
    ClearEditText cet_share_name, cet_share_phone;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {

        //设置布局内容
        setContentView(R.layout.activity_add_share_people);
        //要满足的思路：弹出来的对话框能够自适应不同类型的手机（包括分辨率与尺寸），也就意味着对尺寸与大小要弹行描述
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        // Example: on a 1080×1920 pixel display the window becomes 576 pixels tall (1920 × 0.3)
        // and 972 wide (1080 × 0.9); the int cast drops any fraction.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // 高度设置为屏幕的0.3，根据实际情况调整,0.3这个样子弹出的是屏幕的30%,根据自己的实际情况去修改这个比例数即可对不同分辨率的手机
        layoutParams.height = (int) (defaultDisplay.getHeight() * 0.3);
        // 宽度设置为屏幕的0.9，根据实际情况调整
        layoutParams.width = (int) (defaultDisplay.getWidth() * 0.9);
        // 设置属性
        getWindow().setAttributes(layoutParams);
        id = getIntent().getStringExtra("id");
        // initView must run first, because initListener attaches listeners to the views it looks
        // up and would otherwise hit null fields.
        initView();
        initListener();

    }

    private void initListener() {
        tv_cancel.setOnClickListener(new CancelClickListener(this));
        tv_send_power.setOnClickListener(new SendClickListener(this));

    }

    private void initView() {
        cet_share_name = findViewById(R.id.cet_share_name);
        cet_share_phone = findViewById(R.id.cet_share_phone);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_send_power = findViewById(R.id.tv_send_power);
    }

    @Override
    public void setViewDataChange(Message msg) {
        // Any other what value is ignored; result code 0 equals Activity.RESULT_CANCELED, which is
        // what the starting screen receives.
        if (msg.what == 1) {
            setResult(0);
            finish();
        }
    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {

    }

    @Override
    public void setViewOverALL(Message msg) {

    }

    @Override
    public void setViewContent(Message msg) {

    }

    @Override
    public void viewGoNext(Message msg) {

    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setToastShow(String content) {
        ToastUtils.showShort(content);
    }

    @Override
    public Context getContext() {
        return null;
    }

    //获取内容布局的ID
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    //初始化数据
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    private static boolean isLiving(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (activity.isFinishing()) {
            return false;
        }
        return true;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
