/*
 * Turns taps on home-screen entries into navigation, through four entry points: onClick for a
 * promotional banner, onQuickTabItemClick for a quick-service tab, onServiceItemClick for a
 * service-list entry, and onClickForKeyAndFeatureId for a single key and feature id. Each path
 * uses the foreground activity captured at construction, and most paths drop the tap while the
 * user still needs real-name confirmation or login. A destination is then picked from a key, a URL
 * prefix or fragment, or the banner's go-to type. Native features pass a two-level permission
 * check (community, then user) before an activity or router path opens. Web destinations open
 * through WebManager, sometimes after a token or phone number is written into the URL. Banner taps
 * first go through onClickAspect, which can stop the tap based on a feature id stored as a view
 * tag.
 */
package com.us150804.youlife.index.mvp.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.AppRequestManager;
import com.us150804.youlife.base.eventstatistics.EventStatistics;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.base.usermanager.UserManager;
import com.us150804.youlife.ccb.CCBMainActivity;
import com.us150804.youlife.index.mvp.model.entity.IndexBannerEntity;
import com.us150804.youlife.index.mvp.model.entity.IndexQuickTabListEntity;
import com.us150804.youlife.index.mvp.model.entity.IndexServiceList;
import com.us150804.youlife.index.mvp.model.entity.UrlGotoType;
import com.us150804.youlife.index.mvp.view.activity.RenbaoH5Activity;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.jumpRight.UserPowerEntity;
import com.us150804.youlife.parkingerror.ParkRecoveryActivity;
import com.us150804.youlife.propertyservices.Complaint;
import com.us150804.youlife.propertyservices.MessageActivity;
import com.us150804.youlife.propertyservices.OnlineRepairActivity;
import com.us150804.youlife.propertyservices.ParkingActivity;
import com.us150804.youlife.shakepass.mvp.manager.ShakeManager;
import com.us150804.youlife.tumbrel.TumbrelGuard;
import com.us150804.youlife.utils.EncodeUtils;
import com.us150804.youlife.webview.mvp.WebManager;

import java.io.Serializable;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

/**
 * One instance can act as a banner's click listener or as a dispatcher for tab and service taps;
 * the tab and service paths never read the banner field.
 */
public class IndexBannerClick implements View.OnClickListener {
    /**
     * Static description of the onClick execution point, built once by preClinit and combined with
     * each tap's listener and view into a per-call join point.
     */
    private static JoinPoint.StaticPart joinPointStatic;

    static {
        // Fills joinPointStatic while the class loads, so the static join point already exists the first
        // time onClick builds a join point from it.
        preClinit();
    }

    /**
     * Read from the app manager at construction, so it is the activity in front at that moment
     * rather than the passed context, and later taps keep using it.
     */
    private Activity currentActivity;
    /**
     * Null when the one-argument constructor was used, and onClickBody then ignores every tap.
     */
    private IndexBannerEntity banner;

    /**
     * Form for quick-tab and service-list dispatch, where no banner is needed.
     */
    public IndexBannerClick(Context context) {
        this.currentActivity = getCurrentActivity(context);
    }

    /**
     * Banner form: onClick later reads this banner's URL, go-to type, login flag and title.
     */
    public IndexBannerClick(Context context, IndexBannerEntity banner) {
        this.currentActivity = getCurrentActivity(context);
        this.banner = banner;
    }

    /**
     * The context only locates the app component; the returned activity is the app manager's
     * current one, which need not be the context itself.
     */
    private Activity getCurrentActivity(Context context) {
        return ArmsUtils.obtainAppComponentFromContext(context).appManager().getCurrentActivity();
    }

    private boolean isInstanceofUSBaseActivity() {
        return currentActivity instanceof USBaseActivity;
    }

    /**
     * Unchecked cast: callers test isInstanceofUSBaseActivity first, and a caller that skipped
     * that test would get a ClassCastException for any other activity type.
     */
    private USBaseActivity getUSBaseActivity() {
        return (USBaseActivity) currentActivity;
    }

