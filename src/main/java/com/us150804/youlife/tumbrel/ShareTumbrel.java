/*
 * Shows the people a two-wheeler is shared with, for the vehicle id passed in the intent's "id"
 * extra. GetShareListPresent loads the list and answers through setViewDataChange. Code 1 carries
 * a ShareTumbrelList that becomes a new adapter, and code 2 triggers a reload. deleteShareDialog
 * asks for confirmation before asking the presenter to remove one share. Adding a person goes
 * through ShareTumbrelAddPeopleListener, and onActivityResult reloads the list on return, while
 * onResume and onStop time each visit for StatUtil.
 */
package com.us150804.youlife.tumbrel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.ShareTumbrelAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.entity.ShareTumbrelList;
import com.us150804.youlife.presenters.GetShareListPresent;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.TViewUpdate;

import java.util.List;

public class ShareTumbrel extends USBaseActivity implements TViewUpdate {
    private GetShareListPresent getShareListPresent;
    private RelativeLayout rl_addSharePeople;
    /**
     * Package-visible so ShareTumbrelAddPeopleListener can pass the vehicle id to the add screen.
     */
    String id;
    private FragmentManager fm;
    private FgmtNavTitle title;
    private ListView lv_shareTumbrel;
    private ShareTumbrelAdapter adapter;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_share_tumbrel);
        initNav();//初始化标题
        initview();
        // Must follow initview, which looks up the button this listener is set on.
        initListener();
        // Runs last because it reads the intent id and starts the first load, whose result fills
        // the list found in initview.
        initData();
    }
    private void initData() {
        id=getIntent().getStringExtra("id");
        getShareListPresent=new GetShareListPresent(this,this);
        getShareListPresent.getShareList(id);
    }
    private void initListener() {
        rl_addSharePeople.setOnClickListener(new ShareTumbrelAddPeopleListener(this));
    }
    private void initview() {
        lv_shareTumbrel = (ListView) findViewById(R.id.lv_shareTumbrel);
        // Repeats the lookup of the line above.
        lv_shareTumbrel=(ListView) findViewById(R.id.lv_shareTumbrel);
        rl_addSharePeople=(RelativeLayout)findViewById(R.id.rl_addSharePeople);
    }

    private void initNav() {
        fm=getSupportFragmentManager();
        this.title = (FgmtNavTitle)fm.findFragmentById(R.id.toptitle);
        this.title.setTitle("二轮车共享");
        this.title.setRightBtnDisplay(View.VISIBLE);
        this.title.setRightBtnPadding(R.drawable.wenhao_img);
        this.title.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onRightBtnEvent(View view) {

                // The right-hand help button opens TumbrelDialogActivity.
                startActivity(new Intent(ShareTumbrel.this, TumbrelDialogActivity.class));
            }

            @Override
            public void onLeftBtnEvent(View view) {
                exitAct();
            }

            @Override
            public void onRightTxVEvent(View view) {
            }
        });
    }

    /**
     * bickId reaches the presenter only when the user taps confirm; cancel just closes the dialog,
     * and name only fills in the message text.
     */
    public void deleteShareDialog(final String bickId, String name){
        new QMUIDialog.MessageDialogBuilder(ShareTumbrel.this)
                .setTitle("提示")
                .setMessage("确定要删除"+name+"的二轮车的共享权限吗？")
                .setActionDivider(1,R.color.qmui_divider,0,0)
                .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();

                    }
                })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {

                        getShareListPresent.deleteBikeShare(bickId);
                        dialog.dismiss();

                    }
                })
                .create(R.style.DialogTheme2).show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 0 equals Activity.RESULT_CANCELED, which is also what a child screen
        // returns when it finishes without calling setResult, so leaving the add screen by going
        // back also reloads. The request code is not checked.
        if(resultCode==0){
            getShareListPresent.getShareList(id);
        }
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setViewDataChange(Message msg) {
        // Code 1 delivers the list in msg.obj.
        if(msg.what==1){
            ShareTumbrelList shareList=(ShareTumbrelList)msg.obj;
            List<ShareTumbrelList.ListBean> list=shareList.getList();
            // A new adapter is built on each result, so the shown rows are replaced as a whole
            // rather than updated in place.
            adapter=new ShareTumbrelAdapter(this,list,this);
            lv_shareTumbrel.setAdapter(adapter);



        }else if(msg.what==2){
            // Code 2 refetches the list for the same vehicle id.
            getShareListPresent.getShareList(id);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void viewGoNext(Message msg) {

    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setViewContent(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setToastShow(String str) {
        ToastUtils.showShort(str);
    }
    public long beginTime;
    @Override
    protected void onResume() {
        super.onResume();
        // Reset on each resume, so each resume-to-stop span is recorded on its own.
        beginTime = System.currentTimeMillis();

    }
    @Override
    protected void onStop() {
        super.onStop();
        long endTime=System.currentTimeMillis();
        // Saves the span from the last resume to this stop under this screen's stat key.
        StatUtil.getInstance().SaveInfo(this,"zixingchefangdao",beginTime,endTime,"");
    }
}
