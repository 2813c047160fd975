/*
 * Backs a grid of picked house images whose final entry is an add tile rather than a picture. The
 * caller supplies the list of maps through setData, and every entry but the last must hold a
 * fileurl and a tag. getItemViewType marks the last position as type 0, which getView draws as the
 * add tile with an image counter. Every other position loads its picture with ImageLoader and gets
 * a delete listener that reports its position back through deleteImgListener.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.utils.ReleaseBitmap;

import java.util.ArrayList;
import java.util.HashMap;

// gridview 适配器
public class GridImgHouseAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    public Context mContext;
    /**
     * Shared with the caller by reference: setData stores the given list itself and getData
     * returns that same list, so edits on either side change what the grid shows.
     */
    public ArrayList<HashMap<String, String>> data = new ArrayList<>();
    /**
     * Denominator of the counter on the add tile; the adapter uses it only for that text and does
     * not limit the size of data.
     */
    public int maxnum = 0;
    /**
     * One instance is passed as the loading listener for every image load made in getView.
     */
    public ReleaseBitmap releaseBitmap = new ReleaseBitmap();
    /**
     * Must be set through setDeleteImgListener before any delete icon is clicked, because the
     * click listener calls delImg on it without a check.
     */
    public DeleteImgListener deleteImgListener;

    public void setDeleteImgListener(DeleteImgListener deleteImgListener) {
        this.deleteImgListener = deleteImgListener;
    }

    public GridImgHouseAdapter(Context c, int i) {
        mContext = c;
        mInflater = LayoutInflater.from(c);
        maxnum = i;
    }

    public void setData(ArrayList<HashMap<String, String>> dataall) {
        data = dataall;
    }

    public ArrayList<HashMap<String, String>> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Returns null for a negative position or an empty list, so the caller should keep at
        // least the add entry in data.
        if (position < 0 || data.size() <= 0) {
            return null;
        }

        ViewHolder holder = null;
        ViewHolderFirst holderFirst = null;
        int type = getItemViewType(position);
        // Row views are tagged under R.id.tag_start + position, so a recycled view is reused only
        // if it was bound earlier to this same position; any other recycled view is dropped and
        // the layout for the current type is inflated again.
        if (convertView == null || convertView.getTag(R.id.tag_start + position) == null) {
            switch (type) {
                case 0:
                    holderFirst = new ViewHolderFirst();
                    convertView = mInflater.inflate(R.layout.grid_item_house_item0, null);
                    holderFirst.item_image = (ImageView) convertView
                            .findViewById(R.id.item_image);
                    holderFirst.imgAdd_rel = (RelativeLayout) convertView
                            .findViewById(R.id.imgAdd_rel);
                    holderFirst.numofimg = (TextView) convertView.findViewById(R.id.numofimg);
                    convertView.setTag(R.id.tag_start + position, holderFirst);
                    break;

                case 1:
                    holder = new ViewHolder();
                    convertView = mInflater.inflate(R.layout.grid_item_house, null);
                    holder.item_image = (ImageView) convertView
                            .findViewById(R.id.item_image);
                    holder.ImgDel = (ImageView) convertView.findViewById(R.id.ImgDel);
                    holder.item_text = (TextView) convertView.findViewById(R.id.item_text);

                    convertView.setTag(R.id.tag_start + position, holder);
                    break;
            }
        } else {
            switch (type) {
                case 0:
                    holderFirst = (ViewHolderFirst) convertView.getTag(R.id.tag_start + position);
                    break;
                case 1:
                    holder = (ViewHolder) convertView.getTag(R.id.tag_start + position);
                    break;
            }
        }

        int dataSize = data.size();
        switch (type) {
            case 0:
                // the last item is the "add" button; it does not count as an image
                dataSize--;
                // With four entries and maxnum 9, dataSize drops to 3 and the tile reads "3/9".
                holderFirst.numofimg.setText(dataSize + "/" + maxnum);
                holderFirst.item_image.setImageResource(R.drawable.addtumbrel);
                break;
            case 1:
                HashMap<String, String> currentData = data.get(position);
                final String fileurl = currentData.get("fileurl");
                // A tag of "0" shows the item_text label and any other value hides it; an entry
                // without a tag key throws here.
                if (currentData.get("tag").equals("0")) {
                    holder.item_text.setVisibility(View.VISIBLE);
                } else {
                    holder.item_text.setVisibility(View.GONE);
                }

                String urltmp = fileurl;
                if (!fileurl.startsWith("http")) {
                    urltmp = "file://" + fileurl;
                }
                ImageLoader.getInstance().displayImage(urltmp, holder.item_image, ImageUtil.INSTANCE.getDefOptions(),
                        releaseBitmap);

                // A new listener is made on each bind so that it captures the current position,
                // which is the value delImg later receives.
                holder.ImgDel.setOnClickListener(new GridImgHouseDeleteClickListener(this, position));
                break;
        }

        return convertView;
    }

    public class ViewHolderFirst {
        private ImageView item_image;
        private RelativeLayout imgAdd_rel;
        private TextView numofimg;
    }

    public class ViewHolder {
        private ImageView item_image;
        private ImageView ImgDel;
        private TextView item_text;
    }

    public interface DeleteImgListener {
        void delImg(int position);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the add tile (type 0) and every other position is an image
        // (type 1); for an empty list data.size() - 1 is -1, so no position matches.
        if (position == data.size() - 1) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
