/*
 * Finds the user's province from a device location, then fetches free courses for a province, and
 * reports both results only through HomeFreeCourseFragment. locateCity sends a reverse-geocode GET
 * and passes the province name to setCityName, falling back to "北京市" on any error or missing
 * field. loadFreeCourses maps a province name to a region id using a built-in province table, logs
 * that id, and posts it with the user id and device info. The region id captured before the POST
 * is handed back to the fragment together with the parsed course list.
 */
package com.app.bbs.homefreecourse;

import android.content.Context;
import android.location.Location;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.app.bbs.BbsUrls;
import com.app.core.greendao.entity.CityInfoEntity;
import com.app.core.greendao.entity.HomeFreeCourseEntiy;
import com.app.core.net.http.callback.JsonArrayCallback;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.net.request.GetBuilder;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFreeCoursePresenter {
    private HomeFreeCourseFragment fragment;
    private Context context;
    public HomeFreeCoursePresenter(Context context, HomeFreeCourseFragment fragment){
        this.context=context;
        this.fragment=fragment;
    }

    /*定位城市*/
    public void locateCity(Location loc){
        // A null location skips the network request entirely and uses "北京市" directly.
        if(loc == null) {
            fragment.setCityName("北京市");
            return;
        }
        // The geocode query puts longitude first, then latitude, joined by a comma.
        String url = "http://restapi.amap.com/v3/geocode/regeo?output=json&location="+loc.getLongitude()+ "," + loc.getLatitude() +
                "&key="+"YOUR_AMAP_KEY";
        GetBuilder getBuilder = RequestFactory.newGet();
        getBuilder.setUrl(url);
        getBuilder.build().enqueue(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                fragment.setCityName("北京市");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                // Each failing branch (status other than 1, missing regeocode or addressComponent,
                // or an empty province) falls back to "北京市", so every response ends in exactly one
                // setCityName call.
                if(response.optInt("status")==1){
                       JSONObject regeocode= response.optJSONObject("regeocode");
                       if(regeocode!=null){
                           JSONObject addressComponent= regeocode.optJSONObject("addressComponent");
                            if(addressComponent!=null){
                                // With org.json, optString returns an empty string for an absent
                                // key, so the empty-string check is what catches a missing
                                // province.
                                String province= addressComponent.optString("province");
                                if(province!=null&&!province.equals("")){
                                    fragment.setCityName(province);
                                }else{
                                    fragment.setCityName("北京市");
                                }
                            }else{
                                fragment.setCityName("北京市");
                            }
                       }else{
                           fragment.setCityName("北京市");
                       }
                }else{
                    fragment.setCityName("北京市");
                }
            }
        });
    }


    public void loadFreeCourses(String city) {
        /*省份列表,按拼音首字母分组*/
        String s="{\"datas\":[" +
                "{\"alifName\":\"A\",\"addressList\":[{\"id\":10,\"name\":\"安徽省\"}]}," +
                "{\"alifName\":\"B\",\"addressList\":[{\"id\":4,\"name\":\"北京市\"}]}," +
                "{\"alifName\":\"C\",\"addressList\":[{\"id\":30,\"name\":\"重庆市\"}]}," +
                "{\"alifName\":\"F\",\"addressList\":[{\"id\":26,\"name\":\"福建省\"}]}," +
                "{\"alifName\":\"G\",\"addressList\":[{\"id\":13,\"name\":\"广东省\"},{\"id\":14,\"name\":\"广西壮族自治区\"},{\"id\":25,\"name\":\"甘肃省\"},{\"id\":28,\"name\":\"贵州省\"}]}," +
                "{\"alifName\":\"H\",\"addressList\":[{\"id\":18,\"name\":\"河北省\"},{\"id\":19,\"name\":\"河南省\"},{\"id\":21,\"name\":\"海南省\"},{\"id\":22,\"name\":\"湖北省\"},{\"id\":23,\"name\":\"湖南省\"},{\"id\":34,\"name\":\"黑龙江省\"}]}," +
                "{\"alifName\":\"J\",\"addressList\":[{\"id\":6,\"name\":\"吉林省\"},{\"id\":16,\"name\":\"江苏省\"},{\"id\":17,\"name\":\"江西省\"}]}," +
                "{\"alifName\":\"L\",\"addressList\":[{\"id\":29,\"name\":\"辽宁省\"}]}," +
                "{\"alifName\":\"N\",\"addressList\":[{\"id\":3,\"name\":\"内蒙古自治区\"},{\"id\":9,\"name\":\"宁夏回族自治区\"}]}," +
                "{\"alifName\":\"Q\",\"addressList\":[{\"id\":32,\"name\":\"青海省\"}]}," +
                "{\"alifName\":\"S\",\"addressList\":[{\"id\":1,\"name\":\"上海市\"},{\"id\":7,\"name\":\"四川省\"},{\"id\":11,\"name\":\"山东省\"},{\"id\":12,\"name\":\"山西省\"},{\"id\":31,\"name\":\"陕西省\"}]}," +
                "{\"alifName\":\"T\",\"addressList\":[{\"id\":8,\"name\":\"天津市\"}]}," +
                "{\"alifName\":\"X\",\"addressList\":[{\"id\":15,\"name\":\"新疆维吾尔自治区\"}]}," +
                "{\"alifName\":\"Y\",\"addressList\":[{\"id\":2,\"name\":\"云南省\"}]}," +
                "{\"alifName\":\"Z\",\"addressList\":[{\"id\":20,\"name\":\"浙江省\"}]}" +
                "]}";

        String city_list_json= s;
        // Each entry pairs an id with a full province name, and that id is what the server later
        // receives as regionId.
        List<CityInfoEntity.DatasBean> datas =
                new Gson().fromJson(city_list_json,CityInfoEntity.class).getDatas();
        // Only the first two characters are matched against the table's full names; for example
        // "广东省" becomes "广东", which matches id 13. A name of two characters or fewer keeps the
        // default "北京".
        String targetCity ="北京";
        if(city!=null&&city.length()>2){
            targetCity= city.substring(0,2);
        }
        if(CollectionUtils.isEmpty(datas)) return;
        int regionId=0;
        // The scan does not stop at the first hit, so if several names contain the prefix, the
        // last one in table order wins.
        for (int i = 0; i < datas.size(); i++) {
            for (int i1 = 0; i1 < datas.get(i).getAddressList().size(); i1++) {
                if(datas.get(i).getAddressList().get(i1).getName().contains(targetCity)){
                    regionId=datas.get(i).getAddressList().get(i1).getId();
                }
            }
        }
        // No match leaves regionId at 0, which is replaced by 4, the id of the 北京市 entry.
        if(regionId==0){
            regionId=4;
        }
        int AreaId =regionId;

        UserActionLog.recordAction(context, "click_diyu", "diyu_free",AreaId);
        // This final copy lets the anonymous callback hand the requested region id back with the
        // results.
        final int requestRegionId=regionId;

        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(BbsUrls.FREE_COURSE_BY_REGION);
        postBuilder.putIntString("regionId",AreaId);
        postBuilder.putIntString("userId", AccountUtils.getUserIdInt(context));
        postBuilder.addDeviceInfo(context);
        postBuilder.build().enqueue(new JsonArrayCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error shows the empty state plus a disconnection toast, whereas an
                // empty array only shows the empty state.
                fragment.showEmptyState();
                ToastUtils.showShort(context, "似乎已与互联网断开连接");
            }

            @Override
            public void onResponse(JSONArray response, int id) {
                if(response==null||response.length()==0){
                    fragment.showEmptyState();
                }else{
                    fragment.showContent();
                    Gson gson = new Gson();
                    // TypeToken keeps the generic element type, so Gson builds HomeFreeCourseEntiy
                    // objects instead of plain maps.
                    Type type = new TypeToken<List<HomeFreeCourseEntiy>>() {}.getType();
                    List<HomeFreeCourseEntiy> homeFreeCourseEntiies =gson.fromJson(response.toString(),type);
                    fragment.setCourses(homeFreeCourseEntiies,requestRegionId);
                }
            }
        });
    }

}
