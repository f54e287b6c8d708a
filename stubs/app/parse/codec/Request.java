// Stand-in for the ads SDK's ad request as its pipeline sees it.
package app.parse.codec;

import android.os.Bundle;

public final class Request {
    public Bundle extras;
    public Config config;
}
