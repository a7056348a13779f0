/*
 * Shows the same bottom-anchored consent dialog and linked agreement text as the plain alert
 * variant, but leaves the quit and continue outcomes to the caller. Callers create it with
 * newInstance and register a listener through setOnItemClickListener before showing it.
 * convertView then reports which button was pressed by passing that button's view id to the
 * listener. Continuing still stores is_agree as true in shared preferences before the callback
 * runs.
 */
package com.tellevia.finecontrol.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.ui.me.activity.WebActivity;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

public class LoginAlertDialog extends BaseNiceDialog {
    @Override
    public int intLayoutId() {
        return R.layout.dialog_item_alert;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setGravity(Gravity.BOTTOM);

    }

    /**
     * Callback that receives the view id of the pressed button, either R.id.tv_quit or
     * R.id.tv_continue.
     */
    public interface onItemClickListener {
        void setOnItemClick(int id);
    }

    /**
     * Assigned only through setOnItemClickListener. Both button handlers call it without a null
     * check, so it must be assigned before either button is tapped.
     */
    private onItemClickListener onItemClickListener;

    public static LoginAlertDialog newInstance() {
        LoginAlertDialog dialog = new LoginAlertDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }


    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {

        TextView tv_tips = holder.getView(R.id.tv_tips);
        int red = ContextCompat.getColor(getContext(), R.color.blue);
        // Tip text with two non-underlined clickable spans, one per legal page, each opening
        // WebActivity with its title and URL extras.
        SpanUtils.with(tv_tips)
                .append("请您阅读并同意 ")
                .append("用户协议")
                .setClickSpan(red, false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("title", "用户协议");
                        intent.putExtra("url", "http://203.0.113.10:8031/#/agreement");
                        startActivity(intent);
                    }
                })
                .append("  和  ")
                .append("隐私协议")
                .setClickSpan(red, false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("title", "隐私协议");
                        intent.putExtra("url", "http://203.0.113.10:8031/#/conceal");
                        startActivity(intent);
                    }
                })
                .create();

        holder.setOnClickListener(R.id.tv_quit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before notifying the listener. Unlike continue, quitting writes no
                // preference and leaves ending the activity to the caller.
                dialog.dismiss();
                onItemClickListener.setOnItemClick(R.id.tv_quit);


            }
        });
        holder.setOnClickListener(R.id.tv_continue, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves consent before the callback so the listener can rely on is_agree being
                // true. Here dismissal follows the callback, the reverse of the quit handler's
                // order.
                SPUtils.getInstance().put("is_agree", true);
                onItemClickListener.setOnItemClick(R.id.tv_continue);

                dialog.dismiss();

            }
        });
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void setOnItemClickListener(LoginAlertDialog.onItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
