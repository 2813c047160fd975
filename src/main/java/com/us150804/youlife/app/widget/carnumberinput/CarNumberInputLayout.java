/*
 * Horizontal row of single-character EditText cells that together hold a licence plate. setNumber
 * rebuilds the cells for a given length while carrying the text over, and getCode joins the cells.
 * The first cell is not focusable and opens the KeyboardUtil province picker on click; the other
 * cells take one upper-case character and move focus on once filled. The province cell does
 * nothing until setKeyboardUtil has been called.
 */
package com.us150804.youlife.app.widget.carnumberinput;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.us150804.youlife.app.utils.TextWatcherImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 车牌号输入: 每位一格, 第一格用省份键盘 (KeyboardUtil) 选择, 其余格输入字母或数字, 输入后跳到下一格
 * 普通车牌 7 位, 新能源车牌 8 位
 */
public class CarNumberInputLayout extends LinearLayout {
    private final List<EditText> cells = new ArrayList<>();
    private KeyboardUtil keyboardUtil;

    public CarNumberInputLayout(Context context) {
        this(context, null);
    }

    public CarNumberInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Starts with 7 cells, the normal plate length.
        setNumber(7);
    }

    public void setKeyboardUtil(KeyboardUtil keyboardUtil) {
        this.keyboardUtil = keyboardUtil;
    }

    /**
     * 设置位数, 已输入的内容保留
     */
    public void setNumber(int number) {
        // Read before the views are removed and written back afterwards, so going from 7 to 8
        // cells keeps all 7 characters and going from 8 to 7 drops the last one.
        String code = getCode();
        removeAllViews();
        cells.clear();
        for (int i = 0; i < number; i++) {
            cells.add(createCell(i));
        }
        setText(code);
    }

    /**
     * 设置车牌号, 8 位时按新能源车牌显示
     */
    public void setNumberAndText(String text) {
        if (text == null) {
            return;
        }
        // Only a length of exactly 8 selects the longer row; any other length gives 7 cells, where
        // text beyond 7 characters is dropped and shorter text leaves the trailing cells empty.
        setNumber(text.length() == 8 ? 8 : 7);
        setText(text);
    }

    /**
     * 当前输入的车牌号
     */
    public String getCode() {
        StringBuilder sb = new StringBuilder();
        for (EditText cell : cells) {
            sb.append(cell.getText().toString());
        }
        return sb.toString();
    }

    private void setText(String text) {
        for (int i = 0; i < cells.size(); i++) {
            // One character per cell; cells past the end of the text are cleared.
            cells.get(i).setText(i < text.length() ? String.valueOf(text.charAt(i)) : "");
        }
    }

    private EditText createCell(final int index) {
        final EditText cell = new EditText(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setSingleLine(true);
        cell.setPadding(0, 0, 0, 0);
        // Width 0 with weight 1 splits the row equally among the cells.
        LayoutParams params = new LayoutParams(0, ConvertUtils.dp2px(44), 1);
        params.setMargins(ConvertUtils.dp2px(2), 0, ConvertUtils.dp2px(2), 0);
        addView(cell, params);
        if (index == 0) {
            // Not focusable, so the system keyboard never opens for the province cell; a click
            // opens the province picker instead.
            cell.setFocusable(false);
            cell.setOnClickListener(v -> {
                if (keyboardUtil != null) {
                    // The system keyboard is hidden first so it and the province keyboard are not
                    // shown together.
                    hideSoftInput(cell);
                    keyboardUtil.showKeyboard(province -> {
                        cell.setText(province);
                        // After a province is picked, focus moves to the second cell.
                        focusCell(1);
                    });
                }
            });
        } else {
            cell.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            // AllCaps upper-cases typed letters and LengthFilter keeps each cell at one character.
            cell.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(1)});
            cell.setOnFocusChangeListener((v, hasFocus) -> {
                // Focusing a letter cell closes the province keyboard if it is open.
                if (hasFocus && keyboardUtil != null && keyboardUtil.isShow()) {
                    keyboardUtil.hideKeyboard();
                }
            });
            cell.addTextChangedListener(new TextWatcherImpl() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Advances only when the cell is full and focused, so setText on unfocused
                    // cells does not move focus; clearing a cell does not move focus back.
                    if (s.length() == 1 && cell.hasFocus()) {
                        focusCell(index + 1);
                    }
                }
            });
        }
        return cell;
    }

    private void focusCell(int index) {
        // An index past the last cell is ignored, so filling the last cell keeps focus there.
        if (index < cells.size()) {
            EditText next = cells.get(index);
            next.requestFocus();
            // Puts the cursor after any existing text in the target cell.
            next.setSelection(next.getText().length());
        }
    }

    private void hideSoftInput(EditText cell) {
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(cell.getWindowToken(), 0);
        }
    }
}
