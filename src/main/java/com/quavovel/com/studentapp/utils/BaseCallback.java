package com.quavovel.com.studentapp.utils;

import com.google.gson.internal.$Gson$Types;

import org.json.JSONException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Callback of an HttpUtils request. mType is the type argument of the anonymous subclass:
 * String receives the raw body, any other type is parsed from it with Gson.
 */
public abstract class BaseCallback<T> {

    public Type mType;

    public BaseCallback() {
        mType = getSuperclassTypeParameter(getClass());
    }

    static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            return Object.class;
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    public abstract void onRequestBefore();

    public abstract void onFailure(Request request, Exception e);

    public abstract void onSuccess(Response response, T t) throws JSONException;

    /** code is the HTTP status; e is null unless parsing failed. */
    public abstract void onError(Response response, int code, Exception e);
}
