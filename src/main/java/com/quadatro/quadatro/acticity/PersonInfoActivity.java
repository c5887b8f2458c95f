/*
 * Shows and edits the signed-in user's profile: it fetches the profile on creation and saves
 * nickname and real name from the title bar's right button. A tap on the avatar row opens a dialog
 * whose camera and gallery choices check the matching runtime permission. If the permission is
 * missing, they request it and continue from onRequestPermissionsResult once it is granted. Both
 * image sources end in onActivityResult, which previews the image in the round avatar view and
 * uploads the file. Each server call shows the loading view, adds its subscription to mSub, hides
 * the loader on a result or an error, and reports failures as a toast.
 */
package com.quadatro.quadatro.acticity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.quadatro.quadatro.R;
import com.quadatro.quadatro.acticity.base.BaseActivity;
import com.quadatro.quadatro.acticity.base.UserManager;
import com.quadatro.quadatro.network.respone.UserInfoResponse;
import com.quadatro.quadatro.utils.GlideLoader;
import com.quadatro.quadatro.utils.ToolsHelper;
import com.quadatro.quadatro.utils.custom.CustomDialog;
import com.quadatro.quadatro.utils.custom.MyTitleBar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melvonex.ToastUtil;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Profile screen. It loads the user's data, saves the nickname and real name, uploads a new avatar
 * from the camera or the picker, and opens the password change screen. The request codes below
 * must stay distinct from each other and from the picker's and TAKE_PICTURE, because the result callbacks
 * dispatch on them.
 */
