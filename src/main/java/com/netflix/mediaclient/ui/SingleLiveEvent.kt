/*
 * Delivers each value set on this LiveData at most once. setValue raises a pending flag, and every
 * observer is wrapped so that it is called only if it clears that flag first. A second observer
 * still registers, but only whichever wrapper runs first receives a given value. An observer added
 * later does not replay a value that has already been consumed.
 */
package com.netflix.mediaclient.ui

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.netflix.mediaclient.Log
import java.util.concurrent.atomic.AtomicBoolean

/**
 * SingleLiveEvent class which is for list of one time events or calls.
 * For example: "navigateBack()", "scrollToIndex()", "displayError" and etc
 */
class SingleLiveEvent<T>() : MutableLiveData<T>() {

    companion object {
        private const val TAG = "SingleLiveEvent"

        private fun <T> notifyIfPending(
            event: SingleLiveEvent<T>,
            observer: Observer<in T>,
            it: T?
        ) {
            // compareAndSet checks and clears the flag in one atomic step.
            if (event.pending.compareAndSet(true, false)) {
                @Suppress("UNCHECKED_CAST")
                observer.onChanged(it as T)
            }
        }
    }

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(
                TAG,
                "Multiple observers registered but only one will be notified of changes."
            )
        }
        val event = this
        // Observe the internal MutableLiveData
        super.observe(owner, Observer { notifyIfPending(event, observer, it) })
    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    @Suppress("unused")
    @MainThread
    fun call() {
        // Fires the event with no payload, so observers receive null.
        value = null
    }
}
