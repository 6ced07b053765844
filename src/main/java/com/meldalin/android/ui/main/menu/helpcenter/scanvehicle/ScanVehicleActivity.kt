/*
 * Shows the back camera's preview and runs a barcode analyzer, asking for the camera permission
 * first if it is not held. bindCamera waits for the ProcessCameraProvider without blocking, then
 * binds a preview and an image-analysis use case to this activity's lifecycle. The analyzer runs
 * on a single background thread and reports through onScanned, which unbinds the camera, sets the
 * scanned text as the result and finishes.
 */
package com.meldalin.android.ui.main.menu.helpcenter.scanvehicle

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.meldalin.android.BundleConstant
import com.meldalin.android.R
import com.meldalin.android.databinding.ActivityScanVehicleBinding
import com.meldalin.android.utility.MLKitBarcodeAnalyzer
import com.meldalin.android.utility.ScanningResultListener
import com.meldalin.common.permissions.PermissionHelper
import java.util.concurrent.Executors

/**
 * Scans a vehicle's QR code with the back camera and returns its text (OBJ_SCAN_VEHICLE_ID) to
 * the report form. Without the camera permission it closes.
 */
class ScanVehicleActivity : AppCompatActivity(), ScanningResultListener {

    private lateinit var binding: ActivityScanVehicleBinding
    /**
     * One background thread for image analysis, so frames are analysed one at a time; it is shut
     * down in onDestroy.
     */
    private val cameraExecutor = Executors.newSingleThreadExecutor()
    /**
     * Kept so that onScanned can stop the camera.
     */
    private var cameraProvider: ProcessCameraProvider? = null

    /**
     * Registered as a field initializer, so the launcher exists before the activity is started, as
     * registerForActivityResult requires.
     */
    private val cameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) bindCamera() else finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_vehicle)
        binding.includeAppbar.setTitle(getString(R.string.Scan_Vehicle_Title))
        binding.includeAppbar.onBackClickListener { finish() }
        if (PermissionHelper.checkCameraPermission(this)) bindCamera() else cameraPermission.launch(Manifest.permission.CAMERA)
    }

    private fun bindCamera() {
        val future = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main executor, so the binding calls below happen on the main
        // thread.
        future.addListener({
            // The provider is stored even when binding is skipped below.
            val provider = future.get().also { cameraProvider = it }
            // Nothing is bound if the user has already left while the provider was loading, or if
            // there is no back camera. In the second case the screen stays open with no preview.
            if (isFinishing || !provider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)) return@addListener
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)
            val imageAnalysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
            imageAnalysis.setAnalyzer(cameraExecutor, MLKitBarcodeAnalyzer(this))
            // Removes any use cases bound earlier before binding the new ones.
            provider.unbindAll()
            provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, imageAnalysis, preview)
        }, ContextCompat.getMainExecutor(this))
    }

    override fun onScanned(result: String) {
        // Stops the preview and analysis before the result is returned.
        cameraProvider?.unbindAll()
        setResult(RESULT_OK, Intent().putExtra(BundleConstant.OBJ_SCAN_VEHICLE_ID, result))
        finish()
    }

    override fun onDestroy() {
        // shutdown lets an analysis task that is already queued finish, but accepts no new ones.
        cameraExecutor.shutdown()
        super.onDestroy()
    }
}
