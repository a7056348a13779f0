/*
 * Collects a new pollution-source report and submits it in two chained requests. setUpData puts
 * the address and coordinates from the intent extras into postBean. It also builds three grids:
 * picked images, cycle types that toggle independently, and pollution types that allow one choice.
 * Confirm validates the inputs, turns each selected cycle type into a start/end range and calls
 * uploadImg with the picked images. The upload's success callback stores the returned file URLs on
 * postBean and only then calls savePollution, which closes the screen on success. postBean,
 * picList, typeCode and startTime/endTime are shared between the click handlers, the picker
 * callback and these requests.
 */
package com.tellevia.finecontrol.ui.pollution;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.adapter.GridImageAdapter;
import com.tellevia.finecontrol.adapter.PollutionTypesAdapter;
import com.tellevia.finecontrol.base.BaseActivity;
import com.tellevia.finecontrol.bean.AddPollutionPostBean;
import com.tellevia.finecontrol.bean.CommonBean;
import com.tellevia.finecontrol.bean.CycleEntityListEntity;
import com.tellevia.finecontrol.bean.FileBean;
import com.tellevia.finecontrol.bean.FileEntityListEntity;
import com.tellevia.finecontrol.bean.TypesChildBean;
import com.tellevia.finecontrol.constant.Constant;
import com.tellevia.finecontrol.network.config.Transformer;
import com.tellevia.finecontrol.network.http.RetrofitUtils;
import com.tellevia.finecontrol.network.observer.DataObserver;
import com.tellevia.finecontrol.utils.DateUtils;
import com.tellevia.finecontrol.utils.GlideEngine;
import com.tellevia.finecontrol.widget.CustomTimeDialog;
import com.tellevia.finecontrol.widget.FullyGridLayoutManager;
import com.tellevia.finecontrol.widget.LoadingDialog;
import com.orhanobut.hawk.Hawk;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MarkPollutionActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_second_title)
    ImageView tvSecondTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.et_pollution_name)
    EditText etPollutionName;
    @BindView(R.id.recycler_types)
    RecyclerView recyclerTypes;
    @BindView(R.id.ck_cycle)
    CheckBox ckCycle;
    @BindView(R.id.recycler_cycle)
    RecyclerView recyclerCycle;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.recycler_pic)
    RecyclerView recyclerPic;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.line_one)
    View lineOne;
    @BindView(R.id.tip_one)
    TextView tipOne;
    @BindView(R.id.tip_two)
    TextView tipTwo;
    @BindView(R.id.tv_custom_time)
    TextView tvCustomTime;
    @BindView(R.id.tv_pollutant_name)
    TextView tvPollutantName;

    /**
     * The same list instance the cycle adapter displays; taps toggle isSelect on these beans and
     * confirm reads the flags back from this list, so both must keep sharing it.
     */
    private List<TypesChildBean> cycleType;
    // 图片
    private GridImageAdapter mAdapter;
    /**
     * Null until the picker returns a result; confirm refuses to submit while it is null, and
     * MyResultCallback replaces it with each new selection.
     */
    private List<LocalMedia> picList;
    private Dialog dialog;
    // 提交给后台的bean实体
    private AddPollutionPostBean postBean = new AddPollutionPostBean();
    // 是否选择了周期
    private String isCycle = "0";
    // 是否修改，新增时是0
    private String isModify = "0";
    // 选中的污染类型
    private String typeCode = "-1";
    // 自定义的时间
    private String startTime;
    /**
     * Together with startTime, holds the custom period in yyyy-MM-dd form; both are seeded with
     * today's date and replaced by the custom time dialog, and they are used only when cycle code
     * "5" is selected.
     */
    private String endTime;

    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_mark_pollution);
        // Views are bound here, before setUpData reads the bound fields and attaches adapters.
        ButterKnife.bind(this);
        // 设置 titleBar
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("标记污染源");
        dialog = new LoadingDialog(this);
    }

    @Override
    protected void setUpData() {
        // Expects the caller to pass the address and both coordinates; Bundle.getDouble yields 0.0
        // for a missing key.
        Bundle bundle = getIntent().getExtras();
        String address = bundle.getString(Constant.ADDRESS);
        tvLocation.setText(address);
        double latitude = bundle.getDouble(Constant.LATITUDE);
        double longitude = bundle.getDouble(Constant.LONGITUDE);
        // Both ends start at today, so the label reads "today-today" until the user picks a range.
        startTime = DateUtils.getDate("yyyy-MM-dd"); // 初始时间
        endTime = DateUtils.getDate("yyyy-MM-dd"); // 初始时间
        tvCustomTime.setText(startTime + "-" + endTime);
        postBean.setAddress(address);
        postBean.setLatitude(latitude);
        postBean.setLongitude(longitude);

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerPic.setLayoutManager(manager);
        recyclerPic.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        mAdapter = new GridImageAdapter(getContext(), onAddPicClickListener);
        // Caps the image grid at nine, matching the picker's maxSelectNum.
        mAdapter.setSelectMax(9);
        recyclerPic.setAdapter(mAdapter);

        // Cycle types come from Hawk storage under Constant.CYCLE_TYPE and feed both this grid and
        // the confirm loop.
        cycleType = Hawk.get(Constant.CYCLE_TYPE);
        // 周期
        recyclerCycle.setLayoutManager(new GridLayoutManager(this, 4));
        PollutionTypesAdapter choiceAdapter = new PollutionTypesAdapter(R.layout.item_types, cycleType);
        recyclerCycle.setAdapter(choiceAdapter);
        // isSelect holds the state before the toggle, so for code "5" an unselected item becomes
        // selected and shows the custom time label, while a selected one becomes unselected and
        // hides it.
        choiceAdapter.setOnItemClickListener((adapter, view, position) -> {
            TypesChildBean bean = cycleType.get(position);
            String code = bean.getCode();
            boolean isSelect = bean.isSelect();
            bean.setSelect(!isSelect);
            choiceAdapter.notifyDataSetChanged();
            // 选中自定义时显示自定义时间
            if (code.equals("5")) {
                tvCustomTime.setVisibility(isSelect ? View.GONE : View.VISIBLE);
            }
        });

        // 污染类型
        List<TypesChildBean> types = Hawk.get(Constant.POLLUTE_SOURCE_TYPE);
        recyclerTypes.setLayoutManager(new GridLayoutManager(this, 4));
        PollutionTypesAdapter typeAdapter = new PollutionTypesAdapter(R.layout.item_types, types);
        recyclerTypes.setAdapter(typeAdapter);
        // Behaves like a single choice: the tapped item is set selected and every other item is
        // cleared, and typeCode takes the tapped code; tapping the same item again keeps it
        // selected.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 选中了某项之后 别的就不选了
            TypesChildBean bean = types.get(position);
            typeCode = bean.getCode();
            bean.setSelect(true);
            for (int i = 0; i < types.size(); i++) {
                if (i == position) {
                    continue;
                }
                TypesChildBean entity = types.get(i);
                if (entity.isSelect()) {
                    entity.setSelect(false);
                }
            }
            typeAdapter.notifyDataSetChanged();
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_confirm, R.id.tv_location, R.id.tv_custom_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            // Tapping the location text leaves the screen just like the back icon.
            case R.id.tv_location:
                onBackPressed();
                break;
            case R.id.tv_custom_time:
                CustomTimeDialog dialog = CustomTimeDialog.newInstance();
                dialog.show(getSupportFragmentManager());
                // The listener is attached after show; the picked strings are stored as-is and
                // later get " 00:00:00" and " 23:59:59" appended, so they are used in the same
                // date form as the yyyy-MM-dd defaults.
                dialog.setOnConfirmListener((start, end) -> {
                    startTime = start;
                    endTime = end;
                    tvCustomTime.setText(startTime + "-" + endTime);
                });
                break;
            case R.id.btn_confirm:
                // Taken from the checkbox alone, independent of which cycle items are selected in
                // the grid.
                isCycle = ckCycle.isChecked() ? "1" : "0";
                // 是否有周期
                postBean.setIsCycle(isCycle);
                // 是否修改
                postBean.setIsModify(isModify);
                // Rebuilt from the current grid selection on every confirm, before validation, so
                // a failed check simply discards it.
                List<CycleEntityListEntity> cycleEntityList = new ArrayList<>();
                String name = etPollutionName.getText().toString();
                String desc = etDesc.getText().toString();
                for (TypesChildBean itemCycle : cycleType) {
                    boolean isSelect = itemCycle.isSelect();
                    String cycleDicCode = itemCycle.getCode();
                    if (isSelect) {
                        CycleEntityListEntity cycleEntity = new CycleEntityListEntity();
                        // 设置类型
                        cycleEntity.setCycleType(cycleDicCode);
                        // 设置每项对应的开始和结束时间
                        String year = DateUtils.getYear();
                        // Codes outside "1" to "5" keep these empty strings as their start and end
                        // times.
                        String start = "";
                        String end = "";
                        // Codes "1" to "4" cover the four calendar quarters of the current year,
                        // e.g. code "2" with year Y gives Y-04-01 00:00:00 to Y-06-30 23:59:59;
                        // code "5" widens the custom dates to whole days.
                        switch (cycleDicCode) {
                            case "1":
                                start = year + "-01-01 00:00:00";
                                end = year + "-03-31 23:59:59";
                                break;
                            case "2":
                                start = year + "-04-01 00:00:00";
                                end = year + "-06-30 23:59:59";
                                break;
                            case "3":
                                start = year + "-07-01 00:00:00";
                                end = year + "-09-30 23:59:59";
                                break;
                            case "4":
                                start = year + "-10-01 00:00:00";
                                end = year + "-12-31 23:59:59";
                                break;
                            case "5":
                                // 添加自定义时间
                                start = startTime + " 00:00:00";
                                end = endTime + " 23:59:59";
                                break;
                        }
                        cycleEntity.setCycleStartTime(start);
                        cycleEntity.setCycleEndTime(end);
                        cycleEntityList.add(cycleEntity);
                    }
                }
                // Checks run in order (name, description, type, cycle, images); the first failure
                // shows a toast and returns before anything is uploaded, though isCycle and
                // isModify are already set on postBean.
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入污染名称");
                    return;
                }
                if (StringUtils.isEmpty(desc)) {
                    ToastUtils.showShort("请输入污染描述");
                    return;
                }
                if (typeCode.equals("-1")) {
                    ToastUtils.showShort("请选择污染类型");
                    return;
                }
                if (cycleEntityList.size() == 0) {
                    ToastUtils.showShort("请选择污染周期");
                    return;
                }
                // Only a null list is rejected here; picList stays null until the picker has
                // returned at least once.
                if (picList == null) {
                    ToastUtils.showShort("请选择污染图片");
                    return;
                }
                postBean.setCycleEntityList(cycleEntityList);
                // 设置污染名称
                postBean.setName(name);
                // 设置描述
                postBean.setRemarks(desc);
                // 选中的类型
                postBean.setPolluteSourceTypeDic(typeCode);
                // Uploading comes first, and the save is started from the upload's success
                // callback so the bean already carries the file URLs.
                uploadImg(picList);
                break;
        }
    }

    /**
     * 图片点击回调
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = this::getPermission;

    /**
     * Asks for both storage permissions; the picker opens only when all of them are granted, a
     * partial grant does nothing, and any denial opens the system permission settings.
     */
    private void getPermission() {
        XXPermissions.with(this)
                .permission("android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (all) {
                            openCan();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        XXPermissions.gotoPermissionSettings(MarkPollutionActivity.this);
                    }
                });
    }

    /**
     * 打开照片选择器
     */
    private void openCan() {
        // Opens an image-only gallery with multi-select up to nine and compresses files of 100 KB
        // or more; passing the adapter's current data preselects earlier picks, and the result
        // replaces the whole list. Camera and compressed files are named after the current time in
        // milliseconds.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isPageStrategy(true)// 是否开启分页策略
                .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向
                .isOriginalImageControl(true)// 是否显示原图控制按钮
                .cameraFileName(System.currentTimeMillis() + ".jpg")// 重命名拍照文件名
                .renameCompressFile(System.currentTimeMillis() + ".jpg")// 重命名压缩文件名
                .selectionMode(2)// 多选
                .isPreviewImage(true)// 是否可预览图片
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isCompress(true)// 是否压缩
                .synOrAsy(false)//同步true或异步false 压缩
                .selectionData(mAdapter.getData())// 传入已选图片
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(new MyResultCallback(mAdapter));

    }

    /**
     * 返回结果回调
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        /**
         * Holds the adapter weakly; onResult checks it before updating the grid.
         */
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Stored before the adapter check so confirm sees the new selection even if the
            // adapter is gone; the result replaces earlier picks rather than adding to them.
            picList = result;
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * 上传图片
     *
     * @param result 图片结果集合
     */
    private void uploadImg(List<LocalMedia> result) {
        // 转为file保存到list
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Each pick becomes a "fileList" form part named with its URL-encoded file name, read from
        // its real path and labelled image/png.
        for (LocalMedia itemMedia : result) {
            String realPath = itemMedia.getRealPath();
            File file = new File(realPath);
            RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
            String encoded = URLEncoder.encode(file.getName());
            MultipartBody.Part part = MultipartBody.Part.createFormData("fileList", encoded, body);
            parts.add(part);
        }
        // Uses the same loading dialog and lifecycle-bound subscription as the other requests.
        RetrofitUtils.getInstance().getApiService()
                .upload(parts)
                .compose(Transformer.switchSchedulers(dialog))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<List<FileBean>>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(List<FileBean> data) {
                        // Logs how many file records the server returned.
                        LogUtils.e(data.size());
                        List<FileEntityListEntity> fileEntityList = new ArrayList<>();
                        for (FileBean itemFile : data) {
                            FileEntityListEntity fileEntity = new FileEntityListEntity();
                            // The server's filePath becomes the long URL and its minioUrl the
                            // short URL.
                            fileEntity.setFileUrlLong(itemFile.getFilePath());
                            fileEntity.setFileUrlShort(itemFile.getMinioUrl());
                            fileEntityList.add(fileEntity);
                        }
                        // Replaces any earlier file list on postBean, so a retry does not carry
                        // files from a previous upload.
                        postBean.setFileEntityList(fileEntityList);
                        // 上传污染数据
                        savePollution(postBean);
                    }
                });
    }

    /**
     * 保存污染数据
     *
     * @param bean 污染数据
     */
    private void savePollution(AddPollutionPostBean bean) {
        // Posts the fully populated bean once the upload has succeeded.
        RetrofitUtils.getInstance().getApiService()
                .savePollution(bean)
                .compose(Transformer.switchSchedulers(dialog))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<CommonBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Shown on failure; the screen stays open, so the user can confirm again.
                        ToastUtils.showLong("添加失败，请稍微再试");
                    }

                    @Override
                    protected void onSuccess(CommonBean result) {
                        ToastUtils.showLong("添加成功，待审核");
                        // Closes the screen only after the server accepts the report.
                        finish();
                    }
                });
    }
}
