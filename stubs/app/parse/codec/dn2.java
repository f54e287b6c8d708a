// Stand-in for the ads SDK's internal ad request (reached as AdRequest.a); d holds the test
// device ids.
package app.parse.codec;

import java.util.HashSet;
import java.util.Set;

public final class dn2 {
    public final Set<String> d = new HashSet<>();
}
