/*
 * Parcelable callback returning a nullable string, so it can travel as a navigation argument.
 */
package com.a2a.madfooatcom.cashOut.ui

import android.os.Parcelable

interface ResultCallBack : Parcelable {
    fun onResult(result: String?)
}
