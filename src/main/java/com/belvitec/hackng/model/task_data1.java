/*
 * Shapes the reply to a task request as a list of TaskList rows plus one appSize string. Each row
 * carries a task's name, its done and perform flags, timer and seconds, the URL to open, what the
 * task is on, an ads flag, its level and a target string, all read through getters. Only isDone
 * has a setter, so it is the one field a caller can change after the reply is built.
 */
package com.belvitec.hackng.model;

import java.util.ArrayList;

/** The backend's reply to the task request: the user's tasks and the size an install task needs. */
public class task_data1 {
    private ArrayList<TaskList> taskList;
    private String appSize;

    public ArrayList<TaskList> getTaskList() {
        return taskList;
    }

    public String getAppSize() {
        return appSize;
    }

    public static class TaskList {
        private String taskName;
        private String isDone;
        private String timer;
        private String isPerform;
        /**
         * seconds and levelNo are boxed Integers: they stay null unless something sets them, and
         * unboxing a null one into an int throws a NullPointerException.
         */
        private Integer seconds;
        private String url;
        private String taskOn;
        private String adsTask;
        private Integer levelNo;
        private String taskString;

        public String getTaskName() {
            return taskName;
        }

        public String getIsDone() {
            return isDone;
        }

        public void setIsDone(String isDone) {
            this.isDone = isDone;
        }

        public String getTimer() {
            return timer;
        }

        public String getIsPerform() {
            return isPerform;
        }

        public Integer getSeconds() {
            return seconds;
        }

        public String getUrl() {
            return url;
        }

        public String getTaskOn() {
            return taskOn;
        }

        public String getAdsTask() {
            return adsTask;
        }

        public Integer getLevelNo() {
            return levelNo;
        }

        public String getTaskString() {
            return taskString;
        }
    }
}
