/*
 * Runs the complaint and suggestion screen, where the user writes text, attaches up to four
 * pictures and submits both with their phone number. initData fills the header, phone and
 * community from the logged-in user and wires the text counter, submit button and picture grid.
 * Picked picture paths are held in the static Bimp lists drr_publish, drr_maintain_id and
 * drr_maintain_success, which are appended in step and shown again through the presenter's
 * RefreshPic. Tapping a grid cell previews a picture, retries its upload or opens the multi-picker
 * for the free slots. clearList resets the shared Bimp state when the back key is pressed or the
 * screen is destroyed.
 */
package com.us150804.youlife.suggestion.mvp.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.us150804.youlife.R;
import com.us150804.youlife.app.reciever.NetStateChangeObserver;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.app.widget.HoriLinearText;
import com.us150804.youlife.app.widget.ItemTextNext;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.imagepicker.ImagePicker;
import com.us150804.youlife.base.imagepicker.USSImage;
import com.us150804.youlife.base.imagepicker.USSelectImageActivity;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.model.Bimp;
import com.us150804.youlife.suggestion.di.component.DaggerSuggestionMainComponent;
import com.us150804.youlife.suggestion.di.module.SuggestionMainModule;
import com.us150804.youlife.suggestion.mvp.contract.SuggestionMainContract;
import com.us150804.youlife.suggestion.mvp.presenter.SuggestionMainPresenter;
import com.us150804.youlife.suggestion.mvp.view.adapter.SuggestionMainUploadPicAdapter;
import com.us150804.youlife.views.WActChatImageBrowse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@Route(path = "/suggestion/suggestionmain")
public class SuggestionMainActivity extends USSelectImageActivity<SuggestionMainPresenter> implements SuggestionMainContract.View, NetStateChangeObserver {
    /**
     * 实例化拍照类
     */
    private Camera mCamera;

    private int mPicCount = 0;
    private static final int RCODE = 1;

    /**
     * 图片存储地址
     */
    private static final String IMAGE_FILE_NAME = "/YouLife/publishmaintainpic.jpg";
    private static final String ALBUM_PATH = Environment.getExternalStorageDirectory() + "/YouLife/";

    /**
     * 标题控件的初始化
     */
    @BindView(R.id.tvRight)
    TextView tvRight;

    @BindView(R.id.hltSuggestionCommunity)
    HoriLinearText hltSuggestionCommunity;

    /**
     * 投诉建议的内容
     */
    @BindView(R.id.etSuggestionContent)
    EditText etSuggestionContent;          //内容

    /**
     * Shows "length/240" through mTextWatcher; here 240 is only display text, and this class
     * enforces no limit on the input.
     */
    @BindView(R.id.tvSuggestionContentSum)   //内容最大个数 240
            TextView tvSuggestionContentSum;

    /**
     * Shows "count/4", taken from Bimp.drr_publish, and is refreshed in onResume and when the
     * adapter reports a deleted picture.
     */
    @BindView(R.id.itnSuggestionPicSum)   //最大图片数量
            ItemTextNext itnSuggestionPicSum;

    /**
     * 图片的列表 GridView
     */
    @BindView(R.id.gvSuggestion)
    GridView gvSuggestion;
    /**
     * Grid adapter and row list are supplied by Dagger through SuggestionMainModule; each row in
     * mList is a map whose "isSuccess", "progress" and "tag" values are read and written in
     * viewItemOnClick.
     */
    @Inject
    SuggestionMainUploadPicAdapter mAdapter;
    @Inject
    List<HashMap<String, Object>> mList; //网络请求填充数据的集合

    /**
     * Prefilled with the logged-in user's phone in initData; on submit the text is trimmed and
     * sent with the content.
     */
    @BindView(R.id.itnSuggestionPhone)
    TextView itnSuggestionPhone;

    /**
     * 投诉建议的提交
     */
    @BindView(R.id.tvSuggestionSubmit)
    TextView tvSuggestionSubmit;

    /**
     * 选中的图片集合
     */
    @Inject
    ArrayList<String> imgList;

