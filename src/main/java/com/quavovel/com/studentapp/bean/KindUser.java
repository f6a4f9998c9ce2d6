package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * The kindergarten staff member behind a kindergarten, a comment or a reply: name, phone and
 * head picture (a stored key).
 */
public class KindUser implements Serializable {

    private Integer id;
    private String realName;
    private String cellphone;
    private String headPic;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }
}
