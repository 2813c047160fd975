/*
 * Shows two entries under a title bar that carries the user's community name, and each entry opens
 * a web page built from fields of the LoginInfoManager login entity. setUpContentView inflates the
 * layout, binds the two TextViews through ButterKnife and then sets up the title fragment, whose
 * left button calls exitAct. Taps on either entry reach onClick through the ButterKnife binding.
 */
package com.us150804.youlife;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.webview.mvp.WebManager;

public class SafeFireActivity extends USBaseActivity {
    private FragmentManager fm;
    private FgmtNavTitle fgmtNavTitle;

    @BindView(R.id.party_service)
    TextView partyService;
    @BindView(R.id.wisdom_fire)
    TextView wisdomFire;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_safe_fire);
        ButterKnife.bind(this);
        initFrg();
    }

    public void initFrg() {
        fm = getSupportFragmentManager();
        // The layout must host an FgmtNavTitle under R.id.title; otherwise the cast or the calls
        // below fail.
        fgmtNavTitle = (FgmtNavTitle) fm.findFragmentById(R.id.title);
        fgmtNavTitle.setTitle(LoginInfoManager.INSTANCE.getUser_communityname());
        fgmtNavTitle.setRightBtnDisplay(View.GONE);
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View v) {

            }

            @Override
            public void onRightTxVEvent(View v) {

            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout is already set in setUpContentView; this returns 0 instead of a layout id.
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @OnClick({R.id.party_service, R.id.wisdom_fire})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.party_service:
                // Only a cmmparty value of exactly 1 can open the page; any other value shows the
                // switchtoast message.
                if(LoginInfoManager.INSTANCE.getLoginEntity().getCmmparty()==1){
                    // equals is called on partyurl itself, so it must not be null; an empty url
                    // falls back to the same toast as a missing right.
                    if(LoginInfoManager.INSTANCE.getLoginEntity().getPartyurl().equals("")){
                        ToastUtils.showShort(getResources().getString(R.string.switchtoast));
                    }else{
                        WebManager.INSTANCE.toWebViewOld1(this,LoginInfoManager.INSTANCE.getLoginEntity().getPartyurl(),"");
                    }
                }else {
                    ToastUtils.showShort(getResources().getString(R.string.switchtoast));
                }

                break;
            case R.id.wisdom_fire:
                // The community name is encoded with Uri.encode before it is appended as the
                // communityname query parameter; for example, a space becomes %20. The ? is
                // appended directly, so firedescurl must not carry a query string of its own.
                WebManager.INSTANCE.toWebViewOld1(this,LoginInfoManager.INSTANCE.getLoginEntity().getFiredescurl()+"?communityname="+Uri.encode(LoginInfoManager.INSTANCE.getUser_communityname()),"",0);
                break;

        }
    }
}
