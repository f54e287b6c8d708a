/*
 * Turns an input stream into a completed task that yields a JSON reader, attaching the request's
 * extras to that reader as a JSON string.
 */
package app.parse.codec;

import android.os.Bundle;
import android.util.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;

public final class BundleJsonReader implements Binder {
    public final Request request;

    @Override
    public final Task apply(final Object input) throws IOException {
        final InputStream stream = (InputStream) input;
        final ChainedJsonReader jsonReader = new ChainedJsonReader(new JsonReader(new InputStreamReader(stream)));
        final Bundle bundle = this.request.extras;

        try {
            jsonReader.json = app.parse.shared.ServiceRegistry.instance.util.bundleToJson(bundle).toString();

        } catch (final JSONException e) {
            // A bundle that fails JSON conversion leaves the reader with an empty JSON object
            // instead of failing the task.
            jsonReader.json = "{}";
        }
        return Tasks.immediate(jsonReader);
    }

    public BundleJsonReader(final Request request) {
        this.request = request;
    }
}
