package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * An article of the discover tab and of the knowledge base. type 1 is an article page, other
 * types open the second detail screen. itemType is set by the lists from type and the number of
 * images (1 few images, 2 many images, 3 other types).
 */
public class Information implements Serializable {

    private Integer id;
    private String title;
    private String content;
    /** Picture names joined with ";". */
    private String image;
    private Integer type;
    private Integer listType;
    private Integer praiseNum;
    /** 1 when the current user has praised it, else 0. */
    private Integer isPraise;
    private Integer readNum;
    private Integer commentNum;
    private String createTime;
    private String updateTime;
    private KindergartenDetail kindergartenDetail;
    private int itemType;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public Integer getType() {
        return type;
    }

    public Integer getPraiseNum() {
        return praiseNum == null ? 0 : praiseNum;
    }

    public void setPraiseNum(Integer praiseNum) {
        this.praiseNum = praiseNum;
    }

    public Integer getIsPraise() {
        return isPraise == null ? 0 : isPraise;
    }

    public void setIsPraise(Integer isPraise) {
        this.isPraise = isPraise;
    }

    public Integer getReadNum() {
        return readNum == null ? 0 : readNum;
    }

    public Integer getCommentNum() {
        return commentNum == null ? 0 : commentNum;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public KindergartenDetail getKindergartenDetail() {
        return kindergartenDetail;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
