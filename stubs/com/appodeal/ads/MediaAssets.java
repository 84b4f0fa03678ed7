// Stand-in for the ad SDK's media assets of a native ad.
package com.appodeal.ads;

public final class MediaAssets {
    public Object icon;
    public Object mainImage;
    public Object video;
}
