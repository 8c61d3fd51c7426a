// Stand-in for Firebase App Check's Play Integrity provider factory (not served): a token with nothing behind it.
package com.google.firebase.appcheck.playintegrity;

public class PlayIntegrityAppCheckProviderFactory {

    private static final PlayIntegrityAppCheckProviderFactory INSTANCE = new PlayIntegrityAppCheckProviderFactory();

    private PlayIntegrityAppCheckProviderFactory() {
    }

    public static PlayIntegrityAppCheckProviderFactory getInstance() {
        return INSTANCE;
    }
}
