/*
 * Holds one result envelope: an int status code, a message string and a list of DataEntity rows,
 * where each row is a flat record of identifiers, several groups of measure strings and their int
 * ranks. Nothing here computes or checks anything. Setters store what they receive and getters
 * hand it back, so any parsing of the numeric strings, sorting by rank or null handling is left to
 * the code that reads these objects. Because DataEntity is an inner class rather than a static
 * nested one, every row is tied to an enclosing RankBean instance.
 */
package com.tellevia.finecontrol.bean;

import java.util.List;

public class RankBean {

    private String msg;
    /**
     * code is a primitive int, so an envelope whose code was never set reports 0 rather than a
     * missing value, while msg stays null until set.
     */
    private int code;
    /**
     * getData returns this same list reference, not a copy, so a change made through it by one
     * caller is seen by every other holder of this RankBean. It is null until setData is called,
     * and an empty list is kept as is.
     */
    private List<DataEntity> data;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * The list is kept by reference, so later changes the caller makes to it also show up through
     * getData.
     */
    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * DataEntity is a non-static inner class, so constructing one with new needs an enclosing
     * instance, written as outerBean.new DataEntity(), and each row keeps a hidden reference to
     * that RankBean.
     */
    public class DataEntity {

        /**
         * The fields from here through so2Rank form eight groups named co, goodDay, indexnum, no2,
         * o3, pm10, pm25 and so2, listed alphabetically and interleaved with the row's identifying
         * fields. Each group has a String under the bare name, plus Chain, ChainValue, Com and Inc
         * strings, and int Rank, ChainRank, ChainValueRank, ComRank and IncRank fields.
         */
        private String co;
        private String coChain;
        /**
         * Rank fields are ints and default to 0, so a rank that was never set cannot be told apart
         * from one explicitly set to 0.
         */
        private int coChainRank;
        /**
         * The ChainValue string is stored separately from the Chain string, and nothing here ties
         * one to the other, so a caller that sets one must set the other itself.
         */
        private String coChainValue;
        private int coChainValueRank;
        private String coCom;
        private int coComRank;
        private String coInc;
        private int coIncRank;
        private int coRank;
        /**
         * The goodDay group lacks its Com string in this block. goodDayCom is declared after the
         * field list but is stored and read like the other Com fields.
         */
        private String goodDay;
        private String goodDayChain;
        private int goodDayChainRank;
        private String goodDayChainValue;
        private int goodDayChainValueRank;
        private int goodDayComRank;
        private String goodDayInc;
        private int goodDayIncRank;
        private int goodDayRank;
        /**
         * indexnum follows the same ten-field layout as the co group above it.
         */
        private String indexnum;
        private String indexnumChain;
        private int indexnumChainRank;
        private String indexnumChainValue;
        private int indexnumChainValueRank;
        private String indexnumCom;
        private int indexnumComRank;
        private String indexnumInc;
        private int indexnumIncRank;
        private int indexnumRank;
        private String no2;
        private String no2Chain;
        private int no2ChainRank;
        private String no2ChainValue;
        private int no2ChainValueRank;
        private String no2Com;
        private int no2ComRank;
        private String no2Inc;
        private int no2IncRank;
        private int no2Rank;
        private String o3;
        private String o3Chain;
        private int o3ChainRank;
        private String o3ChainValue;
        private int o3ChainValueRank;
        private String o3Com;
        private int o3ComRank;
        private String o3Inc;
        private int o3IncRank;
        private int o3Rank;
        /**
         * parentCode and parentName are independent strings, so setting one does not fill in the
         * other.
         */
        private String parentCode;
        private String parentName;
        private String pm10;
        private String pm10Chain;
        private int pm10ChainRank;
        private String pm10ChainValue;
        private int pm10ChainValueRank;
        private String pm10Com;
        private int pm10ComRank;
        private String pm10Inc;
        private int pm10IncRank;
        private int pm10Rank;
        private String pm25;
        private String pm25Chain;
        private int pm25ChainRank;
        private String pm25ChainValue;
        private int pm25ChainValueRank;
        private String pm25Com;
        private int pm25ComRank;
        private String pm25Inc;
        private int pm25IncRank;
        private int pm25Rank;
        /**
         * pollutant is stored as given, and nothing here limits it to the group names used by the
         * other fields.
         */
        private String pollutant;
        /**
         * rank is a separate int from every group's Rank field, and like them it reads 0 until
         * set.
         */
        private int rank;
        private String regionCode;
        private String so2;
        private String so2Chain;
        private int so2ChainRank;
        private String so2ChainValue;
        private int so2ChainValueRank;
        private String so2Com;
        private int so2ComRank;
        private String so2Inc;
        private int so2IncRank;
        private int so2Rank;
        /**
         * stationCode, stationName and regionCode are plain strings, with no check that they agree
         * with each other.
         */
        private String stationCode;
        private String stationName;
        /**
         * stationType is an int here, whereas SearchResultBean keeps its stationType as a String,
         * so moving a value between the two needs a conversion by the caller.
         */
        private int stationType;
        /**
         * timePoint is kept as a String, with no date parsing or format enforced.
         */
        private String timePoint;
        /**
         * value is a standalone String, distinct from all of the group-named value fields.
         */
        private String value;

