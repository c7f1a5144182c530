package com.app.core.utils;

/**
 * The provinces and municipalities the free courses are chosen by, each a row of its name and its
 * region id (the ids the free-course city list and its hot cities use); their main cities, for the
 * address pickers.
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

    /** The provinces' names and ids, in the order of addresses (the address pickers' rows). */
    public static final String[] provinceNames = new String[addresses.length];
    public static final String[] provinces = provinceNames;
    public static final int[] provinceIds = new int[addresses.length];
    /** A province's cities by its id, each a row of the city's name and id (the province id times 100, plus n). */
    public static final java.util.Map<Integer, Object[][]> provinceCities = new java.util.HashMap<>();

    static {
        for (int i = 0; i < addresses.length; i++) {
            provinceNames[i] = (String) addresses[i][0];
            provinceIds[i] = (int) addresses[i][1];
        }
        provinceCities.put(10, new Object[][]{{"合肥市", 1001}, {"芜湖市", 1002}});
        provinceCities.put(4, new Object[][]{{"北京市", 401}});
        provinceCities.put(30, new Object[][]{{"重庆市", 3001}});
        provinceCities.put(26, new Object[][]{{"福州市", 2601}, {"厦门市", 2602}});
        provinceCities.put(13, new Object[][]{{"广州市", 1301}, {"深圳市", 1302}, {"珠海市", 1303}});
        provinceCities.put(14, new Object[][]{{"南宁市", 1401}, {"桂林市", 1402}});
        provinceCities.put(25, new Object[][]{{"兰州市", 2501}});
        provinceCities.put(28, new Object[][]{{"贵阳市", 2801}});
        provinceCities.put(18, new Object[][]{{"石家庄市", 1801}, {"保定市", 1802}});
        provinceCities.put(19, new Object[][]{{"郑州市", 1901}, {"洛阳市", 1902}});
        provinceCities.put(21, new Object[][]{{"海口市", 2101}, {"三亚市", 2102}});
        provinceCities.put(22, new Object[][]{{"武汉市", 2201}, {"宜昌市", 2202}});
        provinceCities.put(23, new Object[][]{{"长沙市", 2301}, {"株洲市", 2302}});
        provinceCities.put(34, new Object[][]{{"哈尔滨市", 3401}});
        provinceCities.put(6, new Object[][]{{"长春市", 601}});
        provinceCities.put(16, new Object[][]{{"南京市", 1601}, {"苏州市", 1602}, {"无锡市", 1603}});
        provinceCities.put(17, new Object[][]{{"南昌市", 1701}});
        provinceCities.put(29, new Object[][]{{"沈阳市", 2901}, {"大连市", 2902}});
        provinceCities.put(3, new Object[][]{{"呼和浩特市", 301}});
        provinceCities.put(9, new Object[][]{{"银川市", 901}});
        provinceCities.put(32, new Object[][]{{"西宁市", 3201}});
        provinceCities.put(1, new Object[][]{{"上海市", 101}});
        provinceCities.put(7, new Object[][]{{"成都市", 701}, {"绵阳市", 702}});
        provinceCities.put(11, new Object[][]{{"济南市", 1101}, {"青岛市", 1102}});
        provinceCities.put(12, new Object[][]{{"太原市", 1201}});
        provinceCities.put(31, new Object[][]{{"西安市", 3101}});
        provinceCities.put(8, new Object[][]{{"天津市", 801}});
        provinceCities.put(15, new Object[][]{{"乌鲁木齐市", 1501}});
        provinceCities.put(2, new Object[][]{{"昆明市", 201}});
        provinceCities.put(20, new Object[][]{{"杭州市", 2001}, {"宁波市", 2002}, {"温州市", 2003}});
    }

    /** The id of the province of that name, 0 for none. */
    public static int getProvinceId(String name) {
        for (Object[] province : addresses) {
            if (province[0].equals(name)) {
                return (int) province[1];
            }
        }
        return 0;
    }

    /** The id of the city of that name in the province, 0 for none. */
    public static int getCityId(int provinceId, String name) {
        Object[][] cities = provinceCities.get(provinceId);
        for (int i = 0; cities != null && i < cities.length; i++) {
            if (cities[i][0].equals(name)) {
                return (int) cities[i][1];
            }
        }
        return 0;
    }
}
