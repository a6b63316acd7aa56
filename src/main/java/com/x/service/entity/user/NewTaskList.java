/*
 * Gson-mapped task center response: one ListBean groups tasks into daily, hidden, read, new and
 * popup lists, all sharing the DailyTaskBean shape, next to an ad URL. Which DailyTaskBean fields
 * carry meaning depends on the list the task came from, as the field comments note by task_order.
 */
package com.x.service.entity.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.x.service.entity.Base;

import java.io.Serializable;
import java.util.List;

/**
 * 任务列表
 */
public class NewTaskList extends Base {


    /**
     * Null when the response omits list, and each task list inside can also be null on its own.
     */
    public ListBean list;

    public static class ListBean {

        @Expose
        @SerializedName("adver_url")
        public String adver_url;
        @Expose
        @SerializedName("daily_task")
        public List<DailyTaskBean> daily_task;

        @Expose
        @SerializedName("hide_task")
        public List<DailyTaskBean> hide_task;

        @Expose
        @SerializedName("read_task")
        public List<DailyTaskBean> read_task;

        @Expose
        @SerializedName("new_task")
        public List<DailyTaskBean> new_task;

        @Expose
        @SerializedName("popup_task")
        public List<DailyTaskBean> popup_task;


        /**
         * Serializable, and all its fields are Strings or ints, so it serializes with no further
         * setup.
         */
        public static class DailyTaskBean implements Serializable {

            @Expose
            @SerializedName("is_done")
            public int is_done;//0未完成 is_done 1已完成
            public String points_id;
            @Expose
            @SerializedName("obtain_points")
            public String obtain_points;
            @Expose
            @SerializedName("task_id")
            public String task_id; //task_order = read_task，着陆页ID
            @Expose
            @SerializedName("task_name")
            public String task_name;
            @Expose
            @SerializedName("task_type")
            public int task_type;//表明task_order = daily_task时，每日任务的状态：1每日签到，2阅读，3看视频，4抽抽乐（任务）
            @Expose
            @SerializedName("task_remark")
            public String task_remark; //任务描述
            /**
             * Points are kept as Strings here and in task_all_points, so totals need parsing.
             */
            @Expose
            @SerializedName("task_points")
            public String task_points;//完成任务所得积分，task_order = new_task，非精准；
            @Expose
            @SerializedName("task_icon")
            public String task_icon; //任务图片
            @Expose
            @SerializedName("task_status")
            public String task_status;//任务状态 表明task_order = daily_task时 0 阅读任务未完成   1阅读任务已完成
            @Expose
            @SerializedName("task_value")
            public String task_value; //时间任务状态 表明task_order = read_task：阅读任务完成时间秒数；task_order = hide_task：每天隐藏任务的观看次数或点击次数
            /**
             * Kept as a String, so matching against its codes compares text such as "997".
             */
            @Expose
            @SerializedName("task_order")
            public String task_order; //0 时：表明task_order = daily_task时，是：每日任务；  996:task_order = read_task，阅读任务;997:task_order = hide_task，隐藏任务;998:task_order = read_task，轮播任务;999:task_order = read_task，首页弹窗;
            @Expose
            @SerializedName("task_icon_backup")
            public String task_icon_backup;
            @Expose
            @SerializedName("task_date_step")
            public String task_date_step;
            @Expose
            @SerializedName("task_all_points")
            public String task_all_points;
            @Expose
            @SerializedName("task_read_total")
            public String task_read_total;

            @Expose
            @SerializedName("task_read_num")
            public String task_read_num;

            @Expose
            @SerializedName("task_link_url")
            public String task_link_url;//点击任务跳转链接 task_order = read_task时取值以下2个，着陆页为task_id，外跳为task_link_url；task_order = popup_task、task_order = hide_task 时走外跳或页面跳转
            public String applet_id;
            @Expose
            @SerializedName("task_down_time")
            public int task_down_time = 0;
            public String jump_url;
            public String next_task_points;
            public String next_task_time;



        }
    }
}
