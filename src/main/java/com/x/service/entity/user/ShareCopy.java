/*
 * Serializable share text (title, description, image URL, jump URL) used by banners, navigation
 * entries and picture entries; toString prints every field quoted.
 */
package com.x.service.entity.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareCopy implements Serializable {
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("desc")
    public String desc;
    @Expose
    @SerializedName("img_url")
    public String img_url;
    @Expose
    @SerializedName("jump_url")
    public String jump_url;

    @Override
    public String toString() {
        // The label reads ShareCopyData, not the class name, and a null field prints as null
        // inside the quotes.
        return "ShareCopyData{" +
                "title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", img_url='" + img_url + '\'' +
                ", jump_url='" + jump_url + '\'' +
                '}';
    }
}
