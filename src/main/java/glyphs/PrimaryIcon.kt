package glyphs

import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.typeface.ITypeface
import com.mikepenz.iconics.typeface.library.phosphor.Phosphor

/**
 * Phosphor glyphs, first part (Phosphor.getIcon looks here first). Only the glyphs the app draws;
 * their characters are those of the same shapes in the bundled font file.
 */
enum class PrimaryIcon(override val character: Char) : IIcon {
    pho_check('\u2713'),
    pho_check_circle('\u2714'),
    pho_circle('\u25cb');

    override val typeface: ITypeface
        get() = Phosphor
}
