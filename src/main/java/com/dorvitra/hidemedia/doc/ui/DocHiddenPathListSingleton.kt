/*
 * Holds process-wide mutable lists of hidden document paths, one for all and one per type, each
 * null until assigned.
 */
package com.dorvitra.hidemedia.doc.ui

import com.dorvitra.hidemedia.main.db.docentity.DocPath

object DocHiddenPathListSingleton {
    var hiddenAllPaths: List<DocPath>? = null
    var hiddenPdfPaths: List<DocPath>? = null
    var hiddenWordPaths: List<DocPath>? = null
    var hiddenExcelPaths: List<DocPath>? = null
    var hiddenPptPaths: List<DocPath>? = null
    var hiddenOthersPaths: List<DocPath>? = null
}
