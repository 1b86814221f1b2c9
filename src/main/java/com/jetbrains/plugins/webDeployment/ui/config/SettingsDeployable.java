/*
 * An item listed by the settings page, identified by id and named for display.
 */
package com.jetbrains.plugins.webDeployment.ui.config;

/**
 * An item of the deployment settings page: a server.
 */
public interface SettingsDeployable {
  String getId();

  String getName();
}
