/*
 * Feeds an ExpandableListView from a nested structure in which only the first map of the list is
 * read. Its "name" key holds one inner list of child labels per group, "pic" holds drawable ids at
 * the same indices, and the optional "push" key holds red-dot flags. Group and child counts come
 * only from "name", so the other keys must line up with it index by index. setdata must supply a
 * non-empty list before the view asks for counts, because the count methods read index 0
 * unchecked.
 */
package com.us150804.youlife.index.mvp.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.us150804.youlife.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpandAdapter extends BaseExpandableListAdapter {
    public Context mContext;
    /*
     * 里面为二维数组
     * 一个name数据主数组包含小数组包含name和pic的图片资源和描述等组合成数组
     * 大数组内容是一一对应的
     * */
    public List<HashMap<String, ArrayList<ArrayList<Object>>>> data = new ArrayList<>();

    public ExpandAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Only swaps the reference; no change notification is sent here.
     */
    public void setdata(List<HashMap<String, ArrayList<ArrayList<Object>>>> data) {
        this.data = data;
    }

    public Object getChild(int groupPosition, int childPosition) {
        // Returns the label from "name", not the picture id.
        return data.get(0).get("name").get(groupPosition).get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are simply the child index within its group.
        return childPosition;
    }

    @SuppressLint("InflateParams")
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {

        // convertView is ignored and a fresh row is inflated on every call, so nothing carries
        // over from a recycled row; with a null parent, layout params on the XML root are not
        // applied.
        View convertView1 = LayoutInflater.from(mContext).inflate(R.layout.set_listview_item, null);
        ImageView imgPic = (ImageView) convertView1.findViewById(R.id.lvItemImgPic);
        TextView infoText = (TextView) convertView1.findViewById(R.id.tvItemInfo);
        ImageView line = (ImageView) convertView1.findViewById(R.id.ivItemLine);
        ImageView redDot = (ImageView) convertView1.findViewById(R.id.ivItemRed);
        if (data != null && data.size() > 0) {
            HashMap<String, ArrayList<ArrayList<Object>>> dataMap = data.get(0);
            if (dataMap != null && dataMap.size() > 0) {
                try {
                    // The picture is stored as an Object and parsed into a resource id from its
                    // string form; if parsing or any lookup throws, the label and divider setup
                    // below are skipped too.
                    int temp = Integer.parseInt(dataMap.get("pic")
                            .get(groupPosition).get(childPosition).toString());
                    imgPic.setBackgroundResource(temp);
                    infoText.setText(dataMap.get("name").get(groupPosition)
                            .get(childPosition).toString());
                    // 根据item的位置显示或隐藏分割线
                    if ((groupPosition == 1 && childPosition == 0)
                            || (groupPosition == 1 && childPosition == 1)
                            || (groupPosition == 1 && childPosition == 2)
                            || (groupPosition == 1 && childPosition == 3)) {
                        // Only children 0 to 3 of group 1 show the divider; every other child
                        // hides it.
                        line.setVisibility(View.VISIBLE);
                    } else {
                        line.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }

                // 是否显示小红点
                ArrayList<ArrayList<Object>> dd = dataMap.get("push");
                // When "push" or its list for this group is missing or empty, the dot keeps the
                // visibility it has in the layout.
                if (dd != null && dd.size() > 0) {
                    ArrayList<Object> dd2 = dataMap.get("push").get(groupPosition);
                    if (dd2 != null && dd2.size() > 0) {
                        String push = dd2.get(childPosition).toString();
                        if (!TextUtils.isEmpty(push)) {
                            // A value of "0" makes the dot INVISIBLE, so it keeps its space, and
                            // any other non-empty value such as "3" shows it.
                            redDot.setVisibility(dataMap.get("push")
                                    .get(groupPosition).get(childPosition).toString()
                                    .equals("0") ? View.INVISIBLE : View.VISIBLE);
                        }
                    }
                }
            }
        }
        return convertView1;
    }

    public int getChildrenCount(int groupPosition) {
        // The child count is the size of this group's label list in "name".
        return data.get(0).get("name").get(groupPosition).size();
    }

    public Object getGroup(int groupPosition) {
        return data.get(0).get("name").get(groupPosition);
    }

    public int getGroupCount() {
        return data.get(0).get("name").size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @SuppressLint("InflateParams")
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // Unlike child rows, group rows reuse convertView when one is given.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.set_listview_group, null);
        }
        // 第一组不显示组标题
        TextView groupText = (TextView) convertView.findViewById(R.id.Group_Text);
        groupText.setVisibility(groupPosition == 0 ? View.GONE : View.VISIBLE);
        groupText.setClickable(true);
        return convertView;
    }

    public boolean hasStableIds() {
        return true;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
