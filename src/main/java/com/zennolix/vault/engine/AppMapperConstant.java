/*
 * Holds two Boolean flags, both starting as FALSE, in a single lazily created shared instance
 * reached through getInstance.
 */
package com.zennolix.vault.engine;

import engine.app.adshandler.AHandler;

public class AppMapperConstant {
    public static AppMapperConstant instance = null;
    public Boolean isAdShown = Boolean.FALSE;
    public Boolean isInternalLying = Boolean.FALSE;

    public static AppMapperConstant getInstance()
    {
        if (instance == null)
        {
            synchronized(AHandler.class)
            {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating an instance.
                if (instance == null)
                {
                    instance = new AppMapperConstant();
                }
            }
        }
        return instance;
    }

}
