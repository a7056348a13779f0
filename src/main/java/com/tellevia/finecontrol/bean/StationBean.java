/*
 * Holds one station's record as a plain mutable object, read and written only through matching
 * getter and setter pairs, with no checks, conversion or derived values. Each of indexnum, pm25,
 * pm10, so2, no2, o3 and co has six slots: the value and its Com, Inc and IncAvg variants as
 * Strings, plus Rank and IncRank as ints. Callers must parse the String slots themselves before
 * any arithmetic. Nothing in the class ties a rank to the value beside it, so keeping them
 * consistent is the job of whoever fills the object.
 */
package com.tellevia.finecontrol.bean;

/**
 * Only the implicit no-argument constructor exists, so a new instance holds null in every String
 * field and 0 in every int field until a setter runs.
 */
public class StationBean {

    /**
     * This is the first of the seven six-slot groups. Its companions indexnumCom, indexnumInc,
     * indexnumIncAvg, indexnumRank and indexnumIncRank are scattered through the declarations
     * below rather than kept together.
     */
    private String indexnum;
    private String indexnumCom;
    private String so2Com;
    private String indexnumInc;
    private String pm25IncAvg;
    /**
     * This is an int, unlike most slots here, so an instance whose setStationType was never called
     * reports 0, which a caller cannot tell apart from a stored 0.
     */
    private int stationType;
    private String pm10Com;
    private String countDayCom;
    /**
     * countDay and countDayCom form a two-slot pair with no Rank, Inc or IncAvg companions.
     */
    private String countDay;
    private String o3Com;

    /**
     * goodDayPercent has Com and Rank slots. goodDay below adds a fourth, goodDayComSub, the only
     * Sub field in the class.
     */
    private String goodDayPercent;
    private String goodDayPercentCom;
    private int goodDayPercentRank;
    private String goodDay;
    private String goodDayCom;
    private String goodDayComSub;
    private int goodDayRank;

    private String o3Inc;
    private String pm10;
    private String stationName;
    private String no2;
    private String o3;

    private String pm10Inc;
    private int indexnumRank;
    private String regionCode;
    private int pm25IncRank;
    private int indexnumIncRank;
    private String no2IncAvg;
    private String indexnumIncAvg;
    private String so2IncAvg;
    private String pm10IncAvg;
    /**
     * This standalone int rank is not bound to any named group, and like every int field it reads
     * as 0 until set.
     */
    private int rank;

    /**
     * This free String slot is never derived from, or kept in step with, any other field.
     */
    private String value;
    private String pm25Inc;
    private int no2IncRank;
    private String qualityBefore;
    private int so2IncRank;
    /**
     * timePoint is held as a String, so no date parsing or format check happens here.
     */
    private String timePoint;
    private String so2;
    /**
     * The parentCode/parentName and stationCode/stationName pairs are independent; setting a code
     * does not update the matching name.
     */
    private String parentCode;
    private String stationCode;
    private String pm25Com;
    private String pm25;
    private String no2Com;
    private String o3IncAvg;
    private String parentName;
    private int pm10Rank;
    /**
     * pollutant is a single String slot; the class does not check it against the seven field
     * groups or fill it from them.
     */
    private String pollutant;
    private String co;
    private int o3Rank;
    private String coCom;
    private int coIncRank;
    /**
     * This flag is an int rather than a boolean, so any int value is accepted, and it reads 0 when
     * never set.
     */
    private int isContrast;
    private int pm10IncRank;
    private int pm25Rank;
    private String no2Inc;
    private int o3IncRank;
    private int no2Rank;
    private String coInc;
    private String coIncAvg;

    /**
     * This getter is declared among the fields rather than with the other getters, and its setter
     * follows it directly; position has no effect on behavior.
     */
    public int getNo2Rank() {
        return no2Rank;
    }

    public void setNo2Rank(int no2Rank) {
        this.no2Rank = no2Rank;
    }

    /**
     * coRank, so2Rank and so2Inc are declared after the first accessor pair. Field order in Java
     * does not change their defaults or access, so they behave exactly like the fields above.
     */
    private int coRank;

    private int so2Rank;
    private String so2Inc;


    /**
     * Every setter stores its argument as given, null included, with no trimming or format check.
     * A blank or non-numeric String is kept here and only shows up as a problem when a caller
     * parses it.
     */
    public void setIndexnum(String indexnum) {
        this.indexnum = indexnum;
    }

    public void setIndexnumCom(String indexnumCom) {
        this.indexnumCom = indexnumCom;
    }

    public void setSo2Com(String so2Com) {
        this.so2Com = so2Com;
    }

    public void setIndexnumInc(String indexnumInc) {
        this.indexnumInc = indexnumInc;
    }

