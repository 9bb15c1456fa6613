package com.ixvera.picture.selectgvimage;

/**
 * A picture picked for upload.
 */
public class UpdatePhotoInfo {
    /** The file on the phone. */
    public String localPath;
    /** Its size in KB. */
    public int photoSize;
}
