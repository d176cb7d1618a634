// Stand-in for CityPicker 2.0.3 (com.zaaach.citypicker.db.DBManager): cities of assets/province.json, else a few major ones.
package com.zaaach.citypicker.db;

import android.content.Context;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaaach.citypicker.model.City;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class DBManager {
    private static final String[][] MAJOR = {{"北京", "北京"}, {"上海", "上海"}, {"天津", "天津"}, {"重庆", "重庆"},
            {"广州", "广东"}, {"深圳", "广东"}, {"杭州", "浙江"}, {"南京", "江苏"}, {"成都", "四川"}, {"武汉", "湖北"},
            {"西安", "陕西"}};
    private final Context context;

    public DBManager(Context context) {
        this.context = context;
    }

    /**
     * The library queries its bundled SQLite city table, sorted by pinyin. Here the order follows
     * the JSON file, a trailing 市 is trimmed, and codes are empty.
     */
    public List<City> getAllCities() {
        List<City> cities = new ArrayList<>();
        try (Reader reader = new InputStreamReader(context.getAssets().open("province.json"), StandardCharsets.UTF_8)) {
            for (JsonElement p : JsonParser.parseReader(reader).getAsJsonArray()) {
                JsonObject province = p.getAsJsonObject();
                if (!province.has("city")) {
                    continue;
                }
                for (JsonElement c : province.getAsJsonArray("city")) {
                    String name = c.getAsJsonObject().get("name").getAsString();
                    cities.add(new City(name.endsWith("市") ? name.substring(0, name.length() - 1) : name,
                            province.get("name").getAsString(), ""));
                }
            }
        } catch (IOException e) {
            for (String[] c : MAJOR) {
                cities.add(new City(c[0], c[1], ""));
            }
        }
        return cities;
    }
}
