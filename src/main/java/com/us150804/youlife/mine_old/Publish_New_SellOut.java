/*
 * Shows the user's own posts in a pull-to-refresh list and lets them delete, like or share each
 * post. The rows live in `selloutPresent.postsellout_data`, and after every change the same list
 * object is assigned to `sellOutAdapter.data`. The presenters answer through the TViewUpdate
 * callbacks `setViewContent` and `viewGoNext`. Each reply's `msg.what` code sets the adapter's
 * `isHaveData` and `isSuccessData` flags, the `page` counter and the `isLoadEnd` flag. A refresh
 * always asks for page 1, and load-more asks for the current `page`. When the list becomes empty,
 * a placeholder row with an empty "id" is added and the flags are set to false and true.
 */
package com.us150804.youlife.mine_old;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.SellOutAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.entity.EventTag;
import com.us150804.youlife.presenters.Me_PresentersLi;
import com.us150804.youlife.presenters.SelloutPresent;
import com.us150804.youlife.presenters.SetPresenter;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.views.RefreshListView;
import com.us150804.youlife.views.TViewUpdate;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class Publish_New_SellOut extends USBaseActivity implements TViewUpdate, RefreshListView.IRefreshListener,SellOutAdapter.ShareListener_sellOut,SellOutAdapter.DianZan_SellOut {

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
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setViewContent(Message msg) {
        // Codes 0, 1 and 9 update only the adapter. Codes 10 to 19 also close the dialog and end a
        // refresh with `updateCompleted`. Codes 20 to 29 end a load-more with `loadCompleted`. For
        // example, a refresh answered with 11 sets `page` to 2, and a later load-more answered
        // with 21 raises it to 3.
        switch (msg.what) {
            case 0:
                // Both flags are false here: the adapter has no rows to show and no success state.
                sellOutAdapter.isHaveData = false;
                sellOutAdapter.isSuccessData = false;
                sellOutAdapter.data = selloutPresent.postsellout_data;
                sellOutAdapter.notifyDataSetChanged();
                break;
            case 1:
                isLoadEnd = false;
                // `runOnUiThread` runs the block at once when already on the UI thread, otherwise
                // it posts the block there. Either way the adapter and `page` are only touched on
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sellOutAdapter.isHaveData = true;
                        sellOutAdapter.data = selloutPresent.postsellout_data;
                        sellOutAdapter.notifyDataSetChanged();
                        // Moves `page` past the page just received, for example from 1 to 2, so
                        // the next load-more asks for page 2.
                        page++;
                    }
                });
                break;
            case 9:
                sellOutAdapter.isHaveData = false;
                sellOutAdapter.isSuccessData = true;
                sellOutAdapter.data = selloutPresent.postsellout_data;
                sellOutAdapter.notifyDataSetChanged();
                break;
            case 10:
                // On this code the list from a first-page load is marked empty. Once later pages
                // have loaded, `isHaveData` stays true, so the rows already shown remain and
                // load-more stays allowed.
                if (page == 1) {
                    sellOutAdapter.isHaveData = false;
                    sellOutAdapter.isSuccessData =false;
                } else {
                    sellOutAdapter.isHaveData = true;
                }

                dismissdialog();
                List_SellOut.updateCompleted();
                break;
            case 11:
                isLoadEnd = false;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sellOutAdapter.isHaveData = true;
                        sellOutAdapter.data = selloutPresent.postsellout_data;
                        sellOutAdapter.notifyDataSetChanged();
                        // A refresh always fetches page 1, so the next load-more must ask for page
                        // 2.
                        page = 2;
                        dismissdialog();
                        List_SellOut.updateCompleted();
                    }
                });
                break;
            case 19:
                sellOutAdapter.isHaveData = false;
                sellOutAdapter.isSuccessData =true;
                sellOutAdapter.data = selloutPresent.postsellout_data;
                sellOutAdapter.notifyDataSetChanged();
                // Unlike code 11, `page` goes back to 1, so a later load-more would ask for the
                // first page again.
                page = 1;
                dismissdialog();
                List_SellOut.updateCompleted();
                break;
            case 20:
                sellOutAdapter.isHaveData = true;
                sellOutAdapter.data = selloutPresent.postsellout_data;
                sellOutAdapter.notifyDataSetChanged();
                dismissdialog();
                List_SellOut.loadCompleted();
                break;
            case 21:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sellOutAdapter.isHaveData = true;
                        sellOutAdapter.data = selloutPresent.postsellout_data;
                        sellOutAdapter.notifyDataSetChanged();
                        page++;
                        dismissdialog();
                        List_SellOut.loadCompleted();
                    }
                });
                break;
            case 29:
                // Blocks further load-more requests in `onLoadingMore`. Only codes 1 and 11 clear
                // it again.
                isLoadEnd = true;
                sellOutAdapter.isHaveData = true;
                sellOutAdapter.data = selloutPresent.postsellout_data;
                sellOutAdapter.notifyDataSetChanged();
                dismissdialog();
                List_SellOut.loadCompleted();
                break;
            default:
                break;
        }
    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void viewGoNext(Message msg) {
        switch (msg.what) {
            case 0:
                // The id is read at the adapter's `delet_pos` before the row is removed, then
                // posted on the EventBus under this tag so its subscribers learn which post is
                // gone.
                String tiezi_id = selloutPresent.postsellout_data.get(sellOutAdapter.delet_pos).get("id").toString();
                EventTag eventTag = new EventTag();
                eventTag.setStr_tag(tiezi_id);
                EventBus.getDefault().post(eventTag, "shuaxinpublishtolinqu");
                if (selloutPresent.postsellout_data.size() > 0) {
                    selloutPresent.postsellout_data.remove(sellOutAdapter.delet_pos);

                    sellOutAdapter.data = selloutPresent.postsellout_data;
                    sellOutAdapter.notifyDataSetChanged();
                }

                // An emptied list gets one placeholder row with an empty "id". The flags false and
                // true mark it as a successful load with no data rather than a failure.
                if (selloutPresent.postsellout_data.size() == 0) {
                    Map<String, Object> datanull = new HashMap<>();
                    datanull.put("id", "");
                    selloutPresent.postsellout_data.add(datanull);
                    sellOutAdapter.isHaveData = false;
                    sellOutAdapter.isSuccessData = true;
                    sellOutAdapter.data = selloutPresent.postsellout_data;
                    sellOutAdapter.notifyDataSetChanged();

                }
                break;
            case 1:
                // `msg.obj` carries the post id, `arg1` the new praise count and `arg2` the praise
                // state before the toggle.
                zanAddSellOut((String) msg.obj, msg.arg1, msg.arg2);
                break;
            default:
                break;
        }
    }

    @Override
    public void setViewHide(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void viewToBack(Message msg) {

    }

    /**
     * Image area size passed to the adapter, computed in `init`.
     */
    private int screenWidth;
    private int screenHeight;


    private RefreshListView List_SellOut;
    SellOutAdapter sellOutAdapter;
    SelloutPresent selloutPresent;
    private SetPresenter setPresenter;


    private DialogLoading mypDialog = null;

    /**
     * Next page number that load-more requests. Codes 1, 11, 19 and 21 change it.
     */
    private int page = 1;
    /**
     * True once code 29 arrives. While it is true, `onLoadingMore` sends no request.
     */
    private boolean isLoadEnd = false;
    /**
     * These query filters, from `area` to `tagsname`, are passed unchanged to every post-list
     * request.
     */
    private int area = -99;
    private String userid = "";
    private String sortkey = "new";
    private int contype =0;

    String posttype = "1,4";
    private int poststate = -1;
    private int iscollect = 0;
    private int isuserfollow = 0;
    private String tagsname = "";

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_publish__new__sell_out);
        init();
        // Must run after `init`, because `List_SellOut` is only assigned there.
        List_SellOut.setOnItemClickListener(new SellOutItemClickListener(Publish_New_SellOut.this));
    }

    private void init() {
        //第一步：获得当前窗口
        WindowManager wm = this.getWindowManager();
        //第二步：获得默认显示
        Display d = wm.getDefaultDisplay();
        //第三步：获得显示参数
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);
        // Worked example: a 1080 px wide screen with `dp2px(20)` equal to 60 gives `screenWidth`
        // 1020 and `screenHeight` 1020*9/16 = 573 after integer division.
        int paddingDp = ConvertUtils.dp2px(20);
        screenWidth = dm.widthPixels - paddingDp;
        screenHeight = screenWidth * 9 / 16;

        List_SellOut = (RefreshListView) findViewById(R.id.List_SellOut);
        // Registers this activity for `onRefresh` and `onLoadingMore`.
        List_SellOut.setInterface(this);
        sellOutAdapter = new SellOutAdapter(Publish_New_SellOut.this, screenWidth, screenHeight);
        sellOutAdapter.setShareListener_sellOut(this);
        sellOutAdapter.setDianZan(this);
        List_SellOut.setAdapter(sellOutAdapter);

        // Each presenter gets this activity both as its context and as the TViewUpdate receiving
        // its results.
        me_presentersLi = new Me_PresentersLi(Publish_New_SellOut.this, this);
        selloutPresent = new SelloutPresent(Publish_New_SellOut.this, this);
        setPresenter = new SetPresenter(this, this);
    }

    public static final String shuaxinXiajia = "shuaxinxiajia_sellingxiajia";

    /**
     * Scans the whole list and keeps the last row whose "id" equals `tiezi_id`. It removes that
     * row if found, then adds the placeholder row if the list is now empty. An id with no match
     * leaves the list unchanged.
     */
    public void refreshSellOut(String tiezi_id) {
        int index = -1;
        if (selloutPresent.postsellout_data.size() > 0) {
            for (int i = 0; i < selloutPresent.postsellout_data.size(); i++) {
                if (selloutPresent.postsellout_data.get(i).get("id").toString().equals(tiezi_id)) {
                    index = i;
                }
            }

        }

        if (index >= 0 && selloutPresent.postsellout_data.size() > 0) {
            selloutPresent.postsellout_data.remove(index);
            sellOutAdapter.data = selloutPresent.postsellout_data;
            sellOutAdapter.notifyDataSetChanged();
        }

        if (selloutPresent.postsellout_data.size() == 0) {
            Map<String, Object> datanull = new HashMap<>();
            datanull.put("id", "");
            selloutPresent.postsellout_data.add(datanull);
            sellOutAdapter.isHaveData = false;
            sellOutAdapter.isSuccessData = true;
            sellOutAdapter.data = selloutPresent.postsellout_data;
            sellOutAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Finds the first row whose "id" matches and stores the given praise count. It flips
     * "ispraise": a previous 0 becomes 1, and any other value becomes 0. An exception on one row,
     * such as a row without "id", is printed and the scan goes on to the next row.
     */
    public void zanAddSellOut(String id, int praisecount, int ispraise) {
        if (selloutPresent.postsellout_data.size() > 0) {
            for (int i = 0; i < selloutPresent.postsellout_data.size(); i++) {
                try {
                    Map<String, Object> map = selloutPresent.postsellout_data.get(i);
                    if (map.get("id").toString().equals(id)) {
                        map.put("praisecount", praisecount);
                        if (ispraise == 0) {
                            map.put("ispraise", 1);
                        } else {
                            map.put("ispraise", 0);
                        }
                        selloutPresent.postsellout_data.set(i, map);
                        sellOutAdapter.data = selloutPresent.postsellout_data;
                        sellOutAdapter.notifyDataSetChanged();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * `rbListener` is read while the adapter is still set. Clearing `sellOutAdapter.data` first
     * also empties `postsellout_data` when both hold the same list object. Both references are
     * then nulled.
     */
    public void clearSellOut() {
        if (sellOutAdapter != null) {
            sellOutAdapter.rbListener.cleanBitmapList();
        }
        if (sellOutAdapter != null && sellOutAdapter.data != null) {
            sellOutAdapter.data.clear();
            sellOutAdapter.data = null;
        }
        if (selloutPresent.postsellout_data != null) {
            selloutPresent.postsellout_data.clear();
            selloutPresent.postsellout_data = null;
        }
        if (sellOutAdapter != null) {
            sellOutAdapter = null;
        }
    }

    /**
     * 查询帖子列表
     */
    public void outQuery() {

        // Asks for page 1 without a loading dialog. The result arrives through `setViewContent`.
        String net = NetTypeUtils.GetNetworkType(this);
        selloutPresent.getPostlist(area, userid, sortkey,contype, posttype, poststate, iscollect, isuserfollow, tagsname, 1, net);
    }

    /**
     * dialog消失
     */
    private void dismissdialog() {
        // Any exception from dismissing is swallowed, so the callers' list-completion calls after
        // it still run.
        try {
            DialogLoading.dismissDialog(mypDialog);

        } catch (Exception e) {
        }

    }


    private Me_PresentersLi me_presentersLi;


    /**
     * 删除帖子
     */
    private void delPost(String postId) {

        String title = "提示";
        String msg = "是否删除该帖子";
        // Only the positive action sends `deletePost`. The negative action just closes the dialog.
        final QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(Publish_New_SellOut.this);
        builder.setTitle(title)
                .setMessage(msg)
                .setActionDivider(1, R.color.qmui_divider, 0, 0)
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
                        String net = NetTypeUtils.GetNetworkType(Publish_New_SellOut.this);
                        me_presentersLi.deletePost(postId, net);
                    }
                })
                .create(R.style.DialogTheme2).show();

    }

    /**
     * Adds a fixed "5" to the post data it forwards to the share dialog.
     */
    @Override
    public void shareTopic(String id, String title, String posttype, String url) {
//页面发布分享动态的
        showShareAppDialog(id, title, posttype, "5", url);
    }

    @Override
    public void delTopic(String id) {
//页面发布删除帖子的
        delPost(id);
    }

    @Override
    public void addPraise(String id, int ispraise) {
        // The current network type is sent with the request. The toggled state is later written to
        // the row by `zanAddSellOut`.
        String net = NetTypeUtils.GetNetworkType(this);
        setPresenter.addPraise(id, ispraise, net);

    }

    @Override
    public void setToastShow(String result_message) {
        ToastUtils.showShort(result_message);
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The dialog is stored in `mypDialog` so that `dismissdialog` closes it when the reply
        // arrives.
        mypDialog = DialogLoading.show(Publish_New_SellOut.this, "正在刷新...", true, null);
        String net = NetTypeUtils.GetNetworkType(this);
        selloutPresent.getPostlist_refresh(area, userid, sortkey,contype, posttype, poststate, iscollect, isuserfollow, tagsname, 1, net);

    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadingMore() {
        // Loads more only when the adapter holds real rows and code 29 has not marked the end.
        if (sellOutAdapter.isHaveData && !isLoadEnd) {
            mypDialog = DialogLoading.show(Publish_New_SellOut.this, "正在...", true, null);
            String net = NetTypeUtils.GetNetworkType(this);
            // Uses page as it stands. Only code 21 moves it on, so a failed load asks for the
            // same page again.
            selloutPresent.getPostlist_LoadMore(area, userid, sortkey,contype, posttype, poststate, iscollect, isuserfollow, tagsname, page, net);
        } else {
            // Ends the footer state at once, because no request is made that would end it later.
            List_SellOut.loadCompleted();
        }

    }


}
