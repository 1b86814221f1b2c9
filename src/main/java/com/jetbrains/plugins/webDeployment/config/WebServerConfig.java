/*
 * An immutable server entry with an id and a display name, listed as a settings item; its id is
 * the key for per-server data.
 */
package com.jetbrains.plugins.webDeployment.config;

import com.jetbrains.plugins.webDeployment.ui.config.SettingsDeployable;

/**
 * A deployment server of the project.
 */
public class WebServerConfig implements SettingsDeployable {

  private final String myId;
  private final String myName;

  public WebServerConfig(String id, String name) {
    myId = id;
    myName = name;
  }

  @Override
  public String getId() {
    return myId;
  }

  @Override
  public String getName() {
    return myName;
  }
}
