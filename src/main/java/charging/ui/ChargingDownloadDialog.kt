/*
 * Shows a dialog that downloads the file of one PhotoModel through a fetch manager and reports the
 * outcome through the constructor callbacks. initView does all the setup: it posts an auto-hide
 * timer, loads or reuses a native ad, builds the fetch manager around an OkHttp client from
 * createHttpClient, picks the target file by extension, enqueues the request and attaches a
 * listener. The listener's x sets downloadFinished, updates the views and calls onSaved, while its
 * o shows a toast and dismisses. bindButtons reads downloadFinished to choose which callback the
 * close icon fires, and dismiss removes the pending timer.
 */
package charging.ui

import android.app.Activity
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast

import ads.AdsManager
import base.BaseDialog
import billing.PurchaseManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.perf.metrics.Trace
import com.tools.animation.batterycharging.chargingeffect.R
import com.tools.animation.batterycharging.chargingeffect.app.GlobalApp
import com.tools.animation.batterycharging.chargingeffect.models.PhotoModel
import config.AdsHolder
import config.RemoteConfigHelper
import databinding.ItemDialogCharginDownloadBinding
import com.tools.animation.batterycharging.chargingeffect.dns.OkHttpDns

import okhttp3.Response
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import extensions.hide
import extensions.setOnClick

import java.io.File
import java.io.IOException

import r6.z0_2

import storage.StoragePaths

