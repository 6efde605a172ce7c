/*
 * Supplies the fragment's arguments Bundle as a zero-argument function and throws
 * IllegalStateException when the fragment has none.
 */
package com.a2a.madfooatcom.settings.myprofile.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class NavArgsLambda(private val fragment:Fragment): Lambda<Bundle>(0), () -> Bundle {

    override fun invoke(): Bundle {

        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
