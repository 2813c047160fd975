package com.us150804.youlife;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.base.RepeatClick;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.mine_old.WinningRecordActivity;
import com.us150804.youlife.presenters.ScratchPresent;
import com.us150804.youlife.utils.DateUtil;
import com.us150804.youlife.utils.ImageUtils;
import com.us150804.youlife.views.AutoVerticalScrollTextView;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.RubberView;
import com.us150804.youlife.views.TViewUpdate;
import com.us150804.youlife.webview.mvp.WebManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 刮刮卡
 */
public class ScratchCardActivity extends USBaseActivity implements TViewUpdate {
    private FgmtNavTitle fgmtNavTitle;
    private FragmentManager fm;
    public ImageView goods1;
    public TextView goodsName1;
    public TextView scratchResult;
    public TextView resultGet;
    public ImageView goods2;
    public ImageView goods3;
    public TextView numScr;
    public RubberView rubber;
    public TextView toMall;
    public TextView goon;
    String url = "http://shop.mall.example/mobile/index.php?app=member&act=login&allow=1&token="
            + LoginInfoManager.INSTANCE.getToken()+"&userid="+LoginInfoManager.INSTANCE.getUser_id();
    public TextView record;
    public TextView goodsName2;
    public TextView goodsName3;
    private int mCurrent = 0;
    public int count = 0;
    public boolean across;
    public boolean acrossover=false;
    public ScratchPresent scratchPresent;
    public MyHandler mHandler;
    public MyRunnable myRunnable;
    public int readytime;
    public int frequency;
    public LinearLayout ll_AutoText;
    public String ruleTxt;
    public TextView continu;
    public LinearLayout ll_cj;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_scratch_card);
        readytime = getIntent().getIntExtra("readytime",-1);
        frequency = getIntent().getIntExtra("frequency",-1);
        initFrg();
        initView();
    }

    public void initFrg(){
         fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle) fm.findFragmentById(R.id.title);
        fgmtNavTitle.setTitle("抽奖");
        fgmtNavTitle.setRightBtnDisplay(View.GONE);
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onRightBtnEvent(View v) {

            }

            @Override
            public void onRightTxVEvent(View v) {

            }

            @Override
            public void onLeftBtnEvent(View v) {
                exitAct();
            }
        });
    }

    public void initView(){
        scratchPresent = new ScratchPresent(this,this);
        strList = new ArrayList<HashMap<String,String>>();

        mHandler = new MyHandler(this);
        //商品图片
       goods1 = (ImageView) findViewById(R.id.goods1);
        goods2 = (ImageView) findViewById(R.id.goods2);
        goods3 = (ImageView) findViewById(R.id.goods3);
        //商品名称
        goodsName1 = (TextView) findViewById(R.id.goodsName1);
        goodsName2 = (TextView) findViewById(R.id.goodsName2);
        goodsName3 = (TextView) findViewById(R.id.goodsName3);
        //刮刮卡
        scratchResult = (TextView) findViewById(R.id.scratchResult);
        //恭喜获得
        resultGet = (TextView) findViewById(R.id.resultGet);
        rubber = (RubberView) findViewById(R.id.rubb);
        //刮刮乐图片
        Drawable oval_button_bg = getResources().getDrawable(R.drawable.gj_1);
        Bitmap topMask = ImageUtils.drawable2Bitmap(oval_button_bg);
        if (topMask != null) {
            rubber.setMaskImage(topMask);
        }
        ll_cj = (LinearLayout) getViewById(R.id.ll_gj);
        rubber.setStrokeWidth(100);
        rubber.enableAcrossMonitor(ll_cj, new RubberView.OnAcrossHintViewListener() {
            @Override
            public void onAcrossHintView(View v) {
                if (!across) {
                    across = true;
                    LogUtils.i("调用抽奖结果接口");
                    LogUtils.i("readytime--frequency",frequency,readytime,LoginInfoManager.INSTANCE.getToken());
                    if (readytime != -1 && frequency!= -1) {
                        scratchPresent.draw(LoginInfoManager.INSTANCE.getToken(),readytime,frequency);
                    }else{
                        scratchResult.setText("抽奖失败,请退出重试");
                        resultGet.setText("");
                        acrossover=true;
                    }

                }

            }
        });
        //去商城
        toMall = (TextView) findViewById(R.id.toMall);
        //右侧继续
        goon = (TextView) findViewById(R.id.goon);
        toMall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RepeatClick.isFastClick()) {
                    return;
                }
                if (across){
                    if (acrossover){
                        WebManager.INSTANCE.toWebViewOld1(ScratchCardActivity.this,url,"");
                    }

                }
            }
        });
        goon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RepeatClick.isFastClick()) {
                    return;
                }
                LogUtils.i("继续抽奖");
                if (across) {
                    if (acrossover) {
                        LogUtils.i("继续抽奖AAA");
                        across = false;
                        rubber.ResetView();
                        scratchResult.setText("");
                        resultGet.setText("");
                    }

                }
            }
        });
        //底部继续
        continu = (TextView) getViewById(R.id.continu);
        //剩余抽奖次数
        numScr = (TextView) findViewById(R.id.numScr);
        numScr.setText("今日还可抽奖0次");
        //规则
        scraRule = (TextView) findViewById(R.id.scraRule);
        scraRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RepeatClick.isFastClick()) {
                    return;
                }
                //规则弹窗
                shouRule(ruleTxt);
            }
        });
        //记录
        record = (TextView) findViewById(R.id.record);
        record.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ScratchCardActivity.this,WinningRecordActivity.class);
                startActAnim(intent);
            }
        });
        //中奖列表滑动
        autoVText1 = (AutoVerticalScrollTextView) findViewById(R.id.auto_roll_1);
        autoVText2 = (AutoVerticalScrollTextView) findViewById(R.id.auto_roll_2);
        autoVText3 = (AutoVerticalScrollTextView) findViewById(R.id.auto_roll_3);
        ll_AutoText = (LinearLayout) findViewById(R.id.ll_AutoText);
        //进入先调用显示中奖列表接口
        scratchPresent.getSysrecordList(LoginInfoManager.INSTANCE.getToken());
    }


    public void getTestData(){
        HashMap<String, String> map = new HashMap<>();
        map.put("name","小明");
        map.put("des","hhh");
        map.put("sysTime","2017-07-20 13:40:00");

        HashMap<String, String> map1 = new HashMap<>();
        map1.put("name","小红明");
        map1.put("des","hhh");
        map1.put("sysTime","2017-07-20 12:30:00");

        HashMap<String, String> map2 = new HashMap<>();
        map2.put("name","小李");
        map2.put("des","hhh");
        map2.put("sysTime","2017-07-20 13:10:00");

        strList.add(map);
        strList.add(map1);
        strList.add(map2);

    }

    public String getResultText() {

        int len = strList.size();
        if (len == 0) return "";
        int len1 = len % 5;//余数
        int len2 = (len - len1) / 5 ;//算出页数

        StringBuffer name = new StringBuffer();
        StringBuffer des = new StringBuffer();
        StringBuffer dataTime = new StringBuffer();

        //为了每页是5调数据，若总调数小于5也默认是5条数据
        if (len < 5){
            for (int i=0;i<len;i++){
                HashMap<String, String> map = strList.get(i);
                String nameTxt = map.get("name");
                String desTxt = map.get("des");
                String sysTime = map.get("sysTime");

                String stime = DateUtil.timeService(sysTime);
                name.append(nameTxt);
                des.append(desTxt);
                dataTime.append(stime);

                if (i!= len-1){
                    name.append("\n\n");
                }
                if (i!= len-1){
                    des.append("\n\n");
                }
                if (i!= len-1){
                    dataTime.append("\n\n");
                }
            }
            int le = 5-len1;
            for (int i=0;i<le;i++){
                name.append("\n\n");
                des.append("\n\n");
                dataTime.append("\n\n");
            }
        }else{
            if (len1 != 0) {
                if (mCurrent > len2) {
                    mCurrent = 0;
                }
                //假如是数据为21算出页数为（21-1）/5=4.余1多1页
                if (mCurrent <= len2 - 1) {
                    for (int i = 5 * mCurrent; i < 5 * (mCurrent + 1); i++) {
                        //map轮询出数据
                        HashMap<String, String> map = strList.get(i);
                        String nameTxt = map.get("name");
                        String desTxt = map.get("des");
                        String sysTime = map.get("sysTime");

                        String stime = DateUtil.timeService(sysTime);
                        name.append(nameTxt);
                        des.append(desTxt);
                        dataTime.append(stime);

                        //加上这一句话是为了在循环时产生换行符
                        if (i != 5 * (mCurrent + 1) - 1) {
                            name.append("\n\n");
                            des.append("\n\n");
                            dataTime.append("\n\n");
                        }
                    }
                } else if (mCurrent == len2) {
                    for (int i1 = mCurrent * 5; i1 < (mCurrent * 5 + len1); i1++) {
                        //map轮询出数据
                        HashMap<String, String> map = strList.get(i1);
                        String nameTxt = map.get("name");
                        String desTxt = map.get("des");
                        String sysTime = map.get("sysTime");

                        String stime = DateUtil.timeService(sysTime);
                        name.append(nameTxt);
                        des.append(desTxt);
                        dataTime.append(stime);

                        if (i1 != (mCurrent * 5 + len1 - 1)) {
                            name.append("\n\n");
                            des.append("\n\n");
                            dataTime.append("\n\n");
                        }
                    }
                    int le = 5 - len1;
                    for (int i1 = 0; i1 < le; i1++) {
                        name.append("\n\n");
                        des.append("\n\n");
                        dataTime.append("\n\n");
                    }
                }
            } else {
                //分页，超过页数则从头开始
                if (mCurrent >= len2) {
                    mCurrent = 0;
                }
                for (int i = 5 * mCurrent; i < 5 * (mCurrent + 1); i++) {
                    //map轮询出数据
                    HashMap<String, String> map = strList.get(i);
                    String nameTxt = map.get("name");
                    String desTxt = map.get("des");
                    String sysTime = map.get("sysTime");
                    String stime = DateUtil.timeService(sysTime);
                    name.append(nameTxt);
                    des.append(desTxt);
                    dataTime.append(stime);

                    if (i != 5 * (mCurrent + 1) - 1) {
                        name.append("\n\n");
                        des.append("\n\n");
                        dataTime.append("\n\n");
                    }
                }
            }
            mCurrent++;
        }
        return name.toString()+"\u0001"+des.toString()+"\u0001"+dataTime.toString();
    }
    public TextView scraRule;
    public AutoVerticalScrollTextView autoVText1,autoVText3,autoVText2;
    public ArrayList<HashMap<String ,String >> strList;
    public static class MyHandler extends Handler {

        WeakReference<Activity> mActivityReference;

        MyHandler(Activity activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            ScratchCardActivity testAty = (ScratchCardActivity) mActivityReference.get();

            if (testAty != null) {
                switch (msg.what) {
                    case 0:
                        //中奖滚动

                        testAty.autoVText1.next();
                        testAty.autoVText2.next();
                        testAty.autoVText3.next();
                        final String text = testAty.getResultText();
                        LogUtils.i("中奖列表",text);
                        if (!text.equals("")) {
                            if (testAty.myRunnable == null) {
                                testAty.myRunnable = new MyRunnable(testAty);
                            }
                            testAty.autoVText1.setText(text.split("\u0001")[0]);
                            testAty.autoVText2.setText(text.split("\u0001")[1]);
                            testAty.autoVText3.setText(text.split("\u0001")[2]);
                            testAty.mHandler.postDelayed(testAty.myRunnable, 30000);//30s滚屏时间
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public static class MyRunnable implements Runnable {

        WeakReference<Activity> mActivityReference;

        MyRunnable(Activity activity) {
            mActivityReference = new WeakReference<>(activity);
        }


        @Override
        public void run() {
            ScratchCardActivity testAty = (ScratchCardActivity) mActivityReference.get();
            if (testAty != null) {
                testAty.mHandler.sendEmptyMessage(0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler!=null){
            //移除所有消息和回调事件
            mHandler.removeCallbacksAndMessages(null);
        }
        if (myRunnable!=null){
            myRunnable=null;
        }
        if (strList!=null){
            strList.clear();
        }

        if (scratchPresent!=null){
            scratchPresent=null;
        }
    }

    /**
     * @describe 显示对话框
     * @param right 内容
     */
    public void shouRule(String right){

        LayoutInflater inflater = LayoutInflater.from(this);
        View layout = inflater.inflate(R.layout.activity_rule_content, null);
        Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Display dis = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams dialogParams = dialog.getWindow().getAttributes();
        dialogParams.width = (int)(dis.getWidth() * 0.9);
        dialog.getWindow().setAttributes(dialogParams);
        dialog.getWindow().setContentView(layout);
        TextView dialogText = (TextView) layout.findViewById(R.id.ruleTxt);
        ImageView imageView = (ImageView) layout.findViewById(R.id.close);
        if (right!=null&&!right.equals("")){
            dialogText.setText(right);
        }else{
            dialogText.setText(getResources().getString(R.string.rule_choujiang_chou));
        }
        imageView .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void viewGoNext(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {
        switch (msg.what){
            case 1:
                //抽奖失败
                scratchResult.setText("抽奖失败,请退出重试");
                resultGet.setText("");
                acrossover=true;
                break;
            default:
                break;
        }
    }

    @Override
    public void setViewContent(Message msg) {

        switch (msg.what){
            case 0:
                //展示中奖列表,剩余次数
                HashMap<String,Object> data = (HashMap<String, Object>) msg.obj;
                ArrayList<HashMap<String,String>> pic = (ArrayList<HashMap<String, String>>) data.get("piclist");
                try {
                    count = Integer.parseInt(data.get("remainluckdrawtimes").toString());
                }catch (Exception e){
                    count = 0;
                    e.printStackTrace();
                }
                if (count==0){
                    scratchResult.setText("您的抽奖机会已用完");
                    resultGet.setText("");
                    goon.setVisibility(View.GONE);
                    continu.setVisibility(View.GONE);
                }
                ArrayList<HashMap<String,String>>  list =  (ArrayList<HashMap<String, String>>) data.get("list");
                //剩余次数
                numScr.setText("今日还可抽奖"+count+"次");
                if (pic !=null) {
                    if (pic.size() > 0 && pic.size() == 1) {
                        String imgPath = pic.get(0).get("picurl");
                        ImageLoader.getInstance().displayImage(imgPath, goods1, ImageUtil.INSTANCE.getDefOptions());
                    } else if (pic.size() == 2) {
                        String imgPath = pic.get(0).get("picurl");
                        ImageLoader.getInstance().displayImage(imgPath, goods1, ImageUtil.INSTANCE.getDefOptions());
                        String imgPath2 = pic.get(1).get("picurl");
                        ImageLoader.getInstance().displayImage(imgPath2, goods2, ImageUtil.INSTANCE.getDefOptions());
                    } else if (pic.size() > 2) {
                        String imgPath = pic.get(0).get("picurl");
                        ImageLoader.getInstance().displayImage(imgPath, goods1, ImageUtil.INSTANCE.getDefOptions());
                        String imgPath2 = pic.get(1).get("picurl");
                        ImageLoader.getInstance().displayImage(imgPath2, goods2, ImageUtil.INSTANCE.getDefOptions());
                        String imgPath3 = pic.get(2).get("picurl");
                        ImageLoader.getInstance().displayImage(imgPath3, goods3, ImageUtil.INSTANCE.getDefOptions());
                    }
                }
                try {
                    //抽奖规则
                    ruleTxt = data.get("drawrule").toString();
                }catch (Exception e){
                    e.printStackTrace();
                }

                //中奖信息集合
                if (list!=null){
                    strList.addAll(list);
                }
                if (strList != null && strList.size() != 0) {
                    //设置数据
                    Message message = mHandler.obtainMessage();
                    message.what = 0;
                    mHandler.sendMessage(message);
                }else{
                    ll_AutoText.setVisibility(View.GONE);
                }
                break;
            case 1:
                acrossover=true;
                HashMap<String, Object> data1 = (HashMap<String, Object>) msg.obj;
                String type = (String) data1.get("type");
                if (type.equals("1")){
                    //在线积分展示到“已入账到您的积分账户”
                    resultGet.setText("已入账到您的积分账户");
                }else if (type.equals("2")){
                    //活轻松时在这展示“已放入到您的票券中”
                    resultGet.setText("已放入到您的票券中");
                }else{
                    //在线积分抽奖展示“多多签到就有多多的抽奖机会哦”
                    resultGet.setText("多多签到就有多多的抽奖机会哦");
                }
                //rewarddesc奖品描述内容
                String rewarddesc = (String) data1.get("rewarddesc");
                if (rewarddesc!=null&&!rewarddesc.equals("")){
                    scratchResult.setText(rewarddesc);
                }else{
                    scratchResult.setText("很遗憾～没有中奖");
                }
                //每抽一次抽奖次数减一
                count-- ;
                if (count<=0){
                    count =0;
                    goon.setVisibility(View.GONE);
                    continu.setVisibility(View.GONE);
                }
                numScr.setText("今日还可抽奖"+count+"次");
                break;
            default:
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
