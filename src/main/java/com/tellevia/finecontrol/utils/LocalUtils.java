/*
 * Groups independent static helpers used around the app, covering file reading, intents, label
 * lookups, stored-user access and formatting of readings and certificate digests. They keep no
 * shared state. The only dependency between them is that getItemList goes through getUser, which
 * reads the user record stored with Hawk under Constant.USER_INFO.
 */
package com.tellevia.finecontrol.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.InputType;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.tellevia.finecontrol.bean.ItemListEntity;
import com.tellevia.finecontrol.bean.RankBean;
import com.tellevia.finecontrol.bean.UserInfoBean;
import com.tellevia.finecontrol.constant.Constant;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * description: 共同
 */
public class LocalUtils {

    /**
     * 将文件转换为byte[]格式
     */
    public static byte[] getFileByteArray(String filePath) {
        // Delegates to the memory-mapped whole-file read in FileIOUtils.
        byte[] sourceByte = FileIOUtils.readFile2BytesByMap(filePath);
        return sourceByte;
    }

    /**
     * 将文件转换为byte[]格式
     */
    public static byte[] getFileByteArray(File file) {
        byte[] sourceByte = FileIOUtils.readFile2BytesByMap(file);
        return sourceByte;
    }

    /**
     * 拨打电话
     */
    public static void call(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        // FLAG_ACTIVITY_NEW_TASK lets the start work even when the context used is not an
        // Activity.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Searches the view tree depth-first and returns the first DatePicker in child order, going
     * into nested ViewGroups before later siblings. It returns null for a null parent or when
     * there is no DatePicker.
     */
    private static DatePicker findDatePicker(ViewGroup parent) {
        if (parent != null) {
            int count = parent.getChildCount();
            for (int i = 0; i < count; ++i) {
                View child = parent.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker resultDp;
                    if ((resultDp = findDatePicker((ViewGroup) child)) != null) {
                        return resultDp;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Maps 1 to Monday through 7 to Sunday as short Chinese labels. Any other number, including 0,
     * gives an empty string.
     */
    public static String getWeek(int week) {
        SparseArray<String> weekArray = new SparseArray<>();
        weekArray.put(1, "周一");
        weekArray.put(2, "周二");
        weekArray.put(3, "周三");
        weekArray.put(4, "周四");
        weekArray.put(5, "周五");
        weekArray.put(6, "周六");
        weekArray.put(7, "周日");
        return weekArray.get(week, "");
    }

    public interface DateDialogCallBack {
        void onChooseFinished(String currentTime);
    }

    public static String getLevel(String state) {
        String level = "";
        switch (state) {
            case "I":
                level = "优";
                break;
            case "II":
                level = "良";
                break;
            case "III":
                level = "轻度";
                break;
            case "IV":
                level = "中度";
                break;
            case "V":
                level = "重度";
                break;
            case "VI":
                level = "严重";
                break;
            default:
                break;
        }
        return level;
    }

    public static String getTimeStyle(String pastTimeStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The offset is 0 units of 24*60*60*1000 ms (one day), so the input is parsed as
        // yyyy-MM-dd and formatted back with no shift.
        String timeStr = TimeUtils.getString(pastTimeStr, sdf,0, 24*60*60*1000);

        return timeStr;
    }

    /**
     * 获取用户信息
     */
    public static UserInfoBean getUser() {
        return Hawk.get(Constant.USER_INFO);
    }

    /**
     * 获取点位信息
     */
    public static List<ItemListEntity> getItemList() {
        // Throws NullPointerException when no user record is stored, because getUser() then gives
        // null.
        return getUser().getItemList();
    }

    /**
     * Splits the rank list. presentDatas is cleared and refilled in place with the entries ranked
     * -1 or -2, and the returned new list holds all other entries in their original order. For
     * ranks 3, -1 and 5, the caller's list ends up with the -1 entry and the result holds 3 and 5.
     */
    public static List<RankBean.DataEntity> remove(List<RankBean.DataEntity> allRankData,
                                                   List<RankBean.DataEntity> presentDatas) {
        presentDatas.clear();
        List<RankBean.DataEntity> notPresentDatas = new ArrayList<>();
        for (RankBean.DataEntity ds : allRankData) {
            if (ds.getRank() == -1 || ds.getRank() == -2) {
                presentDatas.add(ds);
            } else {
                notPresentDatas.add(ds);
            }
        }
        return notPresentDatas;
    }

    /**
     * 设置Edittext是否显示密码
     */
    public static void setEditState(boolean isChecked, EditText mEdtPwd) {
        if (isChecked) {
            mEdtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            mEdtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Puts the cursor after the last character again once the input type has changed.
        mEdtPwd.setSelection(mEdtPwd.getText().length());
    }

    /**
     * Returns the SHA-1 digest of the first signing certificate as uppercase hex bytes joined by
     * colons, or null if the package or the algorithm is not found.
     */
    public static String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF stops negative bytes from sign-extending, and single digits
                // get a leading 0. For example, bytes 0x0A and 0xF3 become "0A:F3:", and the
                // trailing colon is then cut.
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Classifies a reading as 3 for null, empty or a dash placeholder, 1 for a number above zero,
     * and 2 for zero or a negative number. For example, "0" gives 2 and "12.5" gives 1, while
     * other non-numeric text makes parseDouble throw NumberFormatException.
     */
    public static int getType(String data){
        if(data==null
                ||data.equals("\u2014")
                ||StringUtils.isEmpty(data)
                ||data.equals("--")
                ||data.equals("-")){
            return 3;//无数据
        }
        if(Double.parseDouble(data)>0){
            return 1;//有数据
        }
        return 2;//异常数据
    }
}
