package app.locale

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidmads.library.qrgenearator.QRGEncoder
import com.google.zxing.WriterException

class QrCodeGenerator {

    private lateinit var bitmap: Bitmap
    private lateinit var qrgEncoder: QRGEncoder


    fun generateQrCode(context: Context, qrText:String?):Bitmap{

        //init window manager
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        //initializing a variable for default display
        val display = manager.defaultDisplay

        //creating a variable for the display size.
        val point = Point()
        display.getSize(point)

        //getting width and height of a point
        val width = point.x
        val height = point.y

        //generating dimension from width and height
        var dimen = if (width < height) width else height
        // The side is two thirds of the shorter screen edge, using integer division. For example,
        // 1080x1920 gives 1080*2/3 = 720 px.
        dimen = dimen * 2 / 3

        // setting this dimensions inside our qr code encoder to generate our qr code.
        qrgEncoder = QRGEncoder(qrText, Bundle(), "TEXT_TYPE", dimen)
        try {
            // getting our qrcode in the form of bitmap.
            bitmap = qrgEncoder.encodeAsBitmap()
        } catch (e: WriterException) {
            // The exception is only logged, and an empty bitmap of the same size is returned.
            Log.v(ContentValues.TAG, e.toString())
            bitmap = Bitmap.createBitmap(dimen, dimen, Bitmap.Config.ARGB_8888)
        }
        return bitmap

    }

    companion object {
        var instance: QrCodeGenerator = QrCodeGenerator()
        private val defaultInstance: QrCodeGenerator? = null

    }
}
