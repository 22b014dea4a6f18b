// Stand-in for the CSJ (Pangle China) ad SDK, which no registry here serves: only the members the app uses.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    final String sAppId;

    private TTAdConfig(String sAppId) {
        this.sAppId = sAppId;
    }

    public static class Builder {
        private String sAppId = "";

        public Builder appId(String sAppId) {
            this.sAppId = sAppId;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(sAppId);
        }
    }
}
