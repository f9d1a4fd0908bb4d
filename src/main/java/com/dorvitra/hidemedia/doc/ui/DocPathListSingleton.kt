/*
 * Holds process-wide mutable lists of document paths, split into all, per-type and recent lists,
 * each null until assigned.
 */
package com.dorvitra.hidemedia.doc.ui

import com.dorvitra.hidemedia.main.db.docentity.DocPath

object DocPathListSingleton {
    var allPaths: List<DocPath>? = null
    var pdfPaths: List<DocPath>? = null
    var wordPaths: List<DocPath>? = null
    var excelPaths: List<DocPath>? = null
    var pptPaths: List<DocPath>? = null
    var othersPaths: List<DocPath>? = null
    var recentPaths: List<DocPath>? = null

}
