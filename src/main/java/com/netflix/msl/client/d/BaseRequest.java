/*
 * Runs a prepared MSL request to completion and turns its outcome into a RawResponse. It waits on
 * the request's channel future and throws MslErrorException when the channel yields an error
 * header. Otherwise it drains the input stream into a byte array and pairs it with the headers
 * that the request's UrlConnectionImpl finds for that stream. Subclasses build the PendingRequest,
 * call execute and release the request themselves.
 */
package com.netflix.msl.client.d;

import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.a.createMetrics;
import com.netflix.msl.client.MslClient;
import com.netflix.msl.client.error.ErrorHandler;
import com.netflix.msl.client.error.ErrorHandlers;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ExecutionException;

abstract class BaseRequest {
    protected final MslClient mslClient;

    BaseRequest(MslClient mslClient) {
        this.mslClient = mslClient;
    }

    /**
     * Blocks on request.channel until the future completes; a null channel becomes
     * IllegalStateException, and execution failures are unwrapped so their cause is rethrown.
     */
    protected final RawResponse execute(MslClient.PendingRequest request) {
        try {
            try {
                com.netflix.msl.a.hashCode.getMetrics channel = request.channel.get();
                if (channel != null) {
                    createMetrics input = channel.getMetric;
                    com.netflix.msl.a.diff errorHeader = input.putMetric();
                    // A non-null result here ends the request: the ErrorHandler from ErrorHandlers
                    // runs if one exists, otherwise putMetric is called on the header, and either
                    // way MslErrorException is thrown.
                    if (errorHeader != null) {
                        errorHeader.setIsValid();
                        ErrorHandler errorHandler = ErrorHandlers.forError(errorHeader, this.mslClient);

                        if (errorHandler != null) {
                            errorHandler.handle();
                        } else {
                            errorHeader.putMetric();
                        }

                        throw new MslErrorException(errorHeader);

                    }
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    byte[] chunk = new byte[16384];
                    while (true) {
                        int read = input.read(chunk);
                        if (read != -1) {
                            buffer.write(chunk, 0, read);
                        } else {
                            byte[] byteArray = buffer.toByteArray();
                            UrlConnectionImpl remoteUrl = request.remoteUrl;
                            input.isValid();
                            // The value from input.isValid() is the key getResponseHeaders looks
                            // up in connectionsByStream; an unknown key yields an empty map.
                            return new RawResponse(byteArray, remoteUrl.getResponseHeaders(input.isValid()));
                        }
                    }
                }
                throw new IllegalStateException("No MslChannel");

            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            } catch (ExecutionException e2) {
                Throwable cause = e2.getCause();
                if (cause instanceof MslException) {
                    throw ((MslException) cause);
                } else if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                } else {
                    throw new RuntimeException(cause);
                }
            }
        } catch (Throwable t) {
            // sneakyThrow lets checked exceptions such as MslException leave execute without a
            // throws clause; it never returns, so this throw only satisfies the compiler.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
