/*
 * Gson-mapped flat task list whose Task fields use short Java names mapped back to the task_* JSON
 * keys through @SerializedName.
 */
package com.x.service.entity.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.x.service.entity.Base;

import java.util.List;

public class TaskList extends Base {
    public List<Task> list;

    /**
     * Shares its JSON keys with NewTaskList's DailyTaskBean but reads task_status into an int
     * where that class uses a String, so the two are not interchangeable for the same payload.
     */
    public static class Task {
        @Expose
        @SerializedName("task_id")
        public String taskId;
        @Expose
        @SerializedName("task_name")
        public String name;
        @Expose
        @SerializedName("task_points")
        public String points;
        @Expose
        @SerializedName("task_value")
        public String value;
        @Expose
        @SerializedName("task_type")
        public int type;
        @Expose
        @SerializedName("is_done")
        public int isDone;
        @Expose
        @SerializedName("task_order")
        public String order;
        @Expose
        @SerializedName("task_status")
        public int status;
    }
}
