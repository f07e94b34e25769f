/*
 * Plain holder for an ad's text, url and img strings, read directly.
 */
package com.cyderia.data.module;

/**
 * 广告
 */

public class AD {
    public String text;
    public String url;

    public String img;
}
