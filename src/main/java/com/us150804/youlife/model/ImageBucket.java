/*
 * Groups images under a bucket name, with a count field that is kept separately from the list's
 * size.
 */
package com.us150804.youlife.model;

import java.util.List;

public class ImageBucket {
    public int count = 0;
    public String bucketName;
    public List<ImageItem> imageList;
}
