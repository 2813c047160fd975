/*
 * Drives a grid of picture tiles for publishing, where each row of the adapter list holds
 * "progress" and "isSuccess" values and the image path comes from Bimp.drr_publish at the same
 * position. getView builds each tile and styles its transparency, delete button and caption by
 * upload status. The delete button removes that position from the adapter list and three Bimp
 * lists, then lowers Bimp.max. loading() steps Bimp.max on a worker thread and asks the handler to
 * refresh the grid, so the adapter list and the Bimp lists must stay index-aligned.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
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
import com.us150804.youlife.model.Bimp;
import com.us150804.youlife.presenters.MaintainOrderPresenters;

import java.util.HashMap;
import java.util.List;

public class PublishPicAdapter extends BaseAdapter {

    /**
     * Rows must line up by index with Bimp.drr_publish, drr_maintain_id and drr_maintain_success,
     * because getView and the delete button use one position for all of them.
     */
    List<HashMap<String, Object>> list;
    private LayoutInflater mInflater;
    private Context mcontext;
    private String mtitle;
    private MaintainOrderPresenters presenter;
    /**
     * The default of -1 matches no position, so no tile is hidden until this holds a real index.
     */
    private int mHidePosition = -1;

    public PublishPicAdapter(Context context, List<HashMap<String, Object>> list, String title, MaintainOrderPresenters pres) {
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
        mcontext = context;
        mtitle = title;
        presenter = pres;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Refreshing means running loading(), which ends with at least one notifyDataSetChanged.
     */
    public void update() {
        loading();
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        if (position < 0 || list.size() <= 0) {
            return null;
        }

        HashMap<String, Object> item = new HashMap<String, Object>();
        item = list.get(position);

        // A new tile is inflated on every call and convertView is not reused, so no status styling
        // carries over from a recycled view.
        convertView = mInflater.inflate(R.layout.maintain_grid_item, null);
        ImageView image = (ImageView) convertView.findViewById(R.id.item_image);
        TextView textview = (TextView) convertView.findViewById(R.id.item_text);
        ImageView imgDel = (ImageView) convertView.findViewById(R.id.ImgDel);
        RelativeLayout Rlbg = (RelativeLayout) convertView.findViewById(R.id.Rlbg);
        imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is fixed when the tile is bound. After deleting tile 1 of 3, the
                // old tile 2 moves to index 1 and is only correct again once notifyDataSetChanged
                // rebinds it.
                list.remove(position);
                Bimp.drr_publish.remove(position);
                Bimp.drr_maintain_id.remove(position);
                Bimp.drr_maintain_success.remove(position);
                // The lock on Bimp.class matches the one loading() uses for its increment.
                synchronized (Bimp.class) {
                    Bimp.max--;
                }
                notifyDataSetChanged();

            }
        });

        // A missing key or a non-numeric value throws here. The empty catch then leaves the tile
        // with its inflated defaults, and the tile is still returned.
        try {
            int index = Integer.parseInt(item.get("progress").toString());
            // 0 = uploading, 1 = success, 2 = upload failed, 3 = format error
            int issuccess = Integer.parseInt(item.get("isSuccess").toString());
            // Only the first tile shows mtitle as its caption, and only once its upload has
            // succeeded. An empty title hides the caption.
            if (position == 0) {

                if (issuccess == 1) {
                    if (mtitle.equals("")) {
                        textview.setVisibility(View.GONE);
                    } else {
                        textview.setTextColor(mcontext.getResources().getColor(R.color.text_gray));
                        textview.setText(mtitle);
                        textview.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                textview.setVisibility(View.GONE);
            }


            String str = Bimp.drr_publish.get(position);
            if (!str.startsWith("http")) {
                str = "file://" + str;
            }

            ImageLoader.getInstance().displayImage(str, image, ImageUtil.INSTANCE.getDefOptions());

            // Status 0 dims the image to alpha 150 of 255 and hides delete. With a progress of 40,
            // the caption ends in "40%".
            if (issuccess == 0) {
                image.setAlpha(150);
                imgDel.setVisibility(View.GONE);
                textview.setVisibility(View.VISIBLE);
                textview.setTextColor(mcontext.getResources().getColor(R.color.text_gray));
                textview.setText("上传" + index + "%");
            } else if (issuccess == 1) {
                image.setAlpha(255);
                imgDel.setVisibility(View.VISIBLE);
                // The first tile keeps the title caption that was set above.
                if (position != 0) {
                    textview.setVisibility(View.GONE);
                }
            } else if (issuccess == 2) {
                image.setAlpha(150);
                imgDel.setVisibility(View.VISIBLE);
                textview.setVisibility(View.VISIBLE);
                textview.setTextColor(mcontext.getResources().getColor(R.color.red_deep));
                textview.setText("上传失败");
            } else if (issuccess == 3) {
                image.setAlpha(150);
                imgDel.setVisibility(View.VISIBLE);
                textview.setVisibility(View.VISIBLE);
                textview.setTextColor(mcontext.getResources().getColor(R.color.red_deep));
                textview.setText("格式错误");
            }

        } catch (Exception e) {

        }

        if (position == mHidePosition) {
            convertView.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    // Advances Bimp.max up to the number of published images, refreshing the grid on each step.
    public void loading() {
        // The loop exits only when the two values are equal. A final message then forces one
        // refresh even if they already matched. For example, with max 2 and size 4, it steps to 3
        // and 4 and sends three messages in total.
        new Thread(new Runnable() {
            public void run() {
                while (Bimp.max != Bimp.drr_publish.size()) {
                    synchronized (Bimp.class) {
                        Bimp.max += 1;
                    }
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * The handler is bound to the Looper of the thread that creates the adapter, so
     * notifyDataSetChanged runs there and not on the worker thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    notifyDataSetChanged();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
