/*
 * Registers the Phosphor icon font through its initializer and checks that `IconicsHolder` looks
 * glyphs up by name, that unknown names fail, and that a real typeface loads.
 */
package com.mikepenz.iconics.typeface.library.phosphor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.graphics.Typeface;

import com.mikepenz.iconics.typeface.IconicsHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import glyphs.SecondaryIcon;

@RunWith(RobolectricTestRunner.class)
public class PhosphorTest {

    @Test
    public void registeredFontFindsGlyphsByName() {
        Context context = RuntimeEnvironment.getApplication();
        new Initializer().create(context);
        Phosphor font = (Phosphor) IconicsHolder.INSTANCE.getFONTS().get("pho");
        assertSame(Phosphor.INSTANCE, font);

        assertEquals('\u2713', font.getIcon("pho_check").getCharacter());
        assertSame(SecondaryIcon.pho_x, font.getIcon("pho_x"));
        // The icon count must match the character map, so every glyph is reachable by name.
        assertEquals(font.getIconCount(), font.getCharacters().size());
        assertThrows(IllegalArgumentException.class, () -> font.getIcon("pho_unknown"));

        // The application context is set before asking for the typeface, so it can be loaded from
        // the app's resources and differ from `Typeface.DEFAULT`.
        IconicsHolder.setApplicationContext(context);
        assertNotSame(Typeface.DEFAULT, font.getRawTypeface());
    }
}
