/*
 * Lets a user compose a property post, either a rental (ischuZ 11) or a sale (ischuZ 10), from
 * room counts, floors, area, price, description, tags, pictures and an address, and publishes it
 * through PublishHousePresent. The presenter reports back as Messages to setViewContent, switched
 * on msg.what: system tags, publish success, balance, uploaded picture, WeChat order, post data
 * for editing and Alipay order. When a red packet is set in enterMoney, publishing goes through
 * showPayWay and possibly showBalance, which pick the payment value passed to addhousepost;
 * otherwise the post is sent directly. Success is broadcast on the EventBus tag
 * "exitneighpublishPost", which closes the screen.
 */
package com.us150804.youlife.newNeighbor;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.BasePresenter;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.us150804.youlife.R;
import com.us150804.youlife.base.imagepicker.FunctionConfig;
import com.us150804.youlife.base.imagepicker.USImageSelector;
import com.us150804.youlife.base.imagepicker.USSImageLoader;
import com.us150804.youlife.adapter.GridImgHouseAdapter;
import com.us150804.youlife.aliPay.PayResult;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.imagepicker.USSImage;
import com.us150804.youlife.base.imagepicker.USSelectImageActivity;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.presenters.PublishHousePresent;
import com.us150804.youlife.tagview.OnTagClickListener;
import com.us150804.youlife.tagview.OnTagDeleteListener;
import com.us150804.youlife.tagview.Tag;
import com.us150804.youlife.tagview.TagView;
import com.us150804.youlife.tagview.TagView_NoDelete;
import com.us150804.youlife.utils.SystemUtil;
import com.us150804.youlife.views.ClearEditText;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.NoScrollGridView;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Serves as the TViewUpdate target that PublishHousePresent is built with, so presenter results
 * come back through the setView* callbacks below, and as the delete callback of the picture grid
 * adapter.
 */
