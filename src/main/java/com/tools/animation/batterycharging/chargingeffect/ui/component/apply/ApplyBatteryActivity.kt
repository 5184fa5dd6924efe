/*
 * Plays the charging-animation video for a chosen template and lets the user change its fit mode
 * and colour before applying it through PreviewActivity. initView reads a PhotoModel from the
 * intent. If the video is already in the video directory it is played at once; otherwise it is
 * fetched through ChargingDownloadDialog or DownloadUtil, chosen by a remote-config flag, then
 * played and recorded with the view model. initView also posts a delayed task and a battery-level
 * task on main-looper handlers and loads or shows a native ad for non-purchasers. Apply first
 * needs overlay permission, then branches on premium state; applyTheme and unlockAndApply save
 * colour, resize mode and path before opening the preview.
 */
package com.tools.animation.batterycharging.chargingeffect.ui.component.apply

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels

import com.tools.animation.batterycharging.chargingeffect.R
import com.tools.animation.batterycharging.chargingeffect.app.GlobalApp
import com.tools.animation.batterycharging.chargingeffect.models.PhotoModel
import com.tools.animation.batterycharging.chargingeffect.ui.component.preview.PreviewActivity

import config.AdsHolder
import config.RemoteConfigHelper

import data.VideoEntity

import databinding.ActivityApplyBatteryBinding

import charging.ui.ChargingDownloadDialog
import charging.ui.LoadingDialog
import dialog.NetworkDialog
import dialog.UnlockDialog

import app.util.DownloadUtil

import extensions.gone
import extensions.hide
import extensions.setOnClick
import extensions.visible

import j3.i1_2
import j3.m0_2
import j3.m_2
import j3.n0_2
import j3.n1_2
import j3.o_2
import j3.s_2
import j3.v
import j3.y0_2
import j3.z0_2

import java.io.File

import exoplayer.source.p0_2

import picker.ColorPickerDialog

import prefs.PrefsHelper

import ads.AdsManager
import billing.PurchaseManager
import ki.AppLog

import storage.StoragePaths

import toast.ToastHelper

import tracking.EventTracker

import ui.ApplyAdCallback
import ui.ApplyDelayedTask
import ui.BaseActivity
import ui.BatteryLevelTask
import ui.NativeAdCallback
import ui.PreviewAdCallback
import ui.RewardCancelCallback
import ui.RewardUnlockCallback

class ApplyBatteryActivity : BaseActivity<ActivityApplyBatteryBinding>() {
    /**
     * Replaced by each playVideo call and attached to playerView; onDestroy calls L and F on
     * whichever instance is current.
     */
    var player: i1_2? = null
    /**
     * Posted on mainHandler one second after initView, and removed from it in onDestroy so it
     * cannot run after the screen is destroyed.
     */
    var delayedTask: ApplyDelayedTask? = null
    /**
     * Path of the template video on disk. Set before playback so the download dialog's second
     * callback can find the file the first callback recorded.
     */
    var currentPath: String? = null
    /**
     * Read from the "KEY_PATH_VIDEO_LOCAL" extra. When present, Apply saves it with the colour and
     * resize mode and opens PreviewActivity, alongside any photoModel handling.
     */
    var localVideoPath: String? = null
    var photoModel: PhotoModel? = null
    var downloadDialog: ChargingDownloadDialog? = null

    /**
     * Used only as the second format argument of the unlock message; this class reads it but does
     * not change it.
     */
    var attemptCount = 0
    val viewModel: ApplyBatteryViewModel by viewModels()

    /**
     * Replaced in initView by a fresh main-looper handler, which then posts BatteryLevelTask.
     */
    var handler = Handler(Looper.getMainLooper())
    /**
     * Kept separate so onDestroy can remove the delayed task from the same handler it was posted
     * on.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * While true, the next resize tap selects view mode 0; the tap flips it.
     */
    var isResizeFit = true
    /**
     * Tracks whether the controls are shown; each tap on the root view flips it.
     */
    var controlsVisible = true
    /**
     * Colour as a hex string with no leading "#", starting at "FFFFFF"; saveColor stores it on
     * every apply path.
     */
    var colorCode = "FFFFFF"
    /**
     * Stored value handed to saveResizeMode: 1 goes with view mode 4 and 2 with view mode 0, as
     * set in the resize handler. It starts at 1.
     */
    var resizeMode: Int = 1

