package com.cyderia.data.module;

/**
 * 新版本信息
 */
public class VersionInfo {
    /** 版本号 */
    public String versionName;
    /** 版本号（数字） */
    public int versionCode;
    /** 发布时间 */
    public String time;
    /** 更新说明 */
    public String log;
    /** 下载地址 */
    public String url;
}
