package com.us150804.youlife.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.us150804.youlife.app.utils.FaceMap;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the emoji picker: FaceMap.NUM faces of page currentPage, then the delete key in the
 * last cell (position FaceMap.NUM). Cells past the last face stay empty.
 */
public class FaceAdapter extends BaseAdapter {
    private Context context;
    private int currentPage;
    private List<Integer> faces;

    public FaceAdapter(Context context, int currentPage) {
        this.context = context;
        this.currentPage = currentPage;
        faces = new ArrayList<>(FaceMap.INSTANCE.getFaceMap().values());
    }

    @Override
    public int getCount() {
        return FaceMap.INSTANCE.NUM + 1;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView face;
        if (convertView instanceof ImageView) {
            face = (ImageView) convertView;
        } else {
            face = new ImageView(context);
            face.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(40)));
            face.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        int index = currentPage * FaceMap.INSTANCE.NUM + position;
        if (position == FaceMap.INSTANCE.NUM) {
            // the delete key is the last entry of the face map
            face.setImageResource(faces.get(faces.size() - 1));
        } else if (index < faces.size() - 1) {
            face.setImageResource(faces.get(index));
        } else {
            face.setImageDrawable(null);
        }
        return face;
    }
}
