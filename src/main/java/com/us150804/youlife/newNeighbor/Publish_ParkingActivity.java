/*
 * Runs the screen for posting a parking space to rent or sell, and for editing one that was posted
 * before. initView wires every control, then loads the tag list and account balance through
 * PublishHousePresent; its answers come back as Messages in setViewContent, keyed by what. The
 * activity keeps the form state in fields: sale or rent, images, tags, red-packet settings and
 * display days. The publish button checks these fields and passes them to addParkingpost. The
 * WeChat and Alipay payment results, or the presenter's no-payment reply, end in the
 * "exitneighpublishPost" event, which closes the screen.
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
import com.us150804.youlife.base.RepeatClick;
import com.us150804.youlife.adapter.GridImgHouseAdapter;
import com.us150804.youlife.aliPay.PayResult;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.imagepicker.FunctionConfig;
import com.us150804.youlife.base.imagepicker.USImageSelector;
import com.us150804.youlife.base.imagepicker.USSImage;
import com.us150804.youlife.base.imagepicker.USSImageLoader;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Acts as the presenter's view through the TViewUpdate callbacks, and as the image grid's delete
 * listener.
 */
public class Publish_ParkingActivity extends
        USSelectImageActivity<BasePresenter> implements
        TViewUpdate, GridImgHouseAdapter.DeleteImgListener {


    /**
     * The two sale/rent switches, the custom-tag add button and the hint shown while no tag is
     * selected.
     */
    public TextView chuZ,chuS,BtnTag,hintContent;
    public ImageView set_parkingaddress,addredPackImg;
    public TextView parking_address,publishPost,pric_title,danw;
    public TextView redpack_ts,redpack_money,clear_money,tianshu;
    public EditText et_jine,et_miaoshu;
    /**
     * Sale or rent mode: 31 is rent (price per month) and 30 is sale (total price). It also picks
     * the post type sent on publish.
     */
    public int ischuZ=31;
    /**
     * Created in initView; every server call on this screen and every answer back goes through it.
     */
    public PublishHousePresent publishHousePresent;
    /**
     * Upper limit on the image grid. It also sizes how many more pictures the picker may return.
     */
    public int maxImg=10;
    /**
     * The pictures already picked, handed to the picker as its selection.
     */
    public List<USSImage> selectList = new ArrayList<>();
    /**
     * Backing list for the grid. The entry with Key "00" is the add-picture cell, and uploaded
     * pictures are put in front of it.
     */
    public NoScrollGridView noScrollGridView;
    public GridImgHouseAdapter houseAdapter;
    public ArrayList<HashMap<String, String>> imgList=null;
    /**
     * Request and result codes the address picker must use for onActivityResult to accept its
     * reply.
     */
    public int requestCode=1001;
    public int responseCode=1002;
    /**
     * Filled by the address picker or by edit mode. Publishing is refused while any of the three
     * is null.
     */
    public String communityname,houseareaid,communityid;
    public RadioGroup radioGroup1,radioGroup2;
    public RadioButton radio0,radio1,radi0_under0,radi0_under1;
    /**
     * Days the post is shown: seek bar progress plus one.
     */
    public int showDay=1;
    /**
     * 1 when radio0 is checked, 0 when radio1 is; sent unchanged to the server.
     */
    public int fixed=1;
    /**
     * 0 when radi0_under0 is checked, 1 when radi0_under1 is; sent unchanged to the server.
     */
    public int under=0;
    /**
     * Red-packet kind: 0 for the random choice, where rednum and a total amount are entered; 1 for
     * the fixed choice, where rednum is forced to 1.
     */
    public int issj=0;
    /**
     * Number of red packets. It stays 0 until the red-packet dialog is confirmed or edited, and
     * publishing is blocked while both this and issj are 0.
     */
    public int rednum=0;
    /**
     * Red-packet amount kept as text with two decimals after the dialog confirms it. It goes
     * through Double.parseDouble wherever a total is shown.
     */
    public String redmoney="0";
    /**
     * Loading dialog shown while a publish or payment request is in flight. dismissDiaLog closes
     * it.
     */
    DialogLoading mypDialog=null;
    public ClearEditText clearEditText;
    /**
     * 1 when the starting intent asks to edit the post whose id is in postid_edit. It also adds a
     * navigation event on exit.
     */
    public int isEdit=0;
    public String postid_edit;
    /**
     * Account balance, set from presenter message 2.
     */
    public double Yue=0;
    private FgmtNavTitle_parking fgmtNavTitle;
    private FragmentManager fm;
    /**
     * Selected tags, which can be deleted, and the system tags still available, which can't. Each
     * view's positions must match the list below it index by index.
     */
    public TagView tagview_select;
    public TagView_NoDelete tagView_NoDelete;
    public SeekBar seekBar;
    /**
     * Selected tags as maps holding "name" and "issys" ("1" for a system tag, "0" for a custom
     * one). Positions match tagview_select.
     */
    List<HashMap<String, String>> taglist_select = new ArrayList<HashMap<String, String>>();
    /**
     * System tags not yet selected, in the same order as tagView_NoDelete. Replaced wholesale when
     * message 0 arrives.
     */
    private List<HashMap<String, String>> taglist_no=new ArrayList<HashMap<String, String>>();

    /**
     * Builds the screen in one pass. The title fragment comes first, then initView, which ends
     * with initTag and initData. So every view and listener exists before the presenter can
     * answer.
     */
    @Override
    protected void setUpContentView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_publish__parking);
        // Resizes the window when the keyboard opens, so the lower inputs stay reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initFrg();
        initView();
    }

    /**
     * The title fragment must already be in the layout under R.id.top. Its left button leaves the
     * screen and its right button does nothing.
     */
    public void initFrg(){
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("车位贴", "");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View v) {

            }
        });

    }

    /**
     * Finds the views and attaches their listeners, including the publish check. It ends by
     * setting up the tags and asking the server for tags and balance.
     */
    public void initView(){
        publishHousePresent=new PublishHousePresent(this,this);
        set_parkingaddress=(ImageView)findViewById(R.id.set_parkingaddress);
        publishPost=(TextView)findViewById(R.id.publishPost);
        pric_title=(TextView)findViewById(R.id.pric_title);
        danw=(TextView)findViewById(R.id.danw);
        et_jine=(EditText)findViewById(R.id.et_jine);

        // The address picker is opened by a separate listener. Its answer comes back through
        // onActivityResult with codes 1001 and 1002.
        set_parkingaddress.setOnClickListener(new PublishParkingAddressClickListener(this));

        parking_address=(TextView)findViewById(R.id.parking_address);
        chuZ=(TextView)findViewById(R.id.chuZ);
        chuS=(TextView)findViewById(R.id.chuS);
        // Switches to rent mode and clears the price, because the unit changes from a total to a
        // monthly amount.
        chuZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable drawable1 = getResources().getDrawable(R.drawable.house_post_select);
                Drawable drawable2 = getResources().getDrawable(R.drawable.house_post_unselect);
                chuZ.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                chuS.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
                ischuZ=31;
                pric_title.setText("租    金");
                danw.setText("元/月");
                et_jine.setText("");
            }
        });
        // Switches to sale mode, with a total price in yuan, and clears the price for the same
        // reason.
        chuS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable drawable1 = getResources().getDrawable(R.drawable.house_post_unselect);
                Drawable drawable2 = getResources().getDrawable(R.drawable.house_post_select);
                chuZ.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                chuS.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
                ischuZ=30;
                pric_title.setText("总    价");
                danw.setText("元");
                et_jine.setText("");
            }
        });

        // Starts the grid with only the add cell. A list of size 1 later means no picture has been
        // added.
        imgList=new ArrayList<HashMap<String,String>>();
        HashMap<String,String> map=new HashMap<String, String>();
        map.put("Key", "00");
        imgList.add(map);
        noScrollGridView = (NoScrollGridView) findViewById(R.id.imgGrid);
        houseAdapter = new GridImgHouseAdapter(this,maxImg);
        noScrollGridView.setAdapter(houseAdapter);
        houseAdapter.setDeleteImgListener(this);
        houseAdapter.setData(imgList);
        houseAdapter.notifyDataSetChanged();
        // Only the add cell opens the picker. Taps on pictures are ignored here; deletion comes
        // through delImg.
        noScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                HashMap<String, String> hashMap=imgList.get(position);
                if(hashMap.get("Key")!=null&&hashMap.get("Key").equals("00")){
                    try{
                        USSImageLoader.getInstance().stopRunTask();
                        // The picker may return at most the free slots. With maxImg 10 and three
                        // pictures plus the add cell (size 4), maxSize is 10 - 4 + 1 = 7.
                        FunctionConfig config = new FunctionConfig.Builder()
                                .setSelected(selectList)
                                .setEnableEdit(true)
                                .setDEFWidth(800)
                                .setDEFHeight(800)
                                .setMaxSize(maxImg-imgList.size()+1)
                                .build();
                        USImageSelector.open(Publish_ParkingActivity.this, config);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }
        });
        radioGroup1=(RadioGroup)findViewById(R.id.radioGroup1);
        radio0=(RadioButton)findViewById(R.id.radio0);
        radio1=(RadioButton)findViewById(R.id.radio1);
        radioGroup2=(RadioGroup)findViewById(R.id.radioGroup2);
        radi0_under0=(RadioButton)findViewById(R.id.radi0_under0);
        radi0_under1=(RadioButton)findViewById(R.id.radi0_under1);

        // Keeps fixed in step with the checked button and swaps the selected and unselected icons,
        // since the layout icons don't follow the check state.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.radio0:
                        fixed=1;
                        Drawable drawable1 = getResources().getDrawable(R.drawable.singleselection_ischose);
                        Drawable drawable2 = getResources().getDrawable(R.drawable.singleselection_notchose);
                        radio0.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                        radio1.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
                        break;
                    case R.id.radio1:
                        fixed=0;
                        Drawable drawable3 = getResources().getDrawable(R.drawable.singleselection_ischose);
                        Drawable drawable4 = getResources().getDrawable(R.drawable.singleselection_notchose);
                        radio0.setCompoundDrawablesWithIntrinsicBounds(drawable4, null, null, null);
                        radio1.setCompoundDrawablesWithIntrinsicBounds(drawable3, null, null, null);
                        break;
                }
            }
        });

        // Same pattern for under: radi0_under0 gives 0 and radi0_under1 gives 1.
        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.radi0_under0:
                        under=0;
                        Drawable drawable1 = getResources().getDrawable(R.drawable.singleselection_ischose);
                        Drawable drawable2 = getResources().getDrawable(R.drawable.singleselection_notchose);
                        radi0_under0.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                        radi0_under1.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
                        break;
                    case R.id.radi0_under1:
                        under=1;
                        Drawable drawable3 = getResources().getDrawable(R.drawable.singleselection_ischose);
                        Drawable drawable4 = getResources().getDrawable(R.drawable.singleselection_notchose);
                        radi0_under0.setCompoundDrawablesWithIntrinsicBounds(drawable4, null, null, null);
                        radi0_under1.setCompoundDrawablesWithIntrinsicBounds(drawable3, null, null, null);
                        break;
                }
            }
        });

        et_miaoshu=(EditText)findViewById(R.id.et_miaoshu);
        redpack_ts=(TextView)findViewById(R.id.redpack_ts);
        redpack_money=(TextView)findViewById(R.id.redpack_money);
        clear_money=(TextView)findViewById(R.id.clear_money);
        addredPackImg=(ImageView)findViewById(R.id.addredPackImg);
        seekBar=(SeekBar)findViewById(R.id.seekBar);
        tianshu=(TextView)findViewById(R.id.tianshu);
        redpack_ts.setText(Html.fromHtml("发 <b>红包</b> 奖励"));

        // Removes the red packet. With issj and rednum both 0, publishing is blocked again until a
        // new one is entered.
        clear_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                issj=0;
                rednum=0;
                redmoney="0";
                redpack_money.setText("");
            }
        });
        // The prompt, the add icon and the amount text all open the same red-packet dialog.
        // isFastTwoClick keeps a double tap from opening two.
        redpack_ts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!isFastTwoClick()) {

                    enterMoney();
                }

            }
        });
        addredPackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!isFastTwoClick()) {

                    enterMoney();
                }

            }
        });
        redpack_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!isFastTwoClick()) {

                    enterMoney();
                }
            }
        });


        // Progress is zero-based and days start at 1, so progress 0 shows 1 and progress 6 shows
        // 7. Edit mode writes showday minus one back into the bar.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                showDay=i+1;
                tianshu.setText(String.valueOf(showDay));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Checks the form in a fixed order and shows the first problem as a toast: red packet,
        // address, price, pictures, description, then 1 to 3 tags. It then builds the comma lists
        // and sends the post.
        publishPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<HashMap<String, String>> listPic = houseAdapter.getData();
                String str_content = et_miaoshu.getText().toString();
                String str_price = et_jine.getText().toString();
                int size1=listPic.size();
                // The red packet is required. Both fields are 0 only before the dialog is
                // confirmed or after clear_money.
                if(issj==0&&rednum==0){
                    ToastUtils.showShort("还没有设置悬赏红包");
                    return ;
                }
                if (communityname == null || houseareaid == null|| communityid == null ) {
                    ToastUtils.showShort("请选择租售车位地址");
                    return;
                }

                if ( str_price== null || str_price.equals("")) {
                    if(ischuZ==31){
                        ToastUtils.showShort("请输入租金");
                    }else{
                        ToastUtils.showShort("请输入总价");
                    }
                    return;
                }

                // One entry means only the add cell is in the grid.
                if ( size1 == 1 ) {
                    ToastUtils.showShort("请添加车位图片");
                    return;
                }

                if ( str_content== null || str_content.equals("")) {
                    ToastUtils.showShort("请输入车位描述");
                    return;
                }
                // Publishing needs 1 to 3 selected tags, even though a system tag can still be
                // selected while fewer than five are chosen.
                if ( taglist_select.size() == 0) {
                    ToastUtils.showShort("请设置标签");
                    return;
                }else if(taglist_select.size()>3){
                    ToastUtils.showShort("请设置1～3个标签");
                    return ;
                }
                //拼接图片
                StringBuilder stringBuilder = new StringBuilder();
                // Collects the server ids of the uploaded pictures. The add cell has no "id" and
                // is skipped.
                for (int i = 0; i < size1; i++) {
                    HashMap<String, String> hasMap = listPic.get(i);
                    String id_img = hasMap.get("id");
                    if (id_img != null) {
                        stringBuilder.append(id_img).append(",");
                    }
                }
                String piclist = null;
                int size = stringBuilder.length();
                // Drops the trailing comma: "a,b," becomes "a,b". If no id was found, piclist
                // stays null.
                if (size > 1) {
                    piclist = stringBuilder.substring(0, size - 1);
                }

                //拼接标签
                StringBuilder tagbuilder = new StringBuilder();
                // Joins the tag names the same way. At least one tag is guaranteed by the check
                // above.
                for (int i = 0; i < taglist_select.size(); i++) {
                    HashMap<String, String> hasMap = taglist_select.get(i);
                    String id_img = hasMap.get("name");
                    if (id_img != null) {
                        tagbuilder.append(id_img).append(",");
                    }
                }
                String tagslist = null;
                int size_tag = tagbuilder.length();
                if (size_tag > 1) {
                    tagslist = tagbuilder.substring(0, size_tag - 1);
                }


                final int redtype=1;
                // Maps the mode to the post type: sale (30) gives 1, rent (31) gives 0, and any
                // other value keeps 4.
                int type = 4;
                if (ischuZ == 30) {
                    type = 1;
                } else if (ischuZ == 31) {
                    type = 0;
                }
                if(redtype==0){
                    if (Yue == 0) {
                        showPayWay(type, 2, str_content, piclist,redtype,tagslist,str_price);
                    } else {//大于0
                        double a = Double.parseDouble(redmoney);
                        double b = rednum;
                        double c = a * b;
                        if (c > Yue) {
                              showPayWay(type, 2, str_content, piclist,redtype,tagslist,str_price);
                        } else {
                            showBalance(Yue, type, 2, str_content, piclist,redtype,0,tagslist,str_price);
                        }

                    }

                }else{//免费贴
                    // Sends the post with payment mode 0. redmoney is passed in both amount slots.
                    // The presenter's answer arrives as message 1 or through setViewHide.
                    mypDialog = DialogLoading.show(Publish_ParkingActivity.this, "提交中...", false, null);
                    publishHousePresent.addParkingpost(LoginInfoManager.INSTANCE.getToken(), type, 2, str_content, piclist, redtype, 0,redmoney,redmoney,rednum,issj,tagslist,str_price,under,fixed,showDay, communityid,communityname,houseareaid,isEdit,postid_edit);
                }
            }
        });

        initTag();
        initData();
    }

    /**
     * Asks for system tags with post type 2 and for the balance. Fetching the edited post waits
     * for the tag answer, in setViewContent case 0.
     */
    public void initData(){
        publishHousePresent.getTagList(LoginInfoManager.INSTANCE.getToken(), 2);//初始化的标签
        publishHousePresent.getIntegralbalance(LoginInfoManager.INSTANCE.getToken());
        try{
            // A missing extra gives 0, so by default the screen creates a new post.
            isEdit=getIntent().getIntExtra("isEdit",0);
            if(isEdit==1){
                postid_edit=getIntent().getStringExtra("postid");

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Sets up both tag views. Every add or remove must change a view and its list together,
     * because the listeners find entries by position.
     */
    public void initTag(){
        tagview_select = (TagView) findViewById(R.id.tagview_select);
        tagView_NoDelete = (TagView_NoDelete) findViewById(R.id.tagview);
        clearEditText=(ClearEditText)findViewById(R.id.EdtTag);
        BtnTag=(TextView)findViewById(R.id.BtnTag);
        hintContent=(TextView)findViewById(R.id.hintContent);
        // Runs once at setup. Later, each add or remove toggles the hint itself.
        if (taglist_select.size() == 0) {
            hintContent.setVisibility(View.VISIBLE);
        }
        //选择的标签删除点击事件回调
        tagview_select
                .setOnTagDeleteListener(new OnTagDeleteListener() {

                    @Override
                    public void onTagDeleted(Tag tag, int position) {

                        // Finds the entry by its position in the view. A system tag is given back
                        // to the available list and view. A custom tag is simply dropped.
                        HashMap<String, String> hasMap = taglist_select.get(position);
                        String issys=hasMap.get("issys");
                        if(issys.equals("1")){
                            String name=hasMap.get("name");
                            taglist_no.add(hasMap);

                            Tag mytag = new Tag(name);
                            mytag.tagTextColor = getResources().getColor(R.color.red_lq_main);
                            mytag.layoutColor = R.drawable.btn_redside_nocorner;
                            mytag.isDeletable = false;
                            mytag.isCheck=false;
                            mytag.isLay=true;
                            tagView_NoDelete.add(mytag);
                            tagView_NoDelete.onclick();
                        }

                        // Removal from the list happens after the system-tag check, because the
                        // check reads this entry.
                        taglist_select.remove(position);
                        if(taglist_select.size()==0){
                            hintContent.setVisibility(View.VISIBLE);
                        }

                    }
                });
        //系统默认的标签点击事件
        tagView_NoDelete
                .setOnTagClickListener(new OnTagClickListener() {

                    @Override
                    public void onTagClick(Tag tag, int position) {


                        // Moves the tapped system tag into the selection, as long as fewer than
                        // five are selected and no selected tag has the same name. Otherwise the
                        // tap does nothing.
                        int size_sign=taglist_select.size();
                        if(size_sign<5){
                            HashMap<String,String> sign_hashmap=taglist_no.get(position);
                            String  name_sign=sign_hashmap.get("name");

                            boolean alreadyA=false;

                            for(int i=0;i<size_sign;i++){
                                String name_info=taglist_select.get(i).get("name");
                                if(name_sign.equals(name_info)){
                                    alreadyA=true;
                                    break;
                                }
                            }
                            if(alreadyA==false){
                                HashMap<String,String> hashMap=new HashMap<String, String>();
                                hashMap.put("name",name_sign);
                                hashMap.put("issys","1");
                                taglist_select.add(hashMap);
                                hintContent.setVisibility(View.GONE);
                                Tag tag1 = new Tag(name_sign);
                                tag1.tagTextColor = getResources().getColor(R.color.red_lq_main);
                                tag1.layoutColor = R.drawable.btn_redside_nocorner;
                                tag1.isDeletable = true;
                                tag1.isLay=true;
                                tagview_select.add(tag1);
                                tagview_select.onclick();

                                // Removed from both the view and the list at the same position, so
                                // the two stay aligned.
                                tagView_NoDelete.remove(position);
                                taglist_no.remove(position);
                            }

                        }else{

                            ToastUtils.showShort("最多设置5个标签");
                        }
                    }
                });
        // Adds the typed text as a custom tag (issys "0") while fewer than three tags are
        // selected. Empty text gets a toast, and a name that is already selected is ignored
        // without a message.
        BtnTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String taginfo=clearEditText.getText().toString();
                if(!taginfo.isEmpty()){

                    int size=taglist_select.size();
                    // Custom tags are refused once three are selected. This matches the publish
                    // rule of at most three.
                    if(size<3){
                        if(size<5){
                            boolean isSame=false;
                            for(int i=0;i<size;i++){

                                String name_info=taglist_select.get(i).get("name");
                                if(taginfo.equals(name_info)){

                                    isSame=true;
                                    break;
                                }

                            }
                            if(isSame==false){
                                Tag tag3 = new Tag(taginfo);
                                tag3.tagTextColor = getResources().getColor(R.color.red_lq_main);
                                tag3.layoutColor = R.drawable.btn_redside_nocorner;
                                tag3.isDeletable = true;
                                tag3.isLay=true;
                                tagview_select.add(tag3);
                                tagview_select.onclick();
                                clearEditText.setText("");
                                HashMap<String,String> hasMap=new HashMap<String, String>();
                                hasMap.put("name",taginfo);
                                hasMap.put("issys","0");
                                taglist_select.add(hasMap);
                                hintContent.setVisibility(View.GONE);
                            }

                        }else{

                            ToastUtils.showShort("最多设置5个标签");
                        }
                    }else{
                        ToastUtils.showShort("已经达到3个标签");
                    }
                }else{

                    ToastUtils.showShort("请输入标签信息");
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Takes only the address picker's reply (1001 and 1002). The shown address is the
        // community name followed by the area name, with no separator.
        if(requestCode==this.requestCode&&resultCode==this.responseCode){
            communityname=data.getStringExtra("communityname");
            String houseareaname=data.getStringExtra("houseareaname");
            parking_address.setText(communityname+houseareaname);
            houseareaid=data.getStringExtra("houseareaid");
            communityid=data.getStringExtra("communityid");
        }
        // Passed on to the superclass for every result, including the address one, so the image
        // picker base can still handle its own results.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void delImg(int position) {

        imgList.remove(position);
        houseAdapter.setData(imgList);
        houseAdapter.notifyDataSetChanged();
    }

    @Override
    public void setViewHide(Message message) {


        if(message.what==0){

            dismissDiaLog();
        }
    }

    @Override
    public void setViewContent(Message message) {

        switch (message.what){
            // Replaces the available tags with the server list and draws them. In edit mode it
            // then loads the post, so the post's tags can be matched against this list.
            case 0://初始的标签
                taglist_no=(List<HashMap<String, String>>)message.obj;
                int size_no=taglist_no.size();
                for(int i=0;i<size_no;i++){

                    String name=taglist_no.get(i).get("name");
                    Tag mytag = new Tag(name);
                    mytag.tagTextColor = getResources().getColor(R.color.red_lq_main);
                    mytag.layoutColor = R.drawable.btn_redside_nocorner;
                    mytag.isDeletable = false;
                    mytag.isCheck=false;
                    mytag.isLay=true;
                    tagView_NoDelete.add(mytag);
                }
                tagView_NoDelete.onclick();
                if(isEdit==1){//编辑
                    try{
                        if(postid_edit!=null&&!postid_edit.equals("")){
                            publishHousePresent.getHousepostinfo(LoginInfoManager.INSTANCE.getToken(),postid_edit);
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                break;
            // Publishing finished without payment. The exit event closes this screen through
            // exitView.
            case 1:
                LogUtils.i("没有支付");
                EventBus.getDefault().post("", "exitneighpublishPost");
                dismissDiaLog();
                break;
            // obj must be a boxed Double. The cast unboxes it.
            case 2:

                Yue = (double) message.obj;
                break;
            // One uploaded picture. Putting it at index 0 keeps the add cell last, so newer
            // uploads appear first.
            case 3://图片
                HashMap<String, String> hasMap = (HashMap<String, String>) message.obj;
                imgList.add(0, hasMap);
                houseAdapter.setData(imgList);
                houseAdapter.notifyDataSetChanged();
                break;
            // Builds the WeChat payment request from the fields the presenter returned and hands
            // it to the WeChat app. The outcome arrives as the event that replyWx listens for.
            case 4://微信支付

                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
                Map respMap = (Map) message.obj;
                String partnerid = (String) respMap.get("partnerid");
                String prepayid = (String) respMap.get("prepayid");
                String noncestr = (String) respMap.get("noncestr");
                String timestamp = (String) respMap.get("timestamp");
                String packageValue = (String) respMap.get("package");
                String sign = (String) respMap.get("sign");
                PayReq request = new PayReq();
                request.appId = "YOUR_WX_APP_ID";
                request.partnerId = partnerid;
                request.prepayId = prepayid;
                request.nonceStr = noncestr;
                request.timeStamp = timestamp;
                request.packageValue = packageValue;
                request.sign = sign;
                api.sendReq(request);
                dismissDiaLog();
                break;
            // Fills the form from an existing post. Each field has its own try, so a missing or
            // bad value skips only that field.
            case 5://编辑显示

                HashMap<String,Object> hashMap=(HashMap<String,Object>)message.obj;

                // A missing key gives null, and toString then throws into this catch. The field
                // keeps its old value.
                try{
                    Object obj=hashMap.get("houseareaid");
                    houseareaid=obj.toString();
                }catch (Exception e){
                    e.printStackTrace();
                }
                try{

                    Object obj=hashMap.get("communityid");
                    communityid=obj.toString();
                }catch (Exception e){
                    e.printStackTrace();
                }

                try{

                    Object obj=hashMap.get("communityname");
                    communityname=obj.toString();
                }catch (Exception e){
                    e.printStackTrace();
                }

                try{

                    Object obj=hashMap.get("houseareaname");
                    String object_name=obj.toString();
                    parking_address.setText(communityname+object_name);
                }catch (Exception e){
                    e.printStackTrace();
                }

                try{
                    Object obj=hashMap.get("housetype");
                    String housetype=obj.toString();
                    // housetype uses the same codes as ischuZ. Unlike the tap handlers, this path
                    // doesn't clear the price; the price is filled further down.
                    if(housetype.equals("30")){//出售
                        Drawable drawable1 = getResources().getDrawable(R.drawable.house_post_select);
                        Drawable drawable2 = getResources().getDrawable(R.drawable.house_post_unselect);
                        chuZ.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
                        chuS.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                        ischuZ=30;
                        pric_title.setText("总    价");
                        danw.setText("元");

                    }else if(housetype.equals("31")){//出租
                        Drawable drawable1 = getResources().getDrawable(R.drawable.house_post_select);
                        Drawable drawable2 = getResources().getDrawable(R.drawable.house_post_unselect);
                        chuZ.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                        chuS.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
                        ischuZ=31;
                        pric_title.setText("租    金");
                        danw.setText("元/月");

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                try{

                    // Each stored picture is put before the add cell at index 0, so the order is
                    // reversed: pictures [p1, p2] become [p2, p1, add].
                    Object obj=hashMap.get("piclist");
                    List<HashMap<String,Object>> arrayList=(List<HashMap<String,Object>>)obj;
                    int size=arrayList.size();
                    if(size>0){
                        for(int i=0;i<size;i++){


                            HashMap<String,String> hasMap1=new HashMap<String, String>();
                            Object obj_id=arrayList.get(i).get("picid");
                            Object obj_picurl=arrayList.get(i).get("picurl");
                            hasMap1.put("id", (String) obj_id);
                            hasMap1.put("fileurl", (String) obj_picurl);
                            hasMap1.put("tag", "1");
                            imgList.add(0, hasMap1);
                        }
                        houseAdapter.setData(imgList);
                        // Posted to the UI thread. When already on it, runOnUiThread runs the
                        // refresh at once.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                houseAdapter.notifyDataSetChanged();
                            }
                        });
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

                try{

                    Object obj=hashMap.get("price");
                    String object_price=obj.toString();
                    et_jine.setText(object_price);
                }catch (Exception e){
                    e.printStackTrace();
                }

                try{
                    Object obj=hashMap.get("content");
                    String object_content=obj.toString();
                    et_miaoshu.setText(object_content);
                }catch (Exception e){
                    e.printStackTrace();
                }

                // showday 3 shows "3" and sets progress 2. The seek bar's listener then sets
                // showDay to 3.
                try{

                    Object obj=hashMap.get("showday");
                    int object_showday=Integer.parseInt(obj.toString());
                    tianshu.setText(""+object_showday);
                    seekBar.setProgress(object_showday-1);

                }catch (Exception e){
                    e.printStackTrace();
                }

                // Rebuilds both tag lists from the comma-separated names. With system tags [near
                // lift, covered] and tagsname "near lift,cheap", the selection becomes near lift
                // (issys 1) and cheap (issys 0), and only covered stays available.
                try{
                    Object obj=hashMap.get("tagsname");
                    String tagsname=obj.toString();

                    if(tagsname.length()>0){
                        hintContent.setVisibility(View.GONE);
                        String[] sourceStrArray = tagsname.split(",");
                        int size=sourceStrArray.length;
                        if(size>0){
                            for(int i=0;i<size;i++){
                                String name_no=sourceStrArray[i];
                                HashMap<String,String> hasMap2=new HashMap<String, String>();

                                // A name found in the available list becomes a system tag, and the
                                // iterator removes it from that list so it can't be picked twice.
                                if(taglist_no!=null&&taglist_no.size()!=0){

                                    Iterator<HashMap<String,String>> iterator=taglist_no.iterator();
                                    while (iterator.hasNext()){
                                        String name=iterator.next().get("name");
                                        if(name_no.equals(name)){

                                            hasMap2.put("name",name_no);
                                            hasMap2.put("issys","1");
                                            taglist_select.add(hasMap2);
                                            LogUtils.i("tag",name_no);
                                            iterator.remove();
                                        }
                                    }
                                    // No match left the map empty, so the name is kept as a custom
                                    // tag.
                                    if(hasMap2.isEmpty()){
                                        hasMap2.put("name",name_no);
                                        hasMap2.put("issys","0");
                                        taglist_select.add(hasMap2);
                                    }
                                }else{

                                    hasMap2.put("name",name_no);
                                    hasMap2.put("issys","0");
                                    taglist_select.add(hasMap2);
                                }
                            }
                            // Redraws the available tags after removals, because the view still
                            // shows every tag that message 0 drew.
                            int size_no1=taglist_no.size();
                            tagView_NoDelete.removeALLTag();
                            for(int i=0;i<size_no1;i++){

                                String name=taglist_no.get(i).get("name");
                                Tag mytag = new Tag(name);
                                mytag.tagTextColor = getResources().getColor(R.color.red_lq_main);
                                mytag.layoutColor = R.drawable.btn_redside_nocorner;
                                mytag.isDeletable = false;
                                mytag.isCheck=false;
                                mytag.isLay=true;
                                tagView_NoDelete.add(mytag);
                            }
                            tagView_NoDelete.onclick();

                            // Draws the selected tags in list order, so view positions line up
                            // with taglist_select.
                            int size_select=taglist_select.size();
                            for(int i=0;i<size_select;i++){

                                String name=taglist_select.get(i).get("name");
                                Tag tag3 = new Tag(name);
                                tag3.tagTextColor = getResources().getColor(R.color.red_lq_main);
                                tag3.layoutColor = R.drawable.btn_redside_nocorner;
                                tag3.isDeletable = true;
                                tag3.isLay=true;
                                tagview_select.add(tag3);

                            }
                            tagview_select.onclick();
                        }

                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
            // obj is the Alipay order string. payV2 blocks until the user finishes, so it runs on
            // its own thread and reports back through mHandler.
            case 6://支付宝支付

                try{
                    String orderInfo1=(String) message.obj;
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(Publish_ParkingActivity.this);
                            Map<String, String> result = alipay.payV2(orderInfo1, true);
                            LogUtils.i("msp", result.toString());
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                    dismissDiaLog();
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }

    }

    @Override
    public void setToastShow(String str) {

        ToastUtils.showShort(str);
    }

    /**
     * The catch covers a dialog that was never shown or is already gone.
     */
    public void dismissDiaLog(){
        try{
            DialogLoading.dismissDialog(mypDialog);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //支付宝支付
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created on the UI thread, so SDK_PAY_FLAG results from the payment thread are handled on the
     * UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort("支付成功");
                        // A successful payment ends like an unpaid publish: the exit event closes
                        // the screen.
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
     * True for a tap that follows the last accepted one too fast (the red-packet entries).
     */
    public boolean isFastTwoClick() {
        return RepeatClick.isFastClick();
    }

    /**
     * Opens the dialog for entering the red packet. Random mode (issj 0) asks for a count and a
     * total. Fixed mode (issj 1) asks for one amount and uses a count of 1. Confirming writes
     * rednum and redmoney and shows the total.
     */
    public void enterMoney(){

        RelativeLayout view11 = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_publish_entermoney, null);
        Dialog enty_dia = new AlertDialog.Builder(this).create();
        enty_dia.show();
        Window window = enty_dia.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // An AlertDialog window is not focusable for input by default. Clearing these flags lets
        // the edit boxes take focus and open the keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8);    // 宽度设置为屏幕的0.8
        window.setAttributes(p);     //设置生效
        // The content is set after show(), because the dialog builds its own layout when it is
        // first shown.
        window.setContentView(view11);
        final ClearEditText red_number=(ClearEditText)view11.findViewById(R.id.redpacknum);
        final ClearEditText red_money=(ClearEditText)view11.findViewById(R.id.redpacmoney);
        final ClearEditText singleredpack=(ClearEditText)view11.findViewById(R.id.singleredpack);
        RadioGroup radioGroup=(RadioGroup)view11.findViewById(R.id.radioGroup_red);
        final RadioButton radio_sj=(RadioButton)view11.findViewById(R.id.radio_sj);
        final RadioButton radio_gd=(RadioButton)view11.findViewById(R.id.radio_gd);
        TextView sure_red=(TextView)view11.findViewById(R.id.sure_red);
        final RelativeLayout money_rel=(RelativeLayout)view11.findViewById(R.id.money_rel);
        ImageView close_dia=(ImageView)view11.findViewById(R.id.close_dia);
        setPricePoint(red_money);//设置只能保留两位小数
        setPricePoint(singleredpack);
        // With no valid packet stored, the dialog starts empty in random mode. Otherwise the
        // stored amount goes to the total box or the single box, depending on issj.
        if(rednum==0||redmoney.equals("0")||redmoney.equals("")){
            red_number.setText("");
            red_money.setText("");
            singleredpack.setText("");
            issj=0;
            redmoney="0";
            rednum=0;
        }else{
            red_number.setText(""+rednum);
            if(issj==0){
                red_money.setText(redmoney);
                singleredpack.setText("");
            }else{

                red_money.setText("");
                singleredpack.setText(redmoney);
            }
        }

        // Sets the starting radio icons and which amount box is visible to match issj.
        if(issj==0){//拼
            Runnable updateUi=new Runnable(){
                @Override
                public void run() {

                    Drawable drawable3 = getResources().getDrawable(R.drawable.remberpass_1);
                    Drawable drawable4 = getResources().getDrawable(R.drawable.remberpass_0);
                    radio_sj.setCompoundDrawablesWithIntrinsicBounds(drawable3, null, null, null);
                    radio_gd.setCompoundDrawablesWithIntrinsicBounds(drawable4, null, null, null);
                    money_rel.setVisibility(View.VISIBLE);
                    singleredpack.setVisibility(View.GONE);
                }
            };
            runOnUiThread(updateUi);
        }else{
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Drawable drawable3 = getResources().getDrawable(R.drawable.remberpass_1);
                    Drawable drawable4 = getResources().getDrawable(R.drawable.remberpass_0);
                    radio_sj.setCompoundDrawablesWithIntrinsicBounds(drawable4, null, null, null);
                    radio_gd.setCompoundDrawablesWithIntrinsicBounds(drawable3, null, null, null);
                    money_rel.setVisibility(View.GONE);
                    singleredpack.setVisibility(View.VISIBLE);
                }
            });
        }

        // Switching kind resets redmoney to "0" and changes issj right away, even if the dialog is
        // then closed without confirming.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                int id = radioGroup.getCheckedRadioButtonId();
                LogUtils.i("点击单选");
                switch (id) {
                    case R.id.radio_sj:

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                LogUtils.i("点击随机");
                                //随机红包
                                Drawable drawable1 = getResources().getDrawable(R.drawable.remberpass_1);
                                Drawable drawable2 = getResources().getDrawable(R.drawable.remberpass_0);
                                radio_sj.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                                radio_gd.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
                                money_rel.setVisibility(View.VISIBLE);
                                singleredpack.setVisibility(View.GONE);
                                issj=0;
                                redmoney="0";

                            }
                        });

                        break;
                    case R.id.radio_gd:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                LogUtils.i("点击固定");

                                //固定红包
                                Drawable drawable1 = getResources().getDrawable(R.drawable.remberpass_1);
                                Drawable drawable2 = getResources().getDrawable(R.drawable.remberpass_0);
                                radio_sj.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
                                radio_gd.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                                money_rel.setVisibility(View.GONE);
                                singleredpack.setVisibility(View.VISIBLE);
                                issj=1;
                                redmoney="0";
                            }
                        });
                        break;
                }
            }
        });

        // Reads the boxes for the current kind and rejects a zero count or the amount text "0". It
        // then rounds the amount to two decimals and shows count times amount on the form.
        sure_red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String rednum_s=red_number.getText().toString();
                String redmoney_s=red_money.getText().toString();
                String single_redpack=singleredpack.getText().toString();

                if(issj==0){
                    rednum=Integer.parseInt(rednum_s);
                    redmoney=redmoney_s;
                    if(rednum==0||redmoney.equals("0")){
                        ToastUtils.showShort("红包不能为0");
                        return ;
                    }

                }else{
                    // Fixed mode always counts one packet. The total shown is then just the single
                    // amount.
                    rednum=1;
                    redmoney=single_redpack;
                    if(redmoney.equals("0")){
                        ToastUtils.showShort("红包不能为0");
                        return ;
                    }
                }

                // The pattern has no integer digit, so 10 becomes "10.00" but 0.5 becomes ".50".
                // Double.parseDouble still reads ".50" as 0.5.
                DecimalFormat decimalFormat=new DecimalFormat(".00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                redmoney=decimalFormat.format(Double.parseDouble(redmoney));//format 返回的是字符串




                // Random mode with count 5 and total 10 gives redmoney "10.00". The label then
                // shows Save2Data of 5 × 10.00, followed by "元".
                redpack_money.setText(SystemUtil.Save2Data(rednum * Double.parseDouble(redmoney)) + "元");
                enty_dia.dismiss();


            }
        });

        close_dia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                enty_dia.dismiss();
            }
        });

    }

    // 选择支付方式
    public void showPayWay(final int type, final int posttype, final String content, final String picids, final int redtype, final String tagsname, final String price ){

        // Lets the user choose how to pay for the red packet. Alipay and WeChat send the post with
        // payment modes 101 and 102 and post type 4. Balance opens the balance confirmation
        // instead.
        RelativeLayout view11 = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_publish_payway, null);
        final Dialog payWay_dia = new AlertDialog.Builder(this).create();
        payWay_dia.show();
        Window window = payWay_dia.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8);    // 宽度设置为屏幕的0.8
        window.setAttributes(p);     //设置生效
        window.setContentView(view11);
        TextView payMuch=(TextView)view11.findViewById(R.id.payMuch);
        RadioGroup radioGroup_payWay=(RadioGroup)view11.findViewById(R.id.radioGroup_payWay);
        ImageView close_dia=(ImageView)view11.findViewById(R.id.close_dia);
        // Random mode shows redmoney as it is. Fixed mode shows amount times count; with "2.50"
        // and count 1, that is Save2Data of 2.5.
        if(issj==0){
            payMuch.setText("支付金额：  ¥  "+redmoney);
        }else{
            double db = Double.parseDouble(redmoney);

            double dd=rednum;

           double payM= db*dd;

            payMuch.setText("支付金额：  ¥  "+ SystemUtil.Save2Data(payM));
        }
        close_dia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWay_dia.dismiss();
            }
        });

        radioGroup_payWay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                switch (radioGroup.getCheckedRadioButtonId()) {

                    // The presenter answers with message 6 for Alipay or message 4 for WeChat. The
                    // loading dialog stays open until then.
                    case R.id.radio_zfb://支付宝

                        payWay_dia.dismiss();
                        mypDialog = DialogLoading.show(Publish_ParkingActivity.this, "正在加载...", false, null);
                        publishHousePresent.addParkingpost(LoginInfoManager.INSTANCE.getToken(), type, 4, content, picids, redtype, 101,redmoney,redmoney,rednum,issj,tagsname,price,under,fixed,showDay,communityid,communityname,houseareaid,isEdit,postid_edit);

                        break;
                    case R.id.radio_wx://微信
                        payWay_dia.dismiss();
                        mypDialog = DialogLoading.show(Publish_ParkingActivity.this, "正在加载...", false, null);
                        publishHousePresent.addParkingpost(LoginInfoManager.INSTANCE.getToken(), type, 4, content, picids, redtype, 102,redmoney,redmoney,rednum,issj,tagsname,price,under,fixed,showDay,communityid,communityname,houseareaid,isEdit,postid_edit);
                        break;

                    // Goes to the balance confirmation with flag 0, passing the posttype this
                    // dialog received.
                    case R.id.radio_yue: //余额

                        payWay_dia.dismiss();
                        showBalance(Yue,type,posttype,content,picids,redtype,0,tagsname,price);
                        break;
                }
            }
        });

    }
    // 余额支付确认
    public void showBalance(final double Yue, final int type, final int posttype, final String content, final String picids, final int redtype, final int flag, final String tagsname, final String price){

        // Shows the balance next to the amount to pay, worked out the same way as in showPayWay.
        // The confirm button passes everything to PublishParkingBalancePayClickListener.
        RelativeLayout view11 = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_publish_balance, null);
        final Dialog balance_dia = new AlertDialog.Builder(this).create();
        balance_dia.show();
        Window window = balance_dia.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8);    // 宽度设置为屏幕的0.8
        window.setAttributes(p);     //设置生效
        window.setContentView(view11);
        TextView canUseMuch=(TextView)view11.findViewById(R.id.canUseMuch);
        TextView needPayMuch=(TextView)view11.findViewById(R.id.needPayMuch);
        TextView sure_yue=(TextView)view11.findViewById(R.id.sure_yue);
        ImageView close_dia=(ImageView)view11.findViewById(R.id.close_dia);
        canUseMuch.setText("可用金额："+Yue+"元");

        if(issj==0){
            needPayMuch.setText("支付金额："+redmoney+"元");
        }else{
            double db = Double.parseDouble(redmoney);

            double dd=rednum;

            double payM= db*dd;

            needPayMuch.setText("支付金额："+SystemUtil.Save2Data(payM)+"元");
        }

        // The flag is passed on as 1 only when it is exactly 1; any other value becomes 0.
        sure_yue.setOnClickListener(new PublishParkingBalancePayClickListener(this, Yue, balance_dia, type, posttype, content, picids, redtype, flag == 1 ? 1 : 0, tagsname, price));

        close_dia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              balance_dia.dismiss();
            }
        });
    }

    /**
     * Runs on the main thread for the "exitneighpublishPost" event, which is posted after an
     * unpaid publish or a successful Alipay payment. In edit mode it also posts
     * "com.us150804.youlife.to_neighLinQ".
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "exitneighpublishPost")
    public void exitView(String str){

        exitAct();

        if(isEdit==1){
            EventBus.getDefault().post("", "com.us150804.youlife.to_neighLinQ");

        }
    }

    /**
     * Any event with this tag shows the publish-failed toast. The string it carries is not read.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "com.us150804.youlife.views.Wxpay.result")
    public void replyWx(String struct) {

        ToastUtils.showShort("发帖失败");
    }

    /**
     * Empties the adapter's data and releases its bitmaps after the base teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (houseAdapter != null) {
            houseAdapter.data.clear();
            houseAdapter.releaseBitmap.cleanBitmapList();
        }

    }


    /**
     * Uploads each picked image's compressed file, at most ten from one pick. Each finished upload
     * comes back as message 3 and is added to the grid.
     */
    @Override
    public void onSelectImageSuccessMultiple(List<USSImage> imgList) {
        ToastUtils.showShort(String.format("已选择%d张图片", imgList.size()));

        int size = imgList.size();
        if (size > 0) {
            final List<USSImage> compressList = new ArrayList<>();

            // Only the first ten are queued. With 12 picked, pictures 0 to 9 are uploaded and the
            // rest are dropped.
            if (size > 10) {
                compressList.addAll(imgList.subList(0, 10));

                int indexC = 0;
                while(indexC < 10) {
                    String imgUrl = compressList.get(indexC).getCompressPath();
                    publishHousePresent.upLoadImg(imgUrl);
                    ++indexC;
                }

            } else {
                compressList.addAll(imgList);
                int indexC = 0;
                while(indexC < size) {
                    String imgUrl = compressList.get(indexC).getCompressPath();
                    publishHousePresent.upLoadImg(imgUrl);
                    ++indexC;
                }

            }
        }
    }

    @Override
    public Context getContext() {
        return null;
    }

    /**
     * Left empty. This screen sets its layout in setUpContentView and starts loading from the
     * no-argument initData.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    /**
     * Presenter messages sent to this callback or to the ones below are ignored on this screen.
     */
    @Override
    public void setViewDataChange(Message message) {

    }

    @Override
    public void setViewShow(Message message) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void viewGoNext(Message message) {

    }

    @Override
    public void viewToBack(Message message) {

    }
}
