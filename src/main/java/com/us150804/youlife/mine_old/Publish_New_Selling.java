/*
 * Shows the current user's posts in a pull-to-refresh list and keeps that list in step with
 * presenter callbacks. init builds the adapter and presenters and asks SellingPresent for the
 * first page. Results come back through setViewContent as numeric codes, and each redraw points
 * the adapter at the presenter's postselling_data list. Pulling down calls onRefresh and pulling
 * up calls onLoadingMore, with page and isLoadEnd tracking how far loading has gone. Take-down,
 * like and share actions arrive from the adapter through the listener methods and from presenters
 * through viewGoNext.
 */
package com.us150804.youlife.mine_old;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.SellingAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.entity.EventTag;
import com.us150804.youlife.presenters.Me_PresentersLi;
import com.us150804.youlife.presenters.SellingPresent;
import com.us150804.youlife.presenters.SetPresenter;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.views.RefreshListView;
import com.us150804.youlife.views.TViewUpdate;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class Publish_New_Selling extends USBaseActivity implements TViewUpdate, RefreshListView.IRefreshListener, SellingAdapter.ShareListener_Selling, SellingAdapter.DianZan_Selling {

    private RefreshListView List_Selling;
    private int screenWidth;
    private int screenHeight;
    private Me_PresentersLi me_presentersLi;
    private SetPresenter setPresenter;
    private DialogLoading mypDialog = null;

    /**
     * Next page number sent by onLoadingMore. It becomes 2 after codes 1 or 11 and grows by one
     * after code 21, so a load-more that asks for page 2 moves it to 3.
     */
    private int page = 1;
    /**
     * Set only by code 29 and cleared by codes 1 and 11; while it is true, onLoadingMore sends no
     * request.
     */
    private boolean isLoadEnd = false;

    /**
     * Fixed query arguments, passed unchanged to every list request made here.
     */
    private int area = -99;
    private String userid = "";
    private String sortkey = "new";
    private int contype = 0;
    private String posttype = "1,4";
    private int poststate = 0;
    private int iscollect = 0;
    private int isuserfollow = 0;
    private String tagsname = "";

    SellingPresent sellingPresent;
    SellingAdapter sellingAdapter;

    //在此界面刷新出售列表
    public void refreshSelling(String tiezi_id){
        // Scans the whole list without breaking, so if ids repeat, the last match is the one
        // removed; an id that is not present leaves the list as it is.
        int pos = -1;
        if(sellingPresent.postselling_data.size()>0){
            for (int i=0; i<sellingPresent.postselling_data.size(); i++){
                if(sellingPresent.postselling_data.get(i).get("id").toString().equals(tiezi_id)){
                    pos = i;
                }
            }
        }

        if(pos >= 0) {
            sellingPresent.postselling_data.remove(pos);
            sellingAdapter.data = sellingPresent.postselling_data;
            sellingAdapter.notifyDataSetChanged();
        }

        // An emptied list gets one placeholder map with an empty id and isHaveData false. The
        // adapter then still has a row to draw, and both load-more and row taps are turned off.
        if (sellingPresent.postselling_data.size()==0){
            HashMap<String,Object> map = new HashMap<>();
            map.put("id","");
            sellingPresent.postselling_data.add(map);
            sellingAdapter.isHaveData = false;
            sellingAdapter.isSuccessData = true;
            sellingAdapter.data = sellingPresent.postselling_data;
            sellingAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Finds the first row whose id matches, stores the new count and flips ispraise from the value
     * passed in: 0 becomes 1, and anything else becomes 0. An exception on one row, such as a map
     * without an id, is printed, and the scan moves on to the next row.
     */
    public void zanAddSelling(String id, int praisecount, int ispraise) {
        if(sellingPresent.postselling_data.size()>0) {
            for (int i=0; i<sellingPresent.postselling_data.size(); i++){
                try
                {
                    Map<String,Object> map = sellingPresent.postselling_data.get(i);
                    if(map.get("id").toString().equals(id)) {
                        map.put("praisecount",praisecount);
                        if (ispraise == 0) {
                            map.put("ispraise", 1);
                        } else {
                            map.put("ispraise", 0);
                        }
                        sellingPresent.postselling_data.set(i,map);
                        sellingAdapter.data = sellingPresent.postselling_data;
                        sellingAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_publish__new__selling);

        init();

        // Attached after init, because init is what assigns List_Selling.
        List_Selling.setOnItemClickListener(new OnSellingItemClickListener(this));
    }

    private void init(){
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Rows use the screen width less 20dp and a 16:9 height. A 1080 px wide screen at density
        // 3 gives 1020 by 573, since 1020*9/16 is 573.75 and is truncated.
        int padding = ConvertUtils.dp2px(20);
        this.screenWidth = dm.widthPixels-padding;
        this.screenHeight = this.screenWidth*9/16;

        List_Selling = (RefreshListView) findViewById(R.id.List_Selling);                   //出租/出售
        List_Selling.setInterface(this);
        sellingAdapter = new SellingAdapter(this,this.screenWidth,this.screenHeight);
        sellingAdapter.setShareListener_Selling(this);                                                                //分享
        sellingAdapter.setDianZan(this);                                                                              //点赞
        List_Selling.setAdapter(sellingAdapter);

        me_presentersLi = new Me_PresentersLi(this,this);

        sellingPresent = new SellingPresent(this, this);
        setPresenter = new SetPresenter(this,this);

        String netType = NetTypeUtils.GetNetworkType(this);
        // The first load shows no progress dialog and always asks for page 1.
        sellingPresent.getPostlist(area, userid, sortkey, contype, posttype, poststate, iscollect, isuserfollow, tagsname, 1, netType);

    }

    /**
     * Asks for confirmation first; only the positive action sends the take-down request, with the
     * current network type, through Me_PresentersLi.
     */
    private void offPost_1(final String positId){
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("是否下架该帖子")
                .setActionDivider(1,R.color.qmui_divider,0,0)
                .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        String netType = NetTypeUtils.GetNetworkType(Publish_New_Selling.this);
                        me_presentersLi.offGoods(positId,netType);
                    }
                })
                .create(R.style.DialogTheme2).show();
    }

    /**
     * 关闭进度条
     */
    private void dismissdialog(){
        // Any exception from closing the dialog is ignored, so every result code can call this
        // whether or not a dialog was shown.
        try{
            DialogLoading.dismissDialog(mypDialog);
        }catch (Exception e){

        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Refresh always requests page 1, whatever page holds, and opens a dialog that the refresh
        // result codes later close.
        mypDialog = DialogLoading.show(this,"正在刷新...",true,null);
        String netType = NetTypeUtils.GetNetworkType(this);
        //出租出售
        sellingPresent.getPostlist_refresh(area, userid, sortkey, contype, posttype, poststate,iscollect,isuserfollow, tagsname,1,netType);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadingMore() {
        // Load-more runs only when real rows are shown and the end has not been reached. Otherwise
        // loadCompleted ends the footer's loading state at once, without a request.
        if (sellingAdapter.isHaveData && !isLoadEnd) {
            mypDialog = DialogLoading.show(this,"正在...",true,null);
            String netType = NetTypeUtils.GetNetworkType(this);
            sellingPresent.getPostlist_LoadMore(area, userid, sortkey, contype, posttype, poststate,iscollect,isuserfollow, tagsname,page,netType);
        } else {
            List_Selling.loadCompleted();
        }

    }

    @Override
    public void setViewContent(Message msg) {
        // Codes fall into three groups by how they finish. Codes 0, 1 and 9 only redraw. Codes 10,
        // 11 and 19 also close the dialog and call updateCompleted. Codes 20, 21 and 29 close the
        // dialog and call loadCompleted.
        switch (msg.what) {
            case 0:
                sellingAdapter.isHaveData = false;
                sellingAdapter.isSuccessData = false;
                sellingAdapter.data = sellingPresent.postselling_data;
                sellingAdapter.notifyDataSetChanged();
                break;
            case 1:
                // Codes 1, 11 and 21 do their work through runOnUiThread, so their adapter update
                // and page change may run after this method returns.
                isLoadEnd = false;
                this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sellingAdapter.isHaveData = true;
                        sellingAdapter.data = sellingPresent.postselling_data;
                        sellingAdapter.notifyDataSetChanged();
                        page++;
                    }
                });
                break;
            case 9:
                sellingAdapter.isHaveData = false;
                sellingAdapter.isSuccessData = true;
                sellingAdapter.data = sellingPresent.postselling_data;
                sellingAdapter.notifyDataSetChanged();
                break;
            case 10:
                // While page is still 1, no page has loaded yet, so both flags are cleared;
                // otherwise the rows already shown stay usable. The list is not redrawn here.
                if(page==1){
                    sellingAdapter.isHaveData = false;
                    sellingAdapter.isSuccessData = false;
                }else {
                    sellingAdapter.isHaveData = true;
                }
                dismissdialog();
                List_Selling.updateCompleted();
                break;
            case 11:
                isLoadEnd = false;
                this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sellingAdapter.isHaveData = true;
                        sellingAdapter.data = sellingPresent.postselling_data;
                        sellingAdapter.notifyDataSetChanged();
                        // Page 1 has just been reloaded, so the next load-more asks for page 2,
                        // whatever page held before.
                        page=2;
                        dismissdialog();
                        List_Selling.updateCompleted();
                    }
                });
                break;
            case 19:
                sellingAdapter.isHaveData = false;
                sellingAdapter.isSuccessData = true;
                sellingAdapter.data = sellingPresent.postselling_data;
                sellingAdapter.notifyDataSetChanged();
                // Resetting page to 1 makes a later code 10 clear both adapter flags again.
                page = 1;
                dismissdialog();
                List_Selling.updateCompleted();
                break;
            case 20:
                sellingAdapter.isHaveData = true;
                sellingAdapter.data = sellingPresent.postselling_data;
                sellingAdapter.notifyDataSetChanged();
                dismissdialog();
                List_Selling.loadCompleted();
                break;
            case 21:
                this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sellingAdapter.isHaveData = true;
                        sellingAdapter.data = sellingPresent.postselling_data;
                        sellingAdapter.notifyDataSetChanged();
                        page++;
                        dismissdialog();
                        List_Selling.loadCompleted();
                    }
                });
                break;
            // Unlike 19, page is left unchanged; load-more ends until the list is reloaded.
            case 29:
                isLoadEnd = true;
                sellingAdapter.isHaveData = true;
                sellingAdapter.data = sellingPresent.postselling_data;
                sellingAdapter.notifyDataSetChanged();
                dismissdialog();
                List_Selling.loadCompleted();
                break;
        }
    }

    /**
     * Releases the adapter's bitmaps, then clears the data list and drops the list and adapter
     * references. adapter.data and postselling_data are normally assigned the same list, so the
     * first clear empties both. The other methods here read these fields, so this belongs at the
     * end of the screen's use.
     */
    public void clearSelling(){
        if(sellingAdapter!=null){
            sellingAdapter.rbListener.cleanBitmapList();
        }
        if (sellingAdapter.data != null){
            sellingAdapter.data.clear();
            sellingAdapter.data = null;
        }
        if (sellingPresent.postselling_data != null){
            sellingPresent.postselling_data.clear();
            sellingPresent.postselling_data = null;
        }
        if (sellingAdapter != null){
            sellingAdapter = null;
        }
    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void viewGoNext(Message msg) {
        switch (msg.what){
            case 0:
                // The id is read before the row is removed, because after removal delet_pos would
                // point at a different row or past the end. Subscribers to this tag string receive
                // the id inside an EventTag.
                String tiezi_id = sellingPresent.postselling_data.get(sellingAdapter.delet_pos).get("id").toString();
                EventTag tag = new EventTag();
                tag.setStr_tag(tiezi_id);
                EventBus.getDefault().post(tag,"shuaxinxiajia_sellingxiajia");

                if(sellingPresent.postselling_data.size()>0) {
                    sellingPresent.postselling_data.remove(sellingAdapter.delet_pos);
                    sellingAdapter.data = sellingPresent.postselling_data;
                    sellingAdapter.notifyDataSetChanged();
                }
                // Same placeholder handling as refreshSelling once the last row is gone.
                if (sellingPresent.postselling_data.size()==0){
                    HashMap<String,Object> map = new HashMap<>();
                    map.put("id","");
                    sellingPresent.postselling_data.add(map);
                    sellingAdapter.isHaveData = false;
                    sellingAdapter.isSuccessData = true;
                    sellingAdapter.data = sellingPresent.postselling_data;
                    sellingAdapter.notifyDataSetChanged();
                }
                break;
            //点赞数增加
            case 1:
                // msg.obj carries the post id, arg1 the new praise count and arg2 the ispraise
                // value that zanAddSelling flips.
                zanAddSelling((String) msg.obj,msg.arg1,msg.arg2);
                break;
        }
    }

    @Override
    public void setToastShow(String str) {
        ToastUtils.showShort(str);
    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {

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
    public void shareTopic(String title, String content, String imageUrl, String tiezi_filed) {
        showShareAppDialog(title,content,imageUrl,"5",tiezi_filed);
    }

    @Override
    public void offPost(String positId) {
        offPost_1(positId);
    }

    @Override
    public void addPraise(String typeParent, int type) {
        String netType = NetTypeUtils.GetNetworkType(this);
        setPresenter.addPraise(typeParent,type,netType);
    }

    @Override
    public Context getContext() {
        return null;
    }
}
