/*
 * Gathers standalone helpers that keep no state of their own beyond one preferences file and an
 * outside flag. DNS statistics move through snapshotAndReset, which drains live counters into a
 * fresh object, and through accumulate, which sendRequest uses to add one counter set into another
 * when a POST gets a non-200 reply. sendRequest also sets ApiConfig.requestFailed. gzip and gunzip
 * are inverse byte-array transforms, and both move data in GZIP_ENCODE_UNIT_SIZE chunks. The
 * preference helpers all open the same named file in private mode, so loadString sees what
 * saveString stored. The rest covers name joining, array and class helpers, and reading icon
 * attributes for a text view.
 */
package app.util.net

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.mikepenz.iconics.view.R
import app.sdkinit.ApiConfig
import model.DnsStats
import model.ItemsResponse
import app.net.DnsClient
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.util.HashSet
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlin.reflect.KClass
import q4.c_2
import r4.a_2

/**
 * Returns null for a null receiver or if anything throws. Each counter is swapped to zero by its
 * own getAndSet, so each value moves into the snapshot exactly once. The four swaps are not one
 * atomic step, so the snapshot is not a single instant across counters. Example: total 700 and
 * requestCount 3 give a snapshot holding 700 and 3, and the receiver then holds 0 and 0.
 */
fun DnsStats?.snapshotAndReset(): DnsStats? {
    if (this == null) {
        return null
    }
    return try {
        val snapshot = DnsStats()
        snapshot.total.set(this.total.getAndSet(0L))
        snapshot.requestCount.set(this.requestCount.getAndSet(0))
        snapshot.errorCount.set(this.errorCount.getAndSet(0))
        snapshot.retryCount.set(this.retryCount.getAndSet(0))
        snapshot
    } catch (th: Throwable) {
        null
    }
}

/**
 * Builds a comma-separated list of the non-empty item names and adds each of those names to seen
 * as a side effect. Null items and empty or null names are skipped, and a null receiver or an
 * empty list yields "". Example: names "a", "", "b", "a" give "a,b,a", and seen gains a and b. If
 * something throws midway, "" is returned, but names already added stay in seen.
 */
fun ItemsResponse?.joinNames(seen: HashSet<String>): String {
    try {
        val list = this?.items
        if (list.isNullOrEmpty()) {
            return ""
        }
        val builder = StringBuffer()
        for (info in list) {
            if (info != null) {
                val name = info.name
                if (!TextUtils.isEmpty(name)) {
                    seen.add(name)
                    builder.append(name)
                    builder.append(",")
                }
            }
        }
        // Every appended name is followed by a comma, so the last comma in the buffer is always
        // the trailing one. Removing it turns "a,b," into "a,b".
        if (builder.isNotEmpty()) {
            builder.deleteCharAt(builder.lastIndexOf(","))
        }
        return builder.toString()
    } catch (th: Throwable) {
        return ""
    }
}

/**
 * apply() updates the in-memory preferences at once and writes to disk in the background. Mode 0
 * is Context.MODE_PRIVATE.
 */
fun Context.saveLong(key: String, value: Long) {
    getSharedPreferences("yd_share_data", 0).edit().putLong(key, value).apply()
}

fun Context.saveString(key: String, value: String?) {
    getSharedPreferences("yd_share_data", 0).edit().putString(key, value).apply()
}

/**
 * Expands gzip data into a byte array, reading up to GZIP_ENCODE_UNIT_SIZE bytes per pass until
 * read returns -1. An IOException from a malformed header or body propagates to the caller.
 * Exceptions from the three close calls in finally are swallowed, so they never replace the result
 * or the original error.
 */
@Throws(IOException::class)
fun gunzip(data: ByteArray): ByteArray {
    var bis: ByteArrayInputStream? = null
    var gzip: GZIPInputStream? = null
    var os: ByteArrayOutputStream? = null
    try {
        bis = ByteArrayInputStream(data)
        gzip = GZIPInputStream(bis)
        val outBuff = ByteArray(GZIP_ENCODE_UNIT_SIZE)
        os = ByteArrayOutputStream()
        while (true) {
            val len = gzip.read(outBuff, 0, GZIP_ENCODE_UNIT_SIZE)
            if (len == -1) {
                break
            }
            os.write(outBuff, 0, len)
        }
        os.flush()
        return os.toByteArray()
    } finally {
        try {
            os?.close()
        } catch (e: Exception) {
        }
        try {
            gzip?.close()
        } catch (e: Exception) {
        }
        try {
            bis?.close()
        } catch (e: Exception) {
        }
    }
}

