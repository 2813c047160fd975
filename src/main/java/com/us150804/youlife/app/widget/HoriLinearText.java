/*
 * Builds a horizontal form row in code: a single-line title on the left and a value on the right.
 * The value is a TextView or, when the edit attribute is set, an EditText. The constructor
 * converts sp and dp defaults to pixels, lets XML attributes override them, and fills both
 * right-side views but adds only one. A required flag appends a red asterisk to the title, and a
 * next flag puts an arrow icon after the value.
 */
package com.us150804.youlife.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.us150804.youlife.R;

public class HoriLinearText extends LinearLayout {
    private String textL, textR, hint;
    private int leftSize, rightSize;
    private int leftColor, rightColor;
    private int hintColor;
    /**
     * Starts as a dp count and is overwritten with pixels in the constructor. For example, 15 dp
     * at density 2 gives 30 px.
     */
    private int paddingLR = 15;
    private int midMargin = 20;
    private int paddingTop = 0;
    private int paddingBottom = 0;
    private int leftBackground, rightBackground;
    /**
     * Resource id of the title icon. A value of -1 means no icon.
     */
    private int leftDrawable;//前面图标
    private boolean isMust;//是否必选项
    private boolean hasNext;//是否需要箭头
    private boolean isEdit;
    /**
     * Holds 14 sp until the constructor converts it to pixels. That pixel value then becomes the
     * fallback size for both texts.
     */
    private int textSize = 14;
    private TextView textLeft, textRight;
    private EditText editRight;


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public HoriLinearText(Context context) {
        // Chains to the three-argument constructor. A null AttributeSet makes every attribute take
        // its fallback.
        this(context, null);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public HoriLinearText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public HoriLinearText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //2.初始化参数
        DisplayMetrics dm = getResources().getDisplayMetrics();
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, dm);
        //2.1文本尺寸
        leftSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, dm);
        rightSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, dm);
        //2.2内边距
        paddingLR = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingLR, dm);
        paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingTop, dm);
        paddingBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingBottom, dm);
        //2.3中间间距
        midMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, midMargin, dm);
        //2.4默认颜色
        leftColor = context.getResources().getColor(R.color.app_text_gray_deep);
        rightColor = context.getResources().getColor(R.color.app_text_gray_deep);
        hintColor = context.getResources().getColor(R.color.app_text_gray_shadow);
        leftBackground = context.getResources().getColor(R.color.app_text_gray_shadow);
        rightBackground = context.getResources().getColor(R.color.app_text_gray_shadow);
        //3.解析参数
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemTextNext);
        // Each read falls back to the converted default set just above, so an attribute overrides
        // that default only when present.
        paddingLR = array.getDimensionPixelSize(12, paddingLR);
        paddingTop = array.getDimensionPixelSize(13, paddingTop);
        paddingBottom = array.getDimensionPixelSize(11, paddingBottom);
        midMargin = array.getDimensionPixelSize(10, midMargin);
        leftSize = array.getDimensionPixelSize(8, textSize);
        rightSize = array.getDimensionPixelSize(16, textSize);
        leftColor = array.getColor(7, leftColor);
        rightColor = array.getColor(15, rightColor);

        leftBackground = array.getColor(6, leftBackground);
        rightBackground = array.getColor(14, rightBackground);

        hint = array.getString(19);
        textL = array.getString(17);
        textR = array.getString(18);
        // A return of -1 marks a missing icon and is tested in step 9.
        leftDrawable = array.getResourceId(0, -1);
        isMust = array.getBoolean(5, false);
        hasNext = array.getBoolean(1, false);
        isEdit = array.getBoolean(4, false);
        array.recycle();
        //4.设置自身的 padding
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // paddingLR is used for both sides, so the left and right insets are always equal.
        setPadding(paddingLR, paddingTop, paddingLR, paddingBottom);
        //5.1设置左侧标题(固定)
        textLeft = new TextView(context);
        textLeft.setGravity(Gravity.CENTER_VERTICAL);
        textLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftSize);
        textLeft.setSingleLine();
        //5.2设置右侧文字 (可变)
        textRight = new TextView(context);
        textRight.setGravity(Gravity.CENTER_VERTICAL);
        textRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize);
        textRight.setHint(hint);
        textRight.setHintTextColor(hintColor);
        
        editRight = new EditText(context);
        // Removing the background drops the EditText's default underline so it looks like the
        // plain text view.
        editRight.setBackground(null);
        editRight.setGravity(Gravity.CENTER_VERTICAL);
        editRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize);
        editRight.setHint(hint);
        editRight.setHintTextColor(hintColor);
        
        //6 文字颜色
        textLeft.setTextColor(leftColor);
        textRight.setTextColor(rightColor);
        editRight.setTextColor(rightColor);
        //8 添加文字
        if (isMust) {
            // Example: the title "Name" becomes "Name*". Characters 0 to 4 take leftColor and the
            // last character, the asterisk, is red.
            textL += "*";
            SpannableStringBuilder textLeftRequest = new SpannableStringBuilder(textL);
            textLeftRequest.setSpan(new ForegroundColorSpan(leftColor), 0, textL.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textLeftRequest.setSpan(new ForegroundColorSpan(Color.RED), textL.length() - 1, textL.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textLeft.setText(textLeftRequest);
        } else {
            textLeft.setText(textL);
        }
        //9 设置左侧 drawable
        if (leftDrawable != -1) {
            // The bounds are set to the drawable's minimum size because setCompoundDrawables does
            // not size the drawable itself.
            Drawable leftDrawable = context.getResources().getDrawable(this.leftDrawable);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            textLeft.setCompoundDrawables(leftDrawable, null, null, null);
            textLeft.setCompoundDrawablePadding(ConvertUtils.dp2px(5));
        }
        //10 右侧添加 drawable
        textRight.setText(textR);
        if (hasNext) {
            // One arrow instance is shared by both right views, and only one of those views is
            // ever added.
            Drawable rightDrawable = context.getResources().getDrawable(R.drawable.app_arrow_right_image);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            textRight.setCompoundDrawables(null, null, rightDrawable, null);
            textRight.setCompoundDrawablePadding(ConvertUtils.dp2px(8));
            
            editRight.setCompoundDrawables(null, null, rightDrawable, null);
            editRight.setCompoundDrawablePadding(ConvertUtils.dp2px(8));
        }
        // Both right views start with textR, so either one read right after construction returns
        // the same value.
        editRight.setText(textR);
        //11.添加布局
        LayoutParams tvParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        tvParams.setMarginEnd(midMargin);
        addView(textLeft, tvParams);
        // isEdit is only read here, so which right view is shown cannot change after construction.
        if(isEdit){
            addView(editRight,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }else {
            addView(textRight,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    //快捷设置左右textview
    public void setTextRight(String text) {
        // setTextRight updates both right views; the other setters act on textRight only, and
        // getTextRight reads it. When isEdit is true the visible view is editRight, read through
        // getEditRight.
        textRight.setText(text);
        editRight.setText(text);
    }

    /**
     * Replaces the title text. The asterisk span built for required rows is not added again.
     */
    public void setTextLeft(String text) {
        textLeft.setText(text);
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it here.
     */
    public void setTextColorRight(int colorId) {
        textRight.setTextColor(this.getResources().getColor(colorId));
    }

    public String getTextRight() {
        // Trimmed, so leading and trailing spaces are dropped from the returned value.
        return textRight.getText().toString().trim();
    }
    public String getEditRight() {
        // Reads the EditText whether or not it was added to the row, trimmed like getTextRight.
        return editRight.getText().toString().trim();
    }
}
