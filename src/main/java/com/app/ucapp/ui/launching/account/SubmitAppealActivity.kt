/*
 * Collects two photos, a positive and a negative side, and submits them with the old mobile number
 * through SubmitAppealPresenter, which reports back through the SubmitAppealView callbacks. Each
 * side is filled either from the camera, after the check in CameraPermission, or from a
 * GalleryFinal picker. Both paths end in compressAndDisplay, which shrinks large files, shows the
 * rotated bitmap and stores the path. The submit button is enabled only once both sides hold a
 * photo, and submitAppeal sends nothing while either path is missing. The camera file name
 * survives recreation through the saved instance state.
 */
package com.app.ucapp.ui.launching.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import cn.finalteam.galleryfinal.CoreConfig
import cn.finalteam.galleryfinal.FunctionConfig
import cn.finalteam.galleryfinal.GalleryFinal
import cn.finalteam.galleryfinal.model.PhotoInfo
import com.app.core.RouteNavigator
import com.app.core.ui.FrescoImageLoader
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.BaseDialog
import com.app.core.utils.BaseSelectDialog
import com.app.core.utils.DensityUtils
import com.app.core.utils.FileShareUtils
import com.app.core.utils.GalleryThemeHolder
import com.app.core.utils.ToastUtils
import com.app.core.utils.image.ImageCompressor
import com.app.ucapp.ViewIds
import com.facebook.drawee.view.SimpleDraweeView
import com.norrovel.app.R
import permissions.dispatcher.PermissionRequest
import java.io.File

/**
 * @des 提交申诉材料
 */
