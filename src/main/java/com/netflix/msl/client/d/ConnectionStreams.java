/*
 * Hands out the streams of one Connection. On the first call to getInputStream it wraps the
 * response stream in a BufferedInputStream. It then records the connection in the owner's
 * connectionsByStream under that wrapper's hash code, so the owner can later find the headers for
 * that stream.
 */
package com.netflix.msl.client.d;

import com.netflix.msl.io.Url;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class ConnectionStreams implements Url.Streams {
    final UrlConnectionImpl owner;
    final Connection connection;
    InputStream inputStream;

    ConnectionStreams(UrlConnectionImpl owner, Connection connection) {
        this.owner = owner;
        this.connection = connection;
        this.inputStream = null;
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return connection.getOutputStream();
    }

    @Override
    public InputStream getInputStream() {
        if (inputStream == null) {
            inputStream = new BufferedInputStream(connection.getInputStream());
            synchronized (owner.connectionsByStream) {
                owner.connectionsByStream.put(inputStream.hashCode(), connection);
            }
        }

        return inputStream;
    }

}
