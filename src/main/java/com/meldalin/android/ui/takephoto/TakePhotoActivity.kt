/*
 * Asks for the camera permission, then launches the camera preview contract. A returned bitmap is
 * shown and enables submit, and submit writes it as a JPEG in the cache directory. The photo field
 * is the shared state: a cancelled retake keeps the earlier photo, but a cancel or a denial with
 * no photo ends the screen as cancelled.
 */
package com.meldalin.android.ui.takephoto

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.meldalin.android.BundleConstant
import com.meldalin.android.databinding.ActivityTakePhotoBinding
import com.meldalin.common.extensions.disableButton
import com.meldalin.common.extensions.enableButton
import java.io.File

/**
 * The parking photo at the end of a ride: the camera takes it, the rider keeps or retakes it, and
 * the kept photo's file path goes back as OBJ_SHARE_IMAGE. Leaving without a photo cancels.
 */
class TakePhotoActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTakePhotoBinding
    private var photo: Bitmap? = null

    private val takePhoto = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap != null) {
            photo = bitmap
            binding.imgPhoto.setImageBitmap(bitmap)
            binding.btnSubmit.enableButton()
        } else if (photo == null) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            takePhoto.launch(null)
        } else {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTakePhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Submit stays disabled until a bitmap arrives.
        binding.btnSubmit.disableButton()
        binding.btnRetake.setOnClickListener { takePhoto.launch(null) }
        binding.btnSubmit.setOnClickListener { submit() }
        // Skipped on re-creation, so a rotation does not ask again. The photo field is not saved,
        // so it starts as null in the new instance.
        if (savedInstanceState == null) cameraPermission.launch(Manifest.permission.CAMERA)
    }

    private fun submit() {
        val bitmap = photo ?: return
        // The timestamp gives each submit its own name, e.g. parking_1700000000000.jpg.
        val file = File(cacheDir, "parking_${System.currentTimeMillis()}.jpg")
        // Compresses at quality 90 of 100. use closes the stream even if compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        setResult(RESULT_OK, Intent().putExtra(BundleConstant.OBJ_SHARE_IMAGE, file.absolutePath))
        finish()
    }
}
