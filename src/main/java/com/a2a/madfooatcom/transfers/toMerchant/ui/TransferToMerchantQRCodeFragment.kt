package com.a2a.madfooatcom.transfers.toMerchant.ui

import android.view.View

class ScannerClickListener(
    val listenerId: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (listenerId) {
            // every listener id rebinds the scanner to the fragment and restarts the camera
            0, 1, 2, 3, 4 -> {
                val fragment = target as TransferToMerchantQRCodeFragment
                fragment.scannerView?.setResultHandler(fragment)
                fragment.scannerView?.startCamera()
            }
            else -> throw NullPointerException()
        }
    }
}
