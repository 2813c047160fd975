/*
 * An image record that is Serializable so it can be stored in a Bundle or Intent extra, with a
 * selection flag that starts false.
 */
package com.us150804.youlife.model;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String imageId;  //图片id
    public String imagePath;  //图片路径
    public String thumbnailPath;   //缩略图路径
    public boolean isSelected = false;  //是否被选中
}
