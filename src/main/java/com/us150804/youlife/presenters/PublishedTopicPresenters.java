/*
 * Manages image uploads while a post is being composed. It turns image paths queued in the shared
 * Bimp lists into per-image status maps in dataSourceList, shrinks and recompresses each image
 * into a cached JPEG, posts it over HTTP, and reports progress and results to the view through
 * Message objects. There are two parallel flows. RefreshPic_H5 with pictureUpload_H5 writes to the
 * drr_*_post lists, and RefreshPic with pictureUpload(path, tag) writes to the topic_* lists. A
 * third method, pictureUpload(path), uploads one file unchanged behind a loading dialog. Callbacks
 * find their entry by tag and reuse that list index for the Bimp lists, so all of these lists must
 * stay aligned position for position.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.text.format.DateFormat;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.app.utils.CacheDir;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.model.Bimp;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.utils.PictureUtil;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布帖子的presenters
 */

public class PublishedTopicPresenters extends TPresenter
{
    public String topiccontent;
    public int isfollow;
    private Context context;
    /**
     * Loading dialog. Only pictureUpload(String) shows it, and it is closed through dismissdialog;
     * it stays null until that method runs.
     */
    private DialogLoading mypDialog =null;

    public PublishedTopicPresenters(TViewUpdate iF, Context context)
    {
        super(iF);
        this.context = context;
    }

    /**
     * Closes the loading dialog and ignores any exception thrown while dismissing, so the callback
     * code that follows still runs.
     */
    private void dismissdialog()
    {
        try
        {
            DialogLoading.dismissDialog(mypDialog);
        }
        catch (Exception ex){}
    }

    public List<HashMap<String,Object>> dataSourceList=new ArrayList<>();
    /**
     * Adds entries only for images appended to Bimp.drr_publish_post since the last call, because
     * the loop starts at the current list size. For example, with 2 entries and 5 queued paths,
     * indices 2, 3 and 4 are added and uploaded. Entry order must match the Bimp list order,
     * because the callbacks reuse the index.
     */
    public void RefreshPic_H5()
    {
        Message message=new Message();
        message.what=0;
        Message msg1=new Message();
        int s = 0;
        if(dataSourceList.size()!=0){
            s=dataSourceList.size();
        }
        for (int i = s; i < Bimp.drr_publish_post.size(); i++) {
            for(int j = 0;j<5001;j++){

                // Only the pass where j is 1 does any work, so each image index gets exactly one
                // entry and one upload request.
                if (j == 1) {
                    HashMap<String,Object> tempMap=new HashMap<>();
                    tempMap.put("pos",i);
                    tempMap.put("progress","0");
                    tempMap.put("isSuccess","0");
                    tempMap.put("url","");
                    tempMap.put("tag",Bimp.drr_publish_post.get(i)+i);
                    dataSourceList.add(tempMap);
                    pictureUpload_H5(Bimp.drr_publish_post.get(i).replace("file://", ""),Bimp.drr_publish_post.get(i)+i);

                }
            }
        }

        // Tells the view whether nine images are reached: what 1 at nine or more entries, what 2
        // below that. The what 0 message that follows asks for a data refresh.
        if (dataSourceList.size() >= 9)
            msg1.what=1;
        else
            msg1.what=2;

        ifViewUpdate.setViewShow(msg1);
        ifViewUpdate.setViewDataChange(message);
    }


    public String topicname,topicpic;
    /**
     * Follows the same incremental flow as RefreshPic_H5, but over Bimp.topic_drr, and uploads
     * through pictureUpload(path, tag), whose callbacks update the topic_* lists.
     */
    public void RefreshPic()
    {
        Message message=new Message();
        message.what=0;
        Message msg1=new Message();
        int s = 0;
        if(dataSourceList.size()!=0){
            s=dataSourceList.size();
        }
        for (int i = s; i < Bimp.topic_drr.size(); i++) {
            HashMap<String,Object> tempMap=new HashMap<>();
            tempMap.put("pos",i);
            tempMap.put("progress","0");
            tempMap.put("isSuccess","0");
            tempMap.put("url","");
            tempMap.put("tag", Bimp.topic_drr.get(i)+i);
            dataSourceList.add(tempMap);
            pictureUpload(Bimp.topic_drr.get(i).replace("file://", ""), Bimp.topic_drr.get(i)+i);
        }
        if (dataSourceList.size() >= 9)
            msg1.what=1;
        else
            msg1.what=2;

        ifViewUpdate.setViewShow(msg1);
        ifViewUpdate.setViewDataChange(message);
    }

