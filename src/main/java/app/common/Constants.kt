package app.common

import app.common.live.EmptyText

/** Values shared across screens: the wallet's currency and the signed-in user's type. */
object Constants {

    /** The wallet's currency as shown in English; callers pick the Arabic name with localized(). */
    const val currency = "JOD"

    /** "0" customer (also a guest), "1" merchant: the type the sign-in set in EmptyText. */
    val userType: String
        get() = EmptyText.text
}