    /**
     * Non-cancelable. Shown during a direct download and during each playVideo, and dismissed when
     * the player reaches state 3 or reports an error through W.
     */
    lateinit var dialogLoading: LoadingDialog
    /**
     * Its callback dismisses the dialog and finishes the screen; nothing in this class shows it.
     */
    lateinit var dialogNetwork: NetworkDialog

    override fun getLayoutId(): Int = R.layout.activity_apply_battery

    override fun initView() {
        AdsHolder.register(this)

        dialogLoading = LoadingDialog(this).apply {
            setCancelable(false)
        }
        dialogNetwork = NetworkDialog(this) {
            dialogNetwork.dismiss()
            finish()
        }

        // API 33 and above use the typed overload. Older versions cast with as?, so an extra of
        // another type yields null and the whole template block is skipped.
        photoModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("KEY_INTENT_PHOTO_MODEL", PhotoModel::class.java)
        } else {
            intent.getSerializableExtra("KEY_INTENT_PHOTO_MODEL") as? PhotoModel
        }


        // The name keeps the last "/" of model.path, so "/videos/a.mp4" maps to "<video
        // dir>/a.mp4", the same name the download later writes.
        photoModel?.let { model ->
            val filePath = StoragePaths.getVideoDirectory(this) + model.path.substring(model.path.lastIndexOf("/"))

            // A video already on disk is played straight away and nothing is downloaded.
            if (File(filePath).exists()) {

                currentPath = filePath
                playVideo(filePath)
            } else {
                // The placeholder and overlay stay visible until a download success callback hides
                // them.
                mBinding.viewImageEmpty.visible()
                mBinding.viewOverlay.visible()

                // Only setting up the dialog or download sits inside this try; if it throws, a
                // toast appears and the placeholder stays visible.
                try {
                    if (RemoteConfigHelper.isShowDownloadDialog()) {

                        // Callbacks in order: the first records the downloaded path, the second
                        // plays it and saves the video, and the third reports a server error and
                        // closes the screen.
                        downloadDialog = ChargingDownloadDialog(this, model,
                            { path ->
                                currentPath = path
                            },
                            {

                                // The let block ends with true, so the elvis toast runs only when
                                // currentPath is null; the overlay is hidden either way.
                                currentPath?.let {
                                    playVideo(it)
                                    viewModel.saveVideo(VideoEntity(model.id, model.premium, it))
                                    true
                                }
                                    ?: ToastHelper.showToastRes(this, R.string.error_try_again)
                                mBinding.viewOverlay.gone()
                                mBinding.viewImageEmpty.gone()

                            },
                            {

                                // The third callback shows a server error and closes the screen.
                                ToastHelper.showToast(this, getString(R.string.server_error))
                                finishActivity()
                            })


                        downloadDialog?.show()
                    } else {
                        // The loading dialog blocks input while DownloadUtil runs; both
                        // onCompleted and onError dismiss it.
                        dialogLoading.show()
                        RemoteConfigHelper.beforeDownload()

                        // A path starting with "http" is used as the full URL; otherwise it is
                        // appended to the content server base.
                        DownloadUtil.downloadFile(url = if (model.path.startsWith("http")) model.path else "https://content-server.example${model.path}",
                            downloadFileName = model.path.substring(model.path.lastIndexOf("/")),
                            context = this,
                            onCompleted = {
                                currentPath =
                                    StoragePaths.getVideoDirectory(this) + model.path.substring(model.path.lastIndexOf("/"))

                                currentPath?.let {
                                    // currentPath is rebuilt with the same rule as filePath above,
                                    // so the VideoEntity saved here points at the file the exists
                                    // check will find next time.
                                    playVideo(it)
                                    viewModel.saveVideo(VideoEntity(model.id, model.premium, it))
                                    true
                                }
                                    ?: ToastHelper.showToastRes(this, R.string.error_try_again)
                                mBinding.viewOverlay.gone()
                                mBinding.viewImageEmpty.gone()
                                dialogLoading.dismiss()

                            },
                            onError = {
                                dialogLoading.dismiss()
                                ToastHelper.showToast(this, getString(R.string.server_error))
                                finishActivity()
                            })
                    }
                } catch (e: Exception) {
                    // The screen stays open after this toast, still showing the empty placeholder.
                    ToastHelper.showToast(this, getString(R.string.error_try_again))
                }
            }
        }

