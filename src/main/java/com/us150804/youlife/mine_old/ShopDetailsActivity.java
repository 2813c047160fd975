/*
 * Shows the details of one coupon chosen from a list passed in the launching Intent and, for a
 * usable coupon, opens the shop page where it can be spent. setUpContentView runs initTitle,
 * initView and initData in that order. The views must be found before initData fills them, and
 * initData must set list and position before the use button can be tapped. The coupon's state code
 * picks the status label, its colours and whether the use button shows.
 */
package com.us150804.youlife.mine_old;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.UserCouponBean;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.webview.mvp.WebManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * <pre>
 *     desc   : 商品券详情页面
 * </pre>
 */
public class ShopDetailsActivity extends USBaseActivity {
    private FragmentManager fm;
    private FgmtNavTitle title;
    private TextView tv_prize;
    private TextView tv_time;
    private TextView tv_isuse;
    private TextView tv_couponrule;
    private TextView tv_gettime;
    private TextView tv_gouse;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_details);
        initTitle();
        initView();
        initData();
        tv_gouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 去使用 获取商品卷的id
                String couponid = list.get(position).getCouponid();
                // Builds a shop login address carrying the current token and user id, with a
                // URL-encoded return path to the goods page for this coupon id.
                String url = "https://shop.app.example/mobile/index.php?app=member&act=login&allow=1"
                        + "&token=" + LoginInfoManager.INSTANCE.getToken() + "&userid=" + LoginInfoManager.INSTANCE.getUser_id()
                        + "&ret_url=%2Fmobile%2Findex.php%3Fapp%3Dgoods%26coupon_id%3D" + couponid;
                WebManager.INSTANCE.toWebViewOld1(ShopDetailsActivity.this,url,"");
            }
        });
    }

    private void initView() {
        tv_prize = (TextView) findViewById(R.id.tv_prize);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_isuse = (TextView) findViewById(R.id.tv_isuse);
        tv_couponrule = (TextView) findViewById(R.id.tv_couponrule);
        tv_gettime = (TextView) findViewById(R.id.tv_gettime);
        tv_gouse = (TextView) findViewById(R.id.tv_gouse);
    }

    /**
     * The coupon list from the Intent and the index of the coupon shown; the use-button listener
     * reads both again.
     */
    List<UserCouponBean.ListBean> list;
    int position;

    private void initData() {
        // The list arrives as a Serializable extra under usercouponbean, and position defaults to
        // 0 when absent.
        list = (List<UserCouponBean.ListBean>) getIntent().getSerializableExtra("usercouponbean");
        position = getIntent().getIntExtra("position", 0);
        tv_prize.setText(list.get(position).getCouponname());
        // Start and end times arrive as yyyy-MM-dd HH:mm:ss and are shown as yyyy.MM.dd; if either
        // fails to parse, the exception is only logged and the validity line keeps its layout
        // text.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date dt1 = simpleDateFormat.parse(list.get(position).getStarttime());
            Date dt2 = simpleDateFormat.parse(list.get(position).getEndtime());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
            tv_time.setText("有效时间：" + sdf.format(dt1) + "—" + sdf.format(dt2));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only dashes become dots, so any colon-separated time part in systime is shown unchanged.
        tv_gettime.setText("获得时间：" + list.get(position).getSystime().replace("-", "."));
        tv_couponrule.setText(list.get(position).getCouponrule());
        // Only state 0 shows the use button and a red label; states 1, 2 and 3 share the brown
        // text and dark background and hide the button; any other code leaves the label and button
        // as the layout set them.
        switch (list.get(position).getCouponstate()) {
            case 0:
                tv_isuse.setText("可用");
                tv_isuse.setTextColor(getResources().getColor(R.color.red));
                tv_isuse.setBackgroundResource(R.drawable.text_red_shape);
                tv_gouse.setVisibility(View.VISIBLE);
                break;
            case 1:
                tv_isuse.setText("已用");
                tv_isuse.setTextColor(getResources().getColor(R.color.text_brown));
                tv_isuse.setBackgroundResource(R.drawable.text_black_shape);
                tv_gouse.setVisibility(View.GONE);
                break;
            case 2:
                tv_isuse.setText("未生效");
                tv_isuse.setTextColor(getResources().getColor(R.color.text_brown));
                tv_isuse.setBackgroundResource(R.drawable.text_black_shape);
                tv_gouse.setVisibility(View.GONE);
                break;
            case 3:
                tv_isuse.setText("已失效");
                tv_isuse.setTextColor(getResources().getColor(R.color.text_brown));
                tv_isuse.setBackgroundResource(R.drawable.text_black_shape);
                tv_gouse.setVisibility(View.GONE);
                break;
            default:
                break;
        }


    }

    private void initTitle() {
        // 初始化标题
        fm = getSupportFragmentManager();
        title = (FgmtNavTitle) fm.findFragmentById(R.id.toptitle);
        title.setTitle("商品券详情");

        // 标题动作监听
        title.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {
                // The back button just closes the page; the two right-side events do nothing.
                finish();
            }

            @Override
            public void onRightBtnEvent(View view) {

            }

            @Override
            public void onRightTxVEvent(View view) {

            }
        });
    }

    /**
     * These USBaseActivity hooks are left empty, because the page is built in setUpContentView
     * instead.
     */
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
