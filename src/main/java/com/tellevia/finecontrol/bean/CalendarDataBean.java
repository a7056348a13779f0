/*
 * Holds a response made of a message, an integer code and a DataEntity payload. The payload has
 * six level fields with last-prefixed partners, plus two lists of air-quality records named
 * thisMonth and lastMonth. Every nested value is a String and every class has only setters and
 * getters, so any parsing of numbers or dates is left to the reader. DataEntity and its two record
 * classes are inner, non-static classes, so each instance is bound to an instance of its outer
 * class.
 */
package com.tellevia.finecontrol.bean;

import java.util.List;

public class CalendarDataBean {

    /**
     * msg and code are private and reached only through their accessors, while data is also
     * public, so callers may read it either way.
     */
    private String msg;
    private int code;
    /**
     * Null until set, so a caller reading data.getThisMonth() has to check data first.
     */
    public DataEntity data;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * As an inner class, a DataEntity can only be created through a CalendarDataBean instance, as
     * in outer.new DataEntity().
     */
    public class DataEntity {

        /**
         * The level fields come in pairs of a plain name and a last-prefixed partner: serious and
         * lastSerious, mild and lastMild, and likewise for good, fine, moderate and severe.
         */
        private String lastSerious;
        private String lastSevere;
        private String mild;
        private String lastModerate;
        /**
         * Both month lists are null until set, and readers see an empty list and a missing list as
         * different states.
         */
        private List<LastMonthEntity> lastMonth;
        private String lastFine;
        private String good;
        private String lastGood;
        private String fine;
        private String lastMild;
        private String severe;
        private String serious;
        /**
         * thisMonth uses ThisMonthEntity rather than LastMonthEntity. The two have identical
         * fields but are separate types, so code that handles both must be written twice or copy
         * field by field.
         */
        private List<ThisMonthEntity> thisMonth;
        private String moderate;

        public void setLastSerious(String lastSerious) {
            this.lastSerious = lastSerious;
        }

        public void setLastSevere(String lastSevere) {
            this.lastSevere = lastSevere;
        }

        public void setMild(String mild) {
            this.mild = mild;
        }

        public void setLastModerate(String lastModerate) {
            this.lastModerate = lastModerate;
        }

        /**
         * Setters store references as given, with no copy and no null check.
         */
        public void setLastMonth(List<LastMonthEntity> lastMonth) {
            this.lastMonth = lastMonth;
        }

        public void setLastFine(String lastFine) {
            this.lastFine = lastFine;
        }

        public void setGood(String good) {
            this.good = good;
        }

        public void setLastGood(String lastGood) {
            this.lastGood = lastGood;
        }

        public void setFine(String fine) {
            this.fine = fine;
        }

        public void setLastMild(String lastMild) {
            this.lastMild = lastMild;
        }

        public void setSevere(String severe) {
            this.severe = severe;
        }

        public void setSerious(String serious) {
            this.serious = serious;
        }

        public void setThisMonth(List<ThisMonthEntity> thisMonth) {
            this.thisMonth = thisMonth;
        }

        public void setModerate(String moderate) {
            this.moderate = moderate;
        }

        /**
         * Getters return the stored String or list unchanged, or null for anything never set.
         */
        public String getLastSerious() {
            return lastSerious;
        }

        public String getLastSevere() {
            return lastSevere;
        }

        public String getMild() {
            return mild;
        }

        public String getLastModerate() {
            return lastModerate;
        }

        /**
         * The returned list is the bean's own, so changes made through it alter this DataEntity.
         */
        public List<LastMonthEntity> getLastMonth() {
            return lastMonth;
        }

        public String getLastFine() {
            return lastFine;
        }

        public String getGood() {
            return good;
        }

        public String getLastGood() {
            return lastGood;
        }

        public String getFine() {
            return fine;
        }

        public String getLastMild() {
            return lastMild;
        }

        public String getSevere() {
            return severe;
        }

        public String getSerious() {
            return serious;
        }

        public List<ThisMonthEntity> getThisMonth() {
            return thisMonth;
        }

        public String getModerate() {
            return moderate;
        }

        /**
         * One record in lastMonth. It holds readings for o3, pm10, pm25, co, no2 and so2, along
         * with an index value, quality and pollutant labels, region name and code, a time point
         * and an id, all as strings.
         */
        public class LastMonthEntity {

