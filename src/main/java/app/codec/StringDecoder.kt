/*
 * Transforms a string by XOR-ing each character with a lazily built key table kept in the shared
 * key field, and maps integer codes to StatusCode constants.
 */
package app.codec

object StringDecoder {

    fun decrypt(data:String):String {

        // The key table is generated once and reused for every call.
        if (!::key.isInitialized) {

            key = CharArray(0x7fff)
            var v = 3

            for(x in key.indices){

                // Each entry depends on the previous value and the index, and the % 63 keeps every
                // entry within 0..62.
                v = (v + (v xor x) + 17) % 63
                key[x] = v.toChar()
            }
        }

        val out = CharArray(data.length)
        val chars = data.toCharArray()

        for (i in data.indices) {
            // out[i] is still zero here, so each result character is just the input character XOR
            // the key entry at the same index.
            out[i] = (out[i].code + (chars[i].code xor key[i].code)).toChar()
        }

        return String(out)
    }

    fun fromCode(code: Int): StatusCode {

        for (c in StatusCode.values()) {

            if (c.code == code) {
                return c
            }
        }

        // The first constant in declaration order whose code matches wins; no match gives UNKNOWN.
        return StatusCode.UNKNOWN
    }

    lateinit var key: CharArray
}
