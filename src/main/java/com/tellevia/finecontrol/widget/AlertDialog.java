/*
 * Shows a bottom-anchored consent dialog. Its tip text links to the user agreement and privacy
 * policy pages, and each link opens WebActivity with a title and a URL. Callers build it through
 * newInstance. The base dialog inflates the layout from intLayoutId, then passes its ViewHolder to
 * convertView, which wires up the links and the two buttons. Quitting ends the host activity and
 * the process. Continuing stores the is_agree flag in shared preferences and moves on to
 * LoginActivity.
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
import com.tellevia.finecontrol.ui.login.activity.LoginActivity;
import com.tellevia.finecontrol.ui.me.activity.WebActivity;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

public class AlertDialog extends BaseNiceDialog {
    @Override
    public int intLayoutId() {
        return R.layout.dialog_item_alert;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Anchors the dialog at the bottom edge of the screen.
        setGravity(Gravity.BOTTOM);

    }



    /**
     * Attaches an empty arguments Bundle; the dialog takes no configuration, so every instance
     * built here behaves the same.
     */
    public static AlertDialog newInstance() {
        AlertDialog dialog = new AlertDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }


    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {

        TextView tv_tips = holder.getView(R.id.tv_tips);
        int red = ContextCompat.getColor(getContext(), R.color.blue);
        // Builds the tip as one spannable: plain lead-in text, then two clickable phrases in the
        // resolved colour. The false flag leaves them without an underline, and each phrase
        // launches WebActivity with its page title and URL extras.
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
                // Dismisses first, then finishes the host activity and ends the whole process with
                // exit code 0, so declining leaves no app screen running.
                dialog.dismiss();
                getActivity().finish();
                System.exit(0);
            }
        });
        holder.setOnClickListener(R.id.tv_continue, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Persists the consent flag before navigating, so anything that later reads
                // is_agree sees true. The host activity is finished so that pressing back does not
                // return to it.
                SPUtils.getInstance().put("is_agree",true);


                Intent intent = new Intent(getContext(), LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
                dialog.dismiss();

            }
        });
    }
}
