/*
 * Reads an ad list response: BaseAd supplies ok, errorCode and message, and the JSON data array
 * fills adMembers with one AdMember per entry.
 */
package com.x.service.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookDetialCategory extends BaseAd {

    @Expose
    @SerializedName("data")
    public List<AdMember> adMembers;

    public class AdMember {

        @Expose
        @SerializedName("id")
        public String id;
        /**
         * The JSON key book_id lands in the field named category.
         */
        @Expose
        @SerializedName("book_id")
        public String category;
        @Expose
        @SerializedName("image")
        public String image;
        @Expose
        @SerializedName("url")
        public String url;
        @Expose
        @SerializedName("status")
        public String status;
    }
}
