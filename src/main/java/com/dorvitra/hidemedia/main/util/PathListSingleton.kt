package com.dorvitra.hidemedia.main.util

object PathListSingleton {
    var selectedPaths: List<String>? = null
        private set
    var videoPaths: MutableList<String>? = null
    var audioPaths: MutableList<String>? = null

    var hiddenPaths: MutableList<String>? = null


    /**
     * A null argument throws NullPointerException. The setter is private, so this is the only way
     * to assign selectedPaths.
     */
    fun setSelectedPaths(paths: List<String>?) {
        selectedPaths = ArrayList(paths!!) // Create a copy to avoid external modifications
    }
}
