package com.belvitec.hackng.model;

/** A group's tasks (BonusTask keeps a list of them). */
public class GroupResponce1 {
    public static class TaskList {
    }
}
