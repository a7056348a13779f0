/*
 * Holds the forecast answer as Gson fills it: a list of DataDTO days, each a flat set of read-only
 * values with no setters and no constructor logic.
 */
package com.tellevia.finecontrol.bean;

import java.util.List;

/**
 * The 7-day forecast of the current item's city.
 */
public class DayWeatherBean {
    /**
     * Null when the JSON has no data key, since nothing here initialises it.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String date;
        private String week;
        private String wea;
        /**
         * Field names match the JSON keys exactly, underscores included, because the default Gson
         * converter maps by field name.
         */
        private String wea_img;
        private String tem1;
        private String tem2;
        private List<String> win;
        private String win_speed;
        /**
         * A primitive int, so a missing air value reads as 0 rather than null.
         */
        private int air;
        private String air_level;

        public String getDate() {
            return date;
        }

        public String getWeek() {
            return week;
        }

        public String getWea() {
            return wea;
        }

        public String getWea_img() {
            return wea_img;
        }

        public String getTem1() {
            return tem1;
        }

        public String getTem2() {
            return tem2;
        }

        public List<String> getWin() {
            return win;
        }

        public String getWin_speed() {
            return win_speed;
        }

        public int getAir() {
            return air;
        }

        public String getAir_level() {
            return air_level;
        }
    }
}
