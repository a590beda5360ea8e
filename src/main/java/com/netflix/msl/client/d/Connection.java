/*
 * Abstracts one HTTP connection: its output and input streams, its header fields, and a disconnect
 * call.
 */
package com.netflix.msl.client.d;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public interface Connection {
    Map<String, List<String>> getHeaderFields();

    InputStream getInputStream();

    void disconnect();

    OutputStream getOutputStream() throws IOException;
}
