/*
 * Gson-mapped task response whose tasks arrive grouped in a map keyed by integers taken from the
 * JSON object keys. toString flattens every group into one line of brace-wrapped tasks, and the
 * shared comparator orders tasks by taskValue ascending.
 */
package com.x.service.entity.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.x.service.entity.Base;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 我的任务
 */
public class MyTask extends Base {

    /**
     * Gson turns the JSON object's string keys into Integer keys, so a non-numeric key makes
     * parsing fail.
     */
    @Expose
    @SerializedName("task_list")
    public HashMap<Integer, List<Task>> list;


    /**
     * A single static instance is enough because compare keeps no state.
     */
    public static TaskOrderComparator taskOrderComparator = new TaskOrderComparator();

    @Override
    public String toString() {
        // Walks every group in the map whatever its key; a null map or group gives a
        // NullPointerException.
        StringBuilder builder = new StringBuilder();
        for (List<Task> tasks : list.values()) {
            for (int j = 0; j < tasks.size(); j++) {
                builder.append("{").append(tasks.get(j)).append("},");
            }
        }
        return builder.toString();
    }

    /**
     * Raw Comparator: both arguments are cast to Task, so any other element type throws
     * ClassCastException.
     */
    public static class TaskOrderComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            Task t1 = (Task) o1;
            Task t2 = (Task) o2;
            // Compares explicitly instead of subtracting, since the difference of two longs can
            // overflow; e.g. 5 against 9 gives -1, 9 against 5 gives 1.
            return t1.taskValue > t2.taskValue ? 1 : t1.taskValue < t2.taskValue ? -1 : 0;
        }
    }

    public static class Task {

        @Expose
        @SerializedName("task_id")
        public String taskId;
        @Expose
        @SerializedName("task_date")
        public String taskDate;
        @Expose
        @SerializedName("task_type")
        public int taskType;
        @Expose
        @SerializedName("task_value")
        public long taskValue;
        @Expose
        @SerializedName("task_order")
        public int taskOrder;

        @Expose
        @SerializedName("task_remain_time")
        public long taskRemainTime;

        @Override
        public String toString() {
            return "Task{" +
                    "taskId='" + taskId + '\'' +
                    ", taskDate='" + taskDate + '\'' +
                    ", taskType=" + taskType +
                    ", taskValue=" + taskValue +
                    ", taskOrder=" + taskOrder +
                    ", taskRemainTime=" + taskRemainTime +
                    '}';
        }
    }
}
