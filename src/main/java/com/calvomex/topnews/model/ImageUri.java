package com.calvomex.topnews.model;

import android.net.Uri;

/**
 * A downloaded image with its place in the share list; sorts by that place.
 */
public class ImageUri implements Comparable<ImageUri> {

    private int index;
    private Uri imgUri;

    public ImageUri(int index, Uri imgUri) {
        this.index = index;
        this.imgUri = imgUri;
    }

    public Uri getImgUri() {
        return imgUri;
    }

    @Override
    public int compareTo(ImageUri other) {
        return Integer.compare(index, other.index);
    }
}
