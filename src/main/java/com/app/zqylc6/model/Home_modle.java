/*
 * Gson fills these fields by reflection, so each field name must match its JSON key; only the
 * getters expose them and no code here sets them.
 */
package com.app.zqylc6.model;

import java.util.List;

/**
 * The categories of a home screen, as the server sends them:
 * {"info":{"list":[{"classid":..,"classname":..,"classimg":..}]}}. Without info, getInfo is null.
 */
public class Home_modle {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        /**
         * Null when info has no list key; otherwise one ListBean per category, in the order of the
         * JSON.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String classid;
            private String classname;
            private String classimg;

            public String getClassid() {
                return classid;
            }

            public String getClassname() {
                return classname;
            }

            public String getClassimg() {
                return classimg;
            }
        }
    }
}