public class PersonInfoActivity extends BaseActivity {
    /**
     * Permission request codes, matched in onRequestPermissionsResult to decide whether to resume
     * the camera flow or the gallery flow.
     */
    public static final int MY_PERMISSIONS_REQUEST_CAMERA = 2000;
    public static final int MY_PERMISSIONS_REQUEST_READ_STORAGE = 1000;
    @Bind(R.id.menu_titlebar)
    MyTitleBar menuTitlebar;
    @Bind(R.id.et_nickname)
    EditText etNickname;
    @Bind(R.id.et_real_name)
    EditText etRealName;
    @Bind(R.id.user_head)
    CircleImageView userHead;
    @Bind(R.id.arrow)
    ImageView arrow;
    @Bind(R.id.rl_user_head)
    RelativeLayout rlUserHead;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.tv_real_name)
    TextView tvRealName;
    @Bind(R.id.tv_email)
    TextView tvEmail;
    @Bind(R.id.et_email)
    EditText etEmail;
    @Bind(R.id.tv_modification_password)
    TextView tvModificationPassword;
    @Bind(R.id.rl_modification)
    RelativeLayout rlModification;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Rebuilt on every avatar-row tap; the dialog callbacks and openPick dismiss it through this
     * field.
     */
    private CustomDialog dialog;
    /**
     * Absolute path of the file the camera is told to write, set in openCamera before the capture
     * starts and read back when the TAKE_PICTURE result arrives.
     */
    private String logopath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_info_activity);
        // Binding must follow setContentView because the binder looks views up in the inflated
        // layout and fails on a missing id; initView then uses the bound title bar.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        menuTitlebar.setTitleText(R.string.user_info);
        menuTitlebar.setLeftText("", R.mipmap.back);
        menuTitlebar.setRightText(getResources().getString(R.string.save_address));
        // Starts the profile fetch; the edit fields stay as the layout set them until showData
        // fills them from the response.
        getUserInfo();
    }

    @OnClick({R.id.menu_top_right, R.id.rl_user_head, R.id.rl_modification})
    public void onClickMessage(View v) {
        // All three bound clicks arrive here and are split by view id.
        switch (v.getId()) {
            case R.id.rl_user_head:
                //修改头像
                dialog = new CustomDialog(this, new CustomDialog.CameraListener() {
                    @Override
                    public void onCameraClick() {
                        // Camera path: if the permission is already granted the camera opens at
                        // once; otherwise the request is made and the flow resumes in
                        // onRequestPermissionsResult under MY_PERMISSIONS_REQUEST_CAMERA.
                        if (ContextCompat.checkSelfPermission(PersonInfoActivity.this, Manifest.permission
                                .CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            // When a rationale is due, a hint toast is shown and then the same
                            // request is made, so both branches end in the permission prompt.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(PersonInfoActivity.this, Manifest
                                    .permission.CAMERA)) {
                                ToastUtil.showToast(PersonInfoActivity.this, getResources().getString(R.string
                                        .hint_camera));
                                ActivityCompat.requestPermissions(PersonInfoActivity.this, new String[]{Manifest
                                        .permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);

                            } else {
                                ActivityCompat.requestPermissions(PersonInfoActivity.this, new String[]{Manifest
                                        .permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
                            }
                        } else {
                            openCamera();
                        }

                        // The dialog closes in every branch, whether the camera opened or a
                        // permission prompt was raised.
                        dialog.dismissDialog();
                    }

                    @Override
                    public void onPhotoClick() {
                        // Gallery path mirrors the camera path with the storage permission and
                        // ends in updataImg, either now or after the grant.
                        if (ContextCompat.checkSelfPermission(PersonInfoActivity.this, Manifest.permission
                                .READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(PersonInfoActivity.this, Manifest
                                    .permission.READ_EXTERNAL_STORAGE)) {
                                ToastUtil.showToast(PersonInfoActivity.this, getResources().getString(R.string
                                        .hint_photo));
                                ActivityCompat.requestPermissions(PersonInfoActivity.this, new String[]{Manifest
                                        .permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_STORAGE);
                            } else {
                                ActivityCompat.requestPermissions(PersonInfoActivity.this, new String[]{Manifest
                                        .permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_STORAGE);
                            }
                        } else {
                            updataImg();
                        }
                        dialog.dismissDialog();
                    }
                });
                dialog.getCameraDialog();
                break;
            case R.id.rl_modification:
                // Opens the phone screen with the extra type set to change.
                startActivity(new Intent(this, RegisterPhoneActivity.class).putExtra("type", "change"));
                break;
            case R.id.menu_top_right:
                changeUserInfo();
                break;
        }
    }

    /**
     * Opening the picker has no precondition beyond the storage permission that both callers check
     * or obtain first.
     */
    public void updataImg() {
        // This opens the picker for a single image with a camera entry and a 1:1 crop output of
        // 250 x 250. The picker's branch of onActivityResult reads the chosen path from the
        // select_result list.
        ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                .titleSubmitTextColor(getResources().getColor(R.color.white))//顶部标题文字颜色
                .titleTextColor(getResources().getColor(R.color.white))
                .crop(1, 1, 250, 250).showCamera().singleSelect()// 裁剪方法,可设置裁剪框的宽高
                .filePath("/ImageSelector/Pictures")
                .build();
        // The result returns through onActivityResult under ImageSelector.IMAGE_REQUEST_CODE.
        ImageSelector.open(this, imageConfig);
    }

    /**
     * Resumes the flow the user started once the permission prompt closes. Each request asks for
     * one permission, so only grantResults[0] is checked. A denial or an empty result array shows
     * the matching decline toast. Codes other than the two defined here are passed to the base
     * class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //相册
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_STORAGE) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                updataImg();
            } else {
                Toast.makeText(this, getResources().getString(R.string.decline_photo), Toast.LENGTH_LONG).show();
            }
        }//拍照
        else if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                Toast.makeText(this, getResources().getString(R.string.decline_camera), Toast.LENGTH_LONG).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    /**
     * 打开相册选择图片
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 200;

    /**
     * Builds an intent for any image type, using ACTION_PICK before KitKat and ACTION_GET_CONTENT
     * from KitKat on, and waits for its result under REQUEST_CODE_PICK_IMAGE. It also dismisses
     * the dialog, so the dialog field must already hold one.
     */
    private void openPick() {
        Intent intent = new Intent();
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent.setAction(Intent.ACTION_PICK);
        } else {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        }
        //第二个参数requestCode请求码，onActivityResult监听时，接收的是相应的请求码
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
        dialog.dismissDialog();
    }

    private void openCamera() {
        Intent OpenCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera is given a file to write the full image into, and its path is kept in
        // logopath because the TAKE_PICTURE branch reads the path from there, not from the result
        // intent.
        File f = ToolsHelper.GetImageSavePath(PersonInfoActivity.this);
        logopath = f.getAbsolutePath();
        OpenCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
        startActivityForResult(OpenCameraIntent, TAKE_PICTURE);
    }

    public void changeUserInfo() {
        // Both values are trimmed, so input made only of spaces counts as empty and is rejected
        // below.
        String nickname = etNickname.getText().toString().trim();
        String name = etRealName.getText().toString().trim();

        // The nickname is checked before the real name, so when both are empty only the nickname
        // hint appears.
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil.showToast(this, getResources().getString(R.string.input_nickname));

        } else {
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showToast(this, getResources().getString(R.string.input_real_name));
            } else {
                // The body nests the two fields under a user key: for nickname abc and name Xyz Q
                // the string sent is {"user":{"nickname":"abc","name":"Xyz Q"}}, though the key
                // order follows the HashMap.
                Map<String, String> user = new HashMap<>();
                Map<String, Map> userInfo = new HashMap<>();
                user.put("nickname", nickname);
                user.put("name", name);
                userInfo.put("user", user);
                Log.i("lxl", JSON.toJSON(userInfo).toString());
                showLoading();
                // doOnError hides the loader and shows a toast before the error is absorbed.
                // onExceptionResumeNext turns an Exception into an empty completion, and
                // onErrorResumeNext covers any other Throwable, so the subscriber, which has no
                // error callback, never receives onError. The screen closes only after a non-null
                // response.
                mSub.add(mApi.changeUserInfo(JSON.toJSON(userInfo).toString(), UserManager.getInstance().getToken())
                        .doOnError(throwable -> {
                            hideLoading();
                            ToastUtil.showToast(this, getString(R.string.network_anomaly));
                        })
                        .onExceptionResumeNext(Observable.empty())
                        .onErrorResumeNext(Observable.empty())
                        .subscribe(response -> {
                            hideLoading();
                            // A null item is treated the same as a network failure.
                            if (response == null) {
                                ToastUtil.showToast(this, getString(R.string.network_anomaly));
                                return;
                            }
                            ToastUtil.showToast(this, getString(R.string.save_succeed));
                            PersonInfoActivity.this.finish();
                        }));
            }
        }


    }

    /**
     * Fetches the profile with the stored token using the same error chain as changeUserInfo, and
     * passes each non-null response to showData.
     */
    public void getUserInfo() {
        showLoading();
        mSub.add(mApi.getUserInfo(UserManager.getInstance().getToken())
                .doOnError(throwable -> {
                    hideLoading();
                    ToastUtil.showToast(this, getString(R.string.network_anomaly));
                })
                .onExceptionResumeNext(Observable.empty())
                .onErrorResumeNext(Observable.empty())
                .subscribe(response -> {
                    hideLoading();
                    if (response == null) {
                        ToastUtil.showToast(this, getString(R.string.network_anomaly));
                        return;
                    }

                    showData(response);
                }));
    }

    public static final int REQUEST_PICK = 9162;

    /**
     * Each field is written only when the response holds a non-empty value, so a missing value
     * leaves the field as the layout set it.
     */
    private void showData(UserInfoResponse response) {
        if (!TextUtils.isEmpty(response.getName())) {
            etRealName.setText(response.getName());
        }
        if (!TextUtils.isEmpty(response.getNickname())) {
            etNickname.setText(response.getNickname());
        }
        if (!TextUtils.isEmpty(response.getEmail())) {
            // An address containing this fixed domain is not displayed; the email_empty string is
            // shown in its place.
            if (response.getEmail().contains("temple.shop.example")) {
                tvEmail.setText(getResources().getString(R.string.email_empty));
            } else {
                tvEmail.setText(response.getEmail());
            }
        }
        if (!TextUtils.isEmpty(response.getPhone())) {
            tvPhone.setText(response.getPhone());
        }

        // Either a null avatar object or an empty normal URL leaves the view on its current image.
        if (response.getAvatar() != null) {
            if (!TextUtils.isEmpty(response.getAvatar().getNormal_url())) {
                ImageLoader.getInstance().displayImage(response.getAvatar().getNormal_url(), userHead);
            }
        }
    }

    /**
     * Request code for the capture started in openCamera, which onActivityResult matches in order
     * to upload logopath.
     */
    private static final int TAKE_PICTURE = 1632;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees every result first. This method then acts only on the two image
        // codes and only with RESULT_OK, so a cancelled picker or camera changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        //选择系统图片并解析
        if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                // The picker returns its paths in the select_result list; with single selection
                // only the first entry is used, and an empty list does nothing.
                List<String> pathList = data.getStringArrayListExtra("select_result");
                if (pathList.size() > 0) {
                    String imageUrl = new File(pathList.get(0)).getAbsolutePath();
                    // The local file is previewed before the upload finishes, so the avatar
                    // changes even if the upload then fails.
                    Glide.with(this).load(imageUrl).asBitmap().dontAnimate().into(userHead);
                    updatePhotoFile(imageUrl);
                }
            }
        } else if (requestCode == TAKE_PICTURE && resultCode == RESULT_OK) {
            // Here the upload starts before the preview, the reverse of the picker branch; both
            // calls use the path saved when the camera was opened.
            updatePhotoFile(logopath);
            Glide.with(this).load(logopath).asBitmap().dontAnimate().into(userHead);

        }
    }

    /**
     * Uploads the file at the given local path and judges the outcome by isSuccess; a false flag
     * gets the same network toast as an error or a null response.
     */
    private void updatePhotoFile(String imageUrl) {
        showLoading();
        mSub.add(mApi.uploadPhoto(imageUrl)
                .doOnError(throwable -> {
                    hideLoading();
                    Log.i("lxl", "throwable:" + throwable.toString());
                    ToastUtil.showToast(this, getString(R.string.network_anomaly));
                })
                .onExceptionResumeNext(Observable.empty())
                .onErrorResumeNext(Observable.empty())
                .subscribe(response -> {
                    hideLoading();
                    if (response == null) {
                        ToastUtil.showToast(this, getString(R.string.network_anomaly));
                        return;
                    }
                    if (response.isSuccess()) {
                        ToastUtil.showToast(this, getString(R.string.uplode_succeed));
                    } else {
                        ToastUtil.showToast(this, getString(R.string.network_anomaly));
                    }
                }));

    }

}
