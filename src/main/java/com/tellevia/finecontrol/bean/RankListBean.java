/*
 * Gson fills this from the bundled JSON; RankFragment lists data in order and starts the activity
 * each entry names.
 */
package com.tellevia.finecontrol.bean;

import java.util.List;

/**
 * The rank tab's entries, read from the asset rank_list.json. Each entry names the screen it
 * opens and the "type" and "title" extras that screen reads (absent ones are not sent).
 */
public class RankListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String text;
        private String icon;
        /**
         * The class name handed to Intent.setClassName, so it must name an activity of this app.
         */
        private String activity;
        /**
         * Null when the JSON entry omits the key, which RankFragment treats as no extra.
         */
        private String type;
        private String title;

        public String getText() {
            return text;
        }

        public String getIcon() {
            return icon;
        }

        public String getActivity() {
            return activity;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }
    }
}
