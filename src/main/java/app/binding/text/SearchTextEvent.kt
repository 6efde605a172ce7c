package app.binding.text

/** A text change as [TextViewTextObservable] emits it: RxBinding's own event under this name. */
typealias SearchTextEvent = com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent
