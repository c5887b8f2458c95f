/*
 * Lets the image selector library draw each picture with Glide. A placeholder image shows while
 * the picture loads, and the loaded picture is center-cropped to fill the ImageView.
 */
package com.quadatro.quadatro.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quadatro.quadatro.R;
import com.yancy.imageselector.ImageLoader;

/**
 * Shows the image selector's pictures through Glide.
 */
public class GlideLoader implements ImageLoader {
    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        // The path string goes straight to Glide's load, and centerCrop scales the picture to
        // cover the view, trimming whatever overflows.
        Glide.with(context).load(path).placeholder(R.mipmap.img_dismiss).centerCrop().into(imageView);
    }
}
