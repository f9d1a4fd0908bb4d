/*
 * Declares an empty class with no members or behaviour.
 */
package com.dorvitra.applock.adapter

class AppUtilsLang
