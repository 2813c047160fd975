/*
 * Binds a list of string-keyed maps to list rows. getView reuses a row when its tag is a Holder
 * and otherwise inflates a new one, then fills avatar, nickname, time and content from the map at
 * that position. setData swaps the list without notifying the view, so the caller must refresh the
 * list after it. A null list counts as zero rows. Rows after position 0 that carry a reply target
 * get a two-colour text.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One comment's thread on a common post. Position 0 is the comment itself, every later position a
 * reply ("回复<tonickname>：" + content). Rows are the maps of getUserPostComment.
 */
public class CommentDetailAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty so getCount is 0 before setData; getCount also gives 0 for a null list, so the
     * list then asks getItem and getView for no position.
     */
    private List<Map<String, Object>> list = new ArrayList<>();

    public CommentDetailAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<Map<String, Object>> list) {
        // Keeps the caller's list itself, not a copy, so later changes to that list show once the
        // view is refreshed.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
        Holder holder;
        // A recycled view whose tag is not a Holder is not reused; a fresh row is inflated in its
        // place.
        if (convertView == null || !(convertView.getTag() instanceof Holder)) {
            convertView = inflater.inflate(R.layout.commentdetail_item, null);
            holder = new Holder();
            holder.pinglun_head = (ImageView) convertView.findViewById(R.id.pinglun_head);
            holder.pinglun_name = (TextView) convertView.findViewById(R.id.pinglun_name);
            holder.pinglun_shijian = (TextView) convertView.findViewById(R.id.pinglun_shijian);
            holder.pinglun_content = (TextView) convertView.findViewById(R.id.pinglun_content);
            holder.commentdetail_beijing = (LinearLayout) convertView.findViewById(R.id.commentdetail_beijing);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        Map<String, Object> map = list.get(position);
        // The background is set on every bind, so a recycled row always shows white.
        holder.commentdetail_beijing.setBackgroundResource(R.color.white);
        // Each missing key becomes an empty string here and below, never the text "null".
        ImageLoader.getInstance().displayImage(map.get("userpicurl") == null ? "" : map.get("userpicurl").toString(),
                holder.pinglun_head, ImageUtil.INSTANCE.getTxOptions());
        holder.pinglun_name.setText(map.get("nickname") == null ? "" : map.get("nickname").toString());
        holder.pinglun_shijian.setText(map.get("systime") == null ? "" : map.get("systime").toString());
        String content = map.get("content") == null ? "" : map.get("content").toString();
        // Position 0 never gets the reply prefix, even when it has a tonickname; later rows
        // without one show plain content.
        if (position == 0 || map.get("tonickname") == null) {
            holder.pinglun_content.setText(content);
        } else {
            // Example: tonickname "Li" and content "ok" give "回复Li：ok"; name has 5 characters, so
            // blue covers 0 to 5 and brown covers 5 to 7.
            String name = "回复" + map.get("tonickname").toString() + "：";
            SpannableStringBuilder style = new SpannableStringBuilder(name + content);
            // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted later at a span's end takes that span's
            // colour.
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)), 0, name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_brown)), name.length(), style.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.pinglun_content.setText(style);
        }
        return convertView;
    }

    /**
     * Stored as the row's tag; its views are looked up once per inflation and reused on every
     * later bind.
     */
    class Holder {
        private LinearLayout commentdetail_beijing;
        private ImageView pinglun_head;
        private TextView pinglun_name, pinglun_shijian, pinglun_content;
    }
}
