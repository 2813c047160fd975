/*
 * Backs a list of the user's own comments, turning each map in the public data list into a row
 * that shows the commented post's picture and text, the comment time and the comment itself. Two
 * flags switch every row at once: isHaveData picks normal rows or a placeholder, and isSuccessData
 * picks the no-data or the load-failure placeholder. A delete click records the row in pos and
 * hands the post id and comment id to the registered delComment callback. The "all" control
 * expands or collapses a long comment through the CheckOverSizeTextView held in the row's holder.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.base.CheckOverSizeTextView;
import com.us150804.youlife.mine_old.Me_MyComment;
import com.us150804.youlife.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyCommentAdapter extends BaseAdapter {


    /**
     * Callback for delete clicks; the first argument comes from the row's "postid" entry and the
     * second from its "id" entry.
     */
    public interface delComment {
        void del_Comment(String posttid, String commentid);
    }

    /**
     * Read directly by CommentDelClickListener, so setDelComment must be called before any delete
     * button can be clicked.
     */
    delComment delComment;

    public void setDelComment(MyCommentAdapter.delComment delComment) {
        this.delComment = delComment;
    }


    private LayoutInflater inflater;
    /**
     * Each map is one comment row; getView reads the keys postpicurl, postcontent, posttitle,
     * systime, content, postid and id, and calls toString on systime, content, postid and id
     * without a null check.
     */
    public List<Map<String, Object>> data;
    private Context context;
    /**
     * When false, every row becomes a placeholder, but getView still returns null while data is
     * empty, so a placeholder only appears if data holds at least one entry.
     */
    public boolean isHaveData = true;
    /**
     * Only consulted when isHaveData is false: true selects the no-data row, false the
     * load-failure row.
     */
    public boolean isSuccessData = true;
    /**
     * Set to the clicked row's position just before delComment is called, so the callback can read
     * it.
     */
    public int pos = 0;

    public MyCommentAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        data = new ArrayList<Map<String, Object>>();
        this.context = context;
        myComment = new Me_MyComment();
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int arg0) {
        return data.get(arg0);
    }

    /**
     * Row ids are positions, so an id does not follow its comment when the list changes.
     */
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        if (position < 0 || data.size() <= 0 || position > data.size()) {
            return null;
        }
        Map<String, Object> map = data.get(position);
        if (isHaveData) {
            ViewHolder_normal holder;
            // the holder is cached under a tag key derived from the item position
            if (convertView != null && convertView.getTag(position + 2131231452) != null) {
                holder = (ViewHolder_normal) convertView.getTag(position + 2131231452);
            } else {
                holder = new ViewHolder_normal();
                convertView = inflater.inflate(R.layout.mycomment_item, null);
                holder.MyComment_Item_Comment = (CheckOverSizeTextView) convertView.findViewById(R.id.MyComment_Item_Comments);
                holder.MyComment_Item_All = (TextView) convertView.findViewById(R.id.MyComment_Item_All);
                holder.MyComment_Item_Content = (TextView) convertView.findViewById(R.id.MyComment_Item_Content);
                holder.MyComment_Item_Time = (TextView) convertView.findViewById(R.id.MyComment_Item_Time);
                holder.MyComment_Item_Del = (TextView) convertView.findViewById(R.id.MyComment_Item_Del);
                holder.MyComment_Item_Comment_quanbu = (TextView) convertView.findViewById(R.id.MyComment_Item_Comment_quanbu);
                holder.MyComment_Item_Pic = (ImageView) convertView.findViewById(R.id.MyComment_Item_Pic);
                convertView.setTag(position + 2131231452, holder);
            }

            // The picture shows only for a non-null, non-empty URL, loaded with ImageUtil's
            // default options; otherwise the view is GONE and takes no space.
            if (map.get("postpicurl") != null && !map.get("postpicurl").toString().equals("")) {
                holder.MyComment_Item_Pic.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(map.get("postpicurl").toString(), holder.MyComment_Item_Pic,ImageUtil.INSTANCE.getDefOptions());
            } else {
                holder.MyComment_Item_Pic.setVisibility(View.GONE);
            }

            // An empty or missing postcontent falls back to posttitle, which must then be present
            // because toString is called on it.
            if (map.get("postcontent") != null && !map.get("postcontent").toString().equals("")) {
                holder.MyComment_Item_Content.setText(map.get("postcontent").toString());
            } else {
                holder.MyComment_Item_Content.setText(map.get("posttitle").toString());
            }
            holder.MyComment_Item_All.setVisibility(View.GONE);//当评论框内容没有超出多行时隐藏
            // systime is parsed to a date and reformatted by DateUtil; every space in the result
            // becomes a slash, so a value such as "a b" shows as "a/b".
            String str = DateUtil.getTime_New(DateUtil.getStringToDate(map.get("systime").toString()));
            str = str.replace(" ", "/");
            holder.MyComment_Item_Time.setText(str);
            holder.MyComment_Item_Comment.setText(map.get("content").toString());
            holder.MyComment_Item_Comment.setOnOverLineChangedListener(new CheckOverSizeTextView.OnOverSizeChangedListener() {
                @Override
                public void onChanged(boolean overSize) {
                    if (overSize) {
                        holder.MyComment_Item_All.setVisibility(View.VISIBLE);
                    }
                }
            });

            // New listeners are created on each bind so they capture this call's position, map and
            // holder.
            holder.MyComment_Item_Del.setOnClickListener(new CommentDelClickListener(position, map));
            holder.MyComment_Item_All.setOnClickListener(new CommentAllClickListener(holder));


            return convertView;
        } else {
            if (isSuccessData) {//完成加载无数据状态
                // A resource id serves as the tag key; a recycled view that lacks a no-data holder
                // under it, such as a normal row, is discarded and the placeholder layout is
                // inflated.
                if (convertView == null
                        || convertView.getTag(R.drawable.ic_glcl_icon_car_n) == null) {
                    ViewHolder_nodata holder = new ViewHolder_nodata();
                    convertView = inflater.inflate(R.layout.message_list_item_nodata, null);
                    holder.NoData_Txt_1 = (TextView) convertView.findViewById(R.id.NoData_Txt_1);
                    holder.NoData_Txt_2 = (TextView) convertView.findViewById(R.id.NoData_Txt_2);
                    holder.NoData_Txt_Togo = (TextView) convertView.findViewById(R.id.NoData_Txt_Togo);
                    convertView.setTag(R.drawable.ic_glcl_icon_car_n, holder);
                }
                ViewHolder_nodata holder = (ViewHolder_nodata) convertView.getTag(R.drawable.ic_glcl_icon_car_n);
                // The texts are set on every bind, so a reused placeholder always shows the same
                // message with the "go" link hidden.
                holder.NoData_Txt_1.setText("您还没有发布过评论");
                holder.NoData_Txt_2.setText("");
                holder.NoData_Txt_Togo.setVisibility(View.GONE);
                return convertView;
            } else {//加载失败状态
                if (convertView == null
                        || convertView.getTag(R.drawable.ic_error) == null) {
                    ViewHolder_loadfail holder = new ViewHolder_loadfail();
                    convertView = inflater.inflate(R.layout.listview_item_loadfail, null);
                    convertView.setTag(R.drawable.ic_error, holder);
                }
                ViewHolder_loadfail holder = (ViewHolder_loadfail) convertView.getTag(R.drawable.ic_error);
                return convertView;
            }

        }
    }


    class ViewHolder_normal {
        CheckOverSizeTextView MyComment_Item_Comment;
        TextView MyComment_Item_All;
        private TextView MyComment_Item_Content;
        private ImageView MyComment_Item_Pic;
        private TextView MyComment_Item_Time;
        private TextView MyComment_Item_Del;
        private TextView MyComment_Item_Comment_quanbu;

        private ViewHolder_normal() {
        }
    }


        /**
         * Holds the row's position and map from bind time; a click copies the position into pos,
         * then passes postid and id to delComment.
         */
        private class CommentDelClickListener implements View.OnClickListener {
            final int position;
            final Map map;

            public CommentDelClickListener(final int position, Map map) {
                this.position = position;
                this.map = map;
            }

            @Override
            public void onClick(View v) {

                pos = position;
                delComment.del_Comment(map.get("postid").toString(), map.get("id").toString());

            }
        }

    /**
     * Toggles the comment text: when isOverSize is set it calls displayAll, otherwise hide(2), and
     * either way the "all" control is hidden afterwards.
     */
    private class CommentAllClickListener implements View.OnClickListener{
        final ViewHolder_normal holder;
        public CommentAllClickListener(final  ViewHolder_normal holder) {

            this.holder = holder;
        }

        @Override
        public void onClick(View v) {

            if (holder.MyComment_Item_Comment.isOverSize) {
                holder.MyComment_Item_Comment.displayAll();
            } else {
                holder.MyComment_Item_Comment.hide(2);
            }
            holder.MyComment_Item_All.setVisibility(View.GONE);
        }
    }


    /**
     * Has no fields; its only role is to mark, under the failure tag key, that a view holds the
     * load-failure layout.
     */
    public class ViewHolder_loadfail {
    }

    public class ViewHolder_nodata {
        private TextView NoData_Txt_1;
        private TextView NoData_Txt_2;
        private TextView NoData_Txt_Togo;
    }


    private Me_MyComment myComment;

}
