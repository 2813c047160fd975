/*
 * Shows a repair-order rating screen. It reads the order id, number, time and facility type from
 * the launching intent, fills the text views, and wires the three rating rows, a comment box and a
 * publish button to listeners that share this activity's package-visible fields. The rating
 * listeners write int_grade and the selection images, and PublishClickListener reads int_grade, id
 * and the comment and hands them to the presenter. The presenter receives this activity as its
 * TViewUpdate. A setViewHide message with what equal to 1 broadcasts a finish action and closes
 * the screen.
 */
package com.us150804.youlife.propertyservices;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.presenters.MaintainOrderPresenters;
import com.us150804.youlife.utils.DateUtil;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.TViewUpdate;

/**
 * @Description 报修评价
 */

public class MaintainAppraise extends USBaseActivity implements TViewUpdate {

    private Context context;

    private FragmentManager fm;
    private FgmtNavTitle fgmtNavTitle;          //顶部导航

    private TextView Maintain_Appraise_Txt_Number;          //报修单号
    private TextView Maintain_Appraise_Txt_Time;            //预约时间
    private TextView Maintain_Appraise_Txt_Facility;        //种类
    private TextView Maintain_Appraise_Txt_Publish;         //发布评价按钮

    private LinearLayout Maintain_Appraise_LL_VeryGood;
    private LinearLayout Maintain_Appraise_LL_Good;
    private LinearLayout Maintain_Appraise_LL_NotGood;
    ImageView Maintain_Appraise_Img_VeryGood;
    ImageView Maintain_Appraise_Img_Good;
    ImageView Maintain_Appraise_Img_NotGood;
    /**
     * 0 means no rating has been chosen, and publishing is refused while it stays 0. The rows set
     * 1 for very good, 2 for good and 3 for not good.
     */
    int int_grade = 0;                                      //评分等级

    EditText Maintain_Appraise_Edt_Content;                 //评价内容

    private TextView Maintain_Appraise_Txt_EdtNumber;       //评价字数
    MaintainOrderPresenters presenters;
    /**
     * The order id from the intent, passed unchanged to evaluateReserve. It is null if the extra
     * is absent.
     */
    String id;

    /**
     * These empty defaults are overwritten in setUpContentView by getStringExtra, which returns
     * null for a missing extra.
     */
    private String reserveno = "";                          //工单编号
    private String systime = "";                            //预约时间
    private String typename = "";                          //报修设施

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_maintain_appraise);
        context = MaintainAppraise.this;

        Intent intent = getIntent();
        // The presenter is created here, before any listener is attached, because
        // PublishClickListener reads it when the button is tapped.
        presenters = new MaintainOrderPresenters(this, context);
        id = intent.getStringExtra("id");
        reserveno = intent.getStringExtra("reserveno");
        systime = intent.getStringExtra("systime");
        typename = intent.getStringExtra("typename");


        fm = getSupportFragmentManager();
        // The title fragment is looked up in the layout inflated above, so setContentView has to
        // run first.
        fgmtNavTitle = (FgmtNavTitle) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("报修评价");

        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {
                // The back button leaves through exitAct, the same call used after a successful
                // evaluation message.
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View v) {

            }

            @Override
            public void onRightTxVEvent(View v) {

            }
        });
        Maintain_Appraise_Txt_Number = (TextView) findViewById(R.id.Maintain_Appraise_Txt_Number);
        Maintain_Appraise_Txt_Number.setText(reserveno);           //报修单号

        Maintain_Appraise_Txt_Time = (TextView) findViewById(R.id.Maintain_Appraise_Txt_Time);
        // If the time cannot be formatted, for example when systime is null or malformed, the
        // exception is dropped and the view keeps its layout text.
        try {
            Maintain_Appraise_Txt_Time.setText(DateUtil.timeContent(systime));                //预约时间
        } catch (Exception e) {

        }

        Maintain_Appraise_Txt_Facility = (TextView) findViewById(R.id.Maintain_Appraise_Txt_Facility);
        Maintain_Appraise_Txt_Facility.setText(typename);      //种类
        Maintain_Appraise_Txt_EdtNumber = (TextView) findViewById(R.id.Maintain_Appraise_Txt_EdtNumber);  //评价字数

        Maintain_Appraise_Txt_Publish = (TextView) findViewById(R.id.Maintain_Appraise_Txt_Publish);

        Maintain_Appraise_LL_VeryGood = (LinearLayout) findViewById(R.id.Maintain_Appraise_LL_VeryGood);
        Maintain_Appraise_LL_Good = (LinearLayout) findViewById(R.id.Maintain_Appraise_LL_Good);
        Maintain_Appraise_LL_NotGood = (LinearLayout) findViewById(R.id.Maintain_Appraise_LL_NotGood);
        Maintain_Appraise_Img_VeryGood = (ImageView) findViewById(R.id.Maintain_Appraise_Img_VeryGood);
        Maintain_Appraise_Img_Good = (ImageView) findViewById(R.id.Maintain_Appraise_Img_Good);
        Maintain_Appraise_Img_NotGood = (ImageView) findViewById(R.id.Maintain_Appraise_Img_NotGood);
        Maintain_Appraise_Edt_Content = (EditText) findViewById(R.id.Maintain_Appraise_Edt_Content);


        // Each row listener holds this activity and, on a click that passes the gate, sets
        // int_grade and swaps the three images.
        Maintain_Appraise_LL_VeryGood.setOnClickListener(new VeryGoodClickListener(this));    //非常好

        Maintain_Appraise_LL_Good.setOnClickListener(new GoodClickListener(this));         //较好

        Maintain_Appraise_LL_NotGood.setOnClickListener(new NotGoodClickListener(this));      //一般

        //监听edittext所输入的字符
        Maintain_Appraise_Edt_Content.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int editStart;
            private int editEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Android calls onTextChanged before afterTextChanged for each edit, so temp
                // already holds the current text when the counter is drawn.
                temp = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = Maintain_Appraise_Edt_Content.getSelectionStart();
                editEnd = Maintain_Appraise_Edt_Content.getSelectionEnd();
                // For example, twelve typed characters show "12/100", and the counter is refreshed
                // after every edit, deletions included.
                Maintain_Appraise_Txt_EdtNumber.setText((temp.length()) + "/100");     //实时显示字符数
            }
        });

        //提交事件
        Maintain_Appraise_Txt_Publish.setOnClickListener(new PublishClickListener(this));         //提交评价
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

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void setToastShow(String ToastTxt) {
        ToastUtils.showShort(ToastTxt);
    }


    @Override
    public void setViewHide(Message message) {      //评价后跳转 更新数据
        // Only what == 1 is acted on, and every other message is ignored.
        if (message.what == 1) {
            Intent intent = new Intent();
            intent.setAction(MaintainDetail.maintaindetailfinish);
            // The action is sent through the local broadcast manager before exitAct, so receivers
            // registered for MaintainDetail.maintaindetailfinish are told before this screen
            // leaves.
            localBroadcastManager.sendBroadcast(intent);
            exitAct();
        }
    }


    @Override
    public void setViewShow(Message message) {

    }

    @Override
    public void viewGoNext(Message message) {

    }

    @Override
    public void viewToBack(Message message) {

    }

    @Override
    public void setViewContent(Message message) {

    }

    @Override
    public void setViewDataChange(Message message) {

    }
}
