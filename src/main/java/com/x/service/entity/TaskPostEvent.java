/*
 * Carries task completion details (name, id, points, success log id) and an invitation code, all
 * kept as strings behind plain getters and setters.
 */
package com.x.service.entity;

import java.io.Serializable;

public class TaskPostEvent implements Serializable {

    private String taskName = "";
    private String taskId = "";
    private String taskPoints = "";
    private String taskSuccessLogId = "";
    // 邀请码
    private String invitionCode = "";


    /**
     * Invitation-only constructor; the four task fields keep their empty-string defaults, so their
     * getters return "" rather than null.
     */
    public TaskPostEvent(String invitionCode) {
        this.invitionCode = invitionCode;
    }

    /**
     * Full constructor; arguments are assigned as given, so a null argument replaces the
     * empty-string default with null.
     */
    public TaskPostEvent(String mTaskName, String mTaskId, String mTaskPoints, String mTaskSuccessLogId, String invitionCode) {

        this.taskId = mTaskId;
        this.taskName = mTaskName;
        this.taskPoints = mTaskPoints;
        this.taskSuccessLogId = mTaskSuccessLogId;
        this.invitionCode = invitionCode;
    }

    /**
     * Getters and setters below read and write the fields directly with no checks or conversion.
     */
    public String getTaskSuccessLogId() {
        return taskSuccessLogId;
    }

    public void setTaskSuccessLogId(String taskSuccessLogId) {
        this.taskSuccessLogId = taskSuccessLogId;
    }


    public String getInvitionCode() {
        return invitionCode;
    }

    public void setInvitionCode(String invitionCode) {
        this.invitionCode = invitionCode;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskPoints() {
        return taskPoints;
    }

    public void setTaskPoints(String taskPoints) {
        this.taskPoints = taskPoints;
    }
}
