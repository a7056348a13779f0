/*
 * Shows a month calendar of daily air-quality readings for a stored region, fetched one month at a
 * time from the API, in two modes that the switch icon toggles. onCreate fetches today's month,
 * and onMonthChange and the switch fetch again. getData's callback caches thisMonth and lastMonth,
 * fills the level counts, and then does one of two things: it paints one colour bar per day plus a
 * detail panel, or in compare mode it pairs each day with last month's entry by list index and
 * paints two bars. onCheckedChanged recolours the same cached lists by the chosen pollutant, and
 * onCalendarSelect looks up the tapped day in thisMonth. Every colouring goes through
 * getSchemeCalendar and a map handed to setSchemeDate.
 */
package com.tellevia.finecontrol.ui.rank.calendar;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.adapter.CalendarCompareAdapter;
import com.tellevia.finecontrol.adapter.CalendarSixAdapter;
import com.tellevia.finecontrol.base.BaseActivity;
import com.tellevia.finecontrol.bean.CalendarCompareBean;
import com.tellevia.finecontrol.bean.CalendarDataBean;
import com.tellevia.finecontrol.bean.CalendarItemBean;
import com.tellevia.finecontrol.constant.Constant;
import com.tellevia.finecontrol.network.config.Transformer;
import com.tellevia.finecontrol.network.http.RetrofitUtils;
import com.tellevia.finecontrol.network.observer.DataObserver;
import com.tellevia.finecontrol.utils.ColorUtils;
import com.tellevia.finecontrol.utils.DateUtils;
import com.tellevia.finecontrol.utils.LocalUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own listener for calendar intercepts, month paging, day selection and the
 * pollutant radio group, so every callback below reads and writes the same fields.
 */
