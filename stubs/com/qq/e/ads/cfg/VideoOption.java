/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves: video settings of a
 * native express ad request, not acted on (this stand-in never has ads).
 */
package com.qq.e.ads.cfg;

public class VideoOption {

    public static class Builder {
        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
