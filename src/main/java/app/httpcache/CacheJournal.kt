/*
 * Defines UTF-8 journal header byte strings and a Source that can stand in wherever every read
 * must fail.
 */
package app.httpcache

import java.io.IOException

import okio.Buffer
import okio.ByteString.Companion.encodeUtf8
import okio.Source
import okio.Timeout

class CacheJournal {

  companion object {
    private val MAGIC = "OkHttp cache v1\n".encodeUtf8()
    private val DIRTY = "OkHttp DIRTY :(\n".encodeUtf8()
  }

  // Source whose reads always fail.
  inner class FailingSource : Source {
    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
      // error throws IllegalStateException, not IOException.
      error("Check failed.")
    }
    override fun timeout(): Timeout = Timeout.NONE
    /**
     * Closing does nothing.
     */
    @Throws(IOException::class)
    override fun close() {}
  }
}
