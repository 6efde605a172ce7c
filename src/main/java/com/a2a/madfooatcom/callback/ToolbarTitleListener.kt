package com.a2a.madfooatcom.callback

/** The activity hosting a screen, which shows the title the screen gives it in its toolbar. */
interface ToolbarTitleListener {
    fun onText(title: String)
}
