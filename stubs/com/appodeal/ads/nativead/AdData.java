// Stand-in for the ad SDK's native ad data.
package com.appodeal.ads.nativead;

import com.appodeal.ads.MediaAssets;

public final class AdData {
    public final MediaAssets mediaAssets = new MediaAssets();
}
