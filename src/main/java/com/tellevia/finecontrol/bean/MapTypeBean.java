/*
 * Wraps a list of DataEntity records, each carrying nine text fields, behind plain get and set
 * pairs with no logic. Unlike the other beans that implement Serializable, this class does not, so
 * instances cannot be written with Java serialization.
 */
package com.tellevia.finecontrol.bean;

import java.util.List;

public class MapTypeBean {

    /**
     * This field is null until setData runs. setData keeps the caller's list reference and getData
     * returns that same list, so a change made through either side is seen by both.
     */
    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * DataEntity is a non-static inner class, so each instance holds a hidden reference to a
     * MapTypeBean. It can only be constructed through an outer instance, as outer.new
     * DataEntity().
     */
    public class DataEntity{
        /**
         * All nine fields are Strings with no default values, so each reads as null until its
         * setter is called.
         */
        private String fine;
        private String mild;
        private String severe;
        private String serious;
        private String text;
        private String type;
        private String good;
        private String empty;
        private String moderate;

        public void setFine(String fine) {
            this.fine = fine;
        }

        public void setMild(String mild) {
            this.mild = mild;
        }

        public void setSevere(String severe) {
            this.severe = severe;
        }

        public void setSerious(String serious) {
            this.serious = serious;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setGood(String good) {
            this.good = good;
        }

        public void setEmpty(String empty) {
            this.empty = empty;
        }

        public void setModerate(String moderate) {
            this.moderate = moderate;
        }

        public String getFine() {
            return fine;
        }

        public String getMild() {
            return mild;
        }

        public String getSevere() {
            return severe;
        }

        public String getSerious() {
            return serious;
        }

        public String getText() {
            return text;
        }

        public String getType() {
            return type;
        }

        public String getGood() {
            return good;
        }

        public String getEmpty() {
            return empty;
        }

        public String getModerate() {
            return moderate;
        }
    }

}
