/*
 * Runs a single barcode scan with the back camera and returns the outcome to the caller through
 * setResult. onCreate inflates the binding and sets up a CodeScanner that stops after one decode.
 * The decode callback, the error callback, the close button and up navigation each finish the
 * activity with an Intent holding the key "ket.scanner_result.code". onResume asks for the camera
 * permission and starts the preview only once it is granted, and onPause releases the camera only
 * while the permission is held. onDestroy clears both references, so binding throws if it is read
 * after that.
 */
package com.renralix.scanner

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.coroutines.sendSuspend
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.renralix.databinding.ActivityScannerBinding
import kotlinx.coroutines.launch

class ScannerActivity : AppCompatActivity() {
    private var _binding: ActivityScannerBinding? = null
    private var codeScanner: CodeScanner? = null

    private val binding: ActivityScannerBinding
        get() = requireNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val scanner = CodeScanner(this, binding.scannerView)

        scanner.camera = CodeScanner.CAMERA_BACK
        scanner.formats = CodeScanner.ALL_FORMATS
        scanner.autoFocusMode = AutoFocusMode.SAFE
        scanner.scanMode = ScanMode.SINGLE
        scanner.isAutoFocusEnabled = true
        scanner.isFlashEnabled = false

        // The result is posted to the UI thread so that setResult and finish run there, not on the
        // thread that delivers the decode.
        val callback = DecodeCallback { result ->
            this.runOnUiThread {
                val data = Intent()
                data.putExtra("ket.scanner_result.code", result.text)
                setResult(RESULT_OK, data)
                finish()
            }
        }

        scanner.setDecodeCallback(callback)

        // On a scanner error the extra holds the exception message, which may be null, and the
        // result is RESULT_CANCELED.
        val errorCallback = ErrorCallback { result ->
            this.runOnUiThread {
                val data = Intent()
                data.putExtra("ket.scanner_result.code", result.message)
                setResult(RESULT_CANCELED, data)
                finish()
            }
        }

        scanner.setErrorCallback(errorCallback)

        codeScanner = scanner

        binding.btnClose.setOnClickListener {
            val data = Intent()
            // The close button stores the Int 4 under the same key, while the decode path stores a
            // String, so readers must check the type of the extra.
            data.putExtra("ket.scanner_result.code", 4)
            setResult(RESULT_CANCELED, data)
            finish()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val data = Intent()
        data.putExtra("ket.scanner_result.code", 4)
        setResult(RESULT_CANCELED, data)
        finish()
        return true
    }

    override fun onDestroy() {
        codeScanner = null
        _binding = null
        super.onDestroy()
    }

    override fun onPause() {
        // The launch makes the release asynchronous, so it can run after super.onPause has already
        // returned.
        lifecycleScope.launch {
            // Only touch the camera when the permission is held
            if (permissionsBuilder(Manifest.permission.CAMERA).build().checkStatus().allGranted()) {
                codeScanner?.releaseResources()
            }
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        lifecycleScope.launch {
            // Ask for the camera permission and start the preview once it is granted
            val result = permissionsBuilder(Manifest.permission.CAMERA).build().sendSuspend()
            if (result.allGranted()) {
                codeScanner?.startPreview()
            }
        }
    }
}
