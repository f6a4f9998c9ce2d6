package com.quavovel.com.studentapp.picture;

import java.io.Serializable;
import java.util.List;

/**
 * The pictures or the video picked for a post, passed between the picker screens as one
 * Serializable. A DataBean of type 1 is the "add" cell at the end of the grid, type 0 a picked
 * file; isFileType 1 marks a video (videoPath, duration in seconds, imgPath its thumbnail).
 */
public class WeChatImgBean implements Serializable {

    private List<DataBean> dataBeans;

    public List<DataBean> getDataBeans() {
        return dataBeans;
    }

    public void setDataBeans(List<DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    public static class DataBean implements Serializable {
        private int type;
        private int isFileType;
        private String imgPath;
        private String videoPath;
        private int duration;
        private int width;
        private int height;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getIsFileType() {
            return isFileType;
        }

        public void setIsFileType(int isFileType) {
            this.isFileType = isFileType;
        }

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
