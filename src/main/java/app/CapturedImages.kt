package app

import android.graphics.Bitmap

object CapturedImages {
    var frontSide: Bitmap? = null
    var backSide: Bitmap? = null
    var frontBitmap: Bitmap? = null
    var backBitmap: Bitmap? = null
    var firstImage: String? = null
    var secondImage: String? = null
    var frontImage: String? = null
    var backImage: String? = null
    var docImage: String? = null
}
