package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class VideoItem implements Serializable {
    public int width;
    public int height;
    public String name;      //图片的名字
    public String path;      //图片的路径
    public long size;        //图片的大小
    public long addTime;     //图片的被添加的时间
    public long timeLong; //视频的长度
    public String mimeType; //类型

    @Override
    public boolean equals(Object o) {
        try {
            VideoItem item = (VideoItem) o;
            // Items match when paths are equal ignoring case and add times are equal; any other
            // type falls back to identity equality.
            return this.path.equalsIgnoreCase(item.path) && this.addTime == item.addTime;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Uses only values that equals compares (path length is the same for case-insensitive matches).
        int result = path == null ? 0 : path.length();
        return 31 * result + (int) (addTime ^ (addTime >>> 32));
    }
}
