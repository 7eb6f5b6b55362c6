package com.telritec.mobile.common.exception;

/**
 * Thrown when the external storage is not mounted.
 */
public class ExternalStorageUnmountedException extends Exception {
}
