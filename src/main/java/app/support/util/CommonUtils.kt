/*
 * Shared static helpers. A report record is filled by initialize with app, SDK and device fields.
 * The report calls pass entries to it through record, and uploadAndReset hands its payload to a
 * background thread and then clears it. The calls depend on this order: nothing is recorded before
 * initialize, and after an upload nothing is recorded again until the next initialize. The rest
 * are self-contained: hex and byte conversions, a stream reader that grows buffers and then joins
 * them, decimal helpers, a coroutine completion step, and Iconics text building that swaps
 * {font-name} tokens for glyphs.
 */
package app.support.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.ParcelableSpan
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.CharacterStyle
import android.view.View
import android.widget.TextView
import com.mikepenz.iconics.animation.IconicsAnimatedDrawable as IconicsAnimationHandler
import com.google.firebase.messaging.d_2
import com.mikepenz.iconics.utils.IconicsTypefaceSpan
import crypto.DigestUtils
import device.DeviceInfo
import iconbuilder.IconicsBuilder
import app.iconfont.DefaultFonts
import com.mikepenz.iconics.typeface.ITypeface as IconFont
import com.mikepenz.iconics.IconicsDrawable as IconDrawable
import com.mikepenz.iconics.Iconics as IconicsManager
import jobs.CoroutineUtils
import jobs.ResultFailure
import kotlinx.coroutines.internal.o_2
import app.push2.AppLog
import spans.SpanStyleRange
import java.io.Closeable
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Date
import java.util.HashMap
import java.util.LinkedList
import java.util.Locale
import java.util.regex.Pattern
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

object CommonUtils {
    /**
     * Current report record. It is null before initialize and after uploadAndReset, and while it
     * is null every report call does nothing.
     */
    @JvmField
    var reportInfo: ReportInfo? = null