    /**
     * 快速便捷服务tab item的点击
     */
    public void onQuickTabItemClick(List<IndexQuickTabListEntity.ListBean> listBean, List<IndexQuickTabListEntity> quickTabListEntities, View v, int position) {
        // Analytics calls and several helpers cast through getUSBaseActivity, so a foreground
        // activity of another type ends the tap here, before any cast can fail.
        if (!isInstanceofUSBaseActivity()) return;

        // When the real-name check reports true the tap ends here, before any permission lookup.
        if (UserManager.INSTANCE.isNeedShowRealName()) return;

        // position indexes listBean directly, so it must be a valid index; the same item also
        // supplies the key, feature id and, for web items, the URL and title.
        int queryType = listBean.get(position).getType();
        String key = listBean.get(position).getKey();
        String featureid = listBean.get(position).getFeatureid();
        // Looked up for every item, even for keys such as shake and all whose handlers ignore the
        // result.
        UserPowerEntity userPowerEntity = JumpRightManager.INSTANCE.verifyUserPower(currentActivity, featureid);
        // Type 0 picks a native feature by key, type 1 opens a web page, and any other type shows
        // a data-error toast.
        switch (queryType) {
            case 0: {
                switch (key) {
                    case "car":
                        EventStatistics.INSTANCE.onEvent(getUSBaseActivity(), "home_menu_parkmanager");
                        toCar(userPowerEntity);
                        break;
                    case "shake":
                        toShake();
                        break;
                    case "traffic":
                        EventStatistics.INSTANCE.onEvent(getUSBaseActivity(), "home_menu_visitor");
                        toTraffic(userPowerEntity);
                        break;
                    case "reserve":
                        toReserve(userPowerEntity);
                        break;
                    case "complaint":
                        toComplain(userPowerEntity);
                        break;
                    case "notice":
                        toNotice(userPowerEntity);
                        break;
                    case "bicycle":
                        toBicycle(userPowerEntity);
                        break;
                    case "water":
                        toWater(userPowerEntity);
                        break;
                    case "correctioncar":
                        toCorrectioncar(userPowerEntity);
                        break;
                    case "newnotice":
                        toNewnotice(userPowerEntity);
                        break;
                    case "newcomplaint":
                        toNewcomplain(userPowerEntity);
                        break;
                    case "pay":
                        EventStatistics.INSTANCE.onEvent(getUSBaseActivity(), "home_menu_pay");
                        toPay(userPowerEntity);
                        break;
                    case "myhouse":
                        toMyhouse(userPowerEntity);
                        break;
                    case "uzan":
                        toUzan(userPowerEntity);
                        break;
                    case "cltx":
                        // On top of the permission check this key needs the community to be
                        // signed; otherwise a toast says the feature is open only in some areas.
                        if (LoginInfoManager.INSTANCE.getCommunityIsSign()) {
                            toCLTX(userPowerEntity);
                        } else {
                            ToastUtils.showShort("该功能只对部分地区开放");
                        }
                        break;
                    case "all":
                        EventStatistics.INSTANCE.onEvent(getUSBaseActivity(), "home_menu_more");
                        toAll(quickTabListEntities, userPowerEntity);
                        break;
                    default:
                        // Unknown keys show a toast asking the user to upgrade, so a key this code
                        // does not know ends in a message rather than a crash.
                        ToastUtils.showShort("暂不支持该服务，请升级至最新版本！");
                }
                break;
            }
            case 1: {// h5
                // The URL is read only for web items and logged before use.
                String gotourl = listBean.get(position).getGotourl();
                LogUtils.i("onQuickTabItemClick-gotoUrl", gotourl);
                switch (key) {
                    // Only insurance goes through the permission check; every other web key opens
                    // directly.
                    case "insurance":// 保险
                        toInsurance(listBean, position, gotourl, userPowerEntity);
                        break;
                    case "xxsb":// 线下申报
                        // Opens with an empty title instead of the item title.
                        WebManager.INSTANCE.toWebViewNoShare(gotourl, "");
                        break;
                    default:
                        // Any other web key opens a share-less web view titled with the item
                        // title.
                        WebManager.INSTANCE.toWebViewNoShare(gotourl, listBean.get(position).getTitle());
                }
                break;
            }
            default:
                ToastUtils.showShort("数据异常");
        }
    }

