// Stand-in for the ad service's request, which no registry here serves: it asks for nothing.
package com.google.android.gms.ads;

public class AdRequest {
    /**
     * This builder sets nothing, while the library's builder also takes keywords and other request
     * options.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
