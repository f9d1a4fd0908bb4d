package kotlin.collections

import java.util.Arrays
import java.util.NoSuchElementException

/**
 * Fills this array with the provided [element], between [fromIndex] (inclusive) and [toIndex] (exclusive).
 *
 * @param fromIndex the start of the range (inclusive) to fill.
 * @param toIndex the end of the range (exclusive) to fill.
 * @throws IllegalArgumentException if [toIndex] is less than [fromIndex].
 * @throws ArrayIndexOutOfBoundsException if [fromIndex] is less than zero or [toIndex] is greater than the size of this array.
 */
public fun <T> Array<out T>.fill(element: T, fromIndex: Int, toIndex: Int) {
    Arrays.fill(this, fromIndex, toIndex, element)
}

/** Returns `true` if [element] is found in the array. */
public operator fun ByteArray.contains(element: Byte): Boolean {
    // Any non-negative index means present; only -1 means absent.
    return indexOf(element) >= 0
}

/** Returns `true` if [element] is found in the array. */
public operator fun ShortArray.contains(element: Short): Boolean {
    return indexOf(element) >= 0
}

/** Returns `true` if [element] is found in the array. */
public operator fun IntArray.contains(element: Int): Boolean {
    return indexOf(element) >= 0
}

/** Returns `true` if [element] is found in the array. */
public operator fun LongArray.contains(element: Long): Boolean {
    return indexOf(element) >= 0
}

/**
 * Returns a [List] that wraps the original array.
 */
public fun <T> Array<out T>.asList(): List<T> {
    return ArraysUtilJVM.asList(this)
}

/**
 * Copies the range [startIndex]..[endIndex] (exclusive) of this array into the [destination] array
 * starting at [destinationOffset], and returns the [destination] array.
 */
public fun <T> Array<T>.copyInto(
    destination: Array<T>,
    destinationOffset: Int = 0,
    startIndex: Int = 0,
    endIndex: Int = size
): Array<T> {
    // Copies endIndex - startIndex elements: startIndex 2, endIndex 5 and destinationOffset 1 copy
    // source[2..4] into destination[1..3]. System.arraycopy throws on out-of-range indexes and
    // handles overlap when destination is this array.
    System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
    return destination
}

/** Returns a list of all elements that are not `null`. */
public fun <T : Any> Array<out T?>.filterNotNull(): List<T> {
    // Nulls are skipped, so an empty or all-null array gives an empty list.
    val list = ArrayList<T>()
    for (element in this) {
        if (element != null) {
            list.add(element)
        }
    }
    return list
}

/** Returns index of the first occurrence of [element] in the array, or -1 if the array does not contain the element. */
public fun ByteArray.indexOf(element: Byte): Int {
    // For [3, 7, 7] and 7 this returns 1; an empty array returns -1 without looping.
    for (index in 0 until size) {
        if (element == this[index]) {
            return index
        }
    }
    return -1
}

/** Returns index of the first occurrence of [element] in the array, or -1 if the array does not contain the element. */
public fun IntArray.indexOf(element: Int): Int {
    for (index in 0 until size) {
        if (element == this[index]) {
            return index
        }
    }
    return -1
}

/** Returns index of the first occurrence of [element] in the array, or -1 if the array does not contain the element. */
public fun LongArray.indexOf(element: Long): Int {
    for (index in 0 until size) {
        if (element == this[index]) {
            return index
        }
    }
    return -1
}

/** Returns index of the first occurrence of [element] in the array, or -1 if the array does not contain the element. */
public fun <T> Array<out T>.indexOf(element: T): Int {
    // A null element matches only null slots; otherwise equals decides, so the first equal element
    // wins even if it is not the same instance.
    if (element == null) {
        for (index in 0 until size) {
            if (this[index] == null) {
                return index
            }
        }
    } else {
        for (index in 0 until size) {
            if (element == this[index]) {
                return index
            }
        }
    }
    return -1
}

/** Returns index of the first occurrence of [element] in the array, or -1 if the array does not contain the element. */
public fun ShortArray.indexOf(element: Short): Int {
    for (index in 0 until size) {
        if (element == this[index]) {
            return index
        }
    }
    return -1
}

/** Returns index of the last occurrence of [element] in the array, or -1 if the array does not contain the element. */
public fun ByteArray.lastIndexOf(element: Byte): Int {
    // Scans from the end, so [3, 7, 7] and 7 gives 2; on an empty array size - 1 is -1 and the
    // loop is skipped.
    for (index in size - 1 downTo 0) {
        if (element == this[index]) {
            return index
        }
    }
    return -1
}

/** Returns index of the last occurrence of [element] in the array, or -1 if the array does not contain the element. */
public fun IntArray.lastIndexOf(element: Int): Int {
    for (index in size - 1 downTo 0) {
        if (element == this[index]) {
            return index
        }
    }
    return -1
}

/** Returns index of the last occurrence of [element] in the array, or -1 if the array does not contain the element. */
public fun LongArray.lastIndexOf(element: Long): Int {
    for (index in size - 1 downTo 0) {
        if (element == this[index]) {
            return index
        }
    }
    return -1
}

/** Returns index of the last occurrence of [element] in the array, or -1 if the array does not contain the element. */
public fun ShortArray.lastIndexOf(element: Short): Int {
    for (index in size - 1 downTo 0) {
        if (element == this[index]) {
            return index
        }
    }
    return -1
}

/** Returns the single element of the array, or throws if it is empty or has more than one element. */
public fun CharArray.single(): Char {
    // Empty and multi-element arrays throw different exception types, so callers can tell the two
    // cases apart.
    return when (size) {
        0 -> throw NoSuchElementException("Array is empty.")
        1 -> this[0]
        else -> throw IllegalArgumentException("Array has more than one element.")
    }
}

/** Returns a [List] containing all elements of this array. */
public fun <T> Array<out T>.toList(): List<T> {
    // Empty and one-element arrays avoid an ArrayList, and the empty case shares EmptyList. Larger
    // arrays are copied into a new ArrayList, so later writes to the array don't show in the list.
    return when (size) {
        0 -> EmptyList
        1 -> listOf(this[0])
        else -> ArrayList(ArrayAsCollection(this, false))
    }
}
