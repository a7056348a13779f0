/*
 * Maps a pollutant or index reading, passed as text, to an Android color int for display. Each
 * method looks up its seven colors from resources through APP.getContext(), turns a missing
 * reading into -1, parses the text as a double and tests ascending upper bounds, so the first
 * bound the value does not exceed picks the color. The toolbar method uses the toolbar_* palette
 * and every other method uses the color_* palette, while all of them give the shared no_data color
 * to values of zero or below. The methods keep no state and differ only in palette and bounds.
 */
package com.tellevia.finecontrol.utils;

import androidx.core.content.ContextCompat;

import com.tellevia.finecontrol.APP;
import com.tellevia.finecontrol.R;

/**
 * Holds only static helpers, and each call looks up the color resources again, so APP.getContext()
 * must return a usable context whenever one is invoked.
 */
public class ColorUtils {

    /**
     * Colors the toolbar by index value with bounds 50, 100, 150, 200 and 300. For example, "120"
     * is above 100 and at most 150, so it gets toolbar_mild.
     */
    public static int getToolbarColor(String places) {
        int mBlueColor = ContextCompat.getColor(APP.getContext(), R.color.toolbar_fine);
        int mGreenColor = ContextCompat.getColor(APP.getContext(), R.color.toolbar_good);
        int mYellowColor = ContextCompat.getColor(APP.getContext(), R.color.toolbar_mild);
        int mMegentaColor = ContextCompat.getColor(APP.getContext(), R.color.toolbar_moderate);
        int mRedColor = ContextCompat.getColor(APP.getContext(), R.color.toolbar_serious);
        int mPurpleColor = ContextCompat.getColor(APP.getContext(), R.color.toolbar_severe);
        int mNoDataColor = ContextCompat.getColor(APP.getContext(), R.color.no_data);

        int mColor;

        // A null reading or an em dash placeholder becomes "-1", which the first branch turns into
        // the no_data color. Any other text that is not a number, such as "" or "--", makes
        // parseDouble throw NumberFormatException.
        if (places == null || places.equals("\u2014")) {
            places = "-1";
        }

        double placesNum = Double.parseDouble(places);
        // The branches are tested in ascending order and each bound is inclusive, so exactly 50
        // still falls in the first band and 50.5 falls in the next.
        if (placesNum <= 0) {
            mColor = mNoDataColor;
        } else if (placesNum <= 50) {
            mColor = mBlueColor;
        } else if (placesNum <= 100) {
            mColor = mGreenColor;
        } else if (placesNum <= 150) {
            mColor = mYellowColor;
        } else if (placesNum <= 200) {
            mColor = mMegentaColor;
        } else if (placesNum <= 300) {
            // Values above 200 and up to 300 take toolbar_severe, and only values above 300 reach
            // toolbar_serious.
            mColor = mPurpleColor;
        } else {
            mColor = mRedColor;
        }

        return mColor;
    }

    /**
     * Uses the same bounds and placeholder handling as the toolbar method but with the color_*
     * palette. For example, "301" passes every bound and returns color_serious, while "0" returns
     * no_data.
     */
    public static int getAQIColor(String places) {
        int mBlueColor = ContextCompat.getColor(APP.getContext(), R.color.color_fine);
        int mGreenColor = ContextCompat.getColor(APP.getContext(), R.color.color_good);
        int mYellowColor = ContextCompat.getColor(APP.getContext(), R.color.color_mild);
        int mMegentaColor = ContextCompat.getColor(APP.getContext(), R.color.color_moderate);
        int mRedColor = ContextCompat.getColor(APP.getContext(), R.color.color_serious);
        int mPurpleColor = ContextCompat.getColor(APP.getContext(), R.color.color_severe);
        int mNoDataColor = ContextCompat.getColor(APP.getContext(), R.color.no_data);

        int mColor;

        if (places == null || places.equals("\u2014")) {
            places = "-1";
        }

        double placesNum = Double.parseDouble(places);
        if (placesNum <= 0) {
            mColor = mNoDataColor;
        } else if (placesNum <= 50) {
            mColor = mBlueColor;
        } else if (placesNum <= 100) {
            mColor = mGreenColor;
        } else if (placesNum <= 150) {
            mColor = mYellowColor;
        } else if (placesNum <= 200) {
            mColor = mMegentaColor;
        } else if (placesNum <= 300) {
            // A value such as 250 lands here with color_severe, because the 300 bound is tested
            // after the 200 bound.
            mColor = mPurpleColor;
        } else {
            mColor = mRedColor;
        }

        return mColor;
    }

