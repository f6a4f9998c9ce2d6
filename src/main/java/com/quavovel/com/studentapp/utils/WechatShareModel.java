package com.quavovel.com.studentapp.utils;

/**
 * What a WeChat share sends: a link with title, description and thumbnail; for a mini-program
 * card also the mini program's user name and page path.
 */
public class WechatShareModel {
    private String url;
    private String title;
    private String description;
    private byte[] thumbData;
    private String userName;
    private String path;

    public WechatShareModel(String url, String title, String description, byte[] thumbData) {
        this.url = url;
        this.title = title;
        this.description = description;
        this.thumbData = thumbData;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public byte[] getThumbData() {
        return thumbData;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
