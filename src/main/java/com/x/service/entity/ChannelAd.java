package com.x.service.entity;

/**
 * The field and its nested type are both named list, matching the key.
 */
public class ChannelAd {

    public list list;

    public class list {
        public int isSwitch;//是否开始广告(1-》开启广告渠道控制;默认不开启(兼容老版本);0-》关闭广告; 注:后台开关)	是
        public int middle;//一级渠道配置开关  1开启
        public int last;// 二级渠道配置开关	  1开启
        public int five;//其他, 1开启
    }


}
