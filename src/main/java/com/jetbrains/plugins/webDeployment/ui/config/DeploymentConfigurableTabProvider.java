/*
 * Defines the part of the settings page that owns some per-server data held in the shared holder.
 * reset fills that holder from saved state, and apply writes it back for the servers still listed.
 * Between those two calls, createTab, the item hooks and the actions read and change the same
 * holder, keyed by server id.
 */
package com.jetbrains.plugins.webDeployment.ui.config;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Computable;

import java.util.List;

/**
 * A part of the deployment settings page: its tab, its share of the data and its server actions.
 */
public interface DeploymentConfigurableTabProvider {

  /**
   * The server selected in the settings page, null when none.
   */
  interface ServerStateProvider {
    SettingsDeployable getServer();
  }

  DeploymentConfigurableTab createTab(Project project, ServerStateProvider serverStateProvider, SharedDataHolder sharedData);

  void reset(Project project, SharedDataHolder sharedData);

  /**
   * currentServers are the items present when applying, which may differ from those seen at reset.
   */
  void apply(Project project, List<SettingsDeployable> currentServers, SharedDataHolder sharedData);

  boolean isNonServerDataModified(Project project, SharedDataHolder sharedData);

  /**
   * Copies from's data onto to, after which dataIsEqual for the pair is expected to hold.
   */
  void copyData(Project project, SettingsDeployable from, SettingsDeployable to, SharedDataHolder sharedData);

  boolean dataIsEqual(Project project, SettingsDeployable o1, SettingsDeployable o2, SharedDataHolder sharedData);

  /**
   * Callers here pass currentItems before newItem is added to it, so the first server sees an
   * empty list.
   */
  void onItemCreated(Project project, SettingsDeployable newItem, List<SettingsDeployable> currentItems,
                     SharedDataHolder sharedData);

  void onItemDeleted(Project project, SettingsDeployable item, List<SettingsDeployable> currentItems,
                     SharedDataHolder sharedData);

  /**
   * fromPopup separates the popup menu from the toolbar. selectionProvider is read when an action
   * runs, so it may give null.
   */
  void createActions(boolean fromPopup, Project project, List<AnAction> result, Computable<SettingsDeployable> selectionProvider,
                     Runnable updater, SharedDataHolder sharedData);

  boolean isDisplayInBold(Project project, SettingsDeployable item, SharedDataHolder sharedData);
}
