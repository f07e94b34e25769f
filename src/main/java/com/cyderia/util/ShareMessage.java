/*
 * Carries one share request to WeChatShare.WeChatSender.send. type selects the content kind there
 * (1 text, 2 image, 3 webpage, 4 mini program), and the matching fields fill the WeChat object.
 * Builder gathers fields through chained setters, and build copies them into the public
 * constructor.
 */
package com.cyderia.util;

import android.graphics.Bitmap;

public class ShareMessage {
    public int type;
    /**
     * Scaled to 150x150 for types other than 4; for type 4 it is JPEG-compressed into the
     * message's thumbData instead.
     */
    public Bitmap thumbnail;
    public String title;
    public String description;
    public String text;
    public String imagePath;
    public String webpageUrl;
    /**
     * Its meaning depends on type. For type 4 it is appended as the invitation query value. For
     * other types send casts it to Integer and uses it as the WeChat scene.
     */
    public Object extra;

    public ShareMessage(int type, Bitmap thumbnail, String title, String description, String text, String imagePath, String webpageUrl, Object extra) {
        this.type = type;
        this.thumbnail = thumbnail;
        this.title = title;
        this.description = description;
        this.text = text;
        this.imagePath = imagePath;
        this.webpageUrl = webpageUrl;
        this.extra = extra;
    }

    /**
     * type is fixed when the builder is created because it decides which of the other fields send
     * reads.
     */
    public static Builder builder(int type) {
        return new Builder(type);
    }

    public static class Builder {
        public int type;
        public Bitmap thumbnail;
        public String title;
        public String description;
        public String text;
        public String imagePath;
        public String webpageUrl;
        public Object extra;

        public Builder(int type) {
            this.type = type;
        }

        public Builder setThumbnail(Bitmap thumbnail) {
            this.thumbnail = thumbnail;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setWebpageUrl(String webpageUrl) {
            this.webpageUrl = webpageUrl;
            return this;
        }

        public Builder setExtra(Object extra) {
            this.extra = extra;
            return this;
        }

        /**
         * Each call creates a new ShareMessage from the builder's current values, so one builder
         * can produce several messages.
         */
        public ShareMessage build() {
            return new ShareMessage(type, thumbnail, title, description, text, imagePath, webpageUrl, extra);
        }
    }
}
