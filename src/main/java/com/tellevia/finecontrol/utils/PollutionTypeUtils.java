/*
 * Maps pollution source type codes "1" to "8" to drawable ids in three icon sets: status icons
 * chosen by state, plain type icons and selected icons. Each method is one switch over the same
 * eight codes, so a new code has to be added to all three. Any other code returns 0, and a null
 * code throws from the switch.
 */
package com.tellevia.finecontrol.utils;

import com.tellevia.finecontrol.R;

public class PollutionTypeUtils {
    /**
     * A state of "0" picks the _effecti icon, and any other non-null state picks the _failure
     * icon. state must be non-null for codes "1" to "8", because equals is called on it. For any
     * other code, state is never read and the method returns 0.
     */
    public static int getType(String type, String state) {
        int resId = 0;
        switch (type) {
            case "1":
                resId = state.equals("0") ? R.mipmap.pollution_road_effecti : R.mipmap.pollution_road_failure;
                break;
            case "2":
                resId = state.equals("0") ? R.mipmap.pollution_traffic_effecti : R.mipmap.pollution_traffic_failure;
                break;
            case "3":
                resId = state.equals("0") ? R.mipmap.pollution_coal_effecti : R.mipmap.pollution_coal_failure;
                break;
            case "4":
                resId = state.equals("0") ? R.mipmap.pollution_land_effecti : R.mipmap.pollution_land_failure;
                break;
            case "5":
                resId = state.equals("0") ? R.mipmap.pollution_open_air_effecti : R.mipmap.pollution_open_air_failure;
                break;
            case "6":
                resId = state.equals("0") ? R.mipmap.pollution_fireworks_effecti : R.mipmap.pollution_fireworks_failure;
                break;
            case "7":
                resId = state.equals("0") ? R.mipmap.pollution_lampblack_effecti : R.mipmap.pollution_lampblack_failure;
                break;
            case "8":
                resId = state.equals("0") ? R.mipmap.pollution_emissions_effecti : R.mipmap.pollution_emissions_failure;
                break;
        }
        return resId;
    }

    /**
     * This overload takes no state and returns the plain type icon, or 0 for an unknown code.
     */
    public static int getType(String type) {
        int resId = 0;
        switch (type) {
            case "1":
                resId = R.mipmap.type_icon_road;
                break;
            case "2":
                resId = R.mipmap.type_icon_traffic;
                break;
            case "3":
                resId = R.mipmap.type_icon_coal;
                break;
            case "4":
                resId = R.mipmap.type_icon_land;
                break;
            case "5":
                resId = R.mipmap.type_icon_open_air;
                break;
            case "6":
                resId = R.mipmap.type_icon_fireworks;
                break;
            case "7":
                resId = R.mipmap.type_icon_lampblack;
                break;
            case "8":
                resId = R.mipmap.type_icon_emissions;
                break;
        }
        return resId;
    }

    /**
     * Returns the selected-state icon for a code, following the same code order as the other two
     * methods, or 0 for an unknown code.
     */
    public static int getSelectType(String type) {
        int resId = 0;
        switch (type) {
            case "1":
                resId = R.mipmap.pollution_road_sel;
                break;
            case "2":
                resId = R.mipmap.pollution_traffic_sel;
                break;
            case "3":
                resId = R.mipmap.pollution_coal_sel;
                break;
            case "4":
                resId = R.mipmap.pollution_land_sel;
                break;
            case "5":
                resId = R.mipmap.pollution_open_air_sel;
                break;
            case "6":
                resId = R.mipmap.pollution_fireworks_sel;
                break;
            case "7":
                resId = R.mipmap.pollution_lampblack_sel;
                break;
            case "8":
                resId = R.mipmap.pollution_emissions_sel;
                break;
        }
        return resId;
    }
}
