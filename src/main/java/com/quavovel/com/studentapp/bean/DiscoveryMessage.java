package com.quavovel.com.studentapp.bean;

import java.io.Serializable;

/**
 * One message of a home message group (the lists opened from the home tab by discoveryType):
 * when it was sent, its reminder type within the group (question notices: 1 问题反馈, 2 协助处理,
 * 3 推送), its text and, for question notices, the problem it is about.
 */
public class DiscoveryMessage implements Serializable {

    private Integer type;
    private String content;
    private String createTime;
    private ProblemSub problemSub;

    public Integer getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public ProblemSub getProblemSub() {
        return problemSub;
    }
}
