/*
 * Keeps the project's server list in one per-project service instance; callers choose between a
 * snapshot and the live list.
 */
package com.jetbrains.plugins.webDeployment.config;

import com.intellij.openapi.project.Project;

import java.util.ArrayList;
import java.util.List;

/**
 * The project's list of deployment servers.
 */
public class WebServersConfigManager {

  private final List<WebServerConfig> myServers = new ArrayList<>();

  public static WebServersConfigManager getInstance(Project project) {
    return project.getService(WebServersConfigManager.class);
  }

  public List<WebServerConfig> getServers(boolean copy) {
    // A copy is a snapshot. Passing false returns the stored list itself, so adding to it
    // registers servers.
    return copy ? new ArrayList<>(myServers) : myServers;
  }
}
