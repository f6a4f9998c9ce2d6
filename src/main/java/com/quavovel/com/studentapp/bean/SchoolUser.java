package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * A school teacher (or another contact shown with a phone): nickName, cellphone and the post
 * (or the side: 学校/企业/平台) it is listed under.
 */
public class SchoolUser implements Serializable {
    private static final long serialVersionUID = 1L;
    private Integer id;
    private String nickName;
    private String cellphone;
    private String post;
    /** The school user's head picture (stored file name). */
    private String headPic;

    public String getHeadPic() {
        return headPic;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }
}

