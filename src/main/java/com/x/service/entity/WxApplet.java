/*
 * Describes a mini program entry with its id, icon and jump URL.
 */
package com.x.service.entity;

import java.io.Serializable;

public class WxApplet implements Serializable {

    public String applet_id;
    public String icon;
    public String jump_url;
}
