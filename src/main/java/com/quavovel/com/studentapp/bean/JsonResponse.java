/*
 * Generic envelope with a single data value and getters only.
 */
package com.quavovel.com.studentapp.bean;

/**
 * A reply of the server: {"rescode":"200","resMessage":…,"data":…}.
 */
public class JsonResponse<T> {

    /**
     * Kept as text, so compare it with the string "200" rather than with a number.
     */
    private String rescode;
    private String resMessage;
    private T data;

    public String getRescode() {
        return rescode;
    }

    public String getResMessage() {
        return resMessage;
    }

    public T getData() {
        return data;
    }
}
