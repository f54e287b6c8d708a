// Stand-in for the Facebook Audience Network Ad: any ad the listeners are told about.
package com.facebook.ads;

public interface Ad {
}
