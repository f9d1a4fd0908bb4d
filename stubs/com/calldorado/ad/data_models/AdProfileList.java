/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.ad.data_models;

import java.util.ArrayList;

public class AdProfileList extends ArrayList<AdProfileModel> {
}
