/*
 * Zero-argument function whose invoke always returns null, never a size.
 */
package com.dorvitra.hidemedia.main.util

internal class TotalSizeLambda : Function0<Long?> {
    override operator fun invoke(): Long? {
        return null
    }
}
