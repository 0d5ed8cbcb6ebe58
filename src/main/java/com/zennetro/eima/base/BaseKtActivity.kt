/*
 * Abstract activity that adds no members of its own to AppCompatActivity.
 */
package com.zennetro.eima.base

import androidx.appcompat.app.AppCompatActivity

abstract class BaseKtActivity : AppCompatActivity()
