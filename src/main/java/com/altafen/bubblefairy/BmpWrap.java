/*
 * Holds a bitmap together with an integer id; the id is set at construction and the bitmap is
 * filled in later.
 */
package com.altafen.bubblefairy;

import android.graphics.Bitmap;

class BmpWrap {
    public Bitmap bmp;
    public int id;

    BmpWrap(int id) {
        this.id = id;
    }
}