    /**
     * PM2.5 bands end at 35, 75, 115, 150 and 250. For example, "80" exceeds 75 but not 115, so it
     * returns color_mild, and "251" returns color_serious.
     */
    public static int getPM25Color(String places) {
        int mBlueColor = ContextCompat.getColor(APP.getContext(), R.color.color_fine);
        int mGreenColor = ContextCompat.getColor(APP.getContext(), R.color.color_good);
        int mYellowColor = ContextCompat.getColor(APP.getContext(), R.color.color_mild);
        int mMegentaColor = ContextCompat.getColor(APP.getContext(), R.color.color_moderate);
        int mRedColor = ContextCompat.getColor(APP.getContext(), R.color.color_serious);
        int mPurpleColor = ContextCompat.getColor(APP.getContext(), R.color.color_severe);
        int mNoDataColor = ContextCompat.getColor(APP.getContext(), R.color.no_data);

        int mColor;

        if (places == null || places.equals("\u2014")) {
            places = "-1";
        }

        double placesNum = Double.parseDouble(places);
        if (placesNum <= 0) {
            mColor = mNoDataColor;
        } else if (placesNum <= 35) {
            mColor = mBlueColor;
        } else if (placesNum <= 75) {
            mColor = mGreenColor;
        } else if (placesNum <= 115) {
            mColor = mYellowColor;
        } else if (placesNum <= 150) {
            mColor = mMegentaColor;
        } else if (placesNum <= 250) {
            mColor = mPurpleColor;
        } else {
            mColor = mRedColor;
        }
        return mColor;
    }

    /**
     * PM10 bands end at 50, 150, 250, 350 and 420. For example, "160" exceeds 150 and stays within
     * 250, which gives color_mild.
     */
    public static int getPM10Color(String places) {
        int mBlueColor = ContextCompat.getColor(APP.getContext(), R.color.color_fine);
        int mGreenColor = ContextCompat.getColor(APP.getContext(), R.color.color_good);
        int mYellowColor = ContextCompat.getColor(APP.getContext(), R.color.color_mild);
        int mMegentaColor = ContextCompat.getColor(APP.getContext(), R.color.color_moderate);
        int mRedColor = ContextCompat.getColor(APP.getContext(), R.color.color_serious);
        int mPurpleColor = ContextCompat.getColor(APP.getContext(), R.color.color_severe);
        int mNoDataColor = ContextCompat.getColor(APP.getContext(), R.color.no_data);

        int mColor;

        if (places == null || places.equals("\u2014")) {
            places = "-1";
        }

        double placesNum = Double.parseDouble(places);
        if (placesNum <= 0) {
            mColor = mNoDataColor;
        } else if (placesNum <= 50) {
            mColor = mBlueColor;
        } else if (placesNum <= 150) {
            mColor = mGreenColor;
        } else if (placesNum <= 250) {
            mColor = mYellowColor;
        } else if (placesNum <= 350) {
            mColor = mMegentaColor;
        } else if (placesNum <= 420) {
            mColor = mPurpleColor;
        } else {
            mColor = mRedColor;
        }

        return mColor;
    }

    /**
     * SO2 bands end at 50, 150, 475, 800 and 1600. For example, "500" exceeds 475 and stays within
     * 800, which gives color_moderate.
     */
    public static int getSo2Color(String places) {
        int mBlueColor = ContextCompat.getColor(APP.getContext(), R.color.color_fine);
        int mGreenColor = ContextCompat.getColor(APP.getContext(), R.color.color_good);
        int mYellowColor = ContextCompat.getColor(APP.getContext(), R.color.color_mild);
        int mMegentaColor = ContextCompat.getColor(APP.getContext(), R.color.color_moderate);
        int mRedColor = ContextCompat.getColor(APP.getContext(), R.color.color_serious);
        int mPurpleColor = ContextCompat.getColor(APP.getContext(), R.color.color_severe);
        int mNoDataColor = ContextCompat.getColor(APP.getContext(), R.color.no_data);

        int mColor;

        if (places == null || places.equals("\u2014")) {
            places = "-1";
        }

        double placesNum = Double.parseDouble(places);
        if (placesNum <= 0) {
            mColor = mNoDataColor;
        } else if (placesNum <= 50) {
            mColor = mBlueColor;
        } else if (placesNum <= 150) {
            mColor = mGreenColor;
        } else if (placesNum <= 475) {
            mColor = mYellowColor;
        } else if (placesNum <= 800) {
            mColor = mMegentaColor;
        } else if (placesNum <= 1600) {
            mColor = mPurpleColor;
        } else {
            mColor = mRedColor;
        }

        return mColor;
    }

