/*
 * Activity that shows the paged list the presenter's praise calls return for one post, with
 * pull-to-refresh and load-more. It reads the post id, count, entry flag and type codes from the
 * launching intent, sets the title and asks the presenter for page 1. Results come back through
 * setViewContent as numeric message codes, which replace the adapter's data and flags, move the
 * page counter, and close the loading dialog and the list's header or footer. Back, from the title
 * button or the key, either just closes the screen or, when the entry flag is set, first opens a
 * detail screen picked by posttype and housetype.
 */
package com.us150804.youlife.newNeighbor;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.Zan_DetailAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.presenters.Me_PresentersLi;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.RefreshListView;
import com.us150804.youlife.views.TViewUpdate;

public class NeighZanDetail extends USBaseActivity implements RefreshListView.IRefreshListener,TViewUpdate{
    public static final String shuaixin_zan="shuaxinzan";
    public NotificationManager mNotificationManager;
    private FragmentManager fm = null;

    private FgmtNavTitle_parking fgmtNavTitle = null;
    private String personNum="";
    private Intent intent = null;
    private RefreshListView Zan_List;
    private Zan_DetailAdapter zan_detailAdapter;
    private Me_PresentersLi me_presentersLi;
    /**
     * Next page number for load-more. It starts at 1, goes to 2 after the first page loads (code
     * 1) or after a refresh with data (code 11), and goes up by one per loaded page (code 21).
     * Example: initial load gives 2, then two load-mores give 4.
     */
    private int page = 1;
    /**
     * Set by code 29 and cleared by codes 1 and 11. While true, onLoadingMore only closes the
     * footer and sends no request.
     */
    private boolean isLoadEnd = false;
    private DialogLoading mypDialog = null;
    private String gotorul = "";
    /**
     * True only when the "entry" extra says so. It decides whether back opens a post detail screen
     * before closing.
     */
    private boolean entryFrom = false;
    private String tieziId="";
    /**
     * Both type codes default to -1 when absent, which matches no branch in the back logic, so
     * back then only exits.
     */
    private int housetype=-1;
    private int posttype=-1;//帖子类型

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_neigh_zan_detail);
        intent = getIntent();
        // Each extra is read in its own try block, so a failure on one leaves its default and does
        // not skip the others.
        try {
            entryFrom = intent.getBooleanExtra("entry", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            gotorul = intent.getStringExtra("url");
            // Null and empty are both turned into "", so later equals checks and presenter calls
            // never see null.
            if (gotorul == null || gotorul.equals("")) {
                gotorul = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            gotorul = "";
        }
        try {
            tieziId = intent.getStringExtra("tieziId");
            if (tieziId == null || tieziId.equals("")) {
                tieziId = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            tieziId = "";
        }
        try {
            housetype = intent.getIntExtra("housetype",-1);
        } catch (Exception e) {
            e.printStackTrace();
            housetype=-1;
        }
        try {
            posttype = intent.getIntExtra("posttype",-1);
        } catch (Exception e) {
            e.printStackTrace();
            posttype=-1;
        }
        try {
            personNum = intent.getStringExtra("personNum");
            if (personNum == null || personNum.equals("")) {
                personNum = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            personNum = "";
        }


        // Runs after all extras are read, because init uses personNum for the title and tieziId
        // for the first request.
        init();
        mNotificationManager = USCommUtil.initService(getApplication());
        // Clears any notification posted under id 100.
        mNotificationManager.cancel(100);
    }


    private void init() {
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        // The count goes into the title only when personNum is non-empty. Otherwise the title is
        // left blank.
        if (personNum!=null&&!personNum.equals("")){
            fgmtNavTitle.setTitle(personNum+"人点赞","");
        }else {
            fgmtNavTitle.setTitle("","");
        }
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {

            @Override
            public void onLeftBtnEvent(View v) {
                // Without the entry flag the screen just closes. With it, a detail screen is
                // started first and this one closes either way.
                if (!entryFrom) {
                    exitAct();
                } else {
                    Intent intent = new Intent();
                    // posttype 0 maps to the common detail and 3 to the question detail. For 4,
                    // housetype 10 or 11 maps to the room detail and 30 or 31 to the carport
                    // detail. Any other mix leaves the intent without a target class.
                    if (posttype==0){
                        intent.setClass(NeighZanDetail.this, Neigh_CommonDetail.class);
                    }else if (posttype==3){
                        intent.setClass(NeighZanDetail.this, Neigh_QuestionDetail.class);
                    }else if (posttype==4){
                        if (housetype==10||housetype==11){
                            intent.setClass(NeighZanDetail.this, Neigh_RoomDetail.class);
                        }else if (housetype==30||housetype==31){
                            intent.setClass(NeighZanDetail.this, Neigh_CarportDetail.class);
                        }
                    }
                    intent.putExtra("tieziId", tieziId);
                    intent.putExtra("type",housetype);
                    // The target is started only when a class was set, since an intent with no
                    // component has nothing to launch. exitAct still runs below.
                    if (intent.getComponent() != null) {
                        startActAnim(intent);
                    }
                    exitAct();
                }
            }

            @Override
            public void onRightBtnEvent(View v) {

            }
        });

        Zan_List = (RefreshListView) findViewById(R.id.Zan_List);
        // Registers this activity so the list calls onRefresh on pull-down and onLoadingMore on
        // reaching the end.
        Zan_List.setInterface(this);
        zan_detailAdapter=new Zan_DetailAdapter(this);
        Zan_List.setAdapter(zan_detailAdapter);

        me_presentersLi = new Me_PresentersLi(NeighZanDetail.this, this);
        String network_type = NetTypeUtils.GetNetworkType(this);
        LogUtils.i("id",tieziId,"页数",page);
        // First request always asks for page 1 with the current network type. The page counter
        // changes only when a result code comes back.
        me_presentersLi.getPraise(tieziId, page, network_type);

    }


    @Override
    public Context getContext() {
        return null;
    }

    /**
     * Any exception from closing the dialog is ignored, so the callers in setViewContent still go
     * on to complete the list header or footer.
     */
    private void dismissdialog() {
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {

        }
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
    public void onRefresh() {
        // A refresh always requests page 1, whatever page holds now. page is reset only when the
        // result arrives: 2 on code 11, 1 on code 19.
        mypDialog = DialogLoading.show(NeighZanDetail.this, "正在刷新...", true, null);
        String network_type = NetTypeUtils.GetNetworkType(this);
        LogUtils.i("id",tieziId,"页数",page);
        me_presentersLi.getPraise_refresh(tieziId, 1, network_type);
    }

    @Override
    public void onLoadingMore() {
        // A load-more request is sent only when the adapter holds data and the end has not been
        // reached. Otherwise the footer is closed at once so it does not keep spinning.
        if (zan_detailAdapter.isHaveData && !isLoadEnd) {
            mypDialog = DialogLoading.show(NeighZanDetail.this, "正在...", true, null);
            String network_type = NetTypeUtils.GetNetworkType(this);
            me_presentersLi.getPraise_LoadMore(tieziId, page, network_type);
        } else {
            Zan_List.loadCompleted();
        }

    }

    @Override
    public void setViewContent(Message message) {
        // Each code sets adapter.isHaveData and isSuccessData, points the adapter at the
        // presenter's current spraise_data and redraws. Codes 1, 11 and 21 do this inside
        // runOnUiThread, while the others run directly on the calling thread.
        switch (message.what) {
            case 0:
                // Code 0 clears both flags and leaves page as it is, so the adapter is marked as
                // having no data and no success.
                zan_detailAdapter.isHaveData = false;
                zan_detailAdapter.isSuccessData = false;
                zan_detailAdapter.data = me_presentersLi.spraise_data;
                zan_detailAdapter.notifyDataSetChanged();
                break;
            case 1:
                isLoadEnd = false;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("点赞",me_presentersLi.spraise_data.toString());
                        zan_detailAdapter.isHaveData = true;
                        zan_detailAdapter.data = me_presentersLi.spraise_data;
                        zan_detailAdapter.notifyDataSetChanged();
                        // The first page is in, so the next load-more asks for page 2.
                        page++;
                    }

                });

                break;
            // Code 9 marks a successful result with no data. page stays, and since isHaveData is
            // false, load-more will not fire.
            case 9:
                zan_detailAdapter.isHaveData = false;
                zan_detailAdapter.isSuccessData = true;
                zan_detailAdapter.data = me_presentersLi.spraise_data;
                zan_detailAdapter.notifyDataSetChanged();
                break;
            case 10:
                // Code 10: if nothing has loaded yet (page still 1), the list is marked empty and
                // unsuccessful. Otherwise the rows already shown stay marked as data. In both
                // cases the dialog and refresh header are closed.
                if (page==1){
                    zan_detailAdapter.isHaveData = false;
                    zan_detailAdapter.isSuccessData = false;
                }else {
                    zan_detailAdapter.isHaveData = true;

                }

                dismissdialog();
                Zan_List.updateCompleted();
                break;
            case 11:
                isLoadEnd = false;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("点赞",me_presentersLi.spraise_data.toString());
                        zan_detailAdapter.isHaveData = true;
                        zan_detailAdapter.data = me_presentersLi.spraise_data;
                        zan_detailAdapter.notifyDataSetChanged();
                        // The refresh loaded page 1, so the next load-more continues from page 2.
                        page = 2;
                        dismissdialog();
                        Zan_List.updateCompleted();
                    }

                });

                break;
            case 19:
                zan_detailAdapter.isHaveData = false;
                zan_detailAdapter.isSuccessData = true;
                zan_detailAdapter.data = me_presentersLi.spraise_data;
                zan_detailAdapter.notifyDataSetChanged();
                // An empty refresh puts the counter back to 1, matching a list with nothing
                // loaded.
                page = 1;
                dismissdialog();
                Zan_List.updateCompleted();
                break;
            case 20:
                // Code 20 keeps the list and closes the footer without moving page, so the next
                // load-more asks for the same page again.
                zan_detailAdapter.isHaveData = true;
                zan_detailAdapter.data = me_presentersLi.spraise_data;
                zan_detailAdapter.notifyDataSetChanged();
                dismissdialog();
                Zan_List.loadCompleted();
                break;
            case 21:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        zan_detailAdapter.isHaveData = true;
                        zan_detailAdapter.data = me_presentersLi.spraise_data;
                        zan_detailAdapter.notifyDataSetChanged();
                        // A page was appended, so the next request moves one page on.
                        page++;
                        dismissdialog();
                        Zan_List.loadCompleted();
                    }
                });

                break;
            case 29:
                // Code 29 marks the end of the list. Later load-mores do nothing until a code 1 or
                // 11 result clears the flag.
                isLoadEnd = true;
                zan_detailAdapter.isHaveData = true;
                zan_detailAdapter.data = me_presentersLi.spraise_data;
                zan_detailAdapter.notifyDataSetChanged();
                dismissdialog();
                Zan_List.loadCompleted();
                break;

        }
    }

    @Override
    public void setViewShow(Message message) {

    }

    @Override
    public void setViewHide(Message message) {

    }

    @Override
    public void setViewDataChange(Message message) {

    }

    @Override
    public void setToastShow(String text) {

    }

    @Override
    public void viewGoNext(Message message) {

    }

    @Override
    public void viewToBack(Message message) {

    }
    /**
     * Handles back on key-down. Repeats are swallowed, and it follows the same route as the
     * title's left button. Returning true stops the default back handling. Key-up and all other
     * keys go to the superclass.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() != KeyEvent.ACTION_UP) {
            if (event.getRepeatCount() > 0) {
                return true;
            }
            if (!entryFrom) {
                exitAct();
            } else {
                Intent intent = new Intent();
                if (posttype==0){
                    intent.setClass(NeighZanDetail.this, Neigh_CommonDetail.class);
                }else if (posttype==3){
                    intent.setClass(NeighZanDetail.this, Neigh_QuestionDetail.class);
                }else if (posttype==4){
                    if (housetype==10||housetype==11){
                        intent.setClass(NeighZanDetail.this, Neigh_RoomDetail.class);
                    }else if (housetype==30||housetype==31){
                        intent.setClass(NeighZanDetail.this, Neigh_CarportDetail.class);
                    }
                }
                intent.putExtra("tieziId", tieziId);
                intent.putExtra("type",housetype);
                if (intent.getComponent() != null) {
                    startActAnim(intent);
                }
                exitAct();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
