/*
 * Wraps a support TabLayout inflated from its own layout and gives every tab a custom view with a
 * text label and an indicator line, styled from XML attributes. Tabs are added through addTab,
 * which appends to the label list, the custom view list and the TabLayout's tabs together, so a
 * tab's position can be used as an index into the custom view list. When a tab is selected, its
 * custom view gets the selected text colour and a visible indicator, and the others get the
 * unselected colour and a hidden indicator. setupWithViewPager links tab selection and paging in
 * both directions.
 */
package com.us150804.youlife.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.us150804.youlife.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 内部集成了{@link TabLayout}，除了TabLayout的部分属性还可以设置其他属性
 */
public class EnhanceTabLayout extends FrameLayout {

    /**
     * Inner TabLayout found in the inflated layout. It is set once in init and returned as is by
     * getTabLayout, so outside changes act on the live widget.
     */
    private TabLayout mTabLayout;

    private ColorStateList mTabRippleColor;
    /**
     * Label size in pixels. It is read with a 16 px fallback and applied with COMPLEX_UNIT_PX.
     */
    private int mTabTextSize;
    /**
     * A value of 1 selects MODE_FIXED. Any other value, including the default 2, selects
     * MODE_SCROLLABLE.
     */
    private int mTabMode;
    /**
     * Labels in the order they were added. Only addTab writes to this list.
     */
    private List<String> mTabList;
    /**
     * Custom tab views in tab order. Index i belongs to the tab at position i as long as tabs are
     * added only through addTab.
     */
    private List<View> mCustomViewList;
    //下方指示器宽高
    private int mIndicatorHeight, mIndicatorWidth;
    //下方指示器选中背景色
    private int mSelectIndicatorColor;
    //未选中文字字体色
    private int mUnSelectTextColor;
    //选中文字字体色
    private int mSelectTextColor;
    //tab背景色
    private int mTabBackground;

