/*
 * Pairs a stat name with an integer value and offers a shared XOR string decoder whose key table
 * is built on first use.
 */
package com.netflix.games.progression.stats

data class StatRecord(val name: String, val value: Int) {

  companion object {

    @JvmField
    var xorKeyTable: CharArray? = null

    // XOR-decodes a string against a lazily generated key table
    @JvmStatic
    fun decodeString(text: String): String {
      // The modulo keeps each key in 0..62; the first entry is (3 + 3 + 120) % 63 = 0.
      if (xorKeyTable == null) {
        xorKeyTable = CharArray(Short.MAX_VALUE.toInt())
        var value = 3

        for (i in 0 until Short.MAX_VALUE) {
          value = (value + (value xor i) + 120) % 63
          xorKeyTable!![i] = value.toChar()
        }
      }

      val output = CharArray(text.length)
      val input = text.toCharArray()
      for (i in text.indices) {
        // The key index equals the character index, so text longer than the table throws.
        output[i] = output[i] + (input[i].code xor xorKeyTable!![i].code)
      }

      return String(output)
    }
  }
}