    /**
     * NO2 bands end at 100, 200, 700, 1200 and 1340. For example, "1300" exceeds 1200 and stays
     * within 1340, which gives color_severe.
     */
    public static int getNo2Color(String places) {
        int mBlueColor = ContextCompat.getColor(APP.getContext(), R.color.color_fine);
        int mGreenColor = ContextCompat.getColor(APP.getContext(), R.color.color_good);
        int mYellowColor = ContextCompat.getColor(APP.getContext(), R.color.color_mild);
        int mMegentaColor = ContextCompat.getColor(APP.getContext(), R.color.color_moderate);
        int mRedColor = ContextCompat.getColor(APP.getContext(), R.color.color_serious);
        int mPurpleColor = ContextCompat.getColor(APP.getContext(), R.color.color_severe);
        int mNoDataColor = ContextCompat.getColor(APP.getContext(), R.color.no_data);

        int mColor;

        if (places == null || places.equals("\u2014")) {
            places = "-1";
        }

        double placesNum = Double.parseDouble(places);
        if (placesNum <= 0) {
            mColor = mNoDataColor;
        } else if (placesNum <= 100) {
            mColor = mBlueColor;
        } else if (placesNum <= 200) {
            mColor = mGreenColor;
        } else if (placesNum <= 700) {
            mColor = mYellowColor;
        } else if (placesNum <= 1200) {
            mColor = mMegentaColor;
        } else if (placesNum <= 1340) {
            mColor = mPurpleColor;
        } else {
            mColor = mRedColor;
        }

        return mColor;
    }

    /**
     * CO bands are much narrower, ending at 5, 10, 35, 60 and 90, so decimal readings matter:
     * "4.5" gives color_fine, and "10.1" already gives color_mild.
     */
    public static int getCoColor(String places) {
        int mBlueColor = ContextCompat.getColor(APP.getContext(), R.color.color_fine);
        int mGreenColor = ContextCompat.getColor(APP.getContext(), R.color.color_good);
        int mYellowColor = ContextCompat.getColor(APP.getContext(), R.color.color_mild);
        int mMegentaColor = ContextCompat.getColor(APP.getContext(), R.color.color_moderate);
        int mRedColor = ContextCompat.getColor(APP.getContext(), R.color.color_serious);
        int mPurpleColor = ContextCompat.getColor(APP.getContext(), R.color.color_severe);
        int mNoDataColor = ContextCompat.getColor(APP.getContext(), R.color.no_data);

        int mColor;

        if (places == null || places.equals("\u2014")) {
            places = "-1";
        }

        double placesNum = Double.parseDouble(places);
        if (placesNum <= 0) {
            mColor = mNoDataColor;
        } else if (placesNum <= 5) {
            mColor = mBlueColor;
        } else if (placesNum <= 10) {
            mColor = mGreenColor;
        } else if (placesNum <= 35) {
            mColor = mYellowColor;
        } else if (placesNum <= 60) {
            mColor = mMegentaColor;
        } else if (placesNum <= 90) {
            mColor = mPurpleColor;
        } else {
            mColor = mRedColor;
        }

        return mColor;
    }

    /**
     * O3 bands end at 100, 160, 215, 265 and 800. For example, "150" exceeds 100 but not 160,
     * which gives color_good, and anything above 800 gives color_serious.
     */
    public static int getO3Color(String places) {
        int mBlueColor = ContextCompat.getColor(APP.getContext(), R.color.color_fine);
        int mGreenColor = ContextCompat.getColor(APP.getContext(), R.color.color_good);
        int mYellowColor = ContextCompat.getColor(APP.getContext(), R.color.color_mild);
        int mMegentaColor = ContextCompat.getColor(APP.getContext(), R.color.color_moderate);
        int mRedColor = ContextCompat.getColor(APP.getContext(), R.color.color_serious);
        int mPurpleColor = ContextCompat.getColor(APP.getContext(), R.color.color_severe);
        int mNoDataColor = ContextCompat.getColor(APP.getContext(), R.color.no_data);

        int mColor;

        if (places == null || places.equals("\u2014")) {
            places = "-1";
        }

        double placesNum = Double.parseDouble(places);
        if (placesNum <= 0) {
            mColor = mNoDataColor;
        } else if (placesNum <= 100) {
            mColor = mBlueColor;
        } else if (placesNum <= 160) {
            mColor = mGreenColor;
        } else if (placesNum <= 215) {
            mColor = mYellowColor;
        } else if (placesNum <= 265) {
            mColor = mMegentaColor;
        } else if (placesNum <= 800) {
            mColor = mPurpleColor;
        } else {
            mColor = mRedColor;
        }

        return mColor;
    }
}