    /**
     * A null argument is ignored, and an IOException from close is logged instead of thrown; other
     * exceptions still propagate.
     */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        if (null != closeable) {
            try {
                closeable.close()
            } catch (_: IOException) {
                AppLog.error("IOUtil", "closeSecure IOException")
            }
        }
    }

    /**
     * The throwable becomes stack trace text through ReportInfo.stackTraceOf and is recorded with
     * the caller's exception name; '-' fills the last record argument.
     */
    @JvmStatic
    fun reportThrowable(tag: String?, exceptionName: String?, throwable: Throwable?) {
        reportInfo?.run {
            record(tag, exceptionName, ReportInfo.stackTraceOf(throwable), "-")
        }
    }

    /**
     * Like reportThrowable, but the entry is named by the throwable's simple class name. Once a
     * record exists, a null throwable throws from the non-null assertion.
     */
    @JvmStatic
    fun reportException(tag: String?, throwable: Throwable?) {
        reportInfo?.run {
            record(tag, throwable!!.javaClass.simpleName, ReportInfo.stackTraceOf(throwable), "-")
        }
    }

    /**
     * Records a plain message instead of a stack trace.
     */
    @JvmStatic
    fun report(tag: String?, exceptionName: String?, message: String?) {
        reportInfo?.run {
            record(tag, exceptionName, message, "-")
        }
    }

    /**
     * 在最后生成信息记录，交给后台线程处理，并重置出错信息
     *
     * @param exceptionDesc 出错说明
     */
    @JvmStatic
    @Synchronized
    fun uploadAndReset(context: Context?, exceptionDesc: String?) {
        // Without a record there is nothing to upload, so no thread is started.
        if (null == reportInfo) return
        val reportMsg = reportInfo!!.buildPayload(exceptionDesc)
        // The payload is built before the thread starts and the field is cleared right after, so
        // later reports go nowhere until initialize runs again. Because the method is
        // synchronized, two concurrent calls cannot both upload the same record.
        Thread(StatisticUpload(context, reportMsg)).start()
        reportInfo = null
    }

    /**
     * If a record already exists the call returns at once, so the stamp and fields of the first
     * call stay until uploadAndReset clears them. Each group is a comma-separated list with '-'
     * for unknown values.
     */
    @JvmStatic
    fun initialize(activity: Activity?) {
        if (null != reportInfo) return
        val ri = ReportInfo()
        var languageTag = ""
        ri.remark = ""
        val ctx: Context? = activity?.applicationContext
        // The stamp is the fixed prefix followed by local time in yyyy-MM-dd-HH:mm:ss form.
        ri.stamp = "123456789," + SimpleDateFormat("yyyy-MM-dd-HH:mm:ss").format(Date())

        var appName = "-"
        var appVersion: String? = "-"
        // Without an activity the name stays '-'. If the package lookup fails, only the version
        // falls back to '-', and the package name already read is kept.
        if (null != ctx) {
            try {
                val applicationContext = ctx.applicationContext
                appName = applicationContext.packageName
                val pi = applicationContext.packageManager.getPackageInfo(appName, 0)
                appVersion = pi.versionName
            } catch (ignored: Throwable) {
                appVersion = "-"
            }
        }
        ri.appInfo = appName + ',' +
                appVersion + ',' +
                '-' + ',' +
                '-' + ',' +
                '-'
        // Fixed SDK descriptors: the two version strings go through encodeField and the rest are
        // written as literals.
        ri.sdkInfo = "android," +
                "3," +
                "15.5.9".let(ReportInfo::encodeField) + ',' +
                "h.a.3.5.9".let(ReportInfo::encodeField) + ',' +
                "com.alipay.mcpay,5.0,-,-,-"
        // The device group takes the app key from the context that PaySdkContext holds as target,
        // cast to Context, followed by the SDK device id.
        ri.deviceInfo = PaySdkContext.obtain().target.let { bct ->
            val appId = PaySdkContext.from(bct as Context).appKey.let(ReportInfo::encodeField)
            val deviceId = PaySdkContext.obtain().deviceId.let(ReportInfo::encodeField)
            appId + ',' + deviceId + ',' + '-' + ',' + '-' + ',' + '-'
        }

        // The language tag stays empty when there is no context or reading the locale throws.
        if (null != ctx) {
            try {
                languageTag = ctx.resources.configuration.locale.toString()
            } catch (ignored: Throwable) {
                // no op
            }
        }
        val encodedLanguage = languageTag.let(ReportInfo::encodeField)
        val osVersion = Build.VERSION.RELEASE.let(ReportInfo::encodeField)
        val phoneModel = Build.MODEL.let(ReportInfo::encodeField)
        val macAddress = DeviceInfo.of(ctx).mac.let(ReportInfo::encodeField)
        // The signing info is passed through DigestUtils.digest and encoded, not stored as read.
        val devSignInfo = DeviceInfo.signature(ctx)
        val devSignDigest = DigestUtils.digest(devSignInfo).let(ReportInfo::encodeField)
        val androidId = DeviceInfo.of(ctx).androidId.let(ReportInfo::encodeField)
        ri.networkInfo = StringBuilder().append(encodedLanguage)
            .append(',').append("android")
            .append(',').append(osVersion)
            .append(',').append(phoneModel)
            .append(',').append('-')
            .append(',').append(macAddress)
            .append(',').append(devSignDigest)
            .append(',').append("gw")
            .append(',').append(androidId)
            .append(',').append('-')
            .toString()
        ri.crashInfo = "-"
        ri.userInfo = "-"
        ri.extraInfo = "-"
        // Assigned last, so an exception anywhere above leaves reportInfo null and a later call
        // builds the record again.
        reportInfo = ri
    }

    /**
     * Replaces each {xxx-name} token with a glyph from the Iconics font whose mapping prefix is
     * xxx. Existing spans are moved to the shortened positions, then typeface and style spans are
     * applied. Example: "ab{faw-x}cd" becomes "ab", the glyph and "cd" when a font prefixed faw
     * has icon faw_x.
     */
    @JvmStatic
    fun CharSequence.buildIconicsText(): SpannableString {
        val iconicsBuilder = IconicsBuilder()
        val string = SpannableString(this)
        val builtins = iconicsBuilder.fonts as LinkedList<IconFont>
        val texts = iconicsBuilder.withStyles as LinkedList<CharacterStyle>
        val id2spans = iconicsBuilder.withStylesFor as HashMap<String?, List<CharacterStyle>?>
        // Fonts are keyed by mapping prefix; when the builder holds none, DefaultFonts.fonts is
        // used instead.
        val fontMap = builtins.associateBy { it.mappingPrefix }.let {
            if (it.isEmpty()) DefaultFonts.fonts else it
        }

        val iconRanges = LinkedList<SpanStyleRange>()
        val ranges = LinkedList<SpanStyleRange>()
        // Existing spans are saved with their start, end and flags so they can be set again after
        // tokens shorten the text. ParcelableSpan ones are kept as span, CharacterStyle ones as
        // style.
        string.getSpans(0, string.length, ParcelableSpan::class.java).forEach {
            ranges.add(SpanStyleRange(string.getSpanStart(it), string.getSpanEnd(it), span = it, flags = string.getSpanFlags(it)))
        }
        string.getSpans(0, string.length, CharacterStyle::class.java).forEach {
            ranges.add(SpanStyleRange(string.getSpanStart(it), string.getSpanEnd(it), style = it, flags = string.getSpanFlags(it)))
        }

        val output = SpannableStringBuilder()
        var word = SpannableStringBuilder()
        // singleOffset counts characters read from the receiver, and spanOffset counts characters
        // removed by replaced tokens. So singleOffset - spanOffset is the current position in the
        // already-shifted span coordinates.
        var singleOffset = 0
        var spanOffset = 0
        for (char in string) {
            // A '{' flushes any unfinished word as literal text and opens a new one, so
            // "{a{faw-x}" keeps "{a" and still parses the second token.
            if (char == '{') {
                output.append(word)
                word = SpannableStringBuilder()
                word.append(char)
            } else if (char == '}') {
                word.append(char)
                // With its braces a token must exceed five characters, that is at least four
                // inside: the three-letter font id plus more. Shorter ones such as {ab} are copied
                // unchanged.
                if (word.length > 5) {
                    var range: SpanStyleRange? = null
                    if (word.length >= 6) {
                        // {xxx-name}: the three letters after '{' are the font id
                        val tail = word.subSequence(1, word.length - 1).toString().clearedIconName()
                        val fontId = word.subSequence(1, 4).toString()
                        val font = fontMap[fontId]
                        if (null != font) {
                            // A lookup that throws counts as a miss like a null one. A found glyph
                            // is one character, so its range covers just that last output
                            // character.
                            val glyph = runCatching { font.getIcon(tail) }.getOrNull()
                            if (null != glyph) {
                                output.append(glyph.character)
                                range = SpanStyleRange(output.length - 1, output.length, tail, font)
                            } else {
                                IconicsManager.logger.log(android.util.Log.WARN, "Iconics", "Wrong icon name: $tail", null)
                            }
                        }
                        if (range == null) {
                            IconicsManager.logger.log(android.util.Log.WARN, "Iconics", "Wrong fontId: $tail", null)
                        }
                    }
                    // Unmatched tokens are appended as literal text, braces included.
                    if (range == null) {
                        output.append(word)
                    } else {
                        iconRanges.add(range)
                        // A replaced token of length n shortens the text by n - 1, so each
                        // recorded start or end after the closing brace moves back by n - 1. In
                        // the example the '}' sits at 8, so a span at 9..11 moves back by 6 to
                        // 3..5.
                        ranges.forEach {
                            if (it.start > singleOffset - spanOffset) {
                                val l = it.start - word.length + 1
                                it.start = l
                            }
                            if (it.end > singleOffset - spanOffset) {
                                val l = it.end - word.length + 1
                                it.end = l
                            }
                        }
                        spanOffset += word.length - 1
                    }
                } else {
                    output.append(word)
                }
                word = SpannableStringBuilder()
            } else if (word.length == 0) {
                output.append(char)
            } else {
                word.append(char)
            }
            singleOffset++
        }
        // A '{' that is never closed leaves its word pending, and it is appended here as literal
        // text.
        output.append(word)

        iconRanges.addAll(ranges)
        val wrappedString = SpannableString.valueOf(output)
        for (range in iconRanges) {
            val tag = wrappedString
            val icon = range.icon
            val flags = range.flags
            // Saved ranges set their own span again with the original flags. Icon ranges have
            // neither, so they get a typeface span with the font's raw typeface, exclusive at both
            // ends.
            val span = range.style ?: range.span
            if (null != span) {
                tag.setSpan(span, range.start, range.end, flags)
            } else if (null != range.font) {
                tag.setSpan(IconicsTypefaceSpan("sans-serif", range.font!!.rawTypeface), range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Per-icon styles from withStylesFor replace the global withStyles when the icon name
            // matches. Saved ranges have a null name, so they use a null entry if there is one and
            // the global styles otherwise. Each style is wrapped because Android lets one
            // CharacterStyle instance cover only one region of a Spanned.
            if (id2spans.containsKey(icon)) {
                id2spans[icon]?.forEach {
                    tag.setSpan(CharacterStyle.wrap(it), range.start, range.end, flags)
                }
            } else {
                texts.forEach {
                    tag.setSpan(CharacterStyle.wrap(it), range.start, range.end, flags)
                }
            }
        }

        return wrappedString
    }

    /**
     * Each byte is masked to 0..255 and written as two lowercase hex digits, with single digits
     * padded by 0. For example {10, -1} gives "0aff", and null or empty input gives an empty
     * string.
     */
    @JvmStatic
    fun bytesToHex(bytes: ByteArray?): String {
        if ((null == bytes) || (bytes.isEmpty())) return ""
        val builder = StringBuilder()
        bytes.indices
            .map { bytes[it].toInt() and 0xff }
            .forEach {
                val hex = Integer.toHexString(it)
                if (hex.length == 1) builder.append('0')
                builder.append(hex)
            }
        return builder.toString()
    }

    /**
     * Multiplies the decimal string forms through BigDecimal, so the result follows the printed
     * values: 0.1 and 3.0 give 0.3, not 0.30000000000000004. A null argument throws, and the
     * result is never null.
     */
    @JvmStatic
    fun multiplyDoubles(d1: Double?, d2: Double?): Double? {
        val bDouble1 = BigDecimal(d1!!.toString())
        val b2 = BigDecimal(d2!!.toString())
        return bDouble1.multiply(b2).toDouble()
    }

    /**
     * 以receiver和coroutine为参数调用block，未挂起时把结果交给coroutine完成并返回其最终状态
     */
    @JvmStatic
    fun invokeAndComplete(coroutine: o_2, receiver: o_2, block: ((Any?, Any?) -> Any?)?): Any? {
        // An exception thrown by block is captured as a ResultFailure with false as its first
        // argument and handled like a normal result, not rethrown here.
        val result: Any? = try {
            (block as (Any?, Any?) -> Any?).invoke(receiver, coroutine)
        } catch (e: Throwable) {
            ResultFailure(false, e)
        }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        // The state returned by D decides the outcome: COMPLETING_WAITING is reported as
        // suspended, a ResultFailure rethrows its cause, and anything else is unboxed by
        // CoroutineUtils.unboxState.
        val state = coroutine.D(result)
        if (state === CoroutineUtils.COMPLETING_WAITING) return COROUTINE_SUSPENDED
        if (state is ResultFailure) throw state.cause
        return CoroutineUtils.unboxState(state)
    }

    /**
     * Replaces every '-' with '_', e.g. "faw-arrow-up" becomes "faw_arrow_up"; the pattern is
     * compiled on each call.
     */
    @JvmStatic
    fun String.clearedIconName(): String = Pattern.compile("-").matcher(this).replaceAll("_")

    /**
     * 创建指定大小的字节数组
     *
     * @param size 字节数组的大小
     * @return 对应大小的字节数组
     */
    @JvmStatic
    fun ArrayDeque<ByteArray>.joinChunks(size: Int): ByteArray {
        var result: ByteArray = ByteArray(0)

        if (this.isEmpty()) {
            return result
        }

        // Used chunks are removed from the deque. A first chunk of exactly size bytes is returned
        // as it is. Otherwise it is copied into a size-long array, cut short if it is longer, and
        // the loop fills the rest.
        result = this.remove()
        if (result.size == size) {
            return result
        }

        var sizeRemaining = size - result.size
        result = java.util.Arrays.copyOf(result, size)
        var offset = size - sizeRemaining

        return with(result) {
            // The queued chunks must hold at least size bytes together, since ArrayDeque.remove
            // throws NoSuchElementException once the deque is empty. Example: chunks of 128 and
            // 512 with size 300 copy 128 bytes, then 172 bytes from the second chunk at offset
            // 128.
            while (sizeRemaining > 0) {
                val chunk = this@joinChunks.remove()
                val numBytesToRead: Int = minOf(sizeRemaining, chunk.size)
                System.arraycopy(chunk, 0, this, offset, numBytesToRead)
                sizeRemaining -= numBytesToRead
                offset += numBytesToRead
            }

            this
        }
    }

    /**
     * At least one integer digit and two to twelve decimals, rounded half-even past that. For
     * example, 1.5 gives "1.50" and 0.123456 gives "0.123456". The separator follows the default
     * locale.
     */
    @JvmStatic
    fun formatDouble(d: Double): String = DecimalFormat("#0.00##########").format(d)

    @JvmStatic
    fun hexToBytes(hex: String?): ByteArray {
        // Each pair of hex digits becomes one byte: the first digit is decoded, shifted into the
        // high nibble and XORed with the second, so "1F" gives 0x10 ^ 0x0F = 0x1F. An odd trailing
        // digit is ignored, and empty input or any non-hex digit gives an empty array.
        if (TextUtils.isEmpty(hex)) return ByteArray(0)
        val hexUpper = try {
            // The English locale keeps the uppercase letter digits the same whatever the default
            // locale is.
            hex!!.uppercase(Locale.ENGLISH)
        } catch (throwable: Throwable) {
            AppLog.warn("HexUtil", "hex string toUpperCase exception : " + throwable.message)
            return ByteArray(0)
        }
        val bytes = ByteArray(hexUpper.length / 2)
        return try {
            val char2Bytes = hexUpper.toByteArray(charset("UTF-8"))
            for (index in bytes.indices) {
                val pos = index * 2
                val hi = java.lang.String(byteArrayOf(char2Bytes[pos]), "UTF-8")
                val l = (java.lang.Byte.decode("0x$hi").toInt() shl 4).toByte()
                val low = java.lang.String(byteArrayOf(char2Bytes[pos + 1]), "UTF-8")
                val r = java.lang.Byte.decode("0x$low")
                bytes[index] = (l.toInt() xor r.toInt()).toByte()
            }
            bytes
        } catch (throwable: UnsupportedEncodingException) {
            AppLog.warn("HexUtil", "hex string 2 byte array exception : " + throwable.message)
            ByteArray(0)
        } catch (throwable: NumberFormatException) {
            AppLog.warn("HexUtil", "hex string 2 byte array exception : " + throwable.message)
            ByteArray(0)
        }
    }

    /**
     * 从指定的输入流读取所有字节并将其作为字节数组返回
     *
     * @return 包含此输入流读取的字节的字节数组
     */
    @JvmStatic
    @Throws(IOException::class)
    fun d_2.readAllBytes(): ByteArray {
        val result = ArrayDeque<ByteArray>(20)

        // The first buffer is 128 bytes, because highestOneBit(0) is 0 and the max with 128 wins.
        // Later buffers grow fourfold below 4096 and twofold after that: 128, 512, 2048, 8192,
        // 16384 and so on.
        var nextBufSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
        var totalBytesRead = 0
        // The total is capped at Integer.MAX_VALUE - 8. Each buffer is queued before it is filled,
        // so joinChunks receives the chunks in read order.
        while (totalBytesRead < 2147483639) {
            val bytesToRead = minOf(nextBufSize, 2147483639 - totalBytesRead)
            val buf = ByteArray(bytesToRead)

            result.add(buf)
            var offset = 0
            while (offset < bytesToRead) {
                // read may return fewer bytes than asked, so the loop repeats until the buffer is
                // full. A -1 ends the input, and joinChunks copies exactly the bytes read: 300
                // bytes fill the 128-byte buffer plus 172 bytes of the 512-byte one, and empty
                // input gives a zero-length array.
                val bytesRead = this.read(buf, offset, bytesToRead - offset)

                if (bytesRead == -1) {
                    return result.joinChunks(totalBytesRead)
                }

                offset += bytesRead
                totalBytesRead += bytesRead
            }

            // 下一次读取的大小：小于4096时乘4，否则乘2，结果限制在Int范围内
            val nextSize = nextBufSize.toLong() * (if (nextBufSize < 4096) 4 else 2)
            nextBufSize = when {
                nextSize > Int.MAX_VALUE -> Int.MAX_VALUE
                nextSize < Int.MIN_VALUE -> Int.MIN_VALUE
                else -> nextSize.toInt()
            }
        }

        // At the cap, any further byte means the input cannot fit in one array, and this is
        // reported as OutOfMemoryError.
        if (this.read() != -1) {
            throw OutOfMemoryError("input is too large to fit in a byte array")
        }

        return result.joinChunks(2147483639)
    }

    /**
     * Only drawables that are IconicsAnimationHandler instances start animating on this view; null
     * or static drawables are ignored.
     */
    @JvmStatic
    fun View.tryToEnableIconicsAnimation(icon: IconDrawable?) {
        (icon as? IconicsAnimationHandler)?.animateIn(this)
    }

    /**
     * The same check runs for each argument: null and non-animated entries are skipped, and the
     * rest animate on this text view.
     */
    @JvmStatic
    fun TextView.enableIconicsAnimations(vararg icons: IconDrawable?) {
        icons.mapNotNull { it as? IconicsAnimationHandler }.forEach { it.animateIn(this) }
    }
}
