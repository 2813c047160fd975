package com.us150804.youlife.entity;

import java.io.File;

/** A file part of a multipart upload: form field name, file name and the file. */
public class UpFormFiles {
    public String parameterName;
    public String filename;
    public File file;
}
