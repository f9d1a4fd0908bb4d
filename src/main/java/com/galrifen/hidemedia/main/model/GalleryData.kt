/*
 * Immutable record of one gallery item, holding its id, name, file path and date as strings.
 */
package com.galrifen.hidemedia.main.model

data class GalleryData(
    val id: String,
    val name: String,
    val path: String,
    val date : String
)
