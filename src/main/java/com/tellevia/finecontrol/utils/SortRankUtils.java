/*
 * Sorts lists of station or ranking records in place, ordering them by one integer rank that a
 * flag string selects for each category. Every method gives Collections.sort a comparator that
 * reads the selected rank from both records and uses the difference as the main order. Ties are
 * broken by the shared Chinese-locale Collator, on the parent name or on the station name
 * depending on isStation. The StationBean variant always sorts by rank ascending. The five
 * DataEntity variants differ only in which rank family they read, and they take an up flag to
 * choose ascending or descending rank. Callers must pass a modifiable list, because sorting
 * rewrites its order.
 */
package com.tellevia.finecontrol.utils;

import com.tellevia.finecontrol.bean.RankBean;
import com.tellevia.finecontrol.bean.StationBean;
import com.tellevia.finecontrol.constant.Constant;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class SortRankUtils {

    /**
     * Shared by every comparator here as the tie-breaker. Collation under Locale.CHINA orders
     * Chinese names by that locale's rules rather than by raw UTF-16 code units, as
     * String.compareTo would. Collator.compare rejects null strings, so any name reached in a tie
     * must be non-null.
     */
    static Collator pinyincomparator = Collator.getInstance(Locale.CHINA);

    /**
     * 排序
     * @param data
     * @param flag
     * @param isStation
     */
    public static void sortData(List<StationBean> data, String flag, boolean isStation) {
        // Sorts by the selected rank, ascending only: a record with rank 1 comes before one with
        // rank 3, because compare returns 1 - 3 = -2. Collections.sort is stable, so records that
        // compare as equal keep their incoming order.
        Collections.sort(data, new Comparator<StationBean>() {
            public int compare(StationBean o1, StationBean o2) {
                int t;
                // The flag is the argument of equals, so a null or unrecognised flag matches no
                // branch and reaches the final else.
                if (Constant.AQI.equals(flag)) {
                    t = o1.getIndexnumRank() - o2.getIndexnumRank();
                } else if (Constant.NO2.equals(flag)) {
                    t = o1.getNo2Rank() - o2.getNo2Rank();
                } else if (Constant.CO.equals(flag)) {
                    t = o1.getCoRank() - o2.getCoRank();
                } else if (Constant.SO2.equals(flag)) {
                    t = o1.getSo2Rank() - o2.getSo2Rank();
                } else if (Constant.PM2P5.equals(flag)) {
                    t = o1.getPm25Rank() - o2.getPm25Rank();
                } else if (Constant.PM10.equals(flag)) {
                    t = o1.getPm10Rank() - o2.getPm10Rank();
                } else if (Constant.O3.equals(flag) || Constant.O3H.equals(flag)) {
                    t = o1.getO3Rank() - o2.getO3Rank();
                } else if (Constant.FINE_DAY.equals(flag)) {
                    t = o1.getGoodDayRank() - o2.getGoodDayRank();
                } else if (Constant.ZZ.equals(flag)) {
                    t = o1.getIndexnumRank() - o2.getIndexnumRank();
                } else {
                    // With an unknown flag, every pair ties on rank, and the list ends up ordered
                    // by name alone.
                    t = 0;
                }
                // The raw difference is returned, and only its sign matters to the sort.
                if (t != 0) {
                    return t;
                }
                // For station lists, a tie is broken by parent name, not by the station's own
                // name. Two stations with equal rank under the same parent therefore compare as 0
                // and keep their input order.
                if (isStation) {
                    String o10 = o1.getParentName();
                    String o20 = o2.getParentName();
                    return pinyincomparator.compare(o10, o20);
                }

                // Non-station entries break ties on their own station name, in collation order.
                String o1name = o1.getStationName();
                String o2name = o2.getStationName();
                return pinyincomparator.compare(o1name, o2name);

            }
        });
    }
    //通用排序
    public static void sortDataT(List<RankBean.DataEntity> data, String flag, boolean up, boolean isStation) {
        // Selects the rank the same way as sortData, but on RankBean.DataEntity and with the
        // direction chosen by up. It reads the plain Rank getters, while the methods below read
        // the ComRank, IncRank, ChainValueRank and ChainRank families.
        Collections.sort(data, (o1, o2) -> {
            // Starts at 0, so an unmatched flag leaves every pair tied on rank and falls through
            // to the name comparison.
            int t=0;
            if (Constant.AQI.equals(flag)) {
                t = o1.getIndexnumRank() - o2.getIndexnumRank();
            } else if (Constant.NO2.equals(flag)) {
                t = o1.getNo2Rank() - o2.getNo2Rank();
            } else if (Constant.CO.equals(flag)) {
                t = o1.getCoRank() - o2.getCoRank();
            } else if (Constant.SO2.equals(flag)) {
                t = o1.getSo2Rank() - o2.getSo2Rank();
            } else if (Constant.PM2P5.equals(flag)) {
                t = o1.getPm25Rank() - o2.getPm25Rank();
            } else if (Constant.PM10.equals(flag)) {
                t = o1.getPm10Rank() - o2.getPm10Rank();
            } else if (Constant.O3.equals(flag) || Constant.O3H.equals(flag)) {
                t = o1.getO3Rank() - o2.getO3Rank();
            } else if (Constant.FINE_DAY.equals(flag)) {
                t = o1.getGoodDayRank() - o2.getGoodDayRank();
            } else if (Constant.ZZ.equals(flag)) {
                t = o1.getIndexnumRank() - o2.getIndexnumRank();
            }
            // Only the sign of the rank difference is kept. For example, ranks 2 and 9 give t =
            // -7, and the comparator returns -1, so the rank-2 record comes first.
            if (up) {
                if (t > 0)
                    return 1;
                else if (t < 0)
                    return -1;
                if (isStation) {
                    String o10 = o1.getParentName();
                    String o20 = o2.getParentName();
                    return pinyincomparator.compare(o10, o20);
                }

                String o1name = o1.getStationName();
                String o2name = o2.getStationName();
                return pinyincomparator.compare(o1name, o2name);

            } else {
                // Descending: the signs are swapped. With ranks 1 and 3 (t = -2) it returns 1, so
                // the rank-3 record goes first. The name tie-break below is not reversed, so
                // equal-rank names stay in ascending collation order in both directions.
                if (t > 0)
                    return -1;
                else if (t < 0)
                    return 1;
                if (isStation) {
                    String o10 = o1.getParentName();
                    String o20 = o2.getParentName();
                    return pinyincomparator.compare(o10, o20);
                }

                String o1name = o1.getStationName();
                String o2name = o2.getStationName();
                return pinyincomparator.compare(o1name, o2name);
            }
        });
    }

    /**
     * 按ComRank排名排序
     * @param data
     * @param flag
     * @param up true 按排名值升序，false 按排名值降序
     * @param isStation
     */
    public static void sortDataCom(List<RankBean.DataEntity> data, String flag, boolean up,boolean isStation) {
        // Orders by the ComRank getters; everything after the rank choice matches sortDataT.
        Collections.sort(data, (o1, o2) -> {
            int t;
            if (Constant.AQI.equals(flag)) {
                t = o1.getIndexnumComRank() - o2.getIndexnumComRank();
            } else if (Constant.NO2.equals(flag)) {
                t = o1.getNo2ComRank() - o2.getNo2ComRank();
            } else if (Constant.CO.equals(flag)) {
                t = o1.getCoComRank() - o2.getCoComRank();
            } else if (Constant.SO2.equals(flag)) {
                t = o1.getSo2ComRank() - o2.getSo2ComRank();
            } else if (Constant.PM2P5.equals(flag)) {
                t = o1.getPm25ComRank() - o2.getPm25ComRank();
            } else if (Constant.PM10.equals(flag)) {
                t = o1.getPm10ComRank() - o2.getPm10ComRank();
            } else if (Constant.O3.equals(flag) || Constant.O3H.equals(flag)) {
                t = o1.getO3ComRank() - o2.getO3ComRank();
            } else if (Constant.FINE_DAY.equals(flag)) {
                t = o1.getGoodDayComRank() - o2.getGoodDayComRank();
            } else if (Constant.ZZ.equals(flag)) {
                // ZZ reads the same getIndexnumComRank as AQI.
                t = o1.getIndexnumComRank() - o2.getIndexnumComRank();
            }else{
                t=0;
            }
            // With up true, the smallest ComRank comes first. Ties, including every pair when the
            // flag is unmatched, fall back to names.
            if (up) {
                if (t > 0)
                    return 1;
                else if (t < 0)
                    return -1;
                if (isStation) {
                    String o10 = o1.getParentName();
                    String o20 = o2.getParentName();
                    return pinyincomparator.compare(o10, o20);
                }

                String o1name = o1.getStationName();
                String o2name = o2.getStationName();
                return pinyincomparator.compare(o1name, o2name);

            } else {
                // With up false, the largest ComRank leads, and names still break ties in
                // ascending collation order.
                if (t > 0)
                    return -1;
                else if (t < 0)
                    return 1;
                if (isStation) {
                    String o10 = o1.getParentName();
                    String o20 = o2.getParentName();
                    return pinyincomparator.compare(o10, o20);
                }

                String o1name = o1.getStationName();
                String o2name = o2.getStationName();
                return pinyincomparator.compare(o1name, o2name);
            }
        });
    }

    /**
     * 按IncRank排名排序
     * @param data
     * @param flag
     * @param up true 按排名值升序，false 按排名值降序
     * @param isStation
     */
    public static void sortDataInc(List<RankBean.DataEntity> data, String flag, boolean up, boolean isStation) {
        // Same comparator shape as sortDataCom, but it reads the IncRank getter of the chosen
        // category.
        Collections.sort(data, (o1, o2) -> {
            int t;
            if (Constant.AQI.equals(flag)) {
                t = o1.getIndexnumIncRank() - o2.getIndexnumIncRank();
            } else if (Constant.NO2.equals(flag)) {
                t = o1.getNo2IncRank() - o2.getNo2IncRank();
            } else if (Constant.CO.equals(flag)) {
                t = o1.getCoIncRank() - o2.getCoIncRank();
            } else if (Constant.SO2.equals(flag)) {
                t = o1.getSo2IncRank() - o2.getSo2IncRank();
            } else if (Constant.PM2P5.equals(flag)) {
                t = o1.getPm25IncRank() - o2.getPm25IncRank();
            } else if (Constant.PM10.equals(flag)) {
                t = o1.getPm10IncRank() - o2.getPm10IncRank();
            } else if (Constant.O3.equals(flag) || Constant.O3H.equals(flag)) {
                // O3 and O3H both read getO3IncRank.
                t = o1.getO3IncRank() - o2.getO3IncRank();
            } else if (Constant.FINE_DAY.equals(flag)) {
                t = o1.getGoodDayIncRank() - o2.getGoodDayIncRank();
            } else if (Constant.ZZ.equals(flag)) {
                t = o1.getIndexnumIncRank() - o2.getIndexnumIncRank();
            }else{
                t=0;
            }
            // Ascending IncRank when up is true; the difference is reduced to 1 or -1 before
            // returning.
            if (up) {
                if (t > 0)
                    return 1;
                else if (t < 0)
                    return -1;
                if (isStation) {
                    String o10 = o1.getParentName();
                    String o20 = o2.getParentName();
                    return pinyincomparator.compare(o10, o20);
                }

                String o1name = o1.getStationName();
                String o2name = o2.getStationName();
                return pinyincomparator.compare(o1name, o2name);

            } else {
                // Descending IncRank; equal ranks fall to the parent-name or station-name
                // comparison.
                if (t > 0)
                    return -1;
                else if (t < 0)
                    return 1;
                if (isStation) {
                    String o10 = o1.getParentName();
                    String o20 = o2.getParentName();
                    return pinyincomparator.compare(o10, o20);
                }

                String o1name = o1.getStationName();
                String o2name = o2.getStationName();
                return pinyincomparator.compare(o1name, o2name);
            }
        });
    }

    /**
     * 按环比值排名排序
     * @param data
     * @param flag
     * @param up true 按排名值升序，false 按排名值降序
     * @param isStation
     */
    public static void sortRingValue(List<RankBean.DataEntity> data, String flag, boolean up, boolean isStation) {
        // Reads the ChainValueRank getters. This family is separate from the ChainRank family used
        // by sortRingRate, so the two methods can order the same list differently.
        Collections.sort(data, (o1, o2) -> {
            int t;
            if (Constant.AQI.equals(flag)) {
                t = o1.getIndexnumChainValueRank() - o2.getIndexnumChainValueRank();
            } else if (Constant.NO2.equals(flag)) {
                t = o1.getNo2ChainValueRank() - o2.getNo2ChainValueRank();
            } else if (Constant.CO.equals(flag)) {
                t = o1.getCoChainValueRank() - o2.getCoChainValueRank();
            } else if (Constant.SO2.equals(flag)) {
                t = o1.getSo2ChainValueRank() - o2.getSo2ChainValueRank();
            } else if (Constant.PM2P5.equals(flag)) {
                t = o1.getPm25ChainValueRank() - o2.getPm25ChainValueRank();
            } else if (Constant.PM10.equals(flag)) {
                t = o1.getPm10ChainValueRank() - o2.getPm10ChainValueRank();
            } else if (Constant.O3.equals(flag) || Constant.O3H.equals(flag)) {
                t = o1.getO3ChainValueRank() - o2.getO3ChainValueRank();
            } else if (Constant.FINE_DAY.equals(flag)) {
                t = o1.getGoodDayChainValueRank() - o2.getGoodDayChainValueRank();
            } else if (Constant.ZZ.equals(flag)) {
                t = o1.getIndexnumChainValueRank() - o2.getIndexnumChainValueRank();
            }else{
                // An unmatched flag yields 0, so only the name decides the order.
                t=0;
            }
            // Ascending: lower ChainValueRank first.
            if (up) {
                if (t > 0)
                    return 1;
                else if (t < 0)
                    return -1;
                if (isStation) {
                    String o10 = o1.getParentName();
                    String o20 = o2.getParentName();
                    return pinyincomparator.compare(o10, o20);
                }

                String o1name = o1.getStationName();
                String o2name = o2.getStationName();
                return pinyincomparator.compare(o1name, o2name);

            } else {
                if (t > 0)
                    return -1;
                else if (t < 0)
                    return 1;
                // In descending mode the station tie-break still uses parent name, compared in
                // ascending order.
                if (isStation) {
                    String o10 = o1.getParentName();
                    String o20 = o2.getParentName();
                    return pinyincomparator.compare(o10, o20);
                }

                String o1name = o1.getStationName();
                String o2name = o2.getStationName();
                return pinyincomparator.compare(o1name, o2name);
            }
        });
    }

    /**
     * 按环比排名排序
     * @param data
     * @param flag
     * @param up true 按排名值升序，false 按排名值降序
     * @param isStation
     */
    public static void sortRingRate(List<RankBean.DataEntity> data, String flag, boolean up, boolean isStation) {
        // Reads the ChainRank getters; otherwise identical to sortRingValue.
        Collections.sort(data, (o1, o2) -> {
            int t;
            if (Constant.AQI.equals(flag)) {
                t = o1.getIndexnumChainRank() - o2.getIndexnumChainRank();
            } else if (Constant.NO2.equals(flag)) {
                t = o1.getNo2ChainRank() - o2.getNo2ChainRank();
            } else if (Constant.CO.equals(flag)) {
                t = o1.getCoChainRank() - o2.getCoChainRank();
            } else if (Constant.SO2.equals(flag)) {
                t = o1.getSo2ChainRank() - o2.getSo2ChainRank();
            } else if (Constant.PM2P5.equals(flag)) {
                t = o1.getPm25ChainRank() - o2.getPm25ChainRank();
            } else if (Constant.PM10.equals(flag)) {
                t = o1.getPm10ChainRank() - o2.getPm10ChainRank();
            } else if (Constant.O3.equals(flag) || Constant.O3H.equals(flag)) {
                t = o1.getO3ChainRank() - o2.getO3ChainRank();
            } else if (Constant.FINE_DAY.equals(flag)) {
                t = o1.getGoodDayChainRank() - o2.getGoodDayChainRank();
            } else if (Constant.ZZ.equals(flag)) {
                t = o1.getIndexnumChainRank() - o2.getIndexnumChainRank();
            }else{
                t=0;
            }
            // Ascending: lower ChainRank first; equal ranks fall to names.
            if (up) {
                if (t > 0)
                    return 1;
                else if (t < 0)
                    return -1;
                if (isStation) {
                    String o10 = o1.getParentName();
                    String o20 = o2.getParentName();
                    return pinyincomparator.compare(o10, o20);
                }

                String o1name = o1.getStationName();
                String o2name = o2.getStationName();
                return pinyincomparator.compare(o1name, o2name);

            } else {
                // Descending: for example, ranks 4 and 7 give t = -3, the comparator returns 1,
                // and the rank-7 record precedes the rank-4 one.
                if (t > 0)
                    return -1;
                else if (t < 0)
                    return 1;
                if (isStation) {
                    String o10 = o1.getParentName();
                    String o20 = o2.getParentName();
                    return pinyincomparator.compare(o10, o20);
                }

                String o1name = o1.getStationName();
                String o2name = o2.getStationName();
                return pinyincomparator.compare(o1name, o2name);
            }
        });
    }
}
