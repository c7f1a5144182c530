package com.app.core.utils;

/**
 * The provinces and municipalities the free courses are chosen by, each a row of its name and its
 * region id (the ids the free-course city list and its hot cities use).
 */
public class AddressData {

    public static final Object[][] addresses = {
            {"安徽省", 10},
            {"北京市", 4},
            {"重庆市", 30},
            {"福建省", 26},
            {"广东省", 13},
            {"广西壮族自治区", 14},
            {"甘肃省", 25},
            {"贵州省", 28},
            {"河北省", 18},
            {"河南省", 19},
            {"海南省", 21},
            {"湖北省", 22},
            {"湖南省", 23},
            {"黑龙江省", 34},
            {"吉林省", 6},
            {"江苏省", 16},
            {"江西省", 17},
            {"辽宁省", 29},
            {"内蒙古自治区", 3},
            {"宁夏回族自治区", 9},
            {"青海省", 32},
            {"上海市", 1},
            {"四川省", 7},
            {"山东省", 11},
            {"山西省", 12},
            {"陕西省", 31},
            {"天津市", 8},
            {"新疆维吾尔自治区", 15},
            {"云南省", 2},
            {"浙江省", 20},
    };
    /** The names of {@link #addresses}, in the same order (the rows a province wheel shows). */
    public static final String[] provinces = new String[addresses.length];

    static {
        for (int i = 0; i < addresses.length; i++) {
            provinces[i] = (String) addresses[i][0];
        }
    }

    /** The region id of the province named {@code name}, or -1 when no row has that name. */
    public static int getProvinceId(String name) {
        if (name == null) {
            return -1;
        }
        for (Object[] row : addresses) {
            if (name.equals(row[0])) {
                return (Integer) row[1];
            }
        }
        return -1;
    }
}