        // Handled separately from photoModel. If both extras are present, playVideo runs twice and
        // the second player replaces the first.
        localVideoPath = intent.getStringExtra("KEY_PATH_VIDEO_LOCAL")
        localVideoPath?.let { playVideo(it) }

        // The delayed task holds a reference to the activity; keeping it in a field lets onDestroy
        // cancel it.
        delayedTask = ApplyDelayedTask(this)
        mainHandler.postDelayed(delayedTask!!, 1000)
        val batteryManager = getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        handler = Handler(Looper.getMainLooper())
        // BatteryLevelTask is posted once, right away, with the BatteryManager and this activity;
        // any repetition is left to the task.
        handler.post(BatteryLevelTask(batteryManager, this))

        // The "native_wallpaper_new" flag counts only after a config fetch. An unfetched config or
        // any exception gives false.
        val enableNative = try {
            if (RemoteConfigHelper.isFetched) {
                RemoteConfigHelper.remoteConfig.c("native_wallpaper_new")
            } else {
                false
            }

        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

        // A cached AdsHolder.nativeAd is shown directly; otherwise a new one is loaded into frAds
        // behind the shimmer, with NativeAdCallback handling the result.
        if (enableNative && !PurchaseManager.getInstance().isPurchased) {

            if (AdsHolder.nativeAd == null) AdsManager.getInstance().loadNativeAd(
                this, "YOUR_NATIVE_AD_UNIT_ID", R.layout.item_ads_native_full, mBinding.frAds,
                mBinding.layoutNative.shimmerContainerNative,
                NativeAdCallback(this)
            )
            else AdsManager.getInstance().showNativeAd(
                this, AdsHolder.nativeAd, mBinding.frAds, mBinding.layoutNative.shimmerContainerNative
            )
        } else {
            // Purchasers, or a disabled flag, get an empty ad container.
            mBinding.frAds.removeAllViews()
        }


    }