    private DialogLoading mDialogLoading;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_suggestion_main;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSuggestionMainComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .suggestionMainModule(new SuggestionMainModule(this))
                .build()
                .inject(this);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("投诉建议");
        // Sets the shared picture limit to four, the same figure hard-coded in the counters and in
        // the picker request below.
        Bimp.maxsize = 4;
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("投诉记录");
        tvRight.setTextSize(14);
        tvRight.setTextColor(getResources().getColor(R.color.color4A90E2));
        itnSuggestionPhone.setText(LoginInfoManager.INSTANCE.getUser_phone());
        tvRight.setOnClickListener(mOnClickListener);
        hltSuggestionCommunity.setTextRight(LoginInfoManager.INSTANCE.getUser_communityname());
        etSuggestionContent.addTextChangedListener(mTextWatcher);
        tvSuggestionSubmit.setOnClickListener(mOnClickListener);
        initAdapter();
    }

    @SuppressLint("DefaultLocale")
    private void initAdapter() {
        gvSuggestion.setAdapter(mAdapter);
        gvSuggestion.setOnItemClickListener(mOnItemClickListener);
        //回调接口
        mAdapter.setOnPicDelListener(() -> {
            // After the adapter removes a picture, the counter is rebuilt from the current
            // drr_publish size, so deleting one of three pictures shows "2/4".
            itnSuggestionPicSum.setTextRight(String.format("%d/4", Bimp.drr_publish.size()));
        });
    }

    private AdapterView.OnItemClickListener mOnItemClickListener = (parent, view, position, arg3) -> viewItemOnClick(parent, view, position, arg3);

    /**
     * The tapped position is compared with mList.size(): positions inside the list are existing
     * pictures, and any later position is treated as the add cell. With two rows, for example,
     * positions 0 and 1 are pictures and position 2 opens the picker.
     */
    private void viewItemOnClick(AdapterView<?> parent, View view, int position, long arg3) {
        ImageView delete = view.findViewById(R.id.ivSuggestionPicDel);
        delete.setOnClickListener(v -> {
                }
        );
        if (position < mList.size()) {//当前位置小于现有图片总数
            HashMap<String, Object> data = mList.get(position);
            // The stored value may be a String such as "0", so it is parsed from toString(); a
            // missing key or a non-numeric value makes this throw.
            int isSuccess = Integer.parseInt(data.get("isSuccess").toString());
            if (isSuccess == 1) {
                LogUtils.i("SMA-ShowDetialPic",Bimp.drr_publish.get(position));
                ShowDetialPic(Bimp.drr_publish.get(position));
            } else if (isSuccess == 2) {
                // The row is reset to state "0" with progress "0", and the grid is redrawn before
                // uploadPic runs. The upload is given the picture path from drr_publish at the
                // same index, the row's tag and the position as a string.
                data.put("isSuccess", "0");
                data.put("progress", "0");
                mList.set(position, data);
                mAdapter.notifyDataSetChanged();
                //执行上传方法
                mPresenter.uploadPic(Bimp.drr_publish.get(position), data.get("tag").toString(), String.valueOf(position));
            }
        } else {
            Bimp.tag = 3;
            // imgList is emptied so that the picker result contains only this batch. The request
            // is limited to the free slots: with one picture held, 4 - 1 = 3 more can be chosen.
            imgList.clear();
            ImagePicker.INSTANCE.initMultiple(this, 4 - Bimp.drr_publish.size());
        }
    }

    private void ShowDetialPic(String url) {
        Intent I = new Intent(this, WActChatImageBrowse.class);
        I.putExtra("imgurl", url);
        startActivity(I);
    }

    private View.OnClickListener mOnClickListener = (v) -> viewOnClick(v);

    private void viewOnClick(View v) {
        switch (v.getId()) {
            case R.id.tvRight:
                jmp2SuggestionList();
                break;
            case R.id.tvSuggestionSubmit:
                // The minimum of five is checked against the raw, untrimmed text length; the phone
                // number, however, is trimmed before it is sent.
                int contentSum = etSuggestionContent.getText().toString().length();
                String phone = itnSuggestionPhone.getText().toString().trim();
                if (contentSum < 5) {
                    ToastUtils.showShort("至少填写5个字哦");
                } else {
                    mPresenter.publishSuggestion(etSuggestionContent.getText().toString(),phone);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void onNetDisconnected() {
        showErrorLayout();
        ToastUtils.showShort("网络连接已断开");
    }

    @Override
    public void onNetConnected(String networkType) {
        Timber.i("networkType" + "%s", networkType);
        // onRefresh has an empty body, so on reconnect this only logs the network type.
        onRefresh();
    }

    public void onRefresh() {
    }

    /**
     * 清空页面的内容
     */
    @Override
    public void clearPageData() {
        // Clears the typed text and the grid rows, redraws the grid, then resets the static Bimp
        // lists through clearList.
        etSuggestionContent.setText("");
        mList.clear();
        mAdapter.notifyDataSetChanged();
        clearList();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onSelectImageSuccessMultiple(List<USSImage> list) {
        // The compressed path of each picked image is passed through removeDuplicate and appended
        // to imgList. Each path is then copied into drr_publish while fewer than four are held,
        // and an empty id and state "2" are pushed alongside it, so all three Bimp lists keep the
        // same indexes. RefreshPic runs even when nothing was picked.
        if (list.size() > 0)
        {
            ArrayList<String> sendList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                sendList.add(list.get(i).getCompressPath());
            }
            ArrayList<String> removeDuplicate = removeDuplicate(sendList);
            imgList.addAll(removeDuplicate);
            for (int i = 0; i < imgList.size(); i++) {
                // The cap is checked once per path: with three pictures held and two picked, only
                // the first is added and the second is dropped.
                if (Bimp.drr_publish.size() < 4) {
                    Bimp.drr_publish.add(imgList.get(i));
                    Bimp.drr_maintain_id.add("");
                    Bimp.drr_maintain_success.add("2");
                    LogUtils.i("imgList.get(i)", imgList.get(i));
                }
            }
        }
        mPresenter.RefreshPic();

    }

    @Override
    protected void onRestart() {
        // The presenter is asked to rebuild the pictures before super.onRestart, so the grid
        // reflects any change to Bimp made while the activity was stopped.
        mPresenter.RefreshPic();
        super.onRestart();
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the counter from the shared list each time the screen is shown, for example
        // "3/4".
        itnSuggestionPicSum.setTextRight(String.format("%d/4", Bimp.drr_publish.size()));
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearList();
        mCamera = null;
    }

    /**
     * Bimp's lists are static, so they keep their contents after the activity goes away unless
     * they are cleared here. All three lists are emptied together to keep them aligned, along with
     * the grid rows and Bimp.max.
     */
    private void clearList() {
        mList.clear();
        Bimp.drr_publish.clear();
        Bimp.drr_maintain_id.clear();
        Bimp.drr_maintain_success.clear();
        Bimp.max = 0;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is acted on at its key-down stage: state is cleared, the activity finishes, and
        // true stops the default back handling. The key-up event is passed on unchanged.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                return super.dispatchKeyEvent(event);
            } else {
                //此处返回true,则代表Activity不会调用onKeyDown()
                //返回super.dispatchKeyEvent(event);则代表会继续分发按键事件,
                // Activity中会执行到onKeyDown().需要在onKeyDown中做其他出来

                //清空集合中的内容
                clearList();

                killMyself();

                return true;
            }
        } else {
            return super.dispatchKeyEvent(event);
        }

    }

    /**************************************************
     * 功能：点击键盘以外区域自动收起键盘
     ***************************************************/
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View
            View v = getCurrentFocus();
            USCommUtil.ToggleSoftKeyBoard(this, v, ev);
        }
        // The touch is always passed on, so tapping outside the keyboard still reaches the view
        // that was touched.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 投诉记录(建议记录)的跳转
     */
    @Override
    public void jmp2SuggestionList() {
        ARouter.getInstance().build("/suggestion/suggestionlist").navigation();
    }

    @Override
    public void getPicUrl(String picUrl) {
        LogUtils.i(picUrl);
    }

    @SuppressLint("DefaultLocale")
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Rewritten after every edit from the current length, so 12 typed characters show
            // "12/240".
            tvSuggestionContentSum.setText(String.format("%d/240", s.length()));

        }
    };


}
