/*
 * Abstract base for building MSL messages. It keeps the Context given at construction, and
 * subclasses decide how headers are read and parsed, how results are created and how data is
 * encoded. Result just pairs decoded MslData with its HeaderFormat.
 */
package com.netflix.msl.d;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.b.MslData;
import com.netflix.msl.f.Token;
import com.netflix.msl.i.Entity;
import com.netflix.msl.io.MslReader;

public abstract class MessageFactory {

    private final Context context;

    public MessageFactory(Context context) {
        this.context = context;
    }

    public static class Result
    {
        public MslData data;
        public HeaderFormat format;
    }

    public final Context getContext() { return context; }

    protected abstract Header readHeader(MslReader reader) throws MslEncodingException;

    protected abstract HeaderFormat parseHeader(Entity entity, Token headerToken, MslReader reader)
            throws MslEncodingException;

    protected final Header createHeader(Entity entity, MslReader reader, String payload)
            throws MslEncodingException {
        // The header comes from the subclass's readHeader on the given reader.
        return readHeader(reader);
    }

    public abstract Result createResult();

    public abstract Result newResult();

    public abstract MslData encode(Entity entity, Header header, HeaderFormat format);
}