/**
 * Returns "" when the key has never been stored, so a caller cannot tell a missing key from a
 * stored empty string.
 */
fun Context.loadString(key: String): String? {
    return getSharedPreferences("yd_share_data", 0).getString(key, "")
}

/**
 * When the receiver is non-null, another must be non-null or the !! throws. A null receiver skips
 * every argument. Example: a total of 5,000,000,000 adds all 5,000,000,000.
 */
fun DnsStats?.accumulate(another: DnsStats?) {
    // the long counter is added as its full long value
    this?.total?.addAndGet(another!!.total.get())
    // With a non-null receiver and a null another, the NullPointerException is thrown on the total
    // line before any addAndGet. So either all four counters grow or none do.
    this?.requestCount?.addAndGet(another!!.requestCount.get())
    this?.errorCount?.addAndGet(another!!.errorCount.get())
    this?.retryCount?.addAndGet(another!!.retryCount.get())
}

/**
 * Posts json over a connection from DnsClient and reads the whole reply body into a buffer;
 * nothing is returned. Any exception sets ApiConfig.requestFailed to true and is not rethrown. The
 * finally block closes the reader and disconnects.
 */
fun sendRequest(url: String?, json: String?, stats: DnsStats?, another: DnsStats?) {
    var connection: HttpURLConnection? = null
    var reader: BufferedReader? = null
    var responseStream: InputStream?
    try {
        connection = DnsClient.getInstance().openPostConnection(url)
        // The body and Content-Length are sent only for a non-empty json. Otherwise, reading
        // responseCode opens the connection with no body, because HttpURLConnection connects
        // implicitly there. requestFailed is reset to false only on this path.
        if (json != null && !TextUtils.isEmpty(json)) {
            val parameterBytes = json.toByteArray()
            // Content-Length counts UTF-8 bytes, not characters. A json of "é" is one character,
            // but toByteArray() gives 2 bytes, so the header says 2.
            connection.setRequestProperty("Content-Length", parameterBytes.size.toString())
            connection.connect()
            ApiConfig.requestFailed.set(false)
            connection.outputStream.apply {
                write(parameterBytes)
                flush()
                close()
            }
        }
        val responseCode = connection.responseCode
        val responseMessage = connection.responseMessage
        // Any status other than 200, including other 2xx codes, reads the error stream and adds
        // another's counters into stats through accumulate.
        if (connection.responseCode == 200) {
            responseStream = connection.inputStream
        } else {
            responseStream = connection.errorStream
            if (stats != null) {
                stats.accumulate(another)
            }
        }
        reader = BufferedReader(InputStreamReader(responseStream, "UTF-8"))
        val strBuilder = StringBuffer()
        while (true) {
            var line = reader.readLine()
            if (line != null) {
                strBuilder.append(line)
            } else {
                // The return still runs finally, so the reader is closed and the connection
                // disconnected after the last line is read.
                return
            }
        }
    }
    catch (ex: Exception) {
        // marks the request as failed
        ApiConfig.requestFailed.set(true)
    }
    finally {
        try {
            reader?.close()
            connection?.disconnect()
        } catch (ex: IOException) {
        }
    }
}

/**
 * Compresses in chunks. ByteArrayInputStream.read hands back the smaller of the remaining bytes
 * and 4096, so a 10,000-byte input is written as 4096, 4096 and 1808.
 */
@Throws(IOException::class)
fun gzip(data: ByteArray): ByteArray {
    var bis: ByteArrayInputStream? = null
    var os: ByteArrayOutputStream? = null
    var gzip: GZIPOutputStream? = null
    try {
        bis = ByteArrayInputStream(data)
        os = ByteArrayOutputStream()
        gzip = GZIPOutputStream(os)
        val buff = ByteArray(GZIP_ENCODE_UNIT_SIZE)
        var length = 0
        while (bis.read(buff).also { length = it } != -1) {
            gzip.write(buff, 0, length)
        }
        gzip.flush()
        // finish() writes the remaining deflate output and the gzip trailer into os. toByteArray()
        // must come after it, or the returned bytes would lack the trailer. Closing gzip later in
        // finally does not change the array already returned.
        gzip.finish()
        return os.toByteArray()
    } finally {
        try {
            bis?.close()
        } catch (e: Exception) {
        }
        try {
            os?.close()
        } catch (e: Exception) {
        }
        try {
            gzip?.close()
        } catch (e: Exception) {
        }
    }
}

