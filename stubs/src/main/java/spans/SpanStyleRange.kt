// Stand-in for the Iconics span range holder (start, end, icon, font, span, style, flags) used by
// CommonUtils.buildIconicsText; the served StyleContainer names its positions startIndex/endIndex.
package spans

import android.text.ParcelableSpan
import android.text.style.CharacterStyle
import com.mikepenz.iconics.typeface.ITypeface

class SpanStyleRange(
    var start: Int,
    var end: Int,
    var icon: String? = null,
    var font: ITypeface? = null,
    var span: ParcelableSpan? = null,
    var style: CharacterStyle? = null,
    var flags: Int = 0
)
