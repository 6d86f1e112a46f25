package com.belvitec.hackng.model;

/** A group of tasks (BonusTask keeps a list of them). */
public class GroupResponce {
}
