/*
 * Models a response that carries display rules per ad placement. The top level repeats the ok,
 * errorCode and message envelope fields itself instead of extending Base. Its data list holds one
 * AdShowData per ad_type, each with an ordered list of AdRule steps. Every class here implements
 * Serializable, so a whole rule set with its nested lists can go through Java serialization, as
 * long as the List implementations it holds are serializable.
 */
package com.x.service.entity;

import java.io.Serializable;
import java.util.List;

public class AdShowRule implements Serializable {

    /**
     * ok : true
     * errorCode : 0
     * message : 成功
     * data : [{"ad_type":"SPLASH","strategy":[{"times":1,"code":"ecpm"},{"times":2,"code":"ecpm"},{"times":2,"code":"ecpm"},{"times":2,"code":"ecpm"},{"times":2,"code":"ecpm"},{"times":2,"code":"ecpm"},{"times":2,"code":"ecpm"}]},{"ad_type":"HOME","strategy":[{"times":1,"code":"ecpm"},{"times":2,"code":"ecpm"},{"times":1,"code":"ecpm"},{"times":1,"code":"ecpm"},{"times":1,"code":"ecpm"},{"times":1,"code":"ecpm"},{"times":1,"code":"ecpm"}]},{"ad_type":"BOOK_SHELF","strategy":[{"times":1,"code":"ecpm"},{"times":2,"code":"ecpm"},{"times":1,"code":"ecpm"},{"times":1,"code":"ecpm"},{"times":1,"code":"ecpm"},{"times":1,"code":"ecpm"},{"times":1,"code":"ecpm"}]},{"ad_type":"REWORD","strategy":[{"times":1,"code":"ecpm"},{"times":2,"code":"ecpm"},{"times":1,"code":"ecpm"},{"times":1,"code":"ecpm"},{"times":1,"code":"ecpm"},{"times":1,"code":"ecpm"},{"times":1,"code":"ecpm"}]},{"ad_type":"BOOK_DETAIL","strategy":[{"times":1,"code":"ecpm"},{"times":2,"code":"ecpm"},{"times":1,"code":"ecpm"},{"times":1,"code":"ecpm"},{"times":1,"code":"ecpm"},{"times":1,"code":"ecpm"},{"times":1,"code":"ecpm"}]},{"ad_type":"READ_STOP","strategy":[{"times":1,"code":"ecpm"},{"times":2,"code":"ecpm"},{"times":1,"code":"ecpm"},{"times":1,"code":"ecpm"},{"times":1,"code":"ecpm"},{"times":1,"code":"ecpm"},{"times":1,"code":"ecpm"}]},{"ad_type":"WITHDRAW","strategy":[{"times":1,"code":"ecpm"},{"times":1,"code":"ecpm"},{"times":1,"code":"ecpm"},{"times":1,"code":"ecpm"},{"times":1,"code":"ecpm"},{"times":1,"code":"ecpm"},{"times":1,"code":"ecpm"}]},{"ad_type":"PERSONAL","strategy":[{"times":1,"code":"ecpm"},{"times":2,"code":"ecpm"},{"times":2,"code":"ecpm"},{"times":2,"code":"ecpm"},{"times":2,"code":"ecpm"},{"times":2,"code":"ecpm"},{"times":1,"code":"ecpm"}]},{"ad_type":"ENT","strategy":[{"times":1,"code":"ecpm"},{"times":1,"code":"ecpm"},{"times":2,"code":"ecpm"},{"times":2,"code":"ecpm"},{"times":1,"code":"ecpm"},{"times":1,"code":"ecpm"},{"times":2,"code":"ecpm"}]}]
     */

    public boolean ok;
    public int errorCode;
    public String message;
    public List<AdShowData> data;

    /**
     * Static nested, so it can be created without an enclosing AdShowRule; ad_type names the
     * placement as a string, and strategy keeps the steps in the order of the JSON array.
     */
    public static class AdShowData  implements Serializable{
        /**
         * ad_type : SPLASH
         * strategy : [{"times":1,"code":"ecpm"},{"times":2,"code":"ecpm"},{"times":2,"code":"ecpm"},{"times":2,"code":"ecpm"},{"times":2,"code":"ecpm"},{"times":2,"code":"ecpm"},{"times":2,"code":"ecpm"}]
         */

        public String ad_type;
        public List<AdRule> strategy;


    }

    /**
     * One step of a strategy, read by field name: times is an int that stays 0 when its key is
     * missing, and code is a string that stays null.
     */
    public static class AdRule implements Serializable{
        /**
         * times : 1
         * code : ecpm
         */

        public int times;
        public String code;
    }
}
