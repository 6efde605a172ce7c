/*
 * Turns a TextView's text edits into SearchTextEvents for an RxJava observer. Each subscription
 * makes one TextChangeListener, which is both the view's TextWatcher and the observer's
 * Disposable. onTextChanged forwards the watcher's arguments until the listener is disposed, and
 * disposing it removes the watcher from the view.
 */
package app.binding.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.binding.InitialValueObservable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

// =========================================
// = TextView Actions                      =
// =========================================
// 监听View文本变化
class TextViewTextObservable(
    val view: TextView
) : InitialValueObservable<SearchTextEvent>() {

    override fun subscribeSource(observer: Observer<in SearchTextEvent>) {
        TextChangeListener(view, observer).also {
            // The listener goes to the observer before it is attached to the view; its onDispose() removes
            // the watcher again.
            observer.onSubscribe(it)
            view.addTextChangedListener(it)
        }
    }


    internal class TextChangeListener(
        val view: TextView,
        val observer: Observer<in SearchTextEvent>
    ) : MainThreadDisposable(), TextWatcher {
        override fun afterTextChanged(editable: Editable) {}
        override fun beforeTextChanged(s: CharSequence, st: Int, count: Int, after: Int) {}
        /**
         * For example, typing one character at the end of "ab" arrives as s "abc", st 2, before 0,
         * count 1, and these values are passed on unchanged.
         */
        override fun onTextChanged(s: CharSequence, st: Int, before: Int, count: Int) {
            // Forward changes only while not disposed
            if (!isDisposed()) {
                observer.onNext(SearchTextEvent(
                    view, s, st, before, count
                ))
            }
        }

        /**
         * MainThreadDisposable runs this on the main thread, so the watcher is removed there.
         */
        override fun onDispose() {
            view.removeTextChangedListener(this)
        }
    }
}
