/*
 * Screen for suggestions and complaints that only sets its layout and a title bar. The title bar's
 * back button leaves the screen, and its right button does nothing.
 */
package com.us150804.youlife.pacarspacemanage.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.views.FgmtNavTitle_parking;

/**
 * des    建议投诉
 */
public class PARecommendationActivity extends USBaseActivity {

    @Override
    protected void setUpContentView(Bundle bundle) {
        setContentView(R.layout.activity_recommendation);
        initView();
    }

    /**
     * Looks up the title fragment in the inflated layout, so it must run after setContentView, as
     * setUpContentView orders it.
     */
    private void  initView(){
        //界面上方标题栏
        FgmtNavTitle_parking fgmtNavTitle_parking =(FgmtNavTitle_parking) getSupportFragmentManager()
                .findFragmentById(R.id.top);
        fgmtNavTitle_parking.setTitle("建议投诉","");
        fgmtNavTitle_parking.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View view) {

            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