    /**
     * Only the water key is handled; any other key runs the permission lookup and then does
     * nothing. No real-name or activity-type check runs here, and toWater only uses
     * currentActivity without casting it.
     */
    public void onClickForKeyAndFeatureId(String key, String featureId) {
        UserPowerEntity userPowerEntity;
        userPowerEntity = JumpRightManager.INSTANCE.verifyUserPower(currentActivity, featureId);
        switch (key) {
            case "water":
                toWater(userPowerEntity);
                break;
        }
    }

    public void onServiceItemClick(IndexServiceList entity) {
        // Entries with islogin == 1 stop when the free-login check reports that login is needed;
        // entries with any other flag skip that check.
        if (entity.getIslogin() == 1 && LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin())
            return;

        if (UserManager.INSTANCE.isNeedShowRealName()) return;

        // The branches below are tested in order and the first match wins. getLinkurl must not be
        // null, since startsWith is called on it directly.
        String url = entity.getLinkurl();
        // The three prefix branches skip both the activity-type check and the state check, so they
        // open even for entries whose state is 0.
        if (url.startsWith("wechat://miniprogram")) {
            WebManager.INSTANCE.toWeChatMiniProgram(url, currentActivity);
        } else if (url.startsWith("PAMS://")) {
            // Unlike the banner path, the text after the prefix is not passed on; the one-argument
            // overload of toWebViewPAMS is used.
            WebManager.INSTANCE.toWebViewPAMS(currentActivity);
        } else if (url.startsWith("CCB://")) {
            // Uses the top activity reported by ActivityUtils rather than currentActivity, and
            // builds the intent from its base context.
            Activity activity = ActivityUtils.getTopActivity();
            Intent intent = new Intent(ActivityUtils.getTopActivity().getBaseContext(), CCBMainActivity.class);
            activity.startActivity(intent);
        } else if (url.contains("h5.youzan.com")) {
            if (!isInstanceofUSBaseActivity()) return;
            EventStatistics.INSTANCE.onEvent(getUSBaseActivity(), "home_service_shop");
            if (entity.getState() == 0) {
                ToastUtils.showShort("暂未开通");
                return;
            }
            // The matched URL is not passed on; the no-argument overload opens a fixed page.
            WebManager.INSTANCE.toWebViewYouzan();
        } else if (url.contains("www.hebpicc.com")) {
            if (!isInstanceofUSBaseActivity()) return;
            EventStatistics.INSTANCE.onEvent(getUSBaseActivity(), "home_service_insurance");
            if (entity.getState() == 0) {
                ToastUtils.showShort("暂未开通");
                return;
            }
            url = url.replace("&TOKEN&", LoginInfoManager.INSTANCE.getToken());
            WebManager.INSTANCE.toWebViewRenbao(getUSBaseActivity(), url, entity.getTitle());
        } else if (url.contains("wannengxiaoge")) {
            if (!isInstanceofUSBaseActivity()) return;
            EventStatistics.INSTANCE.onEvent(getUSBaseActivity(), "home_servcie_homeservice");
            if (entity.getState() == 0) {
                ToastUtils.showShort("暂未开通");
                return;
            }
            url = String.format("%s?merchantCode=YOUR_MERCHANT_CODE&tel=%s", url, EncodeUtils.Base64EnCode(LoginInfoManager.INSTANCE.getUser_phone()));
            WebManager.INSTANCE.toWebViewNoShare(false, true, url, entity.getTitle());
        } else if (url.contains("czb365")) {
            if (!isInstanceofUSBaseActivity()) return;
            EventStatistics.INSTANCE.onEvent(getUSBaseActivity(), "home_servcie_carservice");
            if (entity.getState() == 0) {
                ToastUtils.showShort("暂未开通");
                return;
            }
            // Each USERCODE marker is replaced with the plain, unencoded phone number.
            url = url.replace("USERCODE", LoginInfoManager.INSTANCE.getUser_phone());
            WebManager.INSTANCE.toWebViewCZB(url, entity.getTitle());
        } else {
            // Fallback for any other URL: only the state check applies, then a share-less web view
            // opens with the entry title.
            if (entity.getState() == 0) {
                ToastUtils.showShort("暂未开通");
                return;
            }
            WebManager.INSTANCE.toWebViewNoShare(url, entity.getTitle());
        }

    }

