/*
 * Holds an advertising and feature-switch configuration read from JSON, where each annotated field
 * takes the key named in its @SerializedName. Because it extends the raw Base, it also carries ok,
 * errorCode, message and an untyped data field.
 */
package com.x.service.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ADConfig extends Base {

    @Expose
    @SerializedName(value = "ent_isopen")
    public int ac_ent_isopen;
    @Expose
    @SerializedName(value = "ent_position")
    public int entPosition;
    @Expose
    @SerializedName(value = "ent_url")
    public String entUrl;
    @Expose
    @SerializedName(value = "ent_switch")
    public int entSwitch;
    @Expose
    @SerializedName(value = "qq_no")
    public String qqNno;
    @Expose
    @SerializedName(value = "qq_switch")
    public int qqSwitch;
    @Expose
    @SerializedName(value = "switch")
    public int iSwitch;

    @Expose  @SerializedName(value ="show_book_comment")
    public int show_book_comment;


    /**
     * A key missing from the JSON leaves 10 here, because Gson runs these initialisers through the
     * implicit no-argument constructor; regPoint below keeps 20 the same way.
     */
    @Expose
    @SerializedName(value = "ad_bg_time")
    public int adGbTime = 10;
    @Expose
    @SerializedName(value = "reg_point")
    public int regPoint = 20;
    @Expose
    @SerializedName(value = "wx_applet")
    public WxApplet wxApplet;
    @Expose
    @SerializedName(value = "ent_video")
    public int ent_video;

    @Expose
    @SerializedName(value = "ent_paimage")
    public String ent_paimage;
    @Expose
    @SerializedName(value = "ent_pastatus")
    public int ent_pastatus;
    @Expose
    @SerializedName(value = "ent_paurl")
    public String ent_paurl;
    @Expose
    @SerializedName(value = "bookshelf_logo")
    public String bookshelf_logo;

    @Expose  @SerializedName(value ="td_ocpc_switch")
    public int td_ocpc_switch;

    //是否展示广告,广告位
    @Expose
    @SerializedName(value = "show")
    public int show;

    public int ratio;
    public String channelId;


    public int wx_applet_status;
    public int wx_switch;
    public int is_voice_open;
}
