// Stand-in for the CSJ (Pangle China) ad SDK, which no registry here serves: only the members the app uses.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    final String sCodeId;

    private AdSlot(String sCodeId) {
        this.sCodeId = sCodeId;
    }

    public static class Builder {
        private String sCodeId = "";

        public Builder setCodeId(String sCodeId) {
            this.sCodeId = sCodeId;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(sCodeId);
        }
    }
}
