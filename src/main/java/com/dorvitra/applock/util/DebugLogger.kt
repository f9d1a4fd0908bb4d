/*
 * Holds only the DebugLogger class, which has no members.
 */
package com.dorvitra.applock.util

class DebugLogger