/**
 * asList returns a fixed-size view backed by the array. Later writes to the array show in the
 * list, and the list cannot grow.
 */
fun Array<Any?>.toList(): List<Any?> = this.asList()

/**
 * For a primitive Java class, the class name selects the boxed type. Int::class.java is the
 * primitive "int", which maps to java.lang.Integer, and void maps to Void. Non-primitive classes
 * come back unchanged. The cast is unchecked because the boxed and primitive Class objects differ.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.toWrapperClass(): Class<T> {
    val thisJClass = this.java
    return when {
        thisJClass.isPrimitive -> {
            when (thisJClass.name) {
                "int" -> Int::class.javaObjectType
                "short" -> Short::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "double" -> Double::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "boolean" -> Boolean::class.javaObjectType
                "void" -> Void::class.java
                else -> thisJClass
            }
        }
        else -> thisJClass
    } as Class<T>
}

/**
 * 2..36 is the range from Character.MIN_RADIX to Character.MAX_RADIX. Radix 10 lies inside it, so
 * the check passes and nothing is thrown.
 */
fun checkRadix() {
    if (10 !in IntRange(2, 36)) {
        throw IllegalArgumentException("radix 10 was not in valid range ${IntRange(2, 36)}")
    }
}

/**
 * Rejects an empty range before clamping. Example: with 0..10, 15 gives 10, -3 gives 0 and 7 stays
 * 7. A minimum of 5 with a maximum of 1 throws IllegalArgumentException.
 */
fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    return when {
        this < minimumValue -> minimumValue
        this > maximumValue -> maximumValue
        else -> this
    }

}

/**
 * Copies endIndex - startIndex elements. With startIndex 2, endIndex 5 and destinationOffset 0,
 * source indexes 2..4 go into destination indexes 0..2. System.arraycopy throws
 * IndexOutOfBoundsException when the length is negative or either range leaves its array.
 */
fun <T> Array<out T>.copyInto(
    destination: Array<T>,
    destinationOffset: Int,
    startIndex: Int,
    endIndex: Int
) {
    System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
}

/**
 * Apply the IconicsTextView attributes from the [AttributeSet] to the supplied icon holder.
 *
 * @param iconSet the holder of the start, top, end and bottom icons to apply the attributes to
 */
