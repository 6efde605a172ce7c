/*
 * Subscribing hooks the subclass's source up to the observer, then emits one SearchTextEvent with
 * the view's current text and start, before and count all 0. SourceObservable subscribes the
 * source alone, with no such event.
 */
package app.binding

import app.binding.text.SearchTextEvent
import app.binding.text.TextViewTextObservable
import io.reactivex.Observable
import io.reactivex.Observer

// Need Subclass
abstract class InitialValueObservable<T> : Observable<T>() {
    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: Observer<in T>) {
        subscribeSource(observer)
        // Emit the view's current text right after subscribing
        val view = (this as TextViewTextObservable).view
        observer.onNext(SearchTextEvent(view, view.text, 0, 0, 0) as T)
    }

    abstract fun subscribeSource(observer: Observer<in T>)


    // Inner the Base Class
    inner class SourceObservable constructor() : Observable<T>() {

        override fun subscribeActual(observer: Observer<in T>) {
            subscribeSource(observer)
        }

    }
}
