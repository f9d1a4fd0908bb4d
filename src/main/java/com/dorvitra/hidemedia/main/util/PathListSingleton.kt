package com.dorvitra.hidemedia.main.util

object PathListSingleton {
    var selectedPaths: List<String>? = null
        @JvmName("assignSelectedPaths") set(value) {
            field = value?.let { ArrayList(it) }
        }
    var imagePaths: MutableList<String>? = null
    var videoPaths: MutableList<String>? = null
    var audioPaths: MutableList<String>? = null

    var hiddenPaths: MutableList<String>? = null

    @get:JvmName("instance")
    val instance: PathListSingleton
        get() = this

    fun getInstance(): PathListSingleton = this


    /**
     * A null argument throws NullPointerException. This is the copying way to assign
     * selectedPaths.
     */
    fun setSelectedPaths(paths: List<String>?) {
        selectedPaths = ArrayList(paths!!) // Create a copy to avoid external modifications
    }
}
