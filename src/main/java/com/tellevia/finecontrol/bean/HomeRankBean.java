/*
 * Groups three ranking sets, each an ElevenCityRankEntity holding hour, day, month and year ranks
 * as strings. The outer bean only stores and returns the three references and creates none of
 * them, so each getter returns null until its setter has been called.
 */
package com.tellevia.finecontrol.bean;

public class HomeRankBean {

    /**
     * 十一城
     */
    private ElevenCityRankEntity elevenCityRank;

    /**
     * 本城
     */
    private ElevenCityRankEntity thisCityRank;

    /**
     * 全国区县
     */
    private ElevenCityRankEntity allCounty;

    public ElevenCityRankEntity getAllCounty() {
        return allCounty;
    }

    public void setAllCounty(ElevenCityRankEntity allCounty) {
        this.allCounty = allCounty;
    }

    public ElevenCityRankEntity getThisCityRank() {
        return thisCityRank;
    }

    public void setThisCityRank(ElevenCityRankEntity thisCityRank) {
        this.thisCityRank = thisCityRank;
    }

    public void setElevenCityRank(ElevenCityRankEntity elevenCityRank) {
        this.elevenCityRank = elevenCityRank;
    }

    public ElevenCityRankEntity getElevenCityRank() {
        return elevenCityRank;
    }


    /**
     * As a non-static inner class, each instance keeps a reference to an enclosing HomeRankBean
     * and can only be created through one, as in rank.new ElevenCityRankEntity(); the same type
     * serves all three ranking fields.
     */
    public class ElevenCityRankEntity {
        /**
         * 小时排名
         */
        private String hourRank;
        /**
         * 月度排名
         */
        private String monthRank;
        /**
         * 每天排名
         */
        private String dayRank;
        /**
         * 年份排名
         */
        private String yearRank;

        /**
         * Ranks are stored as text, so comparing them numerically means parsing first; no range or
         * format is checked.
         */
        public void setHourRank(String hourRank) {
            this.hourRank = hourRank;
        }

        public void setMonthRank(String monthRank) {
            this.monthRank = monthRank;
        }

        public void setDayRank(String dayRank) {
            this.dayRank = dayRank;
        }

        public void setYearRank(String yearRank) {
            this.yearRank = yearRank;
        }

        public String getHourRank() {
            return hourRank;
        }

        public String getMonthRank() {
            return monthRank;
        }

        public String getDayRank() {
            return dayRank;
        }

        public String getYearRank() {
            return yearRank;
        }
    }
}
