/*
 * Packs the arguments of one of four deferred actions into a single Runnable that can be posted
 * and run later. Each constructor fixes the selector c and stores its arguments in d, e and f, and
 * run casts them back by c. Selectors 0 and 1 pass the stored values to static calls on g_2.a_2
 * and p. Selector 2 copies a counter into one of five progress bars, and selector 3 syncs a check
 * box.
 */
package com.applovin.exoplayer2.d

import com.applovin.exoplayer2.l.p
import com.dorvitra.hidemedia.main.ui.fragments.FileStorageFragment
import com.dorvitra.hidemedia.main.ui.fragments.GalleryPickerFragment
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.internal.Ref

/**
 * Runnable that performs one of several posted actions, selected by [c].
 */
class b0 : Runnable {
    @JvmField
    val d: Any
    @JvmField
    val f: Int
    /**
     * The selector read by run; each constructor sets a different value from 0 to 3.
     */
    @JvmField
    val c: Int
    @JvmField
    val e: Any?

    constructor(listenerSet: CopyOnWriteArraySet<*>, id: Int, event: p.a_2<*>) {
        c = 1
        d = listenerSet
        f = id
        e = event
    }

    constructor(dispatcher: g_2.a_2, listener: g_2, id: Int) {
        c = 0
        d = dispatcher
        e = listener
        f = id
    }

    /**
     * The IntRef is read only when run executes, so the bar shows its element value at that
     * moment, not at construction.
     */
    constructor(id: Int, fragment: FileStorageFragment, number: Ref.IntRef) {
        c = 2
        f = id
        d = fragment
        e = number
    }

    constructor(fragment: GalleryPickerFragment, pos: Int?, number: Int) {
        c = 3
        d = fragment
        e = pos
        f = number
    }

    override fun run() {
        when (c) {
            0 -> {
                g_2.a_2.b(d as g_2.a_2, e as g_2, f)
            }
            1 -> {
                p.b(d as CopyOnWriteArraySet<*>, f, e as p.a_2<*>)
            }
            2 -> {
                val listener = d as FileStorageFragment
                val value = e as Ref.IntRef
                val id = this.f
                // An id outside 0 to 4 updates no bar, and a missing binding or bar also skips the
                // update.
                if (id == 0) {
                    val toolbar = listener.binding?.progressBarFirst
                    toolbar?.progress = value.element
                }
                if (id == 1) {
                    val toolbar2 = listener.binding?.progressBarSecond
                    toolbar2?.progress = value.element
                }
                if (id == 2) {
                    val toolbar3 = listener.binding?.progressBarThird
                    toolbar3?.progress = value.element
                }
                if (id == 3) {
                    val toolbar4 = listener.binding?.progressBarFourth
                    toolbar4?.progress = value.element
                }
                if (id == 4) {
                    val toolbar5 = listener.binding?.progressBarFifth
                    toolbar5?.progress = value.element
                }
            }
            else -> {
                // Only the GalleryPickerFragment constructor sets a selector (3) that reaches this
                // branch.
                val listener = d as GalleryPickerFragment
                // The box is checked only when pos is non-null and equals f: pos 2 with f 2 checks
                // it, and pos null unchecks it. The new state is then passed to onCheckAllChanged.
                val pos = e as Int?
                listener.binding?.checkBox?.isChecked = pos != null && pos == f
                listener.binding?.checkBox?.let {
                    listener.onCheckAllChanged(it.isChecked)
                }
            }
        }
    }
}
