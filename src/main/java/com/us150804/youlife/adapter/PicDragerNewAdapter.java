/*
 * Builds the tile grid for a picture upload screen. The last list position is always an "add"
 * tile, and each earlier position shows the picture at the same index in Bimp.drr_pic. So list and
 * drr_pic must stay index-aligned, with list one entry longer. Tapping a picture's delete icon
 * calls the UpdatePic callback with its position, and the callback owner changes both lists and
 * refreshes.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.model.Bimp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 上传图片适配器
 */
public class PicDragerNewAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    class PicHolder {
        RelativeLayout Rlbg;
        LinearLayout item_LL_add;
        ImageView item_image, item_image_add, ImgDel;
        TextView item_text;
    }

    public List<HashMap<String, Object>> list = new ArrayList<>();
    private Context mcontext;

    public PicDragerNewAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mcontext = context;
    }

    /**
     * Implemented by the screen that owns the pictures. It must be set through setUpdatePic before
     * any delete icon is tapped.
     */
    public interface UpdatePic {
        void delPic(int position);
    }

    UpdatePic updatePic;

    public void setUpdatePic(UpdatePic updatePic) {
        this.updatePic = updatePic;
    }

    /**
     * The list is stored as given and nothing is redrawn here.
     */
    public void setData(List<HashMap<String, Object>> list) {
        this.list = list;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (position < 0 || list.size() <= 0) {
            return null;
        }
        // convertView is ignored: every call inflates and binds a fresh tile, and no holder is
        // stored in a tag.
        PicHolder holder = new PicHolder();
        final View rootView = mInflater.inflate(R.layout.upload_item, null);
        holder.Rlbg = (RelativeLayout) rootView.findViewById(R.id.Rlbg);
        holder.item_image = (ImageView) rootView.findViewById(R.id.item_image);
        holder.ImgDel = (ImageView) rootView.findViewById(R.id.ImgDel);
        holder.item_text = (TextView) rootView.findViewById(R.id.item_text);
        holder.item_image_add = (ImageView) rootView.findViewById(R.id.item_image_add);
        holder.item_LL_add = (LinearLayout) rootView.findViewById(R.id.item_LL_add);
        final HashMap data = list.get(position);

        holder.ImgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePic.delPic(position);
            }
        });
        //切换增加或者图片
        if (position == list.size() - 1) {
            holder.item_LL_add.setVisibility(View.VISIBLE);
            holder.item_image_add.setImageBitmap(BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.me_person_set_headportrait_addpic));
            holder.item_text.setVisibility(View.GONE);
            holder.ImgDel.setVisibility(View.GONE);
            // When the add tile sits at index 8, meaning the list holds nine entries, both the add
            // area and the tile background are hidden, so no further add tile is offered.
            if (position == 8) {
                holder.item_LL_add.setVisibility(View.GONE);
                holder.Rlbg.setVisibility(View.GONE);
            }
        } else {
            holder.item_LL_add.setVisibility(View.GONE);
            holder.item_text.setVisibility(View.VISIBLE);
            holder.ImgDel.setVisibility(View.VISIBLE);

            try {
                if (position == 0) {
                    holder.item_text.setText("头像");
                } else {
                    holder.item_text.setVisibility(View.GONE);
                }

                // The picture comes from Bimp.drr_pic at the same index, not from the list map.
                String path = Bimp.drr_pic.get(position);
                String displayPath;
                if (!path.startsWith("http")) { displayPath = "file://" + path; } else { displayPath = path; }
                ImageLoader.getInstance().displayImage(displayPath, holder.item_image, ImageUtil.INSTANCE.getTxOptions());
                holder.item_image.setAlpha(255);
                holder.ImgDel.setVisibility(View.VISIBLE);
                if (position != 0) {
                    holder.item_text.setVisibility(View.GONE);
                }
                // With a single picture the delete icon is hidden, so the last remaining picture
                // cannot be removed from this tile.
                if (Bimp.drr_pic.size() == 1) {
                    holder.ImgDel.setVisibility(View.GONE);
                } else {
                    holder.ImgDel.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {

            }
        }
        return rootView;
    }
}