    /**
     * Each constructor passes its arguments to the matching FrameLayout constructor and then runs
     * init, so attributes are read before the inner layout is inflated.
     */
    public EnhanceTabLayout(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public EnhanceTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EnhanceTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EnhanceTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    @SuppressLint("RestrictedApi")
    private void readAttr(Context context, AttributeSet attrs) {
        // Attributes are read by position in the styleable array. Each call supplies the fallback
        // used when the attribute is missing, such as a transparent background or the accent
        // colour for the selected text and indicator.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EnhanceTabLayout);
        mTabBackground = a.getResourceId(0,
                android.R.color.transparent);
        mSelectIndicatorColor = a.getColor(1,
                context.getResources().getColor(R.color.colorAccent));
        mUnSelectTextColor = a.getColor(6,
                (Color.parseColor("#666666")));
        mSelectTextColor = a.getColor(5,
                context.getResources().getColor(R.color.colorAccent));
        // Indicator height falls back to 1 px and width to 0 px. With width 0, getTabView leaves
        // the indicator's layout size alone, so the height only takes effect together with a
        // positive width.
        mIndicatorHeight = a.getDimensionPixelSize(2,
                1);
        mIndicatorWidth = a.getDimensionPixelSize(3,
                0);
        mTabTextSize = a.getDimensionPixelSize(7, 16);
        mTabMode = a.getInt(8, 2);
        // All needed values are copied into fields before the array is recycled.
        a.recycle();
    }


    /**
     * Reads the attributes first, because the tab mode and background applied below come from
     * them. It then creates the empty lists before any addTab call can use them.
     */
    private void init(Context context, AttributeSet attrs) {
        readAttr(context, attrs);
        mTabList = new ArrayList<>();
        mCustomViewList = new ArrayList<>();

        // Inflated with attachToRoot true, so the returned view is this layout itself and the
        // lookup below searches the attached children.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.enhance_tab_layout,
                this, true);
        mTabLayout = rootView.findViewById(R.id.enhance_tab_view);
        mTabLayout.setTabMode(mTabMode == 1 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        mTabLayout.setBackgroundResource(mTabBackground);

        // Restyles every custom view whenever a tab is selected. This listener works with or
        // without a ViewPager.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Walks the tabs in order. The first tab without a custom view ends the whole
                // loop, so the tabs after it keep their old colours.
                for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                    View view = mTabLayout.getTabAt(i).getCustomView();
                    if (view == null)
                        return;
                    TextView textView = view.findViewById(R.id.tab_item_text);
                    View viewLine = view.findViewById(R.id.tab_item_indicator);
                    // Example: with three tabs and position 1 selected, tab 1 gets the selected
                    // colours and a visible line. Tabs 0 and 2 get the unselected text colour and
                    // an INVISIBLE line that still keeps its space.
                    if (i == tab.getPosition()) {
                        textView.setTextColor(mSelectTextColor);
                        viewLine.setBackgroundColor(mSelectIndicatorColor);
                        viewLine.setVisibility(View.VISIBLE);
                    } else {
                        textView.setTextColor(mUnSelectTextColor);
                        viewLine.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * 获取自定义view
     */
    public List<View> getCustomViewList() {
        // Returns the live list, not a copy. The ViewPager listener reads it on each selection.
        return mCustomViewList;
    }

    /**
     * 使用属性配置和{@link ViewPager}
     */
    public void setupWithViewPager(@NotNull ViewPager viewPager) {
        // Tab to page: selecting a tab moves the pager and restyles the custom views.
        mTabLayout.addOnTabSelectedListener(
                new ViewPagerOnTabSelectedListener(viewPager,this));
        // Page to tab: swiping the pager selects the matching tab in the inner TabLayout, which in
        // turn fires the selection listeners.
        viewPager.addOnPageChangeListener(
                new TabLayout.TabLayoutOnPageChangeListener(getTabLayout()));
    }

    /**
     * Moves the pager to the selected tab's page, then restyles the owner's custom views by
     * reading its colour fields directly.
     */
    public static class ViewPagerOnTabSelectedListener implements
            TabLayout.OnTabSelectedListener {

        private final ViewPager mViewPager;
        /**
         * Held weakly so this listener does not keep the owning layout alive. Once the reference
         * is cleared, only the page change happens.
         */
        private final WeakReference<EnhanceTabLayout> mTabLayoutRef;
        public ViewPagerOnTabSelectedListener(ViewPager viewPager,EnhanceTabLayout tabLayout) {
            mViewPager = viewPager;
            mTabLayoutRef = new WeakReference<>(tabLayout);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            mViewPager.setCurrentItem(tab.getPosition());//指示页面跳转的指定tab
            EnhanceTabLayout tabLayout = mTabLayoutRef.get();
            if (tabLayout != null) {
                List<View> list = tabLayout.getCustomViewList();
                // Nothing to restyle when no tabs have been added.
                if (list == null || list.size() == 0)
                    return;
                for (int i = 0; i < list.size(); i++) {
                    View customView = list.get(i);
                    // A null entry ends the loop and leaves the views after it unchanged.
                    if (customView == null)
                        return;
                    TextView textView = customView.findViewById(R.id.tab_item_text);
                    View viewLine = customView.findViewById(R.id.tab_item_indicator);
                    if (i == tab.getPosition()) {
                        textView.setTextColor(tabLayout.mSelectTextColor);
                        viewLine.setBackgroundColor(tabLayout.mSelectIndicatorColor);
                        viewLine.setVisibility(View.VISIBLE);
                    } else {
                        textView.setTextColor(tabLayout.mUnSelectTextColor);
                        viewLine.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    /**
     * 获取内部的{@link TabLayout}实例，用于设置其他属性
     */
    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    /**
     * Adds a label and its custom view in one step, keeping mTabList, mCustomViewList and the
     * TabLayout's tabs at the same index.
     */
    public void addTab(String tab) {
        mTabList.add(tab);

        View customView = getTabView(getContext(), tab, mIndicatorWidth, mIndicatorHeight,
                mTabTextSize);
        mCustomViewList.add(customView);
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(customView));
    }

    /**
     * 得到自定义tab的view
     */
    public static View getTabView(Context context, String text, int indicatorWidth,
                                  int indicatorHeight, int textSize) {
        // Inflated without a parent, so the view gets its layout params later from the tab that
        // holds it.
        View mView = LayoutInflater.from(context).inflate(R.layout.tab_item_layout, null);
        TextView textView = mView.findViewById(R.id.tab_item_text);
        // Only a positive width resizes the indicator, and then both width and height are
        // replaced. For example, width 40 and height 1 give a 40 x 1 px line.
        if (indicatorWidth > 0) {
            View indicateView = mView.findViewById(R.id.tab_item_indicator);
            ViewGroup.LayoutParams lp = indicateView.getLayoutParams();
            lp.width = indicatorWidth;
            lp.height = indicatorHeight;
            indicateView.setLayoutParams(lp);
        }
        // textSize is treated as pixels, matching the getDimensionPixelSize read in readAttr.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setText(text);
        return mView;
    }
}
