package app.binding.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.binding.InitialValueObservable
import t2.a.f
import t2.a.l.a

// =========================================
// = TextView Actions                      =
// =========================================
// 监听View文本变化
class TextViewTextObservable(
    val view: TextView
) : InitialValueObservable<SearchTextEvent>() {

    override fun subscribeSource(observer: f<in SearchTextEvent>) {
        TextChangeListener(view, observer).also {
            // The listener goes to the observer before it is attached to the view; its a() removes
            // the watcher again.
            observer.a(it)
            view.addTextChangedListener(it)
        }
    }


    internal class TextChangeListener(
        val view: TextView,
        val observer: f<in SearchTextEvent>
    ) : a(), TextWatcher {
        override fun afterTextChanged(editable: Editable) {}
        override fun beforeTextChanged(s: CharSequence, st: Int, count: Int, after: Int) {}
        /**
         * Per TextWatcher, starting at st, before characters were replaced by count new ones.
         */
        override fun onTextChanged(s: CharSequence, st: Int, before: Int, count: Int) {
            // Forward changes only while not disposed
            if (!i()) {
                observer.b(SearchTextEvent(
                    view, s, st, before, count
                ))
            }
        }

        override fun a() {
            view.removeTextChangedListener(this)
        }
    }
}
