/* Stand-in for the AppLovin SDK (AppLovin as a whole is a plain stand-in, see README): only the members the project calls; a load answers "no fill". */
package com.applovin.mediation;

import android.os.Bundle;

/** Network extras for the AppLovin mediation adapter. */
public class AppLovinExtras {
    public static class Builder {
        private boolean muteAudio;
        public Builder setMuteAudio(boolean muteAudio) { this.muteAudio = muteAudio; return this; }
        public Bundle build() {
            Bundle bundle = new Bundle();
            bundle.putBoolean("mute_audio", muteAudio);
            return bundle;
        }
    }
}
