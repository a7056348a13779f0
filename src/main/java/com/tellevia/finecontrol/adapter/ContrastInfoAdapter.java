/*
 * Renders one comparison row per time point across three regions. The adapter's own list gives the
 * first column, and dataSecond and dataThird, read at the same adapter position, give the second
 * and third. The flag picks which pollutant field is read from all three beans. The type picks how
 * the row's time is formatted. isHour picks whether AqiHourLevelUtils or AqiLevelUtils chooses
 * each cell's background. Any extra list that is given must be at least as long as the main data.
 */
package com.tellevia.finecontrol.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.bean.ContrastBean;
import com.tellevia.finecontrol.constant.Constant;
import com.tellevia.finecontrol.utils.AqiHourLevelUtils;
import com.tellevia.finecontrol.utils.AqiLevelUtils;

import java.util.Date;
import java.util.List;

public class ContrastInfoAdapter extends BaseQuickAdapter<ContrastBean, BaseViewHolder> {
    /**
     * These lists are indexed by the same position as the main data; a null list makes that column
     * read from an empty bean.
     */
    private List<ContrastBean> dataSecond;
    private List<ContrastBean> dataThird;
    /**
     * Pollutant key compared with the Constant values to choose the getter for all three cells; if
     * it matches no key, every cell keeps "0".
     */
    private String flag;
    /**
     * Stays false unless a constructor sets it, so rows fall back to the daily level backgrounds.
     */
    private boolean isHour;
    /**
     * Only "hour", "minute" and "day" write the date text; null or any other value leaves tv_day
     * as it is.
     */
    private String type;

    /**
     * Leaves isHour false and type null, so rows get daily backgrounds and no date text.
     */
    public ContrastInfoAdapter(int layoutResId, List<ContrastBean> data, List<ContrastBean> dataSecond, List<ContrastBean> dataThird, String flag) {
        super(layoutResId, data);
        this.dataSecond = dataSecond;
        this.dataThird = dataThird;
        this.flag = flag;
    }

    public ContrastInfoAdapter(int layoutResId, List<ContrastBean> data, List<ContrastBean> dataSecond, List<ContrastBean> dataThird, String flag, boolean isHour) {
        super(layoutResId, data);
        this.dataSecond = dataSecond;
        this.dataThird = dataThird;
        this.flag = flag;
        this.isHour = isHour;
    }
    public ContrastInfoAdapter(int layoutResId, List<ContrastBean> data, List<ContrastBean> dataSecond, List<ContrastBean> dataThird, String flag,boolean isHour,String type) {
        super(layoutResId, data);
        this.dataSecond = dataSecond;
        this.dataThird = dataThird;
        this.flag = flag;
        this.isHour = isHour;
        this.type = type;
    }

    /**
     * Sets neither extra list nor flag. Both extra columns then read from empty beans, and each
     * cell shows "0".
     */
    public ContrastInfoAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, ContrastBean item) {
        // These defaults survive only when flag matches no branch; a matched getter can still
        // return null, which is shown as a dash below.
        String firstNum = "0";
        String secondNum = "0";
        String thirdNum = "0";
        // This position indexes the extra lists, so row 3 reads dataSecond.get(3) and
        // dataThird.get(3).
        int position = helper.getAdapterPosition();
        // A region left out of the response has no list, and its cells show the dash.
        ContrastBean secondBean = dataSecond == null ? new ContrastBean() : dataSecond.get(position);
        ContrastBean thirdBean = dataThird == null ? new ContrastBean() : dataThird.get(position);
        String timePoint = item.getTimePoint();
        // A missing time point does not fit the pattern, so date ends up null and the double dash
        // is written as it is.
        if (timePoint == null) {
            timePoint = "— —";
        }
        Date date = TimeUtils.string2Date(timePoint, "yyyy-MM-dd HH:mm:ss");
        // 未指定类型时不设置日期文本
        if (type != null) {
            // Hour and minute rows keep month, day, hour and minute; day rows keep year, month and
            // day, padded by a space on each side.
            switch (type){
                case "hour":
                case "minute":
                    helper.setText(R.id.tv_day, date == null ? timePoint : TimeUtils.date2String(date, "MM-dd HH:mm"));
                    break;
                case "day":
                    helper.setText(R.id.tv_day, date == null ? timePoint : TimeUtils.date2String(date, " yyyy-MM-dd "));
                    break;
            }
        }

        //根据标记位判断，取对应污染物的数值
        if (Constant.AQI.equals(flag) || Constant.ZZ.equals(flag)) {
            firstNum = item.getIndexnum();
            secondNum = secondBean.getIndexnum();
            thirdNum = thirdBean.getIndexnum();
        } else if (Constant.PM2P5.equals(flag)) {
            firstNum = item.getPm25();
            secondNum = secondBean.getPm25();
            thirdNum = thirdBean.getPm25();
        } else if (Constant.PM10.equals(flag)) {
            firstNum = item.getPm10();
            secondNum = secondBean.getPm10();
            thirdNum = thirdBean.getPm10();
        } else if (Constant.O3.equals(flag) || Constant.O3H.equals(flag)) {
            firstNum = item.getO3();
            secondNum = secondBean.getO3();
            thirdNum = thirdBean.getO3();
        } else if (Constant.CO.equals(flag)) {
            firstNum = item.getCo();
            secondNum = secondBean.getCo();
            thirdNum = thirdBean.getCo();
        } else if (Constant.SO2.equals(flag)) {
            firstNum = item.getSo2();
            secondNum = secondBean.getSo2();
            thirdNum = thirdBean.getSo2();
        } else if (Constant.NO2.equals(flag)) {
            firstNum = item.getNo2();
            secondNum = secondBean.getNo2();
            thirdNum = thirdBean.getNo2();
        }
        //判断是否是空,空，默认显示为— ，不空显示正常
        helper.setText(R.id.tv_first, firstNum == null ? "—" : firstNum);
        // Only the shown text gets the dash; the level lookups below still receive the null value.
        helper.setText(R.id.tv_second, secondNum == null ? "—" : secondNum);
        helper.setText(R.id.tv_third, thirdNum == null ? "—" : thirdNum);

        // All three cells are looked up with the same flag and utility, so the three columns are
        // colored on one scale.
        if (isHour) {
            int indexDrawable1 = AqiHourLevelUtils.getIndexDrawable(firstNum, flag);
            int indexDrawable2 = AqiHourLevelUtils.getIndexDrawable(secondNum, flag);
            int indexDrawable3 = AqiHourLevelUtils.getIndexDrawable(thirdNum, flag);

            helper.setBackgroundResource(R.id.tv_first, indexDrawable1);
            helper.setBackgroundResource(R.id.tv_second, indexDrawable2);
            helper.setBackgroundResource(R.id.tv_third, indexDrawable3);
        } else {
            int indexDrawable1 = AqiLevelUtils.getIndexDrawable(firstNum, flag);
            int indexDrawable2 = AqiLevelUtils.getIndexDrawable(secondNum, flag);
            int indexDrawable3 = AqiLevelUtils.getIndexDrawable(thirdNum, flag);

            helper.setBackgroundResource(R.id.tv_first, indexDrawable1);
            helper.setBackgroundResource(R.id.tv_second, indexDrawable2);
            helper.setBackgroundResource(R.id.tv_third, indexDrawable3);
        }

    }
}