            /**
             * Inner class of DataEntity, so an instance needs a DataEntity, which in turn needs a
             * CalendarDataBean.
             */
            private String indexnum;
            private String o3;
            private String regionName;
            private String pm10;
            private String co;
            private String quality;
            private String pollutant;
            private String no2;
            private String regionCode;
            private String pm25;
            private String so2;
            /**
             * timePoint is kept as text, so sorting records by time means parsing it; string order
             * matches time order only for fixed-width formats.
             */
            private String timePoint;
            private String id;

            /**
             * Each setter writes one field and nothing else, and no reading is validated.
             */
            public void setIndexnum(String indexnum) {
                this.indexnum = indexnum;
            }

            public void setO3(String o3) {
                this.o3 = o3;
            }

            public void setRegionName(String regionName) {
                this.regionName = regionName;
            }

            public void setPm10(String pm10) {
                this.pm10 = pm10;
            }

            public void setCo(String co) {
                this.co = co;
            }

            public void setQuality(String quality) {
                this.quality = quality;
            }

            public void setPollutant(String pollutant) {
                this.pollutant = pollutant;
            }

            public void setNo2(String no2) {
                this.no2 = no2;
            }

            public void setRegionCode(String regionCode) {
                this.regionCode = regionCode;
            }

            public void setPm25(String pm25) {
                this.pm25 = pm25;
            }

            public void setSo2(String so2) {
                this.so2 = so2;
            }

            public void setTimePoint(String timePoint) {
                this.timePoint = timePoint;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIndexnum() {
                return indexnum;
            }

            public String getO3() {
                return o3;
            }

            public String getRegionName() {
                return regionName;
            }

            public String getPm10() {
                return pm10;
            }

            public String getCo() {
                return co;
            }

            public String getQuality() {
                return quality;
            }

            public String getPollutant() {
                return pollutant;
            }

            public String getNo2() {
                return no2;
            }

            public String getRegionCode() {
                return regionCode;
            }

            public String getPm25() {
                return pm25;
            }

            public String getSo2() {
                return so2;
            }

            public String getTimePoint() {
                return timePoint;
            }

            public String getId() {
                return id;
            }
        }

        /**
         * One record in thisMonth, shaped the same as a lastMonth record.
         */
        public class ThisMonthEntity {

            /**
             * Field names and types match LastMonthEntity one for one, so the two keep the same
             * shape only if they are edited together.
             */
            private String indexnum;
            private String o3;
            private String regionName;
            private String pm10;
            private String co;
            private String quality;
            private String pollutant;
            private String no2;
            private String regionCode;
            private String pm25;
            private String so2;
            /**
             * id is a String like every other field here, so ids are compared as text.
             */
            private String timePoint;
            private String id;

            public void setIndexnum(String indexnum) {
                this.indexnum = indexnum;
            }

            public void setO3(String o3) {
                this.o3 = o3;
            }

            public void setRegionName(String regionName) {
                this.regionName = regionName;
            }

            public void setPm10(String pm10) {
                this.pm10 = pm10;
            }

            public void setCo(String co) {
                this.co = co;
            }

            public void setQuality(String quality) {
                this.quality = quality;
            }

            public void setPollutant(String pollutant) {
                this.pollutant = pollutant;
            }

            public void setNo2(String no2) {
                this.no2 = no2;
            }

            public void setRegionCode(String regionCode) {
                this.regionCode = regionCode;
            }

            public void setPm25(String pm25) {
                this.pm25 = pm25;
            }

            public void setSo2(String so2) {
                this.so2 = so2;
            }

            public void setTimePoint(String timePoint) {
                this.timePoint = timePoint;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Getters mirror the setters above and return null for any field never set.
             */
            public String getIndexnum() {
                return indexnum;
            }

            public String getO3() {
                return o3;
            }

            public String getRegionName() {
                return regionName;
            }

            public String getPm10() {
                return pm10;
            }

            public String getCo() {
                return co;
            }

            public String getQuality() {
                return quality;
            }

            public String getPollutant() {
                return pollutant;
            }

            public String getNo2() {
                return no2;
            }

            public String getRegionCode() {
                return regionCode;
            }

            public String getPm25() {
                return pm25;
            }

            public String getSo2() {
                return so2;
            }

            public String getTimePoint() {
                return timePoint;
            }

            public String getId() {
                return id;
            }
        }
    }
}
