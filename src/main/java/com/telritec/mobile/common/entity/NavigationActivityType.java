/*
 * Transition styles that AbstractBaseActivity applies when it starts or finishes a screen.
 */
package com.telritec.mobile.common.entity;

public enum NavigationActivityType {
    PUSH, PRESENT, MENU
}