    /**
     * Sends what 0 to setViewShow and carries no data.
     */
    public void CheckPub()
    {
        Message msg2 = new Message();
        msg2.what=0;
        ifViewUpdate.setViewShow(msg2);
    }


    /**
     * Handles a tap on entry pos. An uploaded entry (1) is reported with what 3 and the position
     * in obj. A failed entry (2) is reset to pending, redrawn with what 1 and uploaded again under
     * its original tag, so the callbacks still find it. Entries in states 0 and 3 are ignored.
     */
    public void OnItemClick(int pos)
    {
        Message msg =new Message();
        HashMap<String, Object> now = dataSourceList.get(pos);
        // parseInt works here because every writer stores isSuccess as a numeric string.
        int isSuccess=Integer.parseInt(now.get("isSuccess").toString());
        if(isSuccess==1)
        {
            msg.what = 3;
            msg.obj = pos;
            ifViewUpdate.setViewDataChange(msg);
        }
        else if(isSuccess==2)
        {
            now.put("isSuccess", "0");
            now.put("progress", "0");
            dataSourceList.set(pos, now);

            msg.what = 1;
            ifViewUpdate.setViewDataChange(msg);
            pictureUpload(Bimp.topic_drr.get(pos), now.get("tag").toString());
        }
    }


    /**
     * Writes a smaller, recompressed JPEG copy of srcPath into the app photo cache and returns its
     * path. A bounds-only decode first reads the size without allocating pixels. The longer side
     * is then compared with 1080 for landscape or square images, or 1920 for portrait, and the
     * truncated ratio becomes inSampleSize. Examples: 4000x3000 gives 4000/1080 ≈ 3.70, so
     * inSampleSize is 3; 1080x2400 gives 1.25, so 1; 800x600 stays at 1.
     */
    private String getimage(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath,newOpts);//此时返回bm为空
        newOpts.inJustDecodeBounds = false;

        int srcWidth=newOpts.outWidth;
        int srcHeight=newOpts.outHeight;
        // 缩放的比例
        double ratio=0.0;
        if(srcWidth>=srcHeight && srcWidth>1080f){
            ratio=srcWidth/1080f;
        }else if(srcWidth<srcHeight && srcHeight>1920f){
            ratio=srcHeight/1920f;
        }else{
            ratio = 1.0;
        }
        // Keeps inSampleSize at 1 or more after the cast truncates.
        if((int)ratio<=0)
            ratio = 1;

        newOpts.inSampleSize = (int)ratio;
        // RGB_565 stores two bytes per pixel instead of four, which halves the decoded bitmap's
        // memory, but it drops the alpha channel.
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        Bitmap bitmap1 =  compressImage(bitmap);
        String filepath = null;
            File dir = new File(CacheDir.INSTANCE.getAppFilesPhoto());
            dir.mkdirs();
            // The timestamp is combined with System.nanoTime, so calls within the same second
            // still get distinct file names.
            final String filename = DateFormat.format("yyyyMMdd_hhmmss", new Date()).toString() + "_" + System.nanoTime() + ".jpg";
            filepath = CacheDir.INSTANCE.getAppFilesPhoto() + filename;
            File file = new File(filepath);
            FileOutputStream fos = null;
            BufferedOutputStream bos = null;

            try {
                fos = new FileOutputStream(file);
                bos = new BufferedOutputStream(fos);
                // Quality 70 is a second JPEG encode, applied on top of the one done in
                // compressImage.
                bitmap1.compress(Bitmap.CompressFormat.JPEG, 70, bos);// 把数据写入文件
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (bos != null) bos.close();
                    if (fos != null) fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Both bitmaps are recycled here, since only the written file's path is returned.
            if (bitmap != null) {
                bitmap.recycle();
            }

            if (bitmap1 != null) {
                bitmap1.recycle();
            }
        return filepath;
    }

