/*
 * Shows the user's level page: the current and next level numbers, the nickname and avatar from
 * the login info, and a bar made of two weighted segments. setUpContentView binds the views,
 * builds the bar in setLayout, fills the static fields and asks MePresenters for the integral
 * rule. The presenter replies through setViewShow, which resizes both segments and fills the day
 * counts from its map. setViewHide closes the screen; the other view callbacks do nothing.
 */
package com.us150804.youlife.mine_old;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.controlview.CircleImageView;
import com.us150804.youlife.presenters.MePresenters;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.TViewUpdate;

import java.util.HashMap;
import java.util.Map;

public class Me_LevelActivity extends USBaseActivity implements TViewUpdate{
    /**
     * Container that the two bar segments are added to at runtime.
     */
    private LinearLayout Me_Level_LL_LV;

    private LinearLayout layout_red;

    private LinearLayout layou_white;

    private  MePresenters mePresenters;
    /**
     * Holds the presenter's map once setViewShow assigns it; the initial empty map is not read
     * before then.
     */
    private Map<String,Object> integral=new HashMap<String, Object>();
    private TextView txtlevel;

    private TextView Me_Level_Day;

    private TextView Me_Level_Txt_GapDay;

    private TextView Me_Level_Txt_After;

    private TextView Me_Level_Txt_Before;

    private TextView Me_Level_Txt_Name;

    private CircleImageView Me_Level_Head_Portrait;

    private FgmtNavTitle_parking fgmtNavTitle;
    private FragmentManager fm;
    /**
     * The level comes from the login entity; the page shows it and level + 1 as the next level.
     */
    private int level=0;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_me__level);
        // initData must run before setLayout, which adds the segments to the Me_Level_LL_LV
        // container that initData finds.
        initData();
        setLayout();
        // Example: level 3 shows 3 in both level fields and 4 as the next level.
        level=LoginInfoManager.INSTANCE.getLoginEntity().getUser_level();
        Me_Level_Txt_Before.setText(level+"");
        Me_Level_Txt_After.setText((level+1)+"");
        txtlevel.setText(level+"");
        Me_Level_Txt_Name.setText(LoginInfoManager.INSTANCE.getUser_nickname());
        // The avatar loads asynchronously through Universal Image Loader with the shared display
        // options.
        ImageLoader.getInstance().displayImage(LoginInfoManager.INSTANCE.getUser_pic(), Me_Level_Head_Portrait, ImageUtil.INSTANCE.getMeTxOptions());
        mePresenters=new MePresenters(this,this);
        mePresenters.getintegralrule();
        // Gives the red segment weight 6 and the white one weight 1, replacing the 1 and 6 that
        // setLayout set; these hold until setViewShow applies the presenter's numbers.
        layout_red.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 6));
        layou_white.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }
    private void initData() {
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("用户等级", "");
        // The right button is hidden, and its handler below is empty.
        fgmtNavTitle.setRightBtnDisplay(View.GONE);
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {//返回上一页
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View view) {

            }
        });
        Me_Level_LL_LV=(LinearLayout) findViewById(R.id.Me_Level_LL_LV);
        Me_Level_Day=(TextView) findViewById(R.id.Me_Level_Day);
        Me_Level_Txt_GapDay=(TextView) findViewById(R.id.Me_Level_Txt_GapDay);
        Me_Level_Txt_After=(TextView) findViewById(R.id.Me_Level_Txt_After);
        Me_Level_Txt_Before=(TextView) findViewById(R.id.Me_Level_Txt_Before);
        Me_Level_Txt_Name=(TextView) findViewById(R.id.Me_Level_Txt_Name);
        txtlevel=(TextView) findViewById(R.id.txtlevel);
        Me_Level_Head_Portrait=(CircleImageView) findViewById(R.id.Me_Level_Head_Portrait);
    }

    /**
     * Builds the two bar segments in code. Each is a vertical LinearLayout holding a marker image
     * above a 30-pixel strip, and they are appended to Me_Level_LL_LV red first, then white.
     */
    private void setLayout()
    {
        layout_red = new LinearLayout(this);
        LinearLayout.LayoutParams LLP=new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        layout_red.setLayoutParams(LLP);
        layout_red.setOrientation(LinearLayout.VERTICAL);
        ImageView red_top=new ImageView(this);
        LinearLayout.LayoutParams LLP_Top=new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Pins the position marker to the segment's top right corner.
        LLP_Top.gravity = Gravity.RIGHT|Gravity.TOP;
        red_top.setLayoutParams(LLP_Top);
        red_top.setImageResource(R.drawable.level_position);
        layout_red.addView(red_top);
        ImageView red_bottom=new ImageView(this);
        LinearLayout.LayoutParams LLP_Bottom=new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,30);
        // The 5-pixel top margin separates the strip from the marker above it.
        LLP_Bottom.setMargins(0,5,0,0);
        red_bottom.setLayoutParams(LLP_Bottom);
        red_bottom.setImageResource(R.drawable.no_circle_red);
        layout_red.addView(red_bottom);
        Me_Level_LL_LV.addView(layout_red);
        //--------白色---------------------------------------------
        layou_white = new LinearLayout(this);
        // Built like the red segment; it starts with weight 6 before setUpContentView reassigns
        // it.
        LinearLayout.LayoutParams LLP2=new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 6);
        layou_white.setLayoutParams(LLP2);
        layou_white.setOrientation(LinearLayout.VERTICAL);
        ImageView red_top2=new ImageView(this);
        LinearLayout.LayoutParams LLP2_Top=new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        LLP2_Top.gravity = Gravity.RIGHT|Gravity.TOP;
        red_top2.setLayoutParams(LLP2_Top);
        red_top2.setImageResource(R.drawable.level_position);
        // INVISIBLE rather than GONE keeps the hidden marker's space, so the gray strip sits at
        // the same height as the red one.
        red_top2.setVisibility(View.INVISIBLE);
        layou_white.addView(red_top2);
        ImageView red_bottom2=new ImageView(this);
        LinearLayout.LayoutParams LLP_Bottom2=new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,30);
        LLP_Bottom2.setMargins(0,5,0,0);
        red_bottom2.setLayoutParams(LLP_Bottom);
        red_bottom2.setImageResource(R.drawable.no_circle_gray);
        layou_white.addView(red_bottom2);
        Me_Level_LL_LV.addView(layou_white);

    }

    @Override
    public void setViewShow(Message msg) {

        // Only a what of 0 carries the rule; other values are ignored.
        if(msg.what==0)
        {
            integral=mePresenters.map_Integral;
            // An empty map leaves the default weights and day texts in place.
            if(integral.size()>0)
            {
            // Expects upgradedays, activedays and leveldays to hold integer text; a missing key or
            // a non-numeric value throws here.
            int up=Integer.parseInt(integral.get("upgradedays").toString());
            // Example: upgradedays 5, activedays 20 and leveldays 12 give the red segment weight 5
            // and the white one 20 - 12 = 8.
            int up2=Integer.parseInt(integral.get("activedays").toString())-Integer.parseInt(integral.get("leveldays").toString());
            layout_red.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, up));
            layou_white.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, up2));
            // String concatenation turns the map values, whatever their type, into text.
            Me_Level_Day.setText(""+integral.get("activedays"));
            Me_Level_Txt_GapDay.setText(""+integral.get("upgradedays"));
            }
        }
    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void viewGoNext(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {
        // Closes the screen whenever a hide is signalled.
        exitAct();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void setViewContent(Message msg) {

    }


}
