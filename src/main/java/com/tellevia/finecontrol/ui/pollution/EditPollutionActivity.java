/*
 * Edits an existing pollution source: the screen fills its form from the record passed in the
 * intent, lets the user change the fields, images and cycles, and sends the result as a
 * modification. The confirm button checks the form and copies it into postBean. If new images were
 * picked, they are uploaded first and the save runs only in the upload's success callback. A
 * successful save then sends the removed existing images for deletion and closes the screen
 * whether that deletion succeeds or fails. The image grid's list, the shrinking list of existing
 * files and the deletion list are shared by these steps, so their order matters.
 */
package com.tellevia.finecontrol.ui.pollution;

import android.content.pm.ActivityInfo;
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
import com.luck.picture.lib.config.PictureConfig;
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
import com.tellevia.finecontrol.bean.PollutionSourceBean;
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

/**
 * The base class calls setUpContentView and setUpData; setUpData uses the bound views and the
 * loading dialogs, so it depends on setUpContentView having run first.
 */
public class EditPollutionActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * dialog is passed to the upload and save requests, and dialog1 to the delete request, which
     * is fired once the save succeeds.
     */
    private LoadingDialog dialog;
    private LoadingDialog dialog1;
    @BindView(R.id.et_pollution_name)
    EditText etPollutionName;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_second_title)
    ImageView tvSecondTitle;
    @BindView(R.id.tv_pollutant_name)
    TextView tvPollutantName;
    @BindView(R.id.ck_cycle)
    CheckBox ckCycle;
    @BindView(R.id.recycler_cycle)
    RecyclerView recyclerCycle;
    @BindView(R.id.tv_custom_time)
    TextView tvCustomTime;
    @BindView(R.id.recycler_types)
    RecyclerView recyclerTypes;
    @BindView(R.id.recycler_pic)
    RecyclerView recyclerPic;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * The single request body, filled partly in setUpData and partly on confirm, then completed
     * with file entries just before the save is sent.
     */
    private AddPollutionPostBean postBean = new AddPollutionPostBean();
    /**
     * Mirrors the cycle checkbox: "1" when checked, "0" otherwise, and is written into postBean on
     * each confirm.
     */
    private String isCycle = "0";
    /**
     * "-1" means no pollution type is selected, and confirm refuses to save while it holds that
     * value.
     */
    private String typeCode = "-1";
    /**
     * startTime and endTime hold the custom period (cycle code "5"), taken from the record or from
     * the time dialog, and are copied verbatim into that cycle's entry on confirm.
     */
    private String startTime;
    private String endTime;
    /**
     * Record being edited, read from the "data" intent extra in setUpData.
     */
    private PollutionSourceBean dataBean;
    /**
     * Existing files still kept; the delete listener removes entries, so its size marks where
     * newly picked images start in the grid list.
     */
    private List<PollutionSourceBean.FileEntityListEntity> dataBeanFileEntityList;
    /**
     * Cached cycle options whose select flags are the cycle selection that confirm reads.
     */
    private List<TypesChildBean> cycleType;

    /**
     * Inflates the layout and binds views before setUpData runs; both loading dialogs are created
     * here.
     */
    @Override
    protected void setUpContentView() {
        setContentView(R.layout.activity_edit_pollution);
        ButterKnife.bind(this);
        // Pads the toolbar under the immersive status bar.
        ImmersionBar.setTitleBar(this, toolbar);
        toolbarTitle.setText("修改污染源");
        dialog = new LoadingDialog(this);
        dialog1 = new LoadingDialog(this);
    }

    /**
     * Fills the form from the record and builds three grids: pollution types (single choice),
     * images and cycles (multiple choice).
     */
    @Override
    protected void setUpData() {
        // The record must be present and must have address, coordinates, cycle flag, type code,
        // file list and cycle list, since each is dereferenced below without a null check.
        dataBean = (PollutionSourceBean) getIntent().getSerializableExtra("data");
        String address = dataBean.getAddress();
        tvLocation.setText(address);
        String name = dataBean.getName();
        etPollutionName.setText(name);
        String remarks = dataBean.getRemarks();
        etDesc.setText(remarks);
        String latitude = dataBean.getLatitude();
        String longitude = dataBean.getLongitude();
        // Address and coordinates are carried over unchanged; latitude and longitude must parse as
        // decimal strings, otherwise Double.valueOf throws and setup stops.
        postBean.setAddress(address);
        postBean.setLatitude(Double.valueOf(latitude));
        postBean.setLongitude(Double.valueOf(longitude));
        // Marks the request as a modification of the record whose id is set as the parent id.
        postBean.setIsModify("1");
        postBean.setModifyParentId(dataBean.getId());
        String isCycle = dataBean.getIsCycle();
        // Any value other than "1" leaves the box unchecked.
        ckCycle.setChecked(isCycle.equals("1"));
        String typeCode = dataBean.getPolluteSourceTypeDic();
        this.typeCode = typeCode;
        // The type options come from the Hawk cache; the option whose code matches the record's
        // type is pre-selected, stopping at the first match.
        List<TypesChildBean> list = Hawk.get(Constant.POLLUTE_SOURCE_TYPE);
        for (TypesChildBean bean : list) {
            String code = bean.getCode();
            if (code.equals(typeCode)) {
                bean.setSelect(true);
                break;
            }
        }
        recyclerTypes.setLayoutManager(new GridLayoutManager(this, 4));
        PollutionTypesAdapter adapter = new PollutionTypesAdapter(R.layout.item_types, list);
        recyclerTypes.setAdapter(adapter);
        // Single selection: the tapped option is selected, every other one cleared, and its code
        // becomes typeCode, so a later confirm sends the last tapped type.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            TypesChildBean bean = list.get(position);
            this.typeCode = bean.getCode();
            bean.setSelect(true);
            for (int i = 0; i < list.size(); i++) {
                if (i != position) {
                    list.get(i).setSelect(false);
                }
            }
            adapter.notifyDataSetChanged();
        });
        // Each existing file becomes a LocalMedia whose path is its long URL, so the grid shows it
        // next to local picks in the same list.
        dataBeanFileEntityList = dataBean.getFileEntityList();
        for (PollutionSourceBean.FileEntityListEntity bean : dataBeanFileEntityList) {
            String fileUrlLong = bean.getFileUrlLong();
            LocalMedia media = new LocalMedia();
            media.setPath(fileUrlLong);
            picList.add(media);
        }
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerPic.setLayoutManager(manager);
        // Four columns with 8 dp spacing, the same column count as the picker's imageSpanCount.
        recyclerPic.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        mAdapter = new GridImageAdapter(getContext(), onAddPicClickListener);
        // Nine images in all, matching the picker's maxSelectNum.
        mAdapter.setSelectMax(9);
        recyclerPic.setAdapter(mAdapter);
        mAdapter.setList(picList);
        // The grid keeps the existing files first and in the order they were added above, so a
        // position below dataBeanFileEntityList's size is an existing file; a newly picked image
        // is only dropped from the grid.
        mAdapter.setOnItemDeleteListener(position -> {
            if (position < dataBeanFileEntityList.size()) {
                String s = dataBeanFileEntityList.get(position).getFileUrlShort();
                dataBeanFileEntityList.remove(position);
                deleteList.add(s);
            }
        });

        // Marks every cycle of the record as selected in the cached cycle options.
        List<PollutionSourceBean.CycleEntityListEntity> cycleEntityList = dataBean.getCycleEntityList();
        cycleType = Hawk.get(Constant.CYCLE_TYPE);
        for (PollutionSourceBean.CycleEntityListEntity entity : cycleEntityList) {
            String cycleType = entity.getCycleType();
            // A custom period (code "5") shows its range label and restores startTime and endTime,
            // so confirm can resend them without opening the dialog.
            if (cycleType.equals("5")) {
                tvCustomTime.setVisibility(View.VISIBLE);
                tvCustomTime.setText(entity.getCycleStartTime() + " - " + entity.getCycleEndTime());
                startTime = entity.getCycleStartTime();
                endTime = entity.getCycleEndTime();
            }
            // Unlike the type loop, this one does not break, so every option whose code matches is
            // selected.
            for (TypesChildBean bean : this.cycleType) {
                if (bean.getCode().equals(cycleType)) {
                    bean.setSelect(true);
                }
            }
        }
        recyclerCycle.setLayoutManager(new GridLayoutManager(this, 4));
        PollutionTypesAdapter adapter1 = new PollutionTypesAdapter(R.layout.item_types, cycleType);
        recyclerCycle.setAdapter(adapter1);
        // Toggles the tapped cycle; several cycles can be selected at once.
        adapter1.setOnItemClickListener((adapter2, view, position) -> {
            TypesChildBean bean = cycleType.get(position);
            String code = bean.getCode();
            boolean select = bean.isSelect();
            bean.setSelect(!select);
            adapter1.notifyDataSetChanged();
            // select is the state before the toggle, so deselecting code "5" hides the custom
            // range label and selecting it shows it; startTime and endTime are left as they were.
            if (code.equals("5")) {
                tvCustomTime.setVisibility(select ? View.GONE : View.VISIBLE);
            }
        });
    }


    /**
     * Handles confirm, back and the custom-time label.
     */
    @OnClick({R.id.btn_confirm, R.id.iv_back, R.id.tv_custom_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                LogUtils.e("1");
                // The cycle list is built from the current flags before any check, so its
                // emptiness can be checked below.
                boolean checked = ckCycle.isChecked();
                isCycle = checked ? "1" : "0";
                postBean.setIsCycle(isCycle);
                List<CycleEntityListEntity> cycleList = new ArrayList<>();

                String pollutionName = etPollutionName.getText().toString();
                String desc = etDesc.getText().toString();
                // Example: with code "2" selected and the year 2024 from DateUtils, the entry runs
                // from 2024-04-01 00:00:00 to 2024-06-30 23:59:59; codes "1" to "4" are the four
                // quarters of the current year.
                for (TypesChildBean bean : cycleType) {
                    boolean select = bean.isSelect();
                    String code = bean.getCode();
                    if (select) {
                        CycleEntityListEntity cycleEntity = new CycleEntityListEntity();
                        cycleEntity.setCycleType(code);
                        String currentYear = DateUtils.getYear();
                        String cycleStartTime = "";
                        String cycleEndTime = "";
                        switch (code) {
                            case "1":
                                cycleStartTime = currentYear + "-01-01 00:00:00";
                                cycleEndTime = currentYear + "-03-31 23:59:59";
                                break;
                            case "2":
                                cycleStartTime = currentYear + "-04-01 00:00:00";
                                cycleEndTime = currentYear + "-06-30 23:59:59";
                                break;
                            case "3":
                                cycleStartTime = currentYear + "-07-01 00:00:00";
                                cycleEndTime = currentYear + "-09-30 23:59:59";
                                break;
                            case "4":
                                cycleStartTime = currentYear + "-10-01 00:00:00";
                                cycleEndTime = currentYear + "-12-31 23:59:59";
                                break;
                            // The custom period uses the stored strings as they are; a code
                            // outside "1" to "5" keeps both times as empty strings.
                            case "5":
                                cycleStartTime = startTime;
                                cycleEndTime = endTime;
                                break;

                        }
                        cycleEntity.setCycleStartTime(cycleStartTime);
                        cycleEntity.setCycleEndTime(cycleEndTime);
                        cycleList.add(cycleEntity);
                    }
                }

                // Checks run in this order and only the first failing one shows a toast; nothing
                // is sent until all pass.
                if (StringUtils.isEmpty(pollutionName)) {
                    ToastUtils.showShort("请输入污染名称");
                } else if (StringUtils.isEmpty(desc)) {
                    ToastUtils.showShort("请输入污染描述");
                } else if (typeCode.equals("-1")) {
                    ToastUtils.showShort("请选择污染类型");
                } else if (cycleList.size() == 0) {
                    ToastUtils.showShort("请选择污染周期");
                } else if (picList == null || picList.size() == 0) {
                    ToastUtils.showShort("请选择污染图片");
                } else {
                    LogUtils.e("2");
                    postBean.setCycleEntityList(cycleList);
                    postBean.setName(pollutionName);
                    postBean.setRemarks(desc);
                    postBean.setPolluteSourceTypeDic(typeCode);

                    // The images after the remaining existing files are the new picks. With none,
                    // the existing files are sent as they are. Otherwise only the new picks are
                    // uploaded first and the save happens only in its success callback.
                    selectList = new ArrayList<>(picList.subList(dataBeanFileEntityList.size(), picList.size()));
                    // Example: 3 existing files kept and 5 grid images gives 2 new picks to
                    // upload; with 3 and 3 the save goes straight out with the 3 existing entries.
                    if (selectList.size() == 0) {
                        List<FileEntityListEntity> fileEntityList = new ArrayList<>();
                        for (PollutionSourceBean.FileEntityListEntity bean : dataBeanFileEntityList) {
                            FileEntityListEntity fileEntity = new FileEntityListEntity();
                            fileEntity.setFileUrlLong(bean.getFileUrlLong());
                            fileEntity.setFileUrlShort(bean.getFileUrlShort());
                            fileEntityList.add(fileEntity);
                        }
                        postBean.setFileEntityList(fileEntityList);
                        savePollution(postBean);
                    } else {
                        uploadImg(selectList);
                    }

                }
                break;
            // Back goes through the normal back handling without saving.
            case R.id.iv_back:
                onBackPressed();
                break;
            // The dialog's confirm callback overwrites startTime and endTime and the label; it
            // does not touch the cycle selection.
            case R.id.tv_custom_time:
                CustomTimeDialog customTimeDialog = CustomTimeDialog.newInstance();
                customTimeDialog.show(getSupportFragmentManager());
                customTimeDialog.setOnConfirmListener((startTime, endTime) -> {
                    this.startTime = startTime;
                    this.endTime = endTime;
                    tvCustomTime.setText(startTime + "-" + endTime);
                });
                break;
        }
    }


    // 权限申请
    private void getPermission() {
        // Asks for external storage read and write before the picker is opened.
        XXPermissions.with(this)
                // 申请存储权限
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // The gallery opens only when every requested permission is granted; a
                        // partial grant does nothing.
                        if (isAll) {
                            openCan();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // On denial the user is sent to the app's permission settings instead of
                        // being asked again.
                        XXPermissions.gotoPermissionSettings(EditPollutionActivity.this);
                    }
                });
    }

    /**
     * The grid's add tile triggers the permission request, which in turn opens the picker.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = () -> getPermission();
    private GridImageAdapter mAdapter;
    /**
     * Images shown in the grid: existing files first, then new picks; confirm treats the part
     * after the kept existing files as new.
     */
    private List<LocalMedia> picList = new ArrayList<>();
    /**
     * New picks only, rebuilt on each confirm and passed to the upload.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Short URLs of existing files removed from the grid, sent for deletion after a successful
     * save.
     */
    private List<String> deleteList = new ArrayList<>();

    private void openCan() {

        // Opens the image picker with multiple selection and compression; selectionData hands in
        // the grid's current images so they come back pre-selected and the nine-image limit counts
        // them.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isPageStrategy(true)// 是否开启分页模式
                .isWithVideoImage(true)// 图片和视频是否可以同选
                .isMaxSelectEnabledMask(true) //是否显示选择数量达到最大值时的图片选择Mark蒙层
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)// 未选择图片时是否允许返回
                .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//使用手机方向
                .isOriginalImageControl(true)// 是否显示原图控制按钮
                .cameraFileName(System.currentTimeMillis() + ".jpg")    //重命名拍照文件名
                .renameCompressFile(System.currentTimeMillis() + ".jpg")
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true) //预览图
                .isZoomAnim(true)
                .isCompress(true)
                .synOrAsy(false)
                .selectionData(mAdapter.getData())
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100) // 小于100kb的图片不压缩
                .forResult(new MyResultCallback(mAdapter));
    }

    /**
     * Sends each new pick as a multipart part named "fileList", all in one upload request.
     */
    private void uploadImg(List<LocalMedia> result) {
        List<MultipartBody.Part> list = new ArrayList<>();
        for (LocalMedia media : result) {
            String realPath = media.getRealPath();
            // The part is read from the media's real path, so each pick must have a readable local
            // file.
            File file = new File(realPath);
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/png"), file);
            // The file name is URL-encoded for the multipart header, and every part is labelled
            // image/png whatever its format.
            String s = URLEncoder.encode(file.getName());
            MultipartBody.Part part = MultipartBody.Part.createFormData("fileList", s, photoRequestBody);
            list.add(part);
        }

        // Runs on the schedulers set by Transformer with the loading dialog, and is disposed with
        // this activity's lifecycle.
        RetrofitUtils.getInstance().getApiService().upload(list)
                .compose(Transformer.switchSchedulers(dialog))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DataObserver<List<FileBean>>() {
                    @Override
                    protected void onSuccess(List<FileBean> data) {
                        LogUtils.e(data.size());

                        List<FileEntityListEntity> list = new ArrayList<>();
                        // Kept existing files are listed first with their stored long and short
                        // URLs, then one entry per uploaded file, so the saved record has both.
                        for (PollutionSourceBean.FileEntityListEntity bean : dataBeanFileEntityList) {
                            FileEntityListEntity fileEntity = new FileEntityListEntity();
                            fileEntity.setFileUrlLong(bean.getFileUrlLong());
                            fileEntity.setFileUrlShort(bean.getFileUrlShort());
                            list.add(fileEntity);
                        }
                        // Each uploaded file's filePath becomes the long URL and its minioUrl the
                        // short one.
                        for (FileBean bean : data) {
                            FileEntityListEntity entityListEntity = new FileEntityListEntity();
                            entityListEntity.setFileUrlLong(bean.getFilePath());
                            entityListEntity.setFileUrlShort(bean.getMinioUrl());
                            list.add(entityListEntity);
                        }
                        postBean.setFileEntityList(list);
                        savePollution(postBean);

                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }
                });


    }

    /**
     * On success the removed images are deleted and then the screen closes. On error a toast is
     * shown and the screen stays open, so a retry sends the same postBean again.
     */
    private void savePollution(AddPollutionPostBean postBean) {
        // Sends the full postBean with the shared loading dialog, disposed with the activity's
        // lifecycle.
        RetrofitUtils.getInstance().getApiService().savePollution(postBean).compose(Transformer.switchSchedulers(dialog))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(new DataObserver<CommonBean>() {
            @Override
            protected void onError(String errorMsg) {
                ToastUtils.showLong("修改失败，请稍微再试");
            }

            @Override
            protected void onSuccess(CommonBean data) {
                ToastUtils.showLong("修改成功，待审核");
                //保存成功后再删除图片
                deletePic(deleteList);
            }
        });
    }

    /**
     * Receives the picker's result and pushes it into the grid.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        /**
         * Held weakly so a pending picker result does not keep the adapter alive; a cleared
         * reference skips the grid update.
         */
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        /**
         * Replaces picList outright rather than appending, so any earlier picks the user
         * deselected are dropped.
         */
        @Override
        public void onResult(List<LocalMedia> result) {

            // The answer lists the grid's images first, as selectionData passed them, then the new
            // picks; it becomes the grid's list, which confirm reads.
            picList = result;

            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        /**
         * Cancelling the picker leaves the grid and picList unchanged.
         */
        @Override
        public void onCancel() {
        }
    }

    /**
     * Sends the removed short URLs, possibly an empty list, in one request with the second loading
     * dialog.
     */
    private void deletePic(List<String> path) {
        // Both outcomes close the screen, so a failed deletion shows a toast but does not keep the
        // user here; the save has already succeeded.
        RetrofitUtils.getInstance().getApiService().deleteFile(path).compose(Transformer.switchSchedulers(dialog1))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(new DataObserver<CommonBean>() {
            @Override
            protected void onError(String errorMsg) {
                ToastUtils.showShort(errorMsg);
                LogUtils.e("失败");
                EditPollutionActivity.this.finish();
            }

            @Override
            protected void onSuccess(CommonBean data) {
                LogUtils.e("删除成功");
                EditPollutionActivity.this.finish();
            }
        });
    }


    /**
     * Empties the deletion list when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteList.clear();
        deleteList = null;
    }
}