    /**
     * Re-encodes the bitmap as JPEG, lowering quality by 10 from 100 while the encoded size is
     * over 800 KB, then decodes the bytes into a new Bitmap. For example, 2000 KB at 100, then
     * 1100 KB at 90, then 700 KB at 80 stops at quality 80. Quality bottoms out at 0, so there are
     * at most ten extra encodes, and the result can still be over 800 KB.
     */
    private Bitmap compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;

        // The /1024 division truncates, so 819,999 bytes counts as 800 KB and ends the loop.
        while ( baos.toByteArray().length / 1024>800 && options > 0) {	//循环判断如果压缩后图片是否大于800kb,大于继续压缩
            // Clears the previous attempt so that only the newest encode is measured.
            baos.reset();//重置baos即清空baos
            options -= 10;//每次都减少10
            if(options <=0)
                options = 0;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return bitmap;
    }

  // 单个图片上传新接口H5
    public void pictureUpload_H5(String ImagePath, final String taag){
        // Compresses the image through getimage, posts it as the multipart field "file", and keeps
        // the matching dataSourceList entry and the Bimp drr_*_post lists in step with the
        // outcome. If preparing or sending throws, every entry with this tag is marked failed (2)
        // and the view is redrawn with what 1.
        try {
            String Path = getimage(PictureUtil.bitmapToFilePath(ImagePath));
            File imgFile = new File(Path);
            RequestParams params = new RequestParams();
            params.put("file", imgFile);
            HttpUtil.post("https://upload.example/resources/uploadpic?token=" + LoginInfoManager.INSTANCE.getToken() + "&usedtype=32&softtype=0", params, new AsyncHttpCallBack(){
                @Override
                public void onSuccess(String t){
                    Message msg = new Message();
                    Message msg1 = new Message();
                    msg1.what=0;
                    msg.what = 1;
                    // The index is looked up by tag when the callback runs, not captured earlier.
                    // The loop keeps the last match, and that value is reused directly as the
                    // index into the Bimp lists.
                    int pos = -1;
                        for(int k=0;k<dataSourceList.size();k++)
                        {
                            if(dataSourceList.get(k).get("tag").toString().equals(taag))
                            {
                                pos=k;
                            }
                        }
                    HashMap<String,Object> now=dataSourceList.get(pos);
                    try{
                        JSONObject json = new JSONObject(t);
                        // errcode is compared as text, so a numeric or a string value both match.
                        // This branch records state 3 and stores nothing else.
                        if(json.get("errcode").toString().equals("91001")){
                            now.put("isSuccess","3");        //表示图片失效
                            Bimp.drr_public_success_post.set(pos, "3");
                            dataSourceList.set(pos, now);
                            ifViewUpdate.setViewDataChange(msg);
                        }else {
                            //保存图片标识id
                            now.put("url",json.get("id"));
                            now.put("isSuccess", "1");
                            Bimp.drr_public_success_post.set(pos, "1");
                            Bimp.drr_public_id_post.set(pos, json.get("id").toString());
                            // On success, the local path in drr_publish_post is replaced by the
                            // fileurl returned by the server, and the whole response is kept in
                            // drr_public_json_post.
                            Bimp.drr_publish_post.set(pos, json.get("fileurl").toString());
                            Bimp.drr_public_json_post.set(pos, json.toString());  //保存图片的所以信息
                            dataSourceList.set(pos, now);
                            Message msg4 = new Message();
                            // Sends what 3 with the position in arg1, whereas OnItemClick sends it
                            // in obj.
                            msg4.what = 3;
                            msg4.arg1 = pos;
                            ifViewUpdate.setViewDataChange(msg4);
                            ifViewUpdate.setViewShow(msg1);
                        }
                    }catch (Exception e){
                        // Any parse error, or a missing id or fileurl key, lands here and marks
                        // the entry failed (2).
                        now.put("isSuccess", "2");
                        Bimp.drr_public_success_post.set(pos, "2");
                        dataSourceList.set(pos, now);
                        ifViewUpdate.setViewDataChange(msg);
                        e.printStackTrace();

                    }
                }

                @Override
                public void onError(int errorNo, String strMsg, Throwable t) {
                    super.onError(errorNo, strMsg, t);
                    Message msg=new Message();
                    msg.what=1;
                    int pos = -1;
                    // Updates only when the list is non-empty and the tag is found; otherwise the
                    // error changes no entry.
                    if(dataSourceList.size()>0) {
                        for (int k = 0; k < dataSourceList.size(); k++) {
                            if (dataSourceList.get(k).get("tag").toString().equals(taag)) {
                                pos = k;
                            }
                        }
                        if(pos>=0) {
                            HashMap<String, Object> now = dataSourceList.get(pos);
                            now.put("isSuccess", "2");
                            Bimp.drr_public_success_post.set(pos, "2");
                            dataSourceList.set(pos, now);
                            ifViewUpdate.setViewDataChange(msg);
                        }
                    }
                }

                @Override
                public void onProgress(int current, int count) {
                    super.onProgress(current, count);
                    Message msg=new Message();
                    msg.what=1;
                    int pos = -1;
                    for(int k=0;k<dataSourceList.size();k++)
                    {
                        if(dataSourceList.get(k).get("tag").toString().equals(taag))
                        {
                            pos=k;
                        }
                    }
                    // Computes an integer percent string. For example, 512 of 2048 gives
                    // (int)(0.25*100) = "25". The 1.0 factor forces floating division, so the
                    // result isn't truncated to 0.
                    String result=String.valueOf((int)(current*1.0/count*100));
                    HashMap<String,Object> now=dataSourceList.get(pos);
                    now.put("progress",result);
                    dataSourceList.set(pos,now);
                    ifViewUpdate.setViewDataChange(msg);
                }
            });

        }catch (Exception e){
            e.printStackTrace();
            for(int k=0;k<dataSourceList.size();k++)
            {
                if(dataSourceList.get(k).get("tag").toString().equals(taag))
                {
                    dataSourceList.get(k).put("isSuccess","2");
                    Bimp.drr_public_success_post.set(k,"2");
                }
            }
            Message msg=new Message();
            msg.what=1;
            ifViewUpdate.setViewDataChange(msg);
        }
    }


