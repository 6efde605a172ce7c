package app.common.live

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

// MutableLiveData that hands each value set after subscribing to every observer only once
class SingleLiveEvent<T>(val initialValue: T? = null) : MutableLiveData<T>(initialValue) {

    val observers = CopyOnWriteArraySet<PendingObserver<in T>>()

    /**
     * Each call adds a fresh wrapper with pending false, so a value already held, including
     * initialValue, is not replayed on attach.
     */
    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Register a PendingObserver wrapping the given observer
        PendingObserver(observer).also {
            observers.add(it)
            super.observe(owner, it)
        }

    }

    override fun removeObserver(observer: Observer<in T>) {
        // Covers a PendingObserver passed in directly.
        observers.remove<Any>(observer)
        super.removeObserver(observer)
        // Observers passed to observe() are registered through their wrappers
        for (pending in observers.filter { it.observer == observer }) {
            observers.remove(pending)
            super.removeObserver(pending)
        }
    }

    override fun removeObservers(owner: LifecycleOwner) {
        // LiveData removes each of this owner's observers through removeObserver, which drops its
        // wrapper; other owners' wrappers stay
        super.removeObservers(owner)
    }

    @MainThread
    override fun setValue(t: T?) {
        // Mark every observer as pending so each one receives this value once
        observers.forEach { it.pending.set(true) }
        super.setValue(t)
    }


    class PendingObserver<T>(val observer: Observer<in T>) : Observer<T> {
        // pending默认为false
        val pending = AtomicBoolean(false)

        override fun onChanged(t: T) {
            // Deliver only if a value was set since the last delivery
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }
}
