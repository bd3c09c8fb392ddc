/*
 * Gson-backed JSON helpers held in one shared instance that is created on first use. They turn
 * JSON arrays and objects into typed values, turn objects back into JSON, and read a single field
 * as a string. fromJson and the static type helper let Gson fill the generic parameter of BaseObj
 * with a class chosen at runtime.
 */
package com.sysavia.broccoli_real.basics.base;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonFactory {
    private JsonFactory() {
    }

    /**
     * 对象实例
     */
    private static volatile JsonFactory instance = null;

    /**
     * 双重检查加锁获取单例
     */
    public static JsonFactory getInstance() {
        // Because instance is volatile, this first check outside the lock sees a fully built
        // object; the second check inside the lock stops two threads from both creating one.
        if (instance == null) {
            synchronized (JsonFactory.class) {
                if (instance == null) {
                    instance = new JsonFactory();
                }
            }
        }
        return instance;
    }

    private Gson gson = new Gson();

    public <T> List<T> jsonToList(String json, Class<T> cls) {
        if (gson == null) {
            // 创建Gson对象
            gson = new Gson();
        }
        List<T> list = new ArrayList<T>();
        // 解析json数组为集合
        JsonParser jsonParser = new JsonParser();
        // 获取JsonArray对象
        JsonArray array = jsonParser.parse(json).getAsJsonArray();
        // getAsJsonArray throws if the text is not an array; for example, [{...},{...}] gives a
        // list of two cls objects.
        for (JsonElement elem : array) {
            list.add(gson.fromJson(elem, cls));
        }
        return list;
    }

    public <T> T jsonToObject(String json, Class<T> cls) {
        if (gson == null) {
            gson = new Gson();
        }
        return gson.fromJson(json, cls);
    }

    /**
     * 把对象转化成json字符串
     */
    public String toJson(Object object) {
        if (gson == null) {
            gson = new Gson();
        }
        return gson.toJson(object);
    }

    /**
     * 把对象转化成json字符串
     */
    public String toJson(List<Object> list) {
        if (gson == null) {
            gson = new Gson();
        }
        return gson.toJson(list);
    }

    /**
     * 将json串中一个实体类部分序列化为实体对象
     */
    public BaseObj fromJson(String json, Class<?> bean) {
        // Asks Gson for BaseObj parameterized by bean, for example BaseObj<User> when bean is
        // User.class.
        return new Gson().fromJson(json, type(BaseObj.class, bean));
    }

    public static ParameterizedType type(final Class raw, final Type... args) {
        return new ParameterizedType() {
            @Override
            public Type getRawType() {
                return raw;
            }

            @Override
            public Type[] getActualTypeArguments() {
                return args;
            }

            @Override
            public Type getOwnerType() {
                // A null owner marks a top-level type.
                return null;
            }
        };
    }


    public static String getFieldValue(String json, String field) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // A plain text check: a missing field gives "" without parsing, but a name found only
        // inside a value passes, then getString throws and null comes back.
        if (!json.contains(field)) {
            return "";
        }
        String result = null;
        try {
            JSONObject ob = new JSONObject(json);
            // getString turns non-string values into text, so {"n":5} with field n gives "5".
            result = ob.getString(field);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
