/*
 * Single enum instance that holds two lists: permission nodes keyed by source id, and per-feature
 * user powers keyed by feature code. verifyJumpRight receives the tag of a clicked view. It
 * returns true when it consumed the click with a toast, a dialog or an activity start, and false
 * when the caller should run its own handler. The dialog methods share the qmuiDialog field, which
 * each new dialog overwrites and each button clears. Feature checks find nothing until
 * setUserPowerList has been called; in that case AppRequestManager's tip dialog is shown.
 */
package com.us150804.youlife.jumpRight;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.AppRequestManager;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.base.usermanager.UserManager;
import com.us150804.youlife.bulletin.mvp.view.activity.BulletinMainActivity;
import com.us150804.youlife.pacarspacemanage.activity.CarSpaceManagerActivity;
import com.us150804.youlife.suggestion.mvp.view.activity.SuggestionMainActivity;

import java.util.ArrayList;
import java.util.List;

public enum  JumpRightManager {
    /**
     * The instance starts with no node list. verifyJumpRight fills it lazily, or setList sets it.
     */
    INSTANCE(null);

    private List<JumpNode> list;
    private List<UserPowerEntity> userPowerList;
    /**
     * Holds the dialog most recently shown; its buttons set the field back to null.
     */
    private QMUIDialog qmuiDialog;

    JumpRightManager(List<JumpNode> list){
        this.list = list ;
    }

    public void setList(List<JumpNode> list) {
        this.list = list;
    }

    /**
     * Copies the elements into a list owned here, so later changes to mList do not affect it. A
     * null mList throws from addAll.
     */
    public void setUserPowerList(List<UserPowerEntity> mList) {
        if(userPowerList == null){
            userPowerList = new ArrayList<>();
        }
        userPowerList.clear();
        userPowerList.addAll(mList);
    }

    /**
     * Empties the list but keeps the same list object.
     */
    public void deleteUserPowerList(){
        if(userPowerList != null && userPowerList.size() > 0){
            userPowerList.clear();
        }
    }

    /**
     * When no nodes are held, this loads LoginInfoManager's power config and caches it in list.
     * Only the first node whose sourceId equals curJumpResId is considered.
     */
    public boolean verifyJumpRight(Context context, String curJumpResId) {

        if(list == null || list.size() == 0){
            list = LoginInfoManager.INSTANCE.getPowerConfig();
        }
        if(list == null || list.size() == 0){
            // With no configuration at all, every tagged click falls through to its own handler.
            return false;
        }
        for (JumpNode n : list) {
            if(TextUtils.equals(n.getSourceId() , curJumpResId)){
                LogUtils.i("权限配置：resId" , curJumpResId);
                // A node whose enable is anything but "1", null included, blocks the click with a
                // short toast and returns true.
                if(!TextUtils.equals("1" , n.getEnable())){
                    ToastUtils.showShort("该功能暂不可用");
                    return true;
                }
                // A null nextSourceId is mapped to "", because a switch on a null String throws
                // NullPointerException.
                switch (n.getNextSourceId() == null ? "" : n.getNextSourceId()){
                    case JumpC.INDEX_CAR_SPACE_PAGE_ID:
                        // When isNeedShowRealName returns true, the click is consumed with no
                        // further step here.
                        if(UserManager.INSTANCE.isNeedShowRealName()){
                            return true;
                        }
                        // The car-space feature is looked up and checked in four cases. Status 1
                        // with authority 1 starts CarSpaceManagerActivity. Status 1 with another
                        // authority shows the tip chosen by featureRequirement. A status other
                        // than 1 shows the noSuchFunction dialog. A missing entity shows
                        // AppRequestManager's tip dialog. Every path returns true.
                        UserPowerEntity user1  = verifyUserPower(context , UserPowerFeatureCode.CAR_SPACE_FEATURE_CODE);
                        if(communityHasPower(user1)){
                            if(userHasPower(user1)){
                                context.startActivity(new Intent(context , CarSpaceManagerActivity.class));
                            }else{
                                showWhichTips(context , user1.getFeatureRequirement());
                            }
                        }else if(user1 != null){
                            INSTANCE.showPowerDialog(context , context.getResources().getString(R.string.noSuchFunction));
                        }else{
                            AppRequestManager.INSTANCE.showTipDialog(context);
                        }
                        return true;
                    // This follows the car-space flow, using the complaint feature code and
                    // SuggestionMainActivity.
                    case JumpC.INDEX_SUGGESTION_PAGE_ID:
                        if(UserManager.INSTANCE.isNeedShowRealName()){
                            return true;
                        }
                        UserPowerEntity user2  = verifyUserPower(context , UserPowerFeatureCode.COMPLAINT_FEATURE_CODE);
                        if(communityHasPower(user2)){
                            if(userHasPower(user2)){
                                context.startActivity(new Intent(context , SuggestionMainActivity.class));
                            }else{
                                showWhichTips(context , user2.getFeatureRequirement());
                            }
                        }else if(user2 != null){
                            INSTANCE.showPowerDialog(context , context.getResources().getString(R.string.noSuchFunction));
                        }else{
                            AppRequestManager.INSTANCE.showTipDialog(context);
                        }
                        return true;
                    // This follows the same flow, using the notice feature code and
                    // BulletinMainActivity.
                    case JumpC.INDEX_BULLETIN_PAGE_ID:
                        if(UserManager.INSTANCE.isNeedShowRealName()){
                            return true;
                        }
                        UserPowerEntity user3  = verifyUserPower(context , UserPowerFeatureCode.NOTICE_FEATURE_CODE);
                        if(communityHasPower(user3)){
                            if(userHasPower(user3)){
                                context.startActivity(new Intent(context , BulletinMainActivity.class));
                            }else{
                                showWhichTips(context , user3.getFeatureRequirement());
                            }
                        }else if(user3 != null){
                            INSTANCE.showPowerDialog(context , context.getResources().getString(R.string.noSuchFunction));
                        }else{
                            AppRequestManager.INSTANCE.showTipDialog(context);
                        }
                        return true;

                    default:
                        break;
                }
                // A matching node with an unhandled nextSourceId ends the scan and returns false,
                // so the original handler still runs.
                break;
            }
        }

        return false;
    }

