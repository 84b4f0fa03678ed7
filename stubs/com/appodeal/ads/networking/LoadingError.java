// Stand-in for the ad SDK's loading errors.
package com.appodeal.ads.networking;

public enum LoadingError {
    TimeoutError
}
