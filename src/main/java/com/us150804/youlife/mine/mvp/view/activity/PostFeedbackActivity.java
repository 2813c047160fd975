/*
 * Lets the user describe a problem, add a contact, optionally attach one image and submit feedback
 * with the device model. On start, a "filepath" extra ending in .jpg points to a file under
 * external storage, which is handed to ImagePicker.cropAndCompress with a destination named from
 * the current time. Tapping the image starts a single-image pick. onSelectImageSuccessSingle sends
 * the compressed path to the presenter's uploadPic, and uploadPicSuccess keeps the returned URL in
 * picUrl and shows it. Submitting checks description and contact, then calls addFeedback.
 * addFeedbackSuccess shows a toast and finishes the screen.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.us150804.youlife.R;
import com.us150804.youlife.app.arms.ImageConfigImpl;
import com.us150804.youlife.base.imagepicker.ImagePicker;
import com.us150804.youlife.base.imagepicker.USSImage;
import com.us150804.youlife.base.imagepicker.USSelectImageActivity;
import com.us150804.youlife.mine.di.component.DaggerPostFeedbackComponent;
import com.us150804.youlife.mine.di.module.PostFeedbackModule;
import com.us150804.youlife.mine.mvp.contract.PostFeedbackContract;
import com.us150804.youlife.mine.mvp.presenter.PostFeedbackPresenter;

import java.io.File;
import java.util.Date;

@SuppressLint("NonConstantResourceId")
@Route(path = "/mine/postFeedback")
public class PostFeedbackActivity extends USSelectImageActivity<PostFeedbackPresenter> implements PostFeedbackContract.View, View.OnClickListener {
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.etPostFeedbackContent)//描述问题
            EditText etPostFeedbackContent;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tvPostFeedbackBrand)//型号
            TextView tvPostFeedbackBrand;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.etPostFeedbackContect)//联系方式
            EditText etPostFeedbackContect;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ivPostFeedback)//图片
            ImageView ivPostFeedback;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.ivPostFeedbackDelete)//删除照片
            ImageView ivPostFeedbackDelete;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tvPostFeedback)//提交
            TextView tvPostFeedback;
    /**
     * Null until an upload succeeds, and set back to null by the delete button. Its value is
     * passed as-is to addFeedback, so feedback without an image sends null.
     */
    private String picUrl;//图片链接

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_post_feedback; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPostFeedbackComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .postFeedbackModule(new PostFeedbackModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("帮助与反馈");
        initViewData();
        initListener();
    }

    /**
     * 设置控件
     */
    private void initViewData() {
        screenShot();
        // The model text is read back from this view at submit time rather than queried again.
        tvPostFeedbackBrand.setText(DeviceUtils.getModel());//机型
    }

    private void initListener() {
        ivPostFeedback.setOnClickListener(this);
        ivPostFeedbackDelete.setOnClickListener(this);
        tvPostFeedback.setOnClickListener(this);
    }

    private void screenShot() {
        String filepath = getIntent().getStringExtra("filepath");
        // Skips when the extra is absent, empty or does not end in exactly ".jpg". The check is
        // case-sensitive, so "a.JPG" is skipped.
        if (TextUtils.isEmpty(filepath) || !filepath.endsWith(".jpg")) {
            return;
        }
        // The extra is appended straight to the storage root with no separator added, so it needs
        // its own leading slash, as in "/shots/a.jpg".
        File fileSrc = new File(Environment.getExternalStorageDirectory() + filepath);
        // The copy is named after the current time, with the 24-hour hour field.
        String name = DateFormat.format("yyyyMMddkkmmss", new Date()) + ".jpg";
        String filePath = Environment.getExternalStorageDirectory().getPath() + "/" + name;
        File fileDec = new File(filePath);

        ImagePicker.INSTANCE.cropAndCompress(this, fileSrc, fileDec);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPostFeedbackDelete://删除图片
                // picUrl is cleared before the view update, so a later submit sends no image even
                // though the picture view is redrawn separately.
                picUrl = null;
                setFeedbackPicture("");
                break;
            case R.id.ivPostFeedback://选择图片
                ImagePicker.INSTANCE.initSingle(this);
                break;
            case R.id.tvPostFeedback://提交
                checkContent();
                break;
        }
    }

    /**
     * 检查内容
     */
    private void checkContent() {
        // Description and contact are trimmed, so whitespace-only input counts as empty and is
        // rejected. The model is sent untrimmed.
        String description = etPostFeedbackContent.getText().toString().trim();//描述内容
        String mobileModel = tvPostFeedbackBrand.getText().toString();//型号
        String contact = etPostFeedbackContect.getText().toString().trim();//联系方式
        if (TextUtils.isEmpty(description)) {
            ToastUtils.showShort("请描述你遇到的问题");
            return;
        }
        if (TextUtils.isEmpty(contact)) {
            ToastUtils.showShort("请填写联系方式");
            return;
        }
        // The type and title are the same fixed values for every submission made from this screen.
        int type = 9999;
        String title = "title";
        mPresenter.addFeedback(type, description, picUrl, contact, mobileModel, title);
    }

    /**
     * 设置意见图片
     */
    private void setFeedbackPicture(String pic) {
        // The delete button is hidden with INVISIBLE rather than GONE, so it keeps its layout
        // space and the picture view does not shift.
        if (!TextUtils.isEmpty(pic)) {
            ivPostFeedbackDelete.setVisibility(View.VISIBLE);
        } else {
            ivPostFeedbackDelete.setVisibility(View.INVISIBLE);
        }

        ImageLoader loader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        loader.loadImage(this,
                ImageConfigImpl.builder()
                        .url(pic)
                        .errorPic(R.mipmap.feedback_defpic)
                        .imageView(ivPostFeedback)
                        .build());
    }

    @Override
    public void uploadPicSuccess(String url) {
        picUrl = url;
        setFeedbackPicture(picUrl);
    }

    @Override
    public void onSelectImageSuccessSingle(USSImage image) {
        // Uploads the compressed copy's path, not the originally picked file.
        mPresenter.uploadPic(image.getCompressPath());
    }

    @Override
    public void addFeedbackSuccess() {
        ToastUtils.showShort("提交成功，谢谢");
        killMyself();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws NullPointerException here before any toast.
        Preconditions.checkNotNull(message);
        ToastUtils.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
