// Stand-in for the ad SDK's constants (the real SDK is not served).
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {

    public static final int AD_TYPE_COMMON_VIDEO = 0;
    public static final int AD_TYPE_PLAYABLE = 2;

    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
