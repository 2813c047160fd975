/*
 * Gates the balance screen on a WeChat follow check. setUpContentView reads unionid, money and
 * paynumber from the launching intent, using an empty string for any that are missing. It then
 * hands the cancel and confirm rows to FollowWeiXinCancelClickListener and
 * FollowWeiXinCheckClickListener. The check result arrives in viewGoNext with what 4. State 0
 * shows a toast asking the user to follow the account first; state 1 opens Me_Balance with money
 * and paynumber and leaves this screen. onResume and onStop log the visible time span through
 * StatUtil.
 */
package com.us150804.youlife.mine_old;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.presenters.SetPresenter;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.TViewUpdate;

public class FollowWeiXinActivity extends USBaseActivity implements TViewUpdate {
    /**
     * Title bar handler installed by initNavTitle; only the left button does anything, and it
     * calls exitAct.
     */
    private FgmtNavTitle.OnNavClikeEvent once = new FgmtNavTitle.OnNavClikeEvent() {

        @Override
        public void onLeftBtnEvent(View view) {
            exitAct();
        }

        @Override
        public void onRightBtnEvent(View view) {

        }

        @Override
        public void onRightTxVEvent(View view) {

        }
    };
    private FgmtNavTitle title;
    private FragmentManager fm;
    /**
     * Package-visible, unlike money and thirdid, so classes in this package can read it; it is
     * never null after setUpContentView.
     */
    String unionid;
    private String money;
    /**
     * Holds the intent extra paynumber, which is passed on under the same key to Me_Balance.
     */
    private String thirdid;
    private LinearLayout txt_cancel_ll;
    private LinearLayout txt_yes_ll;
    SetPresenter setPresenter;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_weixin_followts);
        setPresenter = new SetPresenter(this, this);
        initNavTitle();
        txt_cancel_ll = (LinearLayout) findViewById(R.id.txt_cancel_ll);
        txt_yes_ll = (LinearLayout) findViewById(R.id.txt_yes_ll);
        // Each extra is read in its own try block, so one failure leaves the others alone; a
        // missing extra and an exception both end as an empty string.
        try {
            unionid = getIntent().getStringExtra("unionid");
            if (unionid == null) {
                unionid = "";
            }
        } catch (Exception e) {
            unionid = "";
            e.printStackTrace();
        }
        try {
            money = getIntent().getStringExtra("money");
            if (money == null) {
                money = "";
            }
        } catch (Exception e) {
            money = "";
            e.printStackTrace();
        }
        try {
            thirdid = getIntent().getStringExtra("paynumber");
            if (thirdid == null) {
                thirdid = "";
            }
        } catch (Exception e) {
            thirdid = "";
            e.printStackTrace();
        }
        txt_cancel_ll.setOnClickListener(new FollowWeiXinCancelClickListener(this));
        txt_yes_ll.setOnClickListener(new FollowWeiXinCheckClickListener(this));
    }

    void initNavTitle() {
        fm = getSupportFragmentManager();
        title = (FgmtNavTitle) fm.findFragmentById(R.id.title);
        // Back icon with no text; the title text is also set empty below.
        title.setLeftBtnContent("", R.drawable.back);
        title.setOnClikeEvent(once);
        title.setTitle("");
    }


    public long beginTime;

    @Override
    protected void onResume() {
        super.onResume();
        beginTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        long l = System.currentTimeMillis();
        // Logs one span, from the last onResume to this stop, under the key yue.
        StatUtil.getInstance().SaveInfo(this, "yue", beginTime, l, "");
    }
    @Override
    public void setViewContent(Message message) {

    }
    @Override
    public void viewToBack(Message message) {

    }
    @Override
    public void viewGoNext(Message message) {
        // Only code 4 is handled. Its obj must be an Integer or the cast throws, and any state
        // other than 0 or 1 is silently ignored.
        if (message.what==4){
            int followState=(int)message.obj;
            if(followState==0){
                ToastUtils.showShort("请先去微信关注公众号");
            }else if(followState==1){
                // Forwards the values read at setup; for example money is "" when the extra was
                // absent.
                Intent intent=new Intent(this,Me_Balance.class);
                intent.putExtra("money",money);
                intent.putExtra("paynumber",thirdid);
                startActAnim(intent);
                // Runs after startActAnim, so the balance screen has already been requested when
                // this screen exits.
                exitAct();
            }
        }
    }
    @Override
    public void setViewShow(Message message) {

    }

    @Override
    public void setViewHide(Message message) {

    }

    @Override
    public void setToastShow(String toast) {
        ToastUtils.showShort(toast);
    }

    @Override
    public void setViewDataChange(Message message) {

    }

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
}
