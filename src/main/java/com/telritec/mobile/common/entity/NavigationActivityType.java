package com.telritec.mobile.common.entity;

/**
 * How an activity is opened: PUSH slides in from the right, PRESENT from the bottom, MENU without
 * animation.
 */
public enum NavigationActivityType {
    PUSH, PRESENT, MENU
}