    public void setPm25IncAvg(String pm25IncAvg) {
        this.pm25IncAvg = pm25IncAvg;
    }

    /**
     * Any int is accepted, negatives included; no range is enforced.
     */
    public void setStationType(int stationType) {
        this.stationType = stationType;
    }

    public void setPm10Com(String pm10Com) {
        this.pm10Com = pm10Com;
    }

    public void setCountDayCom(String countDayCom) {
        this.countDayCom = countDayCom;
    }

    public void setCountDay(String countDay) {
        this.countDay = countDay;
    }

    public void setO3Com(String o3Com) {
        this.o3Com = o3Com;
    }

    public void setGoodDayPercent(String goodDayPercent) {
        this.goodDayPercent = goodDayPercent;
    }

    public void setGoodDayPercentCom(String goodDayPercentCom) {
        this.goodDayPercentCom = goodDayPercentCom;
    }

    public void setGoodDayPercentRank(int goodDayPercentRank) {
        this.goodDayPercentRank = goodDayPercentRank;
    }

    public void setGoodDay(String goodDay) {
        this.goodDay = goodDay;
    }

    public void setGoodDayCom(String goodDayCom) {
        this.goodDayCom = goodDayCom;
    }

    public void setGoodDayComSub(String goodDayComSub) {
        this.goodDayComSub = goodDayComSub;
    }

    public void setGoodDayRank(int goodDayRank) {
        this.goodDayRank = goodDayRank;
    }

    public void setO3Inc(String o3Inc) {
        this.o3Inc = o3Inc;
    }

