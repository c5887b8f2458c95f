/*
 * Holds one shared image-loading configuration for banner images, built once when the class loads.
 */
package com.quadatro.quadatro.utils;

import android.graphics.Bitmap;

import com.quadatro.quadatro.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ImageOptionUtil {
	/**
	 * Failed loads and empty URIs show the same default mipmap. Images are cached in memory and on
	 * disk and EXIF rotation is applied. RGB_565 uses 2 bytes per pixel instead of 4 but drops
	 * transparency.
	 */
	public static final DisplayImageOptions DEFAULT_OPTIONS_BANNER = new DisplayImageOptions.Builder()
			.showImageOnFail(R.mipmap.image_default_260_220)
			// 设置图片加载/解码过程中错误时候显示的图片
	.showImageForEmptyUri(R.mipmap.image_default_260_220)
			.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
			.cacheOnDisc(true)// 设置下载的图片是否缓存在SD卡中
			.considerExifParams(true)// 是否考虑JPEG图像EXIF参数（旋转，翻转）
			.resetViewBeforeLoading(true)
			.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)// 设置图片以如何的编码方式展示到View中
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();

}