    /**
     * Linear search that returns the first entity whose code matches. It returns null when the
     * list is unset, empty or has no match. featureCode must be non-null because equals is called
     * on it.
     */
    public UserPowerEntity verifyUserPower(Context context, String featureCode){
        if(userPowerList == null || userPowerList.size() == 0){
            return null;
        }
        for (UserPowerEntity u : this.userPowerList){
            if(featureCode.equals(u.getFeatureCode())){
                return u;
            }
        }
        return null;
    }

    /**
     * True only when the entity exists and both featureStatus and featureUserAuthority equal 1.
     */
    public boolean communityAndUserHasPower(UserPowerEntity userPowerEntity){
        return userPowerEntity != null
                && userPowerEntity.getFeatureStatus() == 1
                && userPowerEntity.getFeatureUserAuthority() == 1;
    }

    public boolean communityHasPower(UserPowerEntity userPowerEntity){
        return userPowerEntity != null
                && userPowerEntity.getFeatureStatus() == 1;
    }

    public boolean userHasPower(UserPowerEntity userPowerEntity){
        return userPowerEntity != null && userPowerEntity.getFeatureUserAuthority() == 1;
    }

    /**
     * Maps featureRequirement to a prompt. 1 shows the noSuchFunction dialog and 2 opens login. 3,
     * 5 and 6 show house-authentication messages. 4 reports that no parking space is available and
     * 7 shows the real-name dialog. Any other value shows nothing.
     */
    public void showWhichTips(Context context , int code){
        switch (code){
            case 1:
                INSTANCE.showPowerDialog(context , context.getResources().getString(R.string.noSuchFunction));
                break;
            case 2:
                ((USBaseActivity)context).jmp2LoginActivity();
                break;
            case 3:
                INSTANCE.showHouseAuthDialog(context , 0);
                break;
            case 4:
                INSTANCE.showPowerDialog(context , "您还没有可用车位，请联系物业添加车位");
                break;
            case 5:
                INSTANCE.showHouseAuthDialog(context , 1);
                break;
            case 6:
                INSTANCE.showHouseAuthDialog(context , 2);
                break;
            case 7:
                INSTANCE.showIdDialog(context);
                break;
            default:
                break;
        }
    }

    /**
     * The dialog cannot be closed by the back key or by touching outside it. Both buttons dismiss
     * it and clear qmuiDialog, and the positive button then navigates through ARouter to the
     * certification route.
     */
    public void showIdDialog(Context context){
        qmuiDialog = new QMUIDialog.MessageDialogBuilder(context)
                .setTitle("提示")
                .setMessage("此功能需要您实名认证后使用")
                .setActionDivider(1 , R.color.qmui_divider , 0 , 0)
                .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE,
                        (dialog, index) -> {dialog.dismiss();qmuiDialog=null;})
                .addAction(0, "去实名认证", QMUIDialogAction.ACTION_PROP_POSITIVE,
                        (dialog, index) -> {
                            dialog.dismiss();
                            qmuiDialog=null;
                            ARouter.getInstance().build("/certification/certifictcardactivity").navigation();
                        }).create(R.style.DialogTheme2);
        qmuiDialog.setCancelable(false);
        qmuiDialog.setCanceledOnTouchOutside(false);
        qmuiDialog.show();
    }

    /**
     * Code 0 gives the plain house message, 1 the "house or parking space" message and 2 the
     * "house and parking space" message. Other codes show nothing.
     */
    public void showHouseAuthDialog(Context context , int code){
        switch (code){
            case 0:
                INSTANCE.showHouseDialog(context);
                break;
            case 1:
                INSTANCE.showHouseCommunityDialog(context , "此功能需要您房产认证或添加车位后使用");
                break;
            case 2:
                INSTANCE.showHouseCommunityDialog(context , "此功能需要您房产认证&添加车位后使用");
                break;
        }
    }

    public void showHouseDialog(Context context){
        INSTANCE.showPowerDialog(context , "您还没有认证房产，请联系物业认证房产");
    }

    public void showHouseCommunityDialog(Context context , String string){
        INSTANCE.showPowerDialog(context , string);
    }

    /**
     * Every message prompt goes through this method. It shows one acknowledge button and cannot be
     * cancelled by the back key or by touching outside.
     */
    public void showPowerDialog(Context context , String string){
        qmuiDialog = new QMUIDialog.MessageDialogBuilder(context)
                .setTitle("提示")
                .setMessage(string)
                .setActionDivider(1 , R.color.qmui_divider , 0 , 0)
                .addAction(0, "知道了", QMUIDialogAction.ACTION_PROP_NEGATIVE,
                        (dialog, index) -> {dialog.dismiss();qmuiDialog=null;}).create(R.style.DialogTheme2);
        qmuiDialog.setCancelable(false);
        qmuiDialog.setCanceledOnTouchOutside(false);
        qmuiDialog.show();
    }
}
