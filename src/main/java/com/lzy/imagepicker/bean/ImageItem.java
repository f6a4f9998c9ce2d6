package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * One picture: a local file picked or taken, or an uploaded one shown by address. The project's
 * screens also carry the record it belongs to (id, picType, picName, createTime) and the stored
 * path returned by the upload (urlPath).
 */
public class ImageItem implements Serializable {
    public String name;       //图片的名字
    public String path;       //图片的路径
    public long size;         //图片的大小
    public int width;
    public int height;
    public String mimeType;   //图片的类型
    public long addTime;      //图片的创建时间
    public String urlPath;    //上传后服务器返回的路径
    public String picType;    //证书类型 1技能 2教学 3其他
    public String picName;    //证书名称
    public String createTime;
    public Integer id;        //记录id

    @Override
    public boolean equals(Object o) {
        if (o instanceof ImageItem) {
            ImageItem item = (ImageItem) o;
            return this.path != null && this.path.equalsIgnoreCase(item.path) && this.addTime == item.addTime;
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}
