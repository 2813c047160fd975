package com.us150804.youlife.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.views.drag.ItemTouchHelperAdapter;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * News channels in the channel editor. Each cell (fraLay) shows a map's "title"; in my channels,
 * edit mode shows the delete mark (isEdit) on every channel past the first disEnable, which stay
 * fixed. The other list's cells are tapped to add.
 */
public class ZakerTitleAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> implements ItemTouchHelperAdapter {
    private Context context;
    private boolean isMine;
    private boolean isEdit;
    private int disEnable;
    /**
     * The titles of my channels, in step with the data by index; kept in step when a cell is dragged.
     */
    public List<String> titles;

    public ZakerTitleAdapter(Context context, boolean isMine, boolean isEdit, int disEnable) {
        super(0);
        this.context = context;
        this.isMine = isMine;
        this.isEdit = isEdit;
        this.disEnable = disEnable;
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    /**
     * Moves a dragged channel; the fixed leading channels do not move.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        if (fromPosition < disEnable || toPosition < disEnable) {
            return;
        }
        Collections.swap(getData(), fromPosition, toPosition);
        if (titles != null && fromPosition < titles.size() && toPosition < titles.size()) {
            Collections.swap(titles, fromPosition, toPosition);
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(parent.getContext());
        cell.setId(R.id.fraLay);
        int pad = ConvertUtils.dp2px(5);
        cell.setPadding(pad, pad, pad, pad);
        cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(45)));
        TextView title = new TextView(parent.getContext());
        title.setId(android.R.id.text1);
        title.setGravity(Gravity.CENTER);
        title.setBackgroundColor(Color.parseColor("#f5f5f5"));
        cell.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView delete = new TextView(parent.getContext());
        delete.setId(R.id.isEdit);
        delete.setText("×");
        cell.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return createBaseViewHolder(cell);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        helper.setText(android.R.id.text1, String.valueOf(item.get("title")));
        boolean enable = !Boolean.FALSE.equals(item.get("isEnable"));
        helper.setVisible(R.id.isEdit, isMine && isEdit && enable);
        helper.setTextColor(android.R.id.text1, context.getResources().getColor(enable ? R.color.black : R.color.text_gray));
        helper.addOnClickListener(R.id.isEdit);
        helper.addOnClickListener(R.id.fraLay);
    }
}