        public void setGoodDayCom(String goodDayCom) {
            this.goodDayCom = goodDayCom;
        }

        /**
         * goodDayCom completes the goodDay group and is the only group member declared outside the
         * main field list.
         */
        private String goodDayCom;

        public void setO3ChainRank(int o3ChainRank) {
            this.o3ChainRank = o3ChainRank;
        }

        public void setStationType(int stationType) {
            this.stationType = stationType;
        }

        public void setPm10Com(String pm10Com) {
            this.pm10Com = pm10Com;
        }

        public void setSo2ChainRank(int so2ChainRank) {
            this.so2ChainRank = so2ChainRank;
        }

        public void setO3Com(String o3Com) {
            this.o3Com = o3Com;
        }

        public void setCoRank(int coRank) {
            this.coRank = coRank;
        }

        public void setPm25ComRank(int pm25ComRank) {
            this.pm25ComRank = pm25ComRank;
        }

        public void setPm10ChainValueRank(int pm10ChainValueRank) {
            this.pm10ChainValueRank = pm10ChainValueRank;
        }

        public void setO3ChainValue(String o3ChainValue) {
            this.o3ChainValue = o3ChainValue;
        }

        public void setNo2(String no2) {
            this.no2 = no2;
        }

        public void setGoodDayRank(int goodDayRank) {
            this.goodDayRank = goodDayRank;
        }

        public void setCoIncRank(int coIncRank) {
            this.coIncRank = coIncRank;
        }

        public void setPm25ChainValue(String pm25ChainValue) {
            this.pm25ChainValue = pm25ChainValue;
        }

        public void setPm10ChainRank(int pm10ChainRank) {
            this.pm10ChainRank = pm10ChainRank;
        }

        public void setGoodDayChainRank(int goodDayChainRank) {
            this.goodDayChainRank = goodDayChainRank;
        }