    override fun setupClickListeners() {
        // Goes through onBackPressed so the RESULT_OK result is set before the screen closes; the
        // event is logged afterward.
        mBinding.ivClose.setOnClick {
            onBackPressed()
            EventTracker.getInstance().logEvent(null, "Template_Click_Back")
        }

        mBinding.ivResize.setOnClick {
            // 0 = fit, 4 = zoom
            if (isResizeFit) {
                // Trace: the first tap, with isResizeFit true, sets view mode 0 and resizeMode 2
                // and clears the flag; the second tap sets view mode 4 and resizeMode 1 and
                // restores the flag.
                mBinding.playerView.setResizeMode(0)
                resizeMode = 2
            } else {
                mBinding.playerView.setResizeMode(4)
                resizeMode = 1
            }
            isResizeFit = !isResizeFit


        }

        mBinding.ivColor.setOnClick {
            // INVISIBLE keeps the Apply text's layout space while the picker is open; both picker
            // callbacks receive this activity.
            mBinding.tvApply.visibility = View.INVISIBLE

            ColorPickerDialog(this, ColorPickCallback(this), ColorCloseCallback(this)).show()
        }

        // tvPercent becomes visible in both branches, so after the first tap it stays visible
        // whatever the controls do.
        mBinding.root.setOnClick {
            if (controlsVisible) {
                mBinding.ivClose.hide()
                mBinding.ivResize.hide()
                mBinding.ivColor.hide()
                mBinding.ivPreview.hide()
                mBinding.tvApply.hide()
                mBinding.tvPercent.visible()
                mBinding.frAds.hide()

            } else {
                mBinding.ivClose.visible()
                mBinding.ivResize.visible()
                mBinding.ivColor.visible()
                mBinding.ivPreview.visible()
                mBinding.tvApply.visible()
                mBinding.tvPercent.visible()
                mBinding.frAds.visible()
            }
            controlsVisible = !controlsVisible

        }

        mBinding.tvApply.setOnClick {
            // On API 23 and above without overlay permission, Apply only opens the system overlay
            // settings for this package and applies nothing; the user must tap again once
            // permission is granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {

                try {

                    overlayPermissionLauncher.launch(
                        Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:$packageName")
                        )
                    )
                } catch (e: Exception) {
                    // A device with no screen for that settings action ends up here, and the tap
                    // does nothing.
                    e.printStackTrace()
                }

            } else {
                // premium == 1 marks a locked template; ids already in PrefsHelper.getPremiumIds
                // count as unlocked.
                photoModel?.let { model ->
                    if (model.premium == 1) {
                        if (PrefsHelper.getPremiumIds().contains(model.id.toString())) {

                            // lockChange receives isPurchased, so a purchaser skips the
                            // interstitial inside applyTheme.
                            applyTheme(model, PurchaseManager.getInstance().isPurchased)
                        } else {
                            if (!PurchaseManager.getInstance().isPurchased) {
                                // Becomes 1 when "reward_unlock_theme" is true, and 2 when it is
                                // false, the config is unfetched or reading it throws.
                                val isRVUnlock =


                                    try {
                                        val id = if (RemoteConfigHelper.isFetched) {
                                            RemoteConfigHelper.remoteConfig.c(
                                                "reward_unlock_theme"
                                            )
                                        } else {
                                            false
                                        }
                                        if (id) {
                                            1
                                        } else {
                                            2
                                        }
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                        2
                                    }

                                // Example: with the flag off and attemptCount 0, the format
                                // arguments are (2, 0, 2).
                                val message =
                                    getString(R.string.msg_watch_ads_unlock, isRVUnlock, attemptCount, isRVUnlock)

                                // The reward callback gets the count and the model so it can go on
                                // to unlock; the cancel callback gets only the activity.
                                UnlockDialog(
                                    this, message, RewardUnlockCallback(this, isRVUnlock, model),
                                    RewardCancelCallback(this)
                                ).show()
                            } else {
                                // When PurchaseManager.isPurchased is set, the id is saved as unlocked with no
                                // dialog and no ad.
                                unlockAndApply(model)
                            }
                        }
                    } else {

                        // Free templates skip every unlock step.
                        applyTheme(model, PurchaseManager.getInstance().isPurchased)
                    }
                }

                // The local-video path saves its settings here itself, instead of through
                // applyTheme, and opens PreviewActivity without a request code.
                localVideoPath?.let {
                    saveVideoPath(it)
                    saveColor(colorCode)
                    saveResizeMode(resizeMode)
                    // The interstitial is used only when enabled, the user is not a purchaser, an
                    // ad is cached and its a() returns true; every other case opens the preview
                    // directly.
                    if (AdsHolder.isInterstitialEnabled() && !PurchaseManager.getInstance().isPurchased) {
                        if (AdsHolder.interstitialAd != null && AdsHolder.interstitialAd!!.a()) {
                            AdsManager.getInstance().showInterstitialAd(
                                this,
                                AdsHolder.interstitialAd,
                                PreviewAdCallback(this)
                            )
                        } else {
                            openActivity(PreviewActivity::class.java, null)
                        }
                    } else {
                        openActivity(PreviewActivity::class.java, null)
                    }
                }
                // Logged on each tap that gets past the overlay check, whichever branch ran.
                EventTracker.getInstance().logEvent(null, "Template_Click_Apply")
            }
        }

    }

    /**
     * Builds explicit intents for manufacturer auto-start and battery screens and returns the
     * first one that resolves on this device, in array order, or null when none resolves.
     */
    fun getAutoStartIntent(): Intent? {
        val intents = arrayOf(
            Intent().setComponent(ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")),
            Intent().setComponent(ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity")),
            Intent().setComponent(ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity")),
            Intent().setComponent(ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity")),
            Intent().setComponent(ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity")),
            Intent().setComponent(ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity")),
            Intent().setComponent(ComponentName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity")),
            Intent().setComponent(ComponentName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity")),
            Intent().setComponent(ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity")),
            Intent().setComponent(ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager")),
            Intent().setComponent(ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity")),
            Intent().setComponent(ComponentName("com.samsung.android.lool", "com.samsung.android.sm.battery.ui.BatteryActivity")),
            Intent().setComponent(ComponentName("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity")),
            Intent().setComponent(ComponentName("com.htc.pitroad", "com.htc.pitroad.landingpage.activity.LandingPageActivity")),
            Intent().setComponent(ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.MainActivity")),
            Intent().setComponent(ComponentName("com.transsion.phonemanager", "com.itel.autobootmanager.activity.AutoBootMgrActivity"))
        )
        // First vendor auto-start screen that exists on this device
        for (intent in intents) {
            // MATCH_DEFAULT_ONLY limits the match to activities that accept a default-category
            // launch such as startActivity.
            if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                return intent
            }
        }
        return null
    }

    /**
     * Builds a new player for the path, attaches it to playerView, loops the single media item and
     * shows the loading dialog until playback is ready or fails. Any exception is only printed.
     */
    fun playVideo(path: String) {
        try {

            // Download callbacks can still arrive after finishActivity; returning here keeps a
            // player from being built for a finishing screen.
            if (isFinishing) return
            val builder = v(this)
            val renderersFactory = m_2(this)
            renderersFactory.c = true
            h5.a_2.e(!builder.s)
            builder.c = s_2(renderersFactory)
            h5.a_2.e(!builder.s)
            // builder.s becomes true only after c is assigned, and both preceding checks are
            // passed !builder.s while it is still false.
            builder.s = true
            player = i1_2(builder)
            mBinding.playerView.setPlayer(player)
            val mediaItemBuilder = m0_2.a_2()
            // The path string goes through Uri.parse unchanged, both for a local file path and for
            // the local-video extra.
            mediaItemBuilder.b = Uri.parse(path)
            val mediaItem = mediaItemBuilder.a()
            player?.q(listOf(mediaItem))
            player?.prepare()
            player?.K()
            player?.setRepeatMode(1)
            player?.setPlayWhenReady(true)
            // Shown on each call; only state 3 or the W callback below dismisses it.
            dialogLoading.show()
            player?.l(object : z0_2.d_2 {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    // States 1 to 4 are only logged with the labels given; state 3 is the only one
                    // that changes the UI.
                    when (playbackState) {
                        1 -> AppLog.logger.log("onPlayerStateChanged: STATE_IDLE")

                        2 -> AppLog.logger.log("onPlayerStateChanged: STATE_BUFFERING")

                        3 -> {
                            AppLog.logger.log("onPlayerStateChanged: STATE_READY")

                            dialogLoading.dismiss()
                        }

                        4 -> AppLog.logger.log("onPlayerStateChanged: STATE_ENDED")
                    }
                }

                // Dismissing on error keeps a failed video from leaving the non-cancelable dialog
                // on screen.
                override fun W(error: o_2) {
                    dialogLoading.dismiss()
                }

                // The remaining listener overrides, from here to the end of the object, do
                // nothing.
                override fun z() {}
                override fun T() {}
                override fun b() {}
                override fun r(commands: z0_2.a_2?) {}
                override fun a(b: Boolean) {}
                override fun b0(b: Boolean) {}
                override fun L(cueGroup: z0_2.c_2?) {}
                override fun onCues(cues: List<*>?) {}
                override fun e(metadata: b4.a_2?) {}
                override fun q(playbackState: Int) {}
                override fun F(playWhenReady: Boolean) {}
                override fun A(oldPosition: Int, newPosition: Int) {}
                override fun M(
                    reason: Int, oldPosition: z0_2.e?,
                    newPosition: z0_2.e?
                ) {
                }

                override fun h(repeatMode: Int) {}
                override fun O() {}
                override fun I(number: Int, shuffleModeEnabled: Boolean) {}
                override fun S(tracks: n1_2?) {}
                override fun p(mediaItem: m0_2?, reason: Int) {}
                override fun J(speed: Float) {

                }

                override fun D(group: p0_2?, trackSelections: e5.h_2?) {}

                override fun V(mediaMetadata: n0_2?) {}

                override fun m(timeline: y0_2?) {}

                override fun k(reason: Int) {}

                override fun f(videoSize: i5.p_2?) {

                }

                override fun onPositionDiscontinuity() {}
                override fun onSeekProcessed() {}
                override fun onRepeatModeChanged(repeatMode: Int) {

                }

                override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
                override fun onRenderedFirstFrame() {}
            })
            // play-when-ready is set a second time, after the listener is attached.
            player?.setPlayWhenReady(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Colour and resize mode are saved before the file check, so they persist even when the file
     * is missing and only the toast follows.
     */
    fun applyTheme(model: PhotoModel, lockChange: Boolean) {
        saveColor(colorCode)
        saveResizeMode(resizeMode)

        // Same name rule as the download's onCompleted, so this only finds files saved under that
        // name; "/videos/a.mp4" looks for "<dir>/a.mp4".
        val filePath = StoragePaths.getVideoDirectory(this) + model.path.substring(model.path.lastIndexOf("/"))

        if (File(filePath).exists()) {


            saveVideoPath(filePath)

            // lockChange true skips the interstitial; ApplyAdCallback carries on after the ad, and
            // the direct branch uses request code 2222, which onActivityResult checks.
            if (AdsHolder.isInterstitialEnabled() && !lockChange) {
                AdsManager.getInstance().showInterstitialAd(
                    this,
                    AdsHolder.interstitialAd,
                    ApplyAdCallback(this)
                )
            } else {
                openActivityForResult(2222, PreviewActivity::class.java, null)
            }
            // Posted whenever the file exists, in either branch.
            GlobalApp.isShowIap.postValue(true)
        } else {
            Toast.makeText(this, getString(R.string.error_try_again), Toast.LENGTH_SHORT).show()
        }
    }


    fun unlockAndApply(model: PhotoModel) {
        saveColor(colorCode)
        saveResizeMode(resizeMode)
        val filePath = StoragePaths.getVideoDirectory(this) + model.path.substring(model.path.lastIndexOf("/"))

        // The id is recorded only when the video file exists; a missing file leaves the template
        // locked.
        if (File(filePath).exists()) {
            saveVideoPath(filePath)

            val id = model.id.toString()
            // Lấy tập hợp hiện tại từ SharedPreferences
            val sharedPreferences = PrefsHelper.instance

            // The stored set is copied before it is changed, because the set returned by
            // getStringSet must not be modified in place. A null entry starts an empty set.
            val currentSet = sharedPreferences.getStringSet(
                "DATA_PREMIUM", null
            )?.toMutableSet() ?: mutableSetOf()

            // Thêm id mới vào tập hợp
            currentSet.add(id)

            // Lưu tập hợp mới vào SharedPreferences
            sharedPreferences.edit()
                .putStringSet("DATA_PREMIUM", currentSet)
                .apply()

            // This path opens the preview with no interstitial. Adding an id that is already
            // present leaves the set unchanged.
            openActivityForResult(2222, PreviewActivity::class.java, null)
            GlobalApp.isShowIap.postValue(true)
        } else {
            Toast.makeText(this, getString(R.string.error_try_again), Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Registered as a property initializer, so it exists before the activity starts, which
     * registerForActivityResult requires. Its callback is empty, so the result does nothing until
     * Apply is tapped again.
     */
    val overlayPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),

            ) {


        }

    val previewLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2222 && resultCode == RESULT_OK && data != null) {
            data.getBooleanExtra("isShowIap", false)
        }
    }


    /**
     * Finishes through finishActivity, not super, after setting RESULT_OK with an empty intent.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK, Intent())
        finishActivity()
    }


    override fun onDestroy() {
        // If initView never ran, reading the lateinit dialogLoading throws; this try catches it,
        // and super.onDestroy still runs.
        try {

            if (dialogLoading.isShowing) {
                dialogLoading.dismiss()
            }
            downloadDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }

            // Removes a delayed task that has not run yet, so it cannot reach the destroyed
            // activity.
            delayedTask?.let { mainHandler.removeCallbacks(it) }
            player?.L()
            player?.F()
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Runs after cleanup, even if a step above threw.
        super.onDestroy()
    }


    override fun onResume() {
        // This is checked on every resume, so once PurchaseManager.isPurchased is set, ads already shown are
        // removed on return.
        if (PurchaseManager.getInstance().isPurchased) {
            mBinding.frAds.removeAllViews()
        }

        // Ads are removed before super.onResume runs.
        super.onResume()

    }

}
