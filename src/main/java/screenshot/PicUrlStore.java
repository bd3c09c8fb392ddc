package screenshot;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores lists as JSON array strings in the fixed preferences file "PicUrl22".
 */
public final class PicUrlStore {
    public static PicUrlStore instance;

    public static SharedPreferences prefs;

    public PicUrlStore(Context context) {
        prefs = context.getSharedPreferences("PicUrl22", Context.MODE_PRIVATE);
    }

    /**
     * Only the first call creates the instance. It must run before saveList or loadList.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new PicUrlStore(context);
        }
    }

    public static void saveList(String key, List list) {
        SharedPreferences.Editor editor = prefs.edit();
        // An empty list is stored as "[]". The first item's type decides how every item is written, so
        // ["a"] is stored as "[\"a\"]".
        String listType = list.isEmpty() ? "" : list.get(0).getClass().getSimpleName();
        JsonArray jsonArray = new JsonArray();
        int index = 0;
        try {
            switch(listType)
            {
                case "Integer":
                    for (index = 0; index < list.size(); index++) {
                        jsonArray.add((Integer) list.get(index));
                    }
                    break;
                case "String":
                    for (index = 0; index < list.size(); index++) {
                        jsonArray.add((String) list.get(index));
                    }
                    break;
                case "Float":
                    for (index = 0; index < list.size(); index++) {
                        jsonArray.add((Float) list.get(index));
                    }
                    break;
                case "Long":
                    for (index = 0; index < list.size(); index++) {
                        jsonArray.add((Long) list.get(index));
                    }
                    break;
                case "Boolean":
                    for (index = 0; index < list.size(); index++) {
                        jsonArray.add((Boolean) list.get(index));
                    }
                    break;
                default:
                    // Other types are turned into JSON trees by Gson.
                    Gson gson = new Gson();
                    for (index = 0; index < list.size(); index++) {
                        jsonArray.add(gson.toJsonTree(list.get(index)));
                    }
                    break;
            }
            editor.putString(key, jsonArray.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // apply writes to disk asynchronously.
        editor.apply();
    }

    public static ArrayList loadList(String key, Class cls) {
        ArrayList<Object> list = new ArrayList<>();
        // A missing or empty key gives an empty list. Each element is parsed into cls.
        String json = prefs.getString(key, "");
        if (!json.equals("")) {
            if (json.length() > 0) {
                JsonArray array = new JsonParser().parse(json).getAsJsonArray();
                Gson gson = new Gson();
                for (JsonElement element : array) {
                    list.add(gson.fromJson(element, cls));
                }
            }
        }
        return list;
    }
}
