package glyphs

import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.typeface.ITypeface
import com.mikepenz.iconics.typeface.library.phosphor.Phosphor

/**
 * Phosphor glyphs, second part (Phosphor.getIcon falls back to it).
 */
enum class SecondaryIcon(override val character: Char) : IIcon {
    pho_x('\u2717');

    override val typeface: ITypeface
        get() = Phosphor
}
