package com.app.core.greendao.entity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A province of the address pickers, with its cities (filled by the caller once they are loaded).
 */
public class Province {

  private String areaId;
  private String areaName;
  private ArrayList<City> cities = new ArrayList<City>();

  /**
   * 解析省份信息 返回省份列表 (provinceId / provinceName, as City reads cityId / cityName)
   */
  public static ArrayList<Province> parseJSONArray(JSONArray array) {
    ArrayList<Province> list = new ArrayList<>();
    for (int i = 0; array != null && i < array.length(); i++) {
      JSONObject object = array.optJSONObject(i);
      if (object == null) {
        continue;
      }
      Province province = new Province();
      province.setAreaId(object.optInt("provinceId") + "");
      province.setAreaName(object.optString("provinceName"));
      list.add(province);
    }
    return list;
  }

  public String getAreaId() {
    return areaId == null ? "" : areaId;
  }

  public String getAreaName() {
    return areaName == null ? "" : areaName;
  }

  public ArrayList<City> getCities() {
    return cities;
  }

  public void setAreaId(String areaId) {
    this.areaId = areaId;
  }

  public void setAreaName(String areaName) {
    this.areaName = areaName;
  }

  public void setCities(ArrayList<City> cities) {
    this.cities = cities;
  }
}
