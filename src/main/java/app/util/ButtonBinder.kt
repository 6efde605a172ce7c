package app.util

import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import me.zhanghai.android.patternlock.PatternUtils
import me.zhanghai.android.patternlock.PatternView

/**
 * Library functions some callers reach through this object: RxKotlin's addTo, RxBinding's clicks,
 * the Kotlin compareValues and listOf, and the pattern lock's SHA-1 of a pattern.
 */
object ButtonBinder {

    /** Keeps the subscription in the container, which disposes of it when it is cleared. */
    @JvmStatic
    fun bind(disposable: Disposable?, disposables: CompositeDisposable) {
        disposable?.addTo(disposables)
    }

    @JvmStatic
    fun addTo(disposable: Disposable?, disposables: CompositeDisposable) = bind(disposable, disposables)

    @JvmStatic
    fun clicks(view: View): Observable<Unit> = view.clicks()

    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

    @JvmStatic
    fun <T> asList(vararg items: T): List<T> = listOf(*items)

    /** The SHA-1 text the pattern lock stores for a pattern. */
    @JvmStatic
    fun patternToString(pattern: List<PatternView.Cell>): String = PatternUtils.patternToSha1String(pattern)
}
