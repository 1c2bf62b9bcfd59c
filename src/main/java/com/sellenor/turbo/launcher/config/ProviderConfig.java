/*
 * Builds the settings authority string by appending .settings to the application ID.
 */
package com.sellenor.turbo.launcher.config;

import com.sellenor.turbo.launcher.BuildConfig;

public class ProviderConfig {
	public static final String AUTHORITY = BuildConfig.APPLICATION_ID + ".settings";
}
