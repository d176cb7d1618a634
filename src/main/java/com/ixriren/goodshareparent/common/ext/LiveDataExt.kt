/*
 * Combines two, three or four LiveData into one that holds the latest value of each as a tuple.
 * Every source callback reads the other sources' current values and sets the result only when all
 * of them are non-null. For example, f1 set to 1 while f2 is still null emits nothing; f2 then set
 * to "a" gives (1, "a"); f1 set to 2 later gives (2, "a"). A source that becomes null emits
 * nothing, so the last tuple stays.
 */
package com.ixriren.goodshareparent.common.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.zhuinden.tupleskt.Tuple4

fun <T1, T2> combineLatest2(
    f1: LiveData<T1>,
    f2: LiveData<T2>
): LiveData<Pair<T1, T2>> {
    // Sources are observed only while the result itself has an active observer; on activation each
    // source delivers its current value, so the same tuple can be set once per source.
    return MediatorLiveData<Pair<T1, T2>>().apply {
        this.addSource(f1) { t1: T1? ->
            val t2 = f2.value
            if (t1 != null && t2 != null) {
                this.value = Pair(t1, t2)
            }
        }

        this.addSource(f2) { t2: T2? ->
            val t1 = f1.value
            if (t2 != null && t1 != null) {
                this.value = Pair(t1, t2)
            }
        }
    }
}

/**
 * Same rule as combineLatest2, extended to three sources.
 */
fun <T1, T2, T3> combineLatest3(
    f1: LiveData<T1>,
    f2: LiveData<T2>,
    f3: LiveData<T3>
): LiveData<Triple<T1, T2, T3>> {
    return MediatorLiveData<Triple<T1, T2, T3>>().apply {
        this.addSource(f1) { t1: T1? ->
            val t2 = f2.value
            val t3 = f3.value
            if (t1 != null && t2 != null && t3 != null) {
                this.value = Triple(t1, t2, t3)
            }
        }

        this.addSource(f2) { t2: T2? ->
            val t1 = f1.value
            val t3 = f3.value
            if (t2 != null && t1 != null && t3 != null) {
                this.value = Triple(t1, t2, t3)
            }
        }

        this.addSource(f3) { t3: T3? ->
            val t1 = f1.value
            val t2 = f2.value
            if (t3 != null && t2 != null && t1 != null) {
                this.value = Triple(t1, t2, t3)
            }
        }
    }
}

/**
 * Same rule as combineLatest2, extended to four sources.
 */
fun <T1, T2, T3, T4> combineLatest4(
    f1: LiveData<T1>,
    f2: LiveData<T2>,
    f3: LiveData<T3>,
    f4: LiveData<T4>
): LiveData<Tuple4<T1, T2, T3, T4>> {
    return MediatorLiveData<Tuple4<T1, T2, T3, T4>>().apply {
        this.addSource(f1) { t1: T1? ->
            val t2 = f2.value
            val t3 = f3.value
            val t4 = f4.value
            if (t1 != null && t2 != null && t3 != null && t4 != null) {
                this.value = Tuple4(t1, t2, t3, t4)
            }
        }

        this.addSource(f2) { t2: T2? ->
            val t1 = f1.value
            val t3 = f3.value
            val t4 = f4.value
            if (t2 != null && t1 != null && t3 != null && t4 != null) {
                this.value = Tuple4(t1, t2, t3, t4)
            }
        }

        this.addSource(f3) { t3: T3? ->
            val t1 = f1.value
            val t2 = f2.value
            val t4 = f4.value
            if (t3 != null && t2 != null && t1 != null && t4 != null) {
                this.value = Tuple4(t1, t2, t3, t4)
            }
        }

        this.addSource(f4) { t4: T4? ->
            val t1 = f1.value
            val t2 = f2.value
            val t3 = f3.value
            if (t4 != null && t2 != null && t1 != null && t3 != null) {
                this.value = Tuple4(t1, t2, t3, t4)
            }
        }
    }
}
