package com.us150804.youlife.base.imagepicker;

import java.io.Serializable;

/**
 * A picture the user picked: the original file and its compressed copy (what gets uploaded).
 */
public class USSImage implements Serializable {

    private String originalPath;
    private String compressPath;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
