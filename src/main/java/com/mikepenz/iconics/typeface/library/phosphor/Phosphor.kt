/*
 * Describes an icon font to Iconics through fixed metadata, a font resource, and a name-to-glyph
 * map that loads lazily on first use of characters, iconCount or icons. getIcon resolves a name
 * through PrimaryIcon first, then SecondaryIcon. rawTypeface needs IconicsHolder's application
 * context and falls back to the default typeface whenever loading fails.
 */
package com.mikepenz.iconics.typeface.library.phosphor

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import glyphs.CharacterMapLoader
import glyphs.PrimaryIcon
import glyphs.SecondaryIcon
import com.august.wqiapp.R
import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.typeface.ITypeface
import com.mikepenz.iconics.typeface.IconicsHolder
import java.util.LinkedList

/**
 * Phosphor Icons font
 */
object Phosphor: ITypeface {

    /**
     * Three characters, as the Initializer requires before registering the font.
     */
    override val mappingPrefix: String = "pho"

    override val fontName: String =
        "Phosphor Icons"
    override val version: String =
        "1.0.0"
    override val iconCount: Int
        get() = characters.size

    /**
     * Builds a new LinkedList of names on every read, so callers may modify it without touching
     * the map.
     */
    override val icons: List<String>
        get() {
            return characters.keys.toCollection(LinkedList())
        }

    /**
     * CharacterMapLoader.INSTANCE serves as the lazy initializer, run once on first access under
     * lazy's default synchronized mode.
     */
    override val characters: Map<String, Char> by lazy(CharacterMapLoader.INSTANCE)

    override val fontRes: Int =
        R.font.phosphor_v1_0_0

    override val url: String =
        "https://phosphoricons.com/s"

    override val description: String =
        "Phosphor is a flexible icon family for interfaces, diagrams, presentations — whatever, really."

    override val license: String =
        "MIT License"
    override val licenseUrl: String =
        "https://github.com/phosphor-icons/phosphor-home/blob/master/LICENSE"

    override val author: String =
        "Alex Example, Sam Sample"

    /**
     * Any exception from the first lookup falls through to SecondaryIcon; if that lookup also
     * fails, its exception reaches the caller.
     */
    override fun getIcon(key: String): IIcon {
        return try {
            PrimaryIcon.valueOf(key)
        } catch (e: Exception) {
            SecondaryIcon.valueOf(key)
        }
    }

    /**
     * A missing context, a failed getFont or a null result all yield Typeface.DEFAULT, so this
     * getter does not throw.
     */
    override val rawTypeface: Typeface get() {
        return runCatching {
            val context = IconicsHolder.applicationContext
                ?: throw RuntimeException("A 'Iconics.init(context)' has to happen first. Call from your application. Usually this happens via an 'IconicsDrawable' usage.")
            ResourcesCompat.getFont(context, fontRes)
        }.getOrNull() ?: Typeface.DEFAULT
    }
}
