/*
 * Lists editable code rows built from maps holding "name" and "islock". Each row has an EditText
 * plus bind, delete and clear images. getView applies the lock state and attaches a TextWatcher
 * that shows or hides the clear image. It also creates three listener objects carrying islock and
 * the row, and the bind and delete taps reach the host through the bindAndDetel callback it
 * registers with setBindAndDetel. The field temp is shared by every row's watcher.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.us150804.youlife.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TiaoMaAdapter extends BaseAdapter {
    bindAndDetel bindAndDetel;
    private LayoutInflater inflater;
    private Context context;
    private List<Map<String, Object>> list;
    /**
     * Written by onTextChanged and read in the following afterTextChanged of the same edit, so it
     * holds the length of whichever field changed last.
     */
    private int temp = -1;//声明一个临时记录用户输入的字符个数的变量

    public TiaoMaAdapter(Context context) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        // Starts as an empty list, so the adapter can be attached before setData is called.
        list = new ArrayList<Map<String, Object>>();
    }

    public void setData(List<Map<String, Object>> list) {
        this.list = list;

    }

    public void setBindAndDetel(bindAndDetel bindAndDetel) {
        this.bindAndDetel = bindAndDetel;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A negative position or an empty list returns null instead of a view.
        if (position < 0 || list.size() <= 0) {
            return null;
        }

        Map<String, Object> map = list.get(position);

        final Holder holder_content;
        // Reuse is looked up under a key of key_for_tag plus the row position; otherwise a new row
        // view and holder are built.
        if (convertView != null && convertView.getTag(R.id.key_for_tag + position) != null) {
            holder_content = (TiaoMaAdapter.Holder) convertView.getTag(R.id.key_for_tag + position);
        } else {
            convertView = inflater.inflate(R.layout.tiaoma_item, null);
            convertView.setTag(R.id.key_for_tag + position);
            holder_content = new Holder();
            holder_content.content_edit = (EditText) convertView.findViewById(R.id.content_edit);
            holder_content.bindmanager_img = (ImageView) convertView.findViewById(R.id.bindmanager_img);
            holder_content.shanchu_txt = (ImageView) convertView.findViewById(R.id.shanchu_txt);
            holder_content.img_cancle = (ImageView) convertView.findViewById(R.id.img_cancle);
        }

        holder_content.content_edit.setText(map.get("name").toString());

        // The cast needs an Integer stored under "islock"; null or another type throws here.
        final int islock = (int) map.get("islock");
        LogUtils.i("是否入库", islock);
        // A locked row (islock 1) hides the delete and bind images and makes the text unfocusable;
        // any other value shows them and allows editing.
        if (islock == 1) {
            holder_content.shanchu_txt.setVisibility(View.GONE);
            holder_content.bindmanager_img.setVisibility(View.GONE);
            holder_content.content_edit.setFocusable(false);
        } else {
            holder_content.shanchu_txt.setVisibility(View.VISIBLE);
            holder_content.bindmanager_img.setVisibility(View.VISIBLE);
            holder_content.content_edit.setFocusable(true);
        }

        //监听输入，如果没有输入或者删除完毕则隐藏掉删除按钮
        holder_content.content_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, typing "ab" sets temp to 2, so the clear image appears; deleting
                // back to "" sets 0 and hides it.
                temp = s.length();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Locked rows never show the clear image, whatever the text length.
                if (islock == 1) {
                    holder_content.img_cancle.setVisibility(View.GONE);
                } else {
                    if (temp > 0) {
                        holder_content.img_cancle.setVisibility(View.VISIBLE);
                    } else {
                        holder_content.img_cancle.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Each listener captures islock and the row when it is bound, so a change in the map takes
        // effect only after getView runs again.
        holder_content.img_cancle.setOnClickListener(new ClearClickListener(this, islock, holder_content));

        holder_content.bindmanager_img.setOnClickListener(new BindClickListener(this, islock, position));

        holder_content.shanchu_txt.setOnClickListener(new TiaoMaDeleteClickListener(this, islock, position));

        return convertView;
    }

    class Holder {
        EditText content_edit;
        private ImageView bindmanager_img;
        private ImageView shanchu_txt;
        private ImageView img_cancle;
    }


    /**
     * Implemented by the host; Bind and Detel each receive the tapped row's position and run only
     * for rows whose islock is not 1.
     */
    public interface bindAndDetel {
        void Bind(int position);

        void Detel(int position);
    }


}
