/*
 * onCreate reads which side to capture from the intent, sets the title, and wires the sheet,
 * cancel and capture buttons. The capture listener receives this activity and a new ImageCapture.
 * The companion helpers take the activity as a parameter, which gives code outside it the view
 * finder, the rotation fix, file decoding and the frame crop.
 */
package com.a2a.madfooatcom.registration.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.core.ImageCapture
import app.registration.ui.CaptureClickListener
import com.a2a.madfooatcom.R
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Takes a picture of one side of the ID card (extra "from": 1 front, 2 back) inside the frame
 * and returns it to the caller; see CaptureClickListener.
 */
class CameraActivity : AppCompatActivity() {

    /**
     * A single thread, so tasks handed to it run one at a time in the order they were submitted.
     */
    val executor: Executor = Executors.newSingleThreadExecutor()
    var captureSide: Int = 1
    /**
     * Both are lateinit and set in onCreate; reading either before then throws.
     */
    lateinit var frame: View
    lateinit var relativeLayout: RelativeLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)
        captureSide = intent.getIntExtra("from", 1)
        frame = findViewById(R.id.mFrameView)
        relativeLayout = findViewById(R.id.mCameraRelativeLayout)
        // An intent without "from" counts as side 1. Only 1 selects the front-side title, and 2 or
        // any other value shows the back-side text.
        findViewById<AppCompatTextView>(R.id.mTitleOfScreenCameraActivity).text =
            getString(if (captureSide == 1) R.string.scan_your_id_card else R.string.back_side_of_id)
        // Both buttons share one listener class, told apart by the first argument: 1 for the sheet
        // button and 0 for cancel.
        findViewById<AppCompatButton>(R.id.mBottomSheetAppCompatButton).setOnClickListener(SheetClickListener(1, this))
        findViewById<AppCompatButton>(R.id.mCancelAppCompatButton).setOnClickListener(SheetClickListener(0, this))
        findViewById<AppCompatButton>(R.id.mCaptureAppCompatButton).setOnClickListener(CaptureClickListener(this, ImageCapture()))
    }

    companion object {
        fun previewView(activity: CameraActivity): TextureView = activity.findViewById(R.id.mViewFinderTextureView)

        /** Turns the view finder against the display's rotation so the preview stays upright. */
        fun updateTransform(activity: CameraActivity) {
            val view = previewView(activity)
            val degrees = when (activity.windowManager.defaultDisplay.rotation) {
                Surface.ROTATION_90 -> 90
                Surface.ROTATION_180 -> 180
                Surface.ROTATION_270 -> 270
                else -> 0
            }
            val matrix = Matrix()
            // Rotates by the negative angle about the view's centre; at ROTATION_90, a 1080 by
            // 1920 view turns -90 degrees around (540, 960). A new matrix is built on each call,
            // so earlier transforms never add up.
            matrix.postRotate(-degrees.toFloat(), view.width / 2f, view.height / 2f)
            view.setTransform(matrix)
        }

        fun decodeBitmap(activity: CameraActivity, file: File): Bitmap = BitmapFactory.decodeFile(file.absolutePath)

        /** The part of the picture that the frame covers on the screen. */
        fun cropImage(activity: CameraActivity, bitmap: Bitmap, frame: View, layout: View): Bitmap {
            // A side of zero means nothing has been laid out yet. The picture is then returned
            // uncropped, which also avoids dividing by zero below.
            if (frame.width == 0 || frame.height == 0 || layout.width == 0 || layout.height == 0) {
                return bitmap
            }
            // Each axis scales separately from layout to picture. With a 2000 by 3000 bitmap, a
            // 1000 by 1500 layout, and a frame at (100, 300) sized 800 by 500, both scales are 2
            // and the crop sits at (200, 600), 1600 by 1000. frame.left and frame.top are relative
            // to the frame's parent, so the crop is only right when layout is that parent.
            val scaleX = bitmap.width.toFloat() / layout.width
            val scaleY = bitmap.height.toFloat() / layout.height
            val left = (frame.left * scaleX).toInt().coerceIn(0, bitmap.width - 1)
            val top = (frame.top * scaleY).toInt().coerceIn(0, bitmap.height - 1)
            // The clamps keep the region inside the bitmap, because createBitmap throws otherwise:
            // at left 1900 in a 2000-wide picture, a scaled width of 400 is cut to 100.
            val width = (frame.width * scaleX).toInt().coerceIn(1, bitmap.width - left)
            val height = (frame.height * scaleY).toInt().coerceIn(1, bitmap.height - top)
            return Bitmap.createBitmap(bitmap, left, top, width, height)
        }
    }
}
