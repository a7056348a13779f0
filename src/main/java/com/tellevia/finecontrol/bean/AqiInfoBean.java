/*
 * Holds a list of entries, each an icon, type and text string, exposed only through getters. With
 * no setters, the fields can only be filled by reflection, and data stays null when the input
 * lacks it.
 */
package com.tellevia.finecontrol.bean;

import java.util.List;

/**
 * The AQI explanation read from the asset aqi_info.json.
 */
public class AqiInfoBean {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String icon;
        private String type;
        private String text;

        public String getIcon() {
            return icon;
        }

        public String getType() {
            return type;
        }

        public String getText() {
            return text;
        }
    }
}
