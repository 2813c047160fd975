/*
 * Builds a labelled form row: a single-line title on the left and a right-aligned value that is a
 * TextView, or an EditText when the edit attribute is set. The constructor converts sp and dp
 * defaults to pixels, lets XML attributes override them, and fills both right-side views but adds
 * only one. The later setters and getters branch on isEdit, so setTextRight, setTextColorRight and
 * getTextRight act on the view that is shown. getRightEditText hands out the EditText only in edit
 * mode.
 */
package com.us150804.youlife.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.InputFilter;
import android.text.InputType;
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

public class ItemTextNext extends LinearLayout {
    private String textL, textR, hint;
    private int leftSize, rightSize;
    private int leftColor, rightColor;
    /**
     * rightInput is an input-kind code. Only the value 2 is acted on, giving the EditText a phone
     * input type.
     */
    private int hintColor, rightInput;
    private int paddingLR = 15;
    private int midMargin = 20;
    private int paddingTop = 0;
    private int paddingBottom = 0;
    private int leftDrawable;//前面图标
    private boolean isMust;//是否必选项
    private boolean hasNext;//是否需要箭头
    /**
     * Chooses the right-hand view once in the constructor. Every setter and getter below branches
     * on it.
     */
    private boolean isEdit = false;//右边是否可以编辑
    private int textSize = 14;
    /**
     * Read from an integer attribute and used only for the EditText's length filter.
     */
    private int maxLengthR;
    private TextView textLeft, textRight;
    private EditText editRight;


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public ItemTextNext(Context context) {
        this(context, null);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public ItemTextNext(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public ItemTextNext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //2.初始化参数
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Example: 14 sp becomes 42 px at a scaled density of 3. That pixel value is the fallback
        // size for both texts.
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
        //3.解析参数
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemTextNext);
        paddingLR = array.getDimensionPixelSize(12, paddingLR);
        paddingTop = array.getDimensionPixelSize(13, paddingTop);
        paddingBottom = array.getDimensionPixelSize(11, paddingBottom);
        midMargin = array.getDimensionPixelSize(10, midMargin);
        leftSize = array.getDimensionPixelSize(8, textSize);
        rightSize = array.getDimensionPixelSize(16, textSize);
        leftColor = array.getColor(7, leftColor);
        rightColor = array.getColor(15, rightColor);
        hintColor = array.getColor(2, hintColor);
        // Falls back to the field's own default of 0, which leaves the default input type in
        // place.
        rightInput = array.getInt(3, rightInput);
        hint = array.getString(19);
        textL = array.getString(17);
        textR = array.getString(18);
        maxLengthR = array.getInteger(9, maxLengthR);
        leftDrawable = array.getResourceId(0, -1);
        isMust = array.getBoolean(5, false);
        hasNext = array.getBoolean(1, false);
        isEdit = array.getBoolean(4, false);
        array.recycle();
        //4.设置自身的 padding
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(paddingLR, paddingTop, paddingLR, paddingBottom);
        //5.1设置左侧标题(固定)
        textLeft = new TextView(context);
        textLeft.setGravity(Gravity.CENTER_VERTICAL);
        textLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftSize);
        textLeft.setSingleLine();
        //5.2设置右侧文字 (可变)
        textRight = new TextView(context);
        // Right gravity places the value against the end of the row, just before the arrow when
        // hasNext is set.
        textRight.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        textRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize);
        textRight.setHint(hint);
        textRight.setHintTextColor(hintColor);

        editRight = new EditText(context);
        editRight.setBackground(null);
        editRight.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        editRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize);
        editRight.setHint(hint);
        // Any value other than 2 keeps the EditText's default input type.
        if(rightInput == 2){
            editRight.setInputType(InputType.TYPE_CLASS_PHONE);
        }
        editRight.setHintTextColor(hintColor);

        //6 文字颜色
        textLeft.setTextColor(leftColor);
        textRight.setTextColor(rightColor);
        // The length filter also applies to setText, so setting it before setText(textR) below
        // cuts the initial text to maxLengthR characters. With the default 0 no length limit is
        // applied.
        if (maxLengthR > 0) {
            editRight.setFilters(new InputFilter[]{new InputFilter.LengthFilter((maxLengthR))});
        }
        editRight.setTextColor(rightColor);
        //8 添加文字
        if (isMust) {
            textL += "*";
            SpannableStringBuilder textLeftRequest = new SpannableStringBuilder(textL);
            // Example: "Phone" becomes "Phone*". Characters 0 to 5 take leftColor and character 5,
            // the asterisk, is red.
            textLeftRequest.setSpan(new ForegroundColorSpan(leftColor), 0, textL.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textLeftRequest.setSpan(new ForegroundColorSpan(Color.RED), textL.length() - 1, textL.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textLeft.setText(textLeftRequest);
        } else {
            textLeft.setText(textL);
        }
        //9 设置左侧 drawable
        if (leftDrawable != -1) {
            Drawable leftDrawable = context.getResources().getDrawable(this.leftDrawable);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            textLeft.setCompoundDrawables(leftDrawable, null, null, null);
            textLeft.setCompoundDrawablePadding(ConvertUtils.dp2px(5));
        }
        //10 右侧添加 drawable
        textRight.setText(textR);
        if (hasNext) {
            // The arrow drawable is shared by both right views. It is bounded to its minimum size
            // because setCompoundDrawables does not size it.
            Drawable rightDrawable = context.getResources().getDrawable(R.drawable.app_arrow_right_image);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            textRight.setCompoundDrawables(null, null, rightDrawable, null);
            textRight.setCompoundDrawablePadding(ConvertUtils.dp2px(8));

            editRight.setCompoundDrawables(null, null, rightDrawable, null);
            editRight.setCompoundDrawablePadding(ConvertUtils.dp2px(8));
        }
        // Both right views start with textR, so the isEdit-based getters return it whichever view
        // is shown.
        editRight.setText(textR);
        //11.添加布局
        LayoutParams tvParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        tvParams.setMarginEnd(midMargin);
        addView(textLeft, tvParams);
        if(isEdit){
            // The EditText wraps its height while the TextView fills the row height. Both take the
            // width left after the title.
            addView(editRight, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }else {
            addView(textRight, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    //快捷设置左右textview
    public void setTextRight(String text) {
        // Writes only to the shown view, unlike the constructor, which fills both.
        if(isEdit)
            editRight.setText(text);
        else
            textRight.setText(text);
    }

    public void setTextLeft(String text) {
        textLeft.setText(text);
    }

    public void setTextColorRight(int colorId) {
        // Resolves colorId as a colour resource before applying it to the shown right view.
        if(isEdit)
            editRight.setTextColor(this.getResources().getColor(colorId));
        else
            textRight.setTextColor(this.getResources().getColor(colorId));
    }

    public String getTextRight() {
        // Returns the trimmed text of whichever right view is shown.
        if(isEdit){
            return editRight.getText().toString().trim();
        }else{
            return textRight.getText().toString().trim();
        }
    }
    /**
     * Gives callers the EditText for listeners or extra settings. It throws
     * UnsupportedOperationException when the row was built without edit mode, because that view
     * was never added.
     */
    public EditText getRightEditText(){
        if(isEdit){
            return editRight;
        }else{
            throw new UnsupportedOperationException("isEdit为true才能使用此方法");
        }
    }

    public void setPaddings(int left,int top,int right,int bottom){
        // Replaces the padding set in the constructor, including its equal left and right values.
        setPadding(left,top,right,bottom);
    }
}
