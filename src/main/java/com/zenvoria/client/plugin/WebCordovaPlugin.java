/*
 * Cordova plugin that answers true to every navigation and every request check, so the web view
 * may load any URL.
 */
package com.zenvoria.client.plugin;

import org.apache.cordova.CordovaPlugin;

public class WebCordovaPlugin extends CordovaPlugin {

	
	@Override
	public Boolean shouldAllowNavigation(String url) {
		
		return true;
	}

	@Override
	public Boolean shouldAllowRequest(String url) {
		
		return true;
	}

}
