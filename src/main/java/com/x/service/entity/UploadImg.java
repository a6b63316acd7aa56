/*
 * Response of an image upload, holding the returned oss_url list alongside the fields inherited
 * from Base.
 */
package com.x.service.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UploadImg extends Base implements Serializable {
    @Expose
    @SerializedName("oss_url")
    public List<String> oss_url;

}
