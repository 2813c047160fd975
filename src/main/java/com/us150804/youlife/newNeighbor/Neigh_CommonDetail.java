/*
 * Shows one ordinary neighbourhood post and lets the user act on it: author header, text and
 * pictures, up to five praise avatars, a paged comment list, a comment box, collect, share, report
 * or delete, and a red-packet popup. setUpContentView binds the views and creates the presenter in
 * initData, reads the intent extras, then asks the presenter for the post and the first comment
 * page. The presenter reports back through the TViewUpdate callbacks, each switching on msg.what,
 * and those handlers update the shared maps, lists and type_* flags that the click listeners are
 * built around. Changes the user makes are pushed to other screens as EventBus posts or local
 * broadcasts.
 */
package com.us150804.youlife.newNeighbor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.ImageAdapter;
import com.us150804.youlife.adapter.PinglunAdapter;
import com.us150804.youlife.adapter.ZanAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.controlview.CircleImageView;
import com.us150804.youlife.entity.EventTag;
import com.us150804.youlife.presenters.CountPresent;
import com.us150804.youlife.presenters.Me_PresentersLi;
import com.us150804.youlife.presenters.NewNeighborPresent_Li;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.ListViewForScroll;
import com.us150804.youlife.views.LoadMoreListView;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class Neigh_CommonDetail extends USBaseActivity implements TViewUpdate,LoadMoreListView.OnLoadMore{
    private ListViewForScroll tupian_list;
    private FragmentManager fm;
    private FgmtNavTitle fgmtNavTitle;
    private Intent intent;
    private DisplayMetrics dm;
    String tieziId;
    private LoadMoreListView listview_pinglun;
    private View headView;

    NewNeighborPresent_Li newNeighborPresent_li;
    private EditText et_pinglun;
    private ImageView img_shoucang;
    private ImageView img_fenxiang;
    private CircleImageView head_img;
    private TextView name_txt;
    private TextView TxtMan;
    private TextView TxtWoman;
    private TextView time_txt;
    private TextView guanzhu_txt;
    private TextView content_txt;
    private ImageView hongbao_img;
    private TextView liulan_num_txt;
    private GridView gride_zan;
    TextView txt_zannum;
    private LinearLayout ll_dianzan_tolist;
    private LinearLayout ll_dianzan;
    private LinearLayout hongbao_ll;
    private ImageView img_dianzan;
    private ZanAdapter zanAdapter;
    private PinglunAdapter pinglunAdapter;
    private ImageAdapter imageAdapter;

    /**
     * Post detail map, replaced wholesale by setViewContent case 1; until that arrives it is
     * empty, so the share and title menus fall back to empty strings through their caught
     * exceptions.
     */
    Map<String, Object> common_list = new HashMap<String, Object>();
    /**
     * Red-packet status map from setViewHide case 1, later patched in place by shuaxin_hongbao.
     */
    Map<String, Object> hongbao_list = new HashMap<String, Object>();
    List<Map<String, Object>> pinglun_list = new ArrayList<Map<String, Object>>();
    private List<Map<String, Object>> iamge_list = new ArrayList<Map<String, Object>>();
    /**
     * Next comment page to request: starts at 1, becomes 2 after the first page arrives, and goes
     * up by one after each successful load-more.
     */
    private int page=1;
    private DialogLoading mypDialog = null;
    /**
     * Avatars shown in gride_zan, capped at five; always the same instance, mutated with
     * clear/addAll, because zanAdapter was given this reference once in initData.
     */
    List<Map<String, Object>> praise_list = new ArrayList<Map<String, Object>>();
    /**
     * -1 until the post loads; afterwards 0 pairs with the "praised" icon and 1 with the plain
     * icon, the same mapping setViewContent and setViewShow cases 6 and 7 use.
     */
    int type_praise=-1;
    private int isPraise=-1;
    private int isCollect=-1;
    int type_collect=-1;
    int type_guanzhu=-1;

    Me_PresentersLi me_presentersLi;
    /**
     * Taken from the "publish" extra (default -1) and echoed as the int flag of every EventBus tag
     * this screen posts.
     */
    private int publish=-1;
    /**
     * Set on every onResume, so each visible span is recorded separately in onStop.
     */
    public long beginTime;
    /**
     * Becomes true once a comment has been posted; nothing shown sets it back, so every later
     * first-page reply also posts refreshComment.
     */
    private boolean pinlunSuccess=false;
    /**
     * True when opened from a push notification; triggers the push click report in
     * setUpContentView.
     */
    private boolean entryFrom=false;

    /**
     * The tag carries a 1-based index, and index-1 turns it into a position in pinglun_list; an
     * index of 0 or one past the list size throws IndexOutOfBoundsException.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "refreshpinglunputong")
    public void  refreshPingLun_putong(EventTag tag){
        int index=tag.getInt_tag();
        int count=tag.getInt_tag1();
        // Only the commentcount field of that one comment is replaced; the adapter is then told to
        // redraw.
        pinglun_list.get(index-1).put("commentcount",count);
        pinglunAdapter.setDate(pinglun_list);
        pinglunAdapter.notifyDataSetChanged();
    }
    @Subscriber(mode = ThreadMode.MAIN, tag = "shuaxinhongbaocommon")
    public void shuaxin_hongbao(EventTag tag){
        // Marks the cached red packet as opened and received; nothing is redrawn, and the change
        // only affects later reads of hongbao_list, such as the redid lookup in the popup.
        hongbao_list.put("isreceive",1);
        hongbao_list.put("state",1);
    }

    @Override
    public Context getContext() {
        return null;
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
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is consumed on its down (and repeat) event and closes the screen through
        // exitAct; only the up event reaches super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() != KeyEvent.ACTION_UP) {
                exitAct();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
    @Override
    protected void setUpContentView(Bundle mSavedInstanceState) {
        setContentView(R.layout.activity_neigh__common_detail);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dm=new DisplayMetrics();
        // Fills dm with the default display metrics before any content is loaded.
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        initData();
        intent = getIntent();
        // Each extra is read inside its own try-block with a fallback, so a bad extra resets only
        // that one value: tieziId to "", publish to -1, entryFrom to false.
        try {tieziId = intent.getStringExtra("tieziId");} catch (Exception e) {e.printStackTrace();tieziId="";}
        try {publish=intent.getIntExtra("publish",-1);}
        catch (Exception e) {e.printStackTrace();publish=-1;}
        try {entryFrom=intent.getBooleanExtra("entryFrom",false);}
        catch (Exception e) {e.printStackTrace();entryFrom=false;}
        if (entryFrom){
            // Reports the push click with the current token and the push id extra; it only runs
            // when entryFrom was set.
            String pushidNum=getIntent().getStringExtra("pushid");
            CountPresent.appClickPush(LoginInfoManager.INSTANCE.getToken(),pushidNum);
        }
        // A null or empty post id shows a toast and sends no request, but the listeners below are
        // still attached.
        if (tieziId==null||tieziId.equals("")){
            ToastUtils.showShort("无帖子id");
        }else {
            String netType= NetTypeUtils.GetNetworkType(this);
            // Both requests go out together; the post reply comes back through setViewContent case
            // 1 and the page-1 comments through setViewShow case 1.
            newNeighborPresent_li.getPostInfo(tieziId,netType);
            newNeighborPresent_li.getComment(tieziId,page,netType);
        }

        head_img.setOnClickListener(new CommonDetailAvatarClickListener(this));
        guanzhu_txt.setOnClickListener(new CommonDetailFollowClickListener(this));
        hongbao_img.setOnClickListener(new CommonDetailHongBaoClickListener(this));

        tupian_list.setOnItemClickListener(new CommonDetailPictureItemClickListener(this));
        ll_dianzan_tolist.setOnClickListener(new CommonDetailPraiseCountClickListener(this));
        gride_zan.setOnItemClickListener(new CommonDetailPraiseUserItemClickListener(this));
        ll_dianzan.setOnClickListener(new CommonDetailPraiseClickListener(this));
        listview_pinglun.setOnItemClickListener(new CommonDetailCommentItemClickListener(this));
        et_pinglun.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the IME send action, or on a hardware Enter key when the key is
                // released; Enter presses with a null event only count through the send action.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null&&event.getKeyCode()==KeyEvent.KEYCODE_ENTER && event.getAction()==KeyEvent.ACTION_UP)){
                    // When a login is needed the check returns true and nothing is sent.
                    if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()){
                        return false;
                    }
                    // Whitespace-only input counts as empty; otherwise the trimmed text is sent
                    // and the box is left as it is until setViewDataChange case 0 clears it after
                    // success.
                    if (et_pinglun.getText().toString().trim().equals("")){
                        ToastUtils.showShort("回复不能为空");
                    }else {
                        String netType= NetTypeUtils.GetNetworkType(Neigh_CommonDetail.this);
                        newNeighborPresent_li.addComment(tieziId,"",et_pinglun.getText().toString().trim(),netType);
                        USCommUtil.hideSoftInputView(Neigh_CommonDetail.this);
                    }
                    // Every path returns false, so the event is never marked as consumed and
                    // default IME handling continues.
                    return false;
                }
                return false;
            }
        });

        img_shoucang.setOnClickListener(new CommonDetailCollectClickListener(this));
        // Builds the same share data as the title bar's right button; each field that is missing
        // from common_list becomes "" through the caught exception.
        img_fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content="";
                try {
                    content=common_list.get("content").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    content="";
                }
                String title="";
                try {
                    title=common_list.get("title").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    title="";
                }

                String imgurl="";
                // The first picture's picurl, when present, becomes the share thumbnail; a post
                // with no pictures shares with an empty image url.
                List<Map<String,Object>> list= (List<Map<String, Object>>) common_list.get("piclist");
                if (list!=null&&list.size()>0){
                    imgurl=list.get(0).get("picurl") != null ? list.get(0).get("picurl").toString() : "";
                }
                String shareUrl="http://api.example/APP/pptReleaseDetailsShare.html?postid="+tieziId;
                String authorId="";
                try {
                    authorId=common_list.get("userid").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    authorId="";
                }
                // The post id is passed twice, as the typeId and as the tieziId argument.
                reportAndShare(content,title,imgurl,shareUrl,tieziId,authorId,tieziId);
            }
        });

    }
    /**
     * Sets up the title fragment, binds every view, wires the three adapters to their backing
     * lists, and finally creates both presenters, so that any presenter callback finds the views
     * ready.
     */
    private void initData() {
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle) fm.findFragmentById(R.id.title);
        fgmtNavTitle.setTitle("普通贴详情");
        fgmtNavTitle.setRightBtnDisplay(View.VISIBLE);
        fgmtNavTitle.setRightBtnContent("", R.drawable.nei_more);
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {
                // The keyboard is hidden before leaving so it does not stay open over the previous
                // screen.
                USCommUtil.hideSoftInputView(Neigh_CommonDetail.this);
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View view) {
                String content="";
                try {
                    content=common_list.get("content").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    content="";
                }
                String title="";
                try {
                    title=common_list.get("title").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    title="";
                }

                String imgurl="";
                List<Map<String,Object>> list= (List<Map<String, Object>>) common_list.get("piclist");
                if (list!=null&&list.size()>0){
                    imgurl=list.get(0).get("picurl") != null ? list.get(0).get("picurl").toString() : "";
                }
                String shareUrl="http://api.example/APP/pptReleaseDetailsShare.html?postid="+tieziId;
                String authorId="";
                try {
                    authorId=common_list.get("userid").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    authorId="";
                }
                reportAndShare(content,title,imgurl,shareUrl,tieziId,authorId,tieziId);
            }

            @Override
            public void onRightTxVEvent(View view) {

            }
        });

        listview_pinglun = findViewById(R.id.listview_pinglun);listview_pinglun.setLoadMoreListen(this);
        et_pinglun = findViewById(R.id.et_pinglun);
        img_shoucang = findViewById(R.id.img_shoucang);
        img_fenxiang = findViewById(R.id.img_fenxiang);
        // The header layout is inflated without a parent and added to the comment list before
        // setAdapter, because older ListView versions reject header views added after the adapter
        // is set; it also shifts every comment's list position by one.
        headView= LayoutInflater.from(this).inflate(R.layout.commont_title, null);
        listview_pinglun.addHeaderView(headView);
        head_img = findViewById(R.id.head_img);
        name_txt = findViewById(R.id.name_txt);
        TxtMan = findViewById(R.id.TxtMan);
        TxtWoman = findViewById(R.id.TxtWoman);
        time_txt = findViewById(R.id.time_txt);
        guanzhu_txt = findViewById(R.id.guanzhu_txt);
        content_txt = findViewById(R.id.content_txt);
        liulan_num_txt = findViewById(R.id.liulan_num_txt);
        txt_zannum = findViewById(R.id.txt_zannum);
        hongbao_ll = findViewById(R.id.hongbao_ll);
        ll_dianzan_tolist = findViewById(R.id.ll_dianzan_tolist);
        ll_dianzan = findViewById(R.id.ll_dianzan);
        hongbao_img = findViewById(R.id.hongbao_img);
        img_dianzan = findViewById(R.id.img_dianzan);
        tupian_list = findViewById(R.id.tupian_list);
        gride_zan = findViewById(R.id.gride_zan);
        zanAdapter = new ZanAdapter(this);
        // The adapters hold references to praise_list and pinglun_list; pinglun_list is later
        // replaced, which is why setViewShow calls setDate again each time.
        zanAdapter.setData(praise_list);
        gride_zan.setAdapter(zanAdapter);
        pinglunAdapter = new PinglunAdapter(this);
        pinglunAdapter.setDate(pinglun_list);
        listview_pinglun.setAdapter(pinglunAdapter);

        DisplayMetrics dm_iamge=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm_iamge);
        // The picture adapter is given the screen width in pixels, read into a separate metrics
        // object.
        imageAdapter = new ImageAdapter(this,dm_iamge.widthPixels);
        imageAdapter.setData(iamge_list);
        tupian_list.setAdapter(imageAdapter);
        newNeighborPresent_li = new NewNeighborPresent_Li(this,this);
        me_presentersLi=new Me_PresentersLi(this,this);
    }

    /**
     * Shows a full-screen transparent red-packet popup for the given author and state; show()
     * comes before the window is resized and given its content, so the custom layout replaces the
     * dialog's default content. State 0 offers the open button; 1 shows the "see everyone's luck"
     * link; -1 and every other value show the expired text. The call in setViewHide passes only
     * state 0.
     */
    final void HongBao(String headUrl,String name,int state){
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_hongbao_item, null);
        Dialog dialog_collection = new AlertDialog.Builder(this).create();
        dialog_collection.show();
        Window window = dialog_collection.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = display.getWidth();
        lp.height = display.getHeight();
        window.setAttributes(lp);
        window.setContentView(layout);
        CircleImageView img_head= layout.findViewById(R.id.circle_head);
        TextView txt_name= layout.findViewById(R.id.txt_name);
        TextView txt_paiwan= layout.findViewById(R.id.txt_paiwan);
        TextView txt_check= layout.findViewById(R.id.txt_check);
        ImageView btn_colse= layout.findViewById(R.id.img_close);
        final ImageView img_kai= layout.findViewById(R.id.img_kai);
        // The avatar load and the name text are each guarded on their own, so a failure in one
        // still leaves the rest of the popup working.
        try {ImageLoader.getInstance().displayImage(headUrl,img_head, ImageUtil.INSTANCE.getDefOptions());} catch (Exception e) {e.printStackTrace();}
        try {txt_name.setText(name);} catch (Exception e) {e.printStackTrace();}
        LogUtils.i("红包的状态",state);
        if (state==0) {
            txt_paiwan.setVisibility(View.GONE);
            img_kai.setVisibility(View.VISIBLE);
            txt_check.setText("时代社区 祝大家 开心每一天");
        }else if (state==1){
            txt_paiwan.setVisibility(View.VISIBLE);
            img_kai.setVisibility(View.GONE);
            txt_check.setText("看看大家手气>");
        }else if (state==-1){
            txt_paiwan.setVisibility(View.VISIBLE);
            img_kai.setVisibility(View.GONE);
            txt_check.setText("红包过期了 看看大家手气>");
        }else {
            txt_paiwan.setVisibility(View.VISIBLE);
            img_kai.setVisibility(View.GONE);
            txt_check.setText("红包过期了 看看大家手气>");
        }

        txt_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup always closes; only state 1 goes on to open Red_PacketDetail, using
                // the redid cached in hongbao_list, or "" if it is missing.
                dialog_collection.dismiss();
                if (state==0){
                }else if (state==1){
                    Intent intent=new Intent(Neigh_CommonDetail.this, Red_PacketDetail.class);
                    String redId="";
                    try {redId=hongbao_list.get("redid").toString();} catch (Exception e) {e.printStackTrace();redId="";}
                    intent.putExtra("redid",redId);
                    startActAnim(intent);
                }
            }
        });
        // Opening is handed to a listener that receives the dialog and the state, so it can close
        // the popup.
        img_kai.setOnClickListener(new CommonDetailHongBaoReceiveClickListener(this, dialog_collection, state));
        btn_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_collection.dismiss();
            }
        });
    }

    /**
     * Shows a bottom sheet with share, report or delete, and cancel. Gravity and animation are set
     * before show(), and the full display width is applied after it. The last two arguments both
     * receive the post id from the callers.
     */
    private void reportAndShare(final String content, final String title, final String url, final String shareUrl, final String typeId, final String authorId, final String tieziId) {
        final LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.nei_more_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.mypopwindow_anim_style);
        dialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setContentView(layout);
        TextView btn_cancel = layout.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        layout.findViewById(R.id.lin1);
        TextView btn_zf = layout.findViewById(R.id.btn_zf);
        btn_zf.setOnClickListener(new CommonDetailShareClickListener(this, dialog, shareUrl, content, title, url, tieziId));
        TextView btn_jb = layout.findViewById(R.id.btn_jb);
        // The author's own post gets a delete label and any other post gets a report label; an
        // empty authorId never matches the user id, so it falls to report. The same listener
        // receives authorId and the post id for both cases.
        if (authorId.equals(LoginInfoManager.INSTANCE.getUser_id())){
            btn_jb.setText("删  除");
        }else {
            btn_jb.setText("举  报");
        }
        btn_jb.setOnClickListener(new CommonDetailDeleteOrReportClickListener(this, dialog, authorId, tieziId));
    }
    /**
     * Failures are swallowed so that calls before any loading dialog exists, while mypDialog is
     * still null, are harmless.
     */
    private void dismissdialog() {
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {
        }
    }
    @Override
    public void loadMore() {
        // Paging only starts once the first page has produced comments; with none, the footer is
        // ended at once so it does not spin.
        if (pinglun_list.size()>0){
            mypDialog = DialogLoading.show(this, "正在...", true, null);
            LogUtils.i("上拉加载的page",page);
            String netType= NetTypeUtils.GetNetworkType(this);
            // Requests the page held in page; setViewShow case 3 advances it on success, and cases
            // 4 and 5 leave it unchanged, so a failed page is asked for again next time.
            newNeighborPresent_li.getComment_LoadMore(tieziId,page,netType);
        }else {
            listview_pinglun.onLoadComplete();
        }
    }

    @Override
    public void setViewShow(Message msg) {
        switch (msg.what){
            case 1:
                // First page, either at load or after posting a comment: the list is replaced and
                // the next page becomes 2.
                pinglun_list = (List<Map<String, Object>>) msg.obj;
                LogUtils.i("activiey评论测数据",pinglun_list);
                pinglunAdapter.setDate(pinglun_list);
                pinglunAdapter.notifyDataSetChanged();
                page=2;
                if (pinlunSuccess){
                    EventTag tag=new EventTag();
                    tag.setStr_tag(tieziId);
                    // The count sent is the size of this first page, not a server total.
                    tag.setInt_tag(pinglun_list.size());
                    tag.setInt_flag(publish);
                    EventBus.getDefault().post(tag,"refreshComment");
                }
                break;
            case 3:
                // The adapter shows only what msg.obj holds, so earlier pages stay visible only if
                // this list carries them too.
                pinglun_list = (List<Map<String, Object>>) msg.obj;
                pinglunAdapter.setDate(pinglun_list);
                pinglunAdapter.notifyDataSetChanged();
                page=page+1;
                dismissdialog();
                listview_pinglun.onLoadComplete();
                break;
            // Cases 4 and 5 only stop the loading dialog and the footer, with no change to data or
            // page.
            case 4:
                dismissdialog();
                listview_pinglun.onLoadComplete();
                break;
            case 5:
                dismissdialog();
                listview_pinglun.onLoadComplete();
                break;
            // Praise succeeded: the current user's entry is put in front of the shown avatars and
            // the list is cut back to five. For example, with five avatars shown, the new list has
            // six and subList(0,5) keeps the user plus the first four old ones.
            case 6:
                img_dianzan.setImageResource(R.drawable.nei_dianzan_red);
                type_praise=0;
                List<Map<String, Object>> praise_new_list = new ArrayList<Map<String, Object>>();
                Map<String, Object> praise_map = new HashMap<String, Object>();
                praise_map.put("userid", LoginInfoManager.INSTANCE.getUser_id());
                praise_map.put("userpicurl",  LoginInfoManager.INSTANCE.getUser_pic());
                praise_map.put("nickname",  LoginInfoManager.INSTANCE.getUser_nickname());
                praise_new_list.add(praise_map);
                praise_new_list.addAll(praise_list);
                praise_list.clear();
                if (praise_new_list.size()>5){
                    praise_list.addAll(praise_new_list.subList(0,5));
                }else {
                    praise_list.addAll(praise_new_list);
                }
                zanAdapter.setData(praise_list);
                zanAdapter.notifyDataSetChanged();
                // The count comes from the label's own text, so that label must hold a plain
                // integer, as set by setViewContent.
                int bb=Integer.parseInt(txt_zannum.getText().toString());
                bb=bb+1;
                txt_zannum.setText(bb+"");
                // Width example: a count of 3 gives 3*30 + 2*5 = 100dp; the width follows the
                // total count, even though at most five avatars are listed.
                if (bb>0){
                    // 30dp per avatar plus 5dp spacing between them
                    int cc=ConvertUtils.dp2px((bb*30)+((bb-1)*5));
                    LinearLayout.LayoutParams zan_params = new LinearLayout.LayoutParams(cc, LinearLayout.LayoutParams.WRAP_CONTENT);
                    gride_zan.setLayoutParams(zan_params);
                }else {
                    LinearLayout.LayoutParams zan_params = new LinearLayout.LayoutParams(0, 0);
                    gride_zan.setLayoutParams(zan_params);
                }
                EventTag tag=new EventTag();
                tag.setStr_tag(tieziId);
                tag.setInt_tag(bb);
                tag.setInt_tag1(0);
                tag.setInt_flag(publish);
                // int_tag1 is 0 for an added praise and 1 for a removed one, as in case 7,
                // alongside the new count.
                EventBus.getDefault().post(tag,"refreshPraise");
                break;
            // Praise removed: the user's entry is dropped from the shown avatars, and the count is
            // decreased and the event sent only inside that match, so if the user is not among the
            // five shown, the count and listeners are left unchanged.
            case 7:
                type_praise=1;
                img_dianzan.setImageResource(R.drawable.nei_dianzan);
                try {
                    if (praise_list.size()>0){
                        for (int i = 0; i < praise_list.size(); i++) {
                            if (praise_list.get(i).get("userid").equals(LoginInfoManager.INSTANCE.getUser_id())){
                                praise_list.remove(i);
                                zanAdapter.setData(praise_list);
                                zanAdapter.notifyDataSetChanged();
                                String allcount=txt_zannum.getText().toString();
                                // The count is decreased only while it is above zero, so it never
                                // goes negative.
                                if (Integer.parseInt(allcount)>0){
                                    int aa = Integer.parseInt(allcount);
                                    aa=aa-1;
                                    txt_zannum.setText(aa+"");
                                    if (aa>0){
                                        int cc=ConvertUtils.dp2px((aa*30)+((aa-1)*5));
                                        LinearLayout.LayoutParams zan_params = new LinearLayout.LayoutParams(cc, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        gride_zan.setLayoutParams(zan_params);
                                    }else {
                                        LinearLayout.LayoutParams zan_params = new LinearLayout.LayoutParams(0, 0);
                                        gride_zan.setLayoutParams(zan_params);
                                    }
                                    EventTag tag2=new EventTag();
                                    tag2.setStr_tag(tieziId);
                                    tag2.setInt_tag(aa);
                                    tag2.setInt_tag1(1);
                                    tag2.setInt_flag(publish);
                                    EventBus.getDefault().post(tag2,"refreshPraise");
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Followed: type_guanzhu becomes 0 and other screens are told through the local
            // broadcast; case 9 is the reverse, with type 1 and the "+ follow" look.
            case 8:
                type_guanzhu=0;
                guanzhu_txt.setText("已关注");
                guanzhu_txt.setTextColor(getResources().getColor(R.color.text_gray));
                guanzhu_txt.setBackgroundResource(R.drawable.shape_circle_textgray2);
                Intent intent=new Intent();
                intent.setAction("refreshattention");
                localBroadcastManager.sendBroadcast(intent);
                break;
            case 9:
                type_guanzhu=1;
                guanzhu_txt.setText("+ 关注");
                guanzhu_txt.setTextColor(getResources().getColor(R.color.red_title));
                guanzhu_txt.setBackgroundResource(R.drawable.shape_circle_redtitle2);
                Intent intent2=new Intent();
                intent2.setAction("refreshattention");
                localBroadcastManager.sendBroadcast(intent2);
                break;
        }

    }

    @Override
    public void setViewHide(Message msg) {
        switch (msg.what){
            case 1:
                // Red-packet status reply: a state or isreceive that cannot be parsed falls back
                // to -3 or -1, and the popup opens only for state 0 together with isreceive 0.
                hongbao_list= (Map<String, Object>) msg.obj;
                int state=-3;
                try {state=Integer.parseInt(hongbao_list.get("state").toString());} catch (NumberFormatException e) {e.printStackTrace();state=-3;}
                int IsReceive=-1;
                try {IsReceive=Integer.parseInt(hongbao_list.get("isreceive").toString());} catch (NumberFormatException e) {e.printStackTrace();IsReceive=-1;}
                String headUrl="";
                // The popup shows the post author's avatar and nickname from common_list, with ""
                // when either is missing.
                try {headUrl=common_list.get("userpicurl").toString();} catch (Exception e) {e.printStackTrace();headUrl="";}
                String name="";
                try {name=common_list.get("nickname").toString();} catch (Exception e) {e.printStackTrace();name="";}
                if (state==0&&IsReceive==0){
                    HongBao(headUrl,name,state);
                }
                break;
            // Cases 2 and 3 both open Red_PacketDetail with the post's redid; only case 2 adds the
            // flag "common".
            case 2:
                Intent intent=new Intent(Neigh_CommonDetail.this, Red_PacketDetail.class);
                String redId="";try {redId=common_list.get("redid").toString();} catch (Exception e) {e.printStackTrace();redId="";}
                intent.putExtra("flag","common");
                intent.putExtra("redid",redId);
                startActAnim(intent);
                break;
            case 3:
                Intent intent2=new Intent(Neigh_CommonDetail.this, Red_PacketDetail.class);
                String redId2="";try {redId2=common_list.get("redid").toString();} catch (Exception e) {e.printStackTrace();redId2="";}
                intent2.putExtra("redid",redId2);
                startActAnim(intent2);
                break;
        }

    }


    @Override
    public void setViewContent(Message msg) {
        switch (msg.what){
            case 1:
                // Fills the whole header from the post map. userpicurl, nickname, sex, age,
                // releasetime, userid, content, pvcount and praisecount are read without guards,
                // so a map without one of them throws here.
                common_list = (Map<String, Object>) msg.obj;
                ImageLoader.getInstance().displayImage(common_list.get("userpicurl").toString(),head_img, ImageUtil.INSTANCE.getTxOptions());
                name_txt.setText(common_list.get("nickname").toString());
                // Sex 1 shows the age in the male badge; any other value uses the female badge.
                if (Integer.parseInt(common_list.get("sex").toString())==1){
                    TxtMan.setVisibility(View.VISIBLE);
                    TxtWoman.setVisibility(View.GONE);
                    TxtMan.setText(common_list.get("age").toString());
                }else {
                    TxtMan.setVisibility(View.GONE);
                    TxtWoman.setVisibility(View.VISIBLE);
                    TxtWoman.setText(common_list.get("age").toString());
                }
                time_txt.setText(common_list.get("releasetime").toString());
                // The follow button is hidden on the user's own post; otherwise an isuserfollow of
                // 0 shows "+ follow" with type_guanzhu 1, and any other value, including
                // unparsable ones (-1), shows the following state with type 0.
                if (common_list.get("userid").toString().equals(LoginInfoManager.INSTANCE.getUser_id())){
                    guanzhu_txt.setVisibility(View.GONE);
                }else {
                    guanzhu_txt.setVisibility(View.VISIBLE);
                    int guanzhu=-1;
                    try {guanzhu=Integer.parseInt(common_list.get("isuserfollow").toString());} catch (NumberFormatException e) {e.printStackTrace();guanzhu=-1;}
                    if (guanzhu==0){
                        guanzhu_txt.setText("+ 关注");
                        guanzhu_txt.setTextColor(getResources().getColor(R.color.red_title));
                        guanzhu_txt.setBackgroundResource(R.drawable.shape_circle_redtitle2);
                        type_guanzhu=1;
                    }else {
                        guanzhu_txt.setText("取消关注");
                        guanzhu_txt.setTextColor(getResources().getColor(R.color.text_gray));
                        guanzhu_txt.setBackgroundResource(R.drawable.shape_circle_textgray2);
                        type_guanzhu=0;
                    }
                }
                content_txt.setText(common_list.get("content").toString());
                int hongbao=-1;
                try {hongbao=Integer.parseInt(common_list.get("redtype").toString());} catch (NumberFormatException e) {e.printStackTrace();hongbao=-1;}
                // Only redtype 0 shows the red-packet icon and row; missing or other values hide
                // them.
                if (hongbao==0){
                    hongbao_img.setVisibility(View.VISIBLE);
                    hongbao_ll.setVisibility(View.VISIBLE);
                }else {
                    hongbao_img.setVisibility(View.GONE);
                    hongbao_ll.setVisibility(View.GONE);
                }

                List<Map<String, Object>> image_list = (List<Map<String, Object>>) common_list.get("piclist");
                imageAdapter.setData(image_list);
                imageAdapter.notifyDataSetChanged();
                liulan_num_txt.setText(common_list.get("pvcount").toString());
                txt_zannum.setText(common_list.get("praisecount").toString());
                int bb=Integer.parseInt(common_list.get("praisecount").toString());
                if (bb>0){
                    int cc=ConvertUtils.dp2px((bb*30)+((bb-1)*5));
                    LinearLayout.LayoutParams zan_params = new LinearLayout.LayoutParams(cc, LinearLayout.LayoutParams.WRAP_CONTENT);
                    gride_zan.setLayoutParams(zan_params);
                }else {
                    LinearLayout.LayoutParams zan_params = new LinearLayout.LayoutParams(0, 0);
                    gride_zan.setLayoutParams(zan_params);
                }
                // Shows at most the first five praise entries; a null or empty praiselist leaves
                // the avatar list empty.
                praise_list.clear();
                List<Map<String, Object>> praiselist = (List<Map<String, Object>>) common_list.get("praiselist");
                if (praiselist!=null&&praiselist.size()>0){
                    if (praiselist.size()>5){
                        praise_list.addAll(praiselist.subList(0,5));
                    }else {
                        praise_list.addAll(praiselist);
                    }
                    zanAdapter.setData(praise_list);
                    zanAdapter.notifyDataSetChanged();
                }

                // The cast needs an Integer in the map, not a string. Values other than 0 or 1
                // leave the icon and type_praise as they were, and iscollect below follows the
                // same rule.
                isPraise = (int) common_list.get("ispraise");
                if (isPraise == 0) {
                    img_dianzan.setImageResource(R.drawable.nei_dianzan);
                    type_praise = 1;
                } else if (isPraise == 1) {
                    img_dianzan.setImageResource(R.drawable.nei_dianzan_red);
                    type_praise = 0;
                }
                isCollect = (int) common_list.get("iscollect");
                if (isCollect == 0) {
                    type_collect = 1;
                    img_shoucang.setImageResource(R.drawable.linqu_shoucang_hui);
                } else if (isCollect == 1) {
                    type_collect = 0;
                    img_shoucang.setImageResource(R.drawable.linqu_shoucang_hong);
                }

                String redid="";
                try {redid=common_list.get("redid").toString();} catch (Exception e) {e.printStackTrace();redid="";}
                // The red-packet status is asked for only when the post has a red packet and a
                // non-empty redid; the reply arrives in setViewHide case 1.
                if (hongbao==0&&(redid!=null&&!redid.equals(""))){
                    String netType=NetTypeUtils.GetNetworkType(this);
                    newNeighborPresent_li.getRedState(redid,netType);
                }
                break;
        }

    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {
        switch (msg.what){
            // Comment posted: page 1 is reloaded, and pinlunSuccess makes that reply announce the
            // new count through refreshComment, after which the input is cleared.
            case 0:
                String netType= NetTypeUtils.GetNetworkType(this);
                newNeighborPresent_li.getComment(tieziId,1,netType);
                pinlunSuccess=true;
                et_pinglun.setText("");
                break;
            // Collect and uncollect set type_collect to 0 or 1 and swap the icon, then tell other
            // screens through the refreshcollect local broadcast.
            case 1:
                type_collect=0;
                img_shoucang.setImageResource(R.drawable.linqu_shoucang_hong);
                Intent intent=new Intent();
                intent.setAction("refreshcollect");
                localBroadcastManager.sendBroadcast(intent);
                break;
            case 2:
                type_collect=1;
                img_shoucang.setImageResource(R.drawable.linqu_shoucang_hui);
                Intent intent2=new Intent();
                intent2.setAction("refreshcollect");
                localBroadcastManager.sendBroadcast(intent2);
                break;
        }
    }
    @Override
    public void viewGoNext(Message msg) {
        // Tells other screens, through detaildelrefresh, which post this was and its publish
        // marker, then closes this screen.
        EventTag tag=new EventTag();
        tag.setStr_tag(tieziId);
        tag.setInt_tag(publish);
        EventBus.getDefault().post(tag,"detaildelrefresh");
        exitAct();
    }

    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // beginTime is set again on each resume, so every span from resume to stop is saved as its
        // own record.
        beginTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        long endTime = System.currentTimeMillis();
        // Saves the viewing time under the linqu_tiezi key together with the post id.
        StatUtil.getInstance().SaveInfo(this,"linqu_tiezi",beginTime,endTime,tieziId);
    }
}
