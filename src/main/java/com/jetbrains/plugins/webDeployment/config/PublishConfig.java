/*
 * Holds one project's saved deployment settings, fetched as a per-project service: the default
 * server as an id and name pair, and a list of path mappings for each server id. Reads and writes
 * go through copies, so later edits to a caller's lists never reach the stored state.
 * setPathMappings replaces every entry at once.
 */
package com.jetbrains.plugins.webDeployment.config;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The project's saved deployment settings: the default server and each server's path mappings.
 */
public class PublishConfig {

  /**
   * Both halves start null, which stands for no default server.
   */
  private Pair<String, String> myDefaultServerIdAndName = Pair.create(null, null);
  private final Map<String, List<DeploymentPathMapping>> myPathMappings = new HashMap<>();

  public static PublishConfig getInstance(Project project) {
    return project.getService(PublishConfig.class);
  }

  public Pair<String, String> getDefaultServerIdAndName() {
    return myDefaultServerIdAndName;
  }

  public void setDefaultServerIdAndName(String id, String name) {
    myDefaultServerIdAndName = Pair.create(id, name);
  }

  public List<DeploymentPathMapping> getPathMappings(String serverId) {
    // An unknown server id gives a fresh empty list. The copy is mutable, so callers may edit it
    // freely.
    return new ArrayList<>(myPathMappings.getOrDefault(serverId, List.of()));
  }

  public void setPathMappings(Map<String, List<DeploymentPathMapping>> mappings) {
    // Clearing first drops servers that are absent from the new map, so the result mirrors the
    // argument exactly.
    myPathMappings.clear();
    mappings.forEach((serverId, list) -> myPathMappings.put(serverId, new ArrayList<>(list)));
  }

  public static void addDefaultMappings(Project project, List<DeploymentPathMapping> mappings) {
    // Appends rather than replaces, so repeated calls stack duplicates; a base path of /base adds
    // (/base, /).
    mappings.add(new DeploymentPathMapping(project.getBasePath(), "/"));
  }
}
