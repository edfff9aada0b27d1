// Stand-in for the Iconics registry of fonts by mapping prefix (internal in the served library),
// read by CommonUtils.buildIconicsText when the builder names no font.
package app.iconfont

import com.mikepenz.iconics.typeface.ITypeface

object DefaultFonts {
    @JvmField val fonts: HashMap<String, ITypeface> = HashMap()
}
