/*
 * Runs a feedback screen where the user types feedback and a contact, and can attach one picture,
 * either picked by hand or taken from a screenshot path passed in the intent. setUpContentView
 * binds the views in init before it handles the screenshot and registers the listeners. A picked
 * image is decoded to a bitmap and uploaded through RegPresenters. The upload result comes back
 * through viewGoNext, which stores the picture id and shows the bitmap. The submit click checks
 * both fields and sends everything through Me_PresentersLi, and its success message closes the
 * screen.
 */
package com.us150804.youlife.mine_old;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.base.imagepicker.ImagePicker;
import com.us150804.youlife.base.imagepicker.USSImage;
import com.us150804.youlife.base.imagepicker.USSelectImageActivity;
import com.us150804.youlife.presenters.Me_PresentersLi;
import com.us150804.youlife.presenters.RegPresenters;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.TViewUpdate;

import java.io.File;
import java.util.Date;

public class Me_SubmitFeedback extends USSelectImageActivity implements TViewUpdate {

    private FgmtNavTitle_parking  fgmtNavTitle;
    private FragmentManager       fm;

    private LinearLayout Me_Submit_Pic ;
    private LinearLayout Me_Submit_Linear_Upload ;
    private ImageView    Me_Submit_Img_Upload;
    private TextView     Submit_FeedBack_Sure;

    private RegPresenters presenters;
    Me_PresentersLi me_presentersLi;
    TextView Txt_Tel_Type;
    EditText et_content;    //反馈内容
    EditText et_phone;      //联系方式

    /**
     * Holds the uploaded picture id as text. It stays empty until an upload succeeds, so feedback
     * sent without a picture passes the empty string.
     */
    String userpic = "";

    /**
     * Passed unchanged to addFeedback; nothing in this class reassigns it.
     */
    int type = 9999;
    /**
     * Decoded when an image is selected but only displayed after the upload succeeds. It is
     * recycled in onDestroy.
     */
    private Bitmap bitmap;


    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_me__submit_feedback);
        // Must run first, since it binds the two views that get click listeners below; without it
        // those calls would fail on null fields.
        init();

        Screenshot();

        Me_Submit_Pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens single-image picking; the result arrives in onSelectImageSuccessSingle.
                ImagePicker.INSTANCE.initSingle(Me_SubmitFeedback.this);
            }
        });


        Submit_FeedBack_Sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The network type is read at click time, so it reflects the connection when the
                // feedback is sent.
                String gprs = NetTypeUtils.GetNetworkType(Me_SubmitFeedback.this);

                // Trimming makes whitespace-only input count as empty and trigger the toasts
                // below.
                String content = et_content.getText().toString().trim();
                String phone = et_phone.getText().toString().trim();
                if (content == null || content.equals("")){
                    ToastUtils.showShort("请填写内容");
                    return;
                }
                if (phone == null || phone.equals("")){
                    ToastUtils.showShort("请填写您的手机号或QQ号");
                    return;
                }

                if (RegexUtils.isMobileSimple(phone) || RegexUtils.isEmail(phone) || USCommUtil.isQQCorrect(phone)){
                    me_presentersLi.addFeedback(type,content,userpic,phone,Txt_Tel_Type.getText().toString(),gprs);
                }else {
                    ToastUtils.showShort("请填写正确的QQ、邮件或电话");
                    return;
                }

            }
        });
    }



    /**
     * 截屏进行反馈时，自动生成截图
     *
     */
    private void Screenshot() {

        // The extra is appended directly to the external storage root, so "/Pictures/s.jpg"
        // resolves to that folder under the root. Paths not ending in ".jpg" are ignored.
        String filepath = getIntent().getStringExtra("filepath");

        if(!TextUtils.isEmpty(filepath)){
            if(filepath.endsWith(".jpg")){
                File file=new File(android.os.Environment.getExternalStorageDirectory() + filepath);

                // The output name comes from the current time down to the second, so each
                // screenshot gets a separate file.
                String temp =android.text.format.DateFormat.format("yyyyMMddkkmmss", new Date()) + ".jpg";

                String path = android.os.Environment.getExternalStorageDirectory().getPath()+ "/" + temp ;


                ImagePicker.INSTANCE.cropAndCompress(this, file, new File(path));

            }
        }

    }

    private void init() {
        fm = getSupportFragmentManager();
        // The cast relies on the layout holding a FgmtNavTitle_parking fragment with id top.
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("帮助与反馈", "");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View view) {

            }
        });

        Me_Submit_Pic            = (LinearLayout)this.findViewById(R.id.Me_Submit_Pic);
        Me_Submit_Linear_Upload  = (LinearLayout)this.findViewById(R.id.Me_Submit_Linear_Upload);
        Me_Submit_Img_Upload     = (ImageView) this.findViewById(R.id.Me_Submit_Img_Upload);
        Submit_FeedBack_Sure     = (TextView) this.findViewById(R.id.Submit_FeedBack_Sure);
        Txt_Tel_Type             = (TextView) this.findViewById(R.id.Txt_Tel_Type);
        et_content               = (EditText) this.findViewById(R.id.et_content);
        et_phone                 = (EditText) this.findViewById(R.id.et_phone);

        // RegPresenters uploads the picture and holds headpicid, while Me_PresentersLi submits the
        // feedback. Both report back through this class as the TViewUpdate.
        presenters               = new RegPresenters(this,this);
        me_presentersLi          = new Me_PresentersLi(this,this);

        // The device model is shown to the user and later sent as the phone type.
        String brand = Build.MODEL;

        Txt_Tel_Type.setText(brand);

    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {

    }

    @Override
    public void viewGoNext(Message msg) {
        // 0 means the feedback was accepted and closes the screen; 10010 means the picture upload
        // finished.
        switch (msg.what){
            case 0://提交反馈成功
                exitAct();
                break;
            case 10010: //图片上传成功
                // Concatenating with "" turns headpicid into text, whatever its type.
                userpic  = ""+ presenters.headpicid;
                Me_Submit_Linear_Upload.setVisibility(View.GONE);
                Me_Submit_Img_Upload.setVisibility(View.VISIBLE);
                Me_Submit_Img_Upload.setImageBitmap(bitmap);

                break;
        }
    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setViewContent(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void setToastShow(String str) {
        ToastUtils.showShort(str);
    }

    /**
     * 释放掉不用的内存空间
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRecycled check avoids recycling twice, and nulling the field drops the reference.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override
    public void onSelectImageSuccessSingle(USSImage image) {

        // A null image or a missing compressed path only shows an error toast, leaving any earlier
        // userpic and bitmap in place.
        if(image != null && !TextUtils.isEmpty(image.getCompressPath())){
            String imagePath = image.getCompressPath();
            // The bitmap is kept before the upload result is known; viewGoNext displays it only
            // when the upload reports success.
            bitmap = ImageUtils.getBitmap(imagePath);
            //调用网络上传图片用
            presenters.saveUploadpic(imagePath);

        }else {
            ToastUtils.showShort("选择图片错误");
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public Context getContext() {
        return null;
    }
}
