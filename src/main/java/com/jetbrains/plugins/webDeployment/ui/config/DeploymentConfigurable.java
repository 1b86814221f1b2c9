/*
 * Supplies a helper that keeps per-server data only for servers that still exist, keyed by id.
 */
package com.jetbrains.plugins.webDeployment.ui.config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The deployment settings page; here only what its tab providers call.
 */
public class DeploymentConfigurable {

  /**
   * Keeps only the entries whose key is a listed server's id. For example, with keys 1 and 3 and
   * servers 1 and 2, only 1 remains.
   */
  public static <T> Map<String, T> filterExistingServers(Map<String, T> map, List<SettingsDeployable> servers) {
    Map<String, T> result = new HashMap<>();
    for (SettingsDeployable server : servers) {
      if (map.containsKey(server.getId())) result.put(server.getId(), map.get(server.getId()));
    }
    return result;
  }
}
