/* Stand-in for the AppLovin SDK (AppLovin as a whole is a plain stand-in, see README): only the members the project calls; a load answers "no fill". */
package com.applovin.mediation;

/** The AppLovin mediation adapter (named only as the owner of its network extras). */
public class ApplovinAdapter {
}