        public void setGoodDayChainValueRank(int goodDayChainValueRank) {
            this.goodDayChainValueRank = goodDayChainValueRank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setTimePoint(String timePoint) {
            this.timePoint = timePoint;
        }

        public void setO3IncRank(int o3IncRank) {
            this.o3IncRank = o3IncRank;
        }

        public void setSo2Rank(int so2Rank) {
            this.so2Rank = so2Rank;
        }

        public int getIsContrast() {
            return isContrast;
        }

        public void setIsContrast(int isContrast) {
            this.isContrast = isContrast;
        }

        /**
         * isContrast is stored and returned with no interpretation, so any meaning of 0 versus
         * non-zero is left to callers. An unset value reads 0. SearchResultBean carries an int
         * isContrast of the same name.
         */
        private int isContrast;

        public void setPm25Rank(int pm25Rank) {
            this.pm25Rank = pm25Rank;
        }

        public void setO3(String o3) {
            this.o3 = o3;
        }

        public void setNo2ChainRank(int no2ChainRank) {
            this.no2ChainRank = no2ChainRank;
        }

        public void setSo2Chain(String so2Chain) {
            this.so2Chain = so2Chain;
        }

        public void setPm10ComRank(int pm10ComRank) {
            this.pm10ComRank = pm10ComRank;
        }

        public void setIndexnumChainValueRank(int indexnumChainValueRank) {
            this.indexnumChainValueRank = indexnumChainValueRank;
        }

        public void setCoComRank(int coComRank) {
            this.coComRank = coComRank;
        }

        public void setQualityBefore(String qualityBefore) {
            this.qualityBefore = qualityBefore;
        }

        public void setPm25Inc(String pm25Inc) {
            this.pm25Inc = pm25Inc;
        }

        /**
         * qualityBefore is only stored and returned, and nothing here derives it from the other
         * fields.
         */
        private String qualityBefore;
        public void setO3Inc(String o3Inc) {
            this.o3Inc = o3Inc;
        }

        public void setPollutant(String pollutant) {
            this.pollutant = pollutant;
        }

        public void setO3Rank(int o3Rank) {
            this.o3Rank = o3Rank;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public void setPm25(String pm25) {
            this.pm25 = pm25;
        }

        public void setPm10ChainValue(String pm10ChainValue) {
            this.pm10ChainValue = pm10ChainValue;
        }

        public void setPm10IncRank(int pm10IncRank) {
            this.pm10IncRank = pm10IncRank;
        }

        public void setGoodDayComRank(int goodDayComRank) {
            this.goodDayComRank = goodDayComRank;
        }

        public void setGoodDayIncRank(int goodDayIncRank) {
            this.goodDayIncRank = goodDayIncRank;
        }

        public void setPm25Chain(String pm25Chain) {
            this.pm25Chain = pm25Chain;
        }

        public void setSo2Com(String so2Com) {
            this.so2Com = so2Com;
        }

        public void setPm25ChainRank(int pm25ChainRank) {
            this.pm25ChainRank = pm25ChainRank;
        }

        public void setNo2ChainValueRank(int no2ChainValueRank) {
            this.no2ChainValueRank = no2ChainValueRank;
        }

        public void setIndexnum(String indexnum) {
            this.indexnum = indexnum;
        }

        public void setStationCode(String stationCode) {
            this.stationCode = stationCode;
        }

        public void setNo2ChainValue(String no2ChainValue) {
            this.no2ChainValue = no2ChainValue;
        }

        public void setCoChainValueRank(int coChainValueRank) {
            this.coChainValueRank = coChainValueRank;
        }

        public void setO3Chain(String o3Chain) {
            this.o3Chain = o3Chain;
        }

        public void setGoodDay(String goodDay) {
            this.goodDay = goodDay;
        }

        public void setCoChainRank(int coChainRank) {
            this.coChainRank = coChainRank;
        }

        public void setPm25ChainValueRank(int pm25ChainValueRank) {
            this.pm25ChainValueRank = pm25ChainValueRank;
        }

        public void setPm25IncRank(int pm25IncRank) {
            this.pm25IncRank = pm25IncRank;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }

        public void setCoCom(String coCom) {
            this.coCom = coCom;
        }

        public void setIndexnumChainValue(String indexnumChainValue) {
            this.indexnumChainValue = indexnumChainValue;
        }

        public void setO3ComRank(int o3ComRank) {
            this.o3ComRank = o3ComRank;
        }

        public void setSo2ChainValue(String so2ChainValue) {
            this.so2ChainValue = so2ChainValue;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        public void setSo2ChainValueRank(int so2ChainValueRank) {
            this.so2ChainValueRank = so2ChainValueRank;
        }

        public void setSo2(String so2) {
            this.so2 = so2;
        }

        public void setGoodDayChainValue(String goodDayChainValue) {
            this.goodDayChainValue = goodDayChainValue;
        }

        public void setSo2Inc(String so2Inc) {
            this.so2Inc = so2Inc;
        }

        public void setNo2Com(String no2Com) {
            this.no2Com = no2Com;
        }

        public void setIndexnumRank(int indexnumRank) {
            this.indexnumRank = indexnumRank;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public void setPm10Rank(int pm10Rank) {
            this.pm10Rank = pm10Rank;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setGoodDayInc(String goodDayInc) {
            this.goodDayInc = goodDayInc;
        }

        public void setIndexnumCom(String indexnumCom) {
            this.indexnumCom = indexnumCom;
        }

        public void setPm10Inc(String pm10Inc) {
            this.pm10Inc = pm10Inc;
        }

        public void setSo2ComRank(int so2ComRank) {
            this.so2ComRank = so2ComRank;
        }

        public void setIndexnumChainRank(int indexnumChainRank) {
            this.indexnumChainRank = indexnumChainRank;
        }

        public void setNo2Rank(int no2Rank) {
            this.no2Rank = no2Rank;
        }

        public void setNo2Inc(String no2Inc) {
            this.no2Inc = no2Inc;
        }

        public void setCoChain(String coChain) {
            this.coChain = coChain;
        }

        public void setPm10(String pm10) {
            this.pm10 = pm10;
        }

        public void setCo(String co) {
            this.co = co;
        }

        public void setPm10Chain(String pm10Chain) {
            this.pm10Chain = pm10Chain;
        }

        public void setSo2IncRank(int so2IncRank) {
            this.so2IncRank = so2IncRank;
        }

        public void setPm25Com(String pm25Com) {
            this.pm25Com = pm25Com;
        }

        public void setNo2IncRank(int no2IncRank) {
            this.no2IncRank = no2IncRank;
        }

        public void setIndexnumComRank(int indexnumComRank) {
            this.indexnumComRank = indexnumComRank;
        }

        public void setCoInc(String coInc) {
            this.coInc = coInc;
        }

        public void setO3ChainValueRank(int o3ChainValueRank) {
            this.o3ChainValueRank = o3ChainValueRank;
        }

        public void setIndexnumInc(String indexnumInc) {
            this.indexnumInc = indexnumInc;
        }

        public void setNo2Chain(String no2Chain) {
            this.no2Chain = no2Chain;
        }

        public void setIndexnumIncRank(int indexnumIncRank) {
            this.indexnumIncRank = indexnumIncRank;
        }

        public void setNo2ComRank(int no2ComRank) {
            this.no2ComRank = no2ComRank;
        }

        public void setIndexnumChain(String indexnumChain) {
            this.indexnumChain = indexnumChain;
        }

        public void setGoodDayChain(String goodDayChain) {
            this.goodDayChain = goodDayChain;
        }

        public void setCoChainValue(String coChainValue) {
            this.coChainValue = coChainValue;
        }

        /**
         * Getters return the stored values directly: String getters give null for fields never
         * set, int getters give 0, and no getter formats or parses its value.
         */
        public String getGoodDayCom() {
            return goodDayCom;
        }

        public int getO3ChainRank() {
            return o3ChainRank;
        }

        public int getStationType() {
            return stationType;
        }

        public String getPm10Com() {
            return pm10Com;
        }

        public int getSo2ChainRank() {
            return so2ChainRank;
        }

        public String getO3Com() {
            return o3Com;
        }

        public int getCoRank() {
            return coRank;
        }

        public int getPm25ComRank() {
            return pm25ComRank;
        }

        public int getPm10ChainValueRank() {
            return pm10ChainValueRank;
        }

        public String getO3ChainValue() {
            return o3ChainValue;
        }

        public String getNo2() {
            return no2;
        }

        public int getGoodDayRank() {
            return goodDayRank;
        }

        public int getCoIncRank() {
            return coIncRank;
        }

        public String getPm25ChainValue() {
            return pm25ChainValue;
        }

        public int getPm10ChainRank() {
            return pm10ChainRank;
        }

        public int getGoodDayChainRank() {
            return goodDayChainRank;
        }

        public int getGoodDayChainValueRank() {
            return goodDayChainValueRank;
        }

        /**
         * getRank returns the row-level rank, not any per-group Rank value. For example, a row
         * given setCoRank(2) and no setRank call yields getRank() == 0 and getCoRank() == 2.
         */
        public int getRank() {
            return rank;
        }

        public String getTimePoint() {
            return timePoint;
        }

        public int getO3IncRank() {
            return o3IncRank;
        }

        public int getSo2Rank() {
            return so2Rank;
        }

        public int getPm25Rank() {
            return pm25Rank;
        }

        public String getO3() {
            return o3;
        }

        public int getNo2ChainRank() {
            return no2ChainRank;
        }

        public String getSo2Chain() {
            return so2Chain;
        }

        public int getPm10ComRank() {
            return pm10ComRank;
        }

        public int getIndexnumChainValueRank() {
            return indexnumChainValueRank;
        }

        public int getCoComRank() {
            return coComRank;
        }

        public String getQualityBefore() {
            return qualityBefore;
        }

        public String getPm25Inc() {
            return pm25Inc;
        }

        public String getO3Inc() {
            return o3Inc;
        }

        public String getPollutant() {
            return pollutant;
        }

        public int getO3Rank() {
            return o3Rank;
        }

        public String getParentName() {
            return parentName;
        }

        public String getPm25() {
            return pm25;
        }

        public String getPm10ChainValue() {
            return pm10ChainValue;
        }

        public int getPm10IncRank() {
            return pm10IncRank;
        }

        public int getGoodDayComRank() {
            return goodDayComRank;
        }

        public int getGoodDayIncRank() {
            return goodDayIncRank;
        }

        public String getPm25Chain() {
            return pm25Chain;
        }

        public String getSo2Com() {
            return so2Com;
        }

        public int getPm25ChainRank() {
            return pm25ChainRank;
        }

        public int getNo2ChainValueRank() {
            return no2ChainValueRank;
        }

        public String getIndexnum() {
            return indexnum;
        }

        public String getStationCode() {
            return stationCode;
        }

        public String getNo2ChainValue() {
            return no2ChainValue;
        }

        public int getCoChainValueRank() {
            return coChainValueRank;
        }

        public String getO3Chain() {
            return o3Chain;
        }

        public String getGoodDay() {
            return goodDay;
        }

        public int getCoChainRank() {
            return coChainRank;
        }

        public int getPm25ChainValueRank() {
            return pm25ChainValueRank;
        }

        public int getPm25IncRank() {
            return pm25IncRank;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public String getCoCom() {
            return coCom;
        }

        public String getIndexnumChainValue() {
            return indexnumChainValue;
        }

        public int getO3ComRank() {
            return o3ComRank;
        }

        public String getSo2ChainValue() {
            return so2ChainValue;
        }

        public String getParentCode() {
            return parentCode;
        }

        public int getSo2ChainValueRank() {
            return so2ChainValueRank;
        }

        public String getSo2() {
            return so2;
        }

        public String getGoodDayChainValue() {
            return goodDayChainValue;
        }

        public String getSo2Inc() {
            return so2Inc;
        }

        public String getNo2Com() {
            return no2Com;
        }

        public int getIndexnumRank() {
            return indexnumRank;
        }

        public String getStationName() {
            return stationName;
        }

        public int getPm10Rank() {
            return pm10Rank;
        }

        /**
         * getValue returns the standalone value field. getCo, getPm25 and the other group getters
         * return their own strings and never fall back to this one.
         */
        public String getValue() {
            return value;
        }

        public String getGoodDayInc() {
            return goodDayInc;
        }

        public String getIndexnumCom() {
            return indexnumCom;
        }

        public String getPm10Inc() {
            return pm10Inc;
        }

        public int getSo2ComRank() {
            return so2ComRank;
        }

        public int getIndexnumChainRank() {
            return indexnumChainRank;
        }

        public int getNo2Rank() {
            return no2Rank;
        }

        public String getNo2Inc() {
            return no2Inc;
        }

        public String getCoChain() {
            return coChain;
        }

        public String getPm10() {
            return pm10;
        }

        public String getCo() {
            return co;
        }

        public String getPm10Chain() {
            return pm10Chain;
        }

        public int getSo2IncRank() {
            return so2IncRank;
        }

        public String getPm25Com() {
            return pm25Com;
        }

        public int getNo2IncRank() {
            return no2IncRank;
        }

        public int getIndexnumComRank() {
            return indexnumComRank;
        }

        public String getCoInc() {
            return coInc;
        }

        public int getO3ChainValueRank() {
            return o3ChainValueRank;
        }

        public String getIndexnumInc() {
            return indexnumInc;
        }

        public String getNo2Chain() {
            return no2Chain;
        }

        public int getIndexnumIncRank() {
            return indexnumIncRank;
        }

        public int getNo2ComRank() {
            return no2ComRank;
        }

        public String getIndexnumChain() {
            return indexnumChain;
        }

        public String getGoodDayChain() {
            return goodDayChain;
        }

        /**
         * getCoChainValue and getCoChain read two separate fields, so a non-null result from one
         * says nothing about whether the other was set.
         */
        public String getCoChainValue() {
            return coChainValue;
        }
    }
}
