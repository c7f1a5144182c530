/*
 * Supplies hard-coded sample data for mall screens: category names with matching drawable ids, a
 * course list, an order list, secondary category entries, recommended course names and banner
 * image addresses. Every method builds new collections or arrays on each call, so callers may
 * change what they receive without affecting later calls.
 */
package com.app.mall.entity;

import com.app.mall.DrawableIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestData {
    /**
     * Four ids in the same order as getCategoryNames, so index i of one array pictures what index
     * i of the other names. Changing one array without the other breaks that pairing.
     */
    public static Integer[] getCategoryImages() {
        return new Integer[]{Integer.valueOf(DrawableIds.store_zikaoxueli), Integer.valueOf(DrawableIds.store_zhiyezige), Integer.valueOf(DrawableIds.store_zhiyejineng), Integer.valueOf(DrawableIds.store_all)};
    }

    public static String[] getCategoryNames() {
        return new String[]{"自考学历", "职业资格", "职业技能", "全部分类"};
    }

    /**
     * Builds 20 maps with keys url, name, des, price and number. Even indexes (0, 2, …) get the
     * shorter name, a long description and price 19876.99. Odd indexes (1, 3, …) get the longer
     * name, a short description and 876.99.
     */
    public static List<Map<String, String>> getCourseList() {
        List<Map<String, String>> list = new ArrayList();
        for (int i = 0; i < 20; i++) {
            Map<String, String> map = new HashMap();
            map.put("url", "http://scimg.jb51.net/allimg/170620/106-1F6201552390-L.jpg");
            if (i % 2 == 0) {
                map.put("name", "工商管理本科");
                map.put("des", "\u5de5\u5546\u7ba1\u7406\u672c\u79d1\u5546\u54c1\u63cf\u8ff0\u5546\u54c1\u63cf\u8ff0\u5546\u54c1\u63cf\u8ff0\u5546\u54c1\u63cf\u8ff0\u5546\u54c1\u63cf\u8ff0\u5546\u54c1\u63cf\u8ff0\u5546\u54c1\u63cf\u8ff0\u5546\u54c1\u63cf\u8ff0\u5546\u54c1\u63cf\u8ff0\u5546\u54c1\u63cf\u8ff0\u5546\u54c1\u63cf\u8ff0\u5546\u54c1\u63cf\u8ff0\u5546\u54c1\u63cf\u8ff0\u5546\u54c1\u63cf\u8ff0\u5546\u54c1\u63cf\u8ff0");
                map.put("price", "19876.99");
            } else {
                map.put("name", "工商管理本科巴啦啦小魔仙之魔法的考验");
                map.put("des", "工商管理本科商品描述");
                map.put("price", "876.99");
            }
            // number and url are the same on every entry.
            map.put("number", "167");
            list.add(map);
        }
        return list;
    }

    /**
     * Builds three maps, each with a name. Their status values are the strings "1", "2" and "3",
     * not ints.
     */
    public static List<Map<String, String>> getOrderList() {
        List<Map<String, String>> list = new ArrayList();
        Map<String, String> map = new HashMap();
        map.put("status", "1");
        map.put("name", "蓝帆学苑嘿嘿北大清华注册会计师资格");
        list.add(map);
        Map<String, String> map1 = new HashMap();
        map1.put("status", "2");
        map1.put("name", "蓝帆学苑注册会计师资格证");
        list.add(map1);
        Map<String, String> map2 = new HashMap();
        map2.put("status", "3");
        map2.put("name", "课程正在处理中，请耐心等待");
        list.add(map2);
        return list;
    }

    /**
     * Values are Object because name and describe are strings while secondaryName is a String[],
     * so readers must cast per key.
     */
    public static List<Map<String, Object>> getSecondaryList() {
        List<Map<String, Object>> list = new ArrayList();
        for (int i = 0; i < 3; i++) {
            Map<String, Object> map = new HashMap();
            // i runs from 0 to 2 only, so each case runs exactly once and every map gets a name
            // and a describe.
            switch (i) {
                case 0:
                    map.put("name", "自考学历");
                    map.put("describe", "开启你的学历提升计划");
                    break;
                case 1:
                    map.put("name", "职业资格");
                    map.put("describe", "0基础学技术，实现你的职业梦");
                    break;
                case 2:
                    map.put("name", "职业技能");
                    map.put("describe", "为自己增技能，增装备，增动力");
                    break;
            }
            map.put("imageUrl_01", "http://bj.bcebos.com/v1/gaopin-preview/134206510975.jpg%40%21305?authorization=bce-auth-v1%2FYOUR_ACCESS_KEY_ID%2F2017-06-14T08%3A19%3A59Z%2F60%2F%2FYOUR_SIGNATURE");
            map.put("imageUrl_02", "http://bj.bcebos.com/v1/gaopin-preview/134206511801.jpg%40%21305?authorization=bce-auth-v1%2FYOUR_ACCESS_KEY_ID%2F2017-06-14T08%3A19%3A59Z%2F60%2F%2FYOUR_SIGNATURE");
            // Creates a new six-element array per map, so changing one entry's array does not
            // affect the others.
            map.put("secondaryName", new String[]{"英语", "法律", "人力", "能源", "汉语言", "工商"});
            list.add(map);
        }
        return list;
    }

    public static List<String> getRecommendCourses() {
        List<String> list = new ArrayList();
        list.add("专升本包过班");
        list.add("工商管理自考");
        list.add("清华MBA");
        list.add("英语强化班");
        list.add("会计管理本科自考");
        list.add("教师资格证");
        list.add("会计管理专科自考");
        list.add("CPA");
        return list;
    }

    /**
     * Returns four image addresses in a new array on each call.
     */
    public static String[] getHeaderViewImages() {
        return new String[]{"http://img95.699pic.com/photo/50000/6815.jpg_wh300.jpg", "http://img95.699pic.com/photo/50001/6744.jpg_wh300.jpg", "http://img95.699pic.com/photo/50000/6810.jpg_wh300.jpg", "http://img95.699pic.com/photo/50000/6965.jpg_wh300.jpg"};
    }
}
