package glyphs

/**
 * Builds Phosphor's name-to-character map from both glyph enums.
 */
class CharacterMapLoader : () -> Map<String, Char> {
    override fun invoke(): Map<String, Char> =
        (PrimaryIcon.values().asList() + SecondaryIcon.values()).associate { it.name to it.character }

    companion object {
        @JvmField
        val INSTANCE = CharacterMapLoader()
    }
}
