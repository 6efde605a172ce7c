package app.binding

import app.binding.text.SearchTextEvent
import app.binding.text.TextViewTextObservable
import t2.a.d
import t2.a.f

// Need Subclass
abstract class InitialValueObservable<T> : d<T>() {
    @Suppress("UNCHECKED_CAST")
    override fun b(observer: f<in T>) {
        subscribeSource(observer)
        // Emit the view's current text right after subscribing
        val view = (this as TextViewTextObservable).view
        observer.b(SearchTextEvent(view, view.text, 0, 0, 0) as T)
    }

    abstract fun subscribeSource(observer: f<in T>)


    // Inner the Base Class
    inner class SourceObservable constructor() : d<T>() {

        // Subscribes without the initial text event, so only later changes are emitted.
        override fun b(observer: f<in T>) {
            subscribeSource(observer)
        }

    }
}
