/*
 * Gson-readable list of picture entries, each able to build share text from its own fields.
 */
package com.x.service.entity.user;

import java.util.List;

public class PicBean {
    public List<PicBeanData> pic_list;

    public class PicBeanData {
        public String id;
        public String title;
        public String icon;
        public String pic_normal;
        public String type;
        public String applet_id;
        public String desc;
        public String click_url;
        public String jump_url;

        /**
         * Yields share text only for type "0", e.g. an entry of type "0" gives a ShareCopy whose
         * image is pic_normal; any other type gives null, and type must be non-null.
         */
        public ShareCopy getShareCopy() {
            ShareCopy shareCopy = null;
            if(type.equals("0")){
                shareCopy = new ShareCopy();
                shareCopy.title = title;
                shareCopy.desc = desc;
                shareCopy.img_url = pic_normal;
                shareCopy.jump_url = jump_url;
            }
            return shareCopy;
        }
    }
}
