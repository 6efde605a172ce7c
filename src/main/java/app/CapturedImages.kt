package app

import android.graphics.Bitmap

object CapturedImages {
    /** The capture stores each side under this name; the identity screens read it as frontBitmap. */
    var frontSide: Bitmap?
        get() = frontBitmap
        set(value) { frontBitmap = value }
    var backSide: Bitmap?
        get() = backBitmap
        set(value) { backBitmap = value }
    var frontBitmap: Bitmap? = null
    var backBitmap: Bitmap? = null
    var firstImage: String? = null
    var secondImage: String? = null
    var frontImage: String? = null
    var backImage: String? = null
    var docImage: String? = null
}
