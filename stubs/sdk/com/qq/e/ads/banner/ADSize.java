// Stand-in for the Tencent ads SDK's ADSize: the banner size the app asks for.
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
