/*
 * Startup view entries with title, click URL and picture, plus a count kept as a string; StartData
 * fields default to empty strings.
 */
package com.x.service.entity;

import java.util.List;

public class StartView {
       public class StartData {
              public String titile = "";
              public String click_url = "";
              public String pic_normal = "";
       }

       public List<StartData> list;
       public String counts;
}
