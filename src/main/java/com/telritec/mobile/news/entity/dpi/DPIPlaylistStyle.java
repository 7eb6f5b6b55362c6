/*
 * Holds only the nested two-value playlist style enum.
 */
package com.telritec.mobile.news.entity.dpi;

public class DPIPlaylistStyle {

    public enum PlaylistStyle {
        SMALL, BIG
    }
}
