/*
 * Lets the banner library draw each image with Glide, loading the path as a string with a
 * placeholder shown while it loads. Unlike the selector's loader it does not crop, so Glide's
 * default fitting applies.
 */
package com.quadatro.quadatro.utils.custom.banner1;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quadatro.quadatro.R;
import com.youth.banner.loader.ImageLoader;

/**
 * Shows the banner's images, given by URL, through Glide.
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The banner passes an Object, and the cast means anything other than a String throws
        // ClassCastException.
        Glide.with(context).load((String) path).placeholder(R.mipmap.img_dismiss).into(imageView);
    }
}
