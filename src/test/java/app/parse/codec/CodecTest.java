/*
 * Checks that BundleJsonReader turns a request's extras Bundle into a JSON string while keeping a
 * JSON reader over the response body.
 */
package app.parse.codec;

import static org.junit.Assert.*;

import android.os.Bundle;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class CodecTest {

    @Test
    public void bundleJsonReaderCarriesTheRequestExtrasAsJson() throws Exception {
        Request request = new Request();
        request.extras = new Bundle();
        request.extras.putString("ad_unit", "banner");
        request.extras.putInt("count", 2);
        ByteArrayInputStream body = new ByteArrayInputStream("{\"ok\":true}".getBytes(StandardCharsets.UTF_8));
        ChainedJsonReader reader = (ChainedJsonReader) new BundleJsonReader(request).apply(body).value;
        JSONObject json = new JSONObject(reader.json);
        assertEquals("banner", json.getString("ad_unit"));
        assertEquals(2, json.getInt("count"));
        // The reader still sits at the start of the body, so the body's first name is ok.
        reader.reader.beginObject();
        assertEquals("ok", reader.reader.nextName());
    }
}
