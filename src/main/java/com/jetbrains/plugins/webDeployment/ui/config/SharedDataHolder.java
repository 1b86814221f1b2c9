/*
 * Holds the page's unsaved default server and per-server mappings, which every tab provider reads
 * and edits. getMappings hands out the live map and setMappings keeps the given map without
 * copying, so edits through either act on the working copy itself.
 */
package com.jetbrains.plugins.webDeployment.ui.config;

import com.intellij.openapi.util.Pair;
import com.jetbrains.plugins.webDeployment.config.DeploymentPathMapping;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The settings page's working copy, shared by its tab providers.
 */
public class SharedDataHolder {

  /**
   * Starts as a null and null pair, meaning no default server.
   */
  private Pair<String, String> myDefaultServerIdAndName = Pair.create(null, null);
  private Map<String, List<DeploymentPathMapping>> myMappings = new HashMap<>();

  public Pair<String, String> getDefaultServerIdAndName() {
    return myDefaultServerIdAndName;
  }

  public void setDefaultServer(Pair<String, String> idAndName) {
    myDefaultServerIdAndName = idAndName;
  }

  /**
   * Wraps the two values in a new Pair, so earlier holders of the old pair see no change.
   */
  public void setDefaultServer(String id, String name) {
    setDefaultServer(Pair.create(id, name));
  }

  public Map<String, List<DeploymentPathMapping>> getMappings() {
    return myMappings;
  }

  public void setMappings(Map<String, List<DeploymentPathMapping>> mappings) {
    myMappings = mappings;
  }
}
