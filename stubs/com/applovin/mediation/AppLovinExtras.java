// Stand-in for the AppLovin adapter of Google Mobile Ads mediation (not served): the network
// extras bundle handed to the adapter with a request.
package com.applovin.mediation;

import android.os.Bundle;

public class AppLovinExtras {
    public static final class Keys {
        public static final String MUTE_AUDIO = "mute_audio";
    }

    public static final class Builder {
        private boolean muteAudio;

        public Builder setMuteAudio(boolean muteAudio) {
            this.muteAudio = muteAudio;
            return this;
        }

        public Bundle build() {
            Bundle bundle = new Bundle();
            bundle.putBoolean(Keys.MUTE_AUDIO, muteAudio);
            return bundle;
        }
    }
}
