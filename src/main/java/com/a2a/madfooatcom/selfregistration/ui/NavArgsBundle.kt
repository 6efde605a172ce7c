/*
 * Supplies a fragment's arguments bundle as a Function0 and throws IllegalStateException when the
 * fragment has none.
 */
package com.a2a.madfooatcom.selfregistration.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundle(val fragment: Fragment): Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw kotlin.IllegalStateException(
            "Fragment $fragment has null arguments"
        )
    }
}
