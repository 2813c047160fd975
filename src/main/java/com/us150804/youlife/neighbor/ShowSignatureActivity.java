/*
 * Shows a signature text passed in the "signature" extra on a read-only screen, with a back button
 * in the title bar. setUpContentView sets the layout first, then reads the extra, builds the title
 * and fills the text view, so views are looked up only after the layout exists.
 */
package com.us150804.youlife.neighbor;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.views.FgmtNavTitle;

public class ShowSignatureActivity extends USBaseActivity {
    private FragmentManager fm;
    private FgmtNavTitle title;
    private String signature;
    private TextView txtsignature;
    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_show_signature);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras the bundle is null and getString throws; the catch turns that into an
        // empty signature. A missing key still yields null, which setText shows as blank.
        try{
            signature = bundle.getString("signature");
        }catch(Exception e){
            signature="";
            e.printStackTrace();
        }

        initNavTitle();
        initView();
    }

    void initNavTitle() {
        fm = getSupportFragmentManager();
        title = (FgmtNavTitle) fm.findFragmentById(R.id.title);
        title.setTitle("个性签名");

        // The left button shows only the back icon, with empty text.
        title.setLeftBtnDisplay(View.VISIBLE);
        title.setLeftBtnContent("", R.drawable.back);

        title.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onRightBtnEvent(View v) {
            }

            @Override
            public void onRightTxVEvent(View v) {
            }

            @Override
            public void onLeftBtnEvent(View v) {
                ShowSignatureActivity.this.exitAct();
            }
        });

    }
    void initView(){
        txtsignature = (TextView) findViewById(R.id.txtSignature);

        // Fills the view from the field set in setUpContentView, so it must run after the extra is
        // read.
        txtsignature.setText(signature);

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
