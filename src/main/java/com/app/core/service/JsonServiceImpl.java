/*
 * Serialization service registered with ARouter at /service/json that hands every conversion to a
 * new Gson instance per call. init does nothing. parseObject takes a reflective Type, so generic
 * targets such as lists can be decoded, which json2Object's Class argument cannot express.
 */
package com.app.core.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 其余模块提供序列化解析服务
 */
@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {
    @Override
    public void init(Context context) {
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        Gson gson = new Gson();
        return gson.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        Gson gson = new Gson();
        return gson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        Gson gson = new Gson();
        return gson.fromJson(input, clazz);
    }
}
