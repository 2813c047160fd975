/*
 * Hashes a string with the digest algorithm named in the app's bundled properties and returns the
 * digest as lowercase hex.
 */
package com.us150804.youlife.loginRegister.mvp.view.util;

import com.us150804.youlife.app.base.USBaseApplication;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Properties;

public class Md5Passwd {
    public static String getMd5Value(String sSecret) {
        String md5Secret = "";
        try {
            Properties properties = new Properties();
            // Reads the asset on every call through the application singleton, so the application
            // must exist before this is used.
            InputStream inputStream = USBaseApplication.getInstance().getAssets().open("secret.properties");
            properties.load(inputStream);
            inputStream.close();
            // digest algorithm name is read from the bundled properties
            String secretKey = properties.getProperty("md5Secret");
            MessageDigest bmd5 = MessageDigest.getInstance(secretKey);
            bmd5.update(sSecret.getBytes());
            StringBuilder returnValue = new StringBuilder();
            for (byte b : bmd5.digest()) {
                int temp;
                // Java bytes are signed, so negatives are shifted into 0–255. Byte -1 gives 255,
                // written as ff, and byte 10 is padded to 0a, keeping two digits per byte.
                if (b < 0) {
                    temp = 256 + b;
                } else {
                    temp = b;
                }
                if (temp < 16) {
                    returnValue.append("0");
                }
                returnValue.append(Integer.toHexString(temp));
            }
            md5Secret = returnValue.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        }
        return md5Secret;
    }
}
