// Stand-in for the Iconics text builder's state (fonts, styles, per-icon styles), whose fields the
// served library keeps private; read by CommonUtils.buildIconicsText.
package iconbuilder;

import android.text.style.CharacterStyle;
import com.mikepenz.iconics.typeface.ITypeface;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class IconicsBuilder {
    public final LinkedList<ITypeface> fonts = new LinkedList<>();
    public final LinkedList<CharacterStyle> withStyles = new LinkedList<>();
    public final HashMap<String, List<CharacterStyle>> withStylesFor = new HashMap<>();
}
