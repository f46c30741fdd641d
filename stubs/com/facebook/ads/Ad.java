// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), not the real SDK: an ad that
// a listener is told about.
package com.facebook.ads;

public interface Ad {
}
