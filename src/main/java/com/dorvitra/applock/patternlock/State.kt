/*
 * States a Cell draws in; each picks its own drawable, color and scale.
 */
package com.dorvitra.applock.patternlock

enum class State {
    REGULAR,
    SELECTED,
    ERROR
}
