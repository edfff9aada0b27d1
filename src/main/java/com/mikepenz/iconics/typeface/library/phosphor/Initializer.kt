/*
 * Registers the Phosphor font with the Iconics holder during androidx.startup initialization,
 * after IconicsInitializer as listed in dependencies. create checks that the font's mapping prefix
 * has three characters, stores the font in FONTS under that prefix, and returns the font as the
 * startup result.
 */
package com.mikepenz.iconics.typeface.library.phosphor

import android.content.Context
import com.mikepenz.iconics.typeface.IconicsInitializer
import com.mikepenz.iconics.typeface.ITypeface
import com.mikepenz.iconics.typeface.IconicsHolder

class Initializer : androidx.startup.Initializer<Any> {

    override fun create(context: Context): Any {
        val font: ITypeface = Phosphor
        val fonts = IconicsHolder.FONTS
        val mappingPrefix = font.mappingPrefix
        // Registered fonts are looked up by a three-character prefix
        if (font.mappingPrefix.length != 3) {
            throw IllegalArgumentException("The mapping prefix of a font must be 3 characters long.")
        }
        fonts[mappingPrefix] = font
        return font
    }

    override fun dependencies(): List<Class<out androidx.startup.Initializer<*>>> {
        return listOf(IconicsInitializer::class.java)
    }
}
