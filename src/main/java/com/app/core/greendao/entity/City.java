/*
 * Holds a city's id, name and county list, and parses cities from JSON arrays whose objects carry
 * cityId and cityName. The getters turn a missing id or name into an empty string, so callers
 * never see null there.
 */
package com.app.core.greendao.entity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class City {

  private String areaId;
  private String areaName;
  /**
   * Starts empty rather than null. parseJSONObject never fills it, so it gains entries only
   * through setCounties or through changes to the list that getCounties returns.
   */
  private ArrayList<County> counties = new ArrayList<County>();

  public City() {
  }

  /**
   * 解析城市信息 返回城市列表
   */
  public static ArrayList<City> parseJSONArray(JSONArray array) {
    ArrayList<City> list = new ArrayList<>();
    if (array == null || array.length() == 0) {
      return list;
    }

    // The try wraps the whole loop, so an exception at index i keeps cities 0 to i-1 and drops
    // everything after.
    try {
      for (int i = 0; i < array.length(); i++) {
        City city = parseJSONObject(array.getJSONObject(i));
        list.add(city);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return list;
  }

  /**
   * 解析城市信息
   */
  private static City parseJSONObject(JSONObject object) {
    City instance = new City();
    try {
      // The int id is stored as its decimal text, so 110 becomes "110". A missing key leaves
      // areaId null, which getAreaId reports as "".
      int temInt = object.getInt("cityId");
      instance.setAreaId(temInt+"");
    } catch (JSONException e1) {
    }
    try {
      instance.setAreaName(object.getString("cityName"));
    } catch (JSONException e) {
    }
    return instance;
  }

  public String getAreaId() {
    return areaId == null ? "" : areaId;
  }

  public String getAreaName() {
    return areaName == null ? "" : areaName;
  }

  public ArrayList<County> getCounties() {
    return counties;
  }

  public void setAreaId(String areaId) {
    this.areaId = areaId;
  }

  public void setAreaName(String areaName) {
    this.areaName = areaName;
  }

  public void setCounties(ArrayList<County> counties) {
    this.counties = counties;
  }

  @Override
  public String toString() {
    return "City{" +
                   "areaId='" + areaId + '\'' +
                   ", areaName='" + areaName + '\'' +
                   ", counties=" + counties +
                   '}';
  }
}
