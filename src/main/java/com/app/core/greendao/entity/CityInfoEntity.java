package com.app.core.greendao.entity;

import java.util.List;

/**
 * The region list a location picker shows, as Gson reads it: groups by first letter (alifName),
 * each with its regions (id, name).
 */
public class CityInfoEntity {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String alifName;
        private List<AddressListBean> addressList;

        public String getAlifName() {
            return alifName;
        }

        public List<AddressListBean> getAddressList() {
            return addressList;
        }

        public static class AddressListBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
