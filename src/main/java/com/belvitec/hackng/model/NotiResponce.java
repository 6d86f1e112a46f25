package com.belvitec.hackng.model;

import java.util.List;

/** The backend's reply to the notification request; "ex" is set instead when the user is unknown. */
public class NotiResponce {
    private String ex;
    private List<Notificationlist> notificationlists;

    public String getEx() {
        return ex;
    }

    public List<Notificationlist> getNotificationlists() {
        return notificationlists;
    }

    public void setNotificationlists(List<Notificationlist> notificationlists) {
        this.notificationlists = notificationlists;
    }

    public static class Notificationlist {
        private String title;
        private String message;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }
    }
}
