/*
 * Singleton that decides whether an Intent may be launched by testing its target class name
 * against the keys of a shared static map, blocking it when any key appears inside that name.
 * checkIntent also keeps the last non-null Intent it was given. getUrl reads string extras from
 * that Intent to fill "{name}" placeholders in a URL, so checkIntent must run first. saveClassName
 * appends a line to a text file at the external storage root, and setKeyValueByGetParms empties
 * the map.
 */
package com.us150804.youlife.utils;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class IntentInterceptor {
    /**
     * volatile lets the double-checked locking in getInstance work, so no thread sees a half-built
     * instance.
     */
    public static volatile IntentInterceptor instance;
    /**
     * Static, so every caller shares one blocklist; only the keys are read, and null means nothing
     * is blocked.
     */
    private static HashMap<String, String> sMap;
    /**
     * The Intent last passed to checkIntent; getUrl takes its extras from here.
     */
    private Intent mIntent;


    private IntentInterceptor() {
    }

    public static IntentInterceptor getInstance() {
        if (instance == null) {
            synchronized (IntentInterceptor.class) {
                // Checked again inside the lock, so two threads that both passed the outer check
                // still create only one instance.
                if (instance == null) {
                    instance = new IntentInterceptor();
                }
            }
        }
        return instance;
    }

    /**
     * 检查 className 是否在黑名单中
     *
     * @param intent intent
     * @return false - className 在黑名单中,不允许通过
     */
    public boolean checkIntent(Intent intent) {
        if (intent == null) {
            ToastUtils.showShort("intent数据错误");
            return false;
        }
        // Stored before the component checks, so getUrl can also read implicit Intents.
        mIntent = intent;
        ComponentName componentName = intent.getComponent();
        // Implicit Intents have no component, so they are always allowed.
        if (componentName == null) {
            return true;
        }
        String className = componentName.getClassName();
        LogUtils.i("intent", className);
        if (TextUtils.isEmpty(className)) {
            return true;
        }
        if (sMap != null) {
            for (Map.Entry<String, String> entry : sMap.entrySet()) {
                Timber.e("intent:changet:%s", entry.getKey());
                // Substring match: a key "Pay" blocks "com.x.PayActivity"; the first match returns
                // false, so map order does not change the result.
                if (className.contains(entry.getKey())) {
                    return false;
                }
            }
        }
        return true;
    }

    private void saveClassName(String message) {
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Timber.e("filePath%s", "SD卡存在");
                File sdcardDir = Environment.getExternalStorageDirectory();
                File fileDir = new File(sdcardDir, "class_name.txt");
                Timber.e("filePath %s", fileDir.getName());

                if (!fileDir.exists()) {
                    Timber.e("filePath %s", "创建文件");
                    fileDir.createNewFile();
                }
                // Opened in append mode, so each call adds one CRLF-terminated line; any exception
                // is caught and only printed.
                FileOutputStream outputStream = new FileOutputStream(fileDir, true);
                outputStream.write(message.getBytes());
                outputStream.write("\r\n".getBytes());
                outputStream.flush();
                outputStream.close();
            } else {
                Timber.e("filePath %s", "SD卡不存在");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The regex takes the text after each "{" up to the next "}". For "a?id={uid,userId}" with
     * extra userId="7" and no uid, it tries each name in order and returns "a?id=7"; a placeholder
     * with no non-empty extra stays in the URL.
     */
    private String getUrl(String url) {
        // 1.定义正则表达式
        String regex = "(?<=\\{)[^\\}]+";
        // 2. 创建匹配对象Matcher,让他到字符串中去找符合正则表达式的字符串
        // 就是用正则表达式的规则，框定url中符合规则的内容
        Matcher m = Pattern.compile(regex).matcher(url);
        while (m.find()) {
            String param = m.group(0);// 取group里面的内容

            String params;
            if (param.contains(",")) {
                params = "";
                String[] strings = param.split(",");
                for (String string : strings) {
                    params = mIntent.getStringExtra(string);
                    if (!TextUtils.isEmpty(params)) {
                        break;
                    }
                }

            } else {
                params = mIntent.getStringExtra(param);
            }
            if (!TextUtils.isEmpty(params)) {
                url = url.replace("{" + param + "}", params);
            }
        }
        return url;
    }

    /**
     * The argument is not read; the call only clears the shared map when it exists.
     */
    public void setKeyValueByGetParms(String jsonObject) {
        if (sMap != null) {
            sMap.clear();
        }

    }

}
