/*
 * Declares an empty, open AppCompatActivity subclass for other activities to extend.
 */
package com.zennolix.vault.activity

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
