/*
 * Tests whether a file's path string contains a substring, optionally ignoring case.
 */
package com.dorvitra.hidemedia.main.adapter

import java.io.File

fun File.pathContains(str: String, ignoreCase: Boolean): Boolean {
    return path.contains(str, ignoreCase)
}
