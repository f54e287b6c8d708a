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
        reader.reader.beginObject();
        assertEquals("ok", reader.reader.nextName());
    }

    @Test
    public void taskBinderRunsTheHubsPipelineWithItsConfig() {
        ServiceHub hub = new ServiceHub();
        Config config = new Config();
        Request request = new Request();
        Object[] seen = new Object[4];
        hub.pipeline = new Pipeline() {
            public Task execute(Request r, FactoryWrapper factory, PipelineHolder holder, RequestWrapper wrapped) {
                seen[0] = r.config;
                seen[1] = factory.factory;
                seen[2] = holder.pipeline;
                seen[3] = wrapped.request;
                return new Task("done");
            }
        };
        hub.pipeline.factory = "factory";
        assertEquals("done", new TaskBinder(hub, config).apply(request).value);
        assertArrayEquals(new Object[]{config, "factory", hub.pipeline, request}, seen);
    }
}
