/*
 * Holds two picture strings by size. getPreset returns small only for SMALL, and medium for any
 * other preset, null included.
 */
package com.telritec.mobile.news.entity.dpi;

import java.io.Serializable;

public class DPIPicture implements Serializable {

    public enum PicturePreset {
        SMALL, MEDIUM
    }

    private String small;
    private String medium;

    public String getPreset(PicturePreset preset) {
        return preset == PicturePreset.SMALL ? small : medium;
    }
}
