// Stand-in for the ads SDK's JSON reader that carries the request's JSON along.
package app.parse.codec;

import android.util.JsonReader;

public final class ChainedJsonReader {
    public final JsonReader reader;
    public String json;

    public ChainedJsonReader(JsonReader reader) {
        this.reader = reader;
    }
}