class ChargingDownloadDialog(
    val activity: Activity,
    val photoModel: PhotoModel,
    val onSaved: (path: String) -> Unit,
    val onDownloadedCallback: () -> Unit,
    val onCloseCallback: () -> Unit
) : BaseDialog<ItemDialogCharginDownloadBinding>(activity) {

    /**
     * Created on the main looper in initView and null until then, so a dismiss that comes first
     * removes nothing.
     */
    var mainHandler: Handler? = null
    /**
     * Posted after the timeout in initView. It is removed again in dismiss.
     */
    val hideRunnable = androidx.core.view.DismissRunnable(this, 16)

    override fun getLayoutId(): Int = R.layout.item_dialog_chargin_download

    /**
     * Stays null if setup throws; every later use goes through ?. so those calls are then skipped.
     */
    var fetchManager: ta.c_2? = null
    /**
     * Reset to false in initView and set to true only by the listener's x; the close icon reads it
     * to decide which callback runs.
     */
    var downloadFinished = false

    override fun initView() {
        downloadFinished = false
        mainHandler = Handler(Looper.getMainLooper())
        // Delay in seconds before hideRunnable runs: the remote value once config is fetched,
        // otherwise 15, and any exception while reading also gives 15. For example, a remote value
        // of 20 posts the runnable 20000 ms later.
        val timeoutSeconds = try {
            if (RemoteConfigHelper.isFetched)
                RemoteConfigHelper.remoteConfig.d("on_hide_dialog_loading")
            else
                15L
        } catch (e: Exception) {
            e.printStackTrace()
            15L
        }
        mainHandler?.postDelayed(hideRunnable, timeoutSeconds * 1000)
        binding.ivClose.visibility = View.VISIBLE
        // Back presses and outside taps do nothing, so the dialog closes only through ivClose, a
        // failed download or the timer.
        setCancelable(false)
        // Ads are considered only when z0_2.F(activity) is true and nothing has been purchased; in
        // every other case the ad container is emptied.
        if (z0_2.F(activity) && !PurchaseManager.getInstance().isPurchased) {
            // The remote flag on_native_download_new gates the ad; config that is not yet fetched,
            // or an exception while reading it, counts as false.
            if (try {
                    if (RemoteConfigHelper.isFetched)
                        RemoteConfigHelper.remoteConfig.c("on_native_download_new")
                    else
                        false
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            ) {
                // An ad kept in AdsHolder from an earlier dialog is shown again; otherwise a new
                // one is loaded, and DownloadAdListener stores it in AdsHolder once it has been
                // shown.
                if (AdsHolder.nativeAd == null) {
                    val adContainer = binding.adContainer
                    val shimmerView: ShimmerFrameLayout = binding.includeShimmer.shimmerContainer

                    AdsManager.getInstance().loadNativeAd(
                        activity,
                        "YOUR_NATIVE_AD_UNIT_ID",
                        R.layout.native_ad_unit,
                        adContainer,
                        shimmerView,
                        DownloadAdListener(this)
                    )

                } else {
                    AdsManager.getInstance().showNativeAd(
                        activity,
                        AdsHolder.nativeAd,
                        binding.adContainer,
                        binding.includeShimmer.shimmerContainer,
                    )
                }
            } else {
                binding.adContainer.removeAllViews()
            }
        } else {
            binding.adContainer.removeAllViews()
        }
        RemoteConfigHelper.beforeDownload()
        // Paths starting with http are used as full URLs; any other path is appended to the fixed
        // host, so a path like /a/b.mp4 becomes the host followed by /a/b.mp4.
        val isLink = photoModel.path.startsWith("http")
        val url =
            if (isLink) {
                photoModel.path
            } else {
                "https://cdn.example${photoModel.path}"
            }
        // Keeps the last slash: /a/b.mp4 gives /b.mp4, and File(folder, "/b.mp4") still resolves
        // to a file inside that folder.
        val fileName = photoModel.path.substring(photoModel.path.lastIndexOf("/"))
        try {
            val context = this.context
            val appContext = context.applicationContext

            // The logger taken from xa.b has its a set to false, and its b changed from fetch2 to
            // LibGlobalFetchLib, the same string passed as the second argument of oa.d_2 below.
            val logger: ya.g_2 = xa.b.b
            val defaultType: oa.e = xa.b.a
            val tempDir = ya.f_2.k(appContext)
            val storageResolver = ya.b(appContext, tempDir)
            val prioritySort = oa.k_2.ASC
            // Each dialog builds its own client, so the DNS setting is read from remote config at
            // this moment.
            val httpClient = createHttpClient()
            val downloader = ab.a_2(httpClient)
            if (logger is ya.g_2) {
                logger.a = false
                if (logger.b == "fetch2") {
                    logger.b = "LibGlobalFetchLib"
                }
            } else {
                logger.a = false
            }
            fetchManager = oa.c_2.a_2.a(
                oa.d_2(
                    appContext, "LibGlobalFetchLib", 3, 2000L, downloader, 1, logger, true, true,
                    defaultType, true, storageResolver, prioritySort, 300000L, true, -1, true
                )
            )

            // Only .mp4 goes to StoragePaths.getVideoDirectory; .png, .jpg, .jpeg and every other
            // name go to Pictures/battery_charging in public external storage, which is created if
            // missing. The match is case-sensitive, so .JPG falls to the last branch and lands in
            // the same folder.
            val downloadFile =
                if (fileName.endsWith(".png") || fileName.endsWith(".jpg") || fileName.endsWith(".jpeg")) {
                    val folderPath =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/battery_charging"
                    val directory = File(folderPath)
                    if (!directory.exists())
                        directory.mkdirs()
                    File(folderPath, fileName)

                } else if (fileName.endsWith(".mp4")) {
                    File(StoragePaths.getVideoDirectory(context), fileName)
                } else {
                    val folderPath =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/battery_charging"
                    val directory = File(folderPath)
                    if (!directory.exists()) {
                        directory.mkdirs()
                    }
                    File(folderPath, fileName)

                }

            // downloadFile is both the request target and the path later handed to onSaved.
            val request = oa.l_2(url, downloadFile.path)

            // The request is enqueued first, and the listener is only added by fetchManager?.a at
            // the end of this try block.
            fetchManager?.c(request, androidx.constraintlayout.core.state.EnqueueCallback(0), ChargingCallbacks(0))
            val fetchListener: oa.h_2 = object : oa.h_2 {
                override fun b(download: pa.h_2, downloadBlock: ya.c_2, count: Int) {
                }

                // On failure neither onCloseCallback nor onDownloadedCallback runs; the dialog
                // dismisses, which also removes the timer, and the listener then removes itself.
                override fun o(download: oa.a_2, error: oa.b, throwable: Throwable?) {
                    Toast.makeText(context, context.getString(R.string.can_not_download), Toast.LENGTH_SHORT).show()
                    dismiss()
                    fetchManager?.b(this)
                }

                override fun e(download: oa.a_2) {
                }

                override fun m(download: oa.a_2) {
                }
                override fun k(download: oa.a_2) {
                }

                override fun t(download: oa.a_2, etaMs: Long, bytesPerSec: Long) {
                }

                override fun n(download: oa.a_2) {
                }

                override fun u(download: oa.a_2) {
                }

                override fun w(download: oa.a_2, waitingOnNetwork: Boolean) {
                }

                override fun j(download: oa.a_2, downloadBlocks: List<ya.c_2>, totalBlocks: Int) {
                }

                override fun i(download: oa.a_2) {
                }

                override fun x(download: oa.a_2) {
                    // Set first, so a close tap from now on calls onDownloadedCallback.
                    downloadFinished = true
                    // The saved path is the file that was written: the video directory or
                    // Pictures/battery_charging.
                    val path = downloadFile.path
                    binding.tvStatus.text = context.getString(R.string.dowloaded_success)
                    binding.imgAnimLoading.hide()
                    binding.ivDownloaded.visibility = View.VISIBLE
                    binding.ivClose.visibility = View.VISIBLE
                    GlobalApp.downloadCompleted.postValue(true)
                    // The listener removes itself before onSaved, so it receives no further events
                    // for this fetch manager.
                    fetchManager?.b(this)
                    onSaved(path)
                }
            }
            fetchManager?.a(fetchListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun bindButtons() {
        // The callback is chosen before dismiss, and either way the dialog closes after it.
        binding.ivClose.setOnClick {
            if (downloadFinished) {
                onDownloadedCallback()
            } else {
                onCloseCallback()
            }
            dismiss()
        }
    }

    /**
     * The pending hideRunnable is removed when the dialog is dismissed.
     */
    override fun dismiss() {
        super.dismiss()
        // Covers every way out, the close icon and the failure listener included, because all of
        // them call dismiss.
        mainHandler?.removeCallbacks(hideRunnable)
    }

    companion object {
        const val TAG_NONE = 0

        @JvmStatic
        fun createHttpClient(): OkHttpClient {
            val okHttpClientBuilder = OkHttpClient.Builder()
            if (RemoteConfigHelper.isDnsEnabled()) {
                // Created on first use and shared by every later client.
                if (OkHttpDns.instance == null) {
                    OkHttpDns.instance = OkHttpDns()
                }
                val dns = OkHttpDns.instance as OkHttpDns
                // Reassigned on each call, always to DnsLogger.
                dns.logger = DnsLogger
                okHttpClientBuilder.dns(dns)
            }
            // Records CDN and cache headers of every response in a performance trace.
            val cdnTraceInterceptor: Interceptor = object : Interceptor {
                @Throws(IOException::class)
                override fun intercept(chain: Interceptor.Chain): Response {
                    startup.StartupMarker.markStart()
                    // One trace per request; it spans chain.proceed until the headers have been
                    // read, not until the body has been consumed.
                    val trace: Trace = perf.TraceFactory.createTrace()
                    trace.start()
                    val response = chain.proceed(chain.request())
                    var isUseCdn = false
                    var cacheStatus = "Na"
                    var cdnName = "Na"
                    // Header names match in any case. If a header repeats, its last value wins.
                    // "Na" stays when a header is absent.
                    for (header in response.headers) {
                        val value = header.second
                        if (header.first.equals("X-Cache", ignoreCase = true)) {
                            cacheStatus = value
                        }
                        if (header.first.equals("X-CDN", ignoreCase = true)) {
                            isUseCdn = true
                            cdnName = value
                        }
                    }
                    // Example: headers X-Cache: HIT with no X-CDN give is_use_cdn=false,
                    // cache_status=HIT and cdn_name=Na.
                    trace.putAttribute("is_use_cdn", isUseCdn.toString())
                    trace.putAttribute("cache_status", cacheStatus)
                    trace.putAttribute("cdn_name", cdnName)
                    trace.stop()
                    Log.d("OkHttpDns", "ExoPlayer->okhttp -> registerComponents: isUseCdn: $isUseCdn, cacheStatus: $cacheStatus, cdnName: $cdnName")
                    return response
                }
            }
            // Added as an application interceptor, so it runs once per call rather than once per
            // redirect or retry.
            okHttpClientBuilder.interceptors().add(cdnTraceInterceptor)

            return okHttpClientBuilder.build()
        }
    }


}
