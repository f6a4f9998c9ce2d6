/*
 * Compares a student's resume detail against a StudentUserInfoBean and reports which fields
 * differ. equalsBean walks the user, info, contact and resume parts field by field against the
 * bean and adds a label for each mismatch to a comma-separated list. A missing info, contact or
 * resume part counts as changed under a group label. The education, certificate and work lists are
 * checked against their own audited values instead of the bean. The labels and a changed flag come
 * back in a CallbackBean along with the bean's name and status.
 */
package com.quavovel.com.studentapp.utils;

import android.text.TextUtils;

import com.quavovel.com.studentapp.bean.StudentCertificate;
import com.quavovel.com.studentapp.bean.StudentContact;
import com.quavovel.com.studentapp.bean.StudentEducation;
import com.quavovel.com.studentapp.bean.StudentInfo;
import com.quavovel.com.studentapp.bean.StudentResume;
import com.quavovel.com.studentapp.bean.StudentResumeDetail;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.bean.StudentUserInfoBean;
import com.quavovel.com.studentapp.bean.StudentWorkDue;

import java.util.List;

/**
 * des 比较类
 */

public final class BeanStudUtils {

    public static CallbackBean equalsBean(StudentResumeDetail studbean, StudentUserInfoBean bean) {
        CallbackBean callbackBean = new CallbackBean();
        // bean is read before any null check, so it must not be null; with a null studbean the
        // result carries these two values, an empty label list and a false flag.
        callbackBean.setStuName(bean.getStuName());
        callbackBean.setStatus(bean.getStatus());
        boolean type = false;
        String ty = "";
        if (null != studbean) {
            StudentUser studentUser = studbean.getStudentUser();
            if (null != studentUser) {
                //姓名
                String name1 = studentUser.getStudentName();
                String name2 = bean.getStuName();
                // equals is called on the resume side, so each resume value compared here and
                // below must be non-null; a null on the bean side simply counts as a difference.
                if (!name1.equals(name2)) {
                    type = true;
                    ty += "姓名,";
                }
                //头像
                String headPic1 = studentUser.getHeadPic();
                String headPic2 = bean.getHeadPic();
                if (!headPic1.equals(headPic2)) {
                    type = true;
                    ty += "头像,";
                }
            }
            StudentInfo studInfo = studbean.getStudentInfo();
            if (null != studInfo) {
                //性别
                String sex1 = studInfo.getSex();
                String sex2 = bean.getSex();
                if (!sex1.equals(sex2)) {
                    type = true;
                    ty += "性别,";
                }
                //学号
                String studNum1 = studInfo.getStuNumber();
                String studNum2 = bean.getStuNumber();
                if (!studNum1.equals(studNum2)) {
                    type = true;
                    ty += "学号,";
                }

                //身高
                String height1 = studInfo.getHeight() + "";
                String height2 = bean.getHeight() + "";
                if (!height1.equals(height2)) {
                    type = true;
                    ty += "身高,";
                }

                //体重
                String weight1 = studInfo.getWeight() + "";
                String weight2 = bean.getWeight() + "";
                if (!weight1.equals(weight2)) {
                    type = true;
                    ty += "体重,";
                }

                //民族
                String nation1 = (studInfo.getNation());
                String nation2 = (bean.getNation());
                if (!nation1.equals(nation2)) {
                    type = true;
                    ty += "民族,";
                }
                //籍贯
                String place1 = (studInfo.getPlace());
                String place2 = (bean.getPlace());
                if (!place1.equals(place2)) {
                    type = true;
                    ty += "籍贯,";
                }

                //户口所在地
                String province1 = (studInfo.getProvince() + studInfo.getCity() + studInfo.getRegion());
                String province2 = (bean.getProvince() + bean.getCity() + bean.getRegion());
                if (!province1.equals(province2)) {
                    type = true;
                    ty += "户口所在地,";
                }
                //身份证号码
                String idNum1 = (studInfo.getIdCard());
                String idNum2 = (bean.getIdCard());
                if (!idNum1.equals(idNum2)) {
                    type = true;
                    ty += "身份证号码,";
                }
                //人物图片
                String pic1 = (studInfo.getPic());
                String pic2 = (bean.getPic());
                if (!pic1.equals(pic2)) {
                    type = true;
                    ty += "个人图片,";
                }
                //自我视频
                String src1 = (studInfo.getVideoSrc());
                String src2 = (bean.getVideoSrc());
                if (!src1.equals(src2)) {
                    type = true;
                    ty += "自我视频,";
                }
            }else{
                // A missing info part adds one group label instead of the separate field labels.
                type = true;
                ty+="个人信息,";
            }

            StudentContact contact = studbean.getStudentContact();
            if (null != contact) {
                //紧急联系人名称
                String urgentContact1 = contact.getUrgentContact();
                String urgentContact2 = bean.getUrgentContact();
                if (!urgentContact1.equals(urgentContact2)) {
                    type = true;
                    ty += "紧急联系人名称,";
                }
                //紧急联系人手机号
                String urgentCellphone1 = contact.getUrgentCellphone();
                String urgentCellphone2 = bean.getUrgentCellphone();
                if (!urgentCellphone1.equals(urgentCellphone2)) {
                    type = true;
                    ty += "紧急联系人手机号,";
                }
                //微信号码
                String weChat1 = contact.getWechat();
                String weChat2 = bean.getWechat();
                if (!weChat1.equals(weChat2)) {
                    type = true;
                    ty += "微信号码,";
                }
                //qq号码
                String qq1 = contact.getQq();
                String qq2 = bean.getQq();
                if (!qq1.equals(qq2)) {
                    type = true;
                    ty += "Qq号码,";
                }
            }else{
                // A missing contact part is likewise reported as a single group label.
                type = true;
                ty+="联系方式,";
            }

            StudentResume studentResume = studbean.getStudentResume();
            if (studentResume != null) {
                //自我评价
                String teEvaluate1 = studentResume.getSelfEvaluate();
                String selfEvaluate2 = bean.getSelfEvaluate();
                if (!teEvaluate1.equals(selfEvaluate2)) {
                    type = true;
                    ty += "自我评价,";
                }
                //特长爱好
                String hobby1 = studentResume.getHobby();
                String hobby2 = bean.getHobby();
                if (!hobby1.equals(hobby2)) {
                    type = true;
                    ty += "特长爱好,";
                }
            }else{
                // A missing resume part is reported under one group label covering both evaluation
                // and hobbies.
                type = true;
                ty+="评价特长,";
            }

            // Each education entry is compared with its own audited college, not with bean;
            // entries with an empty college are skipped, and a null list adds nothing.
            List<StudentEducation> studentEducation = studbean.getStudentEducation();
            if (studentEducation != null) {
                for (int i = 0; i < studentEducation.size(); i++) {
                    StudentEducation education = studentEducation.get(i);
                    //教育背景
                    if (!TextUtils.isEmpty(education.getCollege()) && !education.getCollege().equals(education.getCollegeAduit())) {
                        type = true;
                        ty += "教育背景,";

                        // Breaking at the first mismatch adds the label once, however many entries
                        // differ.
                        break;
                    }
                }

            }
            List<StudentCertificate> studentCertificates = studbean.getStudentCertificates();
            if (studentCertificates != null) {
                for (int i = 0; i < studentCertificates.size(); i++) {
                    StudentCertificate certificate = studentCertificates.get(i);
                    //证书照片
                    if (!TextUtils.isEmpty(certificate.getCertificatePic()) && !certificate.getCertificatePic().equals(certificate.getCertificatePicAduit())) {
                        type = true;
                        ty += "证书或荣誉,";
                        break;
                    }
                }
            }
            List<StudentWorkDue> studentWorkDue = studbean.getStudentWorkDue();
            if (studentWorkDue != null) {
                for (int i = 0; i < studentWorkDue.size(); i++) {
                    StudentWorkDue due = studentWorkDue.get(i);
                    //公司名称和描述都与审核内容不同
                    if (!TextUtils.isEmpty(due.getCompanyName()) && !TextUtils.isEmpty(due.getDescription()) && !TextUtils.isEmpty(due.getWorkDue())
                            && !due.getCompanyName().equals(due.getCompanyNameAduit())
                            && !due.getDescription().equals(due.getDescriptionAduit())) {
                        type = true;
                        ty += "工作经历,";
                        break;
                    }
                }
            }

            // The flag is true whenever at least one label was added above.
            callbackBean.setType(type);
            if (!TextUtils.isEmpty(ty)) {
                // Drops the trailing comma: "姓名,头像," becomes "姓名,头像".
                ty = ty.substring(0, ty.length() - 1);
            }
        }
        callbackBean.setEnterpeise(ty);
        callbackBean.setType(type);
        LogUtil.e("BeanUtils:" + ty);
        return callbackBean;
    }

    /**
     * Result holder for equalsBean, which fills name, status, flag and labels and leaves cellphone
     * unset.
     */
    public static class CallbackBean {
        //判断两个bean是否相等标识  true为不相等，false为相等
        private boolean isType;
        //返回的不一致字段名称，以逗号分隔
        private String enterpeise;
        //返回的学生名称
        private String stuName;
        //返回的学生手机号
        private String cellphone;
        /**
         * Copied unchanged from bean.getStatus().
         */
        private Integer status;

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public String getCellphone() {
            return cellphone;
        }

        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }

        public boolean isType() {
            return isType;
        }

        public void setType(boolean type) {
            isType = type;
        }

        public String getEnterpeise() {
            return enterpeise;
        }

        public void setEnterpeise(String enterpeise) {
            this.enterpeise = enterpeise;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }

}