public class CalendarActivity extends BaseActivity implements CalendarView.OnCalendarInterceptListener, CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.layout_example)
    LinearLayout layoutExample;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.calendar_layout)
    RelativeLayout calendarLayout;
    @BindView(R.id.radio_aqi)
    RadioButton radioAqi;
    @BindView(R.id.radio_co)
    RadioButton radioCo;
    @BindView(R.id.radio_no2)
    RadioButton radioNo2;
    @BindView(R.id.radio_o3)
    RadioButton radioO3;
    @BindView(R.id.radio_pm10)
    RadioButton radioPm10;
    @BindView(R.id.radio_pm25)
    RadioButton radioPm25;
    @BindView(R.id.radio_so2)
    RadioButton radioSo2;
    @BindView(R.id.radio_group_six)
    RadioGroup radioGroupSix;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_aqi_value)
    TextView tvAqiValue;
    @BindView(R.id.tv_pollutant)
    TextView tvPollutant;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recycler_six)
    RecyclerView recyclerSix;
    @BindView(R.id.layout_aqi)
    LinearLayout layoutAqi;
    @BindView(R.id.layout_mid)
    LinearLayout layoutMid;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.layout_this_month)
    LinearLayout layoutThisMonth;
    @BindView(R.id.tv_good_count)
    TextView tvGoodCount;
    @BindView(R.id.tv_mild_count)
    TextView tvMildCount;
    @BindView(R.id.tv_mode_count)
    TextView tvModeCount;
    @BindView(R.id.tv_severe_count)
    TextView tvSevereCount;
    @BindView(R.id.tv_serious_count)
    TextView tvSeriousCount;
    @BindView(R.id.tv_fine_count)
    TextView tvFineCount;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.recycler_month)
    RecyclerView recyclerMonth;
    @BindView(R.id.layout_last)
    LinearLayout layoutLast;
    @BindView(R.id.tv_this_year)
    TextView tvThisYear;
    @BindView(R.id.tv_pre_year)
    TextView tvPreYear;
    @BindView(R.id.tv_year_title)
    TextView tvYearTitle;
    /**
     * True means single-month mode, with the day panel and one colour per day; false means compare
     * mode, with two colours per day and the last-month table. onViewClicked flips it, and
     * getData, onCalendarSelect and onCheckedChanged branch on it.
     */
    private boolean isOnlyCurrent = true;
    /**
     * This initial value is overwritten in onCreate by the stored location code, so getData is
     * never called with it unless that store lookup is skipped.
     */
    private String regionCode = "140100";
    /**
     * Today's date parts are read once in onCreate and never updated. onSuccess compares entries
     * against curMonth and curDay to decide which day fills the detail panel.
     */
    private int curYear;
    private int curMonth;
    private int curDay;
    /**
     * Entries from the last successful response, kept so that onCalendarSelect and
     * onCheckedChanged can repaint without another request. They stay null until the first
     * response arrives.
     */
    private List<CalendarDataBean.DataEntity.ThisMonthEntity> thisMonth;
    /**
     * Entries for the comparison month. They are matched to thisMonth purely by list position, not
     * by date.
     */
    private List<CalendarDataBean.DataEntity.LastMonthEntity> lastMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBar(this, toolbar);
        // Region code and display name both come from the shared preference store; only the name
        // has a fallback, shown when no location was saved.
        regionCode = SPUtils.getInstance().getString(Constant.LOCATION_CODE);
        String location = SPUtils.getInstance().getString(Constant.LOCATION, "太原市");
        tvLocation.setText(location);
        radioGroupSix.setOnCheckedChangeListener(this);
        String month = DateUtils.getMonth();
        String day = DateUtils.getDay();
        curYear = Integer.parseInt(DateUtils.getYear());
        curMonth = Integer.parseInt(month);
        curDay = Integer.parseInt(day);
        // Days before 1 January 2018 or after today fall outside the range the calendar accepts.
        calendarView.setRange(2018, 1, 1, curYear, curMonth, curDay);
        calendarView.scrollToCurrent();
        // The current month is fetched here directly, and the listeners are attached only
        // afterwards, below.
        getData(curMonth, curYear, regionCode);
        // The date is built without zero padding, so 7 March 2019 shows as 2019-3-7.
        tvTime.setText(curYear + "-" + curMonth + "-" + curDay);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnCalendarInterceptListener(this);
        calendarView.setOnCalendarSelectListener(this);
        toolbarTitle.setText(curYear + "年" + curMonth + "月");
        // The "this month" heading carries today's date as the cut-off of the counts.
        tvEndDate.setText("本月统计(截止" + curYear + "-" + curMonth + "-" + curDay + ")");
    }

    /**
     * Empty hook required by BaseActivity; all setup happens in onCreate.
     */
    @Override
    protected void setUpData() {

    }

    @Override
    protected void setUpContentView() {

    }

    /**
     * The arrow buttons only page the calendar; fetching and relabelling for the new month is left
     * to onMonthChange.
     */
    @OnClick({R.id.iv_back, R.id.iv_left, R.id.iv_right, R.id.iv_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.onBackPressed();
                break;
            case R.id.iv_left:
                //向前月份
                calendarView.scrollToPre();
                break;
            case R.id.iv_right:
                //向后月份
                calendarView.scrollToNext();
                break;
            case R.id.iv_switch:
                // Toggling happens before the radio reset and the fetch so that both of them
                // already see the new mode.
                isOnlyCurrent = !isOnlyCurrent;
                // If a button other than AQI was checked, this fires onCheckedChanged immediately,
                // repainting the cached lists in the new mode. The fetch below later repaints with
                // AQI colours.
                radioAqi.setChecked(true);
                String year = DateUtils.getYear();
                int pre = Integer.parseInt(year) - 1;
                // For the year 2020, tvPreYear gets "2020", tvThisYear gets "2019", and the title
                // reads 月统计(2020/2019).
                tvPreYear.setText(year);
                tvThisYear.setText(pre + "");
                tvYearTitle.setText("月统计(" + year + "/" + pre + ")");
                // This reloads the month of the selected day, which is the month page currently shown.
                Calendar shown = calendarView.getSelectedCalendar();
                getData(shown.getMonth(), shown.getYear(), regionCode);
                break;
        }
    }

    /**
     * Builds a marked Calendar for one day. The first scheme carries barColor. A second scheme
     * with rightColor is added unless rightColor is -1000, the value callers pass to ask for a
     * single colour. For example, (2019, 3, 7, c, -1000, "") yields one scheme, while any other
     * rightColor, including -1, yields two. desc becomes the scheme text, and every caller passes
     * "".
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int barColor, int rightColor, String desc) {
        List<Calendar.Scheme> schemes = new ArrayList<>();
        Calendar.Scheme scheme = new Calendar.Scheme();
        scheme.setShcemeColor(barColor);
        schemes.add(scheme);
        if (rightColor != -1000) {
            Calendar.Scheme scheme1 = new Calendar.Scheme();
            scheme1.setShcemeColor(rightColor);
            schemes.add(scheme1);
        }
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemes(schemes);
        calendar.setScheme(desc);
        return calendar;
    }

    /**
     * Returning false blocks no day, so every day in range stays selectable.
     */
    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    /**
     * Empty because onCalendarIntercept never intercepts a day.
     */
    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    /**
     * Argument order is month, then year, then region code. AutoDispose ties the subscription to
     * this activity's lifecycle, so the callbacks stop once that scope ends.
     */
    private void getData(int month, int year, String code) {
        RetrofitUtils.getInstance().getApiService().getCalendarData(month, year, code)
                .compose(Transformer.switchSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<CalendarDataBean.DataEntity>() {
                    @Override
                    protected void onSuccess(CalendarDataBean.DataEntity data) {
                        // Both caches are replaced on every success, whichever mode is active, so
                        // later radio or selection changes use this month's data.
                        thisMonth = data.getThisMonth();
                        lastMonth = data.getLastMonth();
                        String fine = data.getFine();
                        String good = data.getGood();
                        String mild = data.getMild();//轻度污染
                        String moderate = data.getModerate();
                        String severe = data.getSevere();
                        String serious = data.getSerious();
                        // The mode is read when the response arrives, not when the request was
                        // sent.
                        if (isOnlyCurrent) {
                            layoutExample.setVisibility(View.INVISIBLE);
                            layoutMid.setVisibility(View.VISIBLE);
                            layoutLast.setVisibility(View.INVISIBLE);
                            layoutThisMonth.setVisibility(View.VISIBLE);
                            tvFineCount.setText(fine);
                            tvGoodCount.setText(good);
                            tvMildCount.setText(mild);
                            tvModeCount.setText(moderate);
                            tvSevereCount.setText(severe);
                            tvSeriousCount.setText(serious);
                            // Returning here skips setSchemeDate, so the calendar keeps whatever
                            // marks it had. The counts above are already updated.
                            if (thisMonth == null || thisMonth.size() == 0) {
                                return;
                            }
                            // Entries are keyed by the day's Calendar toString(), so two entries
                            // for the same date leave only the later one.
                            Map<String, Calendar> map = new HashMap<>();
                            for (CalendarDataBean.DataEntity.ThisMonthEntity monthEntity : thisMonth) {
                                String indexnum = monthEntity.getIndexnum();
                                String timePoint = monthEntity.getTimePoint();
                                // Here the timestamp is parsed with a time of day, unlike the
                                // date-only pattern used elsewhere. For example, "2019-03-07
                                // 00:00:00" becomes "2019-03-07" and then the values 2019, 3 and
                                // 7, since parseInt drops the leading zero.
                                Date date2 = TimeUtils.string2Date(timePoint, "yyyy-MM-dd HH:mm:ss");
                                String date2String = TimeUtils.date2String(date2, "yyyy-MM-dd");
                                String[] split = date2String.split("-");
                                String year = split[0];
                                String month = split[1];
                                String day = split[2];
                                int anInt = Integer.parseInt(year);
                                int amount = Integer.parseInt(month);
                                int day1 = Integer.parseInt(day);
                                int aqiColor = ColorUtils.getAQIColor(indexnum);
                                // -1000 asks getSchemeCalendar for a single bar.
                                int rightColor = -1000;
                                map.put(getSchemeCalendar(anInt, amount, day1, aqiColor, rightColor, "").toString(), getSchemeCalendar(anInt, amount, day1, aqiColor, rightColor, ""));
                                String pollutant = monthEntity.getPollutant();
                                // In today's month, only today's entry fills the detail panel. In
                                // any other month, the entry for day 1 does, which matches
                                // onMonthChange selecting day 1.
                                if (curMonth == amount) {
                                    if (curDay == day1) {
                                        tvAqiValue.setText(indexnum);
                                        layoutAqi.setBackgroundColor(aqiColor);
                                        // A null pollutant leaves the previous primary-pollutant
                                        // text in place.
                                        if (pollutant != null) {
                                            tvPollutant.setText("首要污染物：" + pollutant);
                                        }
                                        List<CalendarItemBean> beans = new ArrayList<>();
                                        String pm25 = monthEntity.getPm25();
                                        beans.add(new CalendarItemBean(Constant.PM2P5, pm25));
                                        String pm10 = monthEntity.getPm10();
                                        beans.add(new CalendarItemBean(Constant.PM10, pm10));
                                        String so2 = monthEntity.getSo2();
                                        beans.add(new CalendarItemBean(Constant.SO2, so2));
                                        String no2 = monthEntity.getNo2();
                                        beans.add(new CalendarItemBean(Constant.NO2, no2));
                                        String co = monthEntity.getCo();
                                        beans.add(new CalendarItemBean(Constant.CO, co));
                                        String o3 = monthEntity.getO3();
                                        beans.add(new CalendarItemBean(Constant.O3H, o3));
                                        // Three columns lay the six pollutant values out as two
                                        // rows of three. A fresh manager and adapter are created
                                        // every time the panel is filled.
                                        recyclerSix.setLayoutManager(new GridLayoutManager(getContext(), 3));
                                        CalendarSixAdapter calendarSixAdapter = new CalendarSixAdapter(R.layout.item_calendar_six, beans);
                                        recyclerSix.setAdapter(calendarSixAdapter);
                                    }
                                } else {
                                    // This branch serves months other than today's month, where no
                                    // current day exists to show.
                                    if (1 == day1) {
                                        tvAqiValue.setText(indexnum);
                                        layoutAqi.setBackgroundColor(aqiColor);
                                        if (pollutant != null) {
                                            tvPollutant.setText("首要污染物：" + pollutant);
                                        }
                                        List<CalendarItemBean> beans = new ArrayList<>();
                                        String pm25 = monthEntity.getPm25();
                                        beans.add(new CalendarItemBean(Constant.PM2P5, pm25));
                                        String pm10 = monthEntity.getPm10();
                                        beans.add(new CalendarItemBean(Constant.PM10, pm10));
                                        String so2 = monthEntity.getSo2();
                                        beans.add(new CalendarItemBean(Constant.SO2, so2));
                                        String no2 = monthEntity.getNo2();
                                        beans.add(new CalendarItemBean(Constant.NO2, no2));
                                        String co = monthEntity.getCo();
                                        beans.add(new CalendarItemBean(Constant.CO, co));
                                        String o3 = monthEntity.getO3();
                                        beans.add(new CalendarItemBean(Constant.O3H, o3));
                                        recyclerSix.setLayoutManager(new GridLayoutManager(getContext(), 3));
                                        CalendarSixAdapter calendarSixAdapter = new CalendarSixAdapter(R.layout.item_calendar_six, beans);
                                        recyclerSix.setAdapter(calendarSixAdapter);
                                    }
                                }
                            }
                            calendarView.setSchemeDate(map);
                        } else {
                            // Compare mode swaps the panels: the day detail is removed from layout
                            // entirely (GONE), while the this-month counts are only hidden.
                            layoutExample.setVisibility(View.VISIBLE);
                            layoutMid.setVisibility(View.GONE);
                            layoutLast.setVisibility(View.VISIBLE);
                            layoutThisMonth.setVisibility(View.INVISIBLE);
                            // There is one row per pollution level, pairing this month's count
                            // with last month's. The two-column grid puts the six rows into three
                            // lines.
                            List<CalendarCompareBean> beans = new ArrayList<>();
                            String lastFine = data.getLastFine();
                            beans.add(new CalendarCompareBean(R.mipmap.calendar_optimal, fine, lastFine));
                            String lastGood = data.getLastGood();
                            beans.add(new CalendarCompareBean(R.mipmap.calendar_good, good, lastGood));
                            String lastMild = data.getLastMild();
                            beans.add(new CalendarCompareBean(R.mipmap.calendar_mild, mild, lastMild));
                            String lastModerate = data.getLastModerate();
                            beans.add(new CalendarCompareBean(R.mipmap.calendar_moderate, moderate, lastModerate));
                            String lastSevere = data.getLastSevere();
                            beans.add(new CalendarCompareBean(R.mipmap.calendar_severe, severe, lastSevere));
                            String lastSerious = data.getLastSerious();
                            beans.add(new CalendarCompareBean(R.mipmap.calendar_serious, serious, lastSerious));
                            recyclerMonth.setLayoutManager(new GridLayoutManager(getContext(), 2));
                            CalendarCompareAdapter calendarSixAdapter = new CalendarCompareAdapter(R.layout.item_recycler_last, beans);
                            recyclerMonth.setAdapter(calendarSixAdapter);
                            // The empty check comes after the table, so the comparison counts
                            // still show when no daily entries arrived.
                            if (thisMonth == null || thisMonth.size() == 0) {
                                return;
                            }
                            Map<String, Calendar> map = new HashMap<>();
                            for (int i = 0; i < thisMonth.size(); i++) {
                                String lAqi;
                                // The lists are paired by index. When lastMonth is short, the
                                // days of thisMonth past its end get the "-1" placeholder
                                // instead of a lastMonth value.
                                if (lastMonth == null || i >= lastMonth.size()) {
                                    lAqi = "-1";
                                } else {
                                    CalendarDataBean.DataEntity.LastMonthEntity entity = lastMonth.get(i);
                                    lAqi = entity.getIndexnum();
                                }
                                CalendarDataBean.DataEntity.ThisMonthEntity entity = thisMonth.get(i);
                                String indexnum = entity.getIndexnum();
                                String timePoint = entity.getTimePoint();
                                // Here the date-only pattern is used, whereas the single-month
                                // branch parses with a time of day.
                                Date date2 = TimeUtils.string2Date(timePoint, "yyyy-MM-dd");
                                String date2String = TimeUtils.date2String(date2, "yyyy-MM-dd");
                                String[] split = date2String.split("-");
                                String year = split[0];
                                String month = split[1];
                                String day = split[2];
                                int anInt = Integer.parseInt(year);
                                int amount = Integer.parseInt(month);
                                int day1 = Integer.parseInt(day);
                                // The first bar is coloured from this month's value for the day
                                // and the second from the same position in lastMonth.
                                int aqiColor = ColorUtils.getAQIColor(indexnum);
                                int rightColor = ColorUtils.getAQIColor(lAqi);
                                map.put(getSchemeCalendar(anInt, amount, day1, aqiColor, rightColor, "").toString(), getSchemeCalendar(anInt, amount, day1, aqiColor, rightColor, ""));
                            }
                            calendarView.setSchemeDate(map);
                        }
                    }

                    // Failures are ignored: the cached lists and every view keep their previous
                    // contents.
                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }

    /**
     * Empty, so taps outside the range set in onCreate have no effect.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // In compare mode the detail panel is hidden, so selection is ignored.
        if (!isOnlyCurrent) {
            //目前不展示
            return;
        }
        int day = calendar.getDay();
        int month1 = calendar.getMonth();
        int year1 = calendar.getYear();
        // The string is built without padding, for example "2019-3-7". The match below only
        // succeeds if getTimeStyle turns it into the same zero-padded yyyy-MM-dd form,
        // "2019-03-07".
        String s = year1 + "-" + month1 + "-" + day;
        String timeStyle = LocalUtils.getTimeStyle(s);
        tvTime.setText(timeStyle);
        // Only the cached month is searched, and the loop does not break, so the last matching
        // entry wins. A day with no entry updates tvTime alone and leaves the panel showing the
        // earlier day.
        if (thisMonth != null) {
            for (CalendarDataBean.DataEntity.ThisMonthEntity monthEntity : thisMonth) {
                String timePoint = monthEntity.getTimePoint();
                Date date2 = TimeUtils.string2Date(timePoint, "yyyy-MM-dd");
                String date2String = TimeUtils.date2String(date2, "yyyy-MM-dd");
                if (date2String.equals(timeStyle)) {
                    String indexnum = monthEntity.getIndexnum();
                    tvAqiValue.setText(indexnum);
                    int aqiColor = ColorUtils.getAQIColor(indexnum);
                    layoutAqi.setBackgroundColor(aqiColor);
                    String pollutant = monthEntity.getPollutant();
                    if (pollutant != null) {
                        tvPollutant.setText("首要污染物：" + pollutant);
                    }
                    List<CalendarItemBean> beans = new ArrayList<>();
                    String pm25 = monthEntity.getPm25();
                    beans.add(new CalendarItemBean(Constant.PM2P5, pm25));
                    String pm10 = monthEntity.getPm10();
                    beans.add(new CalendarItemBean(Constant.PM10, pm10));
                    String so2 = monthEntity.getSo2();
                    beans.add(new CalendarItemBean(Constant.SO2, so2));
                    String no2 = monthEntity.getNo2();
                    beans.add(new CalendarItemBean(Constant.NO2, no2));
                    String co = monthEntity.getCo();
                    beans.add(new CalendarItemBean(Constant.CO, co));
                    String o3 = monthEntity.getO3();
                    beans.add(new CalendarItemBean(Constant.O3H, o3));
                    recyclerSix.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    CalendarSixAdapter calendarSixAdapter = new CalendarSixAdapter(R.layout.item_calendar_six, beans);
                    recyclerSix.setAdapter(calendarSixAdapter);
                }
            }
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        // The fetch is asynchronous, so the labels and radio reset below run before the new
        // month's data arrives.
        getData(month, year, regionCode);
        // Selecting day 1 lines up with onSuccess, which fills the panel from the day-1 entry when
        // the month is not today's month.
        calendarView.scrollToCalendar(year, month, 1, true);
        toolbarTitle.setText(year + "年" + month + "月");
        // For a page in 2019, tvPreYear shows "2019", tvThisYear shows "2018", and the title reads
        // 月统计(2019/2018).
        int pre = year - 1;
        tvPreYear.setText(year + "");
        tvThisYear.setText(pre + "");
        tvYearTitle.setText("月统计(" + year + "/" + pre + ")");
        // As in the switch handler, if another pollutant was checked this repaints the previous
        // month's cached lists at once, and the response later repaints with AQI colours.
        radioAqi.setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The pollutant is chosen by the button's visible text, so the case labels below must
        // match the layout's button texts exactly. A text with no matching case leaves the colour
        // at 0.
        RadioButton radioButton = radioGroupSix.findViewById(checkedId);
        String text = radioButton.getText().toString();
        if (isOnlyCurrent) {
            // As in getData, an empty list returns without touching the calendar's marks.
            if (thisMonth == null || thisMonth.size() == 0) {
                return;
            }
            Map<String, Calendar> map = new HashMap<>();
            for (int i = 0; i < thisMonth.size(); i++) {
                CalendarDataBean.DataEntity.ThisMonthEntity monthEntity = thisMonth.get(i);
                String indexnum = monthEntity.getIndexnum();
                String timePoint = monthEntity.getTimePoint();
                // The date is parsed the same way as in compare mode, then split into integers for
                // the day's Calendar.
                Date date2 = TimeUtils.string2Date(timePoint, "yyyy-MM-dd");
                String date2String = TimeUtils.date2String(date2, "yyyy-MM-dd");
                String[] split = date2String.split("-");
                String year = split[0];
                String month = split[1];
                String day = split[2];
                int anInt = Integer.parseInt(year);
                int amount = Integer.parseInt(month);
                int day1 = Integer.parseInt(day);
                int aqiColor = 0;
                switch (text) {
                    case "AQI":
                        aqiColor = ColorUtils.getAQIColor(indexnum);
                        break;
                    case "PM2.5":
                        String pm25 = monthEntity.getPm25();
                        aqiColor = ColorUtils.getPM25Color(pm25);
                        break;
                    case "PM10":
                        String pm10 = monthEntity.getPm10();
                        aqiColor = ColorUtils.getPM10Color(pm10);
                        break;
                    case "O3_8h":
                        String o3 = monthEntity.getO3();
                        aqiColor = ColorUtils.getO3Color(o3);
                        break;
                    case "SO2":
                        String so2 = monthEntity.getSo2();
                        aqiColor = ColorUtils.getSo2Color(so2);
                        break;
                    case "CO":
                        String co = monthEntity.getCo();
                        aqiColor = ColorUtils.getCoColor(co);
                        break;
                    case "NO2":
                        String no2 = monthEntity.getNo2();
                        aqiColor = ColorUtils.getNo2Color(no2);
                        break;
                }
                // -1000 keeps single-month mode to one bar per day.
                int rightColor = -1000;
                map.put(getSchemeCalendar(anInt, amount, day1, aqiColor, rightColor, "").toString(), getSchemeCalendar(anInt, amount, day1, aqiColor, rightColor, ""));

            }
            calendarView.setSchemeDate(map);
        } else {
            // Compare mode needs both lists, but the lengths may differ; only thisMonth drives the
            // loop.
            if (lastMonth == null || thisMonth == null) {
                return;
            }
            Map<String, Calendar> map = new HashMap<>();
            for (int i = 0; i < thisMonth.size(); i++) {
                CalendarDataBean.DataEntity.ThisMonthEntity monthEntity = thisMonth.get(i);
                String timePoint = monthEntity.getTimePoint();
                Date date2 = TimeUtils.string2Date(timePoint, "yyyy-MM-dd");
                String date2String = TimeUtils.date2String(date2, "yyyy-MM-dd");
                String[] split = date2String.split("-");
                String year = split[0];
                String month = split[1];
                String day = split[2];
                int anInt = Integer.parseInt(year);
                int amount = Integer.parseInt(month);
                int day1 = Integer.parseInt(day);
                int aqiColor = 0;
                // Past the end of lastMonth, the colour -1 is passed directly, whereas getData
                // passes the text "-1" through getAQIColor. Since -1 is not -1000, the day still
                // gets two schemes.
                if (i >= lastMonth.size()) {
                    aqiColor = -1;
                } else {
                    CalendarDataBean.DataEntity.LastMonthEntity entity = lastMonth.get(i);
                    switch (text) {
                        case "AQI":
                            String indexnum = entity.getIndexnum();
                            aqiColor = ColorUtils.getAQIColor(indexnum);
                            break;
                        case "PM2.5":
                            String pm25 = entity.getPm25();
                            aqiColor = ColorUtils.getPM25Color(pm25);
                            break;
                        case "PM10":
                            String pm10 = entity.getPm10();
                            aqiColor = ColorUtils.getPM10Color(pm10);
                            break;
                        case "O3_8h":
                            String o3 = entity.getO3();
                            aqiColor = ColorUtils.getO3Color(o3);
                            break;
                        case "SO2":
                            String so2 = entity.getSo2();
                            aqiColor = ColorUtils.getSo2Color(so2);
                            break;
                        case "CO":
                            String co = entity.getCo();
                            aqiColor = ColorUtils.getCoColor(co);
                            break;
                        case "NO2":
                            String no2 = entity.getNo2();
                            aqiColor = ColorUtils.getNo2Color(no2);
                            break;
                    }
                }
                // Here aqiColor holds last month's colour and becomes the second bar, while lColor
                // from thisMonth becomes the first, the same order getData uses.
                int rightColor = aqiColor;
                String indexnum = monthEntity.getIndexnum();
                int lColor = 0;
                switch (text) {
                    case "AQI":
                        lColor = ColorUtils.getAQIColor(indexnum);
                        break;
                    case "PM2.5":
                        String pm25 = monthEntity.getPm25();
                        lColor = ColorUtils.getPM25Color(pm25);
                        break;
                    case "PM10":
                        String pm10 = monthEntity.getPm10();
                        lColor = ColorUtils.getPM10Color(pm10);
                        break;
                    case "O3_8h":
                        String o3 = monthEntity.getO3();
                        lColor = ColorUtils.getO3Color(o3);
                        break;
                    case "SO2":
                        String so2 = monthEntity.getSo2();
                        lColor = ColorUtils.getSo2Color(so2);
                        break;
                    case "CO":
                        String co = monthEntity.getCo();
                        lColor = ColorUtils.getCoColor(co);
                        break;
                    case "NO2":
                        String no2 = monthEntity.getNo2();
                        lColor = ColorUtils.getNo2Color(no2);
                        break;
                }
                int leftColor = lColor;
                // Each entry's key is built from a separate Calendar with the same date, so the
                // key matches the stored value's date.
                map.put(getSchemeCalendar(anInt, amount, day1, leftColor, rightColor, "").toString(), getSchemeCalendar(anInt, amount, day1, leftColor, rightColor, ""));
            }
            calendarView.setSchemeDate(map);
        }
    }
}
