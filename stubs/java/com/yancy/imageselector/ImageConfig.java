// Replacement for the image selector library's settings, which no registry here serves: the
// picker's loader, colours, crop and output folder.
package com.yancy.imageselector;

import java.io.Serializable;

/**
 * Holds the picker's settings, which the builder fills in one by one; build() returns that same
 * object, so it carries whatever the builder set before the call.
 */
public class ImageConfig implements Serializable {
    ImageLoader loader;
    int titleTextColor;
    int titleSubmitTextColor;
    boolean crop;
    int aspectX, aspectY, outputX, outputY;
    boolean showCamera;
    boolean singleSelect;
    String filePath = "/ImageSelector/Pictures";

    public static class Builder {
        private final ImageConfig config = new ImageConfig();

        public Builder(ImageLoader loader) {
            config.loader = loader;
        }

        public Builder titleTextColor(int color) {
            config.titleTextColor = color;
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            config.titleSubmitTextColor = color;
            return this;
        }

        public Builder crop(int aspectX, int aspectY, int outputX, int outputY) {
            config.crop = true;
            config.aspectX = aspectX;
            config.aspectY = aspectY;
            config.outputX = outputX;
            config.outputY = outputY;
            return this;
        }

        public Builder showCamera() {
            config.showCamera = true;
            return this;
        }

        public Builder singleSelect() {
            config.singleSelect = true;
            return this;
        }

        public Builder filePath(String filePath) {
            config.filePath = filePath;
            return this;
        }

        public ImageConfig build() {
            return config;
        }
    }
}
