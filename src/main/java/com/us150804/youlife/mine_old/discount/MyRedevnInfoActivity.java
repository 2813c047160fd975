/*
 * Shows one red envelope that has already been opened, filled from the map passed in the launching
 * intent. setUpContentView sets the layout and then runs initFrg, initView and initData in that
 * order: the title fragment is wired first, then the views and the presenter are bound, and
 * initData reads the map and binds images, text and click handlers. Tapping the background reports
 * the click through the presenter and may open the envelope's link. Tapping the hint text opens
 * the balance screen.
 */
package com.us150804.youlife.mine_old.discount;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.component.AppComponent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.base.RepeatClick;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.controlview.CircleImageView;
import com.us150804.youlife.entity.SerializableMap;
import com.us150804.youlife.mine_old.Me_Balance_Withdrawal;
import com.us150804.youlife.presenters.MyCouponPresent;
import com.us150804.youlife.utils.SystemUtil;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.TViewUpdate;
import com.us150804.youlife.webview.mvp.WebManager;

import java.util.Map;

/**
 * 现金拆红包后
 */
public class MyRedevnInfoActivity extends USBaseActivity implements TViewUpdate {
    private FgmtNavTitle_parking fgmtNavTitle;
    private FragmentManager fm;
    private ImageView red_bg;
    private TextView redmessage;
    private TextView amount;
    private CircleImageView logo;
    private TextView redname;
    private TextView tsInfo;
    private ImageView bottom_img;
    Map<String, Object> map;
    MyCouponPresent myCouponPresent;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // This returns 0; the layout is set in setUpContentView instead.
        return 0;
    }


    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        // The order matters: initData uses the views and presenter bound in initView, and both
        // need this layout to be set first.
        setContentView(R.layout.activity_my_redevn_info);
        initFrg();
        initView();
        initData();
    }


    public void initFrg() {
        fm = getSupportFragmentManager();
        // The title bar is a fragment declared in the layout under the id top, so it can be found
        // only after setContentView; its right button opens the full envelope list.
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("现金红包", "我的红包");
        fgmtNavTitle.setRightTextColor(ContextCompat.getColor(this, R.color.text_brown));
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View v) {
                Intent intent = new Intent(MyRedevnInfoActivity.this, MyRedenvActivity.class);
                startActAnim(intent);
            }
        });
    }


    public void initView() {
        red_bg = (ImageView) getViewById(R.id.red_bg);//背景
        redmessage = (TextView) getViewById(R.id.redmessage);
        amount = (TextView) getViewById(R.id.amount);//钱数
        logo = (CircleImageView) getViewById(R.id.logo);//商户图像
        redname = (TextView) getViewById(R.id.redname);
        tsInfo = (TextView) getViewById(R.id.tsInfo);//提示文字
        bottom_img = (ImageView) getViewById(R.id.bottom_img);
        // The presenter is built with this activity as its TViewUpdate callback, and the
        // background click in initData uses it.
        myCouponPresent = new MyCouponPresent(this, this);

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void initData() {
        // Precondition: the launching intent must carry a SerializableMap under "mapinfo", as
        // RedEnvFrag builds it. If the extras are missing, or the key is absent, a
        // NullPointerException is thrown here.
        map = ((SerializableMap) this.getIntent().getExtras().get("mapinfo")).getMap();
        LogUtils.i("现金红包", map.toString());
        // String.valueOf turns a missing key into the text "null", and that text is what gets
        // passed to the loader as the URL.
        ImageLoader.getInstance().displayImage(String.valueOf(map.get("backgroundpic")), red_bg, ImageUtil.INSTANCE.getDefOptions());
        redmessage.setText(String.valueOf(map.get("redmessage")));
        // The amount is wrapped in three nested big tags before the markup goes to
        // SystemUtil.HtmlColor. For example, an amount of 5.00 becomes "¥ 5.00" inside that
        // markup.
        String text = "<big><big><big>¥ " + map.get("amount") + "</big></big></big>";
        amount.setText(SystemUtil.HtmlColor(text));
        ImageLoader.getInstance().displayImage(String.valueOf(map.get("logourl")), logo, ImageUtil.INSTANCE.getDefOptions());
        redname.setText(String.valueOf(map.get("redname")));
        tsInfo.setText(SystemUtil.HtmlColor("红包已存入“我的-<font color='#ffffff'>余额”</font>"));
        tsInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MyRedevnInfoActivity.this, Me_Balance_Withdrawal.class);
                startActivity(intent);
            }
        });
        red_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick filters quick repeat taps, so one tap sends clickRed once and opens
                // at most one web page.
                if (!RepeatClick.isFastClick()) {
                    myCouponPresent.clickRed(LoginInfoManager.INSTANCE.getToken(), String.valueOf(map.get("userticketid")));
                    String redlink = String.valueOf(map.get("redlink"));
                    LogUtils.i("redlink", redlink);
                    // A missing redlink key becomes the string "null" through String.valueOf. Both
                    // that string and an empty link skip the web view, so only a real value is
                    // opened.
                    if (!"null".equals(redlink) && !"".equals(redlink)) {
                        WebManager.INSTANCE.toWebViewOld1(MyRedevnInfoActivity.this, redlink, "");
                    }

                }
            }
        });
        bottom_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
