/*
 * Activity where the user publishes a post that shares a web page. It reads an image URL, a title
 * and a share URL from the launching intent's extras, shows the image and title, and lets the user
 * type text. Tapping the right-hand title-bar button sends the text, the shared data and the
 * network type to a new presenter. The presenter gets this activity as its view. The activity
 * closes when the presenter reports message code 0 through setViewHide or code 1 through
 * setViewContent.
 */
package com.us150804.youlife.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.presenters.NewNeighborPresent_Li;
import com.us150804.youlife.utils.NetTypeUtils;

/**
 *
 * web页面发表界面
 */

public class ActWebPublish extends USBaseActivity implements TViewUpdate ,View.OnClickListener {


    private TextView publish,title;
    private EditText editTxt;
    private ImageView imgshow;
    /**
     * Set once in initView from the intent extras and reused unchanged when publishing.
     */
    private String imgUrl,sharetitle,shareUrl;



    @Override
    protected void setUpContentView(Bundle varBundle) {
        setContentView(R.layout.activity_act_web_publish);
        initView();

    }

    public void initView(){
            publish = (TextView) getViewById(R.id.tvRight);
            publish.setVisibility(View.VISIBLE);
            publish.setText("发表");

            editTxt = (EditText) getViewById(R.id.txtpub);
            imgshow = (ImageView) getViewById(R.id.imgshow);
            title = (TextView) getViewById(R.id.title);
            // The intent must carry extras; a missing key leaves the matching field null.
            Bundle bundle = getIntent().getExtras();
            imgUrl = bundle.getString("imgurl");
            sharetitle = bundle.getString("title");
            shareUrl = bundle.getString("shareurl");

            // A null or broken URL leaves the default image options to decide what is shown.
            ImageLoader.getInstance().displayImage(imgUrl, imgshow, ImageUtil.INSTANCE.getDefOptions());
            if(!TextUtils.isEmpty(sharetitle)){
                title.setText(sharetitle);
            }else{
                // Clears the title explicitly when the extra is null or empty.
                title.setText("");
            }

            publish.setOnClickListener(this);
    }




    @Override
    public void initData(@Nullable Bundle varBundle) {

    }

    @Override
    public void setViewHide(Message varMsg) {
        // Only code 0 closes the screen; other codes are ignored.
        if (varMsg.what == 0) exitAct();
    }

    @Override
    public void setViewShow(Message varMsg) {

    }

    @Override
    public void viewToBack(Message varMsg) {

    }

    @Override
    public void viewGoNext(Message varMsg) {
    }


    @Override
    public void setViewDataChange(Message varMsg) {

    }

    @Override
    public void setViewContent(Message varMsg) {
       // Code 1 closes the screen, for example once a post succeeds; other codes are ignored.
       if(varMsg.what ==1){
           exitAct();
       }
    }

    @Override
    public void setToastShow(String showMsg) {
        ToastUtils.showShort(showMsg);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }



    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                exitAct();
                break;

            case R.id.tvRight:

                // Trimmed text is passed on as it is, even if empty, so any check on it is left to
                // the presenter.
                String txt = editTxt.getText().toString().trim();
                //发帖
                String netInfo = NetTypeUtils.GetNetworkType(ActWebPublish.this);
                // Each tap creates a new presenter. The shared title, the text, the image URL, the
                // network type and the share URL are the only values that vary; every other
                // argument is fixed.
                new NewNeighborPresent_Li(this, ActWebPublish.this).addPost(9,sharetitle,txt,imgUrl,-1,-1,"","",0,-1,"",netInfo,1,shareUrl);

                break;
            default:

                break;

        }
    }
}
