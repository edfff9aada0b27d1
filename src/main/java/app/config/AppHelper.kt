/*
 * Gathers app-wide helpers: AES-CBC text encryption that hides a random IV inside the hex
 * ciphertext, PBKDF2 root-key derivation from three hex parts, server URL and server ID lists kept
 * in Hawk with built-in defaults, a size-capped log file, and date helpers. encryptText and
 * decryptText are the text-level pair over aesEncrypt and aesDecrypt, and they must agree on the
 * same interleaving layout. Saved server lists are read with their defaults, changed in memory,
 * and then written back whole under the same key. logDir, logPrefix and logFileName must be set
 * before appendLog or logThrowable writes anything.
 */
package app.config

import android.content.Context
import android.os.Build
import android.text.TextUtils
import app.push2.AppLog
import app.security.HashUtils
import app.security.RandomBytes
import app.support.util.CommonUtils
import com.chen.apilibrary.bean.ServerIdBean
import com.chen.apilibrary.bean.ServerUrlBean
import com.orhanobut.hawk.Hawk
import device.DeviceUtils
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.io.StringWriter
import java.io.UnsupportedEncodingException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AppHelper {
    /**
     * Directory that holds the log file; appendLog creates it if it is missing.
     */
    var logDir: String = ""
    /**
     * Text placed at the start of every log line; while it is blank, appendLog writes nothing.
     */
    var logPrefix: String = ""
    /**
     * Writes every entry of obj as a string into the named private SharedPreferences file and
     * commits synchronously; existing keys not in obj are left as they are.
     */
    fun saveToPrefs(context: Context, name: String, obj: HashMap<String, String>) {
        val sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        if (edit != null) {
            for (key in obj.keys) {
                edit.putString(key, obj[key])
            }
            edit.commit()
        }
    }

    /**
     * Name of the log file inside logDir; while it is blank, appendLog writes nothing.
     */
    var logFileName: String = ""
    @JvmField
    var logCount: Int = 0
    @JvmField
    var logIndex: Int = 0

    /**
     * Turns the throwable's full stack trace into a single log entry for appendLog; a null
     * throwable still writes a line holding only the prefix followed by ", ".
     */
    @JvmStatic
    @Synchronized
    fun logThrowable(tableLive: Throwable?) {
        var err = ""
        tableLive?.let {
            val sw = StringWriter()
            it.printStackTrace(PrintWriter(sw))
            err = sw.toString()
        }
        val lines = ArrayList<String>()
        lines.add(err)

        appendLog(lines)
    }

    /**
     * Reverses encryptText: it pulls the 32 hex IV characters back out of the mixed string, joins
     * the rest as ciphertext, decrypts it with aesDecrypt and decodes the bytes as UTF-8. Every
     * check that fails logs and returns an empty string.
     */
    fun decryptText(content: String?, key: ByteArray?): String {
        if (content.isNullOrEmpty()) {
            AppLog.error("CBC", "decrypt 2 content is null")
            return ""
        }
        if (key == null) {
            AppLog.error("CBC", "decrypt 2 key is null")
            return ""
        }

        val keyLengh = key.size
        if (keyLengh < 16) {
            AppLog.error("CBC", "decrypt 2 key lengh is not right")
            return ""
        }

        // 从混合串中拆出 IV 与密文的十六进制部分
        var iv = ""
        if (!TextUtils.isEmpty(content)) {
            try {
                // The IV sits at positions 6–12, 16–26 and 32–48, giving 6 + 10 + 16 = 32 hex
                // characters, or 16 bytes; an input shorter than 48 characters throws here and
                // leaves iv empty.
                iv = content.substring(6, 12) + content.substring(16, 26) + content.substring(32, 48)
            } catch (ex: Exception) {
                AppLog.error("CBC", "getIv exception : " + ex.message)
            }
        }
        var encryptword = ""
        if (!TextUtils.isEmpty(content)) {
            try {
                // The ciphertext is everything else: 0–6, 12–16, 26–32 and from 48 to the end. For
                // example, a 96-character input yields 6 + 4 + 6 + 48 = 64 hex characters, which
                // is two AES blocks.
                encryptword =
                    content.substring(0, 6) + content.substring(12, 16) + content.substring(26, 32) + content.substring(48)
            } catch (ex: Exception) {
                AppLog.error("CBC", "get encryptword exception : " + ex.message)
            }
        }

        if (TextUtils.isEmpty(iv)) {
            AppLog.error("CBC", "decrypt 2 iv is null")
            return ""
        }
        if (TextUtils.isEmpty(encryptword)) {
            AppLog.error("CBC", "decrypt 2 encrypt content is null")
            return ""
        }

        val ivArray = CommonUtils.hexToBytes(iv)
        var result = ""

        // The first two branches repeat checks already passed above, so only the IV length can
        // still fail at this point.
        if (TextUtils.isEmpty(encryptword)) {
            AppLog.error("CBC", "decrypt 4 content is null")
        } else if (keyLengh < 16) {
            AppLog.error("CBC", "decrypt 4 key lengh is not right")
        } else if (ivArray.size < 16) {
            AppLog.error("CBC", "decrypt 4 iv lengh is not right")
        } else {
            try {
                // aesDecrypt returns an empty array on any caught cipher error, so a wrong key
                // usually ends as an empty string rather than an exception.
                result = String(aesDecrypt(CommonUtils.hexToBytes(encryptword), key, ivArray), charset("UTF-8"))
            } catch (ex: UnsupportedEncodingException) {
                AppLog.error("CBC", " cbc decrypt data error" + ex.message)
            }
        }

        return result
    }

    /**
     * AES/CBC/PKCS5Padding 解密
     *
     * @param content 密文byte数组
     * @param key     密钥byte数组
     * @param iv      向量
     * @return 解密后的byte数组
     */
    fun aesDecrypt(content: ByteArray, key: ByteArray?, iv: ByteArray?): ByteArray {
        val contentLengh = content.size
        if (contentLengh == 0) {
            AppLog.error("CBC", "decrypt 6 content length is 0")
            return ByteArray(0)
        }
        if (key == null) {
            AppLog.error("CBC", "decrypt 6 key is null")
            return ByteArray(0)
        }
        val keyLengh = key.size
        if (keyLengh < 16) {
            AppLog.error("CBC", "decrypt 6 key length is error")
            return ByteArray(0)
        }
        if (iv == null) {
            AppLog.error("CBC", "decrypt 6 iv is null")
            return ByteArray(0)
        }
        val ivLengh = iv.size
        if (ivLengh < 16) {
            AppLog.error("CBC", "decrypt 6 iv length is error")
            return ByteArray(0)
        }

        // A key of 16, 24 or 32 bytes selects AES-128, AES-192 or AES-256; other lengths of 16 or
        // more pass the check above but make cipher.init throw InvalidKeyException, which is
        // caught below.
        val skeySpec = SecretKeySpec(key, "AES")
        var cipher: Cipher
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val ivSpec = IvParameterSpec(iv)
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec)
            // doFinal removes the PKCS5 padding; ciphertext that is not a multiple of 16 bytes
            // raises IllegalBlockSizeException, and a wrong key or IV usually raises
            // BadPaddingException.
            return cipher.doFinal(content)
        } catch (ex: NoSuchAlgorithmException) {
            AppLog.error("CBC", "NoSuchAlgorithmException: " + ex.message)
        } catch (ex: NoSuchPaddingException) {
            AppLog.error("CBC", "NoSuchPaddingException: " + ex.message)
        } catch (ex: InvalidKeyException) {
            AppLog.error("CBC", "InvalidKeyException: " + ex.message)
        } catch (ex: InvalidAlgorithmParameterException) {
            AppLog.error("CBC", "InvalidAlgorithmParameterException: " + ex.message)
        } catch (ex: IllegalBlockSizeException) {
            AppLog.error("CBC", "IllegalBlockSizeException: " + ex.message)
        } catch (ex: BadPaddingException) {
            AppLog.error("CBC", "BadPaddingException: " + ex.message)
            AppLog.error("CBC", "key is not right")
        }

        // 失败，返回空
        return ByteArray(0)
    }

    /**
     * Encrypts the UTF-8 text under a fresh random 16-byte IV and returns hex with the IV woven
     * into the ciphertext, in the layout that decryptText takes apart. Any failed check returns an
     * empty string after logging.
     */
    fun encryptText(content: String?, key: ByteArray?): String {
        if (content.isNullOrEmpty()) {
            AppLog.error("CBC", "encrypt 2 content is null")
            return ""
        }
        if (key == null) {
            AppLog.error("CBC", "encrypt 2 key is null")
            return ""
        }

        val keyLengh = key.size
        if (keyLengh < 16) {
            AppLog.error("CBC", "encrypt 2 key lengh is not right")
            return ""
        }

        // A new IV on every call means the same text and key give a different result each time.
        val ivEncrypt = RandomBytes.generate(16)
        val content1Encrypt = if (TextUtils.isEmpty(content)) {
            AppLog.error("CBC", "encrypt 5 content is null")
            ByteArray(0)
        } else if (keyLengh < 16) {
            AppLog.error("CBC", "encrypt 5 key lengh is not right")
            ByteArray(0)
        } else if (ivEncrypt.size < 16) {
            AppLog.error("CBC", "encrypt 5 iv lengh is not right")
            ByteArray(0)
        } else {
            var encrypted = ByteArray(0)
            try {
                encrypted = aesEncrypt(content.toByteArray(charset("UTF-8")), key, ivEncrypt)
            } catch (ex: UnsupportedEncodingException) {
                AppLog.error("CBC", " cbc encrypt data error" + ex.message)
            }
            encrypted
        }

        var result = ""
        // An empty cipher result means aesEncrypt failed, so the empty result string is returned.
        if (content1Encrypt.isNotEmpty()) {
            val iv = CommonUtils.bytesToHex(ivEncrypt)
            val encrypt_word = CommonUtils.bytesToHex(content1Encrypt)
            if (!TextUtils.isEmpty(iv) && !TextUtils.isEmpty(encrypt_word)) {
                // 将 IV 与密文的十六进制串交错拼接
                try {
                    // PKCS5 padding makes the ciphertext at least 16 bytes (32 hex characters), so
                    // every slice is in range; for example, 32 IV characters plus 32 ciphertext
                    // characters give a 64-character result with the IV at 6–12, 16–26 and 32–48.
                    result = encrypt_word.substring(0, 6) + iv.substring(0, 6) + encrypt_word.substring(6, 10) + iv.substring(6, 16) + encrypt_word.substring(
                        10,
                        16
                    ) + iv.substring(16) + encrypt_word.substring(16)
                } catch (ex: Exception) {
                    AppLog.error("CBC", "mix exception: " + ex.message)
                }
            }
        }
        return result
    }

    /**
     * AES/CBC/PKCS5Padding 加密
     *
     * @param content 文本字串的byte数组
     * @param key     密钥byte数组
     * @param iv      向量
     * @return 加密后的byte数组
     */
    fun aesEncrypt(content: ByteArray?, key: ByteArray?, iv: ByteArray): ByteArray {

        if (content == null) {
            AppLog.error("CBC", "encrypt 6 content is null")
            return ByteArray(0)
        }
        val contentLengh = content.size
        if (contentLengh == 0) {
            AppLog.error("CBC", "encrypt 6 content length is 0")
            return ByteArray(0)
        }
        if (key == null) {
            AppLog.error("CBC", "encrypt 6 key is null")
            return ByteArray(0)
        }
        val keyLengh = key.size
        if (keyLengh < 16) {
            AppLog.error("CBC", "encrypt 6 key length is error")
            return ByteArray(0)
        }
        val ivLengh = iv.size
        if (ivLengh < 16) {
            AppLog.error("CBC", "encrypt 6 iv length is error")
            return ByteArray(0)
        }

        // As in aesDecrypt, only AES key sizes that the platform accepts get past cipher.init;
        // caught errors are logged and fall through to the empty return.
        val skeySpec = SecretKeySpec(key, "AES")
        var cipher: Cipher?
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val ivSpec = IvParameterSpec(iv)
            cipher!!.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec)
            return cipher.doFinal(content)
        } catch (ex: NoSuchAlgorithmException) {
            AppLog.error("CBC", "NoSuchAlgorithmException: " + ex.message)
        } catch (ex: NoSuchPaddingException) {
            AppLog.error("CBC", "NoSuchPaddingException: " + ex.message)
        } catch (ex: InvalidKeyException) {
            AppLog.error("CBC", "InvalidKeyException: " + ex.message)
        } catch (ex: InvalidAlgorithmParameterException) {
            AppLog.error("CBC", "InvalidAlgorithmParameterException: " + ex.message)
        } catch (ex: IllegalBlockSizeException) {
            AppLog.error("CBC", "IllegalBlockSizeException: " + ex.message)
        } catch (ex: BadPaddingException) {
            AppLog.error("CBC", "BadPaddingException: " + ex.message)
        }

        // 失败，返回空
        return ByteArray(0)
    }

    // 三段十六进制分量按位异或得到口令，再用 PBKDF2 派生根密钥
    fun deriveRootKey(u1: String, u2: String, u3: String, salt: ByteArray, iterationCount: Int, isSHA256: Boolean): ByteArray {
        val num1 = CommonUtils.hexToBytes(u1)
        val num2 = CommonUtils.hexToBytes(u2)
        val num3 = CommonUtils.hexToBytes(u3)
        // The password length is the shortest of the three decoded parts; any bytes past it in the
        // longer parts are ignored.
        var u1Len: Int = num1.size
        val u2Len: Int = num2.size
        val u3Len: Int = num3.size
        if (u2Len < u1Len) {
            u1Len = u2Len
        }
        if (u3Len < u1Len) {
            u1Len = u3Len
        }
        // Both the combined part length and the salt must be at least 16 bytes, otherwise this
        // throws IllegalArgumentException instead of returning an empty result.
        if (!(u1Len >= 16 && (salt.size >= 16))) throw IllegalArgumentException("key length must be more than 128bit.")

        val password = CharArray(u1Len)
        var i = 0
        while (i < u1Len) {
            // Each char is the XOR of the three bytes at the same index, with each byte
            // sign-extended to Int first; for example, 0x80, 0x00 and 0x00 give Int -128, which
            // becomes char 0xFF80.
            password[i] = (num1[i].toInt() xor num2[i].toInt() xor num3[i].toInt()).toChar()
            ++i
        }

        val keyByte: ByteArray
        // iterationCount times 8 is passed as the third argument of HashUtils.pbkdf2; for example,
        // 32 gives 256.
        val keyLength = iterationCount * 8
        if (!isSHA256) {
            AppLog.info("BaseKeyUtil","exportRootKey: sha1")
            keyByte = HashUtils.pbkdf2(password, salt, keyLength, false)
        } else {
            AppLog.info("BaseKeyUtil","exportRootKey: sha256")
            // The SHA-256 variant runs only on API 26 and above; older devices get an empty array,
            // which callers must treat as failure.
            keyByte = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                HashUtils.pbkdf2(password, salt, keyLength, true)
            } else {
                AppLog.error("PBKDF2", "system version not high than 26")
                ByteArray(0)
            }
        }
        return keyByte
    }

    @JvmStatic
    fun getDefaultServerUrl(): ServerUrlBean {
        val bean = ServerUrlBean()
        bean.id = "10001"
        bean.name = "接口一"
        bean.url = "https://api.server-one.example"
        return bean
    }

    @JvmStatic
    fun getDefaultServerUrlList(): MutableList<ServerUrlBean> {
        val defalt1 = ServerUrlBean()
        defalt1.id = "10002"
        defalt1.name = "接口二"
        defalt1.url = "http://203.0.113.10:8443"

        val defalt2 = ServerUrlBean()
        defalt2.id = "10006"
        defalt2.name = "福建接口"
        defalt2.url = "http://203.0.113.20:8843"

        val defaultList = mutableListOf<ServerUrlBean>()
        defaultList.add(getDefaultServerUrl())
        defaultList.add(defalt1)
        defaultList.add(defalt2)

        return Hawk.get("KEY_CURR_DEFAULT_SERVER_URL_LIST", defaultList)
    }

    @JvmStatic
    fun getServerUrlList(): MutableList<ServerUrlBean> {
        val defaultList = mutableListOf<ServerUrlBean>()
        return Hawk.get("KEY_SERVER_URL_LIST", defaultList)
    }

    @JvmStatic
    fun isManualUrlFetch(): Boolean {
        // Gives false when the flag has never been saved.
        return Hawk.get("KEY_GET_URL_LIST_BY_MANUAL", false)
    }

    /**
     * @description 获得当前服务器地址
     *
     */
    @JvmStatic
    fun getCurrentBaseUrl(): String {
        val bean = getSelectedServerUrl()
        var url = bean.url;
        if (url.isNullOrEmpty()) {
            return getDefaultServerUrl().url
        } else {
            return url
        }
    }

    @JvmStatic
    fun getSelectedServerUrl(): ServerUrlBean {
        // Without a saved selection, the built-in default entry is returned, so callers always
        // receive a bean.
        return Hawk.get("KEY_SELECTED_SERVER_URL", getDefaultServerUrl())
    }

    /**
     * @description 保存当前服务器地址
     *
     */
    @JvmStatic
    fun saveSelectedServerUrl(bean: ServerUrlBean) {
        Hawk.put("KEY_SELECTED_SERVER_URL", bean)
    }

    @JvmStatic
    fun saveServerUrl(bean: ServerUrlBean) {
        val defaultList: MutableList<ServerUrlBean>
        if (bean.isDefault) {
            defaultList = getDefaultServerUrlList()
        } else {
            defaultList = getServerUrlList()
        }

        var i = 0
        while (true) {
            if (i >= defaultList.size) {
                defaultList.add(bean)
                break
            }
            if (defaultList[i].id.equals(bean.id)) {
                defaultList[i].name = bean.name
                defaultList[i].url = bean.url
                break
            }
            i++
        }
        Hawk.put(if (bean.isDefault) "KEY_CURR_DEFAULT_SERVER_URL_LIST" else "KEY_SERVER_URL_LIST", defaultList)
    }

    @JvmStatic
    fun removeServerId(bean: ServerIdBean) {
        val list: MutableList<ServerIdBean> = getServerIdList()

        for (i in list.indices) {
            if (list[i].id.equals(bean.id)) {
                list.removeAt(i)
                break
            }
        }
        Hawk.put("KEY_SERVER_ID_LIST", list)
    }

    @JvmStatic
    fun saveServerId(bean: ServerIdBean) {
        val list: MutableList<ServerIdBean> = getServerIdList()

        var i = 0
        while (true) {
            if (i >= list.size) {
                list.add(bean)
                break
            }
            if (list[i].id.equals(bean.id)) {
                list[i].serverId = bean.serverId
                list[i].serverName = bean.serverName
                break
            }
            i++
        }
        Hawk.put("KEY_SERVER_ID_LIST", list)
    }

    @JvmStatic
    fun getServerIdList(): MutableList<ServerIdBean> {
        val defaultList = mutableListOf<ServerIdBean>()
        val main = ServerIdBean()
        main.id = "1"
        main.serverId = "28"
        main.serverName = "加拿大"

        val second = ServerIdBean()
        second.id = "2"
        second.serverId = "18"
        second.serverName = "澳洲"

        val third = ServerIdBean()
        third.id = "3"
        third.serverId = "99"
        third.serverName = "隐私"

        defaultList.add(main)
        defaultList.add(second)
        defaultList.add(third)

        return Hawk.get("KEY_SERVER_ID_LIST", defaultList)
    }

    @Synchronized
    fun appendLog(lines: ArrayList<String>) {
        if (DeviceUtils.isBlank(logFileName)) {
            return
        }
        if (DeviceUtils.isBlank(logPrefix)) {
            return
        }
        val llBuilder = StringBuffer()
        llBuilder.append(logPrefix)
        for (item in lines) {
            llBuilder.append(", $item")
        }

        llBuilder.append("\n")

        try {
            val path = File(logDir)
            if (!path.exists()) {
                path.mkdirs()
            }

            var file = File(logDir, logFileName);
            if (!file.exists()) {
                file.createNewFile()
            }

            // 超过 50KB 时覆盖重写，否则追加
            var writer: FileWriter?
            val length = file.length()
            // When this line would push the file past 50 * 1024 = 51200, the file is truncated and
            // restarts with this line; for example, 51000 existing bytes plus a 300-character line
            // overwrite, while 40000 plus 300 append.
            if (length + llBuilder.length > 50 * 1024) {
                writer = FileWriter(File(logDir, logFileName))
            } else {
                writer = FileWriter(File(logDir, logFileName), true)
            }

            try {
                writer.write(llBuilder.toString())
                writer.flush()
            } finally {
                // Closing in finally releases the file handle even when the write fails; the outer
                // catch then drops the error.
                writer.close()
            }
        } catch (e: Exception) {
            // 写日志失败时忽略
        }
    }

    @JvmStatic
    fun isOlderThanWeek(startDate: Date, nowDate: Date): Boolean {

        val calendar = Calendar.getInstance()
        calendar.time = nowDate

        //当日周减一
        calendar.add(Calendar.DATE, -7)
        val limitDate = calendar.time

        val t1 = limitDate.time
        val t2 = startDate.time
        return t1 > t2
    }

    @JvmStatic
    fun parseDate(dateString: String): Date {
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var date = Date()
        try {
            date = df.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    /**
     * Sets indices from start up to, but not including, endExclusive to null; an empty range
     * changes nothing, and an index outside the array throws ArrayIndexOutOfBoundsException.
     */
    fun <T> clearRange(runtimeCommand: Array<T?>, start: Int, endExclusive: Int) {
        for (i in start until endExclusive) {
            runtimeCommand[i] = null
        }
    }
}
