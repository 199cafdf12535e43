/*
 * Reads the base URL string resource once, when this class is first initialized.
 */
package com.seldarel.resources;

import com.seldarel.R;
import com.seldarel.SmiApp;

public class ResourceStrings {
	public static final String baseUrl = SmiApp
			.getInstance().getString(R.string.base_url);
}
