/*
 * Checked exception with no fields or constructors beyond those of Exception.
 */
package com.telritec.mobile.common.exception;

public class ExternalStorageUnmountedException extends Exception {
}