    // 单张图片的上传
    public void pictureUpload(String imgpath)
    {
        // Shows the loading dialog before the request; each success, error and exception path
        // below closes it again.
        mypDialog=DialogLoading.show(context,"请稍候...",false,null);
        try
        {
            String path= imgpath.replace("file://", "");
            File imgFile = new File(path);
            RequestParams params = new RequestParams();
            params.put("file", imgFile);

            HttpUtil.post("https://upload.example/resources/uploadpic?token=" + LoginInfoManager.INSTANCE.getToken()+ "&usedtype=32&softtype=0", params, new AsyncHttpCallBack()
            {
                @Override
                public void onSuccess(String t)
                {
                    try
                    {
                        JSONObject json = new JSONObject(t);
                        // getInt needs errcode to be numeric. Only 0 counts as success, and then
                        // the whole JSON response goes to the view in obj with what 0.
                        if (json.getInt("errcode") ==0)
                        {
                            HashMap<String,String> map=new HashMap<>() ;
                            try
                            {
                                map.put("id", json.get("id").toString());
                            }
                            catch (JSONException e)
                            {
                                e.printStackTrace();
                            }

                            try
                            {
                                map.put("fileurl", json.get("fileurl").toString());
                            } catch (JSONException e)
                            {
                                e.printStackTrace();
                            }
                            dismissdialog();


                            Message msg=new Message();
                            msg.what=0;
                            msg.obj=json;
                            ifViewUpdate.setViewDataChange(msg);
                        }
                        else
                        {
                            // For any other code, the server's errmsg is shown as a toast.
                            ifViewUpdate.setToastShow(json.getString("errmsg"));
                            dismissdialog();
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        dismissdialog();

                    }
                }

                @Override
                public void onError(int errorNo, String strMsg, Throwable t)
                {

                    super.onError(errorNo, strMsg, t);
                    dismissdialog();
                    // A failed request shows a fixed network-problem toast instead of the server's
                    // message.
                    ifViewUpdate.setToastShow("您的网络不太给力，请检查网络");
                }
            });

        } catch (Exception e)
        {
            e.printStackTrace();
            dismissdialog();
        }
    }


    /**
     * Topic-flow counterpart of pictureUpload_H5. It uses the same compression, request and tag
     * lookup, but results go to Bimp.topic_success and Bimp.topicpic_id. Success redraws with what
     * 1 plus a what 0 view message instead of what 3, and fileurl is not stored. OnItemClick also
     * calls it to retry, reusing the entry's tag.
     */
    public void pictureUpload(String imgpath,final  String tag)
    {
        try
        {
            String path=getimage(PictureUtil.bitmapToFilePath(imgpath));
            File imgFile = new File(path);
            RequestParams params = new RequestParams();
            params.put("file", imgFile);
            HttpUtil.post("https://upload.example/resources/uploadpic?token=" + LoginInfoManager.INSTANCE.getToken()+ "&usedtype=32&softtype=0", params, new AsyncHttpCallBack()
            {
                @Override
                public void onSuccess(String t)
                {
                    Message msg=new Message();
                    Message msg1 = new Message();
                    msg1.what=0;
                    msg.what=1;
                    int pos=-1;
                    for(int k=0;k<dataSourceList.size();k++)
                    {
                        if(dataSourceList.get(k).get("tag").toString().equals(tag))
                        {
                            pos=k;
                        }
                    }
                    HashMap<String,Object> now=dataSourceList.get(pos);
                    try
                    {
                        JSONObject json = new JSONObject(t);
                        // Same errcode 91001 check as the H5 flow; here the state is written to
                        // topic_success.
                        if(json.get("errcode").toString().equals("91001")){
                            now.put("isSuccess","3");        //表示图片失效
                            Bimp.topic_success.set(pos,"3");
                            dataSourceList.set(pos,now);
                            ifViewUpdate.setViewDataChange(msg);
                        }else {
                            now.put("url",json.get("id"));
                            now.put("isSuccess", "1");
                            Bimp.topic_success.set(pos,"1");
                            // Only the server id is kept per position; the local path in topic_drr
                            // is left as it is.
                            Bimp.topicpic_id.set(pos, json.get("id").toString());  //保存图片标识id
                            dataSourceList.set(pos,now);
                            ifViewUpdate.setViewDataChange(msg);
                            ifViewUpdate.setViewShow(msg1);
                        }
                    }
                    catch (Exception e)
                    {
                        now.put("isSuccess", "2");
                        Bimp.topic_success.set(pos,"2");
                        dataSourceList.set(pos,now);
                        ifViewUpdate.setViewDataChange(msg);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int errorNo, String strMsg, Throwable t)
                {
                    super.onError(errorNo, strMsg, t);
                    Message msg=new Message();
                    msg.what=1;
                    int pos=-1;
                    for(int k=0;k<dataSourceList.size();k++)
                    {
                        if(dataSourceList.get(k).get("tag").toString().equals(tag))
                        {
                            pos=k;
                        }
                    }
                    // The error path marks the entry failed (2), which makes it retryable through
                    // OnItemClick.
                    HashMap<String,Object> now=dataSourceList.get(pos);
                    now.put("isSuccess","2");
                    Bimp.topic_success.set(pos,"2");
                    dataSourceList.set(pos,now);
                    ifViewUpdate.setViewDataChange(msg);
                }
                @Override
                public void onProgress(int current, int count)
                {
                    super.onProgress(current, count);
                    Message msg=new Message();
                    msg.what=1;
                    int pos=-1;
                    for(int k=0;k<dataSourceList.size();k++)
                    {
                        if(dataSourceList.get(k).get("tag").toString().equals(tag))
                        {
                            pos=k;
                        }
                    }

                    // Progress follows the same integer-percent calculation as pictureUpload_H5,
                    // e.g. 300 of 1200 gives "25".
                    String result=String.valueOf((int)(current*1.0/count*100));
                    HashMap<String,Object> now=dataSourceList.get(pos);
                    now.put("progress",result);
                    dataSourceList.set(pos,now);
                    ifViewUpdate.setViewDataChange(msg);
                }
            });

        }catch (Exception e){
            e.printStackTrace();
            // Marks every entry with this tag as failed and uses the same index for
            // Bimp.topic_success, so that list must be at least as long as dataSourceList.
            for(int k=0;k<dataSourceList.size();k++)
            {
                if(dataSourceList.get(k).get("tag").toString().equals(tag))
                {
                    dataSourceList.get(k).put("isSuccess","2");
                    Bimp.topic_success.set(k,"2");
                }
            }
            Message msg=new Message();
            msg.what=1;
            ifViewUpdate.setViewDataChange(msg);

        }
    }

}