    public void setPm10(String pm10) {
        this.pm10 = pm10;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setNo2(String no2) {
        this.no2 = no2;
    }

    public void setO3(String o3) {
        this.o3 = o3;
    }

    public void setPm10Inc(String pm10Inc) {
        this.pm10Inc = pm10Inc;
    }

    public void setIndexnumRank(int indexnumRank) {
        this.indexnumRank = indexnumRank;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setPm25IncRank(int pm25IncRank) {
        this.pm25IncRank = pm25IncRank;
    }

    public void setIndexnumIncRank(int indexnumIncRank) {
        this.indexnumIncRank = indexnumIncRank;
    }

    public void setNo2IncAvg(String no2IncAvg) {
        this.no2IncAvg = no2IncAvg;
    }

    public void setIndexnumIncAvg(String indexnumIncAvg) {
        this.indexnumIncAvg = indexnumIncAvg;
    }

    public void setSo2IncAvg(String so2IncAvg) {
        this.so2IncAvg = so2IncAvg;
    }

    public void setPm10IncAvg(String pm10IncAvg) {
        this.pm10IncAvg = pm10IncAvg;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setPm25Inc(String pm25Inc) {
        this.pm25Inc = pm25Inc;
    }

    public void setNo2IncRank(int no2IncRank) {
        this.no2IncRank = no2IncRank;
    }

    public void setQualityBefore(String qualityBefore) {
        this.qualityBefore = qualityBefore;
    }

    public void setSo2IncRank(int so2IncRank) {
        this.so2IncRank = so2IncRank;
    }

    public void setTimePoint(String timePoint) {
        this.timePoint = timePoint;
    }

    public void setSo2(String so2) {
        this.so2 = so2;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public void setPm25Com(String pm25Com) {
        this.pm25Com = pm25Com;
    }

    public void setPm25(String pm25) {
        this.pm25 = pm25;
    }

    public void setNo2Com(String no2Com) {
        this.no2Com = no2Com;
    }

    public void setO3IncAvg(String o3IncAvg) {
        this.o3IncAvg = o3IncAvg;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setPm10Rank(int pm10Rank) {
        this.pm10Rank = pm10Rank;
    }

    public void setPollutant(String pollutant) {
        this.pollutant = pollutant;
    }

    public void setCo(String co) {
        this.co = co;
    }

    public void setO3Rank(int o3Rank) {
        this.o3Rank = o3Rank;
    }

    public void setCoCom(String coCom) {
        this.coCom = coCom;
    }

    public void setCoIncRank(int coIncRank) {
        this.coIncRank = coIncRank;
    }

    public void setIsContrast(int isContrast) {
        this.isContrast = isContrast;
    }

    public void setPm10IncRank(int pm10IncRank) {
        this.pm10IncRank = pm10IncRank;
    }

    public void setPm25Rank(int pm25Rank) {
        this.pm25Rank = pm25Rank;
    }

    public void setNo2Inc(String no2Inc) {
        this.no2Inc = no2Inc;
    }

    public void setO3IncRank(int o3IncRank) {
        this.o3IncRank = o3IncRank;
    }


    public void setCoInc(String coInc) {
        this.coInc = coInc;
    }

    public void setCoIncAvg(String coIncAvg) {
        this.coIncAvg = coIncAvg;
    }

    public void setCoRank(int coRank) {
        this.coRank = coRank;
    }

    public void setSo2Rank(int so2Rank) {
        this.so2Rank = so2Rank;
    }

    public void setSo2Inc(String so2Inc) {
        this.so2Inc = so2Inc;
    }

    /**
     * String getters return the stored reference directly, so an unset field comes back null.
     * Callers must null-check before parsing; for example, Integer.parseInt on null throws
     * NumberFormatException.
     */
    public String getIndexnum() {
        return indexnum;
    }

    public String getIndexnumCom() {
        return indexnumCom;
    }

    public String getSo2Com() {
        return so2Com;
    }

    public String getIndexnumInc() {
        return indexnumInc;
    }

    public String getPm25IncAvg() {
        return pm25IncAvg;
    }

    public int getStationType() {
        return stationType;
    }

    public String getPm10Com() {
        return pm10Com;
    }

    public String getCountDayCom() {
        return countDayCom;
    }

    public String getCountDay() {
        return countDay;
    }

    public String getO3Com() {
        return o3Com;
    }

    public String getGoodDayPercent() {
        return goodDayPercent;
    }

    public String getGoodDayPercentCom() {
        return goodDayPercentCom;
    }

    /**
     * int getters never return null and can be compared directly, but 0 is both the default and a
     * value a setter may store.
     */
    public int getGoodDayPercentRank() {
        return goodDayPercentRank;
    }

    public String getGoodDay() {
        return goodDay;
    }

    public String getGoodDayCom() {
        return goodDayCom;
    }

    public String getGoodDayComSub() {
        return goodDayComSub;
    }

    public int getGoodDayRank() {
        return goodDayRank;
    }

    public String getO3Inc() {
        return o3Inc;
    }

    public String getPm10() {
        return pm10;
    }

    public String getStationName() {
        return stationName;
    }

    public String getNo2() {
        return no2;
    }

    public String getO3() {
        return o3;
    }

    public String getPm10Inc() {
        return pm10Inc;
    }

    public int getIndexnumRank() {
        return indexnumRank;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public int getPm25IncRank() {
        return pm25IncRank;
    }

    public int getIndexnumIncRank() {
        return indexnumIncRank;
    }

    public String getNo2IncAvg() {
        return no2IncAvg;
    }

    public String getIndexnumIncAvg() {
        return indexnumIncAvg;
    }

    public String getSo2IncAvg() {
        return so2IncAvg;
    }

    public String getPm10IncAvg() {
        return pm10IncAvg;
    }

    public int getRank() {
        return rank;
    }

    public String getValue() {
        return value;
    }

    public String getPm25Inc() {
        return pm25Inc;
    }

    public int getNo2IncRank() {
        return no2IncRank;
    }

    public String getQualityBefore() {
        return qualityBefore;
    }

    public int getSo2IncRank() {
        return so2IncRank;
    }

    public String getTimePoint() {
        return timePoint;
    }

    public String getSo2() {
        return so2;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getStationCode() {
        return stationCode;
    }

    public String getPm25Com() {
        return pm25Com;
    }

    public String getPm25() {
        return pm25;
    }

    public String getNo2Com() {
        return no2Com;
    }

    public String getO3IncAvg() {
        return o3IncAvg;
    }

    public String getParentName() {
        return parentName;
    }

    public int getPm10Rank() {
        return pm10Rank;
    }


    public String getPollutant() {
        return pollutant;
    }

    public String getCo() {
        return co;
    }

    public int getO3Rank() {
        return o3Rank;
    }

    public String getCoCom() {
        return coCom;
    }

    public int getCoIncRank() {
        return coIncRank;
    }

    /**
     * The stored int is returned unchanged; no boolean meaning is applied here.
     */
    public int getIsContrast() {
        return isContrast;
    }

    public int getPm10IncRank() {
        return pm10IncRank;
    }

    public int getPm25Rank() {
        return pm25Rank;
    }



    public String getNo2Inc() {
        return no2Inc;
    }

    public int getO3IncRank() {
        return o3IncRank;
    }

    public String getCoInc() {
        return coInc;
    }

    public String getCoIncAvg() {
        return coIncAvg;
    }

    public int getCoRank() {
        return coRank;
    }

    public int getSo2Rank() {
        return so2Rank;
    }

    /**
     * so2Inc, so2IncAvg and so2IncRank are set independently. If they are meant to agree, whoever
     * fills one must fill the others in the same pass.
     */
    public String getSo2Inc() {
        return so2Inc;
    }

}