class SubmitAppealActivity : BaseActivity(), View.OnClickListener,
    SubmitAppealPresenter.SubmitAppealView {
    /**
     * Set once a side is displayed and never cleared; together they gate the submit button.
     */
    private var hasPositivePhoto: Boolean = false
    private var hasNegativePhoto: Boolean = false
    /**
     * Paths of the displayed, possibly compressed files that submitAppeal uploads.
     */
    private var positivePhotoPath: String? = null
    private var negativePhotoPath: String? = null
    /**
     * Name of the file the camera writes under external storage; kept in saved state because the
     * result may arrive in a recreated activity.
     */
    private var cameraPhotoName: String? = null
    private var uploader: SubmitAppealPresenter? = null
    private var activityContext: Context? = null
    private var cardId: String? = null
    /**
     * Side chosen for the camera, stored before the permission check because launchCamera is
     * reached later from permission callbacks that carry no side.
     */
    private var cameraForPositive: Boolean = false
    /**
     * Camera results use codes 0 (positive) and 1 (negative), gallery picks use 2 and 3, and 1001
     * marks the return from app settings.
     */
    private val cameraNegativeRequest = 1
    private val galleryPositiveRequest = 2
    private val galleryNegativeRequest = 3
    private var positiveCameraRequest = 0
    private val maxSelectSize = 1
    /**
     * Read from the launching intent and passed unchanged to the upload.
     */
    private var oldMobile: String? = ""

    /**
     * Receives GalleryFinal results; any request code other than galleryPositiveRequest is treated
     * as the negative side.
     */
    private val galleryCallback = object : GalleryFinal.OnHanlderResultCallback {
        override fun onHanlderFailure(requestCode: Int, errorMsg: String) {
            ToastUtils.showShort(activityContext, errorMsg)
        }

        override fun onHanlderSuccess(requestCode: Int, list: List<PhotoInfo>?, isOriginPic: Boolean) {
            if (requestCode == galleryPositiveRequest) {
                // Only a list of exactly one photo yields a path; a null, empty or longer list
                // gives null, which onPhotoPicked ignores.
                val path = if (list != null && list.size == 1) {
                    list[0].photoPath
                } else {
                    null
                }
                onPhotoPicked(true, path)
            } else {
                val path = if (list != null && list.size == 1) {
                    list[0].photoPath
                } else {
                    null
                }
                onPhotoPicked(false, path)
            }
        }
    }

    /**
     * Returns an empty string for a null number or one shorter than 15 characters. Otherwise it
     * keeps the first and last three characters with twelve stars between them inside the
     * submit_appeal_message string; for example, "ABC456789012345XYZ" becomes
     * "ABC************XYZ".
     */
    private fun getMaskedCardMessage(cardNumber: String?): String {
        if (cardNumber == null || cardNumber.isEmpty()) {
            return ""
        }
        if (cardNumber.length < 15) {
            return ""
        }
        val head = cardNumber.substring(0, 3)
        val tail = cardNumber.substring(cardNumber.length - 3)
        return getString(R.string.submit_appeal_message, "$head************$tail")
    }

    private fun startCamera(isPositive: Boolean) {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // A timestamped name puts each capture in a new file, and loadCapturedPhoto rebuilds the
        // same path from it.
        cameraPhotoName = "IMG_CAMERA_PHOTO" + System.currentTimeMillis() + ".jpg"
        val cameraFile = File(Environment.getExternalStorageDirectory(), cameraPhotoName)
        val imageUri = FileShareUtils.getUriForFile(this, cameraFile)
        // EXTRA_OUTPUT makes the camera app write the full image to this URI instead of returning
        // a thumbnail.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        FileShareUtils.grantUriPermissions(this, cameraIntent)
        if (isPositive) {
            startActivityForResult(cameraIntent, positiveCameraRequest)
        } else {
            startActivityForResult(cameraIntent, cameraNegativeRequest)
        }
    }

    /**
     * Configures GalleryFinal for a single pick with rotation and an in-picker camera,
     * re-initialising it on every call. It then opens the picker with the side's request code so
     * galleryCallback can tell the sides apart.
     */
    private fun openGallery(isPositive: Boolean) {
        val imageLoader = FrescoImageLoader(this)
        val functionConfig = FunctionConfig.Builder().apply {
            setMutiSelectMaxSize(maxSelectSize)
            setEnableRotate(true)
            setRotateReplaceSource(true)
            setEnableCamera(true)
        }.build()
        val coreConfig = CoreConfig.Builder(this, imageLoader, GalleryThemeHolder.getThemeConfig())
                .setFunctionConfig(functionConfig)
                .setPauseOnScrollListener(null)
                .setNoAnimcation(true)
                .setCanSelectOriginPic(false)
                .build()
        GalleryFinal.init(coreConfig)
        if (isPositive) {
            GalleryFinal.openGalleryMuti(galleryPositiveRequest, functionConfig, galleryCallback)
        } else {
            GalleryFinal.openGalleryMuti(galleryNegativeRequest, functionConfig, galleryCallback)
        }
    }

    private fun loadCapturedPhoto(isPositive: Boolean) {
        // Rebuilt from external storage and cameraPhotoName, which is the same location
        // startCamera gave the camera.
        val photoPath = Environment.getExternalStorageDirectory().toString() + "/" + cameraPhotoName
        compressAndDisplay(isPositive, photoPath)
    }

    private fun showPhotoSourceDialog(forPositive: Boolean) {
        val selectDialogBuilder = BaseSelectDialog.Builder(this)
        selectDialogBuilder.setCancelText(getString(R.string.register_dialog_cancel))
        selectDialogBuilder.setItems(
            getString(R.string.dialog_menu_camera),
            getString(R.string.dialog_menu_gallery)
        )
        selectDialogBuilder.setItemClickListener(object : BaseSelectDialog.ItemClickListener {
            override fun onItemClick(position: Int) {
                // Item 0 is the camera; any other position opens the gallery.
                if (position == 0) {
                    cameraForPositive = forPositive
                    startCameraWithPermissionCheck(this@SubmitAppealActivity)
                } else {
                    openGallery(forPositive)
                }
            }

            override fun onDismiss() {}
        })
        selectDialogBuilder.build().show()
    }

    private fun initClickListeners() {

        findViewById<TextView>(ViewIds.tv_add_positive).setOnClickListener(this)
        findViewById<TextView>(ViewIds.tv_add_negative).setOnClickListener(this)
        findViewById<Button>(ViewIds.btn_upload_again_positive).setOnClickListener(
            this
        )
        findViewById<Button>(ViewIds.btn_upload_again_negative).setOnClickListener(
            this
        )
        findViewById<Button>(ViewIds.btn_submit).setOnClickListener(this)
    }

    private fun initUploader() {
        uploader = SubmitAppealPresenter(this)
    }

    private fun initViews() {
        setActionBarTitle("提交申诉材料")
        cardId = intent.getStringExtra("cardId")
        oldMobile = intent.getStringExtra("oldMobile")
        val appealDetailView: TextView = findViewById(ViewIds.tv_appeal_detail)
        appealDetailView.text = getMaskedCardMessage(cardId)
    }

    /**
     * Does nothing while either side is missing; otherwise it hands both files to the presenter,
     * whose outcome arrives in onSubmitSuccess, onSubmitFailed or onServerError.
     */
    private fun submitAppeal() {
        val positivePath = positivePhotoPath
        val negativePath = negativePhotoPath
        if (positivePath == null || negativePath == null) {
            return
        }
        uploader?.uploadImages(oldMobile, File(positivePath), File(negativePath))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Camera results are only used on RESULT_OK, so a cancelled capture leaves the side
        // unchanged.
        if (requestCode == positiveCameraRequest) {
            if (resultCode == Activity.RESULT_OK) {
                loadCapturedPhoto(true)
            }
            return
        }
        if (requestCode == cameraNegativeRequest) {
            if (resultCode == Activity.RESULT_OK) {
                loadCapturedPhoto(false)
            }
            return
        }
        // Returning from the settings screen opened by showPermissionSettingsDialog re-runs the
        // permission check whatever the result code, so a newly granted permission opens the
        // camera straight away.
        if (requestCode == 1001) {
            startCameraWithPermissionCheck(this)
        }
    }

    override fun onClick(view: View?) {
        val id = view?.id
        when {
            id == R.id.tv_add_positive || id == R.id.btn_upload_again_positive -> showPhotoSourceDialog(true)
            id == R.id.tv_add_negative || id == R.id.btn_upload_again_negative -> showPhotoSourceDialog(false)
            id == R.id.btn_submit -> submitAppeal()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_submit_appeal)
        super.onCreate(savedInstanceState)
        activityContext = this
        // Restores the pending camera file name when the activity is recreated, for example while
        // the camera app was in front.
        cameraPhotoName = savedInstanceState?.getString("cameraPhotoName")
        initViews()
        initClickListeners()
        initUploader()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("cameraPhotoName", cameraPhotoName)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding here is what lets CameraPermission act on the user's answer.
        onCameraPermissionResult(this, requestCode, grantResults)
    }

    /**
     * Server errors and failed submissions show the same retry toast and leave both photos in
     * place, so the user can submit again.
     */
    override fun onServerError() {
        ToastUtils.showShort(this, "服务异常，请重新上传")
    }

    override fun onSubmitSuccess() {
        val dialogBuilder = BaseDialog.Builder(this)
        dialogBuilder.setContent(getString(R.string.upload_message_succeed))
        dialogBuilder.setRightText(getString(R.string.upload_back))
        // The single button of the success dialog opens sign-in.
        dialogBuilder.setRightClickListener(DismissClickListener)
        dialogBuilder.setCanceledOnTouchOutside(false)
        dialogBuilder.build().show()
    }

    override fun onSubmitFailed() {
        ToastUtils.showShort(this, "服务异常，请重新上传")
    }

    private fun onPhotoPicked(isPositive: Boolean, photoPath: String?) {
        if (photoPath == null) {
            return
        }
        compressAndDisplay(isPositive, photoPath)
    }

    /**
     * For example, a 3,000,000-byte file exceeds the limit and goes through ImageCompressor with a
     * 2097152-byte maximum size at quality 100, while a 1,500,000-byte file is displayed
     * unchanged.
     */
    private fun compressAndDisplay(isPositive: Boolean, photoPath: String) {
        val file = File(photoPath)
        val beforeMessage = "压缩图片之前大小：" + file.length()
        var processed = file
        // Images larger than 2 MB are compressed before display and upload
        if (processed.length() > 2097152) {
            val builder = ImageCompressor.Builder(processed)
            builder.setMaxFileSize(2097152L)
            builder.setQuality(100)
            val compressor = builder.build()
            processed = compressor.compress()
        }
        val afterMessage = "压缩图片之后大小：" + processed.length()
        displayPhoto(isPositive, processed)
    }

    /**
     * Decodes the file and rotates it by the degree DensityUtils.getRotationDegree reads from the
     * path. It then shows the bitmap on the chosen side, swaps the add label for the upload-again
     * button and records the path for upload.
     */
    private fun displayPhoto(isPositive: Boolean, photoFile: File) {
        val path = photoFile.path
        val degree = DensityUtils.getRotationDegree(path)
        val rotationMessage = "这个图片的旋转度数为：$degree"
        var bitmap = BitmapFactory.decodeFile(path)
        bitmap = DensityUtils.rotateBitmap(degree, bitmap)
        val drawable = BitmapDrawable(null, bitmap)
        if (isPositive) {
            findViewById<RelativeLayout>(ViewIds.rl_add_positive)
                .setBackgroundResource(R.drawable.submit_appeal_bg)
            val positiveView = findViewById<SimpleDraweeView>(ViewIds.sd_card_positive)
            positiveView.setImageDrawable(drawable)
            val addPositive: TextView = findViewById(ViewIds.tv_add_positive)
            addPositive.visibility = View.GONE
            val againPositive: Button = findViewById(ViewIds.btn_upload_again_positive)
            againPositive.visibility = View.VISIBLE
            positivePhotoPath = photoFile.toString()
            hasPositivePhoto = true
        } else {
            findViewById<RelativeLayout>(ViewIds.rl_add_negative)
                .setBackgroundResource(R.drawable.submit_appeal_bg)
            val negativeView = findViewById<SimpleDraweeView>(ViewIds.sd_card_negative)
            negativeView.setImageDrawable(drawable)
            val addNegative: TextView = findViewById(ViewIds.tv_add_negative)
            addNegative.visibility = View.GONE
            val againNegative: Button = findViewById(ViewIds.btn_upload_again_negative)
            againNegative.visibility = View.VISIBLE
            negativePhotoPath = photoFile.toString()
            hasNegativePhoto = true
        }
        // Enabled once both sides have a photo; replacing a photo later keeps it enabled.
        if (hasPositivePhoto && hasNegativePhoto) {
            val submitButton: Button = findViewById(ViewIds.btn_submit)
            submitButton.isEnabled = true
        }
    }

    /**
     * Entry point CameraPermission calls once the permission is granted, using the side stored in
     * cameraForPositive.
     */
    fun launchCamera() {
        startCamera(cameraForPositive)
    }

    /**
     * Confirm calls request.proceed, which asks the system again; cancel calls request.cancel,
     * which ends in onPermissionDenied.
     */
    fun showCameraRationale(request: PermissionRequest) {
        val dialogBuilder = BaseDialog.Builder(this)
        dialogBuilder.setTitle("请允许获取相册及拍照权限")
        dialogBuilder.setContent("我们需要获取相册及拍照的权限，为您拍摄照片及显示图片；否则您将无法正常使用示例学堂")
        dialogBuilder.setGravity(Gravity.START)
        dialogBuilder.setRightText("确定")
        dialogBuilder.setRightClickListener(View.OnClickListener {
            request.proceed()
        })
        dialogBuilder.setLeftText("取消")
        dialogBuilder.setLeftClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                request.cancel()
            }
        })
        dialogBuilder.build().show()
    }

    /**
     * Shown after a denial with no rationale due; confirm opens app settings with request code
     * 1001, which onActivityResult handles on return.
     */
    fun showPermissionSettingsDialog() {
        val dialogBuilder = BaseDialog.Builder(this)
        dialogBuilder.setTitle("请允许获取相册及拍照权限")
        dialogBuilder.setContent("由于示例学堂无法获取相册及拍照的权限，不能正常运行，请开启权限后再使用示例学堂。<br>设置路径：系统设置->示例学堂->权限 ")
        dialogBuilder.setGravity(Gravity.START)
        dialogBuilder.setRightText("确定")
        dialogBuilder.setRightClickListener(View.OnClickListener {
            val intent = FileShareUtils.getAppSettingsIntent(this@SubmitAppealActivity)
            startActivityForResult(intent, 1001)
        })
        dialogBuilder.setLeftText("取消")
        dialogBuilder.build().show()
    }

    /**
     * Denial leaves the screen unchanged; the user can still pick the gallery or try the camera
     * again.
     */
    fun onPermissionDenied() {
    }

    private object DismissClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            RouteNavigator.openSignIn()
        }
    }

    companion object {
        /**
         * Builds the launch intent; initViews reads the two extras back under the same keys.
         */
        fun createIntent(context: Context, cardId: String?, oldMobile: String?): Intent {
            val intent = Intent()
            intent.setClass(context, SubmitAppealActivity::class.java)
            intent.putExtra("cardId", cardId)
            intent.putExtra("oldMobile", oldMobile)
            return intent
        }
    }
}
