/*
 * Shows the activity_all_rank layout in onCreate; the two BaseActivity setup hooks are left empty,
 * so the screen loads no data itself.
 */
package com.tellevia.finecontrol.ui.rank;

import android.os.Bundle;

import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.base.BaseActivity;

public class AllRankActivity extends BaseActivity {

    @Override
    protected void setUpContentView() {

    }

    @Override
    protected void setUpData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_rank);
    }
}
