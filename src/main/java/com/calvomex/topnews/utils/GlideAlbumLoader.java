/*
 * Lets the Album picker draw its thumbnails and previews through Glide. Both entry points end in
 * loadImage, with center-crop.
 */
package com.calvomex.topnews.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

/**
 * Album's pictures, drawn through Glide.
 */
public class GlideAlbumLoader implements AlbumLoader {

    @Override
    public void loadAlbumFile(ImageView imageView, AlbumFile albumFile, int viewWidth, int viewHeight) {
        loadImage(imageView, albumFile.getPath(), viewWidth, viewHeight);
    }

    @Override
    public void loadImage(ImageView imageView, String url, int viewWidth, int viewHeight) {
        // A target size is passed to Glide only when both sides are positive. Otherwise, e.g. 0 x
        // 0 before layout, Glide takes the size from the view itself.
        if (viewWidth > 0 && viewHeight > 0) {
            Glide.with(imageView.getContext()).load(url).override(viewWidth, viewHeight).centerCrop().into(imageView);
        } else {
            Glide.with(imageView.getContext()).load(url).centerCrop().into(imageView);
        }
    }
}
