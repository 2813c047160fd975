/*
 * Shows a screen where the user writes a verification message and sends a request to join a group.
 * The group and user ids come from the launching intent. The title bar's right-hand "send" text
 * sends the typed message, the login token and those ids through CommPresenters.joinGroup. The
 * activity implements TViewUpdate, and only viewToBack reacts, closing the screen when it gets
 * code 0.
 */
package com.us150804.youlife.neighbor;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.controlview.CircleImageView;
import com.us150804.youlife.presenters.CommPresenters;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.TViewUpdate;

public class AutoPersonActivity extends USBaseActivity implements TViewUpdate {


    private FragmentManager fm;
    private FgmtNavTitle title;
    private EditText autoEdit;
    private CircleImageView imageHead;
    private TextView groupName;
    private String groupid;
    private String userid;
    private CommPresenters commPresenters;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        // The layout must be set before both init methods run, because the title fragment and the
        // views are looked up inside it.
        setContentView(R.layout.activity_verification_join);

        initNavTitle();
        initView();
    }

    void initNavTitle() {
        fm = getSupportFragmentManager();
        // The title bar is a fragment declared in the layout, so it can only be found after
        // setContentView.
        title = (FgmtNavTitle) fm.findFragmentById(R.id.title);
        title.setTitle("验证信息");
        title.setLeftBtnDisplay(View.VISIBLE);
        title.setLeftBtnContent("", R.drawable.back);
        int color = getResources().getColor(R.color.text_brown);
        title.setRightTxVContent("发送",color);
        title.setRightTxVDisplay(View.VISIBLE);
        // The handler is a field initializer, so it already exists when this method runs during
        // setup.
        title.setOnClikeEvent(once);
    }

    void initView() {
        imageHead = findViewById(R.id.imageHead);
        autoEdit = findViewById(R.id.autoEdit);
        groupName = findViewById(R.id.groupName);
        // If an extra is missing, its id is null and is passed unchanged to joinGroup.
        groupid = getIntent().getStringExtra("groupid");
        userid = getIntent().getStringExtra("userid");
        // The activity is passed as both constructor arguments, and as a TViewUpdate it can
        // receive the presenter's results.
        commPresenters = new CommPresenters(this,this);
    }
    /**
     * 添加点击事件
     */
    private FgmtNavTitle.OnNavClikeEvent once = new FgmtNavTitle.OnNavClikeEvent() {
        @Override
        public void onLeftBtnEvent(View btn) {
            AutoPersonActivity.this.exitAct();
        }

        @Override
        public void onRightTxVEvent(View btn) {
            // The text is sent as typed, with no check for empty input before the request.
            String content = autoEdit.getText().toString();
            commPresenters.joinGroup(LoginInfoManager.INSTANCE.getToken(),groupid,userid,content);
        }

        @Override
        public void onRightBtnEvent(View btn) {

        }
    };

    @Override
    public Context getContext() {
        return null;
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

    @Override
    public void viewToBack(Message msg) {

        // Only code 0 closes the screen, and any other code is ignored.
        switch (msg.what) {
            case 0:
                exitAct();
                break;
            default:
                break;
        }
    }

    @Override
    public void viewGoNext(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void setViewContent(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {

    }

    @Override
    public void setToastShow(String msg) {

    }
}