    /**
     * Every banner tap goes through onClickAspect, which decides whether onClickBody runs at all.
     */
    @Override
    public void onClick(View v) {
        // Binds the static part to this listener as both this and target, with the clicked view as
        // the only argument.
        JoinPoint makeJP = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAspect(this, v, makeJP, AspectT.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    /**
     * Runs once from the static initializer and stores the static join point that every onClick
     * reuses; the kind and signature strings name onClick(View v) returning void in this class.
     */
    private static void preClinit() {
        Factory factory = new Factory("IndexBannerClick.java", IndexBannerClick.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.index.mvp.view.widget.IndexBannerClick", "android.view.View", "v", "", "void"), 194);
    }

    private static final void onClickAspect(IndexBannerClick bannerClick, View v, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // Reads the clicked view back from the join point's first argument, which is the same view
        // onClick received.
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        // The feature id comes from the tag stored under R.id.tag_for_aspect; any tagged object
        // becomes text through String.valueOf, and an untagged view gives null.
        String featureid = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (!TextUtils.isEmpty(featureid)) {
            // With a non-empty id, a true result from verifyJumpRight stops the tap; a false
            // result, or no id at all, lets onClickBody run.
            if (JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), featureid)) {
                return;
            }
            onClickBody(bannerClick, v, proceedingJoinPoint);
            return;
        }
        onClickBody(bannerClick, v, proceedingJoinPoint);
    }

    private static final void onClickBody(IndexBannerClick bannerClick, View v, JoinPoint jp) {
        // Checks run in a fixed order before any destination is chosen: activity type, real-name
        // state, a present banner with a non-empty URL, then the login requirement.
        if (!bannerClick.isInstanceofUSBaseActivity()) return;
        if (UserManager.INSTANCE.isNeedShowRealName()) return;
        if (bannerClick.banner == null || TextUtils.isEmpty(bannerClick.banner.getGotourl())) return;
        // Unlike the service list, this path tests isFreeLogin directly and opens the login screen
        // itself through the base activity.
        if (bannerClick.banner.getIslogin() == 1 && LoginInfoManager.INSTANCE.isFreeLogin()) {
            bannerClick.getUSBaseActivity().jmp2LoginActivity();
            return;
        }
        // URL prefixes are tested before the go-to type, so a mini-program or PAMS link opens
        // whatever its type value is.
        if (bannerClick.banner.getGotourl().startsWith("wechat://miniprogram")) {
            WebManager.INSTANCE.toWeChatMiniProgram(bannerClick.banner.getGotourl(), bannerClick.currentActivity);
            return;
        }
        if (bannerClick.banner.getGotourl().startsWith("PAMS://")) {
            WebManager.INSTANCE.toWebViewPAMS(bannerClick.banner.getGotourl().substring(7), bannerClick.currentActivity);
            return;
        }
        // These two types leave the banner inert here; no native navigation is done in this
        // method.
        if (bannerClick.banner.getGototype() == UrlGotoType.NO_GOTO.getType() || bannerClick.banner.getGototype() == UrlGotoType.APP_NATIVE_GOTO.getType()) {
            return;
        }
        // A go-to type that matches none of the branches below also ends without navigating.
        if (bannerClick.banner.getGototype() == UrlGotoType.APP_H5_GOTO.getType()) {
            Bundle mBundle = new Bundle();
            mBundle.putInt("type", 7);
            mBundle.putString("picurl", bannerClick.banner.getFileurl());
            WebManager.INSTANCE.toWebViewNoShare(bannerClick.banner.getGotourl(), bannerClick.banner.getTitle());
        } else if (bannerClick.banner.getGototype() == UrlGotoType.APP_OUT_GOTO.getType()) {
            WebManager.INSTANCE.toWebViewNoShare(bannerClick.banner.getGotourl(), bannerClick.banner.getTitle());
        } else if (bannerClick.banner.getGototype() == UrlGotoType.APP_OUT_YOUZAN_GOTO.getType()) {
            WebManager.INSTANCE.toWebViewYouzan(bannerClick.banner.getGotourl());
        } else if (bannerClick.banner.getGototype() == UrlGotoType.APP_OUT_RENBAO_GOTO.getType()) {
            // The token is substituted only when the marker is present; the URL and banner title
            // reach RenbaoH5Activity as the "url" and "title" extras.
            String renbaoUrl = bannerClick.banner.getGotourl();
            if (renbaoUrl.contains("&TOKEN&")) {
                renbaoUrl = renbaoUrl.replace("&TOKEN&", LoginInfoManager.INSTANCE.getToken());
            }
            Intent intent = new Intent(bannerClick.currentActivity, RenbaoH5Activity.class);
            intent.putExtra("url", renbaoUrl);
            intent.putExtra("title", bannerClick.banner.getTitle());
            bannerClick.currentActivity.startActivity(intent);
        }
    }

    /**
     * 我要停车
     */
    private void toCar(UserPowerEntity userPowerEntity) {
        // Pattern shared by the native helpers: with community and user permission the feature
        // opens. With community but not user permission, tips for the entity's feature requirement
        // are shown. Without community permission, a non-null entity gets a no-such-function
        // dialog and a null entity gets the generic tip dialog. Here success opens ParkingActivity
        // with the base activity's start animation.
        if (JumpRightManager.INSTANCE.communityHasPower(userPowerEntity)) {
            if (JumpRightManager.INSTANCE.userHasPower(userPowerEntity)) {
                Intent intent = new Intent(currentActivity, ParkingActivity.class);
                getUSBaseActivity().startActAnim(intent);
            } else {
                JumpRightManager.INSTANCE.showWhichTips(currentActivity, userPowerEntity.getFeatureRequirement());
            }
        } else {
            if (userPowerEntity != null) {
                JumpRightManager.INSTANCE.showPowerDialog(currentActivity, currentActivity.getResources().getString(R.string.noSuchFunction));
            } else {
                AppRequestManager.INSTANCE.showTipDialog(currentActivity);
            }
        }
    }

    /**
     * 摇一摇
     */
    private void toShake() {
        // Opens shake-to-pass directly with the flag false, with no permission check.
        ShakeManager.INSTANCE.toShakePass(currentActivity, false);
    }

    /**
     * 来访通行
     */
    private void toTraffic(UserPowerEntity userPowerEntity) {
        if (JumpRightManager.INSTANCE.communityHasPower(userPowerEntity)) {
            if (JumpRightManager.INSTANCE.userHasPower(userPowerEntity)) {
                // Success navigates by router path rather than by activity class.
                ARouter.getInstance().build("/sharepass/sharepass").navigation();
            } else {
                JumpRightManager.INSTANCE.showWhichTips(currentActivity, userPowerEntity.getFeatureRequirement());
            }
        } else {
            if (userPowerEntity != null) {
                JumpRightManager.INSTANCE.showPowerDialog(currentActivity, currentActivity.getResources().getString(R.string.noSuchFunction));
            } else {
                AppRequestManager.INSTANCE.showTipDialog(currentActivity);
            }
        }
    }

    /**
     * 在线预约
     */
    private void toReserve(UserPowerEntity userPowerEntity) {
        if (JumpRightManager.INSTANCE.communityHasPower(userPowerEntity)) {
            if (JumpRightManager.INSTANCE.userHasPower(userPowerEntity)) {
                // The isMain extra is set to true for the repair screen.
                Intent intent = new Intent(currentActivity, OnlineRepairActivity.class);
                intent.putExtra("isMain", true);
                getUSBaseActivity().startActAnim(intent);
            } else {
                JumpRightManager.INSTANCE.showWhichTips(currentActivity, userPowerEntity.getFeatureRequirement());
            }
        } else {
            if (userPowerEntity != null) {
                JumpRightManager.INSTANCE.showPowerDialog(currentActivity, currentActivity.getResources().getString(R.string.noSuchFunction));
            } else {
                AppRequestManager.INSTANCE.showTipDialog(currentActivity);
            }
        }
    }

    /**
     * 投诉建议
     */
    private void toComplain(UserPowerEntity userPowerEntity) {
        if (JumpRightManager.INSTANCE.communityHasPower(userPowerEntity)) {
            if (JumpRightManager.INSTANCE.userHasPower(userPowerEntity)) {
                // Success opens the older complaint screen; the newcomplaint key goes to a router
                // path instead.
                Intent intent = new Intent(currentActivity, Complaint.class);
                getUSBaseActivity().startActAnim(intent);
            } else {
                JumpRightManager.INSTANCE.showWhichTips(currentActivity, userPowerEntity.getFeatureRequirement());
            }
        } else {
            if (userPowerEntity != null) {
                JumpRightManager.INSTANCE.showPowerDialog(currentActivity, currentActivity.getResources().getString(R.string.noSuchFunction));
            } else {
                AppRequestManager.INSTANCE.showTipDialog(currentActivity);
            }
        }
    }

    /**
     * 小区公告
     */
    private void toNotice(UserPowerEntity userPowerEntity) {
        if (JumpRightManager.INSTANCE.communityHasPower(userPowerEntity)) {
            if (JumpRightManager.INSTANCE.userHasPower(userPowerEntity)) {
                // Success opens the older notice screen; the newnotice key goes to the bulletin
                // router path.
                Intent intent = new Intent(currentActivity, MessageActivity.class);
                getUSBaseActivity().startActAnim(intent);
            } else {
                JumpRightManager.INSTANCE.showWhichTips(currentActivity, userPowerEntity.getFeatureRequirement());
            }
        } else {
            if (userPowerEntity != null) {
                JumpRightManager.INSTANCE.showPowerDialog(currentActivity, currentActivity.getResources().getString(R.string.noSuchFunction));
            } else {
                AppRequestManager.INSTANCE.showTipDialog(currentActivity);
            }
        }
    }

    /**
     * 绑定电车
     */
    private void toBicycle(UserPowerEntity userPowerEntity) {
        if (JumpRightManager.INSTANCE.communityHasPower(userPowerEntity)) {
            if (JumpRightManager.INSTANCE.userHasPower(userPowerEntity)) {
                // Success opens the bicycle-binding screen with the start animation.
                Intent intent = new Intent(currentActivity, TumbrelGuard.class);
                getUSBaseActivity().startActAnim(intent);
            } else {
                JumpRightManager.INSTANCE.showWhichTips(currentActivity, userPowerEntity.getFeatureRequirement());
            }
        } else {
            if (userPowerEntity != null) {
                JumpRightManager.INSTANCE.showPowerDialog(currentActivity, currentActivity.getResources().getString(R.string.noSuchFunction));
            } else {
                AppRequestManager.INSTANCE.showTipDialog(currentActivity);
            }
        }
    }

    /**
     * 小区用水
     */
    private void toWater(UserPowerEntity userPowerEntity) {
        // Also reached from onClickForKeyAndFeatureId, where no real-name or activity-type check
        // runs first.
        if (JumpRightManager.INSTANCE.communityHasPower(userPowerEntity)) {
            if (JumpRightManager.INSTANCE.userHasPower(userPowerEntity)) {
                ARouter.getInstance().build("/bluetoothwater/scan").navigation();
            } else {
                JumpRightManager.INSTANCE.showWhichTips(currentActivity, userPowerEntity.getFeatureRequirement());
            }
        } else {
            if (userPowerEntity != null) {
                JumpRightManager.INSTANCE.showPowerDialog(currentActivity, currentActivity.getResources().getString(R.string.noSuchFunction));
            } else {
                AppRequestManager.INSTANCE.showTipDialog(currentActivity);
            }
        }
    }

    /**
     * 找回车辆
     */
    private void toCorrectioncar(UserPowerEntity userPowerEntity) {
        if (JumpRightManager.INSTANCE.communityHasPower(userPowerEntity)) {
            if (JumpRightManager.INSTANCE.userHasPower(userPowerEntity)) {
                // Success opens the vehicle-recovery screen with the start animation.
                Intent intent = new Intent(currentActivity, ParkRecoveryActivity.class);
                getUSBaseActivity().startActAnim(intent);
            } else {
                JumpRightManager.INSTANCE.showWhichTips(currentActivity, userPowerEntity.getFeatureRequirement());
            }
        } else {
            if (userPowerEntity != null) {
                JumpRightManager.INSTANCE.showPowerDialog(currentActivity, currentActivity.getResources().getString(R.string.noSuchFunction));
            } else {
                AppRequestManager.INSTANCE.showTipDialog(currentActivity);
            }
        }
    }

    /**
     * 通知公告
     */
    private void toNewnotice(UserPowerEntity userPowerEntity) {
        if (JumpRightManager.INSTANCE.communityHasPower(userPowerEntity)) {
            if (JumpRightManager.INSTANCE.userHasPower(userPowerEntity)) {
                // Success navigates to the bulletin router path with no extras.
                ARouter.getInstance().build("/bulletin/bulletinMain").navigation();
            } else {
                JumpRightManager.INSTANCE.showWhichTips(currentActivity, userPowerEntity.getFeatureRequirement());
            }
        } else {
            if (userPowerEntity != null) {
                JumpRightManager.INSTANCE.showPowerDialog(currentActivity, currentActivity.getResources().getString(R.string.noSuchFunction));
            } else {
                AppRequestManager.INSTANCE.showTipDialog(currentActivity);
            }
        }
    }

    /**
     * 新投诉建议
     */
    private void toNewcomplain(UserPowerEntity userPowerEntity) {
        if (JumpRightManager.INSTANCE.communityHasPower(userPowerEntity)) {
            if (JumpRightManager.INSTANCE.userHasPower(userPowerEntity)) {
                // Success navigates to the suggestion router path with no extras.
                ARouter.getInstance().build("/suggestion/suggestionmain").navigation();
            } else {
                JumpRightManager.INSTANCE.showWhichTips(currentActivity, userPowerEntity.getFeatureRequirement());
            }
        } else {
            if (userPowerEntity != null) {
                JumpRightManager.INSTANCE.showPowerDialog(currentActivity, currentActivity.getResources().getString(R.string.noSuchFunction));
            } else {
                AppRequestManager.INSTANCE.showTipDialog(currentActivity);
            }
        }
    }

    /**
     * 物业缴费
     */
    private void toPay(UserPowerEntity userPowerEntity) {
        if (JumpRightManager.INSTANCE.communityHasPower(userPowerEntity)) {
            if (JumpRightManager.INSTANCE.userHasPower(userPowerEntity)) {
                // Success navigates to the property-payment router path, after the pay analytics
                // event has been logged.
                ARouter.getInstance().build("/propertypay/propertypay").navigation();
            } else {
                JumpRightManager.INSTANCE.showWhichTips(currentActivity, userPowerEntity.getFeatureRequirement());
            }
        } else {
            if (userPowerEntity != null) {
                JumpRightManager.INSTANCE.showPowerDialog(currentActivity, currentActivity.getResources().getString(R.string.noSuchFunction));
            } else {
                AppRequestManager.INSTANCE.showTipDialog(currentActivity);
            }
        }
    }

    /**
     * 我的房屋
     */
    private void toMyhouse(UserPowerEntity userPowerEntity) {
        if (JumpRightManager.INSTANCE.communityHasPower(userPowerEntity)) {
            if (JumpRightManager.INSTANCE.userHasPower(userPowerEntity)) {
                // Success navigates to the house router path with no extras.
                ARouter.getInstance().build("/mine/myhouse").navigation();
            } else {
                JumpRightManager.INSTANCE.showWhichTips(currentActivity, userPowerEntity.getFeatureRequirement());
            }
        } else {
            if (userPowerEntity != null) {
                JumpRightManager.INSTANCE.showPowerDialog(currentActivity, currentActivity.getResources().getString(R.string.noSuchFunction));
            } else {
                AppRequestManager.INSTANCE.showTipDialog(currentActivity);
            }
        }
    }

    /**
     * 有赞商城
     */
    private void toUzan(UserPowerEntity userPowerEntity) {
        if (JumpRightManager.INSTANCE.communityHasPower(userPowerEntity)) {
            if (JumpRightManager.INSTANCE.userHasPower(userPowerEntity)) {
                WebManager.INSTANCE.toWebViewPAMS(currentActivity);
            } else {
                JumpRightManager.INSTANCE.showWhichTips(currentActivity, userPowerEntity.getFeatureRequirement());
            }
        } else {
            if (userPowerEntity != null) {
                JumpRightManager.INSTANCE.showPowerDialog(currentActivity, currentActivity.getResources().getString(R.string.noSuchFunction));
            } else {
                AppRequestManager.INSTANCE.showTipDialog(currentActivity);
            }
        }
    }

    /**
     * 车辆通行
     */
    private void toCLTX(UserPowerEntity userPowerEntity) {
        if (JumpRightManager.INSTANCE.communityHasPower(userPowerEntity)) {
            if (JumpRightManager.INSTANCE.userHasPower(userPowerEntity)) {
                // Reached only after the community-sign check in onQuickTabItemClick has passed.
                ARouter.getInstance().build("/index/carreportlist").navigation();
            } else {
                JumpRightManager.INSTANCE.showWhichTips(currentActivity, userPowerEntity.getFeatureRequirement());
            }
        } else {
            if (userPowerEntity != null) {
                JumpRightManager.INSTANCE.showPowerDialog(currentActivity, currentActivity.getResources().getString(R.string.noSuchFunction));
            } else {
                AppRequestManager.INSTANCE.showTipDialog(currentActivity);
            }
        }
    }

    /**
     * 保险
     */
    private void toInsurance(List<IndexQuickTabListEntity.ListBean> listBean, int position, String gotourl, UserPowerEntity userPowerEntity) {
        if (JumpRightManager.INSTANCE.communityHasPower(userPowerEntity)) {
            if (JumpRightManager.INSTANCE.userHasPower(userPowerEntity)) {
                // The token goes into the URL only after both permission checks pass, so a denied
                // user never gets a URL carrying the token.
                gotourl = gotourl.replace("&TOKEN&", LoginInfoManager.INSTANCE.getToken());
                WebManager.INSTANCE.toWebViewRenbao(getUSBaseActivity(), gotourl, listBean.get(position).getTitle());
            } else {
                JumpRightManager.INSTANCE.showWhichTips(currentActivity, userPowerEntity.getFeatureRequirement());
            }
        } else {
            if (userPowerEntity != null) {
                JumpRightManager.INSTANCE.showPowerDialog(currentActivity, currentActivity.getResources().getString(R.string.noSuchFunction));
            } else {
                AppRequestManager.INSTANCE.showTipDialog(currentActivity);
            }
        }
    }

    /**
     * 所有
     */
    private void toAll(List<IndexQuickTabListEntity> quickTabListEntities, UserPowerEntity userPowerEntity) {
        // A null list ends the tap silently, and the permission entity is not consulted.
        if (quickTabListEntities == null) return;

        // The list is cast to Serializable and sent under the allservice key, so its runtime type
        // must be serializable or the cast throws.
        ARouter.getInstance().build("/index/allservice")
                .withSerializable("allservice", (Serializable) quickTabListEntities)
                .navigation();
    }
}