public class PublicHouseActivity extends USSelectImageActivity<BasePresenter>
        implements TViewUpdate, GridImgHouseAdapter.DeleteImgListener {

    /**
     * 碎片管理器
     */
    private FragmentManager fm;
    /**
     * 自定义导航栏返回，右边文字，标题
     */
    private FgmtNavTitle_parking fgmtNavTitle;
    public PublishHousePresent publishHousePresent;

    public LinearLayout rent_lin, chushou_lin;

    public TextView house_address, publishPost, clear_money, chuZ, chuS;
    public ImageView set_houseaddress;

    /**
     * Decides which of the two field sets is validated and sent, and the type argument of
     * addhousepost: 11 sends type 5 with the rental fields, 10 sends type 6 with the sale fields.
     */
    public int ischuZ = 11;//11-出租/10-出售
    /**
     * Holds 1 while radio0 is checked and 2 while radio1 is checked, and is sent unchanged with
     * every publish; in edit data, decorattype "1" maps to radio0 and any other value maps to
     * radio1.
     */
    public int isLao = 1;
    /**
     * Picture capacity, given both to the grid adapter and to the picker, whose limit is computed
     * from this value and the current size of imgList.
     */
    public int maxImg = 10;

    //图片显示与添加
    public ArrayList<HashMap<String,String>> imgList = null;
    public NoScrollGridView noScrollGridView;
    public GridImgHouseAdapter houseAdapter;

    /**
     * Checked as a pair in onActivityResult; only a result carrying both codes updates the address
     * fields.
     */
    public int requestCode = 1001;
    public int responseCode = 1002;

    public EditText et_shi,et_ting,et_wei,et_ceng,et_allceng,et_zujin,et_mianji, et_miaoshu,
    et_shi_s,et_ting_s,et_wei_s,et_mianji_s,et_ceng_s,et_allceng_s,et_danj_s;

    public RadioGroup radioGroup;
    public RadioButton radio0, radio1;

    public SeekBar seekBar;
    public TextView tianshu, redpack_ts, redpack_money;
    public ImageView addredPackImg;
    /**
     * Seek bar progress plus one, so progress 0 means 1 day; it is sent with every publish and
     * starts at 1 until the bar moves.
     */
    public int showDay = 1;
    /**
     * Balance delivered by the presenter in setViewContent case 2; showBalance displays it and
     * refuses to pay when it is zero or below.
     */
    public double Yue = 0.00;

    public ClearEditText clearEditText;
    public TextView BtnTag;
    public TextView hintContent;
    public TagView tagview_select; //选中标签，可删除
    public TagView_NoDelete tagView_NoDelete; //系统标签，不可删除
    /**
     * Tags picked for the post, at most five, each a map with "name" and "issys" ("1" when taken
     * from the system list, "0" when typed in). Its order matches tagview_select, so the position
     * given by a delete event indexes both.
     */
    List<HashMap<String,String>> taglist_select =new ArrayList<>();
    /**
     * System tags not yet picked. It is kept in the same order as tagView_NoDelete because a click
     * position from that view indexes this list directly, so every add or remove must be done on
     * both at the same index.
     */
    private List<HashMap<String, String>> taglist_no = new ArrayList<>();

    /**
     * issj decides what redmoney means: with 0 it is the total amount, with 1 it is the amount of
     * each packet, so the sum paid is redmoney times rednum.
     */
    public int issj = 0, rednum = 0; //0-随机 1-固定,红包数量
    /**
     * The string "0" means no red packet: the publish button then skips the payment dialogs and
     * posts directly.
     */
    public String redmoney = "0"; //红包总金额或单个金额

    public String communityname;
    /**
     * Filled either from the address picker result in onActivityResult or from edit data in case
     * 5, and sent with every publish.
     */
    public String houseareaid, communityid; //房源id

    /**
     * Both come from the starting Intent in initData; with isEdit 1, the post named by postid_edit
     * is loaded for editing, and both values are passed with every publish.
     */
    public String postid_edit;
    public int isEdit = 0;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_public_house);
        // Adjust-resize shrinks the window above the soft keyboard so the long form stays
        // reachable while typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // initFrg must follow setContentView because it looks up the title fragment inside this
        // layout; initView then wires the form.
        initFrg();
        initView();
    }

    /**
     * 碎片初始化
     *
     */
    public void initFrg() {
        fm = getSupportFragmentManager();
        // The navigation bar is a fragment placed in the layout under R.id.top; its left button
        // closes the screen and its right button does nothing.
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("房产贴","");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onRightBtnEvent(View view) {

            }

            @Override
            public void onLeftBtnEvent(View view) {
                // exitAct is also what exitView calls after a successful publish, so back and
                // success leave the same way.
                exitAct();
            }
        });
    }

    public void initView() {
        rent_lin = (LinearLayout)findViewById(R.id.rent_lin);
        chushou_lin = (LinearLayout)findViewById(R.id.chushou_lin);

        // The presenter is created before the init methods because initData calls it at once;
        // initTag runs before initData so the tag views exist when the tag list result fills them
        // in case 0.
        publishHousePresent = new PublishHousePresent(this, this);
        initRent();
        initShou();
        initTag();
        initData();

        house_address = (TextView)findViewById(R.id.house_address);
        set_houseaddress = (ImageView)findViewById(R.id.set_houseaddress);
        publishPost = (TextView) findViewById(R.id.publishPost);
        clear_money = (TextView) findViewById(R.id.clear_money);
        chuZ = (TextView)findViewById(R.id.chuZ);
        chuS = (TextView)findViewById(R.id.chuS);


        // Switches to rental: swaps the selected icon, sets ischuZ to 11 and shows the rental
        // panel; values typed into the hidden sale panel stay in place but are neither checked nor
        // sent.
        chuZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Drawable isWdrawable = getResources().getDrawable(R.drawable.house_post_select);
                Drawable isEdrawable = getResources().getDrawable(R.drawable.house_post_unselect);
                chuZ.setCompoundDrawablesWithIntrinsicBounds(isWdrawable, null, null, null);
                chuS.setCompoundDrawablesWithIntrinsicBounds(isEdrawable, null, null, null);
                ischuZ = 11;
                rent_lin.setVisibility(View.VISIBLE);
                chushou_lin.setVisibility(View.GONE);
            }
        });
        // Mirror of the rental switch: selects sale, sets ischuZ to 10 and shows the sale panel
        // instead.
        chuS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Drawable isWdrawable = getResources().getDrawable(R.drawable.house_post_select);
                Drawable isEdrawable = getResources().getDrawable(R.drawable.house_post_unselect);
                chuZ.setCompoundDrawablesWithIntrinsicBounds(isEdrawable, null, null, null);
                chuS.setCompoundDrawablesWithIntrinsicBounds(isWdrawable, null, null, null);
                ischuZ = 10;
                rent_lin.setVisibility(View.GONE);
                chushou_lin.setVisibility(View.VISIBLE);
            }
        });
        // The address picker's answer arrives in onActivityResult, which writes the address label
        // and the community and house-area ids.
        set_houseaddress.setOnClickListener(new PublicHouseChooseHouseClickListener(this));
        publishPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order and stop at the first empty field with a toast, so
                // only one missing field is reported per tap; only the panel of the current mode
                // is checked.
                if (ischuZ == 11) {
                    if(et_shi.getText().toString().length() == 0){
                        ToastUtils.showShort("请填写室");
                        return;
                    }
                    if(et_ting.getText().toString().length() == 0){
                        ToastUtils.showShort("请填写厅");
                        return;
                    }
                    if(et_wei.getText().toString().length() == 0){
                        ToastUtils.showShort("请填写卫");
                        return;
                    }
                    if(et_ceng.getText().toString().length() == 0){
                        ToastUtils.showShort("请填写层");
                        return;
                    }
                    if(et_allceng.getText().toString().length() == 0){
                        ToastUtils.showShort("请填写总层");
                        return;
                    }
                    if(et_mianji.getText().toString().length() == 0){
                        ToastUtils.showShort("请填写面积");
                        return;
                    }
                    if(et_zujin.getText().toString().length() == 0){
                        ToastUtils.showShort("请填写租金");
                        return;
                    }
                } else {
                    if(et_shi_s.getText().toString().length() == 0){
                        ToastUtils.showShort("请填写户型大小");
                        return;
                    }
                    if(et_ting_s.getText().toString().length() == 0){
                        ToastUtils.showShort("请填写厅");
                        return;
                    }
                    if(et_wei_s.getText().toString().length() == 0){
                        ToastUtils.showShort("请填写卫");
                        return;
                    }
                    if(et_mianji_s.getText().toString().length() == 0){
                        ToastUtils.showShort("请填写面积");
                        return;
                    }
                    if(et_ceng_s.getText().toString().length() == 0){
                        ToastUtils.showShort("请填写层");
                        return;
                    }
                    if(et_allceng_s.getText().toString().length() == 0){
                        ToastUtils.showShort("请填写总层");
                        return;
                    }
                    if(et_danj_s.getText().toString().length() == 0){
                        ToastUtils.showShort("请填写单价");
                        return;
                    }
                }

                // The description field is shared by both modes, so it is checked after either
                // branch.
                if(et_miaoshu.getText().toString().length() == 0){
                    ToastUtils.showShort("请填写描述");
                    return;
                }
                // A size of 1 means the list holds only the add placeholder created in initView,
                // so no picture has been added yet.
                if(imgList.size() == 1) {
                    ToastUtils.showShort("至少上传一张房产图片");
                    return;
                }

                // The label still being empty or showing its prompt text means no address was
                // chosen in the picker or loaded from edit data.
                if(house_address.getText().toString().equals("") || house_address.getText().toString().equals("请选择房产地址")) {
                    ToastUtils.showShort("请选择房产地址");
                    return;
                }

                // Builds a JSON array with one {"picurl": fileurl} object per imgList entry, in
                // list order, and passes it on as a string.
                JSONArray ja = new JSONArray();
                try {
                    for (int i = 0; i < imgList.size(); i++) {
                        JSONObject picObj = new JSONObject();
                        picObj.put("picurl", imgList.get(i).get("fileurl"));
                        ja.put(picObj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //标签
                String tagsname = "";
                // Joins the selected names with commas and then drops the trailing one: tags A and
                // B give "A,B," and then "A,B"; with no tags the string stays empty.
                if (taglist_select.size() > 0) {
                    for (int i = 0; i < taglist_select.size(); i++) {
                        tagsname += taglist_select.get(i).get("name") + ",";
                    }
                    tagsname = tagsname.substring(0, tagsname.length() - 1);
                }
                // A configured red packet is paid first: showPayWay publishes the post with it once
                // a way to pay is chosen.
                if (!redmoney.equals("0")) {
                    // The same values as the direct path are handed to showPayWay, with type 5 for
                    // rental or 6 for sale and 0 for posttype and redtype; the return keeps the
                    // direct publish below from also running.
                    if (ischuZ == 11) {
                        showPayWay(5, 0, house_address.getText().toString(), et_miaoshu.getText().toString(), ja.toString(), 0, tagsname, et_shi.getText().toString(), et_ting.getText().toString()
                                , et_wei.getText().toString(), et_mianji.getText().toString(), et_allceng.getText().toString(), et_ceng.getText().toString(), et_zujin.getText().toString());
                    } else {
                        showPayWay(6, 0, house_address.getText().toString(), et_miaoshu.getText().toString(), ja.toString(), 0, tagsname, et_shi_s.getText().toString(), et_ting_s.getText().toString()
                                , et_wei_s.getText().toString(), et_mianji_s.getText().toString(), et_allceng_s.getText().toString(), et_ceng_s.getText().toString(), et_danj_s.getText().toString());
                    }
                    return;
                }
                // The loading dialog is kept in mypDialog so dismissDiaLog can close it when the
                // presenter reports back through setViewHide or setViewContent.
                mypDialog = DialogLoading.show(PublicHouseActivity.this, "正在加载...", false, null);
                if (ischuZ == 11) {
                    // Direct publish: where the payment paths send the pay method, redmoney and
                    // rednum, this call sends 0, "0" and 0, while issj, isLao, showDay and the
                    // edit values are sent as they stand.
                    publishHousePresent.addhousepost(LoginInfoManager.INSTANCE.getToken(), 5, 0, house_address.getText().toString(), et_miaoshu.getText().toString(),
                            ja.toString(), 0, 0, "0", 0, issj, tagsname, et_shi.getText().toString(), et_ting.getText().toString()
                            , et_wei.getText().toString(), et_mianji.getText().toString(), et_allceng.getText().toString(), et_ceng.getText().toString(), et_zujin.getText().toString(), isLao, showDay, communityid, communityname, houseareaid,
                            isEdit, postid_edit);
                } else {
                    publishHousePresent.addhousepost(LoginInfoManager.INSTANCE.getToken(), 6, 0, house_address.getText().toString(), et_miaoshu.getText().toString(),
                            ja.toString(), 0, 0, "0", 0, issj, tagsname, et_shi_s.getText().toString(), et_ting_s.getText().toString()
                            , et_wei_s.getText().toString(), et_mianji_s.getText().toString(), et_allceng_s.getText().toString(), et_ceng_s.getText().toString(), et_danj_s.getText().toString(), isLao, showDay, communityid, communityname, houseareaid,
                            isEdit, postid_edit);
                }
            }
        });
        clear_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterMoney();
            }
        });
        // imgList always starts with one placeholder map (Key "00") that stands for the add cell;
        // new pictures are inserted at index 0, so the placeholder stays last and every size check
        // counts it.
        imgList = new ArrayList<HashMap<String,String>>();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("Key", "00");
        imgList.add(map);
        noScrollGridView = (NoScrollGridView)findViewById(R.id.imgGrid);
        // The adapter gets the same list object and maxImg; after each change to imgList it is
        // given the list again and told to refresh.
        houseAdapter = new GridImgHouseAdapter(this, maxImg);
        noScrollGridView.setAdapter(houseAdapter);
        houseAdapter.setDeleteImgListener(this);
        houseAdapter.setData(imgList);
        houseAdapter.notifyDataSetChanged();
        noScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only an item whose adapter id is 0 opens the picker; other cells do nothing on
                // click.
                if (id == 0) {
                    showOpenWhat(0);
                }
            }
        });
    }

    public void initData() {
        // Requests system tags for category 2 and the account balance at start-up; the results
        // come back through setViewContent cases 0 and 2.
        publishHousePresent.getTagList(LoginInfoManager.INSTANCE.getToken(), 2);
        publishHousePresent.getIntegralbalance(LoginInfoManager.INSTANCE.getToken());
        try{
            // isEdit defaults to 0 when the Intent has no extra; postid_edit is read only in edit
            // mode, and any exception is caught and printed.
            isEdit = getIntent().getIntExtra("isEdit", 0);
            if(isEdit == 1){
                postid_edit = getIntent().getStringExtra("postid");
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void initRent() {
        et_shi = (EditText)findViewById(R.id.et_shi);
        et_ting = (EditText)findViewById(R.id.et_ting);
        et_wei = (EditText) findViewById(R.id.et_wei);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup1);
        radio0 = (RadioButton) findViewById(R.id.radio0);
        radio1 = (RadioButton) findViewById(R.id.radio1);
        // Picks the icon pair by checked id and records the choice in isLao; this listener also
        // fires when edit data calls setChecked, which keeps isLao in step with the loaded post.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radio0:
                        Drawable isWdrawable = getResources().getDrawable(R.drawable.singleselection_ischose);
                        Drawable isEdrawable = getResources().getDrawable(R.drawable.singleselection_notchose);
                        radio0.setCompoundDrawablesWithIntrinsicBounds(isWdrawable, null,null,null);
                        radio1.setCompoundDrawablesWithIntrinsicBounds(isEdrawable, null,null,null);
                        isLao = 1;
                        break;
                    case R.id.radio1:
                        isWdrawable = getResources().getDrawable(R.drawable.singleselection_ischose);
                        isEdrawable = getResources().getDrawable(R.drawable.singleselection_notchose);
                        radio0.setCompoundDrawablesWithIntrinsicBounds(isEdrawable, null,null,null);
                        radio1.setCompoundDrawablesWithIntrinsicBounds(isWdrawable, null,null,null);
                        isLao = 2;
                        break;
                }
            }
        });
        et_ceng = (EditText)findViewById(R.id.et_ceng);
        et_allceng = (EditText)findViewById(R.id.et_allceng);
        et_zujin = (EditText)findViewById(R.id.et_zujin);
        et_mianji = (EditText)findViewById(R.id.et_mianji);
        et_miaoshu = (EditText) findViewById(R.id.et_miaoshu);
    }

    public void initShou() {
        et_shi_s = (EditText)findViewById(R.id.et_shi_s);
        et_ting_s = (EditText)findViewById(R.id.et_ting_s);
        et_wei_s = (EditText) findViewById(R.id.et_wei_s);
        et_mianji_s = (EditText)findViewById(R.id.et_mianji_s);
        et_ceng_s = (EditText)findViewById(R.id.et_ceng_s);
        et_allceng_s = (EditText)findViewById(R.id.et_allceng_s);
        et_danj_s = (EditText)findViewById(R.id.et_danj_s);


        // These views belong to the shared red packet and display-days area, looked up here
        // together with the sale fields.
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        tianshu = (TextView) findViewById(R.id.tianshu);
        addredPackImg = (ImageView) findViewById(R.id.addredPackImg);
        redpack_ts =(TextView) findViewById(R.id.redpack_ts);
        redpack_money =(TextView) findViewById(R.id.redpack_money);
        redpack_ts.setText(Html.fromHtml("发 <b>红包</b> 奖励" ));
        // The prompt text, the add icon and the amount label all open the same red packet dialog.
        redpack_ts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterMoney();
            }
        });
        addredPackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterMoney();
            }
        });
        redpack_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterMoney();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress 4 gives showDay 5, and the day label shows the same number.
                showDay = i + 1;
                tianshu.setText(String.valueOf(showDay));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public void initTag() {
        tagview_select = (TagView) findViewById(R.id.tagview_select);
        tagView_NoDelete = (TagView_NoDelete) findViewById(R.id.tagview);
        clearEditText = (ClearEditText) findViewById(R.id.EdtTag);
        BtnTag = (TextView) findViewById(R.id.BtnTag);
        hintContent = (TextView) findViewById(R.id.hintContent);
        // The hint stays visible while no tag is picked; adding a tag hides it and deleting the
        // last one shows it again.
        if(taglist_select.size() == 0){
            hintContent.setVisibility(View.VISIBLE);
        }
        tagview_select.setOnTagDeleteListener(new OnTagDeleteListener() {
            @Override
            public void onTagDeleted(com.us150804.youlife.tagview.Tag tag, int position) {
                // The map is read by position before it is removed; system tags ("issys" "1") are
                // appended back to taglist_no and tagView_NoDelete so they can be picked again,
                // while typed tags are simply dropped.
                HashMap<String,String> map = taglist_select.get(position);
                if (map.get("issys").equals("1")) {
                    String name = map.get("name");
                    taglist_no.add(map);
                    Tag tag1 = new Tag(name);
                    tag1.tagTextColor = getResources().getColor(R.color.red_lq_main);
                    tag1.layoutColor = R.drawable.btn_redside_nocorner;
                    tag1.isDeletable = false;
                    tag1.isCheck = false;
                    tag1.isLay = true;
                    tagView_NoDelete.add(tag1);
                    tagView_NoDelete.onclick();
                }
                taglist_select.remove(position);
                if (taglist_select.size() == 0) {
                    hintContent.setVisibility(View.VISIBLE);
                }
            }
        });
        tagView_NoDelete.setOnTagClickListener(new OnTagClickListener() {

            @Override
            public void onTagClick(Tag tag, int position) {
                // At five picked tags a toast refuses the click and nothing moves.
                int taglist_size = taglist_select.size();
                if (taglist_size < 5) {
                    // The click position indexes taglist_no directly, which relies on that list
                    // and tagView_NoDelete staying in the same order.
                    String name = taglist_no.get(position).get("name");
                    Boolean isHave = false;
                    // Names are compared exactly; a name already picked is silently ignored here,
                    // with no toast.
                    for (int i = 0; i < taglist_size; i++) {
                        if (name.equals(taglist_select.get(i).get("name"))) {
                            isHave = true;
                            break;
                        }
                    }
                    if (isHave == false) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("name", name);
                        map.put("issys", "1");
                        taglist_select.add(map);
                        hintContent.setVisibility(View.GONE);
                        Tag tag1 = new Tag(name);
                        tag1.tagTextColor = getResources().getColor(R.color.red_lq_main);
                        tag1.layoutColor = R.drawable.btn_redside_nocorner;
                        tag1.isDeletable = true;
                        tag1.isLay = true;
                        tagview_select.add(tag1);
                        tagview_select.onclick();
                        // Removing at the same position from both the view and the list keeps
                        // their orders aligned for the next click.
                        tagView_NoDelete.remove(position);
                        taglist_no.remove(position);
                    }
                } else {
                    ToastUtils.showShort("最多设置5个标签");
                }
            }
        });
        BtnTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A typed tag must be non-empty, not already picked by exact name, and fit within
                // the limit of five.
                String name = clearEditText.getText().toString();
                if (name.length() == 0) {
                    ToastUtils.showShort("标签内容不能为空");
                    return;
                }
                int taglist_size = taglist_select.size();
                if (taglist_size < 5) {
                    Boolean isHave = false;
                    for (int i = 0; i < taglist_size; i++) {
                        if (name.equals(taglist_select.get(i).get("name"))) {
                            isHave = true;
                            break;
                        }
                    }
                    if (isHave == false) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("name", name);
                        // Marked "0" so that deleting it later does not push it into the system
                        // tag list.
                        map.put("issys", "0");
                        taglist_select.add(map);
                        hintContent.setVisibility(View.GONE);
                        Tag tag = new Tag(name);
                        tag.tagTextColor = getResources().getColor(R.color.red_lq_main);
                        tag.layoutColor = R.drawable.btn_redside_nocorner;
                        tag.isDeletable = true;
                        tag.isLay = true;
                        tagview_select.add(tag);
                        tagview_select.onclick();
                        // The input is cleared only after a successful add; on a duplicate or the
                        // limit, the text stays for the user to change.
                        clearEditText.setText("");
                    }
                    else {
                        ToastUtils.showShort("标签已存在");
                        return;
                    }
                }
                else {
                    ToastUtils.showShort("最多设置5个标签");
                    return;
                }
            }
        });
    }

    /**
     * Opens the picture picker for the places left (what 0: the house pictures grid).
     */
    void showOpenWhat(int what) {
        // The picker allows only the free places: with maxImg 10 and imgList holding the
        // placeholder plus 3 pictures (size 4), the limit is 10 - 4 + 1 = 7.
        try {
            // Loading work of the picker's image loader is stopped before the picker opens; any
            // exception in setup is caught and printed.
            USSImageLoader.getInstance().stopRunTask();
            FunctionConfig config = new FunctionConfig.Builder()
                    .setEnableEdit(true)
                    .setDEFWidth(800)
                    .setDEFHeight(800)
                    .setMaxSize(maxImg - imgList.size() + 1)
                    .build();
            // The chosen pictures come back through onSelectImageSuccessMultiple.
            USImageSelector.open(this, config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void delImg(int position) {
        // The adapter reports the position within imgList, and the same list is handed back so the
        // grid redraws without that entry.
        imgList.remove(position);
        houseAdapter.setData(imgList);
        houseAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int reqCode, int resCode, Intent intent) {
        // Only a result that matches both requestCode and responseCode updates the address;
        // anything else just goes to the superclass.
        if (reqCode == requestCode && resCode== responseCode) {
            communityname = intent.getStringExtra("communityname");
            String addre = intent.getStringExtra("houseareaname");
            // The label is the community name followed directly by the area name, with no
            // separator.
            house_address.setText(communityname + addre);
            houseareaid = intent.getStringExtra("houseareaid");
            communityid = intent.getStringExtra("communityid");
        }
        super.onActivityResult(reqCode, resCode, intent);
    }


    @Override
    public void setViewHide(Message msg) {
        // Only what 0 is handled, by closing the loading dialog; other values are ignored.
        if (msg.what == 0) {
            dismissDiaLog();
        }
    }

    @Override
    public void viewGoNext(Message msg) {

    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewContent(Message msg) {
        // Each case reads msg.obj with the type the presenter puts there; a case not listed is
        // ignored.
        switch (msg.what) {

            case 0: //标签控件
                // Replaces the available list with the presenter's list and shows each entry as a
                // non-deletable tag, unchecked and laid out in the view.
                taglist_no = (List<HashMap<String, String>>) msg.obj;
                int taglist_size = taglist_no.size();
                for (int i = 0; i < taglist_size; i++) {
                    com.us150804.youlife.tagview.Tag tag = new com.us150804.youlife.tagview.Tag(taglist_no.get(i).get("name"));
                    tag.tagTextColor = getResources().getColor(R.color.red_lq_main);
                    tag.layoutColor = R.drawable.btn_redside_nocorner;
                    tag.isDeletable = false;
                    tag.isCheck = false;
                    tag.isLay = true;
                    tagView_NoDelete.add(tag);
                }
                tagView_NoDelete.onclick();
                // The post being edited is requested only once the system tags are known, so case
                // 5 can match saved tag names against them.
                if(isEdit == 1){
                    try{
                        if(postid_edit != null && !postid_edit.equals("")){
                            publishHousePresent.getHousepostinfo(LoginInfoManager.INSTANCE.getToken(), postid_edit);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
            case 1: //发布帖子成功
                // Publishing went through without payment: the exit event closes the screen
                // through exitView and the loading dialog is dismissed.
                LogUtils.i("没有支付");
                EventBus.getDefault().post("", "exitneighpublishPost");
                dismissDiaLog();
                break;
            case 2: //获取余额
                // The presenter delivers the balance as a Double, unboxed here into Yue.
                Yue = ((Double) msg.obj).doubleValue();
                break;
            case 3:
                HashMap<String,String> map = (HashMap<String,String>) msg.obj;
                // Each uploaded picture map goes to index 0, ahead of the earlier ones, keeping
                // the add placeholder last.
                imgList.add(0, map);
                houseAdapter.setData(imgList);
                houseAdapter.notifyDataSetChanged();
                break;
            case 4: //微信支付
                // Builds a WeChat PayReq from the order fields in the presenter's map (partner,
                // prepay id, nonce, timestamp, package and signature) and hands it to the WeChat
                // API.
                IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
                Map<String,String> map_WX = (Map<String,String>) msg.obj;
                String appId = "YOUR_WX_APP_ID";
                String partnerid = map_WX.get("partnerid");
                String prepayid = map_WX.get("prepayid");
                String noncestr = map_WX.get("noncestr");
                String timestamp = map_WX.get("timestamp");
                String packageValue = map_WX.get("package");
                String sign = map_WX.get("sign");
                final PayReq request = new PayReq();
                request.appId = appId;
                request.partnerId = partnerid;
                request.prepayId = prepayid;
                request.nonceStr = noncestr;
                request.timeStamp = timestamp;
                request.packageValue = packageValue;
                request.sign = sign;
                // The outcome is not read here; an event on the WeChat result tag reaches replyWx
                // instead. The loading dialog is closed straight after sending.
                wxapi.sendReq(request);
                dismissDiaLog();
                break;
            case 5: //接口返回想要编辑的帖子数据
                HashMap<String ,Object> map_edit = (HashMap<String ,Object>) msg.obj;

                try {
                    // Every field of the edit data is read in its own try block, so a missing key
                    // (toString on null) is printed and skipped without stopping the others.
                    houseareaid = map_edit.get("houseareaid").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    communityid = map_edit.get("communityid").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    communityname = map_edit.get("communityname").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String houseareaname = map_edit.get("houseareaname").toString();
                    house_address.setText(communityname + houseareaname);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String housetype = map_edit.get("housetype").toString();
                    // The mode is restored before the field values are filled further down, since
                    // the branch at the end reads ischuZ to choose which panel to fill.
                    if(housetype.equals("10")){
                        //出售
                        Drawable isWdrawable = getResources().getDrawable(R.drawable.house_post_select);
                        Drawable isEdrawable = getResources().getDrawable(R.drawable.house_post_unselect);
                        chuZ.setCompoundDrawablesWithIntrinsicBounds(isEdrawable, null, null, null);
                        chuS.setCompoundDrawablesWithIntrinsicBounds(isWdrawable, null, null, null);
                        ischuZ = 10;
                        rent_lin.setVisibility(View.GONE);
                        chushou_lin.setVisibility(View.VISIBLE);
                    }else if(housetype.equals("11")){
                        Drawable isWdrawable = getResources().getDrawable(R.drawable.house_post_select);
                        Drawable isEdrawable = getResources().getDrawable(R.drawable.house_post_unselect);
                        chuZ.setCompoundDrawablesWithIntrinsicBounds(isWdrawable, null, null, null);
                        chuS.setCompoundDrawablesWithIntrinsicBounds(isEdrawable, null, null, null);
                        ischuZ = 11;
                        rent_lin.setVisibility(View.VISIBLE);
                        chushou_lin.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    List<HashMap<String,Object>> piclist = (List<HashMap<String, Object>>) map_edit.get("piclist");
                    int size = piclist.size();
                    if (size > 0) {
                        for (int i = 0; i < size; i++) {
                            HashMap<String ,String> maps = new HashMap<String, String>();
                            maps.put("id", (String) piclist.get(i).get("picid"));
                            maps.put("fileurl", (String) piclist.get(i).get("picurl"));
                            maps.put("tag", "1");
                            // Inserting each picture at index 0 reverses the server order: saved
                            // pictures A, B, C end up as C, B, A followed by the placeholder.
                            imgList.add(0, maps);
                        }
                        houseAdapter.setData(imgList);
                        // The refresh is posted through runOnUiThread after the new list has been
                        // given to the adapter.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                houseAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String content = map_edit.get("content").toString();
                    et_miaoshu.setText(content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The saved day count is shown and the seek bar moved to count minus one; a
                    // changed progress fires onProgressChanged, which sets showDay, and for a
                    // count of 1 the progress stays 0 and showDay keeps its default 1.
                    int showday = Integer.parseInt(map_edit.get("showday").toString());
                    tianshu.setText("" + showday);
                    seekBar.setProgress(showday - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String tagsname = map_edit.get("tagsname").toString();
                    if(tagsname.length() > 0){
                        hintContent.setVisibility(View.GONE);
                        // The saved tags string is split on commas, the reverse of the join done
                        // on publish.
                        String[] tagsarr = tagsname.split(",");
                        int tagsarr_size = tagsarr.length;
                        if(tagsarr_size > 0){
                            for(int z = 0; z < tagsarr_size; z++){
                                String tag_str = tagsarr[z];
                                HashMap<String ,String> maps = new HashMap<String, String>();
                                // With no system tags loaded, every saved tag is treated as typed
                                // in ("issys" "0").
                                if(taglist_no == null || taglist_no.size() == 0){
                                    maps.put("name", tag_str);
                                    maps.put("issys", "0");
                                    taglist_select.add(maps);
                                }else {
                                    boolean matched = false;
                                    // Removal goes through the iterator so the list can shrink
                                    // during the walk without a ConcurrentModificationException; a
                                    // matched name leaves the available list and is marked as a
                                    // system tag.
                                    Iterator<HashMap<String,String>> iterator = taglist_no.iterator();
                                    while (iterator.hasNext()) {
                                        HashMap<String ,String> ma_l = iterator.next();
                                        String name = ma_l.get("name");
                                        if(tag_str.equals(name)){
                                            matched = true;
                                            maps.put("name", tag_str);
                                            maps.put("issys", "1");
                                            taglist_select.add(maps);
                                            LogUtils.i("tag", tag_str);
                                            iterator.remove();
                                        }
                                    }
                                    // A saved name that matches no system tag is kept as a typed
                                    // tag.
                                    if(!matched){
                                        maps.put("name", tag_str);
                                        maps.put("issys", "0");
                                        taglist_select.add(maps);
                                    }
                                }
                            }
                            int taglist_no_size = taglist_no.size();
                            // The system tag view is rebuilt from what is left of taglist_no, so
                            // matched tags no longer show as available and positions line up with
                            // the list again.
                            tagView_NoDelete.removeALLTag();
                            for (int i = 0; i < taglist_no_size; i++) {
                                com.us150804.youlife.tagview.Tag tag = new com.us150804.youlife.tagview.Tag(taglist_no.get(i).get("name"));
                                tag.tagTextColor = getResources().getColor(R.color.red_lq_main);
                                tag.layoutColor = R.drawable.btn_redside_nocorner;
                                tag.isDeletable = false;
                                tag.isCheck = false;
                                tag.isLay = true;
                                tagView_NoDelete.add(tag);
                            }
                            tagView_NoDelete.onclick();

                            // Every picked tag is then shown as deletable in the selected view, in
                            // the same order as taglist_select.
                            int taglist_select_size = taglist_select.size();
                            for (int i = 0; i < taglist_select_size; i++) {
                                String name = taglist_select.get(i).get("name");
                                Tag tag = new Tag(name);
                                tag.tagTextColor = getResources().getColor(R.color.red_lq_main);
                                tag.layoutColor = R.drawable.btn_redside_nocorner;
                                tag.isDeletable = true;
                                tag.isLay = true;
                                tagview_select.add(tag);
                            }
                            tagview_select.onclick();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Uses the mode just restored from housetype; if housetype was missing or unknown,
                // ischuZ keeps its earlier value.
                if(ischuZ == 11){//出租
                    try {
                        String bedroom = map_edit.get("bedroom").toString();
                        et_shi.setText(bedroom);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String livingroom = map_edit.get("livingroom").toString();
                        et_ting.setText(livingroom);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String toilef = map_edit.get("toilef").toString();
                        et_wei.setText(toilef);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String decorattype = map_edit.get("decorattype").toString();
                        // setChecked fires the group listener in initRent, which also updates
                        // isLao and the icons.
                        if(decorattype.equals("1")){
                            radio0.setChecked(true);
                        }else {
                            radio1.setChecked(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String floornum = map_edit.get("floornum").toString();
                        et_ceng.setText(floornum);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String allfloornum = map_edit.get("allfloornum").toString();
                        et_allceng.setText(allfloornum);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String price = map_edit.get("price").toString();
                        et_zujin.setText(price);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String area = map_edit.get("area").toString();
                        et_mianji.setText(area);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {//出售
                    try {
                        String bedroom = map_edit.get("bedroom").toString();
                        et_shi_s.setText(bedroom);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String livingroom = map_edit.get("livingroom").toString();
                        et_ting_s.setText(livingroom);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String toilef = map_edit.get("toilef").toString();
                        et_wei_s.setText(toilef);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String floornum = map_edit.get("floornum").toString();
                        et_ceng_s.setText(floornum);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String allfloornum = map_edit.get("allfloornum").toString();
                        et_allceng_s.setText(allfloornum);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String price = map_edit.get("price").toString();
                        et_danj_s.setText(price);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String area = map_edit.get("area").toString();
                        et_mianji_s.setText(area);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 6: //支付宝支付
                try {
                    // The presenter passes the Alipay order string, which is paid on a worker
                    // thread because payV2 blocks until the payment ends.
                    final String orderInfo = (String) msg.obj;
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // payV2 runs the Alipay flow for this activity, and its result map is
                            // posted to mHandler, which handles it on the main thread.
                            PayTask alipay = new PayTask(PublicHouseActivity.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            LogUtils.i("msp", result.toString());

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    // The thread is started and the loading dialog closed right away; the payment
                    // outcome arrives later through mHandler.
                    payThread.start();
                    dismissDiaLog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * mypDialog is null until a publish is started; any exception thrown while dismissing is
     * caught and printed.
     */
    public void dismissDiaLog() {
        try{
            DialogLoading.dismissDialog(mypDialog);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The loading dialog shared by every publish path and closed by dismissDiaLog.
     */
    DialogLoading mypDialog = null;

    /**
     * 支付宝支付
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created as a field initializer when the activity is built, so its no-argument constructor
     * takes the looper of that thread, and payment results are handled there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult wraps the map returned by payV2 and exposes its status and result
                    // text.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only status "9000" counts as success here; every other status shows the
                    // failure toast and the screen stays open.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showShort("支付成功");
                        // A successful payment closes the screen through the same exit event as an
                        // unpaid publish.
                        EventBus.getDefault().post("", "exitneighpublishPost");
                    } else {
                        ToastUtils.showShort("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 弹出红包设置窗口
     *
     */
    public void enterMoney() {
        // Builds the red packet dialog from its layout; on confirm it writes rednum, issj and
        // redmoney, which the publish button and the payment dialogs read later.
        RelativeLayout rLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_publish_entermoney, null);
        Dialog myDialog = new AlertDialog.Builder(this).create();
        myDialog.show();
        Window window = myDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Clearing these two flags lets the dialog's text fields take focus and bring up the
        // keyboard, which the visible input mode then shows.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The dialog takes 80% of the display width: 1080 pixels give 864.
        layoutParams.width = (int) (defaultDisplay.getWidth() * 0.8);
        window.setAttributes(layoutParams);
        window.setContentView(rLayout);

        ClearEditText redpacknum = (ClearEditText) rLayout.findViewById(R.id.redpacknum);
        ClearEditText redpacmoney = (ClearEditText) rLayout.findViewById(R.id.redpacmoney);
        ClearEditText singleredpack = (ClearEditText) rLayout.findViewById(R.id.singleredpack);

        RadioGroup radio_red = (RadioGroup) rLayout.findViewById(R.id.radioGroup_red);
        RadioButton radio_sj = (RadioButton) rLayout.findViewById(R.id.radio_sj);
        RadioButton radio_gd = (RadioButton) rLayout.findViewById(R.id.radio_gd);

        TextView sure = (TextView) rLayout.findViewById(R.id.sure_red);
        RelativeLayout money_rel = (RelativeLayout) rLayout.findViewById(R.id.money_rel);
        ImageView guanbi = (ImageView) rLayout.findViewById(R.id.close_dia);

        // setPricePoint is applied to both amount fields; the count field does not get it.
        setPricePoint(redpacmoney);
        setPricePoint(singleredpack);
        // Only a finished earlier setup (count not 0 and amount not "0") is filled back in,
        // putting the amount in the total or the single field by issj; otherwise everything resets
        // to random mode with no red packet.
        if(rednum != 0 && !redmoney.equals("0")){
           redpacknum.setText("" + rednum);
           if(issj == 0){ //随机
               redpacmoney.setText(redmoney);
               singleredpack.setText("");
           }else{
               singleredpack.setText(redmoney);
               redpacmoney.setText("");
           }
        }else {
            redpacknum.setText("");
            redpacmoney.setText("");
            singleredpack.setText("");
            issj = 0; //默认随机
            redmoney = "0";
            rednum = 0;
        }

        // Shows the icon and amount field that match issj: random mode shows the total amount row,
        // fixed mode shows the single amount field.
        if(issj == 0){
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    Drawable isWdrawable = getResources().getDrawable(R.drawable.remberpass_1);
                    Drawable isEdrawable = getResources().getDrawable(R.drawable.remberpass_0);
                    radio_sj.setCompoundDrawablesWithIntrinsicBounds(isWdrawable, null, null ,null);
                    radio_gd.setCompoundDrawablesWithIntrinsicBounds(isEdrawable, null, null ,null);
                    money_rel.setVisibility(View.VISIBLE);
                    singleredpack.setVisibility(View.GONE);
                }
            };
            runOnUiThread(runnable);
        }else {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    Drawable isWdrawable = getResources().getDrawable(R.drawable.remberpass_1);
                    Drawable isEdrawable = getResources().getDrawable(R.drawable.remberpass_0);
                    radio_sj.setCompoundDrawablesWithIntrinsicBounds(isEdrawable, null, null ,null);
                    radio_gd.setCompoundDrawablesWithIntrinsicBounds(isWdrawable, null, null ,null);
                    money_rel.setVisibility(View.GONE);
                    singleredpack.setVisibility(View.VISIBLE);
                }
            };
            runOnUiThread(runnable);
        }
        // Switching mode also resets redmoney to "0", so changing mode and then closing the dialog
        // leaves no red packet set.
        radio_red.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                int checkedId = radioGroup.getCheckedRadioButtonId();
                LogUtils.i("点击单选");
                switch (checkedId) {
                    case R.id.radio_sj:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.i("点击随机");
                                Drawable isWdrawable = getResources().getDrawable(R.drawable.remberpass_1);
                                Drawable isEdrawable = getResources().getDrawable(R.drawable.remberpass_0);
                                radio_sj.setCompoundDrawablesWithIntrinsicBounds(isWdrawable, null, null ,null);
                                radio_gd.setCompoundDrawablesWithIntrinsicBounds(isEdrawable, null, null ,null);
                                money_rel.setVisibility(View.VISIBLE);
                                singleredpack.setVisibility(View.GONE);
                                issj = 0;
                                redmoney = "0";
                            }
                        });
                        break;
                    case R.id.radio_gd:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.i("点击固定");
                                Drawable isWdrawable = getResources().getDrawable(R.drawable.remberpass_1);
                                Drawable isEdrawable = getResources().getDrawable(R.drawable.remberpass_0);
                                radio_sj.setCompoundDrawablesWithIntrinsicBounds(isEdrawable, null, null ,null);
                                radio_gd.setCompoundDrawablesWithIntrinsicBounds(isWdrawable, null, null ,null);
                                money_rel.setVisibility(View.GONE);
                                singleredpack.setVisibility(View.VISIBLE);
                                issj = 1;
                                redmoney = "0";
                            }
                        });
                        break;
                }
            }
        });

        // Confirm checks the count first, then the amount for the current mode; each failure shows
        // a toast and keeps the dialog open.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(issj == 0) {
                    // A count that is empty or exactly "0" is refused; anything else is parsed as
                    // an int into rednum before the amount is checked.
                    if(redpacknum.getText().toString().length() == 0 || redpacknum.getText().toString().equals("0")){
                        ToastUtils.showShort("请输入红包个数");
                        return;
                    } else {
                        rednum = Integer.parseInt(redpacknum.getText().toString());
                    }
                   if(redpacmoney.getText().toString().length() == 0){
                       ToastUtils.showShort("请输入总金额");
                       return;
                   }
                   // In random mode every packet needs at least 0.01: 3 packets need a total of
                   // 0.03 or more.
                   if(Double.parseDouble(redpacmoney.getText().toString()) < rednum * 0.01){
                       ToastUtils.showShort("金额与个数有误");
                       return;
                   }
                   redmoney = redpacmoney.getText().toString();
                } else {
                    if(redpacknum.getText().toString().length() == 0 || redpacknum.getText().toString().equals("0")){
                        ToastUtils.showShort("请输入红包个数");
                        return;
                    }else {
                        rednum = Integer.parseInt(redpacknum.getText().toString());
                    }
                    if(singleredpack.getText().toString().length() == 0){
                        ToastUtils.showShort("请输入单个红包金额");
                        return;
                    }
                    // In fixed mode each packet must be at least 0.01, and redmoney keeps the
                    // single amount.
                    if(Double.parseDouble(singleredpack.getText().toString()) < 0.01){
                        ToastUtils.showShort("单个红包不能低于0.01元");
                        return;
                    }
                    redmoney = singleredpack.getText().toString();
                }
                // The dialog closes only after valid input has been stored.
                myDialog.dismiss();
            }
        });
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing with the X keeps whatever was stored before, including a redmoney reset
                // by a mode switch.
                myDialog.dismiss();
            }
        });
    }

/*
* 支付方式
* */
    public void showPayWay(int type, int posttype, String title, String content, String picids, int redtype
            , String tagsname, String bedroom, String livingroom, String toilef, String area, String allfloornum, String floornum, String price) {
        // Asks how to pay for the red packet and carries every post value through to addhousepost,
        // so the post is sent only after a choice is made.
        RelativeLayout rLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_publish_payway, null);
        Dialog myDialog = new AlertDialog.Builder(this).create();
        myDialog.show();
        Window window = myDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (defaultDisplay.getWidth() * 0.8);
        window.setAttributes(layoutParams);
        window.setContentView(rLayout);

        TextView payMuch = (TextView) rLayout.findViewById(R.id.payMuch);
        RadioGroup radio_card = (RadioGroup) rLayout.findViewById(R.id.radioGroup_payWay);
        ImageView guanbi = (ImageView) rLayout.findViewById(R.id.close_dia);

        // In random mode the total is redmoney itself; in fixed mode it is redmoney times rednum,
        // formatted by SystemUtil.Save2Data.
        if(issj == 0){
            payMuch.setText("支付金额：  ¥  " + redmoney);
        }else {
            // For example, 4 fixed packets of 0.5 give 2.0 to pay.
            double allMoney = Double.parseDouble(redmoney) * rednum;
            payMuch.setText("支付金额：  ¥  "+ SystemUtil.Save2Data(allMoney));
        }

        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        // Choosing a radio button both closes this dialog and starts the chosen path; closing with
        // the X publishes nothing.
        radio_card.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.radio_yue:

                        myDialog.dismiss();
                        // The balance path opens a second dialog with Yue and all the post values,
                        // and the post is sent from there.
                        showBalance(Yue, type, posttype, title, content, picids, redtype, tagsname, bedroom, livingroom, toilef, area, allfloornum, floornum, price);
                        break;
                    case R.id.radio_wx:

                        myDialog.dismiss();
                        mypDialog = DialogLoading.show(PublicHouseActivity.this, "正在加载...", false, null);
                        // The WeChat path sends 102 as the pay method together with the red packet
                        // values; the order comes back as setViewContent case 4.
                        publishHousePresent.addhousepost(LoginInfoManager.INSTANCE.getToken(), type, posttype, title, content, picids, redtype, 102
                                , redmoney, rednum, issj, tagsname, bedroom, livingroom, toilef, area, allfloornum, floornum, price, isLao, showDay, communityid, communityname, houseareaid,
                                isEdit, postid_edit);
                        break;
                    case R.id.radio_zfb:
                        myDialog.dismiss();
                        mypDialog = DialogLoading.show(PublicHouseActivity.this, "正在加载...", false, null);
                        // The Alipay path sends 101; the order string comes back as setViewContent
                        // case 6.
                        publishHousePresent.addhousepost(LoginInfoManager.INSTANCE.getToken(), type, posttype, title, content, picids, redtype, 101,
                                redmoney, rednum, issj, tagsname, bedroom, livingroom, toilef, area, allfloornum, floornum, price, isLao, showDay, communityid, communityname, houseareaid,
                                isEdit, postid_edit);
                        break;
                }
            }
        });
    }

    /*
    * 余额支付
    * */
    public void showBalance(double yue, int type, int posttype, String title, String content, String picids, int redtype
            , String tagsname, String bedroom, String livingroom, String toilef, String area, String allfloornum, String floornum, String price) {
        // Shows the available balance next to the amount due, worked out as in showPayWay, and
        // publishes with pay method 0 on confirm.
        RelativeLayout rLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_publish_balance, null);
        final Dialog myDialog = new AlertDialog.Builder(this).create();
        myDialog.show();
        Window window = myDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (defaultDisplay.getWidth() * 0.8);
        window.setAttributes(layoutParams);
        window.setContentView(rLayout);

        TextView canUseMuch = (TextView) rLayout.findViewById(R.id.canUseMuch);
        TextView needPayMuch = (TextView) rLayout.findViewById(R.id.needPayMuch);
        TextView sure_yue = (TextView) rLayout.findViewById(R.id.sure_yue);
        ImageView guanbi = (ImageView) rLayout.findViewById(R.id.close_dia);
        canUseMuch.setText("可用金额：" + yue + "元");
        if(issj == 0){
            needPayMuch.setText("支付金额：" + redmoney + "元");
        }else {
            double money = Double.parseDouble(redmoney);
            double allMoney = money * rednum;
            needPayMuch.setText("支付金额：" + SystemUtil.Save2Data(allMoney) + "元");
        }
        sure_yue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a balance of zero or below is refused here; otherwise the dialog closes and
                // the post is sent.
                if(yue <= 0){
                    ToastUtils.showShort("余额不足，请充值");
                } else {
                    myDialog.dismiss();
                    mypDialog = DialogLoading.show(PublicHouseActivity.this, "正在加载...", false, null);
                    publishHousePresent.addhousepost(LoginInfoManager.INSTANCE.getToken(), type, posttype, title, content, picids, redtype, 0
                            , redmoney, rednum, issj, tagsname, bedroom, livingroom, toilef, area, allfloornum, floornum, price, isLao, showDay, communityid, communityname, houseareaid,
                            isEdit, postid_edit);
                }
            }
        });
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });

    }

    /**
     * 退出界面
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "exitneighpublishPost")
    public void exitView(String data) {
        // Reached through the "exitneighpublishPost" event after an unpaid publish or an Alipay
        // success; in edit mode it also posts a second event on its own tag.
        exitAct();
        if(isEdit == 1){
            EventBus.getDefault().post("", "com.us150804.youlife.to_neighLinQ");
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "com.us150804.youlife.views.Wxpay.result")
    public void replyWx(String data) {
        // Any event on the WeChat result tag shows the failed post toast; the screen stays open.
        ToastUtils.showShort("发帖失败");
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        // Clears the adapter's data and releases its bitmaps once the screen is destroyed; the
        // adapter may be null if setup never reached initView.
        super.onDestroy();
        if (houseAdapter != null) {
            houseAdapter.data.clear();
            houseAdapter.releaseBitmap.cleanBitmapList();
        }
    }

    @Override
    public void onSelectImageSuccessMultiple(List<USSImage> images) {
        // The toast reports how many pictures were picked, even when more than ten were chosen.
        ToastUtils.showShort(String.format("已选择%d张图片", images.size()));
        int imgSize = images.size();
        if(imgSize > 0) {
            // At most the first ten picks are uploaded, each by its compressed path: picking 12
            // uploads pictures 1 to 10.
            if(imgSize > 10){
                List<USSImage> images_10 = images.subList(0, 10);
                for (int i = 0; i < 10; i++) {
                    String imgPath = images_10.get(i).getCompressPath();
                    publishHousePresent.upLoadImg(imgPath);
                }
            } else {
                for (int i = 0; i < imgSize; i++) {
                    String imgPath = images.get(i).getCompressPath();
                    publishHousePresent.upLoadImg(imgPath);
                }
            }
        }
    }

    @Override
    public Context getContext() {
        return null;
    }
}
