/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.dorvitra.applock.service

class OverlayViewLayoutParams