fun applyIconAttributes(context: Context, attrs: AttributeSet?, iconSet: a_2) {
    // Every read below indexes this one TypedArray, which holds attrs resolved against the context
    // theme. The recycle call at the end releases it.
    val ta = context.obtainStyledAttributes(attrs, R.styleable.IconicsTextView)
    // read for the all attribute
    val attributes = c_2(context.resources, context.theme, ta,
            R.styleable.IconicsTextView_iiv_all_icon,
            R.styleable.IconicsTextView_iiv_all_size,
            R.styleable.IconicsTextView_iiv_all_color,
            R.styleable.IconicsTextView_iiv_all_padding,
            0,
            0,
            R.styleable.IconicsTextView_iiv_all_contour_color,
            R.styleable.IconicsTextView_iiv_all_contour_width,
            R.styleable.IconicsTextView_iiv_all_background_color,
            R.styleable.IconicsTextView_iiv_all_corner_radius,
            R.styleable.IconicsTextView_iiv_all_background_contour_color,
            R.styleable.IconicsTextView_iiv_all_background_contour_width,
            R.styleable.IconicsTextView_iiv_all_shadow_radius,
            R.styleable.IconicsTextView_iiv_all_shadow_dx,
            R.styleable.IconicsTextView_iiv_all_shadow_dy,
            R.styleable.IconicsTextView_iiv_all_shadow_color,
            R.styleable.IconicsTextView_iiv_all_animations,
            R.styleable.IconicsTextView_iiv_all_automirror).c()

    // read for the icon
    iconSet.a = c_2(
            context.resources, context.theme, ta,
            R.styleable.IconicsTextView_iiv_start_icon,
            R.styleable.IconicsTextView_iiv_start_size,
            R.styleable.IconicsTextView_iiv_start_color,
            R.styleable.IconicsTextView_iiv_start_padding,
            0, 0,
            R.styleable.IconicsTextView_iiv_start_contour_color,
            R.styleable.IconicsTextView_iiv_start_contour_width,
            R.styleable.IconicsTextView_iiv_start_background_color,
            R.styleable.IconicsTextView_iiv_start_corner_radius,
            R.styleable.IconicsTextView_iiv_start_background_contour_color,
            R.styleable.IconicsTextView_iiv_start_background_contour_width,
            R.styleable.IconicsTextView_iiv_start_shadow_radius,
            R.styleable.IconicsTextView_iiv_start_shadow_dx,
            R.styleable.IconicsTextView_iiv_start_shadow_dy,
            R.styleable.IconicsTextView_iiv_start_shadow_color,
            R.styleable.IconicsTextView_iiv_start_animations,
            R.styleable.IconicsTextView_iiv_start_automirror).b(attributes, false, true)

    // Top, end and bottom follow the start pattern into fields b, c and d. Each reads its own
    // side's styleable indexes and passes in the same attributes value from the all read, which is
    // why that read must come first.
    iconSet.b = c_2(
            context.resources, context.theme, ta,
            R.styleable.IconicsTextView_iiv_top_icon,
            R.styleable.IconicsTextView_iiv_top_size,
            R.styleable.IconicsTextView_iiv_top_color,
            R.styleable.IconicsTextView_iiv_top_padding,
            0, 0,
            R.styleable.IconicsTextView_iiv_top_contour_color,
            R.styleable.IconicsTextView_iiv_top_contour_width,
            R.styleable.IconicsTextView_iiv_top_background_color,
            R.styleable.IconicsTextView_iiv_top_corner_radius,
            R.styleable.IconicsTextView_iiv_top_background_contour_color,
            R.styleable.IconicsTextView_iiv_top_background_contour_width,
            R.styleable.IconicsTextView_iiv_top_shadow_radius,
            R.styleable.IconicsTextView_iiv_top_shadow_dx,
            R.styleable.IconicsTextView_iiv_top_shadow_dy,
            R.styleable.IconicsTextView_iiv_top_shadow_color,
            R.styleable.IconicsTextView_iiv_top_animations,
            R.styleable.IconicsTextView_iiv_top_automirror).b(attributes, false, true)

    iconSet.c = c_2(
            context.resources, context.theme, ta,
            R.styleable.IconicsTextView_iiv_end_icon,
            R.styleable.IconicsTextView_iiv_end_size,
            R.styleable.IconicsTextView_iiv_end_color,
            R.styleable.IconicsTextView_iiv_end_padding,
            0, 0,
            R.styleable.IconicsTextView_iiv_end_contour_color,
            R.styleable.IconicsTextView_iiv_end_contour_width,
            R.styleable.IconicsTextView_iiv_end_background_color,
            R.styleable.IconicsTextView_iiv_end_corner_radius,
            R.styleable.IconicsTextView_iiv_end_background_contour_color,
            R.styleable.IconicsTextView_iiv_end_background_contour_width,
            R.styleable.IconicsTextView_iiv_end_shadow_radius,
            R.styleable.IconicsTextView_iiv_end_shadow_dx,
            R.styleable.IconicsTextView_iiv_end_shadow_dy,
            R.styleable.IconicsTextView_iiv_end_shadow_color,
            R.styleable.IconicsTextView_iiv_end_animations,
            R.styleable.IconicsTextView_iiv_end_automirror).b(attributes, false, true)

    iconSet.d = c_2(
            context.resources, context.theme, ta,
            R.styleable.IconicsTextView_iiv_bottom_icon,
            R.styleable.IconicsTextView_iiv_bottom_size,
            R.styleable.IconicsTextView_iiv_bottom_color,
            R.styleable.IconicsTextView_iiv_bottom_padding,
            0, 0,
            R.styleable.IconicsTextView_iiv_bottom_contour_color,
            R.styleable.IconicsTextView_iiv_bottom_contour_width,
            R.styleable.IconicsTextView_iiv_bottom_background_color,
            R.styleable.IconicsTextView_iiv_bottom_corner_radius,
            R.styleable.IconicsTextView_iiv_bottom_background_contour_color,
            R.styleable.IconicsTextView_iiv_bottom_background_contour_width,
            R.styleable.IconicsTextView_iiv_bottom_shadow_radius,
            R.styleable.IconicsTextView_iiv_bottom_shadow_dx,
            R.styleable.IconicsTextView_iiv_bottom_shadow_dy,
            R.styleable.IconicsTextView_iiv_bottom_shadow_color,
            R.styleable.IconicsTextView_iiv_bottom_animations,
            R.styleable.IconicsTextView_iiv_bottom_automirror).b(attributes, false, true)
    // recycle returns the TypedArray to the system, so ta must not be read after this line.
    ta.recycle()
}

/**
 * Sets the chunk size for both gzip and gunzip, which bounds the buffer memory used on each pass.
 */
const val GZIP_ENCODE_UNIT_SIZE = 4096
