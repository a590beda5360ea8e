/*
 * Defers opening an HTTP response body until the first read on the owning SimpleUrlConnection. The
 * first read asks the connection for its input stream, stores it on the owner and logs the
 * response code; later reads go straight to that stream. A failure is remembered, so each later
 * read throws the same exception without trying the connection again.
 */
package com.netflix.mediaclient.net;

import com.android.volley.ServerError;
import com.netflix.mediaclient.Log;

import java.io.IOException;
import java.io.InputStream;

class LazyInputStream extends InputStream {

  private IOException error;

  final SimpleUrlConnection owner;

  LazyInputStream(SimpleUrlConnection httpRequest) {
    this.owner = httpRequest;
  }

  // Opens the connection's input stream on first use and rethrows the first failure on every later read.
  private void ensureInputStream() throws IOException {
    if ((this.owner.inputStream == null) && (this.error == null)) {
      try {
        this.owner.inputStream = this.owner.connection.getInputStream();
        Log.infof("nf_SimpleUrlConnectionr",
                "getInputStream::init: url=%s tag=%s responseCode=%d",
                new Object[]{this.owner.url, this.owner.tag,
                        Integer.valueOf(this.owner.connection.getResponseCode())});
      } catch (IOException e) {
        Log.errorf("nf_SimpleUrlConnectionr", e,
                "getInputStream::init: failed, url=%s tag=%s responseCode=%d",
                new Object[]{this.owner.url, this.owner.tag,
                        Integer.valueOf(this.owner.connection.getResponseCode())});
        // If getResponseCode throws here, that exception leaves the method and error stays unset,
        // so the next read tries to open the stream again.
        int responseCode = this.owner.connection.getResponseCode();
        // A status of 400 or more becomes a Volley ServerError built from the owner's network
        // response and wrapped as an IOException; lower codes keep the original exception.
        if (responseCode >= 400) {
          this.error = new WrappedVolleyIOException(new ServerError(this.owner.getNetworkResponse()));
        } else {
          this.error = e;
        }
      }
    }
    if (this.error != null) {
      throw this.error;
    }
  }

  @Override
  public int read() throws IOException {
    ensureInputStream();
    return this.owner.inputStream.read();
  }

  @Override
  public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    ensureInputStream();
    return this.owner.inputStream.read(buffer, byteOffset, byteCount);
  }


}
