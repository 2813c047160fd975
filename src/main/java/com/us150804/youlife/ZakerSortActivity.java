/*
 * Hosts the news channel screen, a tab strip over a pager with one ZakerFrag per channel name. On
 * setup it asks a NewszakerPresent for the user's channels. setViewContent merges locked channels
 * in front of the chosen ones, saves the chosen and leftover lists in shared preferences under
 * keys prefixed with the user id, and builds the pages. The edit icon opens the channel editor
 * with the locked-channel count from disEnable. A changeTitles event rebuilds the pages from the
 * saved chosen list, and selecting a page reports that channel as visited.
 */
package com.us150804.youlife;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.ListUtils;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.base.CustomPager;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.mine_old.GsonTools;
import com.us150804.youlife.presenters.NewszakerPresent;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

//热门
public class ZakerSortActivity extends USBaseActivity implements TViewUpdate {
    private ImageView editSort;
    private FragmentVPAdapter fragAdapter;
    private CustomPager viewPager;
    private SlidingTabLayout stablayout;
    private String[] titles;
    private FragmentManager fm;
    private FgmtNavTitle fgmtNavTitle;
    private ArrayList<Fragment> fragmentList;
    private NewszakerPresent zakerPresent;
    /**
     * Set from whether the server's chosen list contains the "本地" channel; both initTitle paths
     * drop that channel when it is false.
     */
    private boolean isHaveLocal = false;
    /**
     * Stays -1 until the channel reply arrives, then holds the number of locked channels, or 0 if
     * there are none; the click listener opens the editor only once it is not -1.
     */
    int disEnable = -1;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zaker_sort);
        zakerPresent = new NewszakerPresent(this, this);
        initFrg();
        initView();
        initListener();
        // Requested last so that fragAdapter and stablayout already exist when the reply calls
        // initTitle.
        zakerPresent.getuserchannellist(LoginInfoManager.INSTANCE.getToken());
    }

    public void initFrg() {
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle) fm.findFragmentById(R.id.title);
        fgmtNavTitle.setTitle("热门新闻");
        fgmtNavTitle.setRightBtnDisplay(View.GONE);
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View v) {

            }

            @Override
            public void onRightTxVEvent(View v) {

            }
        });
    }

    /**
     * Rebuilds the pages from the chosen list saved as JSON; if nothing is saved or the list is
     * empty, titles keeps its earlier value and the pages are rebuilt from that, or left alone
     * while it is still null.
     */
    public void initTitle() {
        String s = USSPUtil.getString(LoginInfoManager.INSTANCE.getUser_id() + "zakersortuse");
        if (!TextUtils.isEmpty(s)) {
            List<String> fromJson = GsonTools.fromJson(s, new TypeToken<List<String>>() {
            });
            if (!ListUtils.isEmpty(fromJson)) {
                if (!isHaveLocal) {
                    // remove(Object) drops only the first matching entry.
                    fromJson.remove("本地");
                }
                titles = fromJson.toArray(new String[fromJson.size()]);
            }
        }
        if (titles != null) {
            int tt = titles.length;
            fragmentList = new ArrayList<>();
            for (int i = 0; i < tt; i++) {
                fragmentList.add(ZakerFrag.newInstance(titles[i]));
            }

            if (!ListUtils.isEmpty(fragmentList)) {
                // setFragments notifies the pager, but the tab strip must be told separately to
                // redraw its tabs.
                fragAdapter.setFragments(fragmentList, titles);
                stablayout.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds the pages straight from a channel list; a null or empty list leaves the current
     * pages, and the titles field is not updated here.
     */
    public void initTitle(List<String> channels) {
        if (!ListUtils.isEmpty(channels)) {
            int tt = channels.size();
            fragmentList = new ArrayList<>();
            for (int i = 0; i < tt; i++) {
                fragmentList.add(ZakerFrag.newInstance(channels.get(i)));
            }

            if (!ListUtils.isEmpty(fragmentList)) {
                String[] channelTitles = channels.toArray(new String[channels.size()]);
                fragAdapter.setFragments(fragmentList, channelTitles);
                stablayout.notifyDataSetChanged();
            }
        }
    }

    public void initView() {
        editSort = (ImageView) getViewById(R.id.editSort);
        viewPager = (CustomPager) getViewById(R.id.viewpager);
        stablayout = (SlidingTabLayout) getViewById(R.id.stablayout);
        fragAdapter = new FragmentVPAdapter(getSupportFragmentManager());
        viewPager.setAdapter(fragAdapter);
        stablayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() { //滚动监听
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Reports the newly shown channel, by its tab title, as visited.
                String pageTitle = (String) fragAdapter.getPageTitle(i);
                zakerPresent.visitchannel(LoginInfoManager.INSTANCE.getToken(), pageTitle);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    public void initListener() {
        viewPager.setCanSlid(true);
        editSort.setOnClickListener(new ZakerSortClickListener(this));
    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void viewGoNext(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {

    }

    @Override
    public void setViewContent(Message msg) {
        switch (msg.what) {
            case 0:
                // The reply is a Map of comma-separated strings: chosen channels, all channels and
                // locked channels.
                Map datamap = (Map) msg.obj;
                if (datamap != null) {
                    String synth = (String) datamap.get("channels");
                    String alltitle = (String) datamap.get("allchannels");
                    String discant = (String) datamap.get("lockchannels");

                    List<String> discantlist = null;
                    List<String> synthlist = null;
                    List<String> alltitlelist = null;
                    // Set to 0 before counting, so a reply without locked channels still lets the
                    // editor open.
                    disEnable = 0;
                    if (!TextUtils.isEmpty(discant)) {
                        // For example, lockchannels "A,B" gives a list of two and disEnable 2.
                        String[] split = discant.split(",");
                        ArrayList<String> strings = new ArrayList<String>(Arrays.asList(split));
                        discantlist = strings;
                        disEnable = discantlist.size();
                    }

                    if (!TextUtils.isEmpty(synth)) {
                        String[] split = synth.split(",");
                        ArrayList<String> strings = new ArrayList<String>(Arrays.asList(split));// 用户已定义频道
                        synthlist = strings;
                        if (!ListUtils.isEmpty(synthlist)) {
                            if (synthlist.contains("本地")) {
                                isHaveLocal = true;
                            } else {
                                isHaveLocal = false;
                            }
                            // Locked channels are removed from the chosen list and then put in
                            // front: chosen "B,A,C" with locked "A" becomes B,C and then A,B,C.
                            if (!ListUtils.isEmpty(discantlist)) {
                                for (String temp : discantlist) {
                                    if (synthlist.contains(temp)) {
                                        synthlist.remove(temp);
                                    }
                                }
                                synthlist.addAll(0, discantlist);
                            }
                        } else if (!ListUtils.isEmpty(discantlist)) {
                            synthlist = new ArrayList<>();
                            synthlist.addAll(discantlist);
                        }
                    } else if (!ListUtils.isEmpty(discantlist)) {
                        synthlist = new ArrayList<>();
                        synthlist.addAll(discantlist);
                    }
                    // Saved before the later "本地" removal, so this stored copy may still hold it;
                    // initTitle() strips it again on rebuild when isHaveLocal is false.
                    USSPUtil.putString(LoginInfoManager.INSTANCE.getUser_id() + "zakersortuse", GsonTools.toJson(synthlist));

                    if (!TextUtils.isEmpty(alltitle)) {
                        String[] split1 = alltitle.split(",");
                        ArrayList<String> strings1 = new ArrayList<String>(Arrays.asList(split1));
                        alltitlelist = strings1;
                        if (synthlist != null) {
                            // The leftover list is all channels minus the chosen ones, with "本地"
                            // dropped; if there is no chosen list, the full list is saved
                            // unchanged.
                            alltitlelist.removeAll(synthlist);
                            if (alltitlelist.contains("本地")) {
                                alltitlelist.remove("本地");
                            }
                        }
                    }
                    USSPUtil.putString(LoginInfoManager.INSTANCE.getUser_id() + "zakersortUnuse", GsonTools.toJson(alltitlelist));

                    // When the chosen channels did not include "本地", this removes one that arrived
                    // only through the locked list.
                    if (!isHaveLocal && synthlist != null) {
                        synthlist.remove("本地");
                    }
                    initTitle(synthlist);

                }
                break;
        }


    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void setToastShow(String toastShow) {
        ToastUtils.showShort(toastShow);
    }

    /**
     * Runs on the main thread for events with this tag; the string payload is ignored and the
     * pages are rebuilt from preferences.
     */
    @Subscriber(tag = "com.us150804.youlife.changeTitles", mode = ThreadMode.MAIN)
    public void upTitle(String tag) {
        initTitle();
    }

    public class FragmentVPAdapter extends FragmentStatePagerAdapter {
        private ArrayList<android.support.v4.app.Fragment> fragments = new ArrayList<>();
        private String[] mTitles;

        public FragmentVPAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setFragments(ArrayList<Fragment> fragments, String[] titles) {
            // Keeps the caller's list itself rather than a copy.
            this.fragments = fragments;
            this.mTitles = titles;
            notifyDataSetChanged();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // mTitles must be at least as long as the fragment list; both initTitle paths build
            // them from the same source, so their lengths match.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and recreate every page on each
            // notifyDataSetChanged, so a new channel list replaces the old pages instead of being
            // matched to them by position.
            return POSITION_NONE;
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
    public Context getContext() {
        return this;
    }

}
